/*
 * Lists planned and finished coal through the base query list and adds the cargo and client filter
 * buttons. A search sends the date range and the picked cargo and client codes, which stay empty
 * until a pick is made. Each returned row becomes a CoalAchieveItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.CoalAchieveAdapter;
import com.TorleVo.nbgApp.bean.query.CoalAchieveItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 煤炭完成量: planned and finished coal in a date range, by cargo and client.
 */
public class CoalAchieveActivity extends QueryListActivity<CoalAchieveItem> {
    @Override
    public int onGetTitleId() {
        return R.string.coal_achieve;
    }

    @Override
    public void onInitView() {
        // The base set-up of the date buttons, the search button and the list runs first;
        // showButton then makes the two filters visible and routes their clicks to onClick.
        super.onInitView();
        showButton(R.id.btn_cargo_nam);
        showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<CoalAchieveItem> newAdapter() {
        return new CoalAchieveAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800302" + dates()
                        + "&cargoCod=" + cargoCod
                        + "&clientCod=" + clientCod);
                break;
            // The cargo and client buttons fall through to the base, which opens the matching
            // picker.
            default:
                super.onClick(v);
        }
    }

    @Override
    protected CoalAchieveItem toItem(Map<String, Object> row) {
        CoalAchieveItem item = new CoalAchieveItem();
        // Every one of these columns must be in each row, since toString is called on it.
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setPLAN_WGT(row.get("PLAN_WGT").toString());
        item.setFINISH_WGT(row.get("FINISH_WGT").toString());
        item.setWORK_DTE(row.get("WORK_DTE").toString());
        return item;
    }
}
