/*
 * Shows a searchable list of export cargo documents and opens the detail screen for a chosen
 * entry. A query made of the ship number, the two date-button texts and the client code is posted
 * to the server, and the rows that come back refill mOutDocumentList, which the RecyclerView
 * adapter displays. Ship and client filters come back from PlanSelectActivity through
 * onActivityResult, and onResume reloads the list once a ship name is shown. Tapping a row's check
 * control posts that row's ship cargo number to a second endpoint, turns the two returned lists
 * into items and passes them to OutDocDetailsActivity. onInitData registers its listener on the
 * adapter that onInitView creates, so it relies on onInitView having run first.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.OutDocumentAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.OutDocumentItem;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OutPortDocumentActivity extends BaseTitleActivity {
    private Button mShipNamBtn, mSearchBtn, mBeginTimeBtn, mEndTimeBtn, mClientNamBtn;
    private TextView mDeleteShipTv, mClearBtn, mAcceptTv;
    /**
     * Backs the adapter, which is built over this same instance, so results are cleared and
     * refilled in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<OutDocumentItem> mOutDocumentList = new ArrayList<>();
    /**
     * Cargo detail rows for the most recently tapped document; cleared at the start of each detail
     * response and sent to the detail screen as an extra.
     */
    private List<OutDocumentItem> mDocumentDetailsList = new ArrayList<>();
    /**
     * Work-class rows for the most recently tapped document, filled and sent in the same way as
     * the cargo detail rows.
     */
    private List<OutDocumentItem> mWorkClassList = new ArrayList<>();
    private RecyclerView recyclerView;

    private OutDocumentAdapter outDocumentAdapter;
    /**
     * Last selection returned by PlanSelectActivity; only its ship or client fields are read,
     * depending on the returned type.
     */
    private PlanSelect planSelect;
    private String TAG = "OutPortDocumentActivity"  ;
    private CustomDatePicker customDatePicker;
    /**
     * Set once in onInitData. Its first ten characters become the default end date, and it is also
     * the upper bound and starting time for the date picker.
     */
    private String currentTime;

    /**
     * Empty means no client filter; the value is appended to the query string as it is.
     */
    private String clientCod = "";
    /**
     * Empty means no ship filter. It is appended directly after the findExportDocuments prefix, so
     * that prefix must already end with the ship parameter name.
     */
    private String shipNo = "";

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_inport_documrnt;
    }

    @Override
    public int onGetTitleId() {
        return R.string.outport_document;
    }

    /**
     * Android calls onActivityResult before onResume, so returning from the ship picker stores the
     * new shipNo first and this reload uses it. While no ship name is shown, nothing is loaded
     * here; a search then needs the search button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(mShipNamBtn.getText().toString())) {
            return;
        }
        getData();
    }

    @Override
    public void onInitView() {

        mShipNamBtn = findViewById(R.id.btn_ship_nam);
        mShipNamBtn.setOnClickListener(mOnclickListener);
        mDeleteShipTv = findViewById(R.id.tv_delete_ship);
        mDeleteShipTv.setOnClickListener(mOnclickListener);

        mClearBtn = findViewById(R.id.btn_clear);
        mClearBtn.setOnClickListener(mOnclickListener);

        mAcceptTv = findViewById(R.id.tv_accept);
        mAcceptTv.setOnClickListener(mOnclickListener);

        mSearchBtn = findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnclickListener);

        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);

        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mOnclickListener);

        mClientNamBtn = findViewById(R.id.btn_client_nam);
        mClientNamBtn.setOnClickListener(mOnclickListener);


        recyclerView = findViewById(R.id.my_recycler_view);

        //第一步创建layouteManag对象：
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);

        //第二步adapter
        outDocumentAdapter = new OutDocumentAdapter(this, mOutDocumentList);

        //第三步 给recyclerview对象设置layoutmanage和adapter：
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(outDocumentAdapter);

    }

    @Override
    public void onInitData() {

        //默认日期
        currentTime = TimeUtil.dateToStringNoS(new Date());
        // Keeps only the leading date part of the formatted current time for the end button.
        mEndTimeBtn.setText(currentTime.substring(0, 10));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Adding minus seven to DAY_OF_MONTH rolls across month and year boundaries, so the 3rd of
        // a month becomes a day near the end of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        String beginTime = simpleDateFormat.format(calendar.getTime());
        // The pattern starts with yyyy-MM-dd, so the first ten characters are the date alone,
        // matching the end button's format.
        mBeginTimeBtn.setText(beginTime.substring(0, 10));

        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getApplicationContext());
        // Read once here and captured by the listener, so every later tap reuses this value rather
        // than reading the preferences again.
        String tempToken = sharedPreferencesHelper.getString("hdTokenId");
        outDocumentAdapter.setOnCheckClickListener(new OutDocumentAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View v, int position) {
                // position indexes the list the adapter displays, so it must refer to the current
                // contents of mOutDocumentList.
                OutDocumentItem outDocumentItem = mOutDocumentList.get(position);
                // The tapped row's ship cargo number is appended to the details URL, and the token
                // goes in the hdTokenId header.
                OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(ProjectUrl.findExportDocumentsParticulars + "&shipCargoNo=" + outDocumentItem.getSHIP_CARGO_NO()).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.ToastMessage(e.getMessage());
                            }

                            @Override
                            public void onResponse(String result, int id) {
                                Log.e("response", result);
                                // Both lists are reused across taps; clearing them stops earlier
                                // details from piling up in the next detail screen.
                                mDocumentDetailsList.clear();
                                mWorkClassList.clear();
                                List<Map<String, Object>> mapListDcoumentDetails = new ArrayList<>();
                                List<Map<String, Object>> mapListDcoumentDetails1 = new ArrayList<>();
                                Map<String, Object> map = JsonUtil.jsonToMap(result);
                                // "99" is the success code in both requests of this screen; any
                                // other code shows the server's message and opens nothing.
                                if (map.get("code").equals("99")) {

                                    // The response carries two parts: obj1 under key "1" holds
                                    // cargo detail rows, and obj2 under key "1" holds work-class
                                    // rows.
                                    Map<String, Object> listMap = (Map<String, Object>) map.get("obj1");
                                    mapListDcoumentDetails = (ArrayList<Map<String, Object>>) listMap.get("1");
                                    Map<String, Object> listMap1 = (Map<String, Object>) map.get("obj2");
                                    mapListDcoumentDetails1 = (ArrayList<Map<String, Object>>) listMap1.get("1");

                                    // Only format, package kind name and weight are copied from
                                    // each cargo row. The package kind name is stored through
                                    // setPKG_KIND_COD.
                                    for (int i = 0; i < mapListDcoumentDetails.size(); i++) {
                                        OutDocumentItem outDocumentItem1 = new OutDocumentItem();

                                        outDocumentItem1.setFORMAT(mapListDcoumentDetails.get(i).get("FORMAT").toString());
                                        outDocumentItem1.setPKG_KIND_COD(mapListDcoumentDetails.get(i).get("C_PKG_KIND_NAM").toString());
                                        outDocumentItem1.setWEIGHT_WGT(mapListDcoumentDetails.get(i).get("WEIGHT_WGT").toString());

                                        mDocumentDetailsList.add(outDocumentItem1);
                                    }
                                    // Every key read below has toString called on it, so each
                                    // work-class row must contain all these keys with non-null
                                    // values.
                                    for (int i = 0; i < mapListDcoumentDetails1.size(); i++) {
                                        OutDocumentItem outDocumentItem1 = new OutDocumentItem();
                                        outDocumentItem1.setWORK_INFORM_CLASS_SEQ_NO(mapListDcoumentDetails1.get(i).get("WORK_INFORM_CLASS_SEQ_NO").toString());
                                        outDocumentItem1.setWORK_INFORM_CLASS_NO(mapListDcoumentDetails1.get(i).get("WORK_INFORM_CLASS_NO").toString());


                                        outDocumentItem1.setPLAN_STAT_NAM(mapListDcoumentDetails1.get(i).get("PLAN_STAT_NAM").toString());
                                        outDocumentItem1.setPUBLISH_DTE(mapListDcoumentDetails1.get(i).get("PUBLISH_DTE").toString());
                                        outDocumentItem1.setSHIP_NAM(mapListDcoumentDetails1.get(i).get("SHIP_NAM").toString());
                                        outDocumentItem1.setVOYAGE_NO(mapListDcoumentDetails1.get(i).get("VOYAGE_NO").toString());
                                        outDocumentItem1.setCLIENT_NAM(mapListDcoumentDetails1.get(i).get("CLIENT_NAM").toString());

                                        outDocumentItem1.setBILL_NO(mapListDcoumentDetails1.get(i).get("BILL_NO").toString());
                                        outDocumentItem1.setWORK_PROC_NAM(mapListDcoumentDetails1.get(i).get("WORK_PROC_NAM").toString());
                                        outDocumentItem1.setCONTROL_TYP_NAM(mapListDcoumentDetails1.get(i).get("CONTROL_TYP_NAM").toString());
                                        outDocumentItem1.setPASS_WGT(mapListDcoumentDetails1.get(i).get("PASS_WGT").toString());
                                        outDocumentItem1.setYARD_PLAN_TXT(mapListDcoumentDetails1.get(i).get("YARD_PLAN_TXT").toString());

                                        outDocumentItem1.setCONTROL_VOL(mapListDcoumentDetails1.get(i).get("CONTROL_VOL").toString());
                                        outDocumentItem1.setOVER_WEIGHT_RAT(mapListDcoumentDetails1.get(i).get("OVER_WEIGHT_RAT").toString());
                                        outDocumentItem1.setBANG_ID_NAM(mapListDcoumentDetails1.get(i).get("BANG_ID_NAM").toString());
                                        outDocumentItem1.setPOUND_TYP_NAM(mapListDcoumentDetails1.get(i).get("POUND_TYP_NAM").toString());
                                        outDocumentItem1.setIFEND_ID(mapListDcoumentDetails1.get(i).get("IFEND_ID").toString());
                                        outDocumentItem1.setDISTRIBUTE_WGT(mapListDcoumentDetails1.get(i).get("DISTRIBUTE_WGT").toString());
                                        outDocumentItem1.setCTRL_WGT(mapListDcoumentDetails1.get(i).get("CTRL_WGT").toString());
                                        outDocumentItem1.setWORK_INFORM_CLASS_STATUS_COD(mapListDcoumentDetails1.get(i).get("WORK_INFORM_CLASS_STATUS_COD").toString());
                                        outDocumentItem1.setOUT_SHIP_CARG0_NO(mapListDcoumentDetails1.get(i).get("OUT_SHIP_CARGO_NO").toString());
                                        outDocumentItem1.setOUT_SHIP_CARG0_SEQ_NO(mapListDcoumentDetails1.get(i).get("OUT_SHIP_CARGO_SEQ_NO").toString());
                                        outDocumentItem1.setWORK_INFORM_TYPE(mapListDcoumentDetails1.get(i).get("WORK_INFORM_TYPE").toString());
                                        outDocumentItem1.setREMOTE_WORK_INFORM_CLASS_SEQ_N(mapListDcoumentDetails1.get(i).get("REMOTE_WORK_INFORM_CLASS_SEQ_N").toString());
                                        outDocumentItem1.setPORT_CARGO_NO(mapListDcoumentDetails1.get(i).get("PORT_CARGO_NO").toString());
                                        outDocumentItem1.setPORT_CARGO_SEQ_NO(mapListDcoumentDetails1.get(i).get("PORT_CARGO_SEQ_NO").toString());
                                        outDocumentItem1.setSPLIT_NO(mapListDcoumentDetails1.get(i).get("SPLIT_NO").toString());
                                        outDocumentItem1.setSHIP_CARGO_SEQ_NO(mapListDcoumentDetails1.get(i).get("SHIP_CARGO_SEQ_NO").toString());
                                        outDocumentItem1.setWORK_INFORM_NO(mapListDcoumentDetails1.get(i).get("WORK_INFORM_NO").toString());
                                        outDocumentItem1.setWORK_INFORM_SEQ_NO(mapListDcoumentDetails1.get(i).get("WORK_INFORM_SEQ_NO").toString());
                                        outDocumentItem1.setREMOTE_WORK_INFORM_CLASS_NO(mapListDcoumentDetails1.get(i).get("REMOTE_WORK_INFORM_CLASS_NO").toString());


                                        mWorkClassList.add(outDocumentItem1);

                                    }
                                    // The two lists are sent as Serializable extras, together with
                                    // the tapped summary item, so the detail screen gets both the
                                    // summary and its breakdown.
                                    Intent intent = new Intent(OutPortDocumentActivity.this, OutDocDetailsActivity.class);
                                    intent.putExtra("DocumentDetailsList", (Serializable) mDocumentDetailsList);
                                    intent.putExtra("DocumentDetailsList1", (Serializable) mWorkClassList);
                                    intent.putExtra("OutDocumentList", outDocumentItem);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.ToastMessage(map.get("message").toString());
                                }

                            }
                        });
            }
        });
    }

    /**
     * Loads the document list for the current filters. A wait dialog is shown first, and both the
     * error path and the response path dismiss it.
     */
    private void getData() {
        WaitDialog.show(this, "正在加载...");
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getApplicationContext());
        String tempToken = sharedPreferencesHelper.getString("hdTokenId");
        // With no ship or client chosen, the URL is the prefix followed by "&begTim=", the begin
        // date, "&endTim=", the end date and an empty "&clientCod=". The dates are the yyyy-MM-dd
        // texts currently shown on the buttons.
        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(ProjectUrl.findExportDocuments + shipNo + "&begTim=" + mBeginTimeBtn.getText() + "&endTim=" + mEndTimeBtn.getText().toString() + "&clientCod=" + clientCod).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                        Toast.makeText(OutPortDocumentActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String result, int id) {

                        // Clearing before the code check means a non-success response leaves the
                        // list empty, and the refresh below then shows no rows.
                        mOutDocumentList.clear();
                        List<Map<String, Object>> mapListOutDocument = new ArrayList<>();
                        Map<String, Object> map = JsonUtil.jsonToMap(result);
                        if (map.get("code").equals("99")) {

                            Map<String, Object> listMap = (Map<String, Object>) map.get("obj");
                            // Rows are read from the "obj" part under key "1".
                            mapListOutDocument = (ArrayList<Map<String, Object>>) listMap.get("1");
                            for (int i = 0; i < mapListOutDocument.size(); i++) {
                                OutDocumentItem outDocumentItem = new OutDocumentItem();

                                outDocumentItem.setSHIP_CARGO_NO(mapListOutDocument.get(i).get("SHIP_CARGO_NO").toString());
                                // Display names from the response (cargo, trade, client) are
                                // stored through the setters named for codes.
                                outDocumentItem.setCARGO_COD(mapListOutDocument.get(i).get("CARGO_NAM").toString());
                                outDocumentItem.setTRADE_ID(mapListOutDocument.get(i).get("TRADE_ID_NAM").toString());
                                outDocumentItem.setCLIENT_COD(mapListOutDocument.get(i).get("CLIENT_NAM").toString());
                                outDocumentItem.setWEIGHT_WGT(mapListOutDocument.get(i).get("WEIGHT_WGT").toString());
                                outDocumentItem.setSHIP_NAM(mapListOutDocument.get(i).get("SHIP_NAM").toString());
                                outDocumentItem.setVOYAGE_NO(mapListOutDocument.get(i).get("VOYAGE_NO").toString());
                                outDocumentItem.setBILL_NO(mapListOutDocument.get(i).get("BILL_NO").toString());
                                outDocumentItem.setTHROUGHPUT_ID(mapListOutDocument.get(i).get("THROUGHPUT_ID").toString());
                                outDocumentItem.setNEIHE_ID(mapListOutDocument.get(i).get("NEIHE_ID").toString());

                                mOutDocumentList.add(outDocumentItem);
                            }
                        } else {
                            Toast.makeText(OutPortDocumentActivity.this, map.get("message").toString(), Toast.LENGTH_LONG).show();
                        }
                        // Runs on both the success and the failure branch, so the view always
                        // matches the list once the response arrives.
                        outDocumentAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * timeTag "beginTim" sends the chosen date to the begin button; any other tag sends it to the
     * end button.
     */
    public void showDatePickDlg(String timeTag) {

        // The range passed to the picker runs from a fixed start up to the time captured when the
        // screen initialised, not the time the picker opens.
        String endTime = currentTime;


        customDatePicker = new CustomDatePicker(OutPortDocumentActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns a full time string; only its first ten characters, the date,
                // go onto the button.
                String selectedDate = time.substring(0, 10);

                Toast.makeText(OutPortDocumentActivity.this, selectedDate, Toast.LENGTH_SHORT).show();

                if (timeTag.equals("beginTim")) {
                    mBeginTimeBtn.setText(selectedDate);
                } else
                    mEndTimeBtn.setText(selectedDate);
            }
        }, "2000-01-01 00:00", endTime);

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        // 显示时间选择对话框
        customDatePicker.show(currentTime);

        // Called after show so the picker moves to the date already on the target button.
        if (timeTag.equals("beginTim")) {
            customDatePicker.setSelectedTime(mBeginTimeBtn.getText().toString());
        } else
            customDatePicker.setSelectedTime(mEndTimeBtn.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            // Storing SHIP_NO here lets the onResume that follows include this ship in its query.
            if (type.equals("ship")) {
                mShipNamBtn.setText(planSelect.getSHIP_NAM());
                shipNo = planSelect.getSHIP_NO();
            } else if (type.equals("client")) {
                mClientNamBtn.setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }
        }
    }

    /**
     * A single listener dispatches on view id for every control bound in onInitView.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ship_nam:
                    // The ship and client pickers open the same activity with the same request
                    // code; they differ only in their title extra, and onActivityResult tells them
                    // apart by the returned type.
                    Intent intent1 = new Intent(OutPortDocumentActivity.this, PlanSelectActivity.class);
                    intent1.putExtra("title", "选船");
                    intent1.putExtra("activity", "OutPortDocumentActivity");
                    startActivityForResult(intent1, 2);
                    break;

                // Clearing the ship leaves the current rows on screen. Because the ship text is
                // now empty, onResume no longer reloads the list.
                case R.id.tv_delete_ship:
                    mShipNamBtn.setText("");
                    shipNo = "";
                    break;

                case R.id.btn_client_nam:
                    Intent intent = new Intent(OutPortDocumentActivity.this, PlanSelectActivity.class);
                    intent.putExtra("title", "货主");
                    intent.putExtra("activity", "OutPortDocumentActivity");
                    startActivityForResult(intent, 2);
                    break;

                // Resets only the client filter; the list keeps its rows until the next search.
                case R.id.btn_clear:
                    mClientNamBtn.setText("");
                    clientCod = "";
                    break;

                // Unlike onResume, this search runs even when no ship is selected, so the query
                // can cover all ships.
                case R.id.btn_search:
                    getData();

                    break;

                case R.id.btn_begin_time:
                    showDatePickDlg("beginTim");
                    break;

                case R.id.btn_end_time:
                    showDatePickDlg("endTim");
                    break;

                // Opens the report declaration screen and passes no extras.
                case R.id.tv_accept:
                    Intent intent3 = new Intent(OutPortDocumentActivity.this, ReportDeclarationActivity.class);
                    startActivity(intent3);
                    break;

                default:
                    break;
            }
        }
    };

}
