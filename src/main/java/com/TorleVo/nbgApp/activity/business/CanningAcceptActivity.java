/*
 * Loads the tank entry log for the date range on the base list's begin and end buttons, once when
 * the screen opens and again on each search tap, and turns each returned row into a
 * CanningAcceptItem for the base's list.
 */
package com.TorleVo.nbgApp.activity.business;

import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.query.QueryListActivity;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.CanningAcceptAdapter;
import com.TorleVo.nbgApp.bean.query.CanningAcceptItem;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import java.util.Map;

/**
 * 罐子入罐日志: the steel that entered the inland-port tanks between two dates, today's on opening.
 */
public class CanningAcceptActivity extends QueryListActivity<CanningAcceptItem> {

    @Override
    public int onGetTitleId() {
        return R.string.canning_accept;
    }

    @Override
    public void onInitData() {
        // The base's own data setup runs first, so the first request is made only after it.
        super.onInitData();
        getData();
    }

    @Override
    protected ViewHolderRecyclerAdapter<CanningAcceptItem> newAdapter() {
        return new CanningAcceptAdapter(this, mList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            getData();
        }
    }

    private void getData() {
        // The begin date's text is appended straight after ProjectUrl.canningAccept, so that
        // constant must end with the begin parameter's name and '='.
        getData(ProjectUrl.canningAccept + mBeginTimeBtn.getText().toString() + "&endTim=" + mEndTimeBtn.getText().toString());
    }

    @Override
    protected CanningAcceptItem toItem(Map<String, Object> row) {
        CanningAcceptItem item = new CanningAcceptItem();
        item.setSHIP_NAM(row.get("SHIP_NAM").toString());
        item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
        item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
        item.setCARGO_NAM(row.get("CARGO_NAM").toString());
        item.setTANK_NO(row.get("TANK_NO").toString());
        item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
        item.setIN_TANK_TIM(row.get("IN_TANK_TIM").toString());
        return item;
    }
}
