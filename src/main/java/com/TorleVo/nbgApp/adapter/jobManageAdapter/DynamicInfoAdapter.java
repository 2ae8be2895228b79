/*
 * Binds dynamics items into two-line rows and passes each row tap, with its position, to the
 * listener set through setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.DynamicInfoItem;

import java.util.List;

/**
 * Dynamics rows: time, direction, hand and the handled pieces and weight.
 */
public class DynamicInfoAdapter extends ViewHolderRecyclerAdapter<DynamicInfoItem> {
    private OnCheckClickListener mOnCheckClickListener;

    public DynamicInfoAdapter(Context context, List<DynamicInfoItem> lists) {
        super(context, lists, R.layout.listitem_info);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, DynamicInfoItem item, final int position) {
        // The title joins AS_TIME, I_E_ID and HAND_ID, with two spaces between each.
        holder.setText(R.id.tv_title, item.getAS_TIME() + "  " + item.getI_E_ID() + "  " + item.getHAND_ID());
        // The piece count and the weight get the unit suffixes 件 and 吨; for example, 12 and 35.5
        // show as "12件  35.5吨".
        holder.setText(R.id.tv_content, item.getSUM_PIECES_NUM() + "件  " + item.getSUM_WEIGHT() + "吨");
        // Set again on every bind so a recycled row reports its current item's position, which is
        // captured as final for the anonymous listener.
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
