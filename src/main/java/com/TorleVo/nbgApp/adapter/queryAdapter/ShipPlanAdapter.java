/*
 * Binds ship plan items to the common query row: ship/voyage as the title, work area and cargo
 * below it, and the planned berthing time last.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ShipPlanItem;

import java.util.List;

/**
 * Rows of ShipPlanActivity.
 */
public class ShipPlanAdapter extends ViewHolderRecyclerAdapter<ShipPlanItem> {

    public ShipPlanAdapter(Context context, List<ShipPlanItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ShipPlanItem data, int position) {
        holder.setText(R.id.tv_title, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_info1, "作业区域：" + data.getAREA_NAM() + "  货名：" + data.getCARGO_NAM());
        // The planned time is shown exactly as the item holds it, with no formatting.
        holder.setText(R.id.tv_info2, "计划靠泊：" + data.getPLAN_TIM());
    }
}
