/*
 * Binds machine-credit items into two-line rows: machine number with worker code, then work date
 * with the machine's work status; the rows take no taps.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.MachineCreditItem;

import java.util.List;

/**
 * Rows of 车机信用: a car, its driver, its date and status.
 */
public class MachineCreditAdapter extends ViewHolderRecyclerAdapter<MachineCreditItem> {
    public MachineCreditAdapter(Context context, List<MachineCreditItem> lists) {
        super(context, lists, R.layout.listitem_info);
    }

    /**
     * position goes unused here because these rows pass no events on.
     */
    @Override
    public void bindViewDatas(ViewHolder holder, MachineCreditItem item, final int position) {
        // Fields are joined with two spaces and shown as the item holds them, with no formatting.
        holder.setText(R.id.tv_title, item.getMachNo() + "  " + item.getWorkerCod());
        holder.setText(R.id.tv_content, item.getWorkDte() + "  " + item.getWorkinfoMachStatus());
    }
}
