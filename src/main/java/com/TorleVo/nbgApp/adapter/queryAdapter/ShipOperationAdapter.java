/*
 * Binds ship operation items to the common query row: ship/voyage as the title, cargo and work
 * done in tons, then shift and work date.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ShipOperationItem;

import java.util.List;

/**
 * Rows of ShipOperationActivity.
 */
public class ShipOperationAdapter extends ViewHolderRecyclerAdapter<ShipOperationItem> {

    public ShipOperationAdapter(Context context, List<ShipOperationItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ShipOperationItem data, int position) {
        holder.setText(R.id.tv_title, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_info1, "货名：" + data.getCARGO_NAM() + "  作业量：" + data.getWORK_WGT() + "吨");
        // Shift name and date are shown as received; the date is not cut or formatted here, unlike
        // in ShiftScheduleAdapter.
        holder.setText(R.id.tv_info2, "班次：" + data.getCLASS_NAM() + "  日期：" + data.getWORK_DTE());
    }
}
