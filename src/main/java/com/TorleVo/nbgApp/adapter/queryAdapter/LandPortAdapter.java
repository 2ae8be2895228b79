/*
 * Binds tank steel registration items to listitem_land_port cards and routes two kinds of tap to
 * one listener. The card and its delete button both call the same method with the same position.
 * The listener therefore has to check the view's id to tell opening apart from deleting.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.LandPortItem;

import java.util.List;

/**
 * Tank steel registration cards. A tap on the card or on its delete button is reported with the
 * view, so the caller tells the two apart by its id.
 */
public class LandPortAdapter extends ViewHolderRecyclerAdapter<LandPortItem> {

    /**
     * Shared by both tap targets and read at tap time. It must be set before either the card or
     * the delete button is tapped.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }

    public LandPortAdapter(Context context, List<LandPortItem> datas) {
        super(context, datas, R.layout.listitem_land_port);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, LandPortItem data, final int position) {
        holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        // Trade, department and registration time share tv_no, separated by two spaces, and have
        // no label prefix.
        holder.setText(R.id.tv_no, data.getTRADE_NAM() + "  " + data.getDEPT_NAM() + "  " + data.getREG_TIM());
        holder.setText(R.id.tv_client, "货主：" + data.getCLIENT_NAM());
        holder.setText(R.id.tv_cargo, "货名：" + data.getCARGO_NAM());
        holder.setText(R.id.tv_weight, "件数/重量：" + data.getPIECES_NUM() + "/" + data.getWEIGHT_WGT());
        holder.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v, position);
            }
        });
        // A delete tap passes the same position as a card tap, so only the button's id,
        // R.id.btn_delete, distinguishes the two.
        holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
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
