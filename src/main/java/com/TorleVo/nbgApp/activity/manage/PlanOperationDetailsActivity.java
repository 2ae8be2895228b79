/*
 * Shows one plan item passed in by intent, with the item after it, and sends one of three group
 * actions on it to the server. onInitData reads the token, the item, the next item and the group
 * number once. The click listener then picks the action's URL, and update posts it with the group
 * number and the item's work number. The server's message is shown for each reply, and only a
 * reply whose code is "99" closes the screen.
 */
package com.TorleVo.nbgApp.activity.manage;

import android.view.View;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.manage.PlanDataItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 计划详情: one plan item of a plan group, the item after it, and the group actions 开工, 班组 and
 * 完结 on the item. A done action closes the screen; PlanOperationActivity reloads in onResume.
 */
public class PlanOperationDetailsActivity extends BaseTitleActivity {
    /**
     * The item shown and acted on. It is set in onInitData and read by update, so the buttons
     * depend on onInitData having run.
     */
    private PlanDataItem planDataItem;
    /**
     * The plan group number comes from its own intent extra, not from the item, and is sent with
     * every action.
     */
    private String groupNum;
    private String token;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_plan_operation_details;
    }

    @Override
    public int onGetTitleId() {
        return R.string.plan_details;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.btn_start).setOnClickListener(mOnClickListener);
        findViewById(R.id.btn_bz).setOnClickListener(mOnClickListener);
        findViewById(R.id.btn_close).setOnClickListener(mOnClickListener);
    }

    @Override
    public void onInitData() {
        // The stored "hdTokenId" goes as the request header of each action.
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        planDataItem = (PlanDataItem) getIntent().getSerializableExtra("PlanDataItem");
        // The next item is optional; when the extra is absent it is null and the screen shows "无"
        // in its place.
        PlanDataItem next = (PlanDataItem) getIntent().getSerializableExtra("NextPlanDataItem");
        groupNum = getIntent().getStringExtra("WORK_INFORM_CLASS_GROUP");
        ((TextView) findViewById(R.id.tv_class_no)).setText("作业班：" + planDataItem.getWorkInformClassNo());
        ((TextView) findViewById(R.id.tv_group)).setText("计划组号：" + groupNum + " 第" + planDataItem.getGroupSeqNo() + "项");
        ((TextView) findViewById(R.id.tv_work_dte)).setText("日期：" + planDataItem.getWorkDte() + " " + planDataItem.getClassId());
        ((TextView) findViewById(R.id.tv_ship)).setText("船名：" + planDataItem.getShipNam() + "  货类：" + planDataItem.getCargoCod());
        ((TextView) findViewById(R.id.tv_plac)).setText("起止：" + planDataItem.getBeginPlac() + " → " + planDataItem.getEndPlac());
        ((TextView) findViewById(R.id.tv_wgt)).setText("计划量：" + planDataItem.getWorkWgt() + "  已完成：" + planDataItem.getPassWgt());
        ((TextView) findViewById(R.id.tv_status)).setText("状态：" + planDataItem.getWorkInformClassStatusNam());
        ((TextView) findViewById(R.id.tv_next)).setText("下一项：" + (next == null ? "无" : next.getWorkInformClassNo() + "  " + next.getShipNam()));
    }

    /**
     * Each of the three buttons only chooses the URL; the header and parameters sent are the same
     * for all three.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_start:
                    update(ProjectUrl.updateGroupPlanStart);
                    break;
                case R.id.btn_bz:
                    update(ProjectUrl.updateGroupPlanBZ);
                    break;
                case R.id.btn_close:
                    update(ProjectUrl.updateGroupPlanClose);
                    break;
            }
        }
    };

    private void update(String url) {
        // Posts the group number and the item's work number to the chosen URL with the token
        // header; the outcome is handled in the callback, not here.
        OkHttpUtils.post()
                .url(url)
                .addHeader("hdTokenId", token)
                .addParams("workInformClassGroup", groupNum)
                .addParams("workInformClassNo", planDataItem.getWorkInformClassNo())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows the exception message, and the screen stays
                        // open so the action can be tried again.
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // The message is shown before the code is checked, so the user sees it
                        // whether the action was accepted or not.
                        ToastUtils.ToastMessage(map.get("message").toString());
                        // Only code "99" finishes the screen; with any other code the user stays
                        // on it with the server's message.
                        if (map.get("code").equals("99")) {
                            finish();
                        }
                    }
                });
    }
}
