/*
 * Lists the work classes between a begin date and an end date, and opens a follow-up screen for
 * the tapped row. The two date buttons open a date picker whose choice is written as year-MM-dd
 * text. The search click posts both dates with the stored hdTokenId header and rebuilds
 * mFleetDispatchList from obj["1"] of the reply. The adapter's click listener then passes the
 * chosen FleetDispatchItem to the screen that matches the clicked button.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanOperationActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.FleetDispatchAdapter;
import com.TorleVo.nbgApp.bean.query.FleetDispatchItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 车队调度: the work classes between a begin date and an end date. Each row opens 车机信用, 机械信用,
 * 配车, 机械信息 or 计划操作 for its work class.
 */
public class DispatchActivity extends BaseTitleActivity {
    private Button mBeginTimeBtn;
    private Button mEndTimeBtn;
    /**
     * Shared with the adapter, which is handed this same list object. Each reply clears and
     * refills it in place, then notifies the adapter.
     */
    private List<FleetDispatchItem> mFleetDispatchList = new ArrayList<>();
    private FleetDispatchAdapter fleetDispatchAdapter;
    /**
     * Read once in onInitData and sent as the hdTokenId header of every search.
     */
    private String tempToken;
    /**
     * Stays empty until a begin date is picked.
     */
    private String startTime = "";

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_fleet_dispatch;
    }

    @Override
    public int onGetTitleId() {
        return R.string.fleet_dispatch;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.tv_search).setOnClickListener(mOnclickListener);
        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mOnclickListener);

        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        fleetDispatchAdapter = new FleetDispatchAdapter(this, mFleetDispatchList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fleetDispatchAdapter);
        fleetDispatchAdapter.setOnCheckClickListener(new FleetDispatchAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // Picks the screen by the id of the clicked view; any id not listed falls through
                // to PlanOperationActivity.
                Class<?> target;
                switch (view.getId()) {
                    case R.id.btn_match_credit:
                        target = MachineCreditActivity.class;
                        break;
                    case R.id.btn_machinery:
                        target = MachineryCreditActivity.class;
                        break;
                    case R.id.btn_select_car:
                        target = SelectCarActivity.class;
                        break;
                    case R.id.btn_machine_info:
                        target = MachineInfoActivity.class;
                        break;
                    default:
                        target = PlanOperationActivity.class;
                        break;
                }
                Intent intent = new Intent(DispatchActivity.this, target);
                // The position indexes mFleetDispatchList, the list the adapter was built with.
                intent.putExtra("FleetDispatchItem", mFleetDispatchList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        Calendar c = Calendar.getInstance();
        // The end date starts as today. Calendar months run from 0, hence the +1, so month index 2
        // is written as 03.
        mEndTimeBtn.setText(formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Assigned at construction, so it already exists when onInitView registers it on the three
     * views. Clicks on any other id do nothing.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_begin_time:
                    showDatePickDlg("begin");
                    break;
                case R.id.btn_end_time:
                    showDatePickDlg("end");
                    break;
                case R.id.tv_search:
                    getData();
                    break;
            }
        }
    };

    private void getData() {
        // Both callbacks dismiss this dialog, so it closes on success, on a server failure and on
        // a network error.
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils
                .post()
                .url(ProjectUrl.fleetDispach + "&begTim=" + startTime + "&endTim=" + mEndTimeBtn.getText().toString())
                .addHeader("hdTokenId", tempToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is cleared before the code is checked, so a failed reply leaves
                        // the screen empty and only the message toast explains why.
                        mFleetDispatchList.clear();
                        Map<String, Object> msgMap = JsonUtil.jsonToMap(response);
                        // Code "99" marks success. Each row must carry all six fields with
                        // non-null values, since each is turned into a string directly.
                        if (msgMap.get("code").equals("99")) {
                            Map<String, Object> objMap = (Map<String, Object>) msgMap.get("obj");
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) objMap.get("1");
                            for (int i = 0; i < list.size(); i++) {
                                FleetDispatchItem fleetDispatchItem = new FleetDispatchItem();
                                fleetDispatchItem.setWorkInformClassNo(list.get(i).get("workInformClassNo").toString());
                                fleetDispatchItem.setWorkDte(list.get(i).get("workDte").toString());
                                fleetDispatchItem.setClassId(list.get(i).get("classId").toString());
                                fleetDispatchItem.setClassNam(list.get(i).get("classNam").toString());
                                fleetDispatchItem.setShipNam(list.get(i).get("shipNam").toString());
                                fleetDispatchItem.setCargoNam(list.get(i).get("cargoNam").toString());
                                mFleetDispatchList.add(fleetDispatchItem);
                            }
                        } else {
                            ToastUtils.ToastMessage(msgMap.get("message").toString());
                        }
                        // Runs on both branches so that the view matches the cleared or refilled
                        // list.
                        fleetDispatchAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 弹出日期对话框
     *
     * @param timeTag "begin" 设置开始时间，其他值设置结束时间
     */
    public void showDatePickDlg(final String timeTag) {
        // The picker opens on today, whichever button was tapped.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (timeTag.equals("begin")) {
                    // The picker's month is zero-based too, so it is shifted by one before
                    // formatting. The begin date is kept in startTime as well as shown on its
                    // button.
                    startTime = formatDate(year, month + 1, day);
                    mBeginTimeBtn.setText(startTime);
                } else {
                    mEndTimeBtn.setText(formatDate(year, month + 1, day));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // No date after the current moment can be chosen, for either the begin date or the end
        // date.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    private String formatDate(int year, int month, int day) {
        // The year is appended as it is, and the month and day are padded to two digits, so year
        // y, month 3, day 7 gives "y-03-07".
        return year + "-" + String.format(Locale.getDefault(), "%02d-%02d", month, day);
    }
}
