/*
 * Binds shipper fee items to the common query row: client as the title, cargo and fee item below
 * it, then amount in yuan and fee date.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ShippersFeesItem;

import java.util.List;

/**
 * Rows of ShippersFeesActivity.
 */
public class ShippersFeesAdapter extends ViewHolderRecyclerAdapter<ShippersFeesItem> {

    public ShippersFeesAdapter(Context context, List<ShippersFeesItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ShippersFeesItem data, int position) {
        holder.setText(R.id.tv_title, data.getCLIENT_NAM());
        holder.setText(R.id.tv_info1, "货名：" + data.getCARGO_NAM() + "  费目：" + data.getFEE_NAM());
        // Amount and date share the last line, with the yuan unit placed right after the amount.
        holder.setText(R.id.tv_info2, "金额：" + data.getFEE_AMT() + "元  日期：" + data.getFEE_DTE());
    }
}
