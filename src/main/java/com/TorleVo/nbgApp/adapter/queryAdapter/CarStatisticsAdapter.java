/*
 * Binds car statistics items into three-line listitem_query cards: cargo name, then truck trips
 * with weight, then the statistics date.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.CarStatisticsItem;

import java.util.List;

/**
 * Rows of CarStatisticsActivity.
 */
public class CarStatisticsAdapter extends ViewHolderRecyclerAdapter<CarStatisticsItem> {

    public CarStatisticsAdapter(Context context, List<CarStatisticsItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    /**
     * position goes unused because the card takes no taps.
     */
    @Override
    public void bindViewDatas(ViewHolder holder, CarStatisticsItem data, int position) {
        holder.setText(R.id.tv_title, data.getCARGO_NAM());
        // Two labelled values share this line, and 吨 is added after the weight.
        holder.setText(R.id.tv_info1, "车次：" + data.getTRUCK_NUM() + "  重量：" + data.getWEIGHT_WGT() + "吨");
        holder.setText(R.id.tv_info2, "日期：" + data.getSTAT_DTE());
    }
}
