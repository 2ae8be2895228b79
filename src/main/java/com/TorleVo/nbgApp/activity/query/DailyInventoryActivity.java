/*
 * Lists daily stock through the base query list, with cargo and client filters. The search sends
 * the date range and both picked codes, and each row becomes a DailyInventoryItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.DailyInventoryAdapter;
import com.TorleVo.nbgApp.bean.query.DailyInventoryItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 每日库存: the stock of liquid cargo per day in a date range, by cargo and client.
 */
public class DailyInventoryActivity extends QueryListActivity<DailyInventoryItem> {
    @Override
    public int onGetTitleId() {
        return R.string.daily_inventory;
    }

    @Override
    public void onInitView() {
        // The base set-up runs first, then the cargo and client buttons are shown and wired to
        // onClick.
        super.onInitView();
        showButton(R.id.btn_cargo_nam);
        showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<DailyInventoryItem> newAdapter() {
        return new DailyInventoryAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Both codes are sent even when empty, so an unpicked filter goes as "&cargoCod="
                // or "&clientCod=" with no value.
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800314" + dates()
                        + "&cargoCod=" + cargoCod
                        + "&clientCod=" + clientCod);
                break;
            // Cargo and client clicks go on to the base, which opens their pickers.
            default:
                super.onClick(v);
        }
    }

    @Override
    protected DailyInventoryItem toItem(Map<String, Object> row) {
        DailyInventoryItem item = new DailyInventoryItem();
        // These columns must be present in each row, since toString is called on them.
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setSTOCK_WGT(row.get("STOCK_WGT").toString());
        item.setSTOCK_DTE(row.get("STOCK_DTE").toString());
        return item;
    }
}
