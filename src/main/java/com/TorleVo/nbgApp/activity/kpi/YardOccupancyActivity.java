/*
 * Shows yard-occupancy figures for one selected date: monthly and yearly progress against plan, a
 * per-operator table, and two circular density gauges. After the views are bound, onInitData reads
 * the stored token, sets the date label to today and fires three independent POST requests. Each
 * request appends the label's text as the date parameter and sends the token as a header. Each
 * callback fills its own part of the screen: getData passes its item to setData, getTableData
 * refills the adapter's list, and getCircleData writes straight to the gauges. Picking a new date
 * rewrites the label and repeats all three requests.
 */
package com.TorleVo.nbgApp.activity.kpi;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.kpiAdapter.YardOccupancyAdapter;
import com.TorleVo.nbgApp.bean.kpi.YardOccupancyItem;
import com.TorleVo.nbgApp.utils.CirclePercentView;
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

public class YardOccupancyActivity extends BaseTitleActivity {
    /**
     * Holds a single item, rebuilt from each summary response; setData reads only index 0.
     */
    private List<YardOccupancyItem> mYardOccupancyList = new ArrayList<>();
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place and
     * the adapter is notified rather than replaced.
     */
    private List<YardOccupancyItem> mYardTableList = new ArrayList<>();
    /**
     * currentTime is fixed once in onInitData and later serves as the date picker's upper bound
     * and starting position.
     */
    private String token, currentTime;
    private YardOccupancyAdapter yardOccupancyAdapter;

    private RelativeLayout mTimeRv;
    private TextView mTimeTv, mYTtlTv, mNTtlTv,
            mProgressTv, mYProgressTv, mTProgressTv, mYTProgressTv, mTotalTtlTv, mPlanYTv, mLastYearTv, mThisYearTv;
    private ProgressBar m_bar, y_bar, m_t_bar, y_t_bar;
    private CirclePercentView circlePercentView, circleView;
    private LinearLayoutManager linearLayoutManager;
    private CustomDatePicker customDatePicker;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_yard_occupancy;
    }

    @Override
    public int onGetTitleId() {
        return R.string.yard_occupancy;
    }

    @Override
    public void onInitView() {

        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        // The adapter keeps a reference to mYardTableList, which stays empty until getTableData's
        // response arrives.
        yardOccupancyAdapter = new YardOccupancyAdapter(this, mYardTableList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This manager is the one left on the list, and with canScrollVertically returning false
        // the list never scrolls by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        recyclerView.setAdapter(yardOccupancyAdapter);
        mTimeRv = findViewById(R.id.rv_time);
        // Taps on the date row go through mOnClickListener, which opens the date picker.
        mTimeRv.setOnClickListener(mOnClickListener);
        mTimeTv = findViewById(R.id.tv_time);
        mYTtlTv = findViewById(R.id.tv_y_ttl);
        mNTtlTv = findViewById(R.id.tv_n_ttl);
        mProgressTv = findViewById(R.id.y_progress);

        mYProgressTv = findViewById(R.id.ty_progress);
        mTProgressTv = findViewById(R.id.t_progress);
        mYTProgressTv = findViewById(R.id.y_t_progress);
        m_bar = findViewById(R.id.m_bar);
        y_bar = findViewById(R.id.y_bar);
        m_t_bar = findViewById(R.id.m_t_bar);
        y_t_bar = findViewById(R.id.y_t_bar);
        mPlanYTv = findViewById(R.id.tv_plan_y);
        circlePercentView = (CirclePercentView) findViewById(R.id.circlePercentView);
        circleView = (CirclePercentView) findViewById(R.id.circleView);
        mTotalTtlTv = findViewById(R.id.tv_total_ttl);
        mLastYearTv = findViewById(R.id.tv_last_year);
        mThisYearTv = findViewById(R.id.tv_this_year);


    }

    @Override
    public void onInitData() {
        // The token is read once and reused as the hdTokenId header by every request, including
        // those sent after a new date is picked.
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");


        currentTime = TimeUtil.dateToStringNoS(new Date());
        // Keeps the yyyy-MM-dd part of the time string, which every request sends as its date
        // parameter.
        mTimeTv.setText(currentTime.substring(0, 10));

        // Each of the three requests updates only its own views, so their callbacks may complete
        // in any order.
        getData();
        getTableData();
        getCircleData();
    }

    private void getData() {
        OkHttpUtils.post().url(ProjectUrl.findBoxNumPlan + "&date=" + mTimeTv.getText().toString()).addHeader("hdTokenId", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.ToastMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Clearing before adding keeps exactly one item in the list, so setData's get(0)
                // always reads the latest response.
                mYardOccupancyList.clear();
                Map<String, Object> map = JsonUtil.jsonToMap(response);
                Log.e("response", response);
                YardOccupancyItem item = new YardOccupancyItem();
                // MONTH_PLAN is the only key allowed to be missing, and it becomes an empty
                // string. A missing value for any of the other keys makes toString throw inside
                // the callback.
                if (map.get("MONTH_PLAN") != null) {
                    item.setMONTH_PLAN(map.get("MONTH_PLAN").toString());
                } else {
                    item.setMONTH_PLAN("");
                }
                item.setDAY_OF_YEAR(map.get("DAY_OF_YEAR").toString());
                item.setMONTH_TIME_JD(map.get("MONTH_TIME_JD").toString());
                item.setYEAR_PLAN(map.get("YEAR_PLAN").toString());
                item.setDAY_OF_MONTH(map.get("DAY_OF_MONTH").toString());
                item.setDAY_OF_YEAR_MAX(map.get("DAY_OF_YEAR_MAX").toString());
                item.setYEAR_TIME_JD(map.get("YEAR_TIME_JD").toString());
                item.setYEAR_OVER(map.get("YEAR_OVER").toString());
                item.setMONTH_OVER(map.get("MONTH_OVER").toString());
                item.setMONTH_JD(map.get("MONTH_JD").toString());
                item.setDAY_OF_MONTH_MAX(map.get("DAY_OF_MONTH_MAX").toString());
                item.setYEAR_JD(map.get("YEAR_JD").toString());
                mYardOccupancyList.add(item);
                // setData runs only after the item is in the list, because it reads index 0.
                setData();
            }
        });
    }

    private void getTableData() {


        // Characters 5 to 7 of a yyyy-MM-dd label are the month. A label in month 06 gives
        // lastMonth 5, so both headers cover months one to five, the months completed before the
        // selected one.
        int lastMonth = Integer.valueOf(mTimeTv.getText().toString().substring(5, 7)) - 1;
        mThisYearTv.setText("今年1-" + lastMonth + "月");
        mLastYearTv.setText("去年1-" + lastMonth + "月");
        // Only this request shows the wait dialog, and both of its callbacks dismiss it.
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post().url(ProjectUrl.findOperatorCtn + "&date=" + mTimeTv.getText().toString()).addHeader("hdTokenId", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                WaitDialog.dismiss();
                // An error whose message is not exactly "timeout" closes the dialog without any
                // toast.
                if ("timeout".equals(e.getMessage())) {
                    ToastUtils.ToastMessage("请求超时");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                mYardTableList.clear();
                Map<String, Object> map = JsonUtil.jsonToMap(response);

                // The response must contain a "list" object; if it is absent, the get on the next
                // line throws.
                Map<String, Object> listObj = (Map<String, Object>) map.get("list");
                // Rows sit under key "1" of the "list" object. Each row must carry all seven keys.
                // A date without operator rows has no "1" and leaves the table empty.
                ArrayList rows = (ArrayList) listObj.get("1");

                if (rows != null) {
                    for (int j = 0; j < rows.size(); j++) {
                        YardOccupancyItem item = new YardOccupancyItem();
                        item.setMONTH_NUM(((Map<String, Object>) rows.get(j)).get("MONTH_NUM").toString());
                        item.setYEAR_NUM(((Map<String, Object>) rows.get(j)).get("YEAR_NUM").toString());
                        item.setLAST_YEAR(((Map<String, Object>) rows.get(j)).get("LAST_YEAR").toString());
                        item.setTHIS_YEAR(((Map<String, Object>) rows.get(j)).get("THIS_YEAR").toString());
                        item.setTONGBI(((Map<String, Object>) rows.get(j)).get("TONGBI").toString());
                        item.setCTNOPERATORCODE(((Map<String, Object>) rows.get(j)).get("CTN_OPERATOR_CODE").toString());
                        item.setCTN_OPERATOR_NAMEC(((Map<String, Object>) rows.get(j)).get("CTN_OPERATOR_NAME").toString());
                        mYardTableList.add(item);
                    }
                }

                // The adapter is notified even when the list ends up empty, so rows from an
                // earlier date disappear.
                yardOccupancyAdapter.notifyDataSetChanged();
                WaitDialog.dismiss();
            }
        });
    }

    private void getCircleData() {
        OkHttpUtils.post().url(ProjectUrl.findYardUse + "&date=" + mTimeTv.getText().toString()).addHeader("hdTokenId", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.ToastMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, Object> map = JsonUtil.jsonToMap(response);
                Log.e("sss", response);
                Map<String, Object> listObj = (Map<String, Object>) map.get("list");
                // The gauge rows use the same layout as the table rows: an array under key "1"
                // inside "list".
                ArrayList rows = (ArrayList) listObj.get("1");
                if (rows != null && rows.size() > 0) {
                    for (int j = 0; j < rows.size(); j++) {
                        ((Map<String, Object>) rows.get(j)).get("DGNSTODENSITY").toString();
                        ((Map<String, Object>) rows.get(j)).get("RTNSTODENSITY").toString();
                    }
                    // Only the first row drives the gauges. Each density is multiplied by 100, so
                    // 0.853 becomes 85.3, and anything above 100 is capped at 100.
                    Double d = Double.parseDouble(((Map<String, Object>) rows.get(0)).get("DGNSTODENSITY").toString()) * 100;
                    if (d > 100) {
                        d = 100d;
                    }
                    // The first argument is a hex colour without a leading '#', followed by the
                    // percentage and the caption shown on the gauge.
                    circlePercentView.setTextColor("54C51B", d, "堆高机");

                    Double r = Double.parseDouble(((Map<String, Object>) rows.get(0)).get("RTNSTODENSITY").toString()) * 100;
                    if (r > 100) {
                        r = 100d;
                    }
                    circleView.setTextColor("1A90FE", r, "龙门吊");
                } else {
                    // With no rows, both gauges are set to zero in grey, so values from a previous
                    // date are not left on screen.
                    circlePercentView.setTextColor("A1A1A1", 0.0, "堆高机");
                    circleView.setTextColor("A1A1A1", 0.0, "龙门吊");
                }
            }
        });

    }

    /**
     * Called only from getData's response, after mYardOccupancyList holds its single item.
     */
    private void setData() {

        YardOccupancyItem item = mYardOccupancyList.get(0);
        // The plan figures are prefixed with a slash, so they read as the denominator next to the
        // completed amounts shown in mYTtlTv and mNTtlTv.
        mTotalTtlTv.setText("/" + item.getMONTH_PLAN() + "T");
        mTProgressTv.setText(item.getMONTH_TIME_JD() + "%");
        mYTProgressTv.setText(item.getYEAR_TIME_JD() + "%");
        mYProgressTv.setText(item.getYEAR_JD() + "%");
        mProgressTv.setText(item.getMONTH_JD() + "%");
        mYTtlTv.setText(item.getMONTH_OVER() + "T");
        mNTtlTv.setText(item.getYEAR_OVER() + "T");
        mPlanYTv.setText("/" + item.getYEAR_PLAN() + "T");
        // ProgressBar takes an int, so each percentage string is parsed as a double and truncated
        // toward zero: "87.6" shows as 87. An empty or non-numeric value throws
        // NumberFormatException.
        m_bar.setProgress((int) Double.parseDouble(item.getMONTH_JD()));
        y_bar.setProgress((int) Double.parseDouble(item.getYEAR_JD().trim()));
        m_t_bar.setProgress((int) Double.parseDouble(item.getMONTH_TIME_JD().trim()));
        y_t_bar.setProgress((int) Double.parseDouble(item.getYEAR_TIME_JD()));


    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The date row is the only view registered with this listener.
            switch (v.getId()) {
                case R.id.rv_time:
                    showDatePickDlg("Tim");
                    break;
                default:
                    break;
            }
        }
    };

    public void showDatePickDlg(String type) {

        // A new picker is built on every tap. Its range runs from the fixed lower bound passed on
        // the constructor call up to currentTime, so dates after the screen was opened cannot be
        // chosen.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns a date-time string. Its first ten characters give the
                // yyyy-MM-dd form that the requests append to their URLs.
                String date = time.substring(0, 10);
                Toast.makeText(YardOccupancyActivity.this, date, Toast.LENGTH_SHORT).show();
                mTimeTv.setText(date);
                // All three requests are reissued for the new date. Only getTableData shows the
                // wait dialog while it loads.
                getData();
                getTableData();
                getCircleData();
            }

        }, "2000-01-01 00:00", currentTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        // The picker is opened at currentTime, then the label's current date is passed to
        // setSelectedTime, so a later date choice starts from the last one picked.
        customDatePicker.show(currentTime);
        customDatePicker.setSelectedTime(mTimeTv.getText().toString());
    }
}
