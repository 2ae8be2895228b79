/*
 * Registers a user with a phone number, password and SMS verification code. Tapping the get-code
 * view checks the phone and password, starts a 60-second countdown on that view, and calls
 * getMsgToken. Its success callback stores a token and timestamp, signs them together with the
 * phone using HMAC-SHA256, and hands the signature to getVertifyCode, which requests the SMS.
 * getVertifyCode reads msgToken and timestamp from fields, so it depends on getMsgToken's callback
 * having set them first. register checks all three inputs and posts them; a response code of "99"
 * closes the screen.
 */
package com.TorleVo.nbgApp.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.utils.CountDownTimerUtils;
import com.TorleVo.nbgApp.utils.DisplayUtil;
import com.TorleVo.nbgApp.utils.HmacSHA256Utils;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.ScreenUtils;
import com.TorleVo.nbgApp.utils.SecureKeyManager;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends AppCompatActivity {
    private EditText mPassswordEt;
    private EditText mPhoneEt;
    private Button mRegisterBtn;
    private String TAG = "RegisterActivity";
    private TextView mGetVercodeTv;
    /**
     * Set only inside getMsgToken's response callback and read when getVertifyCode builds its URL,
     * so both are null until the first token response arrives.
     */
    private String msgToken;
    private String timestamp;
    private EditText mVerificationCodeEt;
    private String verCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        setContentView(R.layout.activity_register);
        ScreenUtils.setStatusBarFullTransparent(this);
        initView();
    }


    private void initView() {
        mPhoneEt = findViewById(R.id.et_phone);
        mPassswordEt = findViewById(R.id.et_passsword);
        //注册
        mRegisterBtn = findViewById(R.id.btn_register);
        mRegisterBtn.setOnClickListener(mOnclickListener);
        //获取验证码
        mGetVercodeTv = findViewById(R.id.tv_get_vercode);
        mGetVercodeTv.setOnClickListener(mOnclickListener);
        mVerificationCodeEt = findViewById(R.id.et_verification_code);
    }


/**
 * One listener serves both the register button and the get-code view and dispatches on the clicked
 * view's id.
 */
View.OnClickListener mOnclickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register://注册
                register();
                break;
            case R.id.tv_get_vercode://获取验证码
                // Unlike register, these checks do not trim, so a phone or password made only of
                // spaces passes and still triggers an SMS request.
                if (TextUtils.isEmpty(mPhoneEt.getText().toString())) {
                    ToastUtils.ToastMessage("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(mPassswordEt.getText().toString())) {
                    ToastUtils.ToastMessage("请输入密码");
                    return;
                }
                //设置按钮显示60秒倒计时
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mGetVercodeTv, 60000L, 1000L);
                countDownTimerUtils.start();
                //短信验证
                getMsgToken();
            default:
                break;
        }
    }
};


    /**
     * First step of the SMS flow: it fetches a token and timestamp, and only a successful response
     * continues to getVertifyCode. onError is empty, so a failed token request shows nothing
     * beyond the running countdown.
     */
    private void getMsgToken() {
        OkHttpUtils//获取token和时间戳
                .get()
                .url(ProjectUrl.baseUrl+"/webresources/Sms/APP/TestController/token")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.jsonToMap(response);
                        msgToken = map.get("token").toString();
                        timestamp = map.get("timestamp").toString();
                        //生成签名 token+timestamp+mobile Key=密码
                        String passWord="";
                        try {
                            // The signing key is decrypted again on each token response. A
                            // decryption failure is rethrown unchecked from inside the callback,
                            // so no SMS request is made.
                            passWord = SecureKeyManager.decryptAES("ENCRYPTED_SMS_KEY_PLACEHOLDER","AES_KEY_PLACEHOLDER");
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        // The signed message is the three values joined with no separators. For
                        // example, token "t1", timestamp "100" and phone "123" sign the string
                        // "t1100123" with the decrypted key.
                        String sign = HmacSHA256Utils.generateHmacSHA256(msgToken+timestamp+mPhoneEt.getText(),passWord);

                        //获取到ok了就传
                        getVertifyCode(sign);
                    }
                });
    }


    /*获取短信*/
    private void getVertifyCode(String sign){
        // Sends the phone, the stored token and timestamp, and the signature as query parameters,
        // joined into the URL by plain string concatenation.
        OkHttpUtils
                .get()
                .url(ProjectUrl.baseUrl+"/webresources/Sms/APP/TestController/MessageAPI?&mobile="+mPhoneEt.getText()+
                        "&token="+msgToken+"&timestamp="+timestamp+"&sign="+sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.jsonToMap(response);
                        // The code is compared as the string "-1", which shows the server's
                        // message. Any other code is reported as sent.
                        if (map.get("code").equals("-1")) {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        } else {
                            ToastUtils.ToastMessage("已发送");
                        }
                    }
                });
    }

    /*
     * 注册
     * */
    private void register() {
        // Each field is trimmed before the empty check. The account and SMS code travel in the
        // query string, while the password is posted untrimmed as a form parameter.
        if (TextUtils.isEmpty(mPhoneEt.getText().toString().trim())) {
            ToastUtils.ToastMessage("手机号不能为空");
            return;
        } else if (TextUtils.isEmpty(mPassswordEt.getText().toString().trim())) {
            ToastUtils.ToastMessage("密码不能为空");
            return;
        }else if(TextUtils.isEmpty(mVerificationCodeEt.getText().toString().trim())){
            ToastUtils.ToastMessage("验证码不能为空");
            return;
        }
        //查询数据
        OkHttpUtils
                .post()
                .url(ProjectUrl.baseUrl+"/webresources/register/findregister?&account="+mPhoneEt.getText()+
                        "&smsCode="+mVerificationCodeEt.getText().toString().trim())
                .addParams("password", mPassswordEt.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.jsonToMap(response);
                        // A code of "99" means success, and finish() returns to the previous
                        // screen. Any other code shows the server's message and keeps the form
                        // open.
                        if (map.get("code").equals("99")) {
                            ToastUtils.ToastMessage("注册成功");
                            finish();
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                    }
                });
    }


    /*手机切换后台处理*/
    @Override
    public void onPause() {
        // Cancels the current toast so that it does not stay on screen after the activity leaves
        // the foreground.
        super.onPause();
        ToastUtils.cancelMyToast();
    }

}
