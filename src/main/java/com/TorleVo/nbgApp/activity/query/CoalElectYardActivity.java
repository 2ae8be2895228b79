/*
 * Shows the coal stock on each yard with no filters. The date and search rows are hidden, and the
 * single query runs as soon as the data is set up. Rows become CoalElectYardItem objects through
 * toItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.CoalElectYardAdapter;
import com.TorleVo.nbgApp.bean.query.CoalElectYardItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 煤炭电子堆场: the coal on each yard, loaded when the screen opens.
 */
public class CoalElectYardActivity extends QueryListActivity<CoalElectYardItem> {
    @Override
    public int onGetTitleId() {
        return R.string.coal_elect_yard;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // With both rows hidden no search click can happen, which is why this class needs no
        // onClick of its own.
        findViewById(R.id.ll_select_date).setVisibility(View.GONE);
        findViewById(R.id.ll_search).setVisibility(View.GONE);
    }

    @Override
    public void onInitData() {
        // super.onInitData must come first, because it loads the token that getData sends as its
        // header.
        super.onInitData();
        getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800320");
    }

    @Override
    protected ViewHolderRecyclerAdapter<CoalElectYardItem> newAdapter() {
        return new CoalElectYardAdapter(this, mList);
    }

    @Override
    protected CoalElectYardItem toItem(Map<String, Object> row) {
        CoalElectYardItem item = new CoalElectYardItem();
        // These four columns must be present in every row, since toString is called on each.
        item.setYARD_NAM(row.get("YARD_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setSTOCK_WGT(row.get("STOCK_WGT").toString());
        return item;
    }
}
