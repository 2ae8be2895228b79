/*
 * Binds ship statistics items to the common query row: ship/voyage as the title, cargo and client
 * below it, and work done in tons on the last line.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ShipStatisticsItem;

import java.util.List;

/**
 * Rows of ShipStatisticsActivity.
 */
public class ShipStatisticsAdapter extends ViewHolderRecyclerAdapter<ShipStatisticsItem> {

    public ShipStatisticsAdapter(Context context, List<ShipStatisticsItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ShipStatisticsItem data, int position) {
        holder.setText(R.id.tv_title, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_info1, "货名：" + data.getCARGO_NAM() + "  货主：" + data.getCLIENT_NAM());
        // Only the work weight is shown on this line, followed by the ton unit.
        holder.setText(R.id.tv_info2, "作业量：" + data.getWORK_WGT() + "吨");
    }
}
