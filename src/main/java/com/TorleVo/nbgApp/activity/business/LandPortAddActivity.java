/*
 * Collects one registration (ship with voyage, trade type, cargo, client, storage unit, pieces and
 * weight) and posts it to the server. Each pick button opens LiqueDropDownActivity with a list
 * title. onActivityResult copies the returned PlanSelect's code and name into landPortItem and
 * onto that button. save checks that every pick and both numbers are present. It then chooses
 * saveLandPort or updateLandPort by whether landPortItem has a LAND_PORT_NO, which it has only
 * when an existing item came in through the "LandPortItem" extra in onInitData. The screen closes
 * only when the server answers code "99".
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.LiqueDropDownActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.LandPortItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

/**
 * The form of one steel registration in a tank: a new one (saveLandPort), or the "LandPortItem"
 * extra changed (updateLandPort). Ship, trade, cargo, client and storage unit are picked in
 * LiqueDropDownActivity.
 */
public class LandPortAddActivity extends BaseTitleActivity {

    private Button mShipBtn, mTradeBtn, mCargoBtn, mClientBtn, mDeptBtn, mSaveBtn;
    private EditText mPiecesEt, mWeightEt;
    /**
     * Holds the picked codes and names; null LAND_PORT_NO means a new registration.
     */
    private LandPortItem landPortItem = new LandPortItem();
    /**
     * Login token read from shared preferences in onInitData and sent as the hdTokenId header of
     * the save request.
     */
    private String tempToken;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_land_port_add;
    }

    @Override
    public int onGetTitleId() {
        return R.string.land_port_add;
    }

    @Override
    public void onInitView() {
        mShipBtn = findViewById(R.id.btn_ship);
        mShipBtn.setOnClickListener(mOnclickListener);
        mTradeBtn = findViewById(R.id.btn_trade);
        mTradeBtn.setOnClickListener(mOnclickListener);
        mCargoBtn = findViewById(R.id.btn_cargo);
        mCargoBtn.setOnClickListener(mOnclickListener);
        mClientBtn = findViewById(R.id.btn_client);
        mClientBtn.setOnClickListener(mOnclickListener);
        mDeptBtn = findViewById(R.id.btn_dept);
        mDeptBtn.setOnClickListener(mOnclickListener);
        mSaveBtn = findViewById(R.id.btn_save);
        mSaveBtn.setOnClickListener(mOnclickListener);
        mPiecesEt = findViewById(R.id.edt_pieces);
        mWeightEt = findViewById(R.id.edt_weight);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // An edited item replaces the empty default item wholesale, so its codes already pass
        // save's checks and its LAND_PORT_NO routes the request to updateLandPort; with no extra
        // the form starts blank and saves as new.
        LandPortItem item = (LandPortItem) getIntent().getSerializableExtra("LandPortItem");
        if (item != null) {
            landPortItem = item;
            // The ship is shown as name and voyage joined by a slash, the same form
            // onActivityResult writes after a ship pick.
            mShipBtn.setText(item.getSHIP_NAM() + "/" + item.getVOYAGE_NO());
            mTradeBtn.setText(item.getTRADE_NAM());
            mCargoBtn.setText(item.getCARGO_NAM());
            mClientBtn.setText(item.getCLIENT_NAM());
            mDeptBtn.setText(item.getDEPT_NAM());
            mPiecesEt.setText(item.getPIECES_NUM());
            mWeightEt.setText(item.getWEIGHT_WGT());
        }
    }

    /**
     * One listener serves all six buttons, telling them apart by view id.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ship:
                    pick("选船");
                    break;
                case R.id.btn_trade:
                    pick("内外贸");
                    break;
                case R.id.btn_cargo:
                    pick("货名");
                    break;
                case R.id.btn_client:
                    pick("货主");
                    break;
                case R.id.btn_dept:
                    pick("仓储单位");
                    break;
                case R.id.btn_save:
                    save();
                    break;
            }
        }
    };

    /**
     * The title names the list wanted (ship, domestic or foreign trade, cargo name, cargo owner,
     * storage unit) and "activity" names this caller; request code 2 is sent, but onActivityResult
     * tests only the result code.
     */
    private void pick(String title) {
        Intent intent = new Intent(LandPortAddActivity.this, LiqueDropDownActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("activity", "LandPortAddActivity");
        startActivityForResult(intent, 2);
    }

    private void save() {
        String pieces = mPiecesEt.getText().toString().trim();
        String weight = mWeightEt.getText().toString().trim();
        // Checks run in form order and only the first missing pick is reported, so a form missing
        // both ship and cargo asks only for the ship; a pick counts as made when its code is
        // non-null, whatever its name holds.
        if (landPortItem.getSHIP_NO() == null) {
            ToastUtils.ToastMessage("请选择船舶");
        } else if (landPortItem.getTRADE_ID() == null) {
            ToastUtils.ToastMessage("请选择内外贸");
        } else if (landPortItem.getCARGO_COD() == null) {
            ToastUtils.ToastMessage("请选择货名");
        } else if (landPortItem.getCLIENT_COD() == null) {
            ToastUtils.ToastMessage("请选择货主");
        } else if (landPortItem.getDEPT_COD() == null) {
            ToastUtils.ToastMessage("请选择仓储单位");
        } else if (pieces.equals("") || weight.equals("")) {
            ToastUtils.ToastMessage("请输入件数和重量");
        } else {
            // Decided once so that the URL, the registration time and the record number all follow
            // the same branch.
            boolean isNew = landPortItem.getLAND_PORT_NO() == null;
            // A new record is stamped with the current time from TimeUtil.dateToStringNoS and
            // sends an empty landPortNo; an update resends the stored REG_TIM and its own number,
            // so editing never moves the registration time.
            OkHttpUtils.post()
                    .addHeader("hdTokenId", tempToken)
                    .url(isNew ? ProjectUrl.saveLandPort : ProjectUrl.updateLandPort)
                    .addParams("shipNo", landPortItem.getSHIP_NO())
                    .addParams("shipNam", landPortItem.getSHIP_NAM())
                    .addParams("voyageNo", landPortItem.getVOYAGE_NO())
                    .addParams("tradeId", landPortItem.getTRADE_ID())
                    .addParams("tradeNam", landPortItem.getTRADE_NAM())
                    .addParams("cargoCod", landPortItem.getCARGO_COD())
                    .addParams("cargoNam", landPortItem.getCARGO_NAM())
                    .addParams("clientCod", landPortItem.getCLIENT_COD())
                    .addParams("clientNam", landPortItem.getCLIENT_NAM())
                    .addParams("deptCod", landPortItem.getDEPT_COD())
                    .addParams("deptNam", landPortItem.getDEPT_NAM())
                    .addParams("piecesNum", pieces)
                    .addParams("weightWgt", weight)
                    .addParams("regTim", isNew ? TimeUtil.dateToStringNoS(new Date()) : landPortItem.getREG_TIM())
                    .addParams("landPortNo", isNew ? "" : landPortItem.getLAND_PORT_NO())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network and HTTP failures show the exception message and keep the
                            // form open for another try.
                            Toast.makeText(LandPortAddActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The server's message is shown on every parsed reply; only code "99"
                            // closes the screen, so a rejected save leaves the entered values in
                            // place.
                            Map map = JsonUtil.jsonToMap(response);
                            ToastUtils.ToastMessage(map.get("message").toString());
                            if (map.get("code").equals("99")) {
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, so leaving the picker without a result code of 2 leaves
        // the item unchanged.
        if (resultCode == 2) {
            // type tells which pick came back and so which pair of code and name fields to fill; a
            // type matching no case changes nothing.
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            switch (type) {
                case "ship":
                    landPortItem.setSHIP_NO(planSelect.getShipNo());
                    landPortItem.setSHIP_NAM(planSelect.getSHIP_NAM());
                    // The voyage stored and shown is the picked plan's OUT_VOYAGE.
                    landPortItem.setVOYAGE_NO(planSelect.getOUT_VOYAGE());
                    mShipBtn.setText(planSelect.getSHIP_NAM() + "/" + planSelect.getOUT_VOYAGE());
                    break;
                case "trade":
                    // The picker's trade code goes into TRADE_ID, the field save checks for the
                    // trade pick.
                    landPortItem.setTRADE_ID(planSelect.getTradeCod());
                    landPortItem.setTRADE_NAM(planSelect.getTradeNam());
                    mTradeBtn.setText(planSelect.getTradeNam());
                    break;
                case "cargo":
                    landPortItem.setCARGO_COD(planSelect.getCARGO_COD());
                    landPortItem.setCARGO_NAM(planSelect.getCARGO_NAM());
                    mCargoBtn.setText(planSelect.getCARGO_NAM());
                    break;
                case "client":
                    landPortItem.setCLIENT_COD(planSelect.getCLIENT_COD());
                    landPortItem.setCLIENT_NAM(planSelect.getCLIENT_NAM());
                    mClientBtn.setText(planSelect.getCLIENT_NAM());
                    break;
                case "dept":
                    landPortItem.setDEPT_COD(planSelect.getDEPT_COD());
                    landPortItem.setDEPT_NAM(planSelect.getDEPT_NAM());
                    mDeptBtn.setText(planSelect.getDEPT_NAM());
                    break;
            }
        }
    }
}
