/*
 * Fills a truck-movement details screen from the record passed in the launching intent, sending
 * each of its fourteen fields through show so that the text "null" appears as an empty view.
 */
package com.TorleVo.nbgApp.activity.query;

import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.query.VehicleTrendsItem;

/**
 * 车辆动态详情: shows the "VehicleTrendsItem" extra; an absent value ("null") shows blank.
 */
public class VehicleTrendsDetailsActivity extends BaseTitleActivity {

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_vehicle_trends_details;
    }

    @Override
    public int onGetTitleId() {
        return R.string.vehicle_trends_details;
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void onInitData() {
        // The intent must carry the item under this key; without it the cast gives null and the
        // first getter throws NullPointerException.
        VehicleTrendsItem item = (VehicleTrendsItem) getIntent().getSerializableExtra("VehicleTrendsItem");
        show(R.id.tv_truck_no, item.getTRUCK_NO());
        show(R.id.tv_truck_no_hard, item.getTRUCK_NO_HARD());
        show(R.id.tv_in_out_id, item.getIN_OUT_ID());
        show(R.id.tv_yard_cod, item.getYARD_COD());
        show(R.id.tv_cargo_cod, item.getCARGO_COD());
        show(R.id.tv_dept_cod, item.getDEPT_COD());
        show(R.id.tv_getowner_cod, item.getGETOWNER_COD());
        show(R.id.tv_client_cod, item.getCLIENT_COD());
        show(R.id.tv_inport_bill_nbr, item.getINPORT_BILL_NBR());
        show(R.id.tv_inport_tim, item.getINPORT_TIM());
        show(R.id.tv_in_tim, item.getIN_TIM());
        show(R.id.tv_confirm_tim, item.getCONFIRM_TIM());
        show(R.id.tv_out_tim, item.getOUT_TIM());
        show(R.id.tv_cancel_id, item.getCANCEL_ID());
    }

    /**
     * Maps the literal text "null" to "" and passes other text through, so "A1" stays "A1"; value
     * itself must not be null, since equals is called on it.
     */
    private void show(int viewId, String value) {
        ((TextView) findViewById(viewId)).setText(value.equals("null") ? "" : value);
    }
}
