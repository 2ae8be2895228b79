/*
 * Binds sundry product items to the common query row: ship/voyage as the title, cargo and work
 * date below, then pieces and weight.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.SundryProductItem;

import java.util.List;

/**
 * Rows of SundryProductActivity.
 */
public class SundryProductAdapter extends ViewHolderRecyclerAdapter<SundryProductItem> {

    public SundryProductAdapter(Context context, List<SundryProductItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, SundryProductItem data, int position) {
        holder.setText(R.id.tv_title, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_info1, "货名：" + data.getCARGO_NAM() + "  日期：" + data.getWORK_DTE());
        // The value labelled as weight comes from getWORK_WGT and sits next to the piece count.
        holder.setText(R.id.tv_info2, "件数：" + data.getPIECES_NUM() + "  重量：" + data.getWORK_WGT() + "吨");
    }
}
