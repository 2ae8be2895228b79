/*
 * Lists stock by ship, cargo and client with no date range. The date row is hidden, and the search
 * sends only the three picked values, each empty until picked.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.InventoryQueryAdapter;
import com.TorleVo.nbgApp.bean.query.InventoryQueryItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 库存查询: the cargo in stock, by ship, cargo and client.
 */
public class InventoryQueryActivity extends QueryListActivity<InventoryQueryItem> {
    @Override
    public int onGetTitleId() {
        return R.string.inventory_query;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The row is hidden because this query sends no dates.
        findViewById(R.id.ll_select_date).setVisibility(View.GONE);
        showButton(R.id.btn_ship_nam);
        showButton(R.id.btn_cargo_nam);
        showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<InventoryQueryItem> newAdapter() {
        return new InventoryQueryAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800307"
                        + "&shipNo=" + shipNo
                        + "&cargoCod=" + cargoCod
                        + "&clientCod=" + clientCod);
                break;
            // The three filter buttons go on to the base, which opens their pickers.
            default:
                super.onClick(v);
        }
    }

    @Override
    protected InventoryQueryItem toItem(Map<String, Object> row) {
        InventoryQueryItem item = new InventoryQueryItem();
        // Each of these columns must be in every row, since toString is called on it.
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setYARD_NAM(row.get("YARD_NAM").toString());
        item.setPIECES_NUM(row.get("PIECES_NUM").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
        return item;
    }
}
