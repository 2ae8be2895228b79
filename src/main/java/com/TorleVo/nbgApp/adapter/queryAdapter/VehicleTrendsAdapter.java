/*
 * Fills listitem_vehicle_trends cards with truck number, in/out value and yard code. A card tap is
 * forwarded with the bound position to one listener, which the screen must set before the first
 * tap.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.VehicleTrendsItem;

import java.util.List;

/**
 * Vehicle cards showing truck number, in/out state and yard.
 */
public class VehicleTrendsAdapter extends ViewHolderRecyclerAdapter<VehicleTrendsItem> {

    /**
     * Read when the card is tapped rather than when it is bound.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }

    public VehicleTrendsAdapter(Context context, List<VehicleTrendsItem> datas) {
        super(context, datas, R.layout.listitem_vehicle_trends);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, VehicleTrendsItem data, final int position) {
        holder.setText(R.id.tv_truck_no, data.getTRUCK_NO());
        // The in/out value and the yard code are shown raw, without labels or mapping to text.
        holder.setText(R.id.tv_in_out_id, data.getIN_OUT_ID());
        holder.setText(R.id.tv_yard_cod, data.getYARD_COD());
        holder.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v, position);
            }
        });
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }
}
