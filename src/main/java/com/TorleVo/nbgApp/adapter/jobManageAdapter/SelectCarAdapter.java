/*
 * Binds a truck team's cars into rows with a check box and a driver field. The check state lives
 * in each SelectCarItem, so rebinding a recycled row restores the box from its item. A check tap
 * updates that item, then gives the screen the full list of checked cars in list order, plus the
 * tapped position. A driver tap passes on the view and the position.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.SelectCarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a truck team's cars: a check box to choose the car and its driver, who is picked by a
 * tap on the driver. The driver shows the picked name, else the on-duty driver's code.
 */
public class SelectCarAdapter extends ViewHolderRecyclerAdapter<SelectCarItem> {
    private OnCheckClickListener mOnCheckClickListener;
    private OnDriverClickListener mOnDriverClickListener;

    public SelectCarAdapter(Context context, List<SelectCarItem> lists) {
        super(context, lists, R.layout.listitem_select_car);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, final SelectCarItem item, final int position) {
        holder.setText(R.id.tv_mach_nam, item.getMachNam() + "  " + item.getMachNo());
        holder.setText(R.id.tv_driver, item.getDriverNam() == null ? item.getUserCode() : item.getDriverNam());
        // setChecked does not fire the click listener, so restoring the box here never changes the
        // item or calls the screen.
        holder.setChecked(R.id.cb_select, item.isCheck());
        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so its state is the new
                // choice for this car.
                item.setCheck(((CheckBox) v).isChecked());
                List<SelectCarItem> checkList = new ArrayList<>();
                // The list is rebuilt from all cars on each tap; for example, with cars 0 and 1
                // checked, checking car 2 sends [car 0, car 1, car 2] and position 2.
                for (SelectCarItem car : mDatas) {
                    if (car.isCheck()) {
                        checkList.add(car);
                    }
                }
                mOnCheckClickListener.onCheckClickListener(checkList, position);
            }
        });
        holder.setOnClickListener(R.id.tv_driver, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDriverClickListener.onDriverClickListener(v, position);
            }
        });
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.mOnCheckClickListener = listener;
    }

    public void setOnDriverClickListener(OnDriverClickListener listener) {
        this.mOnDriverClickListener = listener;
    }

    public interface OnCheckClickListener {
        void onCheckClickListener(List<SelectCarItem> checkBoxSelectList, int clickPosition);
    }

    public interface OnDriverClickListener {
        void onDriverClickListener(View v, int position);
    }
}
