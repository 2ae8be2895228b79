/*
 * Binds shipment detail items to the common query row: ship and bill number as the title, client
 * and cargo below, then pieces and weight in tons.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ShipmentDetailsItem;

import java.util.List;

/**
 * Rows of ShipmentDetailsActivity.
 */
public class ShipmentDetailsAdapter extends ViewHolderRecyclerAdapter<ShipmentDetailsItem> {

    public ShipmentDetailsAdapter(Context context, List<ShipmentDetailsItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ShipmentDetailsItem data, int position) {
        // The title joins ship name and bill number with two spaces, where the other titles use a
        // slash.
        holder.setText(R.id.tv_title, data.getSHIP_NAM() + "  " + data.getBILL_NO());
        holder.setText(R.id.tv_info1, "货主：" + data.getCLIENT_NAM() + "  货名：" + data.getCARGO_NAM());
        holder.setText(R.id.tv_info2, "件数：" + data.getPIECES_NUM() + "  重量：" + data.getWEIGHT_WGT() + "吨");
    }
}
