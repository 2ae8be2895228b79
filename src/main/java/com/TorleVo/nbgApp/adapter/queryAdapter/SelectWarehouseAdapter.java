/*
 * Binds each PlanSelect into a one-line row of the listitem_check_list layout showing its SYS_NAM.
 * Taps on that text are reported, with the bound position, to the OnCheckClickListener set by
 * setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;

import java.util.List;

public class SelectWarehouseAdapter extends ViewHolderRecyclerAdapter<PlanSelect>{

    /**
     * This must be set before the list is tapped, because the handler calls it without a null
     * check.
     */
    public SelectWarehouseAdapter.OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }


    public SelectWarehouseAdapter(Context context, List<PlanSelect> datas) {
        super(context, datas, R.layout.listitem_check_list);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, PlanSelect data, final int position) {
        holder.setText(R.id.tv_number, data.getSYS_NAM()) ;

        // Only the tv_number text is clickable, not a whole row, so taps outside that view are not
        // reported.
        holder.setOnClickListener(R.id.tv_number, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v,position);
            }
        });

    }
    public void setOnCheckClickListener(SelectWarehouseAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
