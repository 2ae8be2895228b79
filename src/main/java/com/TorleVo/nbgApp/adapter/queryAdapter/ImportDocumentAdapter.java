/*
 * Fills the export document card layout from import document items and hands taps on a card to one
 * listener set by the screen. The listener receives the tapped view and the position the row had
 * when it was last bound. The screen must call setOnCheckClickListener before any card can be
 * tapped.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ImportDocumentItem;

import java.util.List;

/**
 * Import document cards, in the export documents' row layout; a tap reports the position.
 */
public class ImportDocumentAdapter extends ViewHolderRecyclerAdapter<ImportDocumentItem> {

    /**
     * Read when the tap happens, not at bind time, so a listener set after rows are bound still
     * receives taps. It must be set before the first tap.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }

    public ImportDocumentAdapter(Context context, List<ImportDocumentItem> datas) {
        super(context, datas, R.layout.listitem_out_document);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ImportDocumentItem data, final int position) {
        // Ship and voyage share one view as ship/voyage; for example, ship A and voyage 01 give
        // A/01.
        holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_voyage_no, data.getCARGO_NAM());
        holder.setText(R.id.tv_cargo_nam, data.getTRADE_ID_NAM());
        holder.setText(R.id.tv_client_nam, data.getCLIENT_NAM());
        holder.setText(R.id.tv_weight_wgt, data.getWEIGHT_WGT());
        holder.setText(R.id.tv_document_no, data.getBILL_NO());
        // The position is captured when the row is bound, so a tap reports the index the item had
        // at its last bind.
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
