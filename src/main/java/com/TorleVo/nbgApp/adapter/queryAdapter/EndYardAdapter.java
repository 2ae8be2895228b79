/*
 * Binds each YardSelectItem into a row of the listitem_yard_select layout, with the same fields as
 * BeginYardAdapter: yard name, location code and name, operator, record time, updater and update
 * time. A tap on the row reports the view and the position captured during binding to the
 * OnCheckClickListener registered through setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.YardSelectItem;

import java.util.List;

public class EndYardAdapter extends ViewHolderRecyclerAdapter<YardSelectItem> {

    /**
     * This is null until setOnCheckClickListener is called, and the click handler uses it without
     * a check, so set it before the list can be tapped.
     */
    public EndYardAdapter.OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }


    public EndYardAdapter(Context context, List<YardSelectItem> datas) {
        super(context, datas, R.layout.listitem_yard_select);
    }

    @Override
    public void bindViewDatas(final ViewHolder holder, YardSelectItem data, final int position) {

        holder.setText(R.id.tv_yard,data.getYardNam());

        holder.setText(R.id.tv_cargo_cod, data.getLocCod());
        holder.setText(R.id.tv_cargo, data.getLocNam());

        holder.setText(R.id.tv_operator,data.getOperNam());
        holder.setText(R.id.tv_time, data.getRecordTim());

        holder.setText(R.id.tv_modify, data.getUpdateNam());
        holder.setText(R.id.end_modify, data.getUpdateTim());


        // isCheck chooses between #FAFAFA and white. Setting a color in both cases keeps a reused
        // row from showing the previous item's highlight.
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
    public void setOnCheckClickListener(EndYardAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
