/*
 * Lists release records for a date range picked by the user. Two buttons hold the begin and end
 * dates and both start at today's date. Tapping either button opens a date picker that writes the
 * chosen date back onto that button. The search button sends both dates with the stored token,
 * rebuilds the shared record list from the reply and refreshes the adapter. Tapping a row opens
 * the detail screen for that record.
 */
package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.ReleaseRecordAdapter;
import com.TorleVo.nbgApp.bean.query.ReleaseRecordItem;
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
 * 放行记录
 */
public class ReleaseRecordActivity extends BaseTitleActivity {

    /**
     * The text on these two buttons is the only store of the chosen dates: getData reads it
     * straight into the query, and the picker both reads it and writes it, always as yyyy-MM-dd.
     */
    private Button mBeginTimeBtn,mEndTimeBtn;
    private Button mSearchBtn;
    /**
     * The adapter is given this same instance, so it is cleared and refilled in place on each
     * reply and never replaced; row clicks index into it by adapter position.
     */
    private List<ReleaseRecordItem> mReleaseRecordList = new ArrayList<>();
    private ReleaseRecordAdapter releaseRecordAdapter;
    private RecyclerView recyclerView;
    /**
     * tempToken is loaded in onInitData and sent as the hdTokenId header; currentTime is the
     * moment the screen opened and serves as the default date and the picker's upper bound.
     */
    private String tempToken,TAG="ReleaseRecordActivity",currentTime;
    /**
     * A new picker is built on every button tap, so this field only holds the last one opened.
     */
    private CustomDatePicker customDatePicker;
    @Override
    public int onGetLayoutId() {
        return R.layout.activity_release_record;
    }

    @Override
    public int onGetTitleId() {
        return R.string.release_record;
    }

    @Override
    public void onInitView() {
        mEndTimeBtn=(Button) findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mOnclickListener);
        mBeginTimeBtn=(Button) findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mSearchBtn=(Button) findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnclickListener);
        recyclerView = findViewById(R.id.my_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        releaseRecordAdapter = new ReleaseRecordAdapter(this, mReleaseRecordList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(releaseRecordAdapter);
    }

    @Override
    public void onInitData() {
        //获取用户token
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // currentTime is passed to the date picker, whose expected format is yyyy-MM-dd HH:mm, so
        // its first ten characters are the date alone.
        currentTime= TimeUtil.dateToStringNoS(new Date());
        mEndTimeBtn.setText(currentTime.substring(0,10));
        mBeginTimeBtn.setText(currentTime.substring(0,10));

        // Position maps straight onto mReleaseRecordList because the adapter was built over that
        // same list.
        releaseRecordAdapter.setOnCheckClickListener(new ReleaseRecordAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                Intent intent=new Intent(ReleaseRecordActivity.this,ReleaseRecordDetailsActivity.class);
                intent.putExtra("ReleaseRecordItem",mReleaseRecordList.get(position));
                startActivity(intent);
            }
        });

    }

    /**
     * The tag strings are the only link to the picker: showDatePickDlg treats "beginTim" as the
     * begin button and any other tag as the end button.
     */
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

    /**
     * 获取放行记录数据
      */
    private void getData(){
        // The dialog is dismissed in both onError and onResponse, so each path that ends the
        // request must close it.
        WaitDialog.show(this,"正在加载...");
        OkHttpUtils
                .post()
                .addHeader("hdTokenId",tempToken)
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800319&begTim="
                        +mBeginTimeBtn.getText().toString()+"&endTim="+mEndTimeBtn.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a failure whose message is exactly "timeout" gets a toast; other
                        // errors just close the dialog and leave the old list on screen.
                        if ("timeout".equals(e.getMessage())){
                            ToastUtils.ToastMessage("请求超时");
                        }
                        WaitDialog.dismiss();
                    }

                    @SuppressWarnings("ResultOfMethodCallIgnored")
                    @Override
                    public void onResponse(String response, int id) {
                        // The list is emptied before the code is checked, so a reply with any code
                        // other than "99" leaves an empty list once the adapter is notified.
                        mReleaseRecordList.clear();
                        Map<String,Object> dataMap = JsonUtil.jsonToMap(response);
                        if(dataMap.get("code").equals("99")){ //请求成功
                            Map<String,Object> obj = (Map<String,Object>) dataMap.get("obj");
                            // Rows are under key "1" of obj. A field that is null or missing is
                            // kept as the text "null".
                            ArrayList<Map<String,Object>> objList = (ArrayList<Map<String,Object>>)obj.get("1");
                            for(int i = 0;i < objList.size();i++){
                                ReleaseRecordItem item = new ReleaseRecordItem();
                                item.setSHIP_NAM(String.valueOf(objList.get(i).get("SHIP_NAM")));
                                item.setVOYAGE(String.valueOf(objList.get(i).get("VOYAGE")));
                                item.setBILL_NO(String.valueOf(objList.get(i).get("BILL_NO")));
                                item.setDECLARATION_NUMBER(String.valueOf(objList.get(i).get("DECLARATION_NUMBER")));
                                item.setPASS_FLAG(String.valueOf(objList.get(i).get("PASS_FLAG")));
                                item.setREMARK_TXT(String.valueOf(objList.get(i).get("REMARK_TXT")));
                                item.setSUC_ID(String.valueOf(objList.get(i).get("SUC_ID")));
                                mReleaseRecordList.add(item);
                            }
                        }
                        else {
                            // On failure the server's own message text is shown.
                            ToastUtils.ToastMessage(dataMap.get("message").toString());
                        }
                        // The adapter holds this same list instance, so a notify is enough to
                        // refresh it, after a failure too, as the list was emptied above.
                        releaseRecordAdapter.notifyDataSetChanged();

                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 显示日期选择器
     */
    public void showDatePickDlg(final String timeTag) {
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        customDatePicker = new CustomDatePicker(ReleaseRecordActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns yyyy-MM-dd HH:mm and the time is hidden, so only the
                // ten-character date part is kept, which matches what onInitData puts on the
                // buttons.
                String date = time.substring(0, 10);

                Toast.makeText(ReleaseRecordActivity.this, date, Toast.LENGTH_SHORT).show();
                if (timeTag.equals("beginTim")) {
                    mBeginTimeBtn.setText(date);
                } else {
                    mEndTimeBtn.setText(date);
                }
            }
        }, "2000-01-01 00:00", currentTime);
        // With the time hidden the picker offers only the date, which fits the ten-character value
        // kept in handle.
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        // The picker opens at currentTime and then moves to the date already on the tapped button,
        // so reopening it shows the last choice instead of today.
        customDatePicker.show(currentTime);
        if (timeTag.equals("beginTim")) {
            customDatePicker.setSelectedTime(mBeginTimeBtn.getText().toString());
        } else {
            customDatePicker.setSelectedTime(mEndTimeBtn.getText().toString());
        }
    }
}
