/*
 * Binds inventory items to the common query row: cargo name as the title, ship and client on the
 * first info line, and yard, pieces and weight on the second.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.InventoryQueryItem;

import java.util.List;

/**
 * Rows of InventoryQueryActivity.
 */
public class InventoryQueryAdapter extends ViewHolderRecyclerAdapter<InventoryQueryItem> {

    public InventoryQueryAdapter(Context context, List<InventoryQueryItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, InventoryQueryItem data, int position) {
        holder.setText(R.id.tv_title, data.getCARGO_NAM());
        holder.setText(R.id.tv_info1, "船名：" + data.getSHIP_NAM() + "  货主：" + data.getCLIENT_NAM());
        // Yard, pieces and weight are packed into the second info line, separated by two spaces,
        // and only the weight carries the ton unit.
        holder.setText(R.id.tv_info2, "库场：" + data.getYARD_NAM() + "  件数：" + data.getPIECES_NUM() + "  重量：" + data.getWEIGHT_WGT() + "吨");
    }
}
