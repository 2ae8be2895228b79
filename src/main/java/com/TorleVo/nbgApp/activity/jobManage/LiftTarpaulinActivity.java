/*
 * Shows tarpaulin status rows for one date and shift, and lets the user send a status code for a
 * chosen row to a web service. The cargo-type radio group picks which list endpoint getData posts
 * to, or switches the screen to the alarm list that getAlarmData fills. The shift and date labels
 * are read again for each request, and the shared classId field is worked out from the shift
 * label, with a different numbering for the ship type. Every request is an OkHttp POST carrying
 * the stored token, and each reply is parsed into a bean and applied to the views on the main
 * thread. Tapping a row sets liftItem, which the open, close and all-close buttons send through
 * openLift.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.AlarmPengbuAdapter;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.LiftTarpaulinAdapter;
import com.TorleVo.nbgApp.bean.CommonUtil;
import com.TorleVo.nbgApp.bean.LiftBean;
import com.TorleVo.nbgApp.bean.LiftItem;
import com.TorleVo.nbgApp.bean.LiftTagBean;
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.kpi.KpiSelect;
import com.TorleVo.nbgApp.bean.manage.AlarmPengBuBean;
import com.TorleVo.nbgApp.bean.manage.AlarmPengBuItem;
import com.TorleVo.nbgApp.bean.manage.CorverRateBean;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.kongzue.dialog.v3.WaitDialog;
import com.zqz.bottomdialog.BottomListDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onInitData reads views and the adapter that onInitView sets up, so it depends on running after
 * it.
 */
public class LiftTarpaulinActivity extends BaseTitleActivity {

    private RelativeLayout mClassIdRv;
    private TextView mClassIdTv;
    /**
     * Shift number sent as classId. It starts at 2, the value paired with the 白班 entry. It is
     * rewritten from the shift label by getTag and by each type switch, and by getData with the
     * ship numbering.
     */
    private String classId="2";
    private RadioButton mAutomobileRb,mTrainRb,mShipRb,mAlarmRb,mOtherRb;
    private RadioGroup mTypeRg;
    private TextView mCorverRateTv;
    private List<LiftBean.rowsBean> mLiftList = new ArrayList<>();
    private List<AlarmPengBuBean.rowsBean> mAlarmPengBuList = new ArrayList<>();
    /**
     * mLiftList holds the parsed rows and is replaced by each reply. mLiftItemList is the list
     * every lift adapter is built with, so it is only cleared and refilled, never reassigned.
     */
    private List<LiftItem> mLiftItemList = new ArrayList<>();
    /**
     * The item list the alarm adapter is built with. Like mLiftItemList it keeps its identity and
     * is only cleared and refilled.
     */
    private List<AlarmPengBuItem> mAlarmPengBuItemList = new ArrayList<>();
    /**
     * List kind. C, T, S and O pick the getData endpoint. The value a marks the alarm list, which
     * getData has no endpoint for, so showDatePickDlg sends it to getAlarmData instead.
     */
    private String type="C";
    private ImageView tv_tab1, tv_tab2, tv_tab3, tv_tab4,tv_tab5;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private TextView mRefreshTv;
    private Button mCloseBtn,mOpenBtn,mAllCloseBtn;
    /**
     * Row chosen through the check listener. A null value means no row is chosen, and the three
     * action buttons test for that before sending.
     */
    private LiftItem liftItem;
    /**
     * Kept so that each adapter a type switch creates gets the same row-tap handler. It is null
     * until onInitData assigns it.
     */
    private LiftTarpaulinAdapter.OnCheckClickListener mCheckListener;
    private String token;
    private RelativeLayout mBeginTimeRv;
    private TextView mBeginTimeTv,mAlarmTv;
    private CustomDatePicker customDatePicker;
    /**
     * Upper bound for the date picker: the day after the screen was opened, at 00:00, so no later
     * date can be picked.
     */
    private String currentTime;
    private TableRow mTimeTr,mAlarmTr;


    /**
     * Open, close and all-close act on liftItem, which is set only by tapping a row. After a
     * successful save or a reload it is set back to null, so a new selection is needed.
     */
    View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rv_class_id:
                    showBottomDialog();
                    break;
                // Refresh reloads only the icon flags, not the list or the coverage label.
                case R.id.tv_refresh:
                    getTag();
                    break;
                case R.id.btn_open:
                    // Each action case returns early with a toast when no row is chosen. openLift
                    // and closeDialog read liftItem without checking it themselves.
                    if (liftItem==null){
                        ToastUtils.ToastMessage("请先选择一条！");
                        return;
                    }
                    // Open sends status code 1 and close sends status code 2, both for liftItem.
                    openLift("1");
                    break;
                case R.id.btn_close:
                    if (liftItem==null){
                        ToastUtils.ToastMessage("请先选择一条！");
                        return;
                    }
                    openLift("2");
                    break;
                case R.id.rv_begin_time:
                    showDatePickDlg();
                    break;
                // All-close goes through a confirmation dialog, and only its positive button sends
                // status code 3.
                case R.id.btn_all_close:
                    if (liftItem==null){
                        ToastUtils.ToastMessage("请先选择一条！");
                        return;
                    }
                    closeDialog();
                    break;
            }
        }
    };

    @Override
    public int onGetTitleId() {
        return R.string.lift_tarpaulin;
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_lift_tarpaulin;
    }

    /**
     * Binds the views and wires the click handlers. The type listener registered at the end is
     * what onInitData's setChecked call runs first.
     */
    @Override
    public void onInitView() {
        mAlarmTv = findViewById(R.id.tv_alarm);
        mTimeTr = findViewById(R.id.tr_time);
        mAlarmTr = findViewById(R.id.tr_alarm);
        mAlarmRb = (RadioButton) findViewById(R.id.rb_alarm);
        mCorverRateTv = findViewById(R.id.tv_corverRate);
        mRefreshTv = findViewById(R.id.tv_refresh);
        mRefreshTv.setOnClickListener(mOnClickListener);

        mAllCloseBtn = findViewById(R.id.btn_all_close);
        mAllCloseBtn.setOnClickListener(mOnClickListener);
        //图标
        tv_tab1= ((ImageView) findViewById(R.id.tv_tab1));
        tv_tab2= ((ImageView) findViewById(R.id.tv_tab2));
        tv_tab3= ((ImageView) findViewById(R.id.tv_tab3));
        tv_tab4= ((ImageView) findViewById(R.id.tv_tab4));
        tv_tab5= ((ImageView) findViewById(R.id.tv_tab5));
        mOpenBtn = findViewById(R.id.btn_open);
        mOpenBtn.setOnClickListener(mOnClickListener);
        mCloseBtn = findViewById(R.id.btn_close);
        mCloseBtn.setOnClickListener(mOnClickListener);
        mClassIdRv = findViewById(R.id.rv_class_id);
        mClassIdRv.setOnClickListener(mOnClickListener);
        mClassIdTv = findViewById(R.id.tv_class_id);
        recyclerView = findViewById(R.id.my_recycler_view);
        // Built here with the shared item list so the RecyclerView has an adapter before any data
        // arrives. The type listener replaces it on each switch, and the row-tap listener is
        // attached later in onInitData.
        liftTarpaulinAdapter = new LiftTarpaulinAdapter(this, mLiftItemList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(liftTarpaulinAdapter);
        mBeginTimeTv = findViewById(R.id.tv_begin_time);
        mBeginTimeRv = findViewById(R.id.rv_begin_time);
        mBeginTimeRv.setOnClickListener(mOnClickListener);
        mTypeRg = findViewById(R.id.rg_type);
        mAutomobileRb = findViewById(R.id.rb_automobile);
        mTrainRb = findViewById(R.id.rb_train);
        mShipRb = findViewById(R.id.rb_ship);
        mOtherRb = findViewById(R.id.rb_other);


        //根据所选类型切换列表和接口
        mTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedRadioButtonId = mTypeRg.getCheckedRadioButtonId();
                switch (checkedRadioButtonId){
                    case R.id.rb_automobile:
                        mAlarmTv.setVisibility(View.GONE);
                        mAlarmTr.setVisibility(View.GONE);
                        mTimeTr.setVisibility(View.VISIBLE);
                        // A fresh adapter and layout manager are made on each switch, so the
                        // row-tap listener has to be set again. During the first switch, run from
                        // onInitData, mCheckListener is still null.
                        liftTarpaulinAdapter= new LiftTarpaulinAdapter(LiftTarpaulinActivity.this,mLiftItemList);
                        liftTarpaulinAdapter.setOnCheckClickListener(mCheckListener);
                        linearLayoutManager = new LinearLayoutManager(LiftTarpaulinActivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(liftTarpaulinAdapter);
                        mAutomobileRb.setTextColor(getResources().getColor(R.color.table_text_color));
                        mTrainRb.setTextColor(getResources().getColor(R.color.black));
                        mShipRb.setTextColor(getResources().getColor(R.color.black));
                        mOtherRb.setTextColor(getResources().getColor(R.color.black));
                        mAlarmRb.setTextColor(getResources().getColor(R.color.black));
                        type="C";

                        //保存选择
                        if (mClassIdTv.getText().equals("白班")){
                            // Shift labels map to classId 2, 3 and 1. A label that matches none of
                            // them keeps the previous classId.
                            classId="2";
                        }else if (mClassIdTv.getText().equals("中班")){
                            classId="3";
                        }else if (mClassIdTv.getText().equals("夜班")){
                            classId="1";
                        }


                        // After a reply mLiftList holds whatever bean.getRows returned and may be
                        // null. In that case this check skips both clears.
                        if (mLiftList!=null){
                            mLiftList.clear();
                            mLiftItemList.clear();
                        }
                        // Shows the emptied list at once, before getData's reply refills it.
                        liftTarpaulinAdapter.notifyDataSetChanged();
                        getData();
                        break;
                    case R.id.rb_train:
                        if (mLiftList!=null){
                            mLiftList.clear();
                            mLiftItemList.clear();
                        }
                        mAlarmTv.setVisibility(View.GONE);
                        mTimeTr.setVisibility(View.VISIBLE);
                        mAlarmTr.setVisibility(View.GONE);
                        liftTarpaulinAdapter= new LiftTarpaulinAdapter(LiftTarpaulinActivity.this,mLiftItemList);
                        liftTarpaulinAdapter.setOnCheckClickListener(mCheckListener);
                        linearLayoutManager = new LinearLayoutManager(LiftTarpaulinActivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(liftTarpaulinAdapter);
                        liftTarpaulinAdapter.notifyDataSetChanged();
                        mAutomobileRb.setTextColor(getResources().getColor(R.color.black));
                        mTrainRb.setTextColor(getResources().getColor(R.color.table_text_color));
                        mShipRb.setTextColor(getResources().getColor(R.color.black));
                        mOtherRb.setTextColor(getResources().getColor(R.color.black));
                        mAlarmRb.setTextColor(getResources().getColor(R.color.black));
                        type="T";


                        //保存选择
                        if (mClassIdTv.getText().equals("白班")){
                            classId="2";
                        }else if (mClassIdTv.getText().equals("中班")){
                            classId="3";
                        }else if (mClassIdTv.getText().equals("夜班")){
                            classId="1";
                        }

                        // Train uses the same shift numbering as cars and others; only the
                        // endpoint chosen in getData differs.
                        getData();
                        break;
                    case R.id.rb_ship:
                        if (mLiftList!=null){
                            mLiftList.clear();
                            mLiftItemList.clear();
                        }
                        mAlarmTv.setVisibility(View.GONE);
                        mAlarmTr.setVisibility(View.GONE);
                        mTimeTr.setVisibility(View.VISIBLE);
                        liftTarpaulinAdapter= new LiftTarpaulinAdapter(LiftTarpaulinActivity.this,mLiftItemList);
                        liftTarpaulinAdapter.setOnCheckClickListener(mCheckListener);
                        linearLayoutManager = new LinearLayoutManager(LiftTarpaulinActivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(liftTarpaulinAdapter);
                        liftTarpaulinAdapter.notifyDataSetChanged();
                        mShipRb.setTextColor(getResources().getColor(R.color.table_text_color));
                        mAutomobileRb.setTextColor(getResources().getColor(R.color.black));
                        mTrainRb.setTextColor(getResources().getColor(R.color.black));
                        mOtherRb.setTextColor(getResources().getColor(R.color.black));
                        mAlarmRb.setTextColor(getResources().getColor(R.color.black));
                        type="S";


                        //保存选择
                        if (mClassIdTv.getText().equals("白班")){
                            classId="1";
                        }else if (mClassIdTv.getText().equals("中班")){
                            classId="2";
                        }else if (mClassIdTv.getText().equals("夜班")){
                            classId="3";
                        }
                        getData();
                        break;
                    case R.id.rb_alarm:
                        // The alarm list takes no shift, so classId is left as it was, and the
                        // time row is swapped for the alarm row.
                        type="a";
                        mTimeTr.setVisibility(View.GONE);
                        mAlarmTv.setVisibility(View.VISIBLE);
                        mAlarmTr.setVisibility(View.VISIBLE);
                        // The alarm adapter is built with its own item list and gets no row-tap
                        // listener.
                        alarmPengbuAdapter= new AlarmPengbuAdapter(LiftTarpaulinActivity.this,mAlarmPengBuItemList);
                        linearLayoutManager = new LinearLayoutManager(LiftTarpaulinActivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(alarmPengbuAdapter);


                        if (mAlarmPengBuList!=null){
                            mAlarmPengBuItemList.clear();
                            mAlarmPengBuList.clear();
                        }
                        liftTarpaulinAdapter.notifyDataSetChanged();

                        mAutomobileRb.setTextColor(getResources().getColor(R.color.black));
                        mTrainRb.setTextColor(getResources().getColor(R.color.black));
                        mShipRb.setTextColor(getResources().getColor(R.color.black));
                        mOtherRb.setTextColor(getResources().getColor(R.color.black));
                        mAlarmRb.setTextColor(getResources().getColor(R.color.table_text_color));


                        // Reloads the alarm rows. Unlike the other cases, this one does not call
                        // getData.
                        getAlarmData();
                        break;
                    case R.id.rb_other:

                        if (mLiftList!=null){
                            mLiftList.clear();
                            mLiftItemList.clear();
                        }
                        mAlarmTv.setVisibility(View.GONE);
                        mAlarmTr.setVisibility(View.GONE);
                        mTimeTr.setVisibility(View.VISIBLE);
                        liftTarpaulinAdapter= new LiftTarpaulinAdapter(LiftTarpaulinActivity.this,mLiftItemList);
                        liftTarpaulinAdapter.setOnCheckClickListener(mCheckListener);
                        linearLayoutManager = new LinearLayoutManager(LiftTarpaulinActivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(liftTarpaulinAdapter);
                        liftTarpaulinAdapter.notifyDataSetChanged();

                        mOtherRb.setTextColor(getResources().getColor(R.color.table_text_color));
                        mAutomobileRb.setTextColor(getResources().getColor(R.color.black));
                        mTrainRb.setTextColor(getResources().getColor(R.color.black));
                        mShipRb.setTextColor(getResources().getColor(R.color.black));
                        mAlarmRb.setTextColor(getResources().getColor(R.color.black));
                        type="O";


                        //保存选择
                        if (mClassIdTv.getText().equals("白班")){
                            classId="2";
                        }else if (mClassIdTv.getText().equals("中班")){
                            classId="3";
                        }else if (mClassIdTv.getText().equals("夜班")){
                            classId="1";
                        }
                        getData();
                        break;

                }
            }
        });

    }

    /**
     * Asks for confirmation before sending status code 3. The negative button only closes the
     * dialog, and a touch outside it does not dismiss it.
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示") .setMessage("是否确认覆盖？") .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLift("3");
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onInitData() {
        // Read first because every request adds the token as the hdTokenId header.
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // Checking this button runs the type listener. That sets type C, replaces the adapter and
        // calls getData before the date label is filled, and the getData call below then requests
        // again with today's date.
        mAutomobileRb.setChecked(true);

        Calendar calendar = Calendar.getInstance();
        String currentYear = calendar.get(Calendar.YEAR) + "";
        String currentMonth;
        // Builds today as yyyy-MM-dd with a two-digit month and day. For example, a Calendar.MONTH
        // of 2 plus 1 gives 3, padded to 03, and day 7 becomes 07.
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            currentMonth = "0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            currentMonth = (calendar.get(Calendar.MONTH) + 1) + "";
        }


        String currentDay = calendar.get(Calendar.DATE) + "";
        if (Integer.parseInt(currentDay)<10){
            currentDay="0"+calendar.get(Calendar.DATE)+"";
        }
        Log.e("ddd",currentDay);

        String beginTime =currentYear+"-"+currentMonth+"-"+currentDay;



        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String nextDay = calendar.get(Calendar.DATE) + "";
        //次日可能跨月或跨年
        int nextMonth = calendar.get(Calendar.MONTH) + 1;

        // endTime is used only through currentTime, the picker's upper bound, which gets a 00:00
        // time appended below.
        String endTime = calendar.get(Calendar.YEAR)+"-"+(nextMonth < 10 ? "0" + nextMonth : nextMonth + "")+"-"+nextDay;

        mBeginTimeTv.setText(beginTime);
        currentTime=endTime+" 00:00";
        // The three requests are enqueued one after another, and each updates only its own views
        // when its reply arrives.
        getTag();
        getData();
        getCorverRate();

        // mSelectList feeds the shift bottom dialog in this order. Each entry pairs a label with
        // the classId the non-ship lists use: 白班 2, 中班 3, 夜班 1.
        KpiSelect kpiSelect = new KpiSelect();
        kpiSelect.setClassId("2");
        kpiSelect.setClassNam("白班");
        mSelectList.add(kpiSelect);

        KpiSelect kpiSelect2 = new KpiSelect();
        kpiSelect2.setClassId("3");
        kpiSelect2.setClassNam("中班");
        mSelectList.add(kpiSelect2);

        KpiSelect kpiSelect3 = new KpiSelect();
        kpiSelect3.setClassId("1");
        kpiSelect3.setClassNam("夜班");
        mSelectList.add(kpiSelect3);


        // The adapters a type switch creates get the same listener.
        liftTarpaulinAdapter.setOnCheckClickListener(mCheckListener = new LiftTarpaulinAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // Single selection: every item is unchecked and then only the tapped one is
                // checked. The item itself is kept in liftItem for openLift.
                liftItem=mLiftItemList.get(position);
                for (int i = 0; i < mLiftItemList.size(); i++) {
                    mLiftItemList.get(i).setCheck(false);
                }
                mLiftItemList.get(position).setCheck(true);
                // The first type switch already ran during setChecked, so liftTarpaulinAdapter
                // here is the adapter that switch put on screen.
                liftTarpaulinAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts an empty query, so the alarm list does not depend on the date or shift label. The
     * reply is copied field by field into AlarmPengBuItem objects for the alarm adapter.
     */
    private void getAlarmData(){
        OkHttpClient client=new OkHttpClient().newBuilder().build();
        MediaType mediaType= MediaType.parse("application/json");
        JSONObject query=new JSONObject();
        JSONObject jsonObject =new JSONObject();

        try {
            jsonObject.put("query",query);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        RequestBody body=RequestBody.create(mediaType,jsonObject.toString());
        Request request=new Request.Builder().url(ProjectUrl.baseUrl+"/webresources/login/nbgcode/ZsPengbuYixian/findAlarmPage")
                .method("POST",body)
                .addHeader("Content-Type","application/json")
                .addHeader("hdTokenId",token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AlarmPengBuBean pengBuBean = getAlarmPengBuBean(response.body().string());
                // OkHttp runs onResponse on a worker thread, so the list is cleared, refilled and
                // its adapter notified on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAlarmPengBuList!=null){
                            mAlarmPengBuList.clear();
                            mAlarmPengBuItemList.clear();
                        }
                        // The field takes the parsed list itself. Only mAlarmPengBuItemList, the
                        // list the adapter was built with, keeps its identity.
                        mAlarmPengBuList=pengBuBean.getRows();
                        if (mAlarmPengBuList!=null&&mAlarmPengBuList.size()>0){
                            for (int i = 0; i < mAlarmPengBuList.size(); i++) {
                                AlarmPengBuItem alarmPengBuItem = new AlarmPengBuItem();

                                alarmPengBuItem.setUpdateNam(mAlarmPengBuList.get(i).getUpdateNam());
                                alarmPengBuItem.setTodayPlan(mAlarmPengBuList.get(i).getTodayPlan());
                                alarmPengBuItem.setIsRedAlertNeeded(mAlarmPengBuList.get(i).getIsRedAlertNeeded());
                                alarmPengBuItem.setPengbuStatus(mAlarmPengBuList.get(i).getPengbuStatus());
                                alarmPengBuItem.setLocNam(mAlarmPengBuList.get(i).getLocNam());
                                alarmPengBuItem.setTomorrowPlan(mAlarmPengBuList.get(i).getTomorrowPlan());
                                alarmPengBuItem.setYardNam(mAlarmPengBuList.get(i).getYardNam());
                                alarmPengBuItem.setUpdateTim(mAlarmPengBuList.get(i).getUpdateTim());
                                alarmPengBuItem.setConsecutiveOpenDays(mAlarmPengBuList.get(i).getConsecutiveOpenDays());
                                alarmPengBuItem.setScheduledDaysCount(mAlarmPengBuList.get(i).getScheduledDaysCount());
                                mAlarmPengBuItemList.add(alarmPengBuItem);
                            }
                        }else {
                            // With no rows the item list stays empty and the adapter still
                            // refreshes below, so the old rows disappear.
                            ToastUtils.ToastMessage("无数据");
                        }
                        alarmPengbuAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
    private AlarmPengBuBean getAlarmPengBuBean(String json) {
        return CommonUtil.getGson().fromJson(json, AlarmPengBuBean.class);
    }
    /**
     * Coverage is fetched for the date label only, without a shift or type. It is requested at
     * start and after a date pick, so a shift or type change leaves the label as it was.
     */
    private void getCorverRate() {
        OkHttpClient client=new OkHttpClient().newBuilder().build();
        MediaType mediaType= MediaType.parse("application/json");
        JSONObject jsonObject =new JSONObject();

        try {
            JSONObject query = new JSONObject();
            query.put("dateTime", mBeginTimeTv.getText().toString());
            jsonObject.put("query",query);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body=RequestBody.create(mediaType,jsonObject.toString());
        Request request=new Request.Builder().url(ProjectUrl.baseUrl+"/webresources/login/nbgcode/ZsPengbuYixian/findCoverage")
                .method("POST",body)
                .addHeader("Content-Type","application/json")
                .addHeader("hdTokenId",token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CorverRateBean corverRateBean = getCorverRateBean(response.body().string());
                // A reply without rows reads as an empty row: no coverage and no alarm.
                CorverRateBean.rowsBean rate = corverRateBean.getRows()==null||corverRateBean.getRows().isEmpty()
                        ? new CorverRateBean.rowsBean() : corverRateBean.getRows().get(0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "0%" is shown as an empty label instead of a number, and so is a missing
                        // coverage.
                        if (!"0%".equals(rate.getCoverage())){
                            mCorverRateTv.setText(rate.getCoverage());
                        }else {
                            mCorverRateTv.setText("");
                        }
                        // An IsRedAlertNeeded value of "0" paints the label red; any other value
                        // gives it back the layout's background, which is none.
                        if ("0".equals(rate.getIsRedAlertNeeded())){
                            mCorverRateTv.setBackgroundColor(Color.RED);
                        }else {
                            mCorverRateTv.setBackground(null);
                        }
                    }
                });

            }
        });
    }

    private CorverRateBean getCorverRateBean(String json) {
        return CommonUtil.getGson().fromJson(json, CorverRateBean.class);
    }

    /**
     * Saves one tarpaulin status for the selected yard and location. The parameter is the status
     * code ("1", "2" or "3").
     */
    private void openLift(String status){

        // The body holds the row's yard and location codes, the date label with a midnight time (a
        // yyyy-MM-dd label becomes yyyy-MM-dd 00:00:00) and the status code.
        String url=ProjectUrl.baseUrl+"/webresources/login/nbgcode/ZsPengbuYixian/saveone";
        OkHttpClient client=new OkHttpClient().newBuilder().build();
        MediaType mediaType= MediaType.parse("application/json");
        JSONObject jsonObject =new JSONObject();

        try {
            // liftItem is read here, while the request is built, so the click handler's null check
            // has to come first.
            jsonObject.put("yardCod",liftItem.getYardCod());
            jsonObject.put("locCod",liftItem.getLocCod());
            jsonObject.put("xianDate",mBeginTimeTv.getText().toString()+" 00:00:00");
            jsonObject.put("pengbuStatus",status);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        RequestBody body=RequestBody.create(mediaType,jsonObject.toString());
        Request request=new Request.Builder().url(url)

                .method("POST",body)
                .addHeader("Content-Type","application/json")
                .addHeader("hdTokenId",token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports a failed save and keeps liftItem set, so the same row
                // can be sent again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        ToastUtils.ToastMessage("保存失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ConfigBean configBean = JsonUtil.parseObject(response.body().string(), ConfigBean.class);
                // Only code 1 clears the selection and reloads the list; any other code leaves
                // both as they were. In both cases the server's message is shown as a toast.
                if (configBean.getCode()==1){
                    liftItem=null;
                    // Called from the OkHttp worker thread. getData only builds and enqueues the
                    // next request, and it applies that reply on the main thread.
                    getData();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        ToastUtils.ToastMessage(configBean.getMessage());
                    }
                });
            }
        });
    }
    private LiftTarpaulinAdapter liftTarpaulinAdapter;
    private AlarmPengbuAdapter alarmPengbuAdapter;
    /**
     * Shift choices in dialog order, filled once in onInitData. A position from the bottom dialog
     * indexes this list directly.
     */
    private List<KpiSelect> mSelectList = new ArrayList<>();
    /**
     * Lists the shift labels, and on a pick stores the label and classId, then reloads the icons
     * and the list. Coverage and the alarm list are not reloaded here.
     */
    private void showBottomDialog() {
        List<String> classNameList = new ArrayList<>();
        for (int i = 0; i < mSelectList.size(); i++) {
            classNameList.add(mSelectList.get(i).getClassNam());
        }
        new BottomListDialog.Builder<>(this, true)
                .addList(classNameList)
                .setOnItemClickListener((bottomListDialog, view, position) -> {
                    mClassIdTv.setText(mSelectList.get(position).getClassNam());
                    classId=mSelectList.get(position).getClassId();
                    // getTag works out classId again from the label just set, which gives the same
                    // value, and also fills loadShipClassId.
                    getTag();
                    getData();
                    bottomListDialog.dismiss();
                })
                .build()
                .show();
    }

    /**
     * Shift number in the ship numbering. Only getTag sends it, next to classId, so the flag query
     * gets both numberings.
     */
    private String loadShipClassId;
    /**
     * Fetches five flags for the date label and both shift numbers, and turns each flag into the
     * visibility of one icon. 白班 sends classId 2 with loadShipClassId 1, 中班 sends 3 with 2, and 夜班
     * sends 1 with 3.
     */
    private void getTag() {
        if (mClassIdTv.getText().equals("白班")){
            classId="2";
            loadShipClassId="1";
        }else if (mClassIdTv.getText().equals("中班")){
            classId="3";
            loadShipClassId="2";
        }else if (mClassIdTv.getText().equals("夜班")){
            classId="1";
            loadShipClassId="3";
        }

        OkHttpClient client=new OkHttpClient().newBuilder().build();
        MediaType mediaType= MediaType.parse("application/json");
        JSONObject jsonObject =new JSONObject();


        try {
            JSONObject query = new JSONObject();

            query.put("dateTime", mBeginTimeTv.getText().toString());
            query.put("classId",classId);
            query.put("loadShipClassId",loadShipClassId);
            jsonObject.put("query",query);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body=RequestBody.create(mediaType,jsonObject.toString());
        Request request=new Request.Builder().url(ProjectUrl.baseUrl+"/webresources/login/nbgcode/ZsPengbuYixian/findTarpaulinStatus")
                .method("POST",body)
                .addHeader("Content-Type","application/json")
                .addHeader("hdTokenId",token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LiftTagBean liftTagBean = getLiftTagBean(response.body().string());
                // All five flags come from the first row. A reply without rows reads as a row
                // without flags, which hides every icon.
                LiftTagBean.rowsBean tag = liftTagBean.getRows()==null||liftTagBean.getRows().isEmpty()
                        ? new LiftTagBean.rowsBean() : liftTagBean.getRows().get(0);
                String carsFlag = tag.getCarsFlag();
                String trainFlag = tag.getTrainFlag();
                String othersFlag = tag.getOthersFlag();
                String loadFlag = tag.getLoadFlag();
                String alarmPageFlag = tag.getAlarmPageFlag();


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //车辆类
                        if ("0".equals(carsFlag)){
                            tv_tab1.setVisibility(View.VISIBLE);
                        }else {
                            // A flag of "0" shows the icon. Any other value, or none, hides it
                            // with INVISIBLE, which keeps its space in the layout.
                            tv_tab1.setVisibility(View.INVISIBLE);
                        }
                        //火车类
                        if ("0".equals(trainFlag)){
                            tv_tab2.setVisibility(View.VISIBLE);
                        }else {
                            tv_tab2.setVisibility(View.INVISIBLE);
                        }
                        //其他类
                        if ("0".equals(othersFlag)){
                            tv_tab4.setVisibility(View.VISIBLE);
                        }else {
                            tv_tab4.setVisibility(View.INVISIBLE);
                        }
                        //装船类
                        if ("0".equals(loadFlag)){
                            tv_tab3.setVisibility(View.VISIBLE);
                        }else {
                            tv_tab3.setVisibility(View.INVISIBLE);
                        }
                        //报警类
                        if ("0".equals(alarmPageFlag)){
                            tv_tab5.setVisibility(View.VISIBLE);
                        }else {
                            tv_tab5.setVisibility(View.INVISIBLE);
                        }

                    }
                });
            }

        });
    }

    private LiftTagBean getLiftTagBean(String string) {
        return CommonUtil.getGson().fromJson(string, LiftTagBean.class);
    }

    //获取列表数据并解析
    private void getData(){
        // The selection is dropped now; the rows are replaced when the response arrives, on the
        // main thread, where the adapter is notified.
        liftItem=null;

        // url stays empty when type is a or any code not listed below.
        String url="";
        if (type.equals("C")){
            url=ProjectUrl.findTarpaulinStatusWithCars;
        }else if (type.equals("T")){
            url=ProjectUrl.findTarpaulinStatusWithTrain;
        }else if (type.equals("S")){

            //装船类班别编号与其他类不同
            if (mClassIdTv.getText().equals("白班")){
                // The ship number written here stays in classId until getTag or a type switch maps
                // the label again. A pick from the shift dialog sets the non-ship value first, and
                // this block then replaces it.
                classId="1";
            }else if (mClassIdTv.getText().equals("中班")){
                classId="2";
            }else if (mClassIdTv.getText().equals("夜班")){
                classId="3";
            }

            url=ProjectUrl.findTarpaulinStatusWithLading;
        }else if (type.equals("O")){
            url=ProjectUrl.findTarpaulinStatusWithOthers;
        }
        OkHttpClient client=new OkHttpClient().newBuilder().build();
        MediaType mediaType= MediaType.parse("application/json");
        JSONObject jsonObject =new JSONObject();

        try {
            JSONObject query = new JSONObject();

            // dateTime is the date label's yyyy-MM-dd text, read when the request is built.
            query.put("dateTime", mBeginTimeTv.getText().toString());
            query.put("classId",classId);
            jsonObject.put("query",query);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body=RequestBody.create(mediaType,jsonObject.toString());
        Request request=new Request.Builder().url(url)
                .method("POST",body)
                .addHeader("Content-Type","application/json")
                .addHeader("hdTokenId",token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LiftBean bean = getBean(response.body().string());

                // The list is cleared and refilled on the main thread, where the adapter is
                // notified, so two replies never add to one list. The adapter is refreshed even
                // when no rows came back, so the cleared list is shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLiftList!=null){
                            mLiftList.clear();
                            mLiftItemList.clear();
                        }
                        // As in getAlarmData, mLiftList takes the parsed list, while mLiftItemList
                        // is cleared and refilled in place. Only the seven fields copied below
                        // reach the rows.
                        mLiftList=bean.getRows();
                        if (mLiftList!=null&&mLiftList.size()>0){
                            for (int i = 0; i < mLiftList.size(); i++) {
                                LiftItem item = new LiftItem();
                                item.setCargoKind(mLiftList.get(i).getCargoKind());
                                item.setPassWgt(mLiftList.get(i).getPassWgt());
                                item.setYardNam(mLiftList.get(i).getYardNam());
                                item.setTarpaulinStatus(mLiftList.get(i).getTarpaulinStatus());
                                item.setLocNam(mLiftList.get(i).getLocNam());
                                item.setLocCod(mLiftList.get(i).getLocCod());
                                // The yard and location codes are kept on the item because
                                // openLift sends them back with the status.
                                item.setYardCod(mLiftList.get(i).getYardCod());
                                mLiftItemList.add(item);
                            }
                        }else {
                            ToastUtils.ToastMessage("无数据");
                        }
                        WaitDialog.dismiss();
                        // liftTarpaulinAdapter is the latest lift adapter a type switch created,
                        // and it shares mLiftItemList.
                        liftTarpaulinAdapter.notifyDataSetChanged();
                    }
                });



            }
        });
    }


    private LiftBean getBean(String jsonString) {
        return CommonUtil.getGson().fromJson(jsonString, LiftBean.class);
    }





    /**
     * Opens a picker bounded by a fixed start and by currentTime, starting at the current date
     * label. A pick updates the label, then reloads the active list, the icons and the coverage.
     */
    public void showDatePickDlg() {
        String now = currentTime;
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns yyyy-MM-dd HH:mm, so a 16-character result keeps only its
                // first 10 characters, the yyyy-MM-dd part.
                String beginTime = time.substring(0, 10);
                Toast.makeText(LiftTarpaulinActivity.this, beginTime, Toast.LENGTH_SHORT).show();
                mBeginTimeTv.setText(beginTime);
                // When type is a, the alarm list is reloaded instead of calling getData, which has
                // no alarm endpoint.
                if (type.equals("a")){
                    getAlarmData();
                }else {
                    getData();
                }

                getTag();
                getCorverRate();
            }
        }, "2000-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true);         // 允许循环滚动

        customDatePicker.show(currentTime);
        customDatePicker.setSelectedTime(mBeginTimeTv.getText().toString());        // 将底部栏时间初始化为该时间
    }



}
