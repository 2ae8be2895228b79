/*
 * Lists the work of ships at berth for a date range. Unlike the screens that use dates(), it calls
 * its own report URL and names the range startTime and endTime. So it builds the query straight
 * from the date buttons.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ProductReportAdapter;
import com.TorleVo.nbgApp.bean.query.ProductReportItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 生产动态: the work per ship at berth in a date range.
 */
public class ProductReportActivity extends QueryListActivity<ProductReportItem> {
    @Override
    public int onGetTitleId() {
        return R.string.product_report;
    }

    @Override
    protected ViewHolderRecyclerAdapter<ProductReportItem> newAdapter() {
        return new ProductReportAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled; no filter button is shown.
        switch (v.getId()) {
            case R.id.btn_search:
                // The range is appended straight after the constant as "startTime=…&endTime=…",
                // each value being the ten-character day on its button.
                getData(ProjectUrl.findProdReport + "startTime=" + mBeginTimeBtn.getText().toString()
                        + "&endTime=" + mEndTimeBtn.getText().toString());
                break;
        }
    }

    @Override
    protected ProductReportItem toItem(Map<String, Object> row) {
        // These columns must be present in every row, since toString is called on them.
        ProductReportItem item = new ProductReportItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setBERTH_NAM(row.get("BERTH_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setWORK_WGT(row.get("WORK_WGT").toString());
        item.setREMAIN_WGT(row.get("REMAIN_WGT").toString());
        return item;
    }
}
