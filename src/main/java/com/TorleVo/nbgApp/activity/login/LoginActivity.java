/*
 * A click on the login button runs login, which checks the two fields locally, then sends the
 * account in the URL and the password as a form parameter. Only a reply with code 99 writes the
 * stored values, so a failed attempt leaves earlier values in place. Finishing afterwards takes
 * the login screen off the back stack.
 */
package com.TorleVo.nbgApp.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.MainActivity;
import com.TorleVo.nbgApp.utils.DisplayUtil;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录. Signs in with account and password, stores what the screens read (isLogin, hdTokenId,
 * accountType, userId, account, name) and opens the main screen. It also opens the registration.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText mAccountEt;
    private EditText mPasswordEt;
    private Button mLoginBtn;
    private TextView mRegisterTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        setContentView(R.layout.activity_login);
        mAccountEt = findViewById(R.id.et_account);
        mPasswordEt = findViewById(R.id.et_password);
        mLoginBtn = findViewById(R.id.btn_login);
        mLoginBtn.setOnClickListener(mOnclickListener);
        mRegisterTv = findViewById(R.id.tv_register);
        mRegisterTv.setOnClickListener(mOnclickListener);
    }

    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_login://登录
                    login();
                    break;
                case R.id.tv_register://注册
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    break;
            }
        }
    };

    private void login() {
        // The account is trimmed before the empty check and the request; the password is sent as
        // typed.
        final String account = mAccountEt.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.ToastMessage("账号不能为空");
            return;
        } else if (TextUtils.isEmpty(mPasswordEt.getText().toString())) {
            ToastUtils.ToastMessage("密码不能为空");
            return;
        }
        OkHttpUtils
                .post()
                .url(ProjectUrl.login + "account=" + Uri.encode(account))
                .addParams("password", mPasswordEt.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors show the exception message.
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // Any code other than 99 shows the server message and stores nothing.
                        if (!map.get("code").equals("99")) {
                            ToastUtils.ToastMessage(map.get("message").toString());
                            return;
                        }
                        // obj carries the token, and under "1" the signed-in user's row.
                        Map<String, Object> obj = (Map<String, Object>) map.get("obj");
                        // Only the first row of that list is used.
                        Map<String, Object> user = (Map<String, Object>) ((ArrayList) obj.get("1")).get(0);
                        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(getApplicationContext());
                        preferences.putString("hdTokenId", obj.get("hdTokenId").toString());
                        preferences.putString("accountType", user.get("ACCOUNT_TYPE").toString());
                        preferences.putString("userId", user.get("USER_ID").toString());
                        preferences.putString("account", user.get("ACCOUNT").toString());
                        preferences.putString("name", user.get("NAME").toString());
                        // isLogin is written last, after the token and the user fields.
                        preferences.putBoolean("isLogin", true);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing removes this screen, so going back from the main screen does
                        // not return here.
                        finish();
                    }
                });
    }
}
