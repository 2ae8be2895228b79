/*
 * Shows ShipRealTimeItem rows in listitem_ship_real_time: five item fields go into five text
 * views, the row background is near-white when the item is checked and white otherwise, and a tap
 * on the row reports its bound position to the OnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.kpiAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.kpi.ShipRealTimeItem;

import java.util.List;

public class ShipRealTimeAdapter extends ViewHolderRecyclerAdapter<ShipRealTimeItem> {
    public OnCheckClickListener mOnCheckClickListener;

    public ShipRealTimeAdapter(Context context, List<ShipRealTimeItem> lists) {
        super(context, lists, R.layout.listitem_ship_real_time);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ShipRealTimeItem item, int position) {
        holder.setText(R.id.tv_status, item.getARIVPORT_NAM());
        holder.setText(R.id.tv_berth, item.getPRE_BERTH_NAM());
        holder.setText(R.id.tv_ship_nam, item.getSHIP_NAM());
        holder.setText(R.id.tv_typ, item.getBZL());
        holder.setText(R.id.tv_release_status, item.getSHIP_BEIZHU());
        // The adapter never changes isCheck itself, so the shade changes only after the owner
        // updates the item and the row is bound again.
        if (item.isCheck()) {
            holder.setBackgroundColor(R.id.tr_item, Color.parseColor("#FAFAFA"));
        } else {
            holder.setBackgroundColor(R.id.tr_item, Color.parseColor("#ffffff"));
        }

        holder.setOnClickListener(R.id.tr_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if no listener was set before the tap.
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
