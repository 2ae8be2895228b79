/*
 * Lists settled fees for a date range, filtered by a paying unit chosen through the shared picker.
 * It shows its own charge-unit button and opens the picker itself. The chosen code is kept in its
 * own clientCod field and sent with the dates on search.
 */
package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.FeeSettlementAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.FeeSettlementItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 费用结算: the fees settled in a date range, by the paying unit.
 */
public class FeeSettlementActivity extends QueryListActivity<FeeSettlementItem> {
    private Button mChargeUnitBtn;
    /**
     * This field hides the base class's clientCod. Only the charge-unit result below sets it, and
     * the search sends this one, which stays empty until a pick.
     */
    private String clientCod = "";

    @Override
    public int onGetTitleId() {
        return R.string.fee_settlement;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The returned button is kept so the picked unit's name can be written on it.
        mChargeUnitBtn = showButton(R.id.btn_charge_unit);
    }

    @Override
    protected ViewHolderRecyclerAdapter<FeeSettlementItem> newAdapter() {
        return new FeeSettlementAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_charge_unit:
                // The picker opens with this title, and its pick comes back through
                // onActivityResult.
                selectPlan("结算单位");
                break;
            case R.id.btn_search:
                getData(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800310" + dates()
                        + "&clientCod=" + clientCod);
                break;
        }
    }

    @Override
    protected FeeSettlementItem toItem(Map<String, Object> row) {
        FeeSettlementItem item = new FeeSettlementItem();
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setFEE_NAM(row.get("FEE_NAM").toString());
        item.setFEE_AMT(row.get("FEE_AMT").toString());
        item.setSETTLE_DTE(row.get("SETTLE_DTE").toString());
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is shared with the base, which runs first. The base does not handle type
        // "charge_unit", so only this branch acts on it.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("charge_unit")) {
                mChargeUnitBtn.setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }
        }
    }
}
