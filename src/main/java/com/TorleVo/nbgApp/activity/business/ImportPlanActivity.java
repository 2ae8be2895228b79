/*
 * Lists the import plans of one ship through the inland-ship list base, mapping each row to an
 * ImportPlanItem. Tapping a row opens ImportPlanDetailsActivity with the tapped item. Because the
 * base reloads on every return, a plan reported or committed on the details screen is fetched
 * again once that screen closes.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ImportPlanAdapter;
import com.TorleVo.nbgApp.bean.query.ImportPlanItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 入罐调配计划: the import plans of a ship picked in PlanSelectActivity. Tapping a row opens
 * ImportPlanDetailsActivity for it.
 */
public class ImportPlanActivity extends InlandShipListActivity<ImportPlanItem> {

    @Override
    public int onGetTitleId() {
        return R.string.import_plan;
    }

    @Override
    protected String url() {
        return ProjectUrl.importPlan;
    }

    @Override
    protected ViewHolderRecyclerAdapter<ImportPlanItem> newAdapter() {
        ImportPlanAdapter adapter = new ImportPlanAdapter(this, mList);
        adapter.setOnCheckClickListener(new ImportPlanAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // Position indexes mList, the same list the adapter shows; the details screen
                // reads the item back under "ImportPlanItem".
                Intent intent = new Intent(ImportPlanActivity.this, ImportPlanDetailsActivity.class);
                intent.putExtra("ImportPlanItem", mList.get(position));
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected ImportPlanItem toItem(Map<String, Object> row) {
        ImportPlanItem item = new ImportPlanItem();
        item.setWORK_INFORM_NO(row.get("WORK_INFORM_NO").toString());
        item.setWORK_INFORM_SEQ_NO(row.get("WORK_INFORM_SEQ_NO").toString());
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setPIECES_NUM(row.get("PIECES_NUM").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
        item.setDEPT_COD(row.get("DEPT_COD").toString());
        item.setDEPT_NAM(row.get("DEPT_NAM").toString());
        item.setBONDED_ID(row.get("BONDED_ID").toString());
        item.setCONFIRM_ID(row.get("CONFIRM_ID").toString());
        return item;
    }
}
