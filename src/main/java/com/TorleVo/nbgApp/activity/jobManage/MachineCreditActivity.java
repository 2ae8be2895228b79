/*
 * Lets the user pick a begin and end date, then posts a query for the dispatch item passed in the
 * launching Intent and lists the returned records in a RecyclerView. onInitView finds the views
 * and binds the adapter to mMachineCreditList. onInitData then reads the token and
 * FleetDispatchItem and pre-fills the end date with today. Date picks write into startTime and the
 * end button's text, which getData reads when the search view is tapped; its callback refills the
 * list and notifies the adapter, and tv_back closes the screen.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.MachineCreditAdapter;
import com.TorleVo.nbgApp.bean.query.FleetDispatchItem;
import com.TorleVo.nbgApp.bean.query.MachineCreditItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 车机信用
 */
public class MachineCreditActivity extends BaseTitleActivity {
    private TextView mSearchTv;
    private Button mBeginTimeBtn;
    private TextView mBackTv;
    private Button mEndTimeBtn;
    /**
     * Backing list handed to the adapter; getData clears and refills this same instance rather
     * than reassigning it, then calls notifyDataSetChanged.
     */
    private List<MachineCreditItem> mMachineCreditList = new ArrayList<>();
    private MachineCreditAdapter machineCreditAdapter;
    private RecyclerView recyclerView;
    /**
     * Session token read in onInitData and sent as the hdTokenId header on each query.
     */
    private String tempToken;
    /**
     * Taken from the Intent extras; getData reads its workInformClassNo, so the screen expects
     * this extra to be passed in.
     */
    private FleetDispatchItem fleetDispatchItem;
    private String TAG = "MachineCreditActivity";
    /**
     * Begin date sent as begTim; it stays empty until a begin date is picked, so a search before
     * that sends begTim with no value.
     */
    private String startTime="";

    @Override
    public void onInitView() {

        mSearchTv = findViewById(R.id.tv_search);
        mSearchTv.setOnClickListener(this.mOnclickListener);

        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(this.mOnclickListener);

        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(this.mOnclickListener);

        mBackTv = findViewById(R.id.tv_back);
        mBackTv.setOnClickListener(this.mOnclickListener);

        recyclerView = findViewById(R.id.my_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        machineCreditAdapter = new MachineCreditAdapter(this, mMachineCreditList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(machineCreditAdapter);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // Without extras the bundle is null and fleetDispatchItem keeps its default.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null)
            fleetDispatchItem = (FleetDispatchItem) bundle.getSerializable("FleetDispatchItem");

        // Calendar.MONTH is zero-based, hence the +1; defaulting the end button to today means
        // endTim is never empty.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Uses mEndTimeBtn, so this must run after onInitView has looked it up.
        mEndTimeBtn.setText(formatDate(year, month, day));
    }

    @Override
    public int onGetLayoutId() {
        // This layout must contain tv_search, btn_begin_time, btn_end_time, tv_back and
        // my_recycler_view, since onInitView looks each of them up.
        return R.layout.activity_fleet_dispatch;
    }

    @Override
    public int onGetTitleId() {
        return R.string.match_credit;
    }


    /**
     * Routes clicks by view id; both date buttons share showDatePickDlg and differ only in the tag
     * passed.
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
                case R.id.tv_back:
                    finish();
                    break;
            }
        }
    };


    private void getData() {
        WaitDialog.show(this, "正在加载...");

        // Query values are appended to the URL rather than sent as form fields; endTim is the end
        // button's text, which always holds a formatDate string.
        OkHttpUtils
                .post()
                .url(ProjectUrl.findPlanCard + "&begTim=" + startTime + "&endTim=" + mEndTimeBtn.getText().toString()+"&workInformClassNo="+fleetDispatchItem.getWorkInformClassNo())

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
                        // Clearing first means a non-success code leaves the list empty, and the
                        // notify in the else branch then shows no rows instead of stale ones.
                        mMachineCreditList.clear();
                        Map<String, Object> msgMap = JsonUtil.jsonToMap(response);
                        // Only the code "99" is handled as success; any other code shows the
                        // server's message field.
                        if (msgMap.get("code").equals("99")) {

                            Map<String, Object> objMap = (Map<String, Object>) msgMap.get("obj");
                            // Rows come from the entry keyed "1" inside obj; each field is read
                            // with toString, so every key must be present and non-null in every
                            // row.
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) objMap.get("1");
                            for (int i = 0; i < list.size(); i++) {

                                MachineCreditItem machineCreditItem = new MachineCreditItem();
                                machineCreditItem.setMachNo(list.get(i).get("machNo").toString());
                                machineCreditItem.setWorkerCod(list.get(i).get("workerCod").toString());
                                machineCreditItem.setWorkinfoMachStatus(list.get(i).get("workinfoMachStatus").toString());
                                machineCreditItem.setWorkDte(list.get(i).get("workDte").toString());
                                machineCreditItem.setClassId(list.get(i).get("classId").toString());
                                machineCreditItem.setWorkInformClassNo(list.get(i).get("workInformClassNo").toString());
                                machineCreditItem.setTruckTeamCod(list.get(i).get("truckTeamCod").toString());
                                machineCreditItem.setFeeId(list.get(i).get("feeId").toString());

                                mMachineCreditList.add(machineCreditItem);
                            }

                            machineCreditAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.ToastMessage(msgMap.get("message").toString());
                            machineCreditAdapter.notifyDataSetChanged();
                        }
                        // Reached after either branch, closing the loading dialog opened at the
                        // start of getData.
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
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date; the listener's month is zero-based, so +1 converts it
        // before formatting.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Only the begin pick also updates startTime; the end date is read back from the
                // button text in getData.
                if (timeTag.equals("begin")) {
                    mBeginTimeBtn.setText(formatDate(year, month + 1, day));
                    startTime = formatDate(year, month + 1, day);
                } else {
                    mEndTimeBtn.setText(formatDate(year, month + 1, day));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = datePickerDialog.getDatePicker();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // If parsing fails, minTime stays 0 and the lower bound falls back to the epoch.
        long minTime = 0;
        try {
            Date minDate = sdf.parse("1900-01-01");
            minTime = minDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Upper bound is the current moment, so future dates cannot be picked.
        datePicker.setMaxDate(new Date().getTime());
        datePicker.setMinDate(minTime);
        datePickerDialog.show();
    }

    private String formatDate(int year, int month, int day) {
        // The year is printed as is and month and day are padded to two digits: month 3 and day 7
        // give the year followed by "-03-07".
        return year + "-" + String.format(Locale.getDefault(), "%02d-%02d", month, day);
    }


}
