/*
 * Shows the weather text for one chosen date. The date button's label is also the query value.
 * onInitData sets it to the first ten characters of the current time, the date picker overwrites
 * it, and getData sends it as begTim. getData runs each time the screen resumes and whenever the
 * search button is pressed, and it writes the first returned row's WEATHER_TXT into mWeatherTv.
 */
package com.TorleVo.nbgApp.activity.query;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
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
import java.util.Map;

import okhttp3.Call;

public class WeatherForecastActivity extends BaseTitleActivity {

    private TextView mWeatherTv;
    private Button mBeginTimeBtn;
    /**
     * 查询按钮
     */
    private Button mSearchBtn;
    private CustomDatePicker customDatePicker;
    private String currentTime;
    private String tempToken;
    private String TAG="WeatherForecastActivity";
    private String weatherDetails;
    /**
     * One listener serves both buttons and routes by view id. Any other view id falls through and
     * does nothing.
     */
    View.OnClickListener mOnclickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_begin_time:
                    showDatePickDlg();
                    break;
                case R.id.btn_search:
                    getData();
                    break;
            }
        }
    };


    @Override
    public int onGetLayoutId() {
        return R.layout.activity_weather_forecast;
    }

    @Override
    public int onGetTitleId() {
        return R.string.weather_forecast;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again each time the screen comes back to the foreground, using whatever date the
        // button currently shows.
        getData();
    }

    @Override
    public void onInitView() {
        mBeginTimeBtn =(Button) findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mSearchBtn=(Button) findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnclickListener);
        mWeatherTv=(TextView) findViewById(R.id.tv_weather);
    }

    @Override
    public void onInitData() {
        tempToken=SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // Kept as a field because it also sets the upper bound and the starting point of the date
        // picker.
        currentTime = TimeUtil.dateToStringNoS(new Date());
        // Only the first ten characters are kept, the date part without the time, and that text is
        // what getData sends.
        mBeginTimeBtn.setText(currentTime.substring(0,10));
    }
    private void getData() {
        WaitDialog.show(this, "正在加载...");
        // begTim is appended to the URL exactly as the button text reads, without encoding.
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken )
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800321"
                        +"&begTim="+mBeginTimeBtn.getText().toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a timeout message is reported. Other failures just close the dialog and
                // leave the previous text in place.
                if("timeout".equals(e.getMessage())){
                    ToastUtils.ToastMessage("请求超时");
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Map map = JsonUtil.jsonToMap(response);
                // Any code other than "99" leaves the current text unchanged and shows no message.
                if (map.get("code").equals("99")) {
                    ArrayList array = (ArrayList) ((Map) map.get("obj")).get("1");
                    // Only the first row is read. No row, or a row without WEATHER_TXT, gives the
                    // text "null", which counts as an empty result, and the earlier text is
                    // cleared.
                    weatherDetails=array.isEmpty() ? "null" : String.valueOf(((Map)array.get(0)).get("WEATHER_TXT"));
                    if(!weatherDetails.equals("null")){
                        mWeatherTv.setText(weatherDetails);
                    }else {
                        mWeatherTv.setText("");
                        ToastUtils.ToastMessage("查询结果为空");
                    }


                }
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 日期选择控件
     */
    public void showDatePickDlg() {
        // The handler copies the picked date back into the button, which getData reads on the next
        // search or resume.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns date and time, and only the first ten characters, the date,
                // are kept.
                String date = time.substring(0, 10);
                Toast.makeText(WeatherForecastActivity.this, date, Toast.LENGTH_SHORT).show();
                mBeginTimeBtn.setText(date);
            }
        }, "2000-01-01 00:00", this.currentTime);  //后两个参数是时间控件的范围
        // Hours and minutes are hidden, so only the date part of the result matters.
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 设置是否循环滚动
        customDatePicker.show(this.currentTime);
        // Called after show, so the picker opens on the date already on the button rather than on
        // today.
        customDatePicker.setSelectedTime(mBeginTimeBtn.getText().toString());
    }
}
