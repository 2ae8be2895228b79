/*
 * Binds one month's shipment statistics into the five columns of listitem_month_ship, one getter
 * per view, with no taps.
 */
package com.TorleVo.nbgApp.adapter.kpiAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.kpi.ShipmentStatisticItem;

import java.util.List;

/**
 * One month of the month statistics: month, ships, average, tonnage and efficiency.
 */
public class MonthShipAdapter extends ViewHolderRecyclerAdapter<ShipmentStatisticItem> {

    public MonthShipAdapter(Context context, List<ShipmentStatisticItem> lists) {
        super(context, lists, R.layout.listitem_month_ship);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ShipmentStatisticItem item, int position) {
        // Each value goes to its view exactly as the item holds it, with no units or formatting
        // added here, so each column shows the item's own text.
        holder.setText(R.id.tv_date, item.getMONTH_DATE());
        holder.setText(R.id.tv_count, item.getMONTH_WCOUNT());
        holder.setText(R.id.tv_avg, item.getMONTH_AVG());
        holder.setText(R.id.tv_weight, item.getMONTH_WGT());
        holder.setText(R.id.tv_efficiency, item.getMONTH_EFFICIENCY());
    }
}
