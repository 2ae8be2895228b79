/*
 * Binds fee settlement items to the common query row: client name as the title, fee item and
 * amount in yuan below it, and settlement date on the last line.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.FeeSettlementItem;

import java.util.List;

/**
 * Rows of FeeSettlementActivity.
 */
public class FeeSettlementAdapter extends ViewHolderRecyclerAdapter<FeeSettlementItem> {

    public FeeSettlementAdapter(Context context, List<FeeSettlementItem> datas) {
        super(context, datas, R.layout.listitem_query);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, FeeSettlementItem data, int position) {
        holder.setText(R.id.tv_title, data.getCLIENT_NAM());
        // The amount is concatenated as it stands, with no number formatting, so the row shows
        // whatever digits the item holds, followed by the yuan unit.
        holder.setText(R.id.tv_info1, "费目：" + data.getFEE_NAM() + "  金额：" + data.getFEE_AMT() + "元");
        holder.setText(R.id.tv_info2, "结算日期：" + data.getSETTLE_DTE());
    }
}
