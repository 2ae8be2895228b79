/*
 * Fills the listitem_inland card from import plan items, prefixing each line with a Chinese label.
 * Card taps are forwarded with the bound position to a single listener, which the screen sets
 * through setOnCheckClickListener before any tap.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ImportPlanItem;

import java.util.List;

/**
 * Import plan cards: ship/voyage, work inform number, client, cargo, pieces and weight.
 */
public class ImportPlanAdapter extends ViewHolderRecyclerAdapter<ImportPlanItem> {

    /**
     * Read at tap time rather than bind time, so assigning it after rows are shown still takes
     * effect.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }

    public ImportPlanAdapter(Context context, List<ImportPlanItem> datas) {
        // Shares listitem_inland with OutPlanAdapter, which fills the same five views but installs
        // no click listener.
        super(context, datas, R.layout.listitem_inland);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ImportPlanItem data, final int position) {
        holder.setText(R.id.tv_ship_name, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        holder.setText(R.id.tv_no, "通知单号：" + data.getWORK_INFORM_NO());
        holder.setText(R.id.tv_client, "货主：" + data.getCLIENT_NAM());
        holder.setText(R.id.tv_cargo, "货名：" + data.getCARGO_NAM());
        // Pieces and weight share one line as pieces/weight; for example, 12 pieces and 35.5 give
        // 件数/重量：12/35.5.
        holder.setText(R.id.tv_weight, "件数/重量：" + data.getPIECES_NUM() + "/" + data.getWEIGHT_WGT());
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
