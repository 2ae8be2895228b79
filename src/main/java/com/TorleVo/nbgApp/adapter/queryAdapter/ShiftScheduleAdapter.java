/*
 * Fills listitem_shift_schedule rows with class number, work date, ship/voyage, cargo code, client
 * short name and plan status. A tap on the row is forwarded with its bound position to one
 * listener set by the screen.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;

import java.util.List;

/**
 * Shift plan rows; a tap reports the row's position.
 */
public class ShiftScheduleAdapter extends ViewHolderRecyclerAdapter<ShiftScheduleItem> {

    /**
     * Read at tap time and must be set before the first tap on any row.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }

    public ShiftScheduleAdapter(Context context, List<ShiftScheduleItem> datas) {
        super(context, datas, R.layout.listitem_shift_schedule);
    }

    @Override
    public void bindViewDatas(final ViewHolder holder, ShiftScheduleItem data, final int position) {
        // Builds the line as class number, two spaces, the first ten characters of WORK_DTE, a
        // slash, then the class id; a value shaped yyyy-MM-dd HH:mm:ss keeps its yyyy-MM-dd part.
        // WORK_DTE must be non-null and at least ten characters long, or substring throws.
        holder.setText(R.id.tv_class_no, data.getWORK_INFORM_CLASS_NO() + "  " + data.getWORK_DTE().substring(0, 10) + "/" + data.getCLASS_ID());
        holder.setText(R.id.tv_ship_nam, data.getSHIP_NAM() + "/" + data.getVOYAGE_NO());
        // Shows the cargo code rather than a cargo name, and SHOT_NAM as the client.
        holder.setText(R.id.tv_cargo_nam, data.getCARGO_COD());
        holder.setText(R.id.tv_client_name, data.getSHOT_NAM());
        holder.setText(R.id.tv_plan_status, data.getWORK_INFORM_CLASS_STATUS_COD());
        // The tap target is the tr_item row, not a cardView as in the other cards.
        holder.setOnClickListener(R.id.tr_item, new View.OnClickListener() {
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
