/*
 * Binds cargo document items into two-line rows and passes a tap on a row, with the row's
 * position, to the one listener the screen sets.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.DocumentInfoItem;

import java.util.List;

/**
 * Cargo document rows of the job monitor.
 */
public class DocumentInfoAdapter extends ViewHolderRecyclerAdapter<DocumentInfoItem> {
    private OnCheckClickListener mOnCheckClickListener;

    public DocumentInfoAdapter(Context context, List<DocumentInfoItem> lists) {
        super(context, lists, R.layout.listitem_info);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, DocumentInfoItem item, final int position) {
        // The title joins the cargo number and its sequence with a hyphen, then adds the cargo
        // name; a null field shows as the text "null".
        holder.setText(R.id.tv_title, item.getSHIP_CARGO_NO() + "-" + item.getSHIP_CARGO_SEQ_NO() + "  " + item.getCARGO_NAM());
        holder.setText(R.id.tv_content, item.getSHIP_NAM() + "  " + item.getIEId());
        // A new click listener is set on every bind, so a recycled row reports the position of the
        // item now bound to it.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so setOnCheckClickListener may be
                // called after the rows are bound.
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
