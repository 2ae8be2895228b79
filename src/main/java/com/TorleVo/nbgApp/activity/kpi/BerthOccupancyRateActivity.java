/*
 * Charts a monthly figure for each picked berth, this year against last year. Picks come back from
 * KpiSelectActivity into mClickList and mPosition, and each pick or date change calls getData,
 * which sends the date and berth codes and keeps the per-month JSON lists in json. setChartData
 * then adds a title and a line chart per berth, reading item i of every month's list for berth i.
 * getUrl is the endpoint hook, so a subclass changes the figure by overriding it and the title.
 */
package com.TorleVo.nbgApp.activity.kpi;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.KpiSelectActivity;
import com.TorleVo.nbgApp.bean.kpi.EfficyBerthItem;
import com.TorleVo.nbgApp.bean.kpi.KpiSelect;
import com.TorleVo.nbgApp.utils.EfficyBerthMarker;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.MyLineChart;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 泊位占用率: for the berths picked with KpiSelectActivity, the rate of each month this year and
 * last year, one line chart per berth, for the year of the chosen date. The reply holds one JSON
 * list per month with an item per berth, in the order sent, which the marker reads too.
 */
public class BerthOccupancyRateActivity extends BaseTitleActivity {
    private TextView mBerthTv, mTimeTv;
    private LinearLayout mChartLl;
    /**
     * Berths in pick order; index i here is read as index i in each month's reply list.
     */
    private List<KpiSelect> mClickList = new ArrayList<>();
    /**
     * Positions returned by the picker and handed back to it on the next open; null before the
     * first pick.
     */
    private ArrayList<String> mPosition;
    /**
     * One raw JSON list per month, in reply order; the marker is given this list too.
     */
    private final List<String> json = new ArrayList<>();
    /**
     * currentTime is the moment the screen opened; it sets the first date shown and is the
     * picker's upper limit.
     */
    private String token, currentTime;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_berth_rate;
    }

    @Override
    public int onGetTitleId() {
        return R.string.berth_occupancy_rate;
    }

    /** The endpoint of the figure this screen charts. */
    protected String getUrl() {
        return ProjectUrl.findBerthZY;
    }

    @Override
    public void onInitView() {
        mBerthTv = findViewById(R.id.tv_berth);
        mTimeTv = findViewById(R.id.tv_time);
        mChartLl = findViewById(R.id.ll_chart);
        findViewById(R.id.rv_berth).setOnClickListener(v -> {
            Intent intent = new Intent(this, KpiSelectActivity.class);
            // The picker gets the screen title and class name, so a subclass opens it with its
            // own.
            intent.putExtra("title", getString(onGetTitleId()));
            intent.putExtra("activity", getClass().getSimpleName());
            intent.putStringArrayListExtra("position", mPosition);
            startActivityForResult(intent, 1);
        });
        findViewById(R.id.rv_time).setOnClickListener(v -> showDatePickDlg());
    }

    @Override
    public void onInitData() {
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        currentTime = TimeUtil.dateToStringNoS(new Date());
        // Only the first ten characters, the date part, are shown, and getData sends that text.
        mTimeTv.setText(currentTime.substring(0, 10));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker replies come back with result code 2; names are joined with commas, so berths A
        // and B show as A,B.
        if (resultCode == 2) {
            mClickList = (List<KpiSelect>) data.getSerializableExtra("mClickList");
            mPosition = data.getStringArrayListExtra("position");
            StringBuilder names = new StringBuilder();
            for (KpiSelect kpiSelect : mClickList) {
                names.append(names.length() > 0 ? "," : "").append(kpiSelect.getBERTH_NAM());
            }
            mBerthTv.setText(names);
            getData();
        }
    }

    private void getData() {
        // With no berths there is nothing to ask for, so a date change before any pick only shows
        // this toast.
        if (mClickList.isEmpty()) {
            ToastUtils.ToastMessage("请选择泊位");
            return;
        }
        StringBuilder codes = new StringBuilder();
        for (KpiSelect kpiSelect : mClickList) {
            codes.append(codes.length() > 0 ? "," : "").append(kpiSelect.getBERTH_COD());
        }
        WaitDialog.show(this, "正在加载...");
        // The date and the comma-joined codes go in the URL after the endpoint string, not as form
        // parameters; berths 1 and 2 are sent as berthCod=1,2.
        OkHttpUtils.post().url(getUrl() + "&date=" + mTimeTv.getText() + "&berthCod=" + codes).addHeader("hdTokenId", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                WaitDialog.dismiss();
                // Only a timeout is reported; other errors just close the wait dialog.
                if ("timeout".equals(e.getMessage())) {
                    ToastUtils.ToastMessage("请求超时");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                WaitDialog.dismiss();
                Map<String, Object> map = JsonUtil.jsonToMap(response);
                if (!map.get("code").equals("99")) {
                    ToastUtils.ToastMessage(map.get("message").toString());
                    return;
                }
                json.clear();
                // Under obj, key 1 holds one row per month; each row's LIST is kept as a string
                // and parsed later for each berth.
                for (Object row : (List<Object>) ((Map<String, Object>) map.get("obj")).get("1")) {
                    json.add(((Map<String, Object>) row).get("LIST").toString());
                }
                setChartData();
            }
        });
    }

    private void setChartData() {
        mChartLl.removeAllViews();
        // Labels follow the number of months returned: 12 lists give 1月 through 12月, and month m
        // sits at x = m.
        String[] months = new String[json.size()];
        for (int m = 0; m < months.length; m++) {
            months[m] = (m + 1) + "月";
        }
        for (int i = 0; i < mClickList.size(); i++) {
            TextView name = new TextView(this);
            name.setText(mClickList.get(i).getBERTH_NAM());
            mChartLl.addView(name);
            LineChart chart = new LineChart(this, null);
            // The height is 250 dp in pixels; at density 2.0 that is 500 px.
            mChartLl.addView(chart, LinearLayout.LayoutParams.MATCH_PARENT, (int) (250 * getResources().getDisplayMetrics().density));
            List<Entry> thisYear = new ArrayList<>();
            List<Entry> lastYear = new ArrayList<>();
            for (int m = 0; m < json.size(); m++) {
                // Each month's list is parsed again for every berth and item i is taken, so the
                // reply must list berths in the order they were sent.
                EfficyBerthItem item = JsonUtil.parseList(json.get(m), EfficyBerthItem.class).get(i);
                // Values arrive as strings and are parsed with Float.valueOf.
                thisYear.add(new Entry(m, Float.valueOf(item.getTHISYEARCURRENTMONTH())));
                lastYear.add(new Entry(m, Float.valueOf(item.getLASTYEARCURRENTMONTH())));
            }
            MyLineChart.initLineChart(chart);
            chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(months));
            // The marker gets the same formatter, the month lists and the berth index, so it can
            // read berth i's values for the month that is tapped.
            EfficyBerthMarker marker = new EfficyBerthMarker(this, chart.getXAxis().getValueFormatter(), json, i);
            marker.setChartView(chart);
            chart.setMarker(marker);
            // The line order matches the legend: 今年 first, then 去年.
            MyLineChart.getInstance(this).setLineChartData(Arrays.asList(thisYear, lastYear), new String[]{"今年", "去年"}, chart);
        }
    }

    private void showDatePickDlg() {
        // Dates run from the fixed start up to the opening time; a chosen time is cut to its date
        // and the charts reload.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, time -> {
            mTimeTv.setText(time.substring(0, 10));
            getData();
        }, "2000-01-01 00:00", currentTime);
        customDatePicker.showSpecificTime(false);
        customDatePicker.show(currentTime);
        // Preselects the date now shown rather than the opening date.
        customDatePicker.setSelectedTime(mTimeTv.getText().toString());
    }
}
