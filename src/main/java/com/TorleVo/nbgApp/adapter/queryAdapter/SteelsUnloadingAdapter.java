/*
 * Binds each SteelsUnloadingItem into a card of the listitem_steels_unloading layout: ship and
 * voyage, client, cargo, pieces and weight. Tapping the card passes the view and its bound
 * position to the OnCheckClickListener set through setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.query.SteelsUnloadingItem;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;

import java.util.List;

public class SteelsUnloadingAdapter extends ViewHolderRecyclerAdapter<SteelsUnloadingItem> {

    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view,int position);
    }


    public SteelsUnloadingAdapter(Context context, List<SteelsUnloadingItem> datas) {
        super(context, datas, R.layout.listitem_steels_unloading);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, SteelsUnloadingItem data, final int position) {
        // Ship name and voyage are joined with a slash, so "A" and "12" become "A/12"; the other
        // fields are set as returned.
        holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_client, data.getCLIENT_NAM());
        holder.setText(R.id.tv_cargo, data.getCARGO_NAM());
        holder.setText(R.id.tv_pieces, data.getPIECES_NUM());

        holder.setText(R.id.tv_weight, data.getWEIGHT_WGT());

        // Only the listener from setOnCheckClickListener receives taps, and it must be set before
        // the card is tapped.
        holder.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v,position);
            }
        });

    }
    public void setOnCheckClickListener(SteelsUnloadingAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }
}
