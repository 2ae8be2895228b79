/*
 * Binds daily inventory items into three-line listitem_query cards: cargo name, then client, then
 * stock weight in 吨 with the stock date; no taps.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.DailyInventoryItem;

import java.util.List;

/**
 * Rows of DailyInventoryActivity.
 */
public class DailyInventoryAdapter extends ViewHolderRecyclerAdapter<DailyInventoryItem> {

    public DailyInventoryAdapter(Context context, List<DailyInventoryItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, DailyInventoryItem data, int position) {
        holder.setText(R.id.tv_title, data.getCARGO_NAM());
        holder.setText(R.id.tv_info1, "货主：" + data.getCLIENT_NAM());
        // For example, a stock of 120 shows its weight as "120吨", followed by two spaces and the
        // labelled stock date.
        holder.setText(R.id.tv_info2, "库存：" + data.getSTOCK_WGT() + "吨  日期：" + data.getSTOCK_DTE());
    }
}
