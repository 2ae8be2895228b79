/*
 * Lists LiftItem rows in listitem_life, coloring the text by tarpaulin status and shading the row
 * background by the item's check flag. A tap anywhere on the tr_item row goes to one
 * OnCheckClickListener with the bound position. The adapter never changes isCheck itself, so the
 * shading changes only after the owner updates the item and the row is bound again.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.LiftItem;

import java.util.List;

public class LiftTarpaulinAdapter extends ViewHolderRecyclerAdapter<LiftItem> {
    public OnCheckClickListener mOnCheckClickListener;

    public LiftTarpaulinAdapter(Context context, List<LiftItem> lists) {
        super(context, lists, R.layout.listitem_life);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, LiftItem item, int position) {
        // Red marks a status that is empty or equals "覆盖"; every other status shows black, and a
        // null status throws NullPointerException.
        if (item.getTarpaulinStatus().equals("") || item.getTarpaulinStatus().equals("覆盖")) {
            holder.setTextColor(R.id.tv_type, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.tv_month, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.tv_tongqi, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.tv_month_total, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.tv_year_total, Color.parseColor("#FF0000"));

        } else {
            holder.setTextColor(R.id.tv_type, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_month, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_tongqi, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_month_total, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_year_total, Color.parseColor("#000000"));
        }

        // Grey for checked items and white otherwise; both branches run on every bind, so a reused
        // holder cannot keep an earlier item's shade.
        if (item.isCheck()) {
            holder.setBackgroundColor(R.id.tr_item, Color.parseColor("#A1A1A1"));
        } else {
            holder.setBackgroundColor(R.id.tr_item, Color.parseColor("#ffffff"));
        }

        holder.setText(R.id.tv_type, item.getYardNam());
        holder.setText(R.id.tv_month, item.getLocNam());
        holder.setText(R.id.tv_tongqi, item.getCargoKind());
        holder.setText(R.id.tv_month_total, item.getPassWgt());
        // The fifth column shows the same status string that chose the color above.
        holder.setText(R.id.tv_year_total, item.getTarpaulinStatus());

        holder.setOnClickListener(R.id.tr_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if setOnCheckClickListener was never called before
                // the tap.
                mOnCheckClickListener.onCheckClickListener(v, position);
            }
        });
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.mOnCheckClickListener = listener;
    }

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }
}
