/*
 * Shows one export document and its work class on a detail screen, and lets the user publish or
 * unpublish the class, save edited weights and flags, or open the yard-plan screen. onInitData
 * reads three serializable extras from the launching intent. It fills the views from the first
 * element of each list and from the single document item, and records the starting throughput and
 * inland flags. The two checkbox listeners keep throughput_id and neihe_id in step with the boxes.
 * Save sends both the starting and the current value of those flags and of the two editable
 * weights. Publish and unpublish post the first work-class entry's class and sequence numbers, and
 * close the screen when the server answers with code "99".
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.query.OutDocumentItem;
import com.TorleVo.nbgApp.utils.HdttpUtils;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The publish, unpublish and save handlers all read workClassList.get(0), so they rely on
 * onInitData having replaced the list with one that has at least one entry.
 */
public class OutDocDetailsActivity extends BaseTitleActivity {

    private TextView mBackTv;
    private TextView mPackingTv;
    private TextView mFormatTv;
    private TextView mDoucumentWgtTv;
    private TextView mPlanNumTv;
    private TextView mXuhaoTv;
    private TextView mStatusTv;
    private TextView mPublishTimeTv;
    private TextView mInShipTv;
    private TextView mClientTv;
    private TextView mWorkProcessTv;
    private TextView mControlTypTv;
    private TextView mPlanWgtTv;
    private TextView mYardPlanTxtTv;
    private EditText mWorkWgtEdt;
    private EditText mCtrlWgtEdt;
    private TextView mOverWeightRatTv;
    private TextView mBangIdTv;
    private TextView mMearsureTypeTv;
    private CheckBox mCloseCb;
    private CheckBox mInlandCb;
    private CheckBox mThroughputCb;
    private TextView mCompleteWgtTv;
    private Button mPublishBtn;
    private Button mUnPublishBtn;
    private Button mSaveBtn;
    private Button mModifyYardBtn;

    /**
     * Both lists start empty and are replaced by intent extras in onInitData, which reads element
     * 0 of each, so each extra must hold at least one entry.
     */
    private List<OutDocumentItem> documentDetailsList = new ArrayList<>();
    private List<OutDocumentItem> workClassList = new ArrayList<>();
    /**
     * Session token read from shared preferences under "hdTokenId" and sent with every request
     * this screen makes, under the same header name.
     */
    private String token;
    /**
     * The document item supplies the packing, format and weight views, and the work-class item
     * supplies most other views and is handed to the yard-plan screen. The document-list item is
     * read only for the throughput and inland flags.
     */
    private OutDocumentItem outDocumentItem;
    private OutDocumentItem workClassItem;
    private OutDocumentItem documentListItem;

    /**
     * throughput_id and neihe_id hold "1" or "0" for the current checkbox state.
     */
    private String throughput_id;
    private String neihe_id;
    /**
     * oldThroughput and oldNeihe keep the values set at load time, so the save request carries
     * both the old and the new flag.
     */
    private String oldThroughput;
    private String oldNeihe;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_out_doc_details;
    }

    @Override
    public int onGetTitleId() {
        return R.string.noTitle;
    }

    @Override
    public void onInitView() {
        mBackTv = (TextView) findViewById(R.id.tv_back);
        // The header text is written into the back view here, while onGetTitleId returns the
        // noTitle resource.
        mBackTv.setText("出口单证维护");
        mPackingTv = (TextView) findViewById(R.id.tv_packing);
        mFormatTv = (TextView) findViewById(R.id.tv_format);
        mDoucumentWgtTv = (TextView) findViewById(R.id.tv_doucument_wgt);
        mPlanNumTv = (TextView) findViewById(R.id.tv_plan_num);
        mXuhaoTv = (TextView) findViewById(R.id.tv_xuhao);
        mStatusTv = (TextView) findViewById(R.id.tv_status);
        mPublishTimeTv = (TextView) findViewById(R.id.tv_publish_time);
        mInShipTv = (TextView) findViewById(R.id.tv_in_ship);
        mClientTv = (TextView) findViewById(R.id.tv_client);
        mWorkProcessTv = (TextView) findViewById(R.id.tv_work_process);
        mControlTypTv = (TextView) findViewById(R.id.tv_control_typ);
        mPlanWgtTv = (TextView) findViewById(R.id.tv_plan_wgt);
        mYardPlanTxtTv = (TextView) findViewById(R.id.tv_yard_plan_txt);
        mWorkWgtEdt = (EditText) findViewById(R.id.edt_work_wgt);
        mCtrlWgtEdt = (EditText) findViewById(R.id.edt_ctrl_wgt);
        mOverWeightRatTv = (TextView) findViewById(R.id.tv_over_weight_rat);
        mBangIdTv = (TextView) findViewById(R.id.tv_bang_id);
        mMearsureTypeTv = (TextView) findViewById(R.id.tv_mearsure_type);
        mCloseCb = (CheckBox) findViewById(R.id.cb_close);
        mInlandCb = (CheckBox) findViewById(R.id.cb_inland);
        // A CheckBox toggles before its click listener runs, so isChecked() already gives the new
        // state. setChecked() calls in onInitData do not reach this listener, which is why
        // onInitData sets neihe_id itself.
        mInlandCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInlandCb.isChecked()) {
                    neihe_id = "1";
                } else {
                    neihe_id = "0";
                }
            }
        });
        mThroughputCb = (CheckBox) findViewById(R.id.cb_throughput);
        // Same pattern as the inland box: a user click flips throughput_id between "1" and "0" to
        // match the box.
        mThroughputCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThroughputCb.isChecked()) {
                    throughput_id = "1";
                } else {
                    throughput_id = "0";
                }
            }
        });
        mCompleteWgtTv = (TextView) findViewById(R.id.tv_complete_wgt);
        mPublishBtn = (Button) findViewById(R.id.btn_publish);
        // All four buttons share one listener, which picks the action by view id.
        mPublishBtn.setOnClickListener(mOnClickListener);
        mUnPublishBtn = (Button) findViewById(R.id.btn_unpublish);
        mUnPublishBtn.setOnClickListener(mOnClickListener);
        mSaveBtn = (Button) findViewById(R.id.btn_save);
        mSaveBtn.setOnClickListener(mOnClickListener);
        mModifyYardBtn = (Button) findViewById(R.id.btn_modify_yard);
        mModifyYardBtn.setOnClickListener(mOnClickListener);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_publish:
                    // The first work-class entry's class number and sequence number are appended
                    // to the release URL as query parameters, and the token goes in the hdTokenId
                    // header.
                    OkHttpUtils
                            .post()
                            .addHeader("hdTokenId", token)
                            .url(ProjectUrl.updateExportRelease + "&workInformClassNo=" + workClassList.get(0).getWORK_INFORM_CLASS_NO()
                                    + "&workInformClassSeqNo=" + workClassList.get(0).getWORK_INFORM_CLASS_SEQ_NO())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Only an error whose message is exactly "timeout" shows a
                                    // toast; every other failure ends without feedback.
                                    if ("timeout".equals(e.getMessage())) {
                                        Toast.makeText(OutDocDetailsActivity.this, "请求超时", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // The reply is parsed into a map, and its message is toasted
                                    // whatever the code. Only the string "99" closes the screen,
                                    // so any other code leaves the user here to try again.
                                    Map map = JsonUtil.jsonToMap(response);
                                    ToastUtils.ToastMessage(map.get("message").toString());
                                    if (map.get("code").equals("99")) {
                                        finish();
                                    }
                                }
                            });
                    break;
                case R.id.btn_unpublish:
                    // Mirrors the publish request, with the same query parameters and reply
                    // handling, but against the cancel-release URL.
                    OkHttpUtils
                            .post()
                            .addHeader("hdTokenId", token)
                            .url(ProjectUrl.updateExportCancelRelease + "&workInformClassNo=" + workClassList.get(0).getWORK_INFORM_CLASS_NO()
                                    + "&workInformClassSeqNo=" + workClassList.get(0).getWORK_INFORM_CLASS_SEQ_NO())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    if ("timeout".equals(e.getMessage())) {
                                        Toast.makeText(OutDocDetailsActivity.this, "请求超时", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Map map = JsonUtil.jsonToMap(response);
                                    ToastUtils.ToastMessage(map.get("message").toString());
                                    if (map.get("code").equals("99")) {
                                        finish();
                                    }
                                }
                            });
                    break;
                case R.id.btn_save:
                    // Each edited value is sent beside its loaded value. For example, if
                    // CONTROL_VOL was loaded as "100" and the user typed "120", the map gets
                    // oldControlVol "100" and controlVol "120"; the ctrlWgt pair works the same
                    // way. passWgt and workWgt are copied unchanged from the first work-class
                    // entry.
                    Map<String, String> map = new HashMap<>();
                    map.put("workInformClassStatusCod", workClassList.get(0).getWORK_INFORM_CLASS_STATUS_COD());
                    map.put("oldControlVol", workClassList.get(0).getCONTROL_VOL());
                    map.put("controlVol", mWorkWgtEdt.getText().toString());
                    map.put("workInformClassNo", workClassList.get(0).getWORK_INFORM_CLASS_NO());
                    map.put("workInformClassSeqNo", workClassList.get(0).getWORK_INFORM_CLASS_SEQ_NO());
                    map.put("outShipCargoNo", workClassList.get(0).getOUT_SHIP_CARG0_NO());
                    map.put("outShipCargoSegNo", workClassList.get(0).getOUT_SHIP_CARG0_SEQ_NO());
                    map.put("oldCtrlWgt", workClassList.get(0).getCTRL_WGT());
                    map.put("ctrlWgt", mCtrlWgtEdt.getText().toString());
                    map.put("passWgt", workClassList.get(0).getPASS_WGT());
                    map.put("workWgt", workClassList.get(0).getDISTRIBUTE_WGT());
                    map.put("oldThroughputId", oldThroughput);
                    map.put("throughputId", throughput_id);
                    map.put("oldNeiheId", oldNeihe);
                    map.put("neiheId", neihe_id);
                    // The form map and token go to the field-update endpoint, and the result comes
                    // back through the NetCall success or failed callback.
                    HdttpUtils.getInstance().postData(ProjectUrl.updateField ,map, token, new HdttpUtils.NetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            // The body is read once and parsed into a ConfigBean. Here the code is
                            // compared as the number 99, while publish and unpublish compare the
                            // string "99".
                            ConfigBean bean = JsonUtil.parseObject(response.body().string(),ConfigBean.class);
                            if(bean.getCode()==99){
                                // The callback arrives off the main thread, so the toast and
                                // finish run on the UI thread.
                                runOnUiThread(() -> {
                                    ToastUtils.ToastMessage(bean.getMessage());
                                    finish();
                                });
                            }else {
                                // Same as above: the toast is shown on the UI thread.
                                runOnUiThread(() -> {
                                    ToastUtils.ToastMessage(bean.getMessage());
                                });
                            }

                        }

                        @Override
                        public void failed(Call call, IOException e) {
                            // The failure toast is shown on the UI thread too.
                            runOnUiThread(() -> {
                                ToastUtils.ToastMessage("保存失败!");
                            });
                        }
                    });
                    break;
                case R.id.btn_modify_yard:
                    // The first work-class entry is passed to the yard-plan screen under the
                    // "OutDocumentItem" key. This screen is not finished, so it stays beneath the
                    // new one.
                    Intent intent = new Intent(OutDocDetailsActivity.this, OutYardPlanActivity.class);
                    intent.putExtra("OutDocumentItem", workClassItem);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void onInitData() {
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // The extras carry the document details under "DocumentDetailsList", the work classes
        // under "DocumentDetailsList1" and the document-list row under "OutDocumentList". Without
        // a bundle the lists stay empty.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            documentDetailsList = (List<OutDocumentItem>) bundle.getSerializable("DocumentDetailsList");
            workClassList = (List<OutDocumentItem>) bundle.getSerializable("DocumentDetailsList1");
            documentListItem = (OutDocumentItem) bundle.getSerializable("OutDocumentList");
        }

        // Only the first document-detail element is shown.
        outDocumentItem = documentDetailsList.get(0);
        mPackingTv.setText(outDocumentItem.getPKG_KIND_COD());
        mFormatTv.setText(outDocumentItem.getFORMAT());
        mDoucumentWgtTv.setText(outDocumentItem.getWEIGHT_WGT());

        workClassItem = workClassList.get(0);
        mPlanNumTv.setText(workClassItem.getWORK_INFORM_CLASS_NO());
        mXuhaoTv.setText(workClassItem.getWORK_INFORM_CLASS_SEQ_NO());
        mStatusTv.setText(workClassItem.getPLAN_STAT_NAM());
        mPublishTimeTv.setText(workClassItem.getPUBLISH_DTE());
        // Ship name and voyage are joined with a slash, so ship "A" and voyage "12" show as
        // "A/12".
        mInShipTv.setText(workClassItem.getSHIP_NAM() + "/" + workClassItem.getVOYAGE_NO());
        mClientTv.setText(workClassItem.getCLIENT_NAM());
        mWorkProcessTv.setText(workClassItem.getWORK_PROC_NAM());
        mControlTypTv.setText(workClassItem.getCONTROL_TYP_NAM());
        mPlanWgtTv.setText(workClassItem.getPASS_WGT());
        mYardPlanTxtTv.setText(workClassItem.getYARD_PLAN_TXT());
        mWorkWgtEdt.setText(workClassItem.getCONTROL_VOL());
        mCtrlWgtEdt.setText(workClassItem.getCTRL_WGT());
        // The cursor is moved to the end of each prefilled weight so typing continues after the
        // existing digits instead of before them.
        mWorkWgtEdt.setSelection(mWorkWgtEdt.getText().toString().length());
        mCtrlWgtEdt.setSelection(mCtrlWgtEdt.getText().toString().length());
        mOverWeightRatTv.setText(workClassItem.getOVER_WEIGHT_RAT());
        mBangIdTv.setText(workClassItem.getBANG_ID_NAM());
        mMearsureTypeTv.setText(workClassItem.getPOUND_TYP_NAM());
        // "1" checks the close box and "0" clears it. Any other value leaves the box as the layout
        // set it. Save does not read this box.
        if (workClassItem.getIFEND_ID().equals("1")) {
            mCloseCb.setChecked(true);
        } else if (workClassItem.getIFEND_ID().equals("0")) {
            mCloseCb.setChecked(false);
        }
        // A missing throughput flag counts as checked; a missing inland flag counts as unchecked
        if (documentListItem.getTHROUGHPUT_ID() != null) {
            // Current and old values are set together, so a box the user never clicks sends an
            // identical old/new pair on save.
            if (documentListItem.getTHROUGHPUT_ID().equals("1")) {
                mThroughputCb.setChecked(true);
                throughput_id = "1";
                oldThroughput = "1";
            } else {
                mThroughputCb.setChecked(false);
                throughput_id = "0";
                oldThroughput = "0";
            }
        } else {
            mThroughputCb.setChecked(true);
            throughput_id = "1";
            oldThroughput = "1";
        }
        // Any non-null value other than "1", not just "0", clears the inland box.
        if (documentListItem.getNEIHE_ID() != null) {
            if (documentListItem.getNEIHE_ID().equals("1")) {
                mInlandCb.setChecked(true);
                neihe_id = "1";
                oldNeihe = "1";
            } else {
                mInlandCb.setChecked(false);
                neihe_id = "0";
                oldNeihe = "0";
            }
        } else {
            mInlandCb.setChecked(false);
            neihe_id = "0";
            oldNeihe = "0";
        }

        // The completed weight shows DISTRIBUTE_WGT, the same field the save request sends as
        // workWgt.
        mCompleteWgtTv.setText(workClassItem.getDISTRIBUTE_WGT());
    }
}
