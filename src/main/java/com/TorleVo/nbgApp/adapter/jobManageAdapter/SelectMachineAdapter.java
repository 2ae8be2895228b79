/*
 * Binds SelectCarItem entries into rows of the machine picker, with name and number above and the
 * worker code below, and passes a row tap with its position to the listener.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.SelectCarItem;

import java.util.List;

/**
 * Rows of the machine picker.
 */
public class SelectMachineAdapter extends ViewHolderRecyclerAdapter<SelectCarItem> {
    private OnCheckClickListener mOnCheckClickListener;

    public SelectMachineAdapter(Context context, List<SelectCarItem> lists) {
        super(context, lists, R.layout.listitem_info);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, SelectCarItem item, final int position) {
        // Uses the same item type as SelectCarAdapter but shows WorkerCod rather than a driver
        // name or user code.
        holder.setText(R.id.tv_title, item.getMachNam() + "  " + item.getMachNo());
        holder.setText(R.id.tv_content, "司机：" + item.getWorkerCod());
        // Set on every bind, so the position reported belongs to the item now in the recycled row.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
