/*
 * Lets the user pick a yard and a location for an outbound document item and saves the choice to
 * the server as a yard plan. The "sign" extra from the launching intent picks the mode:
 * "begin"/"end" build a new YardPlan from the OutDocumentItem, while "modifyBegin"/"modifyEnd"
 * edit a passed YardPlanItem whose names and codes are prefilled. The yard and location buttons
 * open PlanSelectActivity for a result, and onActivityResult copies the chosen names and codes
 * back. The location button refuses to open until a yard is shown, and saving POSTs JSON with the
 * stored token, closing the screen when the server answers code 1.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.bean.YardPlan;
import com.TorleVo.nbgApp.bean.YardPlanItem;
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.OutDocumentItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OutYardModifyActivity extends BaseTitleActivity {

    private Button mYardBtn;
    private Button mLocBtn;
    private Button mSaveBtn;


    /**
     * Loaded from shared preferences in onInitData and sent as the "hdTokenId" header on every
     * save request.
     */
    private String token;

    /**
     * Both codes start empty and are what the save request sends; picking a new yard resets locCod
     * to "" again.
     */
    private String yardCod ="";
    private String locCod ="";

    private OutDocumentItem outDocumentItem;
    private PlanSelect planSelect;

    /**
     * Set only when the extras carry one of the four known values; it chooses the save branch and
     * is forwarded to the picker.
     */
    private String sign;
    /**
     * Only set in the modify modes; saving overwrites its place, yard and location fields in place
     * and serializes it.
     */
    private YardPlanItem yardSelectItem;


    /**
     * Only set in the "begin"/"end" modes; Bundle.getInt gives 0 for a missing key, so this
     * becomes "0" in that case.
     */
    private String num;


    @Override
    public int onGetTitleId() {
        return R.string.modify_yard;
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_modify_yard;
    }

    @Override
    public void onInitView() {
        this.mYardBtn = (Button)findViewById(R.id.btn_yard);
        this.mYardBtn.setOnClickListener(mOnClickListener);
        this.mLocBtn = (Button)findViewById(R.id.btn_loc);
        this.mLocBtn.setOnClickListener(mOnClickListener);
        this.mSaveBtn = (Button)findViewById(R.id.btn_save);
        this.mSaveBtn.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onInitData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getApplicationContext());
        token = sharedPreferencesHelper.getString("hdTokenId");

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // New-plan mode: nothing is prefilled, so the buttons keep their layout text until the
            // user picks.
            if (mBundle.getString("sign").equals("begin") || mBundle.getString("sign").equals("end")) {
                sign = mBundle.getString("sign");
                outDocumentItem = (OutDocumentItem) mBundle.getSerializable("OutDocumentItem");
                num = String.valueOf(mBundle.getInt("num"));
            }


            // Modify mode: the codes are copied as well as the names, so saving without picking
            // again resends the item's existing yard and location.
            if (mBundle.getString("sign").equals("modifyBegin") || mBundle.getString("sign").equals("modifyEnd")) {
                sign = mBundle.getString("sign");
                yardSelectItem = (YardPlanItem) mBundle.getSerializable("yardSelect");
                mYardBtn.setText(yardSelectItem.getYardNam());
                mLocBtn.setText(yardSelectItem.getLocNam());
                yardCod = yardSelectItem.getYardCod();
                locCod = yardSelectItem.getLocCod();
                outDocumentItem = (OutDocumentItem) mBundle.getSerializable("OutDocumentItem");
            }

        }


    }

    /**
     * One listener serves all three buttons and dispatches on the clicked view's id.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.btn_yard:
                    // Both pickers use request code 2; onActivityResult tells them apart by the
                    // returned "type" extra, not by this code.
                    Intent intentYard = new Intent(OutYardModifyActivity.this, PlanSelectActivity.class);
                    intentYard.putExtra("title", "库场");
                    intentYard.putExtra("OutDocumentItem", outDocumentItem);
                    intentYard.putExtra("sign", sign);
                    intentYard.putExtra("activity", "OutYardModifyActivity");
                    startActivityForResult(intentYard, 2);
                    break;
                case R.id.btn_loc:
                    // The yard button's text is only non-empty after a yard pick or a modify
                    // prefill, so this forces the yard to be chosen first.
                    if (mYardBtn.getText().equals("")){
                        ToastUtils.ToastMessage("请先选择库场！");
                    }else {
                        Intent intentLoc = new Intent(OutYardModifyActivity.this, PlanSelectActivity.class);
                        intentLoc.putExtra("title", "货位");
                        // The current yard code is handed over so the picker can work with
                        // locations for that yard.
                        intentLoc.putExtra("yardLocCod", yardCod);
                        intentLoc.putExtra("sign", sign);
                        intentLoc.putExtra("OutDocumentItem", outDocumentItem);
                        intentLoc.putExtra("activity", "OutYardModifyActivity");
                        startActivityForResult(intentLoc, 2);
                    }
                    break;

                case R.id.btn_save:
                    // Only the yard is checked here; an empty locCod is sent as "" in the request.
                    if (mYardBtn.getText().equals("")){
                        ToastUtils.ToastMessage("堆场不能为空！");
                    }else {
                        String url;
                        String json ;
                        YardPlan yardPlan = new YardPlan();
                        url = ProjectUrl.saveoneYardPlan1;
                        // A new client with 10 s connect, 10 s write and 20 s read timeouts is
                        // built for each save.
                        OkHttpClient client = new OkHttpClient
                                .Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                                .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                                .readTimeout(20, TimeUnit.SECONDS)//设置读取数据超时时间
                                .build();

                        Gson gson = new Gson();
                        // placId is "0" for the begin variants and "1" for the end variants; for
                        // example, sign "modifyEnd" fails both tests here and at 179, so it gets
                        // "1" at 186.
                        if (sign.equals("begin") || sign.equals("end")) {
                            if (sign.equals("begin")) {
                                yardPlan.setPlacId("0");
                            } else {
                                yardPlan.setPlacId("1");
                            }

                            yardPlan.setNum(num);
                            // The plan number and the remote notice numbers are sent as empty
                            // strings, while the other identifiers come from the document item.
                            yardPlan.setYardPlanNo("");
                            yardPlan.setWorkInformNo(outDocumentItem.getWORK_INFORM_NO());
                            yardPlan.setRemoteWorkInformClassNo(outDocumentItem.getREMOTE_WORK_INFORM_CLASS_N0());
                            yardPlan.setPortCargoNo(outDocumentItem.getPORT_CARGO_NO());
                            yardPlan.setPortCargoSeqNo(outDocumentItem.getPORT_CARGO_SEQ_NO());

                            yardPlan.setShipCargoSeqNo(outDocumentItem.getSHIP_CARGO_SEQ_NO());
                            yardPlan.setSplitNo(outDocumentItem.getSPLIT_NO());
                            yardPlan.setRemoteWorkInformClassSeqN(outDocumentItem.getREMOTE_WORK_INFORM_CLASS_SEQ_N());
                            yardPlan.setRemoteWorkInformNo("");
                            yardPlan.setWorkInformSeqNo(outDocumentItem.getWORK_INFORM_CLASS_SEQ_NO());
                            yardPlan.setShipCargoNo(outDocumentItem.getSHIP_CARGO_NO());

                            yardPlan.setYardCod(yardCod);
                            yardPlan.setLocCod(locCod);
                            yardPlan.setWorkInformClassNo(outDocumentItem.getWORK_INFORM_CLASS_NO());
                            yardPlan.setWorkInformClassSeqNo(outDocumentItem.getWORK_INFORM_CLASS_SEQ_NO());
                            yardPlan.setRemoteWorkInformSeqNo("");

                            json =  gson.toJson(yardPlan);

                        }else {
                            // The item is sent with every other field it arrived with; only placId
                            // and the two codes are replaced.
                            if (sign.equals("modifyBegin")){
                                yardSelectItem.setPlacId("0");
                                yardSelectItem.setYardCod(yardCod);
                                yardSelectItem.setLocCod(locCod);
                                json =  gson.toJson(yardSelectItem);

                            }else {
                                yardSelectItem.setPlacId("1");
                                yardSelectItem.setYardCod(yardCod);
                                yardSelectItem.setLocCod(locCod);
                                json =  gson.toJson(yardSelectItem);
                            }

                        }

                        // The body is the Gson JSON text, labelled as UTF-8 JSON.
                        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        // enqueue runs the call off the main thread, so the click returns at once
                        // and the outcome arrives in the callback below.
                        Call call = client.newCall(new Request.Builder().url(url).post(body).addHeader("hdTokenId", token).build());
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // OkHttp runs this callback on a worker thread, so the toast is
                                // shown on the UI thread.
                                runOnUiThread(() -> {
                                    ToastUtils.ToastMessage("保存失败");
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // This runs on an OkHttp worker thread; only code 1 leads to a
                                // toast and finish, and any other code leaves the screen open with
                                // no message.
                                ConfigBean configBean = JsonUtil.parseObject(response.body().string(), ConfigBean.class);

                                if (configBean.getCode() == 1) {
                                    runOnUiThread(() -> {
                                        ToastUtils.ToastMessage("保存成功");
                                        // Closing the screen returns to the caller; it is done
                                        // inside the UI-thread block together with the toast.
                                        finish();

                                    });
                                }
                            }
                        });
                    }

                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2 from the picker is handled; any other result code leaves the current
        // selection untouched.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            planSelect =  (PlanSelect) data.getSerializableExtra("PlanSelect");
            // Picking a yard clears the location, so a location chosen under an earlier yard is
            // not saved with the new one.
            if (type.equals("yard")) {
                mYardBtn.setText(planSelect.getYARD_NAM());
                yardCod = planSelect.getYARD_COD();
                mLocBtn.setText("");
                locCod = "";
            } else if (type.equals("loc")) {
                // A location pick changes only the location and keeps the current yard.
                mLocBtn.setText(planSelect.getLOC_NAM());
                locCod = planSelect.getLOC_COD();
            }
        }
    }
}
