/*
 * Fills listitem_release_record cards with ship/voyage, bill number and pass flag. A card tap is
 * forwarded with the bound position to one listener, which must be set before the first tap.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ReleaseRecordItem;

import java.util.List;

/**
 * Release record cards showing ship/voyage, bill number and release state.
 */
public class ReleaseRecordAdapter extends ViewHolderRecyclerAdapter<ReleaseRecordItem> {

    /**
     * Read when the card is tapped, so it can be set or replaced after binding.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }

    public ReleaseRecordAdapter(Context context, List<ReleaseRecordItem> datas) {
        super(context, datas, R.layout.listitem_release_record);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ReleaseRecordItem data, final int position) {
        // Takes the voyage from getVOYAGE, whereas the other cards use getVOYAGE_NO.
        holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE());
        holder.setText(R.id.tv_bill_no, data.getBILL_NO());
        // The pass flag is shown as the raw value, with no mapping to a label.
        holder.setText(R.id.tv_pass_flag, data.getPASS_FLAG());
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
