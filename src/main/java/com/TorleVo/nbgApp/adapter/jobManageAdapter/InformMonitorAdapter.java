/*
 * Binds the job monitor's ship items into rows, with the ship name as the title and the ship
 * number and voyage below. A row tap goes by position to a listener the screen sets.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.InformMonitorItem;

import java.util.List;

/**
 * Ship rows of the job monitor.
 */
public class InformMonitorAdapter extends ViewHolderRecyclerAdapter<InformMonitorItem> {
    private OnCheckClickListener mOnCheckClickListener;

    public InformMonitorAdapter(Context context, List<InformMonitorItem> lists) {
        super(context, lists, R.layout.listitem_info);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, InformMonitorItem item, final int position) {
        holder.setText(R.id.tv_title, item.getSHIP_NAM());
        holder.setText(R.id.tv_content, item.getSHIP_NO() + "  " + item.getVOYAGE());
        // The whole row container ll_item takes the tap. The listener is bound again on every
        // bind, so a recycled row carries the right position.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, so a listener set after binding still gets the call.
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
