/*
 * Lets the user choose a yard and a location for a shift's begin or end placement, then posts the
 * choice as JSON to a save endpoint. onInitData reads the launch extras to set the mode held in
 * sign. Depending on the mode, it also loads either the schedule item and number or an existing
 * yard plan item that prefills the buttons. The yard and location buttons open PlanSelectActivity
 * for a result, and onActivityResult copies the returned names and codes into the buttons and into
 * yardCod and locCod. Save builds or updates a plan according to sign, sends it with the stored
 * token, and closes the screen when the reply code is 1.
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
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;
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

public class ShiftModifyYardActivity extends BaseTitleActivity {

    private Button mYardBtn, mLocBtn, mSaveBtn;
    /**
     * yardCod and locCod start empty, so a save before any selection sends empty codes. token is
     * read once in onInitData and later sent as the hdTokenId header.
     */
    private String yardCod = "", locCod = "", token;
    /**
     * sign holds the launch mode: "begin" or "end" creates a new plan, while "modifyBegin" or
     * "modifyEnd" edits the passed item. num is the int extra "num" kept as decimal text for
     * YardPlan.setNum.
     */
    private String sign, num;
    private PlanSelect planSelect;
    private ShiftScheduleItem shiftScheduleItem;
    /**
     * yardSelectItem is only set in the modify modes; it is the object that save mutates and
     * serializes.
     */
    private YardPlanItem yardSelectItem;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_modify_yard;
    }

    @Override
    public int onGetTitleId() {
        return R.string.modify_yard;
    }

    @Override
    public void onInitView() {
        // All three buttons share one listener, which dispatches on the clicked view's id.
        mYardBtn = findViewById(R.id.btn_yard);
        mYardBtn.setOnClickListener(mOnClickListener);
        mLocBtn = findViewById(R.id.btn_loc);
        mLocBtn.setOnClickListener(mOnClickListener);
        mSaveBtn = findViewById(R.id.btn_save);
        mSaveBtn.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onInitData() {
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(
                getApplicationContext());
        // The token is read from shared preferences under the same key name that is used as the
        // request header.
        token = sp.getString("hdTokenId");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The two mode checks are independent, and a sign matching neither leaves sign and
            // both items unset.
            if (bundle.getString("sign").equals("begin") || bundle
                    .getString("sign").equals("end")) {
                sign = bundle.getString("sign");
                shiftScheduleItem = (ShiftScheduleItem) bundle.getSerializable(
                        "ShiftScheduleItem");
                // Bundle.getInt returns 0 when the extra is absent, so num becomes "0" in that
                // case.
                num = String.valueOf(bundle.getInt("num"));
            }
            if (bundle.getString("sign").equals("modifyBegin") || bundle
                    .getString("sign").equals("modifyEnd")) {
                sign = bundle.getString("sign");
                yardSelectItem = (YardPlanItem) bundle.getSerializable(
                        "yardSelect");
                // In modify modes both buttons and both codes are prefilled from the existing
                // item, so saving without changes resends the same yard and location.
                mYardBtn.setText(yardSelectItem.getYardNam());
                mLocBtn.setText(yardSelectItem.getLocNam());
                yardCod = yardSelectItem.getYardCod();
                locCod = yardSelectItem.getLocCod();
                shiftScheduleItem = (ShiftScheduleItem) bundle.getSerializable(
                        "ShiftScheduleItem");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is treated as a selection; the request code, also 2 when started
        // here, is not checked. type tells whether the returned PlanSelect is a yard or a
        // location.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            // Choosing a yard clears the location text and code, because the old locCod belonged
            // to the previous yard. The next location pick is then sent the new yardCod.
            if (type.equals("yard")) {
                mYardBtn.setText(planSelect.getYARD_NAM());
                yardCod = planSelect.getYARD_COD();
                mLocBtn.setText("");
                locCod = "";
            } else if (type.equals("loc")) {
                mLocBtn.setText(planSelect.getLOC_NAM());
                locCod = planSelect.getLOC_COD();
            }
        }
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_save:
                    // Save is refused while the yard button shows no text; an empty location is
                    // allowed and sent as an empty code.
                    if (mYardBtn.getText().equals("")) {
                        ToastUtils.ToastMessage("堆场不能为空！");
                    } else {
                        YardPlan yardPlan = new YardPlan();
                        String path = ProjectUrl.saveoneYardPlan1;
                        // A new client is built for each save, with 10 s connect and write
                        // timeouts and a 20 s read timeout.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .writeTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .build();
                        String json;
                        Gson gson = new Gson();
                        // For begin or end, a fresh YardPlan is filled from the schedule item,
                        // with placId "0" for begin and "1" for end; for example, sign "end"
                        // yields placId "1". yardPlanNo and the two remote work inform numbers are
                        // sent as empty strings.
                        if (sign.equals("begin") || sign.equals("end")) {
                            if (sign.equals("begin")) {
                                yardPlan.setPlacId("0");
                            } else {
                                yardPlan.setPlacId("1");
                            }
                            yardPlan.setNum(num);
                            yardPlan.setYardPlanNo("");
                            // Both workInformSeqNo and workInformClassSeqNo are taken from
                            // WORK_INFORM_CLASS_SEQ_NO.
                            yardPlan.setWorkInformNo(
                                    shiftScheduleItem.getWORK_INFORM_N0());
                            yardPlan.setWorkInformSeqNo(
                                    shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO());
                            yardPlan.setPortCargoNo(
                                    shiftScheduleItem.getPORT_CARGO_NO());
                            yardPlan.setPortCargoSeqNo(
                                    shiftScheduleItem.getPORT_CARGO_SEQ_NO());
                            yardPlan.setShipCargoNo(
                                    shiftScheduleItem.getSHIP_CARGO_NO());
                            yardPlan.setShipCargoSeqNo(
                                    shiftScheduleItem.getSHIP_CARGO_SEQ_NO());
                            // The codes come from the prefill or from the latest picker result,
                            // not from the button texts.
                            yardPlan.setYardCod(yardCod);
                            yardPlan.setLocCod(locCod);
                            yardPlan.setSplitNo(
                                    shiftScheduleItem.getSPLIT_NO());
                            yardPlan.setWorkInformClassNo(
                                    shiftScheduleItem
                                            .getWORK_INFORM_CLASS_NO());
                            yardPlan.setWorkInformClassSeqNo(
                                    shiftScheduleItem
                                            .getWORK_INFORM_CLASS_SEQ_NO());
                            yardPlan.setRemoteWorkInformClassNo(
                                    shiftScheduleItem
                                            .getREMOTE_WORK_INFORM_CLASS_NO());
                            yardPlan.setRemoteWorkInformClassSeqN(
                                    shiftScheduleItem
                                            .getREMOTE_WORK_INFORM_CLASS_SEQ_N());
                            yardPlan.setRemoteWorkInformNo("");
                            yardPlan.setRemoteWorkInformSeqNo("");
                            json = gson.toJson(yardPlan);
                        }
                        else if (sign.equals("modifyBegin")) {
                            // In modify modes the passed item is updated in place with the
                            // placement flag and the current codes, then serialized whole. Its
                            // other fields are therefore sent back as they arrived.
                            yardSelectItem.setPlacId("0");
                            yardSelectItem.setYardCod(yardCod);
                            yardSelectItem.setLocCod(locCod);
                            json = gson.toJson(yardSelectItem);
                        } else {
                            yardSelectItem.setPlacId("1");
                            yardSelectItem.setYardCod(yardCod);
                            yardSelectItem.setLocCod(locCod);
                            json = gson.toJson(yardSelectItem);
                        }
                        // The serialized JSON string becomes the POST body, labelled as UTF-8
                        // JSON.
                        RequestBody body = FormBody.create(
                                MediaType.parse(
                                        "application/json; charset=utf-8"),
                                json);
                        // The call is enqueued asynchronously, so the click handler returns at
                        // once and the outcome is handled only in the callback.
                        client.newCall(new Request.Builder().url(path).post(
                                body).addHeader("hdTokenId", token).build())
                              .enqueue(new Callback() {
                                  // Callbacks run on an OkHttp worker thread, so toasts are shown on the UI thread
                                  @Override
                                  public void onFailure(Call call,
                                          IOException e) {
                                      runOnUiThread(() -> {
                                          ToastUtils.ToastMessage("保存失败");
                                      });
                                  }

                                  @Override
                                  public void onResponse(Call call,
                                          Response response)
                                          throws IOException {
                                      // The response body is read as a string and parsed into
                                      // ConfigBean. Only code 1 shows the success toast and
                                      // finishes the activity; any other code shows nothing and
                                      // the screen stays open.
                                      ConfigBean configBean = JsonUtil.parseObject(
                                              response.body().string(), ConfigBean.class);
                                      int code = configBean.getCode();
                                      if (code == 1) {
                                          runOnUiThread(() -> {
                                              ToastUtils.ToastMessage("保存成功");
                                              finish();
                                          });
                                      }
                                  }
                              });
                    }
                    break;
                case R.id.btn_yard:
                    // The title extra tells PlanSelectActivity which list is being picked. sign,
                    // the schedule item and this activity's name go along with it, and the
                    // selection returns through onActivityResult.
                    Intent intent = new Intent(ShiftModifyYardActivity.this,
                            PlanSelectActivity.class);
                    intent.putExtra("title", "库场");
                    intent.putExtra("sign", sign);
                    intent.putExtra("ShiftScheduleItem", shiftScheduleItem);
                    intent.putExtra("activity", "ShiftModifyYardActivity");
                    startActivityForResult(intent, 2);
                    break;
                case R.id.btn_loc:
                    // The location picker needs a chosen yard first, since yardCod is passed to it
                    // as yardLocCod.
                    if (mYardBtn.getText().equals("")) {
                        ToastUtils.ToastMessage("请先选择库场！");
                    } else {
                        Intent intentLoc = new Intent(
                                ShiftModifyYardActivity.this,
                                PlanSelectActivity.class);
                        intentLoc.putExtra("title", "货位");
                        // After a new yard pick this is the freshly returned code; in modify modes
                        // before any pick it is the prefilled one.
                        intentLoc.putExtra("yardLocCod", yardCod);
                        intentLoc.putExtra("sign", sign);
                        intentLoc.putExtra("ShiftScheduleItem",
                                shiftScheduleItem);
                        intentLoc.putExtra("activity",
                                "ShiftModifyYardActivity");
                        startActivityForResult(intentLoc, 2);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
