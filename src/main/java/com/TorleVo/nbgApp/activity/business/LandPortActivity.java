/*
 * Lists registrations between the begin and end dates shown on two buttons, loading them on every
 * onResume and on each search tap. Both dates start as today, and showDatePickDlg lets either be
 * changed within a range that ends when the screen set up its data. A row's delete button removes
 * that registration and reloads on success. Tapping anything else on a row, or the add button,
 * opens LandPortAddActivity, and its changes show up through the onResume reload.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.LandPortAdapter;
import com.TorleVo.nbgApp.bean.query.LandPortItem;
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
 * 罐内钢板登记: the steel registered in the inland-port tanks between two dates. A registration is
 * added or changed in LandPortAddActivity and deleted from its row.
 */
public class LandPortActivity extends BaseTitleActivity {

    private Button mBeginTimeBtn, mEndTimeBtn;
    private Button mSearchBtn, mAddBtn;
    private List<LandPortItem> mLandPortList = new ArrayList<>();
    private LandPortAdapter landPortAdapter;
    private RecyclerView recyclerView;
    /**
     * currentTime is the time onInitData ran; it gives both dates their first value and caps the
     * date picker's range.
     */
    private String tempToken, currentTime;
    private CustomDatePicker customDatePicker;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_inland_date;
    }

    @Override
    public int onGetTitleId() {
        return R.string.land_port;
    }

    @Override
    public void onInitView() {
        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mOnclickListener);
        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mSearchBtn = findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnclickListener);
        mAddBtn = findViewById(R.id.btn_add);
        mAddBtn.setOnClickListener(mOnclickListener);
        recyclerView = findViewById(R.id.my_recycler_view);
        landPortAdapter = new LandPortAdapter(this, mLandPortList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(landPortAdapter);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        currentTime = TimeUtil.dateToStringNoS(new Date());
        // Both first dates and every picked date are cut to their first ten characters, so the
        // buttons, and the URL built from them, always carry text of the same length.
        mEndTimeBtn.setText(currentTime.substring(0, 10));
        mBeginTimeBtn.setText(currentTime.substring(0, 10));

        // One listener serves each row; the id of the view that was clicked decides between delete
        // and edit.
        landPortAdapter.setOnCheckClickListener(new LandPortAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                if (view.getId() == R.id.btn_delete) {
                    delete(mLandPortList.get(position).getLAND_PORT_NO());
                } else {
                    // Passes the row's item so the add screen opens with it; the add button below
                    // starts the same screen with no item.
                    Intent intent = new Intent(LandPortActivity.this, LandPortAddActivity.class);
                    intent.putExtra("LandPortItem", mLandPortList.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Also reloads after LandPortAddActivity has saved.
        super.onResume();
        // Reloads with the dates currently on the buttons, so a range chosen before leaving is
        // kept.
        getData();
    }

    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_begin_time:
                    showDatePickDlg("beginTim");
                    break;
                case R.id.btn_end_time:
                    showDatePickDlg("endTim");
                    break;
                case R.id.btn_search:
                    getData();
                    break;
                case R.id.btn_add:
                    startActivity(new Intent(LandPortActivity.this, LandPortAddActivity.class));
                    break;
            }
        }
    };

    private void getData() {
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken)
                .url(ProjectUrl.landPort + mBeginTimeBtn.getText().toString() + "&endTim=" + mEndTimeBtn.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the dialog closes: the list keeps its previous rows and no message
                        // is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cleared before the code check, so any code other than "99" empties the
                        // list and shows the server's message.
                        mLandPortList.clear();
                        Map map = JsonUtil.jsonToMap(response);
                        if (map.get("code").equals("99")) {
                            // Rows are cast one by one from raw types, and each of the fifteen
                            // values is copied with toString, so a missing key or null value
                            // throws.
                            ArrayList list = (ArrayList) ((Map) map.get("obj")).get("1");
                            for (int i = 0; i < list.size(); i++) {
                                Map row = (Map) list.get(i);
                                LandPortItem item = new LandPortItem();
                                item.setLAND_PORT_NO(row.get("LAND_PORT_NO").toString());
                                item.setSHIP_NO(row.get("SHIP_NO").toString());
                                item.setSHIP_NAM(row.get("SHIP_NAM").toString());
                                item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
                                item.setTRADE_ID(row.get("TRADE_ID").toString());
                                item.setTRADE_NAM(row.get("TRADE_NAM").toString());
                                item.setCARGO_COD(row.get("CARGO_COD").toString());
                                item.setCARGO_NAM(row.get("CARGO_NAM").toString());
                                item.setCLIENT_COD(row.get("CLIENT_COD").toString());
                                item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
                                item.setDEPT_COD(row.get("DEPT_COD").toString());
                                item.setDEPT_NAM(row.get("DEPT_NAM").toString());
                                item.setPIECES_NUM(row.get("PIECES_NUM").toString());
                                item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
                                item.setREG_TIM(row.get("REG_TIM").toString());
                                mLandPortList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                        landPortAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    private void delete(String landPortNo) {
        // The registration number goes in the query string, so delateLandPort must end ready for
        // "landPortNo=".
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken)
                .url(ProjectUrl.delateLandPort + "landPortNo=" + landPortNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(LandPortActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.jsonToMap(response);
                        ToastUtils.ToastMessage(map.get("message").toString());
                        // The message is shown whatever the code; only "99" triggers a reload,
                        // which uses the dates on the buttons.
                        if (map.get("code").equals("99")) {
                            getData();
                        }
                    }
                });
    }

    /**
     * 显示日期选择器
     */
    public void showDatePickDlg(final String timeTag) {
        // A new picker is built on each call. Its range runs from "2000-01-01 00:00" to
        // currentTime, so a date after the moment onInitData ran cannot be chosen.
        customDatePicker = new CustomDatePicker(LandPortActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the first ten characters of the picked time, dropping the hour and minute,
                // which the picker hides.
                String tempTime = time.substring(0, 10);
                Toast.makeText(LandPortActivity.this, tempTime, Toast.LENGTH_SHORT).show();
                // Any tag other than "beginTim" sets the end date.
                if (timeTag.equals("beginTim")) {
                    mBeginTimeBtn.setText(tempTime);
                } else {
                    mEndTimeBtn.setText(tempTime);
                }
            }
        }, "2000-01-01 00:00", currentTime);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        customDatePicker.show(currentTime);
        // setSelectedTime, called after show, moves the picker to the date already on the button
        // being changed, so reopening starts from the current choice.
        if (timeTag.equals("beginTim")) {
            customDatePicker.setSelectedTime(mBeginTimeBtn.getText().toString());
        } else {
            customDatePicker.setSelectedTime(mEndTimeBtn.getText().toString());
        }
    }
}
