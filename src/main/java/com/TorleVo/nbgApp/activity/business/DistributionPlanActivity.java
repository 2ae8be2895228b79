/*
 * Lists the distribution plans of one ship through the inland-ship list base, which supplies the
 * ship picker, the reload on return and the shared mList. This class only gives the URL prefix,
 * the adapter and the row mapping. Tapping a row hands the whole item to the details screen as an
 * intent extra.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.DistributionPlanAdapter;
import com.TorleVo.nbgApp.bean.query.DistriPlanItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 内陆港调配计划: the distribution plans of a ship picked in PlanSelectActivity. Tapping a row
 * opens DistributionDetailsActivity for it.
 */
public class DistributionPlanActivity extends InlandShipListActivity<DistriPlanItem> {

    @Override
    public int onGetTitleId() {
        return R.string.distribution_plan;
    }

    @Override
    protected String url() {
        // The base appends the ship's name, then "&voyageNo=" and the voyage, to this prefix.
        return ProjectUrl.distribution;
    }

    @Override
    protected ViewHolderRecyclerAdapter<DistriPlanItem> newAdapter() {
        DistributionPlanAdapter adapter = new DistributionPlanAdapter(this, mList);
        adapter.setOnCheckClickListener(new DistributionPlanAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // The adapter was given mList itself, so position indexes the row that was tapped.
                // The item travels under the key "DistriPlanItem", which is the key the details
                // screen must read it back by.
                Intent intent = new Intent(DistributionPlanActivity.this, DistributionDetailsActivity.class);
                intent.putExtra("DistriPlanItem", mList.get(position));
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected DistriPlanItem toItem(Map<String, Object> row) {
        DistriPlanItem item = new DistriPlanItem();
        item.setWORK_INFORM_NO(row.get("WORK_INFORM_NO").toString());
        item.setWORK_INFORM_SEQ_NO(row.get("WORK_INFORM_SEQ_NO").toString());
        item.setWORK_INFORM_STATUS_COD(row.get("WORK_INFORM_STATUS_COD").toString());
        item.setPRE_RELEASE_ID(row.get("PRE_RELEASE_ID").toString());
        item.setPRE_RELEASE_NAM(row.get("PRE_RELEASE_NAM").toString());
        item.setPRE_RELEASE_TIM(row.get("PRE_RELEASE_TIM").toString());
        item.setSEA_ALLOW_ID(row.get("SEA_ALLOW_ID").toString());
        item.setGETCARGO_NAM(row.get("GETCARGO_NAM").toString());
        item.setWGT_INSPECTION(row.get("WGT_INSPECTION").toString());
        item.setWGT_REMAINDER(row.get("WGT_REMAINDER").toString());
        item.setYARD_PLAN_TXT(row.get("YARD_PLAN_TXT").toString());
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setPASS_WGT(row.get("PASS_WGT").toString());
        return item;
    }
}
