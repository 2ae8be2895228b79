/*
 * Binds fleet-dispatch items into rows that carry five action buttons; a tap on any button goes to
 * one shared listener with the tapped view and the row's position. All five buttons pass the same
 * position, so the screen has to tell them apart itself, for example by the view's id.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.FleetDispatchItem;

import java.util.List;

/**
 * Rows of the fleet-dispatch list: a work class and the buttons of the screens it opens; a tap on
 * any of them is handed on with the button's view.
 */
public class FleetDispatchAdapter extends ViewHolderRecyclerAdapter<FleetDispatchItem> {
    /**
     * Adding an ID here wires that button to the same listener, with no other change in this
     * class.
     */
    private static final int[] BUTTONS = {R.id.btn_match_credit, R.id.btn_machinery, R.id.btn_select_car,
            R.id.btn_machine_info, R.id.btn_plan};
    private OnCheckClickListener mOnCheckClickListener;

    public FleetDispatchAdapter(Context context, List<FleetDispatchItem> lists) {
        super(context, lists, R.layout.listitem_fleet_dispatch);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, FleetDispatchItem item, final int position) {
        holder.setText(R.id.tv_title, item.getWorkInformClassNo() + "  " + item.getWorkDte() + "  " + item.getClassNam());
        holder.setText(R.id.tv_content, item.getShipNam() + "  " + item.getCargoNam());
        // A fresh listener is made for each button on each bind, which keeps the captured position
        // tied to the item now in this row.
        for (int button : BUTTONS) {
            holder.setOnClickListener(button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCheckClickListener.onCheckClickListener(v, position);
                }
            });
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.mOnCheckClickListener = listener;
    }

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }
}
