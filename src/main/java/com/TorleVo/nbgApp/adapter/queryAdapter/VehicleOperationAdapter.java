/*
 * Binds vehicle operation items to the common query row: truck number as the title, cargo kind and
 * cargo below it, then weight in tons and work time.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.VehicleOperationItem;

import java.util.List;

/**
 * Rows of VehicleOperationActivity.
 */
public class VehicleOperationAdapter extends ViewHolderRecyclerAdapter<VehicleOperationItem> {

    public VehicleOperationAdapter(Context context, List<VehicleOperationItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, VehicleOperationItem data, int position) {
        holder.setText(R.id.tv_title, data.getTRUCK_NO());
        holder.setText(R.id.tv_info1, "货种：" + data.getCBOS_KIND_NAM() + "  货名：" + data.getCARGO_NAM());
        // Weight and time share the last line, with the ton unit placed before the time.
        holder.setText(R.id.tv_info2, "重量：" + data.getWEIGHT_WGT() + "吨  时间：" + data.getWORK_TIM());
    }
}
