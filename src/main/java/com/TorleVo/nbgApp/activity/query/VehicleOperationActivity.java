/*
 * Lists truck work for a date range, filtered by an optional cargo kind. The cargo-kind button
 * asks for a choice through selectPlan, onActivityResult puts the chosen kind's name on the button
 * and its code in cbosKindCod, and the search button sends dates() and that code to getData;
 * toItem maps each row into a VehicleOperationItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.VehicleOperationAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.VehicleOperationItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 车辆作业: the trucks worked in a date range, by kind of cargo.
 */
public class VehicleOperationActivity extends QueryListActivity<VehicleOperationItem> {
    private Button mCargoKindBtn;
    /**
     * Empty until a kind is chosen, so an early search sends "&cbosKindCod=" with no value.
     */
    private String cbosKindCod = "";

    @Override
    public int onGetTitleId() {
        return R.string.vehicle_operation;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mCargoKindBtn = showButton(R.id.btn_cargo_kind);
    }

    @Override
    protected ViewHolderRecyclerAdapter<VehicleOperationItem> newAdapter() {
        return new VehicleOperationAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // Only these two ids are handled; other clicks are not passed to the base onClick.
        switch (v.getId()) {
            case R.id.btn_cargo_kind:
                selectPlan("货种");
                break;
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800308" + dates()
                        + "&cbosKindCod=" + cbosKindCod);
                break;
        }
    }

    @Override
    protected VehicleOperationItem toItem(Map<String, Object> row) {
        // All five keys must be present and non-null, or toString throws NullPointerException.
        VehicleOperationItem item = new VehicleOperationItem();
        item.setTRUCK_NO(row.get("TRUCK_NO").toString());
        item.setCBOS_KIND_NAM(row.get("CBOS_KIND_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
        item.setWORK_TIM(row.get("WORK_TIM").toString());
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is read, and data must then carry a "type" extra; any type other than
        // "goods", such as the "workArea" that ShipPlanActivity takes, leaves the filter
        // unchanged.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("goods")) {
                mCargoKindBtn.setText(planSelect.getCBOS_KIND_NAM());
                cbosKindCod = planSelect.getCBOS_KIND_COD();
            }
        }
    }
}
