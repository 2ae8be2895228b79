/*
 * Fills the listitem_inland card from tank shipping items with the same labelled lines as
 * ImportPlanAdapter. It offers no listener hook, so the caller gets no tap events from these rows.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.OutPlanItem;

import java.util.List;

/**
 * Tank shipping cards: ship/voyage, work inform number, client, cargo, pieces and weight.
 */
public class OutPlanAdapter extends ViewHolderRecyclerAdapter<OutPlanItem> {

    public OutPlanAdapter(Context context, List<OutPlanItem> datas) {
        super(context, datas, R.layout.listitem_inland);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, OutPlanItem data, final int position) {
        holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_no, "通知单号：" + data.getWORK_INFORM_NO());
        holder.setText(R.id.tv_client, "货主：" + data.getCLIENT_NAM());
        holder.setText(R.id.tv_cargo, "货名：" + data.getCARGO_NAM());
        holder.setText(R.id.tv_weight, "件数/重量：" + data.getPIECES_NUM() + "/" + data.getWEIGHT_WGT());
    }
}
