/*
 * Binds each YardSelectItem into a row of the listitem_yard_select layout: yard name, location
 * code and name, operator and record time, and updater and update time. The row background follows
 * the item's isCheck flag. A tap on the row hands the view and the position captured at bind time
 * to the OnCheckClickListener given to setOnCheckClickListener.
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

public class BeginYardAdapter extends ViewHolderRecyclerAdapter<YardSelectItem> {

    /**
     * This is set only through setOnCheckClickListener, and the row click handler calls it
     * directly.
     */
    public BeginYardAdapter.OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }


    public BeginYardAdapter(Context context, List<YardSelectItem> datas) {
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


           // Checked items get the slightly grey #FAFAFA and others plain white. Both branches set
           // a color, so a reused row never keeps the previous item's shade.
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
    public void setOnCheckClickListener(BeginYardAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
