/*
 * Binds summary items to the common query row: house name as the title, cargo on the first info
 * line, and pieces and weight in tons on the second.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.SummaryItem;

import java.util.List;

/**
 * Rows of SummaryActivity.
 */
public class SummaryAdapter extends ViewHolderRecyclerAdapter<SummaryItem> {

    public SummaryAdapter(Context context, List<SummaryItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, SummaryItem data, int position) {
        // The title is the house name, where most other rows use a ship or a client.
        holder.setText(R.id.tv_title, data.getHOUSE_NAM());
        holder.setText(R.id.tv_info1, "货名：" + data.getCARGO_NAM());
        holder.setText(R.id.tv_info2, "件数：" + data.getPIECES_NUM() + "  重量：" + data.getWEIGHT_WGT() + "吨");
    }
}
