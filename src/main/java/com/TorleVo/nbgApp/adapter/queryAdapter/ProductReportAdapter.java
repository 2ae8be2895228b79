/*
 * Binds production report items to the common query row: ship name as the title, berth and cargo
 * below it, then work done and remaining weight.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.ProductReportItem;

import java.util.List;

/**
 * Rows of ProductReportActivity.
 */
public class ProductReportAdapter extends ViewHolderRecyclerAdapter<ProductReportItem> {

    public ProductReportAdapter(Context context, List<ProductReportItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ProductReportItem data, int position) {
        holder.setText(R.id.tv_title, data.getSHIP_NAM());
        holder.setText(R.id.tv_info1, "泊位：" + data.getBERTH_NAM() + "  货名：" + data.getCARGO_NAM());
        // Work done and remaining weight share the second info line, both followed by the ton
        // unit.
        holder.setText(R.id.tv_info2, "作业量：" + data.getWORK_WGT() + "吨  余量：" + data.getREMAIN_WGT() + "吨");
    }
}
