/*
 * Shows one distribution-plan item passed in the starting intent and lets the user change its pass
 * weight, publish it, or cancel publishing. onInitData reads the item and the saved token and
 * fills the read-only fields. It turns the literal text "null" into blanks and flag codes into
 * checkbox states. Each of the three buttons sends a token-carrying POST with its parameters in
 * the URL, parses the JSON reply, shows the reply's message and closes the screen when the code is
 * "99".
 */
package com.TorleVo.nbgApp.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.query.DistriPlanItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class DistributionDetailsActivity extends BaseTitleActivity {

    private String TAG = "DistributionDetailsActivity";

    /**
     * Set in onInitData from the extras. Every button request takes its work inform number and
     * sequence number from this item.
     */
    private DistriPlanItem distriPlanItem;

    private TextView mBackTv;
    private TextView mShipNameTv;   //船名航次
    private TextView mWorkInformNoTv;   //通知单号
    private TextView mClientNameTv; //委托单位
    private TextView mCargoNameTv;  //货物名称
    private CheckBox mPreReleaseIdCb;   //预放状态
    private TextView mPreReleaseNamTv;  //预放人
    private TextView mPreReleaseTimTv;  //预放时间
    private CheckBox mSeaAllowIdCb; //海事许可状态
    private TextView mGetCargoNamTv;    //装货人
    private TextView mWgtInspectionTv;  //联检重量
    private TextView mWgtRemainderTv;   //可装残重
    private TextView mYardPlanTxtTv;    //库场计划
    private TextView mWorkInformStatusCod;  //通知单状态
    private EditText mPassWgtEt;    //重量
    private Button mCommitBtn;  //提交
    private Button mPublishBtn; //发布
    private Button mUnpublishBtn;   //取消发布

    /**
     * Login token read from shared preferences in onInitData and sent as the hdTokenId header of
     * each request.
     */
    private String tempToken;

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The three cases differ only in endpoint. Commit also sends passNewII, the weight
            // exactly as typed in mPassWgtEt.
            switch (view.getId()){
                case R.id.btn_commit:
                        OkHttpUtils.post()
                                .addHeader("hdTokenId", tempToken)
                                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/LiquefyWorkInforms/updatePassWgtJH?" +
                                        "&workInformNo=" + distriPlanItem.getWORK_INFORM_NO() + "&workInformSeqNo=" + distriPlanItem.getWORK_INFORM_SEQ_NO() + "&passNewII=" + mPassWgtEt.getText().toString())
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Toast.makeText(DistributionDetailsActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                    @Override
                                    public void onResponse(String response, int id) {

                                        // A reply whose code is "99" closes the screen; the
                                        // message is shown in either case. The reply is read as
                                        // JSON whose code and message keys are both expected to be
                                        // present.
                                        Map map = JsonUtil.jsonToMap(response);
                                        if (map.get("code").equals("99")){
                                            finish();
                                        }
                                        ToastUtils.ToastMessage(map.get("message").toString());
                                    }
                                });

                    break;
                case R.id.btn_publish:

                    // Publishes the item. The reply is handled as for commit, except that the
                    // message is shown before the code is checked.
                    OkHttpUtils.post()
                            .addHeader("hdTokenId", tempToken)
                            .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/LiquefyWorkInforms/release?" +
                                    "&workInformNo=" + distriPlanItem.getWORK_INFORM_NO() + "&workInformSeqNo=" + distriPlanItem.getWORK_INFORM_SEQ_NO())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(DistributionDetailsActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onResponse(String response, int id) {

                                    Map map = JsonUtil.jsonToMap(response);
                                    ToastUtils.ToastMessage(map.get("message").toString());
                                    if (map.get("code").equals("99")){
                                        finish();
                                    }
                                }
                            });

                        break;
                case R.id.btn_unpublish:

                        // Reverses publishing for the same item, with the same reply handling as
                        // publish.
                        OkHttpUtils.post()
                                .addHeader("hdTokenId", tempToken)
                                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/LiquefyWorkInforms/cancelRelease?" +
                                        "&workInformNo=" + distriPlanItem.getWORK_INFORM_NO() + "&workInformSeqNo=" + distriPlanItem.getWORK_INFORM_SEQ_NO())
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Toast.makeText(DistributionDetailsActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                    @Override
                                    public void onResponse(String response, int id) {

                                        Map map = JsonUtil.jsonToMap(response);
                                        ToastUtils.ToastMessage(map.get("message").toString());
                                        if (map.get("code").equals("99")){
                                            finish();
                                        }
                                    }
                                });

                    break;
            }
        }
    };

    @Override
    public int onGetTitleId() {
        return R.string.noTitle;
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_distribution_details;
    }

    @Override
    public void onInitView() {

        mBackTv = (TextView) findViewById(R.id.tv_back);
        // The back text is set to "疏运计划维护", because the title bar uses R.string.noTitle.
        mBackTv.setText("疏运计划维护");

        mShipNameTv = (TextView) findViewById(R.id.tv_ship_name);
        mWorkInformNoTv = (TextView) findViewById(R.id.tv_work_inform_no);
        mClientNameTv = (TextView) findViewById(R.id.tv_cilent_nam);
        mCargoNameTv = (TextView) findViewById(R.id.tv_cargo_nam);
        mPreReleaseIdCb = (CheckBox) findViewById(R.id.cb_pre_release_id);
        mPreReleaseNamTv = (TextView) findViewById(R.id.tv_pre_release_name);
        mPreReleaseTimTv = (TextView) findViewById(R.id.tv_pre_release_tim);
        mSeaAllowIdCb = (CheckBox) findViewById(R.id.cb_sea_allow_id);
        mGetCargoNamTv = (TextView) findViewById(R.id.tv_getcargo_nam);
        mWgtInspectionTv = (TextView) findViewById(R.id.tv_wgt_inspection);
        mWgtRemainderTv = (TextView) findViewById(R.id.tv_wgt_remainder);
        mYardPlanTxtTv = (TextView) findViewById(R.id.tv_yard_plan_txt);
        mWorkInformStatusCod = (TextView) findViewById(R.id.tv_work_inform_status_cod);
        mCommitBtn = (Button) findViewById(R.id.btn_commit);
        mCommitBtn.setOnClickListener(mOnClickListener);
        mPublishBtn = (Button) findViewById(R.id.btn_publish);
        mPublishBtn.setOnClickListener(mOnClickListener);
        mUnpublishBtn = (Button) findViewById(R.id.btn_unpublish);
        mUnpublishBtn.setOnClickListener(mOnClickListener);

        mBackTv = (TextView) findViewById(R.id.tv_back);
        mPassWgtEt = (EditText) findViewById(R.id.edt_pass_wgt);

    }

    @Override
    public void onInitData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            distriPlanItem = (DistriPlanItem) bundle.getSerializable("DistriPlanItem");
        }

        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(getApplicationContext());
        tempToken = sp.getString("hdTokenId");

        // Runs after onInitView, so all views exist. The item must have been passed in, since
        // every line below reads it.
        mWorkInformNoTv.setText(distriPlanItem.getWORK_INFORM_NO());
        mWorkInformStatusCod.setText(distriPlanItem.getWORK_INFORM_STATUS_COD());

        // For the pre-release flag, "0" checks the box and "1" clears it. Any other value leaves
        // the checkbox as the layout set it.
        if (distriPlanItem.getPRE_RELEASE_ID().equals("0")){
            mPreReleaseIdCb.setChecked(true);
        } else if (distriPlanItem.getPRE_RELEASE_ID().equals("1")){
            mPreReleaseIdCb.setChecked(false);
        }

        mClientNameTv.setText(distriPlanItem.getCLIENT_NAM());
        mCargoNameTv.setText(distriPlanItem.getCARGO_NAM());

        // The item holds absent text as the word "null", which is shown here as a blank.
        if (distriPlanItem.getPRE_RELEASE_NAM().equals("null")){
            mPreReleaseNamTv.setText("");
        } else {
            mPreReleaseNamTv.setText(distriPlanItem.getPRE_RELEASE_NAM());
        }

        if (distriPlanItem.getPRE_RELEASE_TIM().equals("null")){
            mPreReleaseTimTv.setText("");
        } else {
            mPreReleaseTimTv.setText(distriPlanItem.getPRE_RELEASE_TIM());
        }

        // The sea-permission flag maps the other way round: "1" checks the box and "0" clears it.
        if (distriPlanItem.getSEA_ALLOW_ID().equals("1")){
            mSeaAllowIdCb.setChecked(true);
        }else if (distriPlanItem.getSEA_ALLOW_ID().equals("0")){
            mSeaAllowIdCb.setChecked(false);
        }

        if (distriPlanItem.getGETCARGO_NAM().equals("null")){
            mGetCargoNamTv.setText("");
        } else {
            mGetCargoNamTv.setText(distriPlanItem.getGETCARGO_NAM());
        }

        // Both weights are shown as the item holds them, with no "null" check.
        mWgtInspectionTv.setText(distriPlanItem.getWGT_INSPECTION());
        mWgtRemainderTv.setText(distriPlanItem.getWGT_REMAINDER());

        if (distriPlanItem.getYARD_PLAN_TXT().equals("null")){
            mYardPlanTxtTv.setText("");
        } else {
            mYardPlanTxtTv.setText(distriPlanItem.getYARD_PLAN_TXT());
        }

        // Ship name and voyage are joined as "name/voyage".
        mShipNameTv.setText(distriPlanItem.getSHIP_NAM() + "/" + distriPlanItem.getVOYAGE_NO());
        mPassWgtEt.setText(distriPlanItem.getPASS_WGT());
        // Places the cursor after the prefilled weight so that typing appends to it. With an empty
        // weight this is position 0.
        mPassWgtEt.setSelection(mPassWgtEt.getText().toString().length());

    }

}
