/*
 * Loads one picture for the pactId and fileNo passed in the Intent extras and shows it in an
 * ImageView. onInitData reads the token and extras and calls getData, which posts them as form
 * fields. When the response code is "1" the data field is taken as the image URL and passed to
 * Glide through viewPic. The back view finishes the activity.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 在线查看文件图片
 */

public class OnlineViewActivity extends BaseTitleActivity {

    private TextView mBackTv;
    private ImageView img;
    /**
     * Last image URL from the server; empty until a successful response.
     */
    private String picUrl = "";
    private String tempToken;

    @Override
    public void onInitView() {
        mBackTv = findViewById(R.id.tv_back);
        mBackTv.setOnClickListener(this.mOnClickListener);

        img = findViewById(R.id.img);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");

        // Both stay null when the activity starts without extras; getData is called either way.
        String pactId = null, fileNo = null;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            pactId = bundle.getString("pactId");
            fileNo = bundle.getString("fileNo");
        }

        getData(pactId, fileNo);
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activty_online_view;
    }

    @Override
    public int onGetTitleId() {
        return R.string.online_view;
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_back:
                    finish();
                    break;

            }
        }
    };

    private void getData(String pactId, String fileNo) {
        // Reads the token again here, so the header carries the value stored at request time.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        WaitDialog.show(this, "加载中....");
        OkHttpUtils
                .post()
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/LedgerManagement/retrieveGXTZFile")
                .addParams("pactId", pactId)
                .addParams("fileNo", fileNo)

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
                        // Logs the whole raw response at error level under the tag "tag".
                        Log.e("tag", "onResponse: " + response);
                        Map<String, Object> msgMap = JsonUtil.jsonToMap(response);
                        // Only code "1" shows a picture; any other code just closes the dialog
                        // with no message.
                        if (msgMap.get("code").equals("1")) {
                            picUrl = msgMap.get("data").toString();
                            viewPic(picUrl);
                        }
                        WaitDialog.dismiss();
                    }

                });
    }

    private void viewPic(String url) {
        // Glide is tied to this activity, so the load follows its lifecycle; the URL is used
        // exactly as returned.
        Glide.with(this)
                .load(url)
                .into(img);
    }
}
