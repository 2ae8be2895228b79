/*
 * Lists work done per ship for a date range: the ship, cargo and client buttons are shown, the
 * search button appends dates() and the inherited shipNam, cargoCod and clientCod to the query URL
 * for getData, and toItem maps a row into a ShipStatisticsItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ShipStatisticsAdapter;
import com.TorleVo.nbgApp.bean.query.ShipStatisticsItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 船舶统计: the work done per ship in a date range, by ship, cargo and client.
 */
public class ShipStatisticsActivity extends QueryListActivity<ShipStatisticsItem> {
    @Override
    public int onGetTitleId() {
        return R.string.ship_statistics;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        showButton(R.id.btn_ship_nam);
        showButton(R.id.btn_cargo_nam);
        showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<ShipStatisticsItem> newAdapter() {
        return new ShipStatisticsAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled here; all other clicks, the three filter buttons
        // included, go to the base onClick.
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800305" + dates()
                        + "&shipNam=" + shipNam
                        + "&cargoCod=" + cargoCod
                        + "&clientCod=" + clientCod);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected ShipStatisticsItem toItem(Map<String, Object> row) {
        // All five keys must be present and non-null, or toString throws NullPointerException.
        ShipStatisticsItem item = new ShipStatisticsItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setWORK_WGT(row.get("WORK_WGT").toString());
        return item;
    }
}
