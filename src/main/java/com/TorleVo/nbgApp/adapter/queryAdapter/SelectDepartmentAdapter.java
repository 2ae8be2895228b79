/*
 * Fills listitem_check_list rows with one name each and reports a tap with its bound position to a
 * single listener. The caller sets that listener through setOnCheckClickListener before the list
 * can be tapped.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.Department;

import java.util.List;

/**
 * Pick list showing one SYS_NAM per row.
 */
public class SelectDepartmentAdapter extends ViewHolderRecyclerAdapter<Department> {

    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }

    public SelectDepartmentAdapter(Context context, List<Department> datas) {
        super(context, datas, R.layout.listitem_check_list);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, Department data, final int position) {
        holder.setText(R.id.tv_number, data.getSYS_NAM());
        // Only the text view takes the click, not the whole row. The lambda captures the bound
        // position in the same way as the anonymous listeners in the other adapters.
        holder.setOnClickListener(R.id.tv_number, v -> mOnCheckClickListener.onCheckClickListener(v, position));
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }
}
