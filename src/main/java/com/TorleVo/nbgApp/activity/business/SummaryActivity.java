/*
 * Queries the handovers between the dates of the inherited query screen, filtered by cargo code
 * and warehouse code, and shows each returned row as a SummaryItem through SummaryAdapter. The
 * warehouse is picked in PlanSelectActivity, and its result sets houseCod and the warehouse
 * button's label. The two search buttons then send the same parameters to a total endpoint or a
 * detail endpoint. toItem turns each returned row into a list item.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.activity.query.QueryListActivity;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.SummaryAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.SummaryItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;

import java.util.Map;

/**
 * 交接汇总: the cargo handed over to the warehouses in a date range, summed per warehouse and cargo
 * (汇总) or one handover a row (明细), by cargo and warehouse.
 */
public class SummaryActivity extends QueryListActivity<SummaryItem> {
    private Button mHouseBtn;
    /**
     * Sent as houseCod on every search. It stays empty, and is sent empty, until a warehouse comes
     * back from the picker.
     */
    private String houseCod = "";

    @Override
    public int onGetTitleId() {
        return R.string.summary;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        showButton(R.id.btn_cargo_nam);
        // Kept so that onActivityResult can show the picked warehouse name on this button.
        mHouseBtn = showButton(R.id.btn_house);
        ((Button) findViewById(R.id.btn_search)).setText(R.string.hand_over_total);
        showButton(R.id.btn_search1).setText(R.string.hand_over_detail);
    }

    @Override
    protected ViewHolderRecyclerAdapter<SummaryItem> newAdapter() {
        return new SummaryAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_house:
                SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(getApplicationContext());
                Intent intent = new Intent(this, PlanSelectActivity.class);
                intent.putExtra("title", "仓库");
                intent.putExtra("activity", "SummaryActivity");
                // The warehouses of the signed-in account; exField3 carries its account type.
                intent.putExtra("account", preferences.getString("account"));
                intent.putExtra("exField3", preferences.getString("accountType"));
                intent.putExtra("userId", preferences.getString("userId"));
                // Request code 2. onActivityResult tests the result code, not this request code,
                // so the picker must finish with result code 2.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_search:
                // Both searches append dates() and then the cargo and warehouse codes; only the
                // base url differs between total and detail.
                getData(ProjectUrl.handOverTotal + dates() + "&cargoCod=" + cargoCod + "&houseCod=" + houseCod);
                break;
            case R.id.btn_search1:
                getData(ProjectUrl.handOverTotal1 + dates() + "&cargoCod=" + cargoCod + "&houseCod=" + houseCod);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected SummaryItem toItem(Map<String, Object> row) {
        // Every row must carry all four keys with non-null values, because each value is turned
        // into a string directly.
        SummaryItem item = new SummaryItem();
        item.setHOUSE_NAM(row.get("HOUSE_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setPIECES_NUM(row.get("PIECES_NUM").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 2 with type "house" is used, and the saved code feeds the next
        // search.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("house")) {
                mHouseBtn.setText(planSelect.getSYS_NAM());
                houseCod = planSelect.getSYS_COD();
            }
        }
    }
}
