package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.query.QueryListActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;

/**
 * Base of the inland-port lists of one ship picked in PlanSelectActivity. Nothing loads before a
 * ship is picked; the list then reloads on every return, also after a details screen changed a
 * plan.
 */
public abstract class InlandShipListActivity<T> extends QueryListActivity<T> {
    private Button mShipNamBtn;
    private String shipNam = "";
    private String voyageNo = "";

    /** The list's URL, ending in "shipNam=". */
    protected abstract String url();

    @Override
    public void onInitView() {
        super.onInitView();
        findViewById(R.id.ll_select_date).setVisibility(View.GONE);
        findViewById(R.id.ll_search).setVisibility(View.GONE);
        mShipNamBtn = showButton(R.id.btn_ship_nam);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ship_nam) {
            selectPlan("选船");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shipNam.equals("")) {
            getData(url() + shipNam + "&voyageNo=" + voyageNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onResume, which follows, loads the picked ship's plans.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("ship")) {
                mShipNamBtn.setText(planSelect.getSHIP_NAM() + "/" + planSelect.getVOYAGE_NO());
                shipNam = planSelect.getSHIP_NAM();
                voyageNo = planSelect.getVOYAGE_NO();
            }
        }
    }
}
