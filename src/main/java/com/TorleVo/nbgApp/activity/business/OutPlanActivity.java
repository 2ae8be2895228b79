/*
 * Lists tank shipping plans by filling the hooks of InlandShipListActivity: the screen title, the
 * outPlan endpoint, an OutPlanAdapter over the base's mList, and the mapping of one response row
 * into an OutPlanItem.
 */
package com.TorleVo.nbgApp.activity.business;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.OutPlanAdapter;
import com.TorleVo.nbgApp.bean.query.OutPlanItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 罐内出货: the tank shipping plans of a ship picked in PlanSelectActivity.
 */
public class OutPlanActivity extends InlandShipListActivity<OutPlanItem> {

    @Override
    public int onGetTitleId() {
        return R.string.out_plan;
    }

    @Override
    protected String url() {
        return ProjectUrl.outPlan;
    }

    @Override
    protected ViewHolderRecyclerAdapter<OutPlanItem> newAdapter() {
        return new OutPlanAdapter(this, mList);
    }

    @Override
    protected OutPlanItem toItem(Map<String, Object> row) {
        OutPlanItem item = new OutPlanItem();
        item.setWORK_INFORM_NO(row.get("WORK_INFORM_NO").toString());
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setPIECES_NUM(row.get("PIECES_NUM").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
        return item;
    }
}
