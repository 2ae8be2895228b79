/*
 * Binds each AcceptDepartItem into a row of the listitem_accept_depart layout: a confirm checkbox,
 * the department, who added the record and when, who confirmed it and when, and a background
 * shade. A tap on the row is passed, with the position captured at bind time, to the single
 * OnCheckClickListener given to setOnCheckClickListener, so that listener must be set before any
 * row is tapped.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.AcceptDepartItem;

import java.util.List;

public class AcceptDepartAdapter extends ViewHolderRecyclerAdapter<AcceptDepartItem> {

    /**
     * Receives row taps; it stays null until setOnCheckClickListener runs.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }


    public AcceptDepartAdapter(Context context, List<AcceptDepartItem> datas) {
        super(context, datas, R.layout.listitem_accept_depart);

    }

    @Override
    public void bindViewDatas(final ViewHolder holder, AcceptDepartItem data, final int position) {
        // OkId "1" ticks the checkbox and "0" clears it. Any other value leaves the checkbox as it
        // was, which for a reused holder is the state from its previous row.
        if (data.getOkId().equals("0")){
            holder.setChecked(R.id.cb_confirm, false);

        }else if (data.getOkId().equals("1")){
            holder.setChecked(R.id.cb_confirm, true);

        }
        holder.setText(R.id.tv_depart,data.getDeptNam());

        holder.setText(R.id.tv_operator,data.getAddOperNam());
        holder.setText(R.id.tv_operate_time, data.getAddOperTim());

        holder.setText(R.id.tv_confirm_person,data.getOperNam());
        holder.setText(R.id.tv_confirm_time, data.getRecordTim());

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
    public void setOnCheckClickListener(OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
