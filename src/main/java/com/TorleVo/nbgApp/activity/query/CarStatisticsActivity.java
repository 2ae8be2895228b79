/*
 * Lists truck statistics for the chosen date range. The base query list supplies the date buttons,
 * the request and the list, and this class adds the search URL and turns each returned row into a
 * CarStatisticsItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.CarStatisticsAdapter;
import com.TorleVo.nbgApp.bean.query.CarStatisticsItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 车辆统计: the truck trips and weight per cargo and day in a date range.
 */
public class CarStatisticsActivity extends QueryListActivity<CarStatisticsItem> {
    @Override
    public int onGetTitleId() {
        return R.string.car_statistics;
    }

    @Override
    protected ViewHolderRecyclerAdapter<CarStatisticsItem> newAdapter() {
        return new CarStatisticsAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled; this screen shows no filter button, so nothing is
        // handed on to the base onClick.
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800313" + dates());
                break;
        }
    }

    @Override
    protected CarStatisticsItem toItem(Map<String, Object> row) {
        CarStatisticsItem item = new CarStatisticsItem();
        // Each of these columns must be present in every row, since toString is called on it
        // directly.
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setTRUCK_NUM(row.get("TRUCK_NUM").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
        item.setSTAT_DTE(row.get("STAT_DTE").toString());
        return item;
    }
}
