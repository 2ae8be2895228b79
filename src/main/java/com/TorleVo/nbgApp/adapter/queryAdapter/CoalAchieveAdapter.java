/*
 * Binds coal achievement items into three-line listitem_query cards with no taps: cargo name, then
 * client with work date, then plan and finished weights in 吨.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.CoalAchieveItem;

import java.util.List;

/**
 * Rows of CoalAchieveActivity.
 */
public class CoalAchieveAdapter extends ViewHolderRecyclerAdapter<CoalAchieveItem> {

    public CoalAchieveAdapter(Context context, List<CoalAchieveItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, CoalAchieveItem data, int position) {
        holder.setText(R.id.tv_title, data.getCARGO_NAM());
        holder.setText(R.id.tv_info1, "货主：" + data.getCLIENT_NAM() + "  日期：" + data.getWORK_DTE());
        // Plan and finished weights are shown side by side as given; no ratio or difference is
        // worked out here.
        holder.setText(R.id.tv_info2, "计划量：" + data.getPLAN_WGT() + "吨  完成量：" + data.getFINISH_WGT() + "吨");
    }
}
