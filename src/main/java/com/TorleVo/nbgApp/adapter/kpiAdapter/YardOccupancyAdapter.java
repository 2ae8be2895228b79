/*
 * Binds one container operator's yard figures into the six columns of listitem_yard_occupancy, one
 * getter per view, with no taps.
 */
package com.TorleVo.nbgApp.adapter.kpiAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.kpi.YardOccupancyItem;

import java.util.List;

/**
 * One operator's containers: this month, this year, this and last year to the month before, 同比.
 */
public class YardOccupancyAdapter extends ViewHolderRecyclerAdapter<YardOccupancyItem> {

    public YardOccupancyAdapter(Context context, List<YardOccupancyItem> lists) {
        super(context, lists, R.layout.listitem_yard_occupancy);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, YardOccupancyItem item, int position) {
        // The row name is the operator's name; the five figures after it are shown as the item
        // holds them, with no summing or percentage work here, so the 同比 column is the item's own
        // value.
        holder.setText(R.id.tv_name, item.getCTN_OPERATOR_NAMEC());
        holder.setText(R.id.tv_month_num, item.getMONTH_NUM());
        holder.setText(R.id.tv_year_num, item.getYEAR_NUM());
        holder.setText(R.id.tv_this, item.getTHIS_YEAR());
        holder.setText(R.id.tv_last, item.getLAST_YEAR());
        holder.setText(R.id.tv_tongbi, item.getTONGBI());
    }
}
