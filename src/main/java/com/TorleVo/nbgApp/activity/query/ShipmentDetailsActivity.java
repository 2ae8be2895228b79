/*
 * Lists the bills loaded for a ship without a date range: the date row is hidden, the ship and
 * client buttons shown, and the search URL carries only the inherited shipNam and clientCod;
 * toItem maps a row into a ShipmentDetailsItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ShipmentDetailsAdapter;
import com.TorleVo.nbgApp.bean.query.ShipmentDetailsItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 装船明细: the bills loaded onto a ship, by ship and client.
 */
public class ShipmentDetailsActivity extends QueryListActivity<ShipmentDetailsItem> {
    @Override
    public int onGetTitleId() {
        return R.string.shipment_details;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Hiding the date row matches the search URL below, which leaves out dates().
        findViewById(R.id.ll_select_date).setVisibility(View.GONE);
        showButton(R.id.btn_ship_nam);
        showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<ShipmentDetailsItem> newAdapter() {
        return new ShipmentDetailsAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // Clicks other than search, the ship and client buttons among them, are passed on to the
        // base onClick.
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800309"
                        + "&shipNam=" + shipNam
                        + "&clientCod=" + clientCod);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected ShipmentDetailsItem toItem(Map<String, Object> row) {
        // Each of the six keys must be present and non-null, since toString on a missing one
        // throws NullPointerException.
        ShipmentDetailsItem item = new ShipmentDetailsItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setBILL_NO(row.get("BILL_NO").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setPIECES_NUM(row.get("PIECES_NUM").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
        return item;
    }
}
