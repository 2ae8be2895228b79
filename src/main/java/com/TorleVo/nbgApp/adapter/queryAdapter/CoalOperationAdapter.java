/*
 * Binds coal operation items into three-line listitem_query cards titled by ship name, with cargo
 * and client below, then work weight and date; no taps.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.CoalOperationItem;

import java.util.List;

/**
 * Rows of CoalOperationActivity.
 */
public class CoalOperationAdapter extends ViewHolderRecyclerAdapter<CoalOperationItem> {

    public CoalOperationAdapter(Context context, List<CoalOperationItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, CoalOperationItem data, int position) {
        holder.setText(R.id.tv_title, data.getSHIP_NAM());
        holder.setText(R.id.tv_info1, "货名：" + data.getCARGO_NAM() + "  货主：" + data.getCLIENT_NAM());
        // The weight comes first with 吨 added, then the date, on one line.
        holder.setText(R.id.tv_info2, "作业量：" + data.getWORK_WGT() + "吨  日期：" + data.getWORK_DTE());
    }
}
