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
    protected void onResume() {
        super.onResume();
        if (!shipNam.equals("")) {
            getData(url() + shipNam + "&voyageNo=" + voyageNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base keeps the picked ship's name; its button shows the voyage too. onResume, which
        // follows, loads the picked ship's plans.
        if (resultCode == 2 && data.getSerializableExtra("type").equals("ship")) {
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            mShipNamBtn.setText(planSelect.getSHIP_NAM() + "/" + planSelect.getVOYAGE_NO());
            voyageNo = planSelect.getVOYAGE_NO();
        }
    }
}
