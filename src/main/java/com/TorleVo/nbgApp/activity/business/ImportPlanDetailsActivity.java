/*
 * Shows one import plan passed in by the list and lets the user replace its storage unit. The plan
 * is then sent either to updateBonded or to commit. The unit picked in LiqueDropDownActivity is
 * written into the ImportPlanItem itself, and both requests read the unit from that item, so the
 * latest pick is what is sent. Both requests share one callback that shows the server's message
 * and closes the screen when the code is "99".
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.LiqueDropDownActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.ImportPlanItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * One import plan ("ImportPlanItem"): its storage unit is picked in LiqueDropDownActivity, then
 * the plan is reported to the bonded zone (updateBonded) or its fleet dispatch documents are
 * made (commit). Either closes the screen on success.
 */
public class ImportPlanDetailsActivity extends BaseTitleActivity {

    private ImportPlanItem importPlanItem;
    private Button mDeptBtn, mBondedBtn, mConfirmBtn;
    private CheckBox mBondedCb, mConfirmCb;
    private String tempToken;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_import_plan_details;
    }

    @Override
    public int onGetTitleId() {
        return R.string.import_plan_details;
    }

    @Override
    public void onInitView() {
        mDeptBtn = findViewById(R.id.btn_dept);
        mDeptBtn.setOnClickListener(mOnclickListener);
        mBondedBtn = findViewById(R.id.btn_bonded);
        mBondedBtn.setOnClickListener(mOnclickListener);
        mConfirmBtn = findViewById(R.id.btn_confirm);
        mConfirmBtn.setOnClickListener(mOnclickListener);
        mBondedCb = findViewById(R.id.cb_bonded_id);
        mConfirmCb = findViewById(R.id.cb_confirm_id);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // The list screen must put the item under "ImportPlanItem"; every other method here reads
        // this field.
        importPlanItem = (ImportPlanItem) getIntent().getSerializableExtra("ImportPlanItem");
        ((TextView) findViewById(R.id.tv_ship_name)).setText(importPlanItem.getSHIP_NAM() + "/" + importPlanItem.getVOYAGE_NO());
        ((TextView) findViewById(R.id.tv_no)).setText("通知单号：" + importPlanItem.getWORK_INFORM_NO());
        ((TextView) findViewById(R.id.tv_client)).setText("货主：" + importPlanItem.getCLIENT_NAM());
        ((TextView) findViewById(R.id.tv_cargo)).setText("货名：" + importPlanItem.getCARGO_NAM());
        ((TextView) findViewById(R.id.tv_weight)).setText("件数/重量：" + importPlanItem.getPIECES_NUM() + "/" + importPlanItem.getWEIGHT_WGT());
        // Shows the unit the plan was loaded with; onActivityResult replaces it after a pick.
        mDeptBtn.setText(importPlanItem.getDEPT_NAM());
        // Only the exact string "1" checks a box; "0", an empty string or any other value leaves
        // it unchecked.
        mBondedCb.setChecked(importPlanItem.getBONDED_ID().equals("1"));
        mConfirmCb.setChecked(importPlanItem.getCONFIRM_ID().equals("1"));
    }

    /**
     * Built when the activity object is constructed, before onCreate, so onInitView can already
     * attach it.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_dept) {
                Intent intent = new Intent(ImportPlanDetailsActivity.this, LiqueDropDownActivity.class);
                intent.putExtra("title", "仓储单位");
                intent.putExtra("activity", "ImportPlanDetailsActivity");
                startActivityForResult(intent, 2);
            } else if (importPlanItem.getDEPT_COD().equals("")) {
                ToastUtils.ToastMessage("请选择仓储单位");
            } else if (v.getId() == R.id.btn_bonded) {
                // Bonded report: the four values go in the URL's query string, so updateBonded
                // must end ready for "workInformNo=".
                OkHttpUtils.post()
                        .addHeader("hdTokenId", tempToken)
                        .url(ProjectUrl.updateBonded + "workInformNo=" + importPlanItem.getWORK_INFORM_NO()
                                + "&workInformSeqNo=" + importPlanItem.getWORK_INFORM_SEQ_NO()
                                + "&deptCod=" + importPlanItem.getDEPT_COD() + "&deptNam=" + importPlanItem.getDEPT_NAM())
                        .build()
                        .execute(mCallback);
            } else {
                // Only three buttons use this listener, so this branch is btn_confirm; it sends
                // the same four values as form parameters.
                OkHttpUtils.post()
                        .addHeader("hdTokenId", tempToken)
                        .url(ProjectUrl.commit)
                        .addParams("workInformNo", importPlanItem.getWORK_INFORM_NO())
                        .addParams("workInformSeqNo", importPlanItem.getWORK_INFORM_SEQ_NO())
                        .addParams("deptCod", importPlanItem.getDEPT_COD())
                        .addParams("deptNam", importPlanItem.getDEPT_NAM())
                        .build()
                        .execute(mCallback);
            }
        }
    };

    /**
     * Shared by both requests: the message is shown whatever the code, and only "99" closes the
     * screen.
     */
    StringCallback mCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(ImportPlanDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            Map map = JsonUtil.jsonToMap(response);
            ToastUtils.ToastMessage(map.get("message").toString());
            if (map.get("code").equals("99")) {
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker answers with result code 2 and a "type"; only type "dept" changes the unit,
        // both on the item and on the button.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("dept")) {
                importPlanItem.setDEPT_COD(planSelect.getDEPT_COD());
                importPlanItem.setDEPT_NAM(planSelect.getDEPT_NAM());
                mDeptBtn.setText(planSelect.getDEPT_NAM());
            }
        }
    }
}
