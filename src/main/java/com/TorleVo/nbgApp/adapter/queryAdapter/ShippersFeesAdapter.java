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
    public void bindViewDatas(ViewHolder holder, ShippersFeesItem d, int position) {
        holder.setText(R.id.tv_title, d.getCLIENT_NAM());
        holder.setText(R.id.tv_info1, "货名：" + d.getCARGO_NAM() + "  费目：" + d.getFEE_NAM());
        holder.setText(R.id.tv_info2, "金额：" + d.getFEE_AMT() + "元  日期：" + d.getFEE_DTE());
    }
}
