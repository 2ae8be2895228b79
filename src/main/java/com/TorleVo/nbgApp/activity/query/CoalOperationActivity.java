/*
 * Lists coal handled per ship through the base query list, adding cargo and client filters. The
 * search sends the date range and both filter codes, and toItem maps each row to a
 * CoalOperationItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.CoalOperationAdapter;
import com.TorleVo.nbgApp.bean.query.CoalOperationItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 煤炭作业: the coal handled per ship in a date range, by cargo and client.
 */
public class CoalOperationActivity extends QueryListActivity<CoalOperationItem> {
    @Override
    public int onGetTitleId() {
        return R.string.coal_operation;
    }

    @Override
    public void onInitView() {
        // The base set-up runs first; the two filter buttons are then made visible with their
        // clicks going to onClick.
        super.onInitView();
        showButton(R.id.btn_cargo_nam);
        showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<CoalOperationItem> newAdapter() {
        return new CoalOperationAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // A filter not yet picked goes as an empty value, so with no picks the URL ends
                // with "&cargoCod=&clientCod=".
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800301" + dates()
                        + "&cargoCod=" + cargoCod
                        + "&clientCod=" + clientCod);
                break;
            // The filter buttons are handed to the base, which opens the cargo or client picker.
            default:
                super.onClick(v);
        }
    }

    @Override
    protected CoalOperationItem toItem(Map<String, Object> row) {
        CoalOperationItem item = new CoalOperationItem();
        // Each listed column must be in every row, since toString is called on it.
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setWORK_WGT(row.get("WORK_WGT").toString());
        item.setWORK_DTE(row.get("WORK_DTE").toString());
        return item;
    }
}
