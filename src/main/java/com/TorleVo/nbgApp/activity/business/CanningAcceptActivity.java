package com.TorleVo.nbgApp.activity.business;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.CanningAcceptAdapter;
import com.TorleVo.nbgApp.bean.query.CanningAcceptItem;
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
 * 罐子入罐日志: the steel that entered the inland-port tanks between two dates.
 */
public class CanningAcceptActivity extends BaseTitleActivity {

    private Button mBeginTimeBtn, mEndTimeBtn;
    private Button mSearchBtn;
    private List<CanningAcceptItem> mCanningAcceptList = new ArrayList<>();
    private CanningAcceptAdapter canningAcceptAdapter;
    private RecyclerView recyclerView;
    private String tempToken, currentTime;
    private CustomDatePicker customDatePicker;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_inland_date;
    }

    @Override
    public int onGetTitleId() {
        return R.string.canning_accept;
    }

    @Override
    public void onInitView() {
        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mOnclickListener);
        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mSearchBtn = findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnclickListener);
        recyclerView = findViewById(R.id.my_recycler_view);
        canningAcceptAdapter = new CanningAcceptAdapter(this, mCanningAcceptList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(canningAcceptAdapter);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        currentTime = TimeUtil.dateToStringNoS(new Date());
        mEndTimeBtn.setText(currentTime.substring(0, 10));
        mBeginTimeBtn.setText(currentTime.substring(0, 10));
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
            }
        }
    };

    private void getData() {
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken)
                .url(ProjectUrl.canningAccept + mBeginTimeBtn.getText().toString() + "&endTim=" + mEndTimeBtn.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mCanningAcceptList.clear();
                        Map m = JsonUtil.jsonToMap(response);
                        if (m.get("code").equals("99")) {
                            ArrayList a = (ArrayList) ((Map) m.get("obj")).get("1");
                            for (int i = 0; i < a.size(); i++) {
                                Map row = (Map) a.get(i);
                                CanningAcceptItem item = new CanningAcceptItem();
                                item.setSHIP_NAM(row.get("SHIP_NAM").toString());
                                item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
                                item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
                                item.setCARGO_NAM(row.get("CARGO_NAM").toString());
                                item.setTANK_NO(row.get("TANK_NO").toString());
                                item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
                                item.setIN_TANK_TIM(row.get("IN_TANK_TIM").toString());
                                mCanningAcceptList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage(m.get("message").toString());
                        }
                        canningAcceptAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 显示日期选择器
     */
    public void showDatePickDlg(final String timeTag) {
        customDatePicker = new CustomDatePicker(CanningAcceptActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String tempTime = time.substring(0, 10);
                Toast.makeText(CanningAcceptActivity.this, tempTime, Toast.LENGTH_SHORT).show();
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
        if (timeTag.equals("beginTim")) {
            customDatePicker.setSelectedTime(mBeginTimeBtn.getText().toString());
        } else {
            customDatePicker.setSelectedTime(mEndTimeBtn.getText().toString());
        }
    }
}
