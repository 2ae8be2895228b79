/*
 * Drives the registration screen under Robolectric against the shared test server. The first test
 * asks for an SMS code and checks that a wrong code is refused while the screen stays open. It
 * then registers with the right code, signs in with the new password on the login screen, and
 * checks that the text of what the server recorded as requested never contains that password. The
 * second test checks that asking for a code with no phone number only shows a prompt and leaves
 * the send control clickable.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.TorleVo.nbgApp.activity.login.LoginActivity;
import com.TorleVo.nbgApp.activity.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ScreenTest {

    private void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registersWithTheSmsCodeAndSignsIn() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_phone, "13900000009");
        type(activity, R.id.et_passsword, "secret9");
        activity.findViewById(R.id.tv_get_vercode).performClick();
        waitFor(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));

        // This picks a code sure to differ from the one the server issued: 111111 when the issued
        // code happens to be 000000, and 000000 otherwise.
        type(activity, R.id.et_verification_code, "000000".equals(server.smsCode("13900000009")) ? "111111" : "000000");
        activity.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_verification_code, server.smsCode("13900000009"));
        activity.findViewById(R.id.btn_register).performClick();
        // A finishing screen is the sign that registration went through. The toast is read only
        // after that, so it is the success message rather than an earlier one.
        waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13900000009");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret9");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertFalse(server.requested().toString().contains("secret9"));
    }

    @Test
    public void asksForThePhoneBeforeSendingACode() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_passsword, "secret9");
        activity.findViewById(R.id.tv_get_vercode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.tv_get_vercode).isClickable());
    }
}
