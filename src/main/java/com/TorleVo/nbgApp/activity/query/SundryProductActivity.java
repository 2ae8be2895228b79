/*
 * Lists general cargo handled in a date range with two searches: the relabelled base search button
 * queries ProjectUrl.loadingShip and an extra button queries ProjectUrl.transport, each with
 * dates() appended, and toItem maps each returned row into a SundryProductItem shown in the same
 * list.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.SundryProductAdapter;
import com.TorleVo.nbgApp.bean.query.SundryProductItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 杂货生产: the general cargo loaded onto ships (装船) or transshipped (中转) in a date range.
 */
public class SundryProductActivity extends QueryListActivity<SundryProductItem> {
    @Override
    public int onGetTitleId() {
        return R.string.sundry_product;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        ((Button) findViewById(R.id.btn_search)).setText(R.string.loading_ship);
        showButton(R.id.btn_search1).setText(R.string.transit_ship);
    }

    @Override
    protected ViewHolderRecyclerAdapter<SundryProductItem> newAdapter() {
        return new SundryProductAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        // No default branch: clicks on other views do not reach the base onClick.
        switch (v.getId()) {
            case R.id.btn_search:
                getData(ProjectUrl.loadingShip + dates());
                break;
            case R.id.btn_search1:
                getData(ProjectUrl.transport + dates());
                break;
        }
    }

    @Override
    protected SundryProductItem toItem(Map<String, Object> row) {
        // All six keys must be present and non-null, or toString throws NullPointerException.
        SundryProductItem item = new SundryProductItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setPIECES_NUM(row.get("PIECES_NUM").toString());
        item.setWORK_WGT(row.get("WORK_WGT").toString());
        item.setWORK_DTE(row.get("WORK_DTE").toString());
        return item;
    }
}
