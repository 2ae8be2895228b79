package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.DailyInventoryAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.DailyInventoryItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 每日库存: the stock of liquid cargo per day in a date range, by cargo and client.
 */
public class DailyInventoryActivity extends QueryListActivity<DailyInventoryItem> {
    private Button mCargoNamBtn, mClientNamBtn;
    private String cargoCod = "", clientCod = "";

    @Override
    public int onGetTitleId() {
        return R.string.daily_inventory;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mCargoNamBtn = showButton(R.id.btn_cargo_nam);
        mClientNamBtn = showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<DailyInventoryItem> newAdapter() {
        return new DailyInventoryAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cargo_nam:
                selectPlan("货名");
                break;
            case R.id.btn_client_nam:
                selectPlan("货主");
                break;
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800314" + dates()
                        + "&cargoCod=" + cargoCod
                        + "&clientCod=" + clientCod);
                break;
        }
    }

    @Override
    protected DailyInventoryItem toItem(Map<String, Object> row) {
        DailyInventoryItem item = new DailyInventoryItem();
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setSTOCK_WGT(row.get("STOCK_WGT").toString());
        item.setSTOCK_DTE(row.get("STOCK_DTE").toString());
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("cargo")) {
                mCargoNamBtn.setText(planSelect.getCARGO_NAM());
                cargoCod = planSelect.getCARGO_COD();
            } else if (type.equals("client")) {
                mClientNamBtn.setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }
        }
    }
}
