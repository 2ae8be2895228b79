package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ShipStatisticsAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.ShipStatisticsItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 船舶统计: the work done per ship in a date range, by ship, cargo and client.
 */
public class ShipStatisticsActivity extends QueryListActivity<ShipStatisticsItem> {
    private Button mShipNamBtn, mCargoNamBtn, mClientNamBtn;
    private String shipNam = "", cargoCod = "", clientCod = "";

    @Override
    public int onGetTitleId() {
        return R.string.ship_statistics;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mShipNamBtn = showButton(R.id.btn_ship_nam);
        mCargoNamBtn = showButton(R.id.btn_cargo_nam);
        mClientNamBtn = showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<ShipStatisticsItem> newAdapter() {
        return new ShipStatisticsAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ship_nam:
                selectPlan("选船");
                break;
            case R.id.btn_cargo_nam:
                selectPlan("货名");
                break;
            case R.id.btn_client_nam:
                selectPlan("货主");
                break;
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800305" + dates()
                        + "&shipNam=" + shipNam
                        + "&cargoCod=" + cargoCod
                        + "&clientCod=" + clientCod);
                break;
        }
    }

    @Override
    protected ShipStatisticsItem toItem(Map<String, Object> row) {
        ShipStatisticsItem item = new ShipStatisticsItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setWORK_WGT(row.get("WORK_WGT").toString());
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("ship")) {
                mShipNamBtn.setText(planSelect.getSHIP_NAM());
                shipNam = planSelect.getSHIP_NAM();
            } else if (type.equals("cargo")) {
                mCargoNamBtn.setText(planSelect.getCARGO_NAM());
                cargoCod = planSelect.getCARGO_COD();
            } else if (type.equals("client")) {
                mClientNamBtn.setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }
        }
    }
}
