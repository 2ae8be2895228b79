package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.InventoryQueryItem;

import java.util.List;

/**
 * Rows of InventoryQueryActivity.
 */
public class InventoryQueryAdapter extends ViewHolderRecyclerAdapter<InventoryQueryItem> {

    public InventoryQueryAdapter(Context context, List<InventoryQueryItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, InventoryQueryItem d, int position) {
        holder.setText(R.id.tv_title, d.getCARGO_NAM());
        holder.setText(R.id.tv_info1, "船名：" + d.getSHIP_NAM() + "  货主：" + d.getCLIENT_NAM());
        holder.setText(R.id.tv_info2, "库场：" + d.getYARD_NAM() + "  件数：" + d.getPIECES_NUM() + "  重量：" + d.getWEIGHT_WGT() + "吨");
    }
}
