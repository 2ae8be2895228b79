/*
 * Shows the work plan rows for one plan group and opens a detail screen for a tapped row. Date,
 * shift and cargo start with defaults. Shift, cargo and group number are chosen in
 * PlanSelectActivity, which returns result code 2 and a type that onActivityResult uses to update
 * the matching code and button. The date, shift and cargo are passed along only when choosing a
 * group number; the plan request itself sends just the group number. groupNum stays empty until a
 * group is chosen, and from then on onResume reloads each time the screen resumes, including after
 * returning from the detail screen.
 */
package com.TorleVo.nbgApp.activity.manage;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.PlanDataAdapter;
import com.TorleVo.nbgApp.bean.manage.PlanDataItem;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
 *计划操作
 */
public class PlanOperationActivity extends BaseTitleActivity {
    private Button mSelectDateBtn;
    private Button mClassBtn;
    private Button mPlanNumBtn;
    private Button mCargoBtn;
    private List<String> mGroupInfoList = new ArrayList<>();
    private PlanDataAdapter planDataAdapter;
    private RecyclerView recyclerView;
    private List<PlanDataItem> mPlanDataList = new ArrayList<>();
    private CustomDatePicker customDatePicker;
    /**
     * currentTime is captured once in onInitData and serves as both the default date and the
     * picker's upper bound. token is the stored hdTokenId, sent with each plan request.
     */
    private String currentTime, token;
    /**
     * classCod and cargoCod are sent to PlanSelectActivity only when choosing a group number; they
     * are never part of the plan request.
     */
    private String classCod;
    private String cargoCod;
    /**
     * Empty until a group number is returned. Both onResume and the search button send it.
     */
    private String groupNum = "";
    private Button mSearchBtn;
    private PlanSelect planSelect;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_plan_operation;
    }

    @Override
    public int onGetTitleId() {
        return R.string.plan_operation;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果planNum为空就单纯地返回,反之
        if (!groupNum.equals("")) {
            getPlanData(groupNum);
        }
    }

    @Override
    public void onInitView() {
        mSelectDateBtn = (Button) findViewById(R.id.btn_select_date);
        mSelectDateBtn.setOnClickListener(mOnClickListener);

        mClassBtn = (Button) findViewById(R.id.btn_class);
        mClassBtn.setOnClickListener(mOnClickListener);

        mPlanNumBtn = (Button) findViewById(R.id.btn_plan_num);
        mPlanNumBtn.setOnClickListener(mOnClickListener);

        mCargoBtn = (Button) findViewById(R.id.btn_cargo);
        mCargoBtn.setOnClickListener(mOnClickListener);

        mSearchBtn = (Button) findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnClickListener);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        planDataAdapter = new PlanDataAdapter(this, mPlanDataList);
        recyclerView.setLayoutManager(layoutManager);  //这里用线性显示，类似用ListView
        recyclerView.setAdapter(planDataAdapter);

    }

    @Override
    public void onInitData() {
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");

        currentTime = TimeUtil.dateToStringNoS(new Date());

        // Keeps the first ten characters, the date part in the same form as the picker's lower
        // bound, and drops hours and minutes.
        mSelectDateBtn.setText(currentTime.substring(0, 10));
        mClassBtn.setText("白班");
        mCargoBtn.setText("煤炭");

        // These codes are paired with the default button labels. Each branch of onActivityResult
        // replaces a code and its label together.
        classCod = "1";
        cargoCod = "05";

        //点击跳转详细信息
        planDataAdapter.setOnCheckClickListener(new PlanDataAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View v, int position) {
                Intent intent = new Intent(PlanOperationActivity.this, PlanOperationDetailsActivity.class);
                intent.putExtra("PlanDataItem", mPlanDataList.get(position));
                // Only rows before the last one get a next item. With three rows, position 2 is
                // the last and gets none.
                if (position < mPlanDataList.size() - 1) {
                    intent.putExtra("NextPlanDataItem", mPlanDataList.get(position + 1));
                }
                // groupNum is passed as WORK_INFORM_CLASS_GROUP; it is the same value that was
                // used to load this list.
                intent.putExtra("WORK_INFORM_CLASS_GROUP", groupNum);
                startActivity(intent);
            }
        });
    }

    //发送请求封装好的计划数据
    private void getPlanData(String planNum) {
        WaitDialog.show(this, "正在加载...");
        // findPlan must already hold a query string, since the group is appended with & rather
        // than ?. The wait dialog is dismissed in both callbacks.
        OkHttpUtils
                .post()
                .url(ProjectUrl.findPlan + "&workInformClassGroup=" + planNum)
                .addHeader("hdTokenId", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is cleared on every response. A code other than 99 therefore
                        // leaves it empty and shows the server's message.
                        mPlanDataList.clear();
                        Map<String, Object> jsonToMap = JsonUtil.jsonToMap(response);
                        String code = jsonToMap.get("code").toString();
                        if (code.equals("99")) {
                            Map<String, Object> orderMap = (Map<String, Object>) jsonToMap.get("obj");
                            // Rows sit under key "1" of the obj map. Each key read below must be
                            // present in every row, because toString is called on each value.
                            ArrayList<Map<String, Object>> orderList = (ArrayList<Map<String, Object>>) orderMap.get("1");
                            for (int i = 0; i < orderList.size(); i++) {
                                PlanDataItem planDataItem = new PlanDataItem();
                                planDataItem.setWorkInformClassNo(orderList.get(i).get("workInformClassNo").toString());
                                planDataItem.setWorkDte(orderList.get(i).get("workDte").toString());
                                planDataItem.setClassId(orderList.get(i).get("classNam").toString());
                                planDataItem.setGroupSeqNo(orderList.get(i).get("groupSeqNo").toString());
                                planDataItem.setGroupStatus(orderList.get(i).get("groupStatus").toString());
                                planDataItem.setCargoTyp(orderList.get(i).get("cargoTyp").toString());
                                planDataItem.setCargoCod(orderList.get(i).get("cargoNam").toString());
                                planDataItem.setBusinessTypCod(orderList.get(i).get("businessTyp").toString());
                                planDataItem.setBangId(orderList.get(i).get("bangId").toString());
                                planDataItem.setBeginPlac(orderList.get(i).get("beginPlac").toString());
                                planDataItem.setEndPlac(orderList.get(i).get("endPlac").toString());
                                planDataItem.setYardPlanTxt(orderList.get(i).get("yardPlanTxt").toString());
                                planDataItem.setWorkWgt(orderList.get(i).get("workWgt").toString());
                                planDataItem.setPassWgt(orderList.get(i).get("passWgt").toString());
                                planDataItem.setWorkInformClassStatusNam(orderList.get(i).get("workInformClassStatusNam").toString());
                                planDataItem.setWorkInformType(orderList.get(i).get("workInformType").toString());
                                planDataItem.setShipNam(orderList.get(i).get("shipNam").toString());
                                planDataItem.setProcNam(orderList.get(i).get("procNam").toString());
                                planDataItem.setOutShipNam(orderList.get(i).get("outShipNam").toString());
                                planDataItem.setWorkBillNo(orderList.get(i).get("workBillNo").toString());
                                planDataItem.setLineNo(orderList.get(i).get("lineNo").toString());
                                mPlanDataList.add(planDataItem);
                            }

                        } else {
                            ToastUtils.ToastMessage(jsonToMap.get("message").toString());
                        }
                        planDataAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /*
     * 监听事件
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //日期
                case R.id.btn_select_date:
                    showDatePickDlg();
                    break;
                //班次
                case R.id.btn_class:
                    Intent intent1 = new Intent(PlanOperationActivity.this, PlanSelectActivity.class);
                    intent1.putExtra("title", "班次");
                    intent1.putExtra("activity", "PlanOperationActivity");
                    // All three selectors use request code 2. The returned type, not the request
                    // code, tells onActivityResult which choice came back.
                    startActivityForResult(intent1, 2);
                    break;
                case R.id.btn_plan_num:
                    Intent intent2 = new Intent(PlanOperationActivity.this, PlanSelectActivity.class);
                    intent2.putExtra("title", "计划组号");
                    // The chosen date (the button's text), shift code and cargo code go to
                    // PlanSelectActivity along with the request for a group number.
                    intent2.putExtra("workDte", mSelectDateBtn.getText());
                    intent2.putExtra("classId", classCod);
                    intent2.putExtra("cargoTyp", cargoCod);
                    intent2.putExtra("activity", "PlanOperationActivity");
                    startActivityForResult(intent2, 2);
                    break;
                case R.id.btn_cargo:
                    Intent intent3 = new Intent(PlanOperationActivity.this, PlanSelectActivity.class);
                    intent3.putExtra("title", "货类");
                    intent3.putExtra("activity", "PlanOperationActivity");
                    startActivityForResult(intent3, 2);
                    break;
                case R.id.btn_search:
                    // Searching needs a group number. This button's text is set together with
                    // groupNum in onActivityResult.
                    if (mPlanNumBtn.getText().equals("")) {
                        ToastUtils.ToastMessage("计划组号不能为空");
                    } else {
                        getPlanData(groupNum);
                    }
                    break;
            }
        }
    };

    /**
     * Opens a date-only picker bounded by a fixed start and currentTime. It is then set to the
     * date currently on the button.
     */
    public void showDatePickDlg() {
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                //只取选择时间中的日期部分
                String result = time.substring(0, 10);
                Toast.makeText(PlanOperationActivity.this, result, Toast.LENGTH_SHORT).show();
                // The date picked here reaches the server only as workDte when a group number is
                // next chosen. Changing it does not clear groupNum, so searching again uses the
                // old group.
                mSelectDateBtn.setText(result);
            }
        }, "2000-01-01 00:00", currentTime);
        customDatePicker.showSpecificTime(false); //不显示时和分
        customDatePicker.setIsLoop(true); //允许循环滚动
        customDatePicker.show(currentTime);
        customDatePicker.setSelectedTime(mSelectDateBtn.getText().toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled. Other codes, such as a cancelled selection, leave every
        // code and label unchanged.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            // type decides which single value changes. class, cargo and plan_num each update one
            // code together with its button text, and any other type is ignored.
            if (type.equals("class")) {
                classCod = planSelect.getCLASS_ID();
                mClassBtn.setText(planSelect.getCLASS_NAM());
            } else if (type.equals("cargo")) {
                cargoCod = planSelect.getSYS_COD();
                mCargoBtn.setText(planSelect.getSYS_NAM());
            } else if (type.equals("plan_num")) {
                groupNum = planSelect.getWORK_INFORM_CLASS_GROUP();
                mPlanNumBtn.setText(groupNum);
            }
        }
    }
}
