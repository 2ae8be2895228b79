/*
 * Fills listitem_transport_plan cards with ship/voyage, client, cargo, pass weight and status
 * code, without label prefixes. A card tap is forwarded with the bound position to one listener,
 * which the screen must set before the first tap.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.TransPortPlanItem;

import java.util.List;

/**
 * Transport plan cards showing ship/voyage, client, cargo, planned weight and status; a tap on a
 * card reports its position.
 */
public class TransPortPlanAdapter extends ViewHolderRecyclerAdapter<TransPortPlanItem> {

    /**
     * Read at tap time, so a listener assigned after rows are bound still receives taps.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }

    public TransPortPlanAdapter(Context context, List<TransPortPlanItem> datas) {
        super(context, datas, R.layout.listitem_transport_plan);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, TransPortPlanItem data, final int position) {
        holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_client, data.getCLIENT_NAM());
        holder.setText(R.id.tv_cargo, data.getCARGO_NAM());
        // tv_weight shows getPASS_WGT as raw text with no unit appended.
        holder.setText(R.id.tv_weight, data.getPASS_WGT());
        // The status code is shown as received, not translated into a label.
        holder.setText(R.id.tv_status, data.getWORK_INFORM_STATUS_COD());
        holder.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v, position);
            }
        });
    }

    /**
     * Takes the nested type by its qualified name, which refers to the same OnCheckClickListener
     * declared in this class.
     */
    public void setOnCheckClickListener(TransPortPlanAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }
}
