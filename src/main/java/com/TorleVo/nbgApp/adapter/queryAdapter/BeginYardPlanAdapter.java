/*
 * Binds each YardPlanItem into a row of the listitem_yard_plan layout. Besides the yard, location,
 * operator and update fields, the row has a store checkbox. Row shading follows isCheck, and row
 * taps go with the bound position to the OnCheckClickListener installed by
 * setOnCheckClickListener, which has to be set before the list can be tapped.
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

public class BeginYardPlanAdapter extends ViewHolderRecyclerAdapter<YardPlanItem> {

    public BeginYardPlanAdapter.OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }


    public BeginYardPlanAdapter(Context context, List<YardPlanItem> datas) {
        super(context, datas, R.layout.listitem_yard_plan);
    }

    @Override
    public void bindViewDatas(final ViewHolder holder, final YardPlanItem data, final int position) {

        // The checkbox is the reverse of the digit: IfStore "0" ticks cb_cucun and "1" clears it.
        // Other values leave the checkbox untouched, so a recycled holder keeps its earlier state.
        if (data.getIfStore().equals("0")){
            holder.setChecked(R.id.cb_cucun, true);

        }else if (data.getIfStore().equals("1")){
            holder.setChecked(R.id.cb_cucun, false);

        }

           holder.setText(R.id.tv_yard,data.getYardNam());
           holder.setText(R.id.tv_cargo_cod, data.getLocCod());
           holder.setText(R.id.tv_cargo, data.getLocNam());
           holder.setText(R.id.tv_operator,data.getOperNam());
           holder.setText(R.id.tv_time, data.getRecordTim());
           holder.setText(R.id.tv_modify, data.getUpdateNam());
           holder.setText(R.id.end_modify, data.getUpdateTim());


        // Checked items are highlighted with #FAFAFA and the rest are white; every bind sets one
        // of the two.
        if (data.isCheck()) {
            holder.setBackgroundColor(R.id.tr_item, Color.parseColor("#FAFAFA"));
        } else {
            holder.setBackgroundColor(R.id.tr_item, Color.parseColor("#ffffff"));
        }
        holder.setOnClickListener(R.id.tr_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v,position);
            }
        });

    }
    public void setOnCheckClickListener(BeginYardPlanAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
