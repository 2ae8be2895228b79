/*
 * Binds one shift's shipment statistics into the five columns of listitem_shipment_statistic, one
 * getter per view, with no click handling.
 */
package com.TorleVo.nbgApp.adapter.kpiAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.kpi.ShipmentStatisticItem;

import java.util.List;

/**
 * One shift of the day statistics: date, shift, ships, tonnage and efficiency.
 */
public class ShipmentStatisticAdapter extends ViewHolderRecyclerAdapter<ShipmentStatisticItem> {

    public ShipmentStatisticAdapter(Context context, List<ShipmentStatisticItem> lists) {
        super(context, lists, R.layout.listitem_shipment_statistic);
    }

    /**
     * Uses the same ShipmentStatisticItem as MonthShipAdapter but reads the day and shift fields,
     * not the MONTH_ ones.
     */
    @Override
    public void bindViewDatas(ViewHolder holder, ShipmentStatisticItem item, int position) {
        // Values reach the views exactly as the item holds them; no units or rounding are added
        // here.
        holder.setText(R.id.tv_date, item.getDATE());
        holder.setText(R.id.tv_classes, item.getCLASSES());
        holder.setText(R.id.tv_ship_num, item.getSHIP_NUM());
        holder.setText(R.id.tv_weight, item.getWEIGHT_WGT());
        holder.setText(R.id.tv_efficiency, item.getEFFICIENCY());
    }
}
