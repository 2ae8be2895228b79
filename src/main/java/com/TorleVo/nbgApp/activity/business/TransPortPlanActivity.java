/*
 * Lists work-inform rows for one ship, fetched from the server and filtered by ship, date range,
 * client code and voyage number. onInitView builds the views and a RecyclerView adapter over
 * mTransPortPlanList, and onInitData then loads the token, sets the default dates, applies any
 * filters passed in the extras and wires row taps to TransPlanDetailsActivity. Ship and client
 * choices come back from PlanSelectActivity through onActivityResult, and dates come from a
 * CustomDatePicker. getData posts the filters with the token header, rebuilds the shared list from
 * the JSON reply and refreshes the adapter. The search button and onResume call it, both only when
 * a ship name is set.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.TransPortPlanAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.TransPortPlanItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TransPortPlanActivity extends BaseTitleActivity {
    /**
     * Owned by the activity and handed by reference to the adapter in onInitView, so getData must
     * clear and refill this same list in place and then notify the adapter. Assigning a new list
     * would leave the adapter showing stale rows.
     */
    private List<TransPortPlanItem> mTransPortPlanList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TransPortPlanAdapter transPortPlanAdapter;
    /**
     * Read once in onInitData from the "hdTokenId" preference and sent as the hdTokenId header on
     * every query.
     */
    private String tempToken;
    private Button mShipNamBtn;
    private TextView mDeleteShipTv;
    private TextView mSearchTv;
    private Button mBeginTimeBtn;
    private Button mEndTimeBtn;
    private Button mClientNamBtn;
    private TextView mClearTv;

    private String TAG = "TransPortPlanActivity";
    private CustomDatePicker customDatePicker;
    /**
     * Time of screen setup, formatted by TimeUtil. Its first ten characters become the default end
     * date, and it is also the latest date the picker allows.
     */
    private String currentTime;
    /**
     * The begin date sent as begTim: the begin button's date, picked or passed in through the
     * extras.
     */
    private String beginTime = "";
    /**
     * The last PlanSelect returned by PlanSelectActivity; only onActivityResult reads it.
     */
    private PlanSelect planSelect;
    /**
     * Sent as the clientCod query value. It is set by a client selection, emptied by tv_clear and
     * replaced from the extras, where a missing key yields null.
     */
    private String clientCod ="";
    /**
     * Set together with the ship name when a ship is chosen. The tv_delete_ship click clears only
     * the button text and leaves this value as it was.
     */
    private String voyageNo ="";

    /**
     * One listener serves all seven clickable views and dispatches on the view id.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.btn_ship_nam:
                    intent = new Intent(TransPortPlanActivity.this, PlanSelectActivity.class);
                    intent.putExtra("title","选船");
                    intent.putExtra("activity","TransPortPlanActivity");
                    // The ship and client pickers both use request code 2, so onActivityResult
                    // tells them apart by the returned "type" extra, not by the request code.
                    startActivityForResult(intent,2);
                    break;
                case R.id.tv_delete_ship:
                    mShipNamBtn.setText("");
                    break;
                case R.id.tv_search:
                    // Only the ship name is required, and whitespace alone counts as empty. Dates,
                    // client and voyage may all be blank.
                    if (TextUtils.isEmpty(mShipNamBtn.getText().toString().trim())) {
                        ToastUtils.ToastMessage("船名不能为空");
                    } else {
                        getData();
                    }
                    break;
                case R.id.btn_begin_time:
                    // The tag returns through the picker callback and selects which button to
                    // update. Only "beginTim" also updates beginTime, because the end date is read
                    // straight from its button text when a query is built.
                    showDatePickDlg("beginTim");
                    break;
                case R.id.btn_end_time:
                    showDatePickDlg("endTim");
                    break;
                case R.id.btn_client_nam:
                    intent= new Intent(TransPortPlanActivity.this, PlanSelectActivity.class);
                    intent.putExtra("title","货主");
                    intent.putExtra("activity","TransPortPlanActivity");
                    startActivityForResult(intent,2);
                    break;
                case R.id.tv_clear:
                    mClientNamBtn.setText("");
                    // The code is reset along with the label, so the next query sends an empty
                    // clientCod instead of the old client.
                    clientCod = "";
                    break;
            }
        }


    };

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from PlanSelectActivity runs onActivityResult before onResume, so choosing a
        // ship starts a query straight away. Coming back from the details screen reloads the list
        // too. Nothing is fetched until a ship name is present.
        if (TextUtils.isEmpty(mShipNamBtn.getText().toString())) return;
        getData();
    }

    private void getData() {
        // The wait dialog is dismissed in both onError and onResponse, so every finished request
        // closes it.
        WaitDialog.show(TransPortPlanActivity.this, "正在加载...");
        // All filters travel in the query string of a POST and are appended as they stand. The
        // begin date comes from beginTime and the end date from the button text, so both reflect
        // the latest picker choice.
        OkHttpUtils
                .post()
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/WorkInforms/find?shipNam=" + mShipNamBtn.getText().toString()+"&begTim="+beginTime+"&endTim="+mEndTimeBtn.getText().toString()+"&clientCod="+clientCod+"&voyageNo="+voyageNo)
                .addHeader("hdTokenId", tempToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the previous rows stay on screen, because the list is
                        // neither cleared nor notified.
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing first means a non-success reply leaves an empty list, which the
                        // notify below then shows.
                        mTransPortPlanList.clear();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // The code "99" marks success. The rows are under obj, then the key "1",
                        // as a list of maps, one map per row. For example, three maps there become
                        // three TransPortPlanItem objects in server order. Each field is stored as
                        // the toString of its map value.
                        if (map.get("code").equals("99")) {
                            Map<String, Object> maps = (Map<String, Object>) map.get("obj");
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String,Object>>) maps.get("1");
                            for (int i = 0; i < list.size(); ++i) {
                                TransPortPlanItem transPortPlanItem = new TransPortPlanItem();
                                transPortPlanItem.setSHIP_NAM(list.get(i).get("SHIP_NAM").toString());
                                transPortPlanItem.setVOYAGE_NO(list.get(i).get("VOYAGE_NO").toString());
                                transPortPlanItem.setWORK_INFORM_NO(list.get(i).get("WORK_INFORM_NO").toString());
                                transPortPlanItem.setWORK_INFORM_SEQ_NO(list.get(i).get("WORK_INFORM_SEQ_NO").toString());
                                transPortPlanItem.setCARGO_NAM(list.get(i).get("CARGO_NAM").toString());
                                transPortPlanItem.setCLIENT_NAM(list.get(i).get("CLIENT_NAM").toString());
                                transPortPlanItem.setC_PKG_KIND_NAM(list.get(i).get("C_PKG_KIND_NAM").toString());
                                transPortPlanItem.setSHOT_NAM(list.get(i).get("SHOT_NAM").toString());
                                transPortPlanItem.setFORMAT(list.get(i).get("FORMAT").toString());
                                transPortPlanItem.setCARGO_MARK(list.get(i).get("CARGO_MARK").toString());
                                transPortPlanItem.setPASS_NUM(list.get(i).get("PASS_NUM").toString());
                                transPortPlanItem.setPASS_WGT(list.get(i).get("PASS_WGT").toString());
                                transPortPlanItem.setREMAIN_NUM(list.get(i).get("REMAIN_NUM").toString());
                                transPortPlanItem.setREMAIN_WGT(list.get(i).get("REMAIN_WGT").toString());
                                transPortPlanItem.setOVER_WEIGHT_RAT(list.get(i).get("OVER_WEIGHT_RAT").toString());

                                transPortPlanItem.setWORK_INFORM_STATUS_COD(list.get(i).get("WORK_INFORM_STATUS_NAM").toString());
                                transPortPlanItem.setWORK_INFORM_PUBLISH_DTE(list.get(i).get("WORK_INFORM_PUBLISH_DTE").toString());
                                transPortPlanItem.setPIECES_WGT(list.get(i).get("PIECES_WGT").toString());

                                transPortPlanItem.setALLOW_ID(list.get(i).get("ALLOW_ID").toString());
                                transPortPlanItem.setBILL_WGT(list.get(i).get("BILL_WGT").toString());
                                transPortPlanItem.setAGENT_COD(list.get(i).get("AGENT_COD").toString());
                                transPortPlanItem.setPORT_CARGO_NO(list.get(i).get("PORT_CARGO_NO").toString());
                                transPortPlanItem.setPORT_CARGO_SEQ_NO(list.get(i).get("PORT_CARGO_SEQ_NO").toString());
                                transPortPlanItem.setSPLIT_NO(list.get(i).get("SPLIT_NO").toString());

                                transPortPlanItem.setSHIP_NO(list.get(i).get("SHIP_NO").toString());
                                transPortPlanItem.setBILL_NO(list.get(i).get("BILL_NO").toString());
                                transPortPlanItem.setTRADE_ID(list.get(i).get("TRADE_ID").toString());
                                transPortPlanItem.setCARGO_COD(list.get(i).get("CARGO_COD").toString());
                                transPortPlanItem.setCLIENT_COD(list.get(i).get("CLIENT_COD").toString());
                                transPortPlanItem.setPKG_KIND_COD(list.get(i).get("PKG_KIND_COD").toString());
                                transPortPlanItem.setCARGO_KIND_COD(list.get(i).get("CARGO_KIND_COD").toString());
                                transPortPlanItem.setLAST_CLIENT_NAM(list.get(i).get("LAST_CLIENT_NAM").toString());
                                transPortPlanItem.setSHIP_CARGO_NO(list.get(i).get("SHIP_CARGO_NO").toString());
                                transPortPlanItem.setSHIP_CARGO_SEQ_NO(list.get(i).get("SHIP_CARGO_SEQ_NO").toString());
                                transPortPlanItem.setYARD_PLAN_TXT(list.get(i).get("YARD_PLAN_TXT").toString());
                                transPortPlanItem.setDEPT_COD(list.get(i).get("DEPT_COD").toString());
                                transPortPlanItem.setYARD_COD(list.get(i).get("YARD_COD").toString());
                                mTransPortPlanList.add(transPortPlanItem);
                            }

                        } else {
                            // On any other code the server's message is shown, and the list stays
                            // empty from the clear above.
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }

                        // This runs on both branches, so the view always matches the list after a
                        // reply.
                        transPortPlanAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }


                });
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_transport_plan;
    }

    @Override
    public int onGetTitleId() {
        return R.string.transport_plan;
    }

    @Override
    public void onInitView() {
        mShipNamBtn = (Button) findViewById(R.id.btn_ship_nam);
        mShipNamBtn.setOnClickListener(mOnclickListener);
        mDeleteShipTv = (TextView) findViewById(R.id.tv_delete_ship);
        mDeleteShipTv.setOnClickListener(mOnclickListener);
        mSearchTv = (TextView) findViewById(R.id.tv_search);
        mSearchTv.setOnClickListener(mOnclickListener);
        mBeginTimeBtn=(Button)findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mEndTimeBtn=(Button)findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mOnclickListener);
        mClientNamBtn=(Button)findViewById(R.id.btn_client_nam);
        mClientNamBtn.setOnClickListener(mOnclickListener);
        mClearTv=(TextView)findViewById(R.id.tv_clear);
        mClearTv.setOnClickListener(mOnclickListener);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        transPortPlanAdapter = new TransPortPlanAdapter(TransPortPlanActivity.this, mTransPortPlanList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(transPortPlanAdapter);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // The end date defaults to the first ten characters of now, the date part when the string
        // starts with yyyy-MM-dd.
        currentTime = TimeUtil.dateToStringNoS(new Date());
        mEndTimeBtn.setText(currentTime.substring(0, 10));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add rolls back across month and year ends. On the 3rd of a month, for example,
        // the begin date falls seven days earlier in the previous month, giving a default one-week
        // range.
        calendar.add(Calendar.DATE,-7);
        String weekAgo = format.format(calendar.getTime());
        mBeginTimeBtn.setText(weekAgo.substring(0, 10));
        beginTime = weekAgo.substring(0, 10);

        // These keys match the ones sent to TransPlanDetailsActivity below. A screen that forwards
        // them back restores the same query and ship, and the extras replace the default dates.
        // A key missing from the bundle yields null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            beginTime = bundle.getString("beginTim");
            mBeginTimeBtn.setText(beginTime);
            mEndTimeBtn.setText(bundle.getString("endTim"));
            clientCod = bundle.getString("clientCod");
            voyageNo = bundle.getString("voyageNo");
            mShipNamBtn.setText(bundle.getString("shipNam"));
        }
        // position indexes the same list the adapter draws from. The tapped item goes out with
        // every current filter, under the keys this screen reads back from its own extras.
        transPortPlanAdapter.setOnCheckClickListener(new TransPortPlanAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View v, int position) {
                Intent intent = new Intent(TransPortPlanActivity.this, TransPlanDetailsActivity.class);
                intent.putExtra("TransPortPlanItem", mTransPortPlanList.get(position));
                intent.putExtra("beginTim",beginTime);
                intent.putExtra("endTim",mEndTimeBtn.getText().toString());
                intent.putExtra("clientCod",clientCod);
                intent.putExtra("voyageNo",voyageNo);
                intent.putExtra("shipNam", mShipNamBtn.getText().toString());
                startActivity(intent);
            }
        });

    }

    /**
     * A new picker is built on each call. Its range runs from 2000-01-01 00:00 up to currentTime,
     * so dates after the screen was set up cannot be chosen.
     */
    public void showDatePickDlg(String timeTag) {
        // This captures the setup time as the picker's upper bound.
        String currentTime = this.currentTime;
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The handler receives a full time string, and only its leading date part is kept
                // for the button and for beginTime.
                String selectedDate = time.substring(0, 10);
                Toast.makeText(TransPortPlanActivity.this, selectedDate, Toast.LENGTH_SHORT).show();
                if(timeTag.equals("beginTim")){
                    mBeginTimeBtn.setText(selectedDate);
                    beginTime=selectedDate;
                }else{
                    mEndTimeBtn.setText(selectedDate);
                }

            }
        }, "2000-01-01 00:00", currentTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        // After showing, the picker is given the date already on the button that matches the tag.
        customDatePicker.show(this.currentTime);
        if(timeTag.equals("beginTim")){
            customDatePicker.setSelectedTime(mBeginTimeBtn.getText().toString());
        }else{
            customDatePicker.setSelectedTime(mEndTimeBtn.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 2) {
            String type=(String)data.getSerializableExtra("type");
            planSelect  = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if(type.equals("ship")){
                mShipNamBtn.setText(planSelect.getSHIP_NAM());
                voyageNo =planSelect.getVOYAGE_NO();
            }else if (type.equals("client")){
                mClientNamBtn.setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }

        }
    }
}
