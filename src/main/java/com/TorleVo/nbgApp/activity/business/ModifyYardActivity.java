/*
 * Lets the user choose a yard and then a location within it through PlanSelectActivity, and posts
 * that choice as JSON to the yard-plan save endpoint. onInitData reads the "sign" extra, which
 * sets the mode. With "begin" or "end" it keeps the document details and count for a new YardPlan.
 * With "modifyBegin" or "modifyEnd" it loads an existing YardSelectItem and fills both buttons
 * from it. Picks come back through onActivityResult into yardCod and locCod, and picking a new
 * yard clears the location. The save click builds the JSON for the mode, sends it with the stored
 * token header and closes the screen when the server returns code 1.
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
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.DocumentDetails;
import com.TorleVo.nbgApp.bean.query.ImportDocumentItem;
import com.TorleVo.nbgApp.bean.query.YardSelectItem;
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

public class ModifyYardActivity extends BaseTitleActivity {

    private Button mYardBtn;
    private Button mLocBtn;
    private Button mSaveBtn;

    private String token;
    private PlanSelect planSelect;
    /**
     * These start empty so that the save and the location request never see null codes before a
     * pick. In modify mode they take the existing item's codes instead.
     */
    private String yardCod = "";
    private String locCod = "";
    /**
     * Mode string taken from the launching intent. It decides which object the save click
     * serializes, and it is also passed on to the location picker.
     */
    private String sign;
    /**
     * Kept as text because YardPlan.setNum takes a String. It comes from the int extra "num",
     * which reads as 0 when the extra is absent.
     */
    private String num;
    /**
     * Filled only in begin/end mode. The save click reads the cargo and split numbers from it.
     */
    private DocumentDetails documentDetails;
    private ImportDocumentItem importDocumentItem;
    /**
     * Filled only in modify mode. On save this same object gets its placId and codes overwritten
     * and is sent as the body.
     */
    private YardSelectItem yardSelectItem;

    @Override
    public void onInitView() {
        mYardBtn = (Button) findViewById(R.id.btn_yard);
        mYardBtn.setOnClickListener(mOnClickListener);
        mLocBtn = (Button) findViewById(R.id.btn_loc);
        mLocBtn.setOnClickListener(mOnClickListener);
        mSaveBtn = (Button) findViewById(R.id.btn_save);
        mSaveBtn.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onInitData() {
        // The token is stored under "hdTokenId" and sent in the request header of the same name on
        // save.
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Both mode checks read the same "sign" key, so for any one value at most one of the
            // two blocks runs.
            if (bundle.getString("sign").equals("begin") || bundle.getString("sign").equals("end")) {
                sign = bundle.getString("sign");
                documentDetails = (DocumentDetails) bundle.getSerializable("documentDetails");
                importDocumentItem = (ImportDocumentItem) bundle.getSerializable("ImportDocumentItem");
                num = String.valueOf(bundle.getInt("num"));
            }

            if (bundle.getString("sign").equals("modifyBegin") || bundle.getString("sign").equals("modifyEnd")) {
                sign = bundle.getString("sign");
                yardSelectItem = (YardSelectItem) bundle.getSerializable("yardSelect");
                // The codes are copied so that a save without a new pick sends the item's current
                // yard and location again.
                yardCod = yardSelectItem.getYardCod();
                locCod = yardSelectItem.getLocCod();
                // The button texts do more than display: the location and save clicks treat empty
                // text as no selection.
                mYardBtn.setText(yardSelectItem.getYardNam());
                mLocBtn.setText(yardSelectItem.getLocNam());
            }
        }
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_yard:
                    Intent yard = new Intent(ModifyYardActivity.this, PlanSelectActivity.class);
                    yard.putExtra("title", "库场");
                    yard.putExtra("activity", "ModifyYardActivity");
                    // Both pickers use request code 2. The result is told apart by its "type"
                    // extra, not by the request code.
                    startActivityForResult(yard, 2);
                    break;
                case R.id.btn_loc:
                    // A yard must be chosen first because the location picker is given yardCod
                    // below to choose locations within that yard.
                    if (mYardBtn.getText().equals("")) {
                        ToastUtils.ToastMessage("请先选择库场！");
                        return;
                    }
                    Intent loc = new Intent(ModifyYardActivity.this, PlanSelectActivity.class);
                    loc.putExtra("title", "货位");
                    loc.putExtra("yardLocCod", yardCod);
                    loc.putExtra("sign", sign);
                    loc.putExtra("activity", "ModifyYardActivity");
                    startActivityForResult(loc, 2);
                    break;
                case R.id.btn_save:
                    if (mYardBtn.getText().equals("")) {
                        ToastUtils.ToastMessage("堆场不能为空！");
                        return;
                    }
                    if (mLocBtn.getText().equals("")) {
                        ToastUtils.ToastMessage("货位不能为空！");
                        return;
                    }
                    YardPlan yardPlan = new YardPlan();
                    String url = ProjectUrl.saveoneYardPlan;
                    // A new client is built on every save click, with 10 s connect and write
                    // timeouts and a 20 s read timeout.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20,TimeUnit.SECONDS)
                            .build();
                    Gson gson = new Gson();
                    String json = null;
                    // Begin/end mode builds a fresh YardPlan. For example, sign "end" with num 3
                    // gives placId "1" and num "3", while "begin" would give placId "0".
                    if (sign.equals("begin") || sign.equals("end")) {
                        if (sign.equals("begin")){
                            yardPlan.setPlacId("0");
                        } else {
                            yardPlan.setPlacId("1");
                        }
                        yardPlan.setNum(num);
                        // The plan, work-inform and remote numbers are sent as empty strings, and
                        // the cargo identifiers are copied from the document details.
                        yardPlan.setYardPlanNo("");
                        yardPlan.setWorkInformNo("");
                        yardPlan.setWorkInformSeqNo("");

                        yardPlan.setPortCargoNo(documentDetails.getPORT_CARGO_NO());
                        yardPlan.setPortCargoSeqNo(documentDetails.getPORT_CARGO_SEQ_NO());
                        yardPlan.setShipCargoNo(documentDetails.getSHIP_CARGO_NO());
                        yardPlan.setShipCargoSeqNo(documentDetails.getSHIP_CARGO_SEQ_NO());

                        yardPlan.setYardCod(yardCod);
                        yardPlan.setLocCod(locCod);
                        yardPlan.setSplitNo(documentDetails.getSPLIT_NO());
                        yardPlan.setWorkInformClassNo("");
                        yardPlan.setWorkInformClassSeqNo("");

                        yardPlan.setRemoteWorkInformClassNo("");
                        yardPlan.setRemoteWorkInformClassSeqN("");
                        yardPlan.setRemoteWorkInformNo("");
                        yardPlan.setRemoteWorkInformSeqNo("");
                        json = gson.toJson(yardPlan);
                    }else if(sign.equals("modifyBegin")) {
                        yardSelectItem.setPlacId("0");
                        yardSelectItem.setYardCod(yardCod);
                        yardSelectItem.setLocCod(locCod);
                        json = gson.toJson(yardSelectItem);
                    }else {
                        yardSelectItem.setPlacId("1");
                        yardSelectItem.setYardCod(yardCod);
                        yardSelectItem.setLocCod(locCod);
                        json = gson.toJson(yardSelectItem);
                    }
                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    // FormBody.create is the inherited RequestBody.create, so the body is the raw
                    // JSON string with the JSON media type, not form fields.
                    RequestBody formBody = FormBody.create(JSON, json);
                    Request request = new Request.Builder()
                            .url(url)
                            .post(formBody)
                            .addHeader("hdTokenId", token)
                            .build();
                    // OkHttp runs these callbacks on a background thread, so the toast and finish
                    // run on the UI thread.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(() -> {
                                ToastUtils.ToastMessage("保存失败");
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read once as a string and parsed into ConfigBean, and
                            // only its code is used.
                            int returnCode = JsonUtil.parseObject(response.body().string(), ConfigBean.class).getCode();
                            // Code 1 shows the success toast and closes this screen, returning to
                            // the caller.
                            if (returnCode == 1) {
                                runOnUiThread(() -> {
                                    ToastUtils.ToastMessage("保存成功");
                                    ModifyYardActivity.this.finish();
                                });
                            }
                        }
                    });
            }
        }
    };

    @Override
    public int onGetTitleId() {
        return R.string.modify_yard;
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_modify_yard;
    }

    /**
     * Picker results are matched only on resultCode 2; requestCode is not checked here.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 2:
                // "type" tells which picker answered, "yard" or "loc", and PlanSelect carries the
                // chosen name and code.
                String type = (String) data.getSerializableExtra("type");
                planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
                if (type.equals("yard")) {
                    mYardBtn.setText(planSelect.getYARD_LOC_NAM());
                    yardCod = planSelect.getYARD_LOC_COD();
                    // The location belonged to the previous yard, so it is cleared. The save's
                    // empty-text check then stops a save until a location is picked for the new
                    // yard.
                    mLocBtn.setText("");
                    locCod = "";
                }else if(type.equals("loc")) {
                    mLocBtn.setText(planSelect.getYARD_LOC_NAM());
                    locCod = planSelect.getYARD_LOC_COD();
                }
                break;
        }

    }
}
