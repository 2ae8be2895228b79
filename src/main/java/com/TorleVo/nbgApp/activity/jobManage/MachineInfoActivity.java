/*
 * Takes a dispatch record from the launching intent, lets the user pick a machine on another
 * screen, and saves that machine and its driver to the record's work class. onActivityResult
 * stores the pick in selectCarItem, and save runs only once it is set. A reply with code 99 closes
 * the screen.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.query.FleetDispatchItem;
import com.TorleVo.nbgApp.bean.query.SelectCarItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 机械信息: adds a machine, picked in SelectMachineActivity (result 4), to the work class of the
 * "FleetDispatchItem".
 */
public class MachineInfoActivity extends BaseTitleActivity {
    private Button mSelectMachineBtn;
    private TextView mMachineTv;
    /**
     * A required extra; onInitData reads it at once, and save sends its class number, work date
     * and class id.
     */
    private FleetDispatchItem fleetDispatchItem;
    /**
     * Null until a machine is picked; the save button checks this before posting.
     */
    private SelectCarItem selectCarItem;
    private String tempToken;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_machine_info;
    }

    @Override
    public int onGetTitleId() {
        return R.string.machine_info;
    }

    @Override
    public void onInitView() {
        mSelectMachineBtn = findViewById(R.id.btn_select_machine);
        mSelectMachineBtn.setOnClickListener(mOnClickListener);
        findViewById(R.id.btn_save).setOnClickListener(mOnClickListener);
        mMachineTv = findViewById(R.id.tv_machine);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // The intent must carry FleetDispatchItem, since the label on the next line and save both
        // use it.
        fleetDispatchItem = (FleetDispatchItem) getIntent().getSerializableExtra("FleetDispatchItem");
        ((TextView) findViewById(R.id.tv_class_no)).setText("作业班：" + fleetDispatchItem.getWorkInformClassNo());
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_select_machine:
                    // Request code 4; the reply is recognised by result code 4 in
                    // onActivityResult.
                    startActivityForResult(new Intent(MachineInfoActivity.this, SelectMachineActivity.class), 4);
                    break;
                case R.id.btn_save:
                    if (selectCarItem == null) {
                        ToastUtils.ToastMessage("请选择机械");
                    } else {
                        save();
                    }
                    break;
            }
        }
    };

    /**
     * Posts the work class fields with the picked machine number and driver code; both callbacks
     * dismiss the wait dialog.
     */
    private void save() {
        WaitDialog.show(this, "正在保存...");
        OkHttpUtils.post()
                .url(ProjectUrl.insertMachByNum)
                .addHeader("hdTokenId", tempToken)
                .addParams("workInformClassNo", fleetDispatchItem.getWorkInformClassNo())
                .addParams("workDte", fleetDispatchItem.getWorkDte())
                .addParams("classId", fleetDispatchItem.getClassId())
                .addParams("machNo", selectCarItem.getMachNo())
                .addParams("workerCod", selectCarItem.getWorkerCod())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                        // Shows the raw exception message.
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        WaitDialog.dismiss();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        ToastUtils.ToastMessage(map.get("message").toString());
                        // Only code 99 closes the screen; any other reply leaves it open with the
                        // server message shown.
                        if (map.get("code").equals("99")) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 is handled; the button then shows the machine name and the text view
        // its number and driver.
        if (resultCode == 4) {
            selectCarItem = (SelectCarItem) data.getSerializableExtra("SelectCarItem");
            mSelectMachineBtn.setText(selectCarItem.getMachNam());
            mMachineTv.setText(selectCarItem.getMachNo() + "  司机：" + selectCarItem.getWorkerCod());
        }
    }
}
