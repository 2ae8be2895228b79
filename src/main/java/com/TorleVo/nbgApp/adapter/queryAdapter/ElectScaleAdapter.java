/*
 * Binds weighing records to the common three-line query row: truck number as the title, cargo and
 * net weight on the first info line, and weighing time on the second.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ElectScaleItem;

import java.util.List;

/**
 * Rows of ElectScaleActivity.
 */
public class ElectScaleAdapter extends ViewHolderRecyclerAdapter<ElectScaleItem> {

    public ElectScaleAdapter(Context context, List<ElectScaleItem> datas) {
        // Uses the common listitem_query layout, so tv_title, tv_info1 and tv_info2 must exist in
        // it.
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ElectScaleItem data, int position) {
        holder.setText(R.id.tv_title, data.getTRUCK_NO());
        // Net weight is joined as given and followed by the ton unit. A null value from a getter
        // is joined as the text null.
        holder.setText(R.id.tv_info1, "货名：" + data.getCARGO_NAM() + "  净重：" + data.getNET_WGT() + "吨");
        holder.setText(R.id.tv_info2, "过磅时间：" + data.getPOUND_TIM());
    }
}
