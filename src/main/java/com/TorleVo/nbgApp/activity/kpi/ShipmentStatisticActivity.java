/*
 * Shows ship-loading statistics in two modes picked by a radio group: a day mode for a range of up
 * to about a week, and a month mode for a range inside one calendar year. The begin and end text
 * views hold the range ("yyyy-MM-dd" in day mode, "yyyy-MM" in month mode), and every request
 * reads its dates straight from them. Each JSON response is parsed into maps, and the rows are
 * copied into ShipmentStatisticItem lists. The adapters, charts and marker views read those same
 * lists, so each list is cleared and refilled in place before a redraw. onInitData writes to views
 * that onInitView looks up, so it must run after onInitView.
 */
package com.TorleVo.nbgApp.activity.kpi;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.kpiAdapter.MonthShipAdapter;
import com.TorleVo.nbgApp.adapter.kpiAdapter.ShipmentStatisticAdapter;
import com.TorleVo.nbgApp.bean.kpi.ShipmentStatisticItem;
import com.TorleVo.nbgApp.bean.kpi.ShipmentTable;
import com.TorleVo.nbgApp.utils.BarChatUtil;
import com.TorleVo.nbgApp.utils.BarMarkerView;
import com.TorleVo.nbgApp.utils.HdttpUtils;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.LineMarkerView;
import com.TorleVo.nbgApp.utils.MyCustomMarkerView;
import com.TorleVo.nbgApp.utils.MyLineChart;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.bin.david.form.core.SmartTable;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 装驳班统计
 */
public class ShipmentStatisticActivity extends BaseTitleActivity {
    /**
     * The begin and end views are the only store of the chosen range. Their text format follows
     * selectSign, and the picker, the search check and all requests parse it back from there.
     */
    private TextView mBeginTimeTv, mEndTimeTv, mTotalWorkTv, mAverageWeightTv;

    private RelativeLayout mBeginTimeRv, mEndTimeRv;

    private Button mSearchBtn;

    private CustomDatePicker customDatePicker;

    private LineChart lineChart, monthLineChart;

    private BarChart barChart;

    /**
     * currentTime is "now" as given by TimeUtil.dateToStringNoS and is also the picker's upper
     * bound. nextMonth is recomputed by each month request before use, and token is the header
     * value read from preferences.
     */
    private String currentTime, token, nextMonth;

    /**
     * Entries for the day line chart, rebuilt by setData from mShipmentStatisticLineList with the
     * x value equal to the row index.
     */
    List<Entry> valsComp1 = new ArrayList<>();

    /**
     * The same list object is handed to ShipmentStatisticAdapter, so it must be refilled in place
     * and never replaced.
     */
    private List<ShipmentStatisticItem> mShipmentStatisticList = new ArrayList<>();

    /**
     * Daily totals for the day line chart. LineMarkerView reads it by x index.
     */
    private List<ShipmentStatisticItem> mShipmentStatisticLineList = new ArrayList<>();

    /**
     * Backs MonthShipAdapter by reference, like mShipmentStatisticList.
     */
    private List<ShipmentStatisticItem> mMonthWorkList = new ArrayList<>();

    /**
     * One row per month with day counts for five output buckets. It feeds the bar chart and its
     * marker.
     */
    private List<ShipmentStatisticItem> mMonthGroupList = new ArrayList<>();

    private List<ShipmentStatisticItem> mThisList = new ArrayList<>();

    private List<ShipmentStatisticItem> mLastList = new ArrayList<>();

    /**
     * Index 0 holds this year's entries and index 1 holds last year's, matching the order of
     * mLineLabels.
     */
    List<List<Entry>> lineDataList = new ArrayList<List<Entry>>();

    private List<ShipmentStatisticItem> mCompareList = new ArrayList<>();

    private List<ShipmentTable> mShipmentTableList = new ArrayList<>();

    private RecyclerView recyclerView, monthRecyclerView;

    private LinearLayoutManager linearLayoutManager;

    private ShipmentStatisticAdapter shipmentStatisticAdapter;

    private MonthShipAdapter monthShipAdapter;

    /**
     * Legend titles for the two month lines, built from the end year and the year before it.
     */
    private String[] mLineLabels;

    /**
     * The radio group switches these panels between day mode and month mode.
     */
    private LinearLayout mDayDataLl, mMonthDataLl, mCardViewLl;

    /**
     * Either "day" or "month". It picks the date format in the picker, the check run by search,
     * and which requests run.
     */
    private String selectSign = "day";

    private RadioGroup rg;

    private SmartTable smartTable;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_shipment_statistic;
    }

    @Override
    public int onGetTitleId() {
        return R.string.shipment_statistic;
    }

    @Override
    public void onInitView() {
        // One shared click listener handles the two date rows and the search button, dispatching
        // on view id.
        mBeginTimeTv = ((TextView) findViewById(R.id.tv_begin_time));
        mEndTimeTv = ((TextView) findViewById(R.id.tv_end_time));
        mBeginTimeRv = ((RelativeLayout) findViewById(R.id.rv_begin_time));
        mBeginTimeRv.setOnClickListener(mOnClickListener);
        mEndTimeRv = ((RelativeLayout) findViewById(R.id.rv_end_time));
        mEndTimeRv.setOnClickListener(mOnClickListener);
        mSearchBtn = ((Button) findViewById(R.id.btn_search));
        mSearchBtn.setOnClickListener(mOnClickListener);

        mTotalWorkTv = ((TextView) findViewById(R.id.tv_total_work));

        mDayDataLl = ((LinearLayout) findViewById(R.id.ll_day_data));
        mCardViewLl = ((LinearLayout) findViewById(R.id.ll_cardView));

        mMonthDataLl = ((LinearLayout) findViewById(R.id.ll_month_data));

        // Day mode is the default (selectSign starts as "day"), so only the day panel is shown at
        // first.
        mMonthDataLl.setVisibility(View.GONE);

        mAverageWeightTv = ((TextView) findViewById(R.id.tv_average_weight));

        rg = ((RadioGroup) findViewById(R.id.rg));
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_day:
                        selectSign = "day";
                        // currentTime is refreshed so the picker's upper bound is today. Its first
                        // ten characters are used as the date.
                        currentTime = TimeUtil.dateToStringNoS(new Date());
                        mEndTimeTv.setText(currentTime.substring(0, 10));
                        calendar.setTime(new Date());    // 设置当前时间
                        // 往前推6天
                        calendar.add(Calendar.DATE, -6);
                        Date sixDaysAgo = calendar.getTime();
                        // With the pattern "yyyy-MM-dd HH:mm:ss", the first ten characters are the
                        // date. Minus six days plus today gives a seven-day inclusive range. Day
                        // mode only resets the range; new data loads when search is pressed.
                        String beginTime = sdf.format(sixDaysAgo);
                        mBeginTimeTv.setText(beginTime.substring(0, 10));
                        mDayDataLl.setVisibility(View.VISIBLE);
                        mMonthDataLl.setVisibility(View.GONE);
                        mCardViewLl.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_month:
                        selectSign = "month";
                        currentTime = TimeUtil.dateToStringNoS(new Date());
                        // The first seven characters are "yyyy-MM", the format month mode uses for
                        // both ends.
                        mEndTimeTv.setText(currentTime.substring(0, 7));
                        calendar.setTime(new Date());    // 设置当前时间

                        calendar.add(Calendar.MONTH, -1);
                        Date lastMonth = calendar.getTime();
                        String lm = sdf.format(lastMonth);

                        // Begin is January of this year, so the range stays in one year.
                        mBeginTimeTv.setText(currentTime.substring(0, 4) + "-01");

                        // Month mode loads at once. The three requests are independent and may
                        // finish in any order, and each one fills only its own lists.
                        mDayDataLl.setVisibility(View.GONE);
                        mMonthDataLl.setVisibility(View.VISIBLE);
                        mCardViewLl.setVisibility(View.GONE);
                        getMonthData();
                        getMonthChartData();
                        getMonthTotalData();
                        break;
                }
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // The adapter keeps a reference to mShipmentStatisticList, which getData later refills.
        shipmentStatisticAdapter = new ShipmentStatisticAdapter(this, mShipmentStatisticList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 禁止纵向滚动
                return false;
            }
        };
        // This replaces the plain manager set just above with one that refuses vertical scrolling.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shipmentStatisticAdapter);

        monthRecyclerView = (RecyclerView) findViewById(R.id.month_recycler);
        monthShipAdapter = new MonthShipAdapter(this, mMonthWorkList);
        monthRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A second non-scrolling manager is created for the month list. The field keeps only this
        // last one.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 禁止纵向滚动
                return false;
            }
        };
        monthRecyclerView.setLayoutManager(linearLayoutManager);
        monthRecyclerView.setAdapter(monthShipAdapter);

        lineChart = findViewById(R.id.lc);
        // The day chart is set up once here. monthLineChart is set up again on every redraw in
        // setLineChartData.
        MyLineChart.initLineChart(lineChart);
        lineChart.setExtraBottomOffset(5f);
        lineChart.setExtraRightOffset(30f);

        barChart = findViewById(R.id.barchart);
        BarChatUtil.chart_init(barChart);

        monthLineChart = findViewById(R.id.lineChar);
    }

    /*
        获取每月车数、均重、作业量
     */
    private void getMonthTotalData() {
        // The end is the month after the end month, rolling over the year at December. For
        // example, "Y-12" gives "(Y+1)-01", and "Y-03" gives "Y-04", padded by supplementZero(2,
        // 4).
        if (Integer.parseInt(mEndTimeTv.getText().toString().substring(5, 7)) == 12) {
            nextMonth = (Integer.valueOf((mEndTimeTv.getText().toString().substring(0, 4))) + 1) + "-01";
        } else {
            nextMonth = mEndTimeTv.getText().toString().substring(0, 4) + "-" + supplementZero(2, Integer.parseInt(mEndTimeTv.getText().toString().substring(5, 7)) + 1);
        }
        // The list is cleared and refilled in the callback on the UI thread, where the adapter is
        // notified.
        Map<String, String> params = new HashMap<>();
        // Both ends are sent as the first day of a month, so the whole end month lies before
        // endTime.
        params.put("startTime", mBeginTimeTv.getText().toString() + "-01");
        params.put("endTime", nextMonth + "-01");
        HdttpUtils.getInstance().postData(ProjectUrl.findShipWorkMonth, params, token, new HdttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
            // Parsing runs on the request's thread. The rows sit under objSum, then "1", and each
            // must carry every key read below, because a missing key makes toString throw.
            Map<String, Object> map = JsonUtil.jsonToMap(response.body().string());
            ArrayList<Object> list = ((ArrayList) ((Map<String, Object>) (map.get("objSum"))).get("1"));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMonthWorkList.clear();
                        for (int i = 0; i < list.size(); i++){
                            ShipmentStatisticItem shipmentStatisticItem = new ShipmentStatisticItem();
                            // Each row becomes one month line of the list: date, count, average,
                            // weight and efficiency, all kept as strings.
                            shipmentStatisticItem.setMONTH_DATE(((Map<String, Object>) list.get(i)).get("DATE").toString());
                            shipmentStatisticItem.setMONTH_WCOUNT(((Map<String, Object>) list.get(i)).get("WCOUNT").toString());
                            shipmentStatisticItem.setMONTH_AVG(((Map<String, Object>) list.get(i)).get("AVG").toString());
                            shipmentStatisticItem.setMONTH_WGT(((Map<String, Object>) list.get(i)).get("WGT").toString());
                            shipmentStatisticItem.setMONTH_EFFICIENCY(((Map<String, Object>) list.get(i)).get("EFFICIENCY").toString());
                            mMonthWorkList.add(shipmentStatisticItem);
                        }
                        monthShipAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void failed(Call call,IOException e) {
                // This runs on the request's own thread, so the toast is shown on the UI thread.
                runOnUiThread(() -> {
                    // Only an exception whose message is exactly "timeout" produces a toast. Any
                    // other failure leaves the list unchanged and shows nothing.
                    if ("timeout".equals(e.getMessage())) {      //判断异常是不是超时
                        ToastUtils.ToastMessage("请求超时");
                    }
                });
            }
        });
    }

    /*
        获取环比图
     */
    private void getMonthChartData() {
        // Computes the same exclusive end month as getMonthTotalData; see the example there.
        if (Integer.parseInt(mEndTimeTv.getText().toString().substring(5, 7)) == 12) {
            nextMonth = (Integer.valueOf((mEndTimeTv.getText().toString().substring(0, 4))) + 1) + "-01";
        } else {
            nextMonth = mEndTimeTv.getText().toString().substring(0, 4) + "-" + supplementZero(2, Integer.parseInt(mEndTimeTv.getText().toString().substring(5, 7)) + 1);
        }
        // Three lists are filled from one response and share indexes, which the marker relies on.
        // They are cleared and refilled on the UI thread, which draws the chart from them.
        // The wait dialog is dismissed from the callback after the chart update has been posted.
        WaitDialog.show(ShipmentStatisticActivity.this, "正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("startTime", mBeginTimeTv.getText().toString() + "-01");
        params.put("endTime", nextMonth + "-01");
        HdttpUtils.getInstance().postData(ProjectUrl.findShipWorkMonthS, params, token, new HdttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
            // An OkHttp response body can be read only once, so it is kept as a string for both
            // the log and the parser.
            String body = response.body().string();
            Log.e("json",body);
            Map<String, Object> map = JsonUtil.jsonToMap(body);
            // This year's rows, last year's rows and the comparison rows come back as three
            // separate arrays under objThisYear, objLastYear and objC.
            ArrayList<Object> thisYearRows = ((ArrayList) ((Map<String, Object>) (map.get("objThisYear"))).get("1"));
            ArrayList<Object> lastYearRows = ((ArrayList) ((Map<String, Object>) (map.get("objLastYear"))).get("1"));
            ArrayList<Object> compareRows = ((ArrayList) ((Map<String, Object>) (map.get("objC"))).get("1"));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mThisList.clear();
                        mLastList.clear();
                        mCompareList.clear();
                        for (int i = 0; i < thisYearRows.size(); i++){
                            ShipmentStatisticItem shipmentStatisticItem = new ShipmentStatisticItem();
                            // Only the month and weight are kept for this year. The month is read
                            // again only through last year's list.
                            shipmentStatisticItem.setTHIS_MONTH(((Map<String, Object>) thisYearRows.get(i)).get("MONTH").toString());
                            shipmentStatisticItem.setTHIS_WGT(((Map<String, Object>) thisYearRows.get(i)).get("WGT").toString());
                            mThisList.add(shipmentStatisticItem);
                        }
                        for (int i = 0; i < lastYearRows.size(); i++){
                            ShipmentStatisticItem shipmentStatisticItem = new ShipmentStatisticItem();
                            shipmentStatisticItem.setLAST_MONTH(((Map<String, Object>) lastYearRows.get(i)).get("MONTH").toString());
                            shipmentStatisticItem.setLAST_WGT(((Map<String, Object>) lastYearRows.get(i)).get("WGT").toString());
                            mLastList.add(shipmentStatisticItem);
                        }
                        for (int i = 0; i < compareRows.size(); i++){
                            ShipmentStatisticItem shipmentStatisticItem = new ShipmentStatisticItem();
                            // Each comparison row keeps only its ChaW value. MyCustomMarkerView
                            // reads it by the same x index as the two weight lists.
                            shipmentStatisticItem.setC_ChaW(((Map<String, Object>) compareRows.get(i)).get("ChaW").toString());
                            mCompareList.add(shipmentStatisticItem);
                        }
                        // Redraws the month line chart from the three lists just filled.
                        setLineChartData();
                    }
                });
                WaitDialog.dismiss();
            }

            @Override
            public void failed(Call call,IOException e) {
                runOnUiThread(() -> {
                    if ("timeout".equals(e.getMessage())) {      //判断异常是不是超时
                        ToastUtils.ToastMessage("请求超时");
                    }
                    // On failure the dialog is dismissed inside the UI-thread block, after the
                    // optional toast.
                    WaitDialog.dismiss();
                });

            }
        });
    }

    /**
     * Loads the per-month bucket counts for the bar chart, using the same date range rules as the
     * other month requests.
     */
    private void getMonthData() {
        if (Integer.parseInt(mEndTimeTv.getText().toString().substring(5, 7)) == 12) {
            nextMonth = (Integer.valueOf((mEndTimeTv.getText().toString().substring(0, 4))) + 1) + "-01";
        } else {
            // Same exclusive end-month rule as getMonthTotalData.
            nextMonth = mEndTimeTv.getText().toString().substring(0, 4) + "-" + supplementZero(2, Integer.parseInt(mEndTimeTv.getText().toString().substring(5, 7)) + 1);
        }
        // The bar marker reads this list, so it is cleared and refilled on the UI thread.
        Map<String, String> params = new HashMap<>();
        params.put("startTime", mBeginTimeTv.getText().toString() + "-01");
        params.put("endTime", nextMonth + "-01");
        HdttpUtils.getInstance().postData(ProjectUrl.findShipWorkMonthT, params, token, new HdttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                Map<String, Object> map = JsonUtil.jsonToMap(response.body().string());
                // The rows sit under objWork, then "1". Each row's bucket counts are keyed by
                // range strings such as "17000-18000".
                ArrayList<Object> list = ((ArrayList) ((Map<String, Object>) (map.get("objWork"))).get("1"));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMonthGroupList.clear();
                        for (int i = 0; i < list.size(); i++){
                            ShipmentStatisticItem shipmentStatisticItem = new ShipmentStatisticItem();
                            shipmentStatisticItem.setGROUP_MONTH(((Map<String, Object>) list.get(i)).get("MONTH").toString());
                            // The five GROUP fields follow the bucket order that setBarData pairs
                            // with its colours and legend texts.
                            shipmentStatisticItem.setGROUP_17000(((Map<String, Object>) list.get(i)).get("17000").toString());
                            shipmentStatisticItem.setGROUP_17000_18000(((Map<String, Object>) list.get(i)).get("17000-18000").toString());
                            shipmentStatisticItem.setGROUP_18000_19000(((Map<String, Object>) list.get(i)).get("18000-19000").toString());
                            shipmentStatisticItem.setGROUP_19000_20000(((Map<String, Object>) list.get(i)).get("19000-20000").toString());
                            shipmentStatisticItem.setGROUP_20000(((Map<String, Object>) list.get(i)).get("20000").toString());
                            mMonthGroupList.add(shipmentStatisticItem);
                        }
                        // setBarData receives the field itself, so the bar marker keeps reading
                        // this live list.
                        setBarData(mMonthGroupList);
                    }
                });
            }

            @Override
            public void failed(Call call,IOException e) {
                runOnUiThread(() -> {
                    if ("timeout".equals(e.getMessage())) {      //判断异常是不是超时
                        ToastUtils.ToastMessage("请求超时");
                    }
                });
            }
        });
    }


    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rv_begin_time:
                    // The tag tells the picker's handler which of the two text views to overwrite.
                    showDatePickDlg("beginTim");
                    break;
                case R.id.rv_end_time:
                    showDatePickDlg("endTim");
                    break;
                case R.id.btn_search:
                    if (selectSign.equals("day")) {
                        // Adding "-00-00-00" to a "yyyy-MM-dd" text makes it fit this pattern,
                        // giving midnight of each chosen day.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                        long days = 0;
                        try {
                            Date endDate = df.parse(mEndTimeTv.getText().toString() + "-00-00-00");
                            Date beginDate = df.parse(mBeginTimeTv.getText().toString() + "-00-00-00");
                            days = getTimeDistance(beginDate, endDate);
                        } catch (ParseException e) {
                            // Text that does not parse is rethrown unchecked, so the search stops
                            // without a request.
                            throw new RuntimeException(e);
                        }
                        // days is the whole days from begin to end. Begin on the 1st and end on the
                        // 8th gives 7 and is accepted; end on the 9th gives 8 and is refused.
                        if (days < 8) {
                            getData();
                        } else {
                            MessageDialog.show(ShipmentStatisticActivity.this, "提示", "选择时间段要小于七天", "确定");
                        }
                    } else {
                        // In month mode the texts are "yyyy-MM", so the first four characters are
                        // the year, and the range must lie within one year.
                        if (!mBeginTimeTv.getText().toString().substring(0, 4).equals(mEndTimeTv.getText().toString().substring(0, 4))) {
                            MessageDialog.show(ShipmentStatisticActivity.this, "提示", "不能跨年查询", "确定");
                        } else {
                            // Runs the same three requests that selecting month mode runs.
                            getMonthData();
                            getMonthChartData();
                            getMonthTotalData();
                        }

                    }
                    break;
            }
        }

    };


    /**
     * Order matters here. getLineChartData fills lineDataList and mLineLabels before MyLineChart
     * draws them, and the axes and marker are set in between.
     */
    private void setLineChartData() {
        MyLineChart.initLineChart(monthLineChart);
        getLineChartData();
        setXAxis(monthLineChart.getXAxis());
        setYAxis();
        MyLineChart.getInstance(this).setLineChartData(lineDataList, mLineLabels, monthLineChart);
    }

    private void setYAxis() {
        YAxis leftAxis = monthLineChart.getAxisLeft();
        // The axis is fixed at 0 to 600000 with seven labels forced, so the steps are 600000 / 6 =
        // 100000. Larger values fall above the axis.
        leftAxis.setLabelCount(7, true);
        leftAxis.setAxisMaxValue(600000f);
        leftAxis.setAxisMinValue(0f);
    }

    private void setXAxis(XAxis xAxis) {
        // Labels come from last year's rows only. Characters 5–6 of each LAST_MONTH value are the
        // month number, and this year's points share those x indexes.
        String[] labels = new String[mLastList.size()];
        if (mLastList.size() > 0) {
            for (int i = 0; i < mLastList.size(); i++) {
                labels[i] = mLastList.get(i).getLAST_MONTH().substring(5, 7);
            }
        }
        monthLineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setLabelCount(mLastList.size());
        // The marker gets all three month lists and looks each one up by the highlighted x index,
        // so the lists must stay aligned.
        MyCustomMarkerView mv = new MyCustomMarkerView(this, xAxis.getValueFormatter(), mLastList, mThisList, mCompareList);
        mv.setChartView(monthLineChart);
        monthLineChart.setMarker(mv);
        monthLineChart.invalidate();
    }

    //获取lineView数据
    private void getLineChartData() {
        // The first title uses the end year and the second uses the year before it, matching data
        // indexes 0 and 1.
        mLineLabels = new String[]{mEndTimeTv.getText().toString().substring(0,4) + "年装驳作业量(吨)",
                String.valueOf(Integer.valueOf((mEndTimeTv.getText().toString().substring(0,4))) - 1) + "年装驳作业量(吨)"};
        //获取数据
        lineDataList.clear();
        for (int j = 0; j < mLineLabels.length; j++) {
            //每个线条存放数据的集合
            List<Entry> vals = new ArrayList<Entry>();
            if (j == 0) {
                for (int i = 0; i < mThisList.size(); i++) {
                    // Each weight string must parse as a float. Otherwise Float.valueOf throws
                    // NumberFormatException.
                    vals.add(new Entry(i, Float.valueOf(mThisList.get(i).getTHIS_WGT())));
                }
            } else {
                for (int i = 0; i < mLastList.size(); i++) {
                    vals.add(new Entry(i, Float.valueOf(mLastList.get(i).getLAST_WGT())));
                }
            }
            lineDataList.add(vals);
        }

    }

    /* 返回相差多少天，如果为负说明dateMax小于dateMin*/
    public long getTimeDistance(Date dateMin, Date dateMax) {
        // Calendar is used only to turn each Date into epoch milliseconds.
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTime(dateMin);
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTime(dateMax);

        // 两时间的毫秒数之差换算成整天数
        return (calendarMax.getTimeInMillis() - calendarMin.getTimeInMillis()) / (1000 * 60 * 60 * 24);
    }

    @Override
    public void onInitData() {
        // The token is read from preferences once here for the month requests. getData reads it
        // again for each call.
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        currentTime = TimeUtil.dateToStringNoS(new Date());
        mEndTimeTv.setText(currentTime.substring(0, 10));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());    // 设置当前时间
        // 往前推6天
        calendar.add(Calendar.DATE, -6);
        Date sixDaysAgo = calendar.getTime();
        String beginTime = sdf.format(sixDaysAgo);
        // The default range is the last seven days including today, in day-mode format, and the
        // first load runs right after.
        mBeginTimeTv.setText(beginTime.substring(0, 10));
        getData();
    }

    private void getData() {
        // The dialog stays up until either callback dismisses it.
        WaitDialog.show(ShipmentStatisticActivity.this, "正在加载...");
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // Unlike the month requests, this one goes through OkHttpUtils directly, with the two
        // dates added to the URL as query parameters.
        OkHttpUtils.post().addHeader("hdTokenId", token)
                .url(ProjectUrl.findShipWorkDay + "&startTime=" + mBeginTimeTv.getText().toString() + "&endTime=" + mEndTimeTv.getText().toString())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This library delivers StringCallback results on the main thread, which
                        // is why the views are updated here without runOnUiThread.
                        if ("timeout".equals(e.getMessage())) {      //判断异常是不是超时
                            ToastUtils.ToastMessage("请求超时");
                        }
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // All three lists are cleared before parsing, so a response with no chart
                        // rows leaves the day chart empty.
                        mShipmentStatisticList.clear();
                        mShipmentStatisticLineList.clear();
                        mShipmentTableList.clear();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        ArrayList<Object> list = ((ArrayList) ((Map<String, Object>) (map.get("listDay"))).get("1"));
                        // The last row of listDay is a summary holding SumW and AvgW, so the loop
                        // stops before it. For example, 15 rows give 14 shift rows and one
                        // summary. The response must hold at least that summary row.
                        for (int i = 0; i < list.size() - 1; i++) {
                            ShipmentStatisticItem shipmentStatisticItem = new ShipmentStatisticItem();
                            shipmentStatisticItem.setDATE(((Map<String, Object>) list.get(i)).get("DATE").toString());
                            shipmentStatisticItem.setCLASSES(((Map<String, Object>) list.get(i)).get("CLASSES").toString());
                            shipmentStatisticItem.setSHIP_NUM(((Map<String, Object>) list.get(i)).get("SHIP_NUM").toString());
                            shipmentStatisticItem.setWEIGHT_WGT(((Map<String, Object>) list.get(i)).get("WEIGHT_WGT").toString());
                            shipmentStatisticItem.setEFFICIENCY(((Map<String, Object>) list.get(i)).get("EFFICIENCY").toString());

                            mShipmentStatisticList.add(shipmentStatisticItem);

                        }
                        shipmentStatisticAdapter.notifyDataSetChanged();
                        // Total work and average weight come from the summary row, not from the
                        // shift rows.
                        mTotalWorkTv.setText(((Map<String, Object>) list.get(list.size() - 1)).get("SumW").toString());
                        mAverageWeightTv.setText(((Map<String, Object>) list.get(list.size() - 1)).get("AvgW").toString());

                        ArrayList<Object> lists = ((ArrayList) ((Map<String, Object>) (map.get("listZhe"))).get("1"));
                        // listZhe may be absent or empty, and the chart list then stays empty.
                        if (lists != null && lists.size() > 0) {
                            for (int j = 0; j < lists.size(); j++) {
                                ShipmentStatisticItem item = new ShipmentStatisticItem();
                                item.setZHE_DATE(((Map<String, Object>) lists.get(j)).get("WORK_DTE").toString());
                                item.setTOTAL_WGT(((Map<String, Object>) lists.get(j)).get("TOTAL_WGT").toString());
                                mShipmentStatisticLineList.add(item);
                            }
                        }
                        WaitDialog.dismiss();
                        // The dialog is dismissed first, then the day chart is rebuilt from
                        // mShipmentStatisticLineList.
                        setData();
                    }
                });
    }


    private void setBarData(List<ShipmentStatisticItem> mChartReportList) {
        ArrayList<IBarDataSet> list = new ArrayList<>();
        List<String> xLables = new ArrayList<>();
        // One x label per month row, in response order.
        for (ShipmentStatisticItem item : mChartReportList) {
            xLables.add(item.getGROUP_MONTH());
        }
        // Five colours, one per bucket. They are matched by position to xValues and to the bucket
        // index passed below.
        Integer[] color = {getResources().getColor(R.color.chart_blue_1), getResources().getColor(R.color.chart_blue), getResources().getColor(R.color.chart_yellow)
                , getResources().getColor(R.color.chart_pink), getResources().getColor(R.color.chart_green)};

        List<Integer> colors = Arrays.asList(color);
        String[] xValues = {"昼夜作业量<1.7万吨(天)", "昼夜作业量1.7-1.8万吨(天)",
                "昼夜作业量1.8-1.9万吨(天)", "昼夜作业量1.9-2.0万吨(天)", "昼夜作业量>2.0万吨(天)"
        };

        // One data set is built per bucket index, 0 to 4, from the same rows, which gives five
        // bars per month.
        for (int i = 0; i < 5; i++) {
            //将表格数据放入控件中，多个柱状图
            list.add(BarChatUtil.showBarChart(xLables, mChartReportList, xValues[i], colors, i, barChart));
        }


        BarData data = new BarData(list);
        //设置柱型之间的间隙占比
        float groupSpace = 0.375f;
        //设置柱子宽度
        data.setBarWidth(0.5f / 4);
        // With bar width 0.5 / 4 = 0.125, no bar space and group space 0.375, each month group spans
        // 5 × 0.125 + 0.375 = 1 x unit, so month i sits in [i, i + 1] under its label and marker.
        data.groupBars(0, groupSpace, 0);

        barChart.setData(data);


        // The x axis ends at the number of months, so n month groups fill [0, n].
        barChart.getXAxis().setAxisMaximum(mChartReportList.size());


        YAxis leftAxis = barChart.getAxisLeft();
        //Y轴上方框的数字个数（多了以后上方柱子显示不全，少了以后柱子大小不对）
        leftAxis.setLabelCount(8);
        // The y axis shows days per month, fixed from 0 to 32 with eight labels.
        leftAxis.setAxisMaxValue(32f);
        leftAxis.setAxisMinValue(0f);


        //设置X轴的样式
        String[] labels = new String[mChartReportList.size()];
        for (int i = 0; i < mChartReportList.size(); i++) {
            // The labels are month values with "月" added, and IndexAxisValueFormatter maps each x
            // index to them.
            labels[i] = mChartReportList.get(i).getGROUP_MONTH() + "月";
        }
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

        // The marker holds the row list, so it shows the counts for the highlighted month.
        BarMarkerView mv = new BarMarkerView(this, mChartReportList);
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        barChart.invalidate();
    }


    private void setData() {
        valsComp1.clear();
        // Each entry uses the row index as x and TOTAL_WGT, parsed as a float, as y.
        for (int i = 0; i < mShipmentStatisticLineList.size(); i++) {
            valsComp1.add(new Entry(i, Float.valueOf(mShipmentStatisticLineList.get(i).getTOTAL_WGT())));
        }
        // A new marker is created on each redraw, bound to the refilled daily list.
        LineMarkerView mv = new LineMarkerView(this, mShipmentStatisticLineList);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        LineDataSet set1 = new LineDataSet(valsComp1, "");

        //设置曲线范围内的圆点大小
        set1.setCircleRadius(4f);
        //线的粗细
        set1.setLineWidth(2f);
        //是否开启圆点中间填充颜色
        set1.setDrawCircleHole(true);
        //数据点上数值文字的大小
        set1.setValueTextSize(8f);
        set1.setValueTextColor(Color.BLUE);
        //数据上方显示的小数点个数
        set1.setValueFormatter(new DefaultValueFormatter(2));
        //是否开启虚线高亮显示
        set1.enableDashedHighlightLine(50, 15, 0);
        set1.setDrawFilled(true);
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);

        // Characters 5–9 of a "yyyy-MM-dd" WORK_DTE value are the "MM-dd" part, used as the x
        // label.
        String[] labels = new String[mShipmentStatisticLineList.size()];
        for (int i = 0; i < mShipmentStatisticLineList.size(); i++) {
            labels[i] = mShipmentStatisticLineList.get(i).getZHE_DATE().substring(5, 10);
        }

        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

        lineChart.setData(new LineData(dataSets));
        // Six labels are forced between 0 and 25000, so the steps are 25000 / 5 = 5000.
        lineChart.getAxisLeft().setLabelCount(6, true);
        lineChart.getAxisLeft().setAxisMaxValue(25000f);
        lineChart.getAxisLeft().setAxisMinValue(0f);
        lineChart.getLegend().setEnabled(false);

        // notifyDataSetChanged makes the chart recompute its ranges from the new data before
        // invalidate redraws it.
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }


    /**
     * 显示时间选择器
     */
    public void showDatePickDlg(String timeTag) {
        // The handler trims the picked time to the active mode's format: ten characters in day
        // mode, seven in month mode. It writes the result to the field named by timeTag.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {

            @Override
            public void handle(String time) {
                String current;
                if (selectSign.equals("day")) {
                    current = time.substring(0, 10);
                } else {
                    current = time.substring(0, 7);
                }

                Toast.makeText(ShipmentStatisticActivity.this, current, Toast.LENGTH_SHORT).show();
                if (timeTag.equals("beginTim")) {
                    mBeginTimeTv.setText(current);
                } else {
                    mEndTimeTv.setText(current);
                }
            }
        }, "2000-01-01 00:00", currentTime);
        if (selectSign.equals("day")) {
            // Day mode hides hours and minutes. Month mode hides the day, so only year and month
            // can be picked.
            customDatePicker.showSpecificTime(false); // 不显示时和分
        } else {
            customDatePicker.showSpecificDay(false); // 不显示日
        }

        customDatePicker.setIsLoop(true); // 允许循环滚动
        customDatePicker.show(this.currentTime);
        // After show, the wheel is moved to the value already in the target text view.
        if (timeTag.equals("beginTim")) {
            customDatePicker.setSelectedTime(mBeginTimeTv.getText().toString());
        } else {
            customDatePicker.setSelectedTime(mEndTimeTv.getText().toString());
        }
    }

    public String supplementZero(int length, int num) {
        // The number is zero-padded to the given width, so (2, 4) gives "04" and (2, 12) stays
        // "12". Longer numbers are not cut.
        return String.format("%0" + length + "d", num);
    }


}
