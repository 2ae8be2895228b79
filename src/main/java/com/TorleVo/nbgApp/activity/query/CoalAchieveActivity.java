package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.CoalAchieveAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.CoalAchieveItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 煤炭完成量: planned and finished coal in a date range, by cargo and client.
 */
public class CoalAchieveActivity extends QueryListActivity<CoalAchieveItem> {
    private Button mCargoNamBtn, mClientNamBtn;
    private String cargoCod = "", clientCod = "";

    @Override
    public int onGetTitleId() {
        return R.string.coal_achieve;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mCargoNamBtn = showButton(R.id.btn_cargo_nam);
        mClientNamBtn = showButton(R.id.btn_client_nam);
    }

    @Override
    protected ViewHolderRecyclerAdapter<CoalAchieveItem> newAdapter() {
        return new CoalAchieveAdapter(this, mList);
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
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800302" + dates()
                        + "&cargoCod=" + cargoCod
                        + "&clientCod=" + clientCod);
                break;
        }
    }

    @Override
    protected CoalAchieveItem toItem(Map<String, Object> row) {
        CoalAchieveItem item = new CoalAchieveItem();
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setPLAN_WGT(row.get("PLAN_WGT").toString());
        item.setFINISH_WGT(row.get("FINISH_WGT").toString());
        item.setWORK_DTE(row.get("WORK_DTE").toString());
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
