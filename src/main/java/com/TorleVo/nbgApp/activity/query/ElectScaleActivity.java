/*
 * Lists the weighing records for a date range through the base query list. This class supplies the
 * adapter, the search URL and the mapping of each row to an ElectScaleItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ElectScaleAdapter;
import com.TorleVo.nbgApp.bean.query.ElectScaleItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 电子磅: the trucks weighed in a date range.
 */
public class ElectScaleActivity extends QueryListActivity<ElectScaleItem> {
    @Override
    public int onGetTitleId() {
        return R.string.elect_scale;
    }

    @Override
    protected ViewHolderRecyclerAdapter<ElectScaleItem> newAdapter() {
        return new ElectScaleAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled; this screen shows no filter button.
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800303" + dates());
                break;
        }
    }

    @Override
    protected ElectScaleItem toItem(Map<String, Object> row) {
        ElectScaleItem item = new ElectScaleItem();
        // Each of these columns must be present in every row, since toString is called on it.
        item.setTRUCK_NO(row.get("TRUCK_NO").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setNET_WGT(row.get("NET_WGT").toString());
        item.setPOUND_TIM(row.get("POUND_TIM").toString());
        return item;
    }
}
