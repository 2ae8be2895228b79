/*
 * Binds yard stock items into three-line listitem_query cards: yard name, then cargo with client,
 * then stock weight with 吨 added; the cards take no taps.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.CoalElectYardItem;

import java.util.List;

/**
 * Rows of CoalElectYardActivity.
 */
public class CoalElectYardAdapter extends ViewHolderRecyclerAdapter<CoalElectYardItem> {

    public CoalElectYardAdapter(Context context, List<CoalElectYardItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, CoalElectYardItem data, int position) {
        holder.setText(R.id.tv_title, data.getYARD_NAM());
        // Cargo and client share one line, each after its own label, split by two spaces.
        holder.setText(R.id.tv_info1, "货名：" + data.getCARGO_NAM() + "  货主：" + data.getCLIENT_NAM());
        holder.setText(R.id.tv_info2, "库存：" + data.getSTOCK_WGT() + "吨");
    }
}
