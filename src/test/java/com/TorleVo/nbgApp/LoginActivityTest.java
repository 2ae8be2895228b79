/*
 * Checks the login screen under Robolectric: correct credentials store the user in shared
 * preferences and open the main screen, while a wrong password only shows a message and starts
 * nothing. The register link is checked separately and needs no server reply.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.TorleVo.nbgApp.activity.MainActivity;
import com.TorleVo.nbgApp.activity.login.LoginActivity;
import com.TorleVo.nbgApp.activity.login.RegisterActivity;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ScreenTest {

    /**
     * Builds a fresh login screen, fills both fields and clicks login, then returns at once;
     * callers wait for the asynchronous reply themselves.
     */
    private LoginActivity signIn(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensTheMainScreen() {
        LoginActivity activity = signIn("13800000001", "123456");
        // The activity finishes only after a successful login, so waiting on that makes the stored
        // values below safe to read.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(activity);
        assertTrue(preferences.getBoolean("isLogin"));
        assertEquals("6", preferences.getString("accountType"));
        assertEquals("2", preferences.getString("userId"));
        assertEquals("李司机", preferences.getString("name"));
        // Only checks that a token was stored; its value is not compared.
        assertTrue(preferences.getString("hdTokenId").length() > 0);
    }

    @Test
    public void wrongPasswordStaysWithAMessage() {
        LoginActivity activity = signIn("13800000001", "654321");
        // Waits for any toast, then checks it is the wrong-password text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A null next intent means the login screen started no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registerOpensTheRegistration() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register link opens its screen directly, so no wait is needed before reading the
        // intent.
        activity.findViewById(R.id.tv_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
