/*
 * Shows one ship dispatch record and its status times, received as intent extras from
 * ShipRealTimeActivity. onInitView binds the text views and sets the back label to the list
 * screen's title. onInitData reads the "ShipRealTimeItem" extra and the optional
 * "shipRealTimeList" extra, copies the item's fields into the views, then scans the status list.
 * For each status code it recognizes, it puts that record's BEGIN_DTE in the matching view.
 */
package com.TorleVo.nbgApp.activity.kpi;

import android.os.Bundle;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.kpi.ShipRealTimeItem;

import java.util.ArrayList;
import java.util.List;

public class ShipRealTimeInfoActivity extends BaseTitleActivity {
    /**
     * Set only from the "ShipRealTimeItem" extra in onInitData and read right after.
     */
    private ShipRealTimeItem shipRealTimeItem;
    /**
     * The empty default is replaced by the extra when a bundle exists. Bundle.getSerializable
     * returns null when the key is absent, and the sender leaves it out when it found no status
     * rows, hence the null check below.
     */
    private List<ShipRealTimeItem> shipRealTimeList = new ArrayList<>();
    private TextView mBackTv;
    private TextView mInOutTimeTv;
    private TextView mInPortTv;
    private TextView mShipAgencyTv;
    private TextView mCargoNameTv;
    private TextView mBerthTv;
    private TextView mLeaveBerthTv;
    private TextView mRealBerthTv;
    private TextView mStartTimeTv;
    private TextView mEndTimeTv;
    private TextView mInTonTv;
    private TextView mOutTonTv;
    private TextView mShipNamTv;
    private TextView mRealLeaveBerthTv;
    private TextView mPassTimeTv;
    private TextView mCheckTimeTv;
    private TextView mShangTimeTv;
    private TextView mJieguanTimeTv;
    private TextView mWeiyouTimeTv;
    private TextView mWeiyouEndTimeTv;
    private TextView mWeiyouBeizhuTv;
    private TextView mChicunBeizhuTv;
    @Override
    public int onGetLayoutId() {
        return R.layout.activity_ship_real_time_info;
    }

    @Override
    public int onGetTitleId() {
        return R.string.noTitle;
    }

    @Override
    public void onInitView() {
        mInOutTimeTv=(TextView)findViewById(R.id.tv_in_out_time);
        mInPortTv=(TextView) findViewById(R.id.tv_in_port);
        mShipAgencyTv=(TextView) findViewById(R.id.tv_ship_agency);
        mCargoNameTv=(TextView) findViewById(R.id.tv_cargo_name);
        mBerthTv=(TextView) findViewById(R.id.tv_berth);
        mLeaveBerthTv=(TextView) findViewById(R.id.tv_leave_berth);
        mRealBerthTv=(TextView) findViewById(R.id.tv_real_berth);
        mStartTimeTv=(TextView) findViewById(R.id.tv_start_time);
        mEndTimeTv=(TextView) findViewById(R.id.tv_end_time);
        mInTonTv=(TextView) findViewById(R.id.tv_in_ton);
        mOutTonTv=(TextView) findViewById(R.id.tv_out_ton);
        mBackTv=(TextView) findViewById(R.id.tv_back);
        // The back label shows the list screen's title instead of a fixed word.
        mBackTv.setText(R.string.ship_real_time);
        mShipNamTv=(TextView) findViewById(R.id.tv_ship_nam);
        mRealLeaveBerthTv=(TextView) findViewById(R.id.tv_real_leave_berth);
        mPassTimeTv=(TextView) findViewById(R.id.tv_pass_time);
        mCheckTimeTv=(TextView) findViewById(R.id.tv_check_time);
        mShangTimeTv=(TextView) findViewById(R.id.tv_shang_time);
        mJieguanTimeTv=(TextView) findViewById(R.id.tv_jieguan_time);
        mWeiyouTimeTv=(TextView) findViewById(R.id.tv_weiyou_time);
        mWeiyouEndTimeTv=(TextView) findViewById(R.id.tv_weiyou_end_time);
        mWeiyouBeizhuTv=(TextView) findViewById(R.id.tv_weiyou_beizhu);
        mChicunBeizhuTv=(TextView) findViewById(R.id.tv_chicun_beizhu);
    }

    @Override
    public void onInitData() {
        Bundle bundle = this.getIntent().getExtras();
        // The extras are read only when the intent carries a bundle.
        if(bundle!=null){
            shipRealTimeItem = (ShipRealTimeItem) bundle.getSerializable("ShipRealTimeItem");
            shipRealTimeList = (List<ShipRealTimeItem>) bundle.getSerializable("shipRealTimeList");
        }
        // Each view takes one item field as it is, with no formatting. The list screen delivers
        // these fields as strings made by toString.
        mInOutTimeTv.setText(shipRealTimeItem.getI_E_NAM());
        mInPortTv.setText(shipRealTimeItem.getFROM_PORT_NAM());
        mShipAgencyTv.setText(shipRealTimeItem.getSAGENT_NAM());
        mCargoNameTv.setText(shipRealTimeItem.getOTHER_CARGO_NAM());
        mInTonTv.setText(shipRealTimeItem.getIN_SHIP_CAP());
        mOutTonTv.setText(shipRealTimeItem.getOUT_SHIP_CAP());
        mBerthTv.setText(shipRealTimeItem.getBERTH_BEGIN_TIM());
        mLeaveBerthTv.setText(shipRealTimeItem.getBERTH_END_TIM());
        mRealBerthTv.setText(shipRealTimeItem.getDEPEND_ACTUALTIME());
        mStartTimeTv.setText(shipRealTimeItem.getWORK_BEGIN_TIM());
        mEndTimeTv.setText(shipRealTimeItem.getWORK_END_TIM());
        mShipNamTv.setText(shipRealTimeItem.getSHIP_NAM());
        mRealLeaveBerthTv.setText(shipRealTimeItem.getLEAVE_ACTUALTIME());
        // A null or empty list leaves the four status time views with their layout text.
        if(shipRealTimeList!=null && shipRealTimeList.size()>0){
            for(int i=0;i<shipRealTimeList.size();i++){
                // Codes other than the four listed are ignored. If a code appears more than once,
                // the later record's BEGIN_DTE overwrites the earlier one, so the last match in
                // list order is shown.
                switch (shipRealTimeList.get(i).getSTAT_COD()){
                    case "76"://通关
                        mCheckTimeTv.setText(shipRealTimeList.get(i).getBEGIN_DTE());
                        break;
                    case "77"://上船
                        mShangTimeTv.setText(shipRealTimeList.get(i).getBEGIN_DTE());
                        break;
                    case "80"://解关
                        mJieguanTimeTv.setText(shipRealTimeList.get(i).getBEGIN_DTE());
                        break;
                    case "83"://经过
                        mPassTimeTv.setText(shipRealTimeList.get(i).getBEGIN_DTE());
                        break;
                }

            }
        }
    }
}
