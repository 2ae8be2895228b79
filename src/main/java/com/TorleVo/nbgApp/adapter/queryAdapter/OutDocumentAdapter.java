/*
 * Binds each OutDocumentItem into a card of the listitem_out_document layout showing ship and
 * voyage, cargo code, trade id, client code, weight and bill number. Tapping the card forwards the
 * view and its bound position to the OnCheckClickListener set by setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.OutDocumentItem;

import java.util.List;

public class OutDocumentAdapter extends ViewHolderRecyclerAdapter<OutDocumentItem> {

    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int postion);
    }

    public OutDocumentAdapter(Context context, List<OutDocumentItem> datas) {
        super(context, datas, R.layout.listitem_out_document);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, OutDocumentItem data, final int position) {

       // Ship name and voyage share one TextView, joined by a slash, so ship "A" with voyage "12"
       // shows as "A/12".
       holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
       holder.setText(R.id.tv_voyage_no, data.getCARGO_COD());
       holder.setText(R.id.tv_cargo_nam, data.getTRADE_ID());
       holder.setText(R.id.tv_client_nam, data.getCLIENT_COD());
       holder.setText(R.id.tv_weight_wgt, data.getWEIGHT_WGT());
       holder.setText(R.id.tv_document_no, data.getBILL_NO());

        // The whole card is the click target. The listener is called without a check, so it must
        // be set first.
        holder.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v,position);
            }
        });

    }
    public void setOnCheckClickListener(OutDocumentAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
