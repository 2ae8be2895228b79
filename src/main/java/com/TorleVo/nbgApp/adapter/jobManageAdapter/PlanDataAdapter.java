/*
 * Binds one group's plan items into rows numbered by their group sequence, and passes row taps
 * with the position to a listener the screen sets.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.manage.PlanDataItem;

import java.util.List;

/**
 * Rows of a plan group: sequence, work class, ship, cargo and status.
 */
public class PlanDataAdapter extends ViewHolderRecyclerAdapter<PlanDataItem> {
    private OnCheckClickListener mOnCheckClickListener;

    public PlanDataAdapter(Context context, List<PlanDataItem> lists) {
        super(context, lists, R.layout.listitem_info);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, PlanDataItem item, final int position) {
        // The number shown is the item's GroupSeqNo, not its list position; for example, an item
        // with sequence 3 shows "3. " wherever it sits.
        holder.setText(R.id.tv_title, item.getGroupSeqNo() + ". " + item.getWorkInformClassNo() + "  " + item.getShipNam());
        holder.setText(R.id.tv_content, item.getCargoCod() + "  " + item.getWorkInformClassStatusNam());
        // Bound again on every bind so the captured position matches the item now in the recycled
        // row; the listener itself is read when the tap happens.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
