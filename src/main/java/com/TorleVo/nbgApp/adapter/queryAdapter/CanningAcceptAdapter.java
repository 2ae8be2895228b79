/*
 * Binds tank entry items into listitem_inland cards of five lines each, with a fixed label before
 * each value and no taps.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.CanningAcceptItem;

import java.util.List;

/**
 * Tank entry cards: ship/voyage, tank and time, client, cargo and weight.
 */
public class CanningAcceptAdapter extends ViewHolderRecyclerAdapter<CanningAcceptItem> {

    public CanningAcceptAdapter(Context context, List<CanningAcceptItem> datas) {
        super(context, datas, R.layout.listitem_inland);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, CanningAcceptItem data, final int position) {
        // Ship name and voyage are joined by a slash; for example, ship A on voyage 12 shows
        // "A/12".
        holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        // Tank number and entry time share one line, split by two spaces.
        holder.setText(R.id.tv_no, "罐号：" + data.getTANK_NO() + "  " + data.getIN_TANK_TIM());
        holder.setText(R.id.tv_client, "货主：" + data.getCLIENT_NAM());
        holder.setText(R.id.tv_cargo, "货名：" + data.getCARGO_NAM());
        holder.setText(R.id.tv_weight, "重量：" + data.getWEIGHT_WGT());
    }
}
