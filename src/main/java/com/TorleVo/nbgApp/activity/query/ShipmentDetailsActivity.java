package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ShipmentDetailsAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.ShipmentDetailsItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 装船明细: the bills loaded onto a ship, by ship and client.
 */
public class ShipmentDetailsActivity extends QueryListActivity<ShipmentDetailsItem> {
    private Button mShipNamBtn, mClientNamBtn;
    private String shipNam = "", clientCod = "";

    @Override
    public int onGetTitleId() {
        return R.string.shipment_details;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        findViewById(R.id.ll_select_date).setVisibility(View.GONE);
        mShipNamBtn = showButton(R.id.btn_ship_nam);
        mClientNamBtn = showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<ShipmentDetailsItem> newAdapter() {
        return new ShipmentDetailsAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ship_nam:
                selectPlan("选船");
                break;
            case R.id.btn_client_nam:
                selectPlan("货主");
                break;
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800309"
                        + "&shipNam=" + shipNam
                        + "&clientCod=" + clientCod);
                break;
        }
    }

    @Override
    protected ShipmentDetailsItem toItem(Map<String, Object> row) {
        ShipmentDetailsItem item = new ShipmentDetailsItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setBILL_NO(row.get("BILL_NO").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setPIECES_NUM(row.get("PIECES_NUM").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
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
            } else if (type.equals("client")) {
                mClientNamBtn.setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }
        }
    }
}
