/*
 * Lists client fees for a date range using only the base screen's date controls: the search button
 * appends dates() to the query URL for getData, and toItem maps a row into a ShippersFeesItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ShippersFeesAdapter;
import com.TorleVo.nbgApp.bean.query.ShippersFeesItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 货主费用: the clients' fees in a date range.
 */
public class ShippersFeesActivity extends QueryListActivity<ShippersFeesItem> {
    @Override
    public int onGetTitleId() {
        return R.string.shippers_fees;
    }

    @Override
    protected ViewHolderRecyclerAdapter<ShippersFeesItem> newAdapter() {
        return new ShippersFeesAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // With no default branch, clicks on views other than search do nothing here and never
        // reach the base onClick.
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800311" + dates());
                break;
        }
    }

    @Override
    protected ShippersFeesItem toItem(Map<String, Object> row) {
        // All five keys must be present and non-null, or toString throws NullPointerException.
        ShippersFeesItem item = new ShippersFeesItem();
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setFEE_NAM(row.get("FEE_NAM").toString());
        item.setFEE_AMT(row.get("FEE_AMT").toString());
        item.setFEE_DTE(row.get("FEE_DTE").toString());
        return item;
    }
}
