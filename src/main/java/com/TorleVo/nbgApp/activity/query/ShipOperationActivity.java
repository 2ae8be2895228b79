/*
 * Lists one ship's work records: the date row is hidden and the ship-name button shown, the search
 * button sends a query URL carrying the inherited shipNo to getData, and toItem turns a row map
 * into a ShipOperationItem for the adapter built over mList.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ShipOperationAdapter;
import com.TorleVo.nbgApp.bean.query.ShipOperationItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 船舶作业: the work of one ship per shift.
 */
public class ShipOperationActivity extends QueryListActivity<ShipOperationItem> {
    @Override
    public int onGetTitleId() {
        return R.string.ship_operation;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        findViewById(R.id.ll_select_date).setVisibility(View.GONE);
        showButton(R.id.btn_ship_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<ShipOperationItem> newAdapter() {
        return new ShipOperationAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled here; every other click is passed on to the base
        // onClick.
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800306"
                        + "&shipNo=" + shipNo);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected ShipOperationItem toItem(Map<String, Object> row) {
        // Each of the six keys must be present with a non-null value, since toString on a missing
        // one throws NullPointerException.
        ShipOperationItem item = new ShipOperationItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLASS_NAM(row.get("CLASS_NAM").toString());
        item.setWORK_WGT(row.get("WORK_WGT").toString());
        item.setWORK_DTE(row.get("WORK_DTE").toString());
        return item;
    }
}
