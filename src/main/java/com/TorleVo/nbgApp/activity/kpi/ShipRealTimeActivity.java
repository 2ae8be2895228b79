/*
 * Shows ship berth dispatch records fetched from a server, either as the current set or as a
 * history set limited by a begin and an end date. Each fetch clears the shared list
 * mShipRealTimeList, refreshes the adapter, shows a wait dialog and posts with the hdTokenId
 * header read in onInitData. It then refills the list from the "obj" → "1" array of the JSON reply
 * and refreshes the adapter again. Tapping a row makes it the only checked one and calls
 * getDetails, which fetches status records for that ship and opens ShipRealTimeInfoActivity with
 * the row and those records. The date picker writes the first ten characters of the chosen time
 * into a label, and getHistoryData later reads both labels into its query string.
 */
package com.TorleVo.nbgApp.activity.kpi;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.kpiAdapter.ShipRealTimeAdapter;
import com.TorleVo.nbgApp.bean.kpi.ShipRealTimeItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShipRealTimeActivity extends BaseTitleActivity {

    /**
     * One listener shared by the search button and both date rows. It is built in the constructor,
     * so it already exists when onInitView attaches it to those views.
     */
    View.OnClickListener mOnClickListener;
    private RadioGroup mRg;
    private RadioButton rb_now;
    private RadioButton rb_history;
    private RelativeLayout mBeginTimeRv;
    private RelativeLayout mEndTimeRv;
    private Button mSearchBtn;
    private TextView mBeginTimeTv;
    private TextView mEndTimeTv;
    /**
     * Read from shared preferences in onInitData and sent as the hdTokenId header on every
     * request, so it must be set before the first fetch.
     */
    private String token;
    /**
     * Set once in onInitData. It gives both date labels their start value, and showDatePickDlg
     * uses it as the picker's upper bound and initial time.
     */
    private String currentTime;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ShipRealTimeAdapter shipRealTimeAdapter;
    private CustomDatePicker customDatePicker;
    /**
     * The list given to the adapter in onInitView. getData and getHistoryData clear and refill
     * this same instance and then call notifyDataSetChanged instead of assigning a new list. Row
     * positions from the adapter index into it.
     */
    private List<ShipRealTimeItem> mShipRealTimeList = new ArrayList<>();
    /**
     * Status records for the tapped ship. getDetails clears it at the start of each call, fills it
     * from the reply and passes it to the info screen only when it is non-empty.
     */
    private List<ShipRealTimeItem> mShipRealDetailsList = new ArrayList<>();

    public ShipRealTimeActivity() {
        mOnClickListener = (view) -> {
            // The search button repeats the fetch for whichever mode is checked, and does nothing
            // if neither radio is checked. The two date rows open the picker, and showDatePickDlg
            // treats any tag other than "beginTim" as the end date.
            switch (view.getId()) {
                case R.id.btn_search:
                    if (rb_history.isChecked()) {
                        getHistoryData();
                    } else if (rb_now.isChecked()) {
                        getData();
                    }
                    break;
                case R.id.rv_begin_time:
                    showDatePickDlg("beginTim");
                    break;
                case R.id.rv_end_time:
                    showDatePickDlg("endTim");
                    break;
                default:
                    break;
            }
        };
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_ship_real_time;
    }

    @Override
    public int onGetTitleId() {
        return R.string.ship_real_time;
    }

    @Override
    public void onInitView() {
        mRg = (RadioGroup) findViewById(R.id.rg);
        rb_now = (RadioButton) findViewById(R.id.rb_now);
        rb_history = (RadioButton) findViewById(R.id.rb_history);
        // The listener refers to mBeginTimeRv and mEndTimeRv, which are assigned further down in
        // this method. That works because it runs only on a later check change, after onInitView
        // has finished.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The id is read back from the group rather than taken from checkedId. Each change
                // starts a new fetch for the selected mode.
                int selId = radioGroup.getCheckedRadioButtonId();
                switch (selId) {
                    case R.id.rb_now:
                        //现在
                        getData();
                        mBeginTimeRv.setVisibility(View.GONE);//隐藏开始时间的选择窗
                        mEndTimeRv.setVisibility(View.GONE);//隐藏结束时间的选择窗
                        break;
                    case R.id.rb_history:
                        //历史
                        mBeginTimeRv.setVisibility(View.VISIBLE);//显示开始时间的选择框
                        mEndTimeRv.setVisibility(View.VISIBLE);//显示结束时间的选择框
                        // The history fetch uses whatever dates the labels hold at this moment. On
                        // the first switch these are the ones set in onInitData.
                        getHistoryData();
                        break;
                }
            }
        });

        mSearchBtn = (Button) findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnClickListener);

        mBeginTimeRv = findViewById(R.id.rv_begin_time);
        mBeginTimeRv.setOnClickListener(mOnClickListener);
        mEndTimeRv = findViewById(R.id.rv_end_time);
        mEndTimeRv.setOnClickListener(mOnClickListener);

        mBeginTimeTv = findViewById(R.id.tv_begin_time);

        mEndTimeTv = findViewById(R.id.tv_end_time);

        recyclerView = findViewById(R.id.my_recycler_view);

        // The adapter is built over mShipRealTimeList before any data arrives, so the first fetch
        // only has to fill the list and notify.
        shipRealTimeAdapter = new ShipRealTimeAdapter(ShipRealTimeActivity.this, mShipRealTimeList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shipRealTimeAdapter);
    }

    @Override
    public void onInitData() {

        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getApplicationContext());
        // Must be read before getData below, because getData puts it in the request header.
        token = sharedPreferencesHelper.getString("hdTokenId");
        getData();
        // Both labels start with the same first ten characters of the current time. A history
        // search made before picking any date therefore asks for a range whose start and end are
        // equal.
        currentTime = TimeUtil.dateToStringNoS(new Date());
        mEndTimeTv.setText(currentTime.substring(0, 10));
        mBeginTimeTv.setText(currentTime.substring(0, 10));


        shipRealTimeAdapter.setOnCheckClickListener(new ShipRealTimeAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // A tap whose position is not inside the list, for example after a refetch has
                // cleared it, opens nothing and only clears the check flags.
                if (position < mShipRealTimeList.size()) {
                    //根据船舶计划号及船舶编号获取作业信息
                    getDetails(mShipRealTimeList.get(position));
                }
                // Clearing every flag and then setting one keeps exactly one row checked.
                // getDetails is asynchronous, so calling it before this update does not change
                // what it sends.
                for (int i = 0; i < mShipRealTimeList.size(); i++) {
                    mShipRealTimeList.get(i).setCheck(false);
                }
                if (position < mShipRealTimeList.size()) {
                    mShipRealTimeList.get(position).setCheck(true);
                }
                shipRealTimeAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Posts the tapped row's SHIP_NO and SHIP_BERTH_PLAN_NO as query parameters appended to
     * ProjectUrl.findStatCod. It opens the info screen from the response callback and not from an
     * error.
     */
    public void getDetails(ShipRealTimeItem shipRealTimeItem) {
        mShipRealDetailsList.clear();
        WaitDialog.show(ShipRealTimeActivity.this, "正在加载...");
        OkHttpUtils
                .post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.findStatCod +
                        "&shipNo="+shipRealTimeItem.getSHIP_NO()+
                        "&shipBerthPlanNo="+shipRealTimeItem.getSHIP_BERTH_PLAN_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A toast is shown only when the exception message is exactly "timeout".
                        // Other failures just close the dialog, and the info screen is not opened.
                        if ("timeout".equals(e.getMessage())) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", response);
                        Map<String, Object> dataMap = JsonUtil.jsonToMap(response);
                        // The "obj" → "1" array is read before the code is checked.
                        List<Object> dataList = (List<Object>) ((Map<String, Object>) dataMap.get("obj")).get("1");
                        // Status rows are added only when the reply's code equals "99". Any other
                        // code leaves the detail list empty, but the info screen still opens.
                        if (dataMap.get("code").equals("99")) {
                            for (int i = 0; i < dataList.size(); i++) {
                                // This local shadows the method parameter only inside the loop. It
                                // keeps just STAT_COD and BEGIN_DTE, both stored as strings via
                                // toString.
                                ShipRealTimeItem shipRealTimeItem = new ShipRealTimeItem();
                                shipRealTimeItem.setSTAT_COD(((Map<String, Object>) dataList.get(i)).get("STAT_COD").toString());
                                shipRealTimeItem.setBEGIN_DTE(((Map<String, Object>) dataList.get(i)).get("BEGIN_DTE").toString());
                                mShipRealDetailsList.add(shipRealTimeItem);
                            }

                        }
                        Intent intent = new Intent(ShipRealTimeActivity.this, ShipRealTimeInfoActivity.class);
                        // Here shipRealTimeItem is the method parameter, the tapped row, not a
                        // loop item.
                        intent.putExtra("ShipRealTimeItem", shipRealTimeItem);
                        // The list extra is added only when non-empty. The info screen then
                        // receives null for it and checks for that.
                        if (mShipRealDetailsList.size() > 0) {
                            intent.putExtra("shipRealTimeList", (Serializable) mShipRealDetailsList);
                        }
                        startActivity(intent);
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the current dispatch set from ProjectUrl.findBerthShipDispatch with no query
     * parameters. Clearing and notifying first removes the old rows while the request runs.
     */
    public void getData() {
        mShipRealTimeList.clear();
        shipRealTimeAdapter.notifyDataSetChanged();
        WaitDialog.show(ShipRealTimeActivity.this, "正在加载...");
        OkHttpUtils
                .post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.findBerthShipDispatch)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a "timeout" message gets a toast. In every error case the list
                        // stays empty from the clear above and the dialog closes.
                        if ("timeout".equals(e.getMessage())) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> dataMap = JsonUtil.jsonToMap(response);
                        List<Object> dataList = (List<Object>) ((Map<String, Object>) dataMap.get("obj")).get("1");
                        // A null or empty array leaves the list empty. The adapter is still
                        // notified below, so the screen shows no rows.
                        if (dataList != null && dataList.size() > 0) {

                            for (int i = 0; i < dataList.size(); i++) {
                                // Each row copies 24 fields by key, each through toString.
                                // getHistoryData repeats the same mapping, so a field added to
                                // ShipRealTimeItem must be added in both places.
                                ShipRealTimeItem shipRealTimeItem = new ShipRealTimeItem();
                                shipRealTimeItem.setSHIP_BEIZHU(((Map<String, Object>) dataList.get(i)).get("SHIP_BEIZHU").toString());
                                shipRealTimeItem.setARIVPORT_NAM(((Map<String, Object>) dataList.get(i)).get("ARIVPORT_NAM").toString());
                                shipRealTimeItem.setPRE_BERTH_NAM(((Map<String, Object>) dataList.get(i)).get("PRE_BERTH_NAM").toString());
                                shipRealTimeItem.setSHIP_NAM(((Map<String, Object>) dataList.get(i)).get("SHIP_NAM").toString());
                                shipRealTimeItem.setBZL(((Map<String, Object>) dataList.get(i)).get("BZL").toString());
                                shipRealTimeItem.setSHIP_NO(((Map<String, Object>) dataList.get(i)).get("SHIP_NO").toString());
                                shipRealTimeItem.setI_E_NAM(((Map<String, Object>) dataList.get(i)).get("I_E_NAM").toString());
                                shipRealTimeItem.setFROM_PORT_NAM(((Map<String, Object>) dataList.get(i)).get("FROM_PORT_NAM").toString());
                                shipRealTimeItem.setSAGENT_NAM(((Map<String, Object>) dataList.get(i)).get("SAGENT_NAM").toString());
                                shipRealTimeItem.setOTHER_CARGO_NAM(((Map<String, Object>) dataList.get(i)).get("OTHER_CARGO_NAM").toString());
                                shipRealTimeItem.setIN_SHIP_CAP(((Map<String, Object>) dataList.get(i)).get("IN_SHIP_CAP").toString());
                                shipRealTimeItem.setETA_DTE(((Map<String, Object>) dataList.get(i)).get("ETA_DTE").toString());
                                shipRealTimeItem.setTO_BERTH_DTE(((Map<String, Object>) dataList.get(i)).get("TO_BERTH_DTE").toString());
                                shipRealTimeItem.setENSURE_DTE(((Map<String, Object>) dataList.get(i)).get("ENSURE_DTE").toString());
                                shipRealTimeItem.setRECORD_TIM(((Map<String, Object>) dataList.get(i)).get("RECORD_TIM").toString());
                                shipRealTimeItem.setUPDATE_TIM(((Map<String, Object>) dataList.get(i)).get("UPDATE_TIM").toString());
                                shipRealTimeItem.setWORK_BEGIN_TIM(((Map<String, Object>) dataList.get(i)).get("WORK_BEGIN_TIM").toString());
                                shipRealTimeItem.setBERTH_BEGIN_TIM(((Map<String, Object>) dataList.get(i)).get("BERTH_BEGIN_TIM").toString());
                                shipRealTimeItem.setBERTH_END_TIM(((Map<String, Object>) dataList.get(i)).get("BERTH_END_TIM").toString());
                                shipRealTimeItem.setDEPEND_ACTUALTIME(((Map<String, Object>) dataList.get(i)).get("DEPEND_ACTUALTIME").toString());
                                shipRealTimeItem.setWORK_END_TIM(((Map<String, Object>) dataList.get(i)).get("WORK_END_TIM").toString());
                                shipRealTimeItem.setOUT_SHIP_CAP(((Map<String, Object>) dataList.get(i)).get("OUT_SHIP_CAP").toString());
                                shipRealTimeItem.setLEAVE_ACTUALTIME(((Map<String, Object>) dataList.get(i)).get("LEAVE_ACTUALTIME").toString());
                                shipRealTimeItem.setSHIP_BERTH_PLAN_NO(((Map<String, Object>) dataList.get(i)).get("SHIP_BERTH_PLAN_NO").toString());
                                mShipRealTimeList.add(shipRealTimeItem);
                            }

                        }
                        // The adapter is notified once after all rows are added, then the wait
                        // dialog is closed.
                        shipRealTimeAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as getData, but posts to ProjectUrl.findBerthShipDispatchHIST with startTime and
     * endTime taken from the label texts at call time. A date picked later is used only on the
     * next search or mode switch.
     */
    private void getHistoryData() {
        mShipRealTimeList.clear();
        shipRealTimeAdapter.notifyDataSetChanged();
        WaitDialog.show(ShipRealTimeActivity.this, "正在加载...");
        OkHttpUtils
                .post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.findBerthShipDispatchHIST +
                        "&startTime="+mBeginTimeTv.getText().toString()+
                        "&endTime="+mEndTimeTv.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if ("timeout".equals(e.getMessage())) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> dataMap = JsonUtil.jsonToMap(response);
                        List<Object> dataList = (List<Object>) ((Map<String, Object>) dataMap.get("obj")).get("1");

                        // A null or empty array again leaves the list empty. The field mapping
                        // below must stay the same as the one in getData.
                        if (dataList != null && dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                ShipRealTimeItem shipRealTimeItem = new ShipRealTimeItem();
                                shipRealTimeItem.setSHIP_BEIZHU(((Map<String, Object>) dataList.get(i)).get("SHIP_BEIZHU").toString());
                                shipRealTimeItem.setARIVPORT_NAM(((Map<String, Object>) dataList.get(i)).get("ARIVPORT_NAM").toString());
                                shipRealTimeItem.setPRE_BERTH_NAM(((Map<String, Object>) dataList.get(i)).get("PRE_BERTH_NAM").toString());
                                shipRealTimeItem.setSHIP_NAM(((Map<String, Object>) dataList.get(i)).get("SHIP_NAM").toString());
                                shipRealTimeItem.setBZL(((Map<String, Object>) dataList.get(i)).get("BZL").toString());
                                shipRealTimeItem.setSHIP_NO(((Map<String, Object>) dataList.get(i)).get("SHIP_NO").toString());
                                shipRealTimeItem.setI_E_NAM(((Map<String, Object>) dataList.get(i)).get("I_E_NAM").toString());
                                shipRealTimeItem.setFROM_PORT_NAM(((Map<String, Object>) dataList.get(i)).get("FROM_PORT_NAM").toString());
                                shipRealTimeItem.setSAGENT_NAM(((Map<String, Object>) dataList.get(i)).get("SAGENT_NAM").toString());
                                shipRealTimeItem.setOTHER_CARGO_NAM(((Map<String, Object>) dataList.get(i)).get("OTHER_CARGO_NAM").toString());
                                shipRealTimeItem.setIN_SHIP_CAP(((Map<String, Object>) dataList.get(i)).get("IN_SHIP_CAP").toString());
                                shipRealTimeItem.setETA_DTE(((Map<String, Object>) dataList.get(i)).get("ETA_DTE").toString());
                                shipRealTimeItem.setTO_BERTH_DTE(((Map<String, Object>) dataList.get(i)).get("TO_BERTH_DTE").toString());
                                shipRealTimeItem.setENSURE_DTE(((Map<String, Object>) dataList.get(i)).get("ENSURE_DTE").toString());
                                shipRealTimeItem.setRECORD_TIM(((Map<String, Object>) dataList.get(i)).get("RECORD_TIM").toString());
                                shipRealTimeItem.setUPDATE_TIM(((Map<String, Object>) dataList.get(i)).get("UPDATE_TIM").toString());
                                shipRealTimeItem.setWORK_BEGIN_TIM(((Map<String, Object>) dataList.get(i)).get("WORK_BEGIN_TIM").toString());
                                shipRealTimeItem.setBERTH_BEGIN_TIM(((Map<String, Object>) dataList.get(i)).get("BERTH_BEGIN_TIM").toString());
                                shipRealTimeItem.setBERTH_END_TIM(((Map<String, Object>) dataList.get(i)).get("BERTH_END_TIM").toString());
                                shipRealTimeItem.setDEPEND_ACTUALTIME(((Map<String, Object>) dataList.get(i)).get("DEPEND_ACTUALTIME").toString());
                                shipRealTimeItem.setWORK_END_TIM(((Map<String, Object>) dataList.get(i)).get("WORK_END_TIM").toString());
                                shipRealTimeItem.setOUT_SHIP_CAP(((Map<String, Object>) dataList.get(i)).get("OUT_SHIP_CAP").toString());
                                shipRealTimeItem.setLEAVE_ACTUALTIME(((Map<String, Object>) dataList.get(i)).get("LEAVE_ACTUALTIME").toString());
                                shipRealTimeItem.setSHIP_BERTH_PLAN_NO(((Map<String, Object>) dataList.get(i)).get("SHIP_BERTH_PLAN_NO").toString());
                                mShipRealTimeList.add(shipRealTimeItem);
                            }
                        }
                        shipRealTimeAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Builds a new picker on every call. Its range runs from "2000-01-01 00:00" to currentTime,
     * and the result handler writes to the begin or end label according to timeTag.
     */
    public void showDatePickDlg(String timeTag) {
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the first ten characters of the picked time are kept. This is the same
                // length used for the labels in onInitData, so both labels hold values of one
                // form.
                String selectedTime = time.substring(0, 10);

                Toast.makeText(ShipRealTimeActivity.this, selectedTime, Toast.LENGTH_SHORT).show();
                if (timeTag.equals("beginTim")) {
                    mBeginTimeTv.setText(selectedTime);
                } else {
                    mEndTimeTv.setText(selectedTime);
                }
            }
        }, "2000-01-01 00:00", currentTime);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        customDatePicker.show(currentTime);

        // After the picker is shown, the label's current text is passed as the selected time. A
        // tag other than "beginTim" selects the end label.
        if (timeTag.equals("beginTim")) {
            customDatePicker.setSelectedTime(mBeginTimeTv.getText().toString());
        } else {
            customDatePicker.setSelectedTime(mEndTimeTv.getText().toString());
        }
    }

}
