/*
 * Queries records for the dispatch item passed in the Intent between a chosen begin date and an
 * end date, and shows them in a RecyclerView. onInitView binds MatchCreditAdapter to
 * mMatchCreditList and hooks the two date buttons and btn_search to one listener. onInitData reads
 * the stored token and the FleetDispatchItem extra and sets the end button to today. Picking dates
 * fills startTime and the end button text; btn_search runs getData, whose callback rebuilds the
 * list in place and notifies the adapter.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.MatchCreditAdapter;
import com.TorleVo.nbgApp.bean.query.FleetDispatchItem;
import com.TorleVo.nbgApp.bean.query.MatchCreditItem;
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

public class MachineryCreditActivity extends BaseTitleActivity {

    private Button mEndTimeBtn;
    private Button mBeginTimeBtn;
    private Button mSearchBtn;
    /**
     * Shared with the adapter; the response callback clears and refills it instead of assigning a
     * new list.
     */
    private List<MatchCreditItem> mMatchCreditList = new ArrayList<>();
    private MatchCreditAdapter matchCreditAdapter;
    private RecyclerView recyclerView;
    /**
     * Read from SharedPreferences in onInitData and sent as the hdTokenId header.
     */
    private String tempToken;
    /**
     * Required by getData for workInformClassNo; it is only set when the launching Intent carries
     * extras.
     */
    private FleetDispatchItem fleetDispatchItem;
    private String TAG = "MachineryCreditActivity";
    /**
     * Sent as begTim; empty until the begin date picker sets it.
     */
    private String startTime = "";

    @Override
    public void onInitView() {

        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(this.mOnclickListener);

        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(this.mOnclickListener);

        mSearchBtn = findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(this.mOnclickListener);

        recyclerView = findViewById(R.id.my_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        matchCreditAdapter = new MatchCreditAdapter(this, mMatchCreditList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(matchCreditAdapter);

    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null)
            fleetDispatchItem = (FleetDispatchItem) bundle.getSerializable("FleetDispatchItem");

        // Month is shifted by one because Calendar.MONTH counts from zero; the end button starts
        // at today so endTim always has a value.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);

        int month = c.get(Calendar.MONTH) + 1;

        int day = c.get(Calendar.DAY_OF_MONTH);
        // Relies on onInitView having assigned mEndTimeBtn.
        mEndTimeBtn.setText(formatDate(year, month, day));
    }

    @Override
    public int onGetLayoutId() {
        // Must provide btn_end_time, btn_begin_time, btn_search and my_recycler_view for
        // onInitView.
        return R.layout.activity_car_statistics;
    }

    @Override
    public int onGetTitleId() {
        return R.string.machinery;
    }

    /**
     * No back handler here; only the two date buttons and the search button are routed.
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
                case R.id.btn_search:
                    getData();
                    break;

            }
        }
    };


    private void getData() {
        WaitDialog.show(this, "正在加载...");
        // The header is added before the URL; the builder collects both before build, so the order
        // has no effect. Dates and workInformClassNo are sent as URL query values.
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken)
                .url(ProjectUrl.findEnd + "&begTim=" + startTime + "&endTim=" + mEndTimeBtn.getText().toString() + "&workInformClassNo=" + fleetDispatchItem.getWorkInformClassNo())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cleared up front so that, on a non-success code, the following notify
                        // shows an empty list.
                        mMatchCreditList.clear();
                        Map<String, Object> msgMap = JsonUtil.jsonToMap(response);
                        // Success is the code "99"; otherwise the server's message is shown.
                        if (msgMap.get("code").equals("99")) {

                            Map<String, Object> objMap = (Map<String, Object>) msgMap.get("obj");
                            // Records sit under the key "1" of obj; each must carry every field
                            // read below.
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) objMap.get("1");
                            for (int i = 0; i < list.size(); i++) {

                                MatchCreditItem matchCreditItem = new MatchCreditItem();
                                matchCreditItem.setMachNo(list.get(i).get("machNo").toString());
                                matchCreditItem.setWorkDte(list.get(i).get("workDte").toString());
                                matchCreditItem.setWorkerCod(list.get(i).get("workerCod").toString());
                                matchCreditItem.setCurrentStatus(list.get(i).get("currentStatus").toString());
                                // String.valueOf is used only for remarkTxt, so a null remark
                                // becomes the text "null" instead of throwing; the other fields
                                // use toString and must be non-null.
                                matchCreditItem.setRemarkTxt(String.valueOf(list.get(i).get("remarkTxt")));
                                matchCreditItem.setWorkbillNo(list.get(i).get("workbillNo").toString());
                                matchCreditItem.setClassId(list.get(i).get("classId").toString());

                                mMatchCreditList.add(matchCreditItem);
                            }

                            matchCreditAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.ToastMessage(msgMap.get("message").toString());
                            matchCreditAdapter.notifyDataSetChanged();
                        }
                        // Closes the dialog opened in getData after either branch.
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

        // The dialog starts on today; the callback's zero-based month is incremented before
        // formatting, so the picker's month 0 becomes "01".
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // A begin pick updates both the button and startTime; an end pick only sets the
                // button text, which getData reads.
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
        // Stays 0 if parsing throws, leaving the epoch as the earliest selectable date.
        long minTime = 0;
        try {
            Date minDate = sdf.parse("1900-01-01");
            minTime = minDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Dates after now cannot be selected.
        datePicker.setMaxDate(new Date().getTime());
        datePicker.setMinDate(minTime);
        datePickerDialog.show();
    }

    private String formatDate(int year, int month, int day) {
        // Pads month and day to two digits after the plain year, so month 11 and day 5 end in
        // "-11-05".
        return year + "-" + String.format(Locale.getDefault(), "%02d-%02d", month, day);
    }


}
