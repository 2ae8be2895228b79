/*
 * Shows the shift plans for a chosen work date and shift and opens a detail screen for a tapped
 * row. The date button starts at today and is changed with CustomDatePicker; the shift comes back
 * from PlanSelectActivity as classId. getData reads the date from the button text and classId from
 * the field, so both act as state shared by the pickers, the search button and onResume. Loading
 * needs a shift: search refuses without one and onResume skips the load. The first list therefore
 * appears once a shift is picked, and it refreshes on every return to the screen.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.ShiftScheduleAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;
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

/**
 * 转场计划: the shift plans of one work date and shift (班次 from PlanSelectActivity). A tap opens
 * ShiftScheduleDetailsActivity with the row; the list reloads on every onResume once a shift is set.
 */
public class ShiftScheduleActivity extends BaseTitleActivity {
    private List<ShiftScheduleItem> mShiftScheduleList = new ArrayList<>();
    private ShiftScheduleAdapter shiftScheduleAdapter;
    private Button mWorkDateBtn;
    private Button mClassBtn;
    private String tempToken;
    /**
     * Empty means no shift has been picked; both the search button and onResume test it with
     * TextUtils.isEmpty before loading.
     */
    private String classId = "";

    /**
     * One listener handles the date, shift and search buttons, telling them apart by view id.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_work_date:
                    CustomDatePicker customDatePicker = new CustomDatePicker(ShiftScheduleActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Keeps only the first ten characters, the date part, since the picker
                            // hides the time and the query wants only the date; a new date is not
                            // loaded until search is pressed.
                            mWorkDateBtn.setText(time.substring(0, 10));
                        }
                    }, "2000-01-01 00:00", "2099-12-31 23:59");
                    customDatePicker.showSpecificTime(false);
                    customDatePicker.setIsLoop(true);
                    // Opens at the date already on the button, so reopening starts from the last
                    // pick.
                    customDatePicker.show(mWorkDateBtn.getText().toString());
                    break;
                case R.id.btn_class:
                    Intent intent = new Intent(ShiftScheduleActivity.this, PlanSelectActivity.class);
                    intent.putExtra("title", "班次");
                    intent.putExtra("activity", "ShiftScheduleActivity");
                    // Request code 2 is sent; onActivityResult checks result code 2 and type
                    // "class".
                    startActivityForResult(intent, 2);
                    break;
                case R.id.btn_search:
                    // Search is refused without a shift; the date always has a value because
                    // onInitData fills the button.
                    if (TextUtils.isEmpty(classId)) {
                        ToastUtils.ToastMessage("班次不能为空");
                    } else {
                        getData();
                    }
                    break;
            }
        }
    };

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_shift_schedule;
    }

    @Override
    public int onGetTitleId() {
        return R.string.shift_schedule;
    }

    @Override
    public void onInitView() {
        mWorkDateBtn = findViewById(R.id.btn_work_date);
        mWorkDateBtn.setOnClickListener(mOnclickListener);
        mClassBtn = findViewById(R.id.btn_class);
        mClassBtn.setOnClickListener(mOnclickListener);
        findViewById(R.id.btn_search).setOnClickListener(mOnclickListener);
        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        shiftScheduleAdapter = new ShiftScheduleAdapter(this, mShiftScheduleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shiftScheduleAdapter);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // Today's date, cut to its first ten characters from TimeUtil.dateToStringNoS, the same
        // cut the picker's handler applies.
        mWorkDateBtn.setText(TimeUtil.dateToStringNoS(new Date()).substring(0, 10));
        shiftScheduleAdapter.setOnCheckClickListener(new ShiftScheduleAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                Intent intent = new Intent(ShiftScheduleActivity.this, ShiftScheduleDetailsActivity.class);
                // The whole row goes to ShiftScheduleDetailsActivity as the "ShiftScheduleItem"
                // extra, which requires ShiftScheduleItem to be Serializable or Parcelable for
                // putExtra to accept it.
                intent.putExtra("ShiftScheduleItem", mShiftScheduleList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so right after a shift pick classId
        // is already set here and the list loads without pressing search; it also reloads on
        // return from the detail screen, while on first start nothing loads.
        if (TextUtils.isEmpty(classId)) return;
        getData();
    }

    private void getData() {
        // Dismissed in both callbacks so the wait dialog never outlives the request.
        WaitDialog.show(ShiftScheduleActivity.this, "正在加载...");
        OkHttpUtils
                .post()
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/WInformClass/find?workDte=" + mWorkDateBtn.getText().toString() + "&classId=" + classId)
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
                        // Cleared before the code check; an error reply empties the list and
                        // toasts the server message.
                        mShiftScheduleList.clear();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        if (map.get("code").equals("99")) {
                            // Rows are the list under key "1" in obj; each listed column must be
                            // present and non-null, as every one is read with toString.
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) ((Map<String, Object>) map.get("obj")).get("1");
                            for (int i = 0; i < list.size(); ++i) {
                                ShiftScheduleItem item = new ShiftScheduleItem();
                                item.setPORT_CARGO_SEQ_NO(list.get(i).get("PORT_CARGO_SEQ_NO").toString());
                                item.setSHIP_CARGO_SEQ_NO(list.get(i).get("SHIP_CARGO_SEQ_NO").toString());
                                item.setSHIP_CARGO_NO(list.get(i).get("SHIP_CARGO_NO").toString());
                                item.setWORK_INFORM_SEQ_N0(list.get(i).get("WORK_INFORM_SEQ_NO").toString());
                                item.setWORK_INFORM_N0(list.get(i).get("WORK_INFORM_NO").toString());
                                item.setSPLIT_NO(list.get(i).get("SPLIT_NO").toString());
                                item.setPORT_CARGO_NO(list.get(i).get("PORT_CARGO_NO").toString());
                                item.setREMOTE_WORK_INFORM_CLASS_SEQ_N(list.get(i).get("REMOTE_WORK_INFORM_CLASS_SEQ_N").toString());
                                item.setREMOTE_WORK_INFORM_CLASS_NO(list.get(i).get("REMOTE_WORK_INFORM_CLASS_NO").toString());
                                item.setWORK_INFORM_TYPE(list.get(i).get("WORK_INFORM_TYPE").toString());
                                item.setPOUND_NAM(list.get(i).get("POUND_NAM").toString());
                                // Some fields named as codes receive name columns: the class
                                // status takes WORK_INFORM_CLASS_STATUS_NAM, cargo takes CARGO_NAM
                                // and package kind takes C_PKG_KIND_NAM.
                                item.setWORK_INFORM_CLASS_STATUS_COD(list.get(i).get("WORK_INFORM_CLASS_STATUS_NAM").toString());
                                item.setGETCARGO_NAM(list.get(i).get("GETCARGO_NAM").toString());
                                item.setBANG_ID(list.get(i).get("BANG_ID").toString());
                                item.setPOUND_TYP(list.get(i).get("POUND_TYP").toString());
                                item.setSHIP_NAM(list.get(i).get("SHIP_NAM").toString());
                                item.setVOYAGE_NO(list.get(i).get("VOYAGE_NO").toString());
                                item.setGETOWNER_COD(list.get(i).get("GETOWNER_COD").toString());
                                item.setIF_QZ(list.get(i).get("IF_QZ").toString());
                                item.setYARD_PLAN_TXTH(list.get(i).get("YARD_PLAN_TXTH").toString());
                                item.setDISPATCH_REMAIN_NUM(list.get(i).get("DISPATCH_REMAIN_NUM").toString());
                                item.setDISPATCH_REMAIN_WGT(list.get(i).get("DISPATCH_REMAIN_WGT").toString());
                                item.setSHOT_NAM(list.get(i).get("SHOT_NAM").toString());
                                item.setOVER_PIECES_RAT(list.get(i).get("OVER_PIECES_RAT").toString());
                                item.setWORK_INFORM_CLASS_SEQ_NO(list.get(i).get("WORK_INFORM_CLASS_SEQ_NO").toString());
                                item.setWORK_INFORM_CLASS_NO(list.get(i).get("WORK_INFORM_CLASS_NO").toString());
                                item.setWORK_DTE(list.get(i).get("WORK_DTE").toString());
                                item.setCLASS_ID(list.get(i).get("CLASS_ID").toString());
                                item.setBUSINESS_TYP(list.get(i).get("BUSINESS_TYP").toString());
                                item.setCARGO_COD(list.get(i).get("CARGO_NAM").toString());
                                item.setCLIENT_COD(list.get(i).get("CLIENT_COD").toString());
                                item.setAGENT_COD(list.get(i).get("AGENT_COD").toString());
                                item.setPKG_KIND_COD(list.get(i).get("C_PKG_KIND_NAM").toString());
                                item.setFORMAT(list.get(i).get("FORMAT").toString());
                                item.setCARGO_MARK(list.get(i).get("CARGO_MARK").toString());
                                item.setPASS_NUM(list.get(i).get("PASS_NUM").toString());
                                item.setPASS_WGT(list.get(i).get("PASS_WGT").toString());
                                item.setREMAIN_NUM(list.get(i).get("REMAIN_NUM").toString());
                                item.setREMAIN_WGT(list.get(i).get("REMAIN_WGT").toString());
                                item.setOVER_WEIGHT_RAT(list.get(i).get("OVER_WEIGHT_RAT").toString());
                                item.setAUTO_UNLOAD_ID(list.get(i).get("AUTO_UNLOAD_ID").toString());
                                item.setAUTO_LOAD_ID(list.get(i).get("AUTO_LOAD_ID").toString());
                                mShiftScheduleList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                        // Notified after every parsed reply, success or not, so the view matches
                        // the cleared or refilled list.
                        shiftScheduleAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            // type says which pick came back; only "class" is acted on here.
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("class")) {
                // The button shows the shift name while classId keeps the id sent in the query.
                mClassBtn.setText(planSelect.getCLASS_NAM());
                classId = planSelect.getCLASS_ID();
            }
        }
    }
}
