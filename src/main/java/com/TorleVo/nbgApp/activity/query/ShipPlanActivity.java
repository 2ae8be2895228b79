/*
 * Lists planned ships for a date range and an optional work area. The work-area button asks for a
 * choice through selectPlan, onActivityResult puts the chosen area's name on the button and its
 * code in areaCod, and the search button builds a URL from dates() and areaCod for getData; toItem
 * maps each returned row into a ShipPlanItem.
 */
package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ShipPlanAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.ShipPlanItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 船舶计划: the ships planned to berth in a date range, by work area.
 */
public class ShipPlanActivity extends QueryListActivity<ShipPlanItem> {
    private Button mWorkAreaBtn;
    /**
     * Starts empty, so a search before any choice sends "&areaCod=" with no value.
     */
    private String areaCod = "";

    @Override
    public int onGetTitleId() {
        return R.string.ship_plan;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mWorkAreaBtn = showButton(R.id.btn_work_area);
    }

    @Override
    protected ViewHolderRecyclerAdapter<ShipPlanItem> newAdapter() {
        return new ShipPlanAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so clicks on other views are not passed to the base onClick
        // here.
        switch (v.getId()) {
            case R.id.btn_work_area:
                selectPlan("作业区域");
                break;
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800315" + dates()
                        + "&areaCod=" + areaCod);
                break;
        }
    }

    @Override
    protected ShipPlanItem toItem(Map<String, Object> row) {
        ShipPlanItem item = new ShipPlanItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setAREA_NAM(row.get("AREA_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setPLAN_TIM(row.get("PLAN_TIM").toString());
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is read; data must then be non-null with a "type" extra, and a type
        // other than "workArea" leaves the button and code unchanged.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("workArea")) {
                mWorkAreaBtn.setText(planSelect.getAREA_NAM());
                areaCod = planSelect.getAREA_COD();
            }
        }
    }
}
