/*
 * Binds each YardPlanItem into a row of the listitem_yard_select layout, the one the yard-select
 * adapters use, so no store checkbox is bound here. The fields are yard, location code and name,
 * operator, record time, updater and update time. Taps on the row go, with the bound position, to
 * the listener from setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.YardPlanItem;

import java.util.List;

public class EndYardPlanAdapter extends ViewHolderRecyclerAdapter<YardPlanItem> {

    public EndYardPlanAdapter.OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }


    public EndYardPlanAdapter(Context context, List<YardPlanItem> datas) {
        super(context, datas, R.layout.listitem_yard_select);
    }

    @Override
    public void bindViewDatas(final ViewHolder holder, YardPlanItem data, final int position) {

        holder.setText(R.id.tv_yard,data.getYardNam());
        holder.setText(R.id.tv_cargo_cod, data.getLocCod());
        holder.setText(R.id.tv_cargo, data.getLocNam());
        holder.setText(R.id.tv_operator,data.getOperNam());
        holder.setText(R.id.tv_time, data.getRecordTim());
        holder.setText(R.id.tv_modify, data.getUpdateNam());
        holder.setText(R.id.end_modify, data.getUpdateTim());


        // #FAFAFA marks checked items and white marks the rest; the color is reset on every bind
        // because holders are reused.
        if (data.isCheck()) {
            holder.setBackgroundColor(R.id.tr_item, Color.parseColor("#FAFAFA"));
        } else {
            holder.setBackgroundColor(R.id.tr_item, Color.parseColor("#ffffff"));
        }
        // Each bind replaces the click listener on tr_item, so the captured position matches the
        // item bound most recently.
        holder.setOnClickListener(R.id.tr_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v,position);
            }
        });

    }
    public void setOnCheckClickListener(EndYardPlanAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
