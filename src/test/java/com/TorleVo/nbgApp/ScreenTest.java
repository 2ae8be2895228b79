package com.TorleVo.nbgApp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Runs the app's screens against the backend stand-in, started once per Robolectric sandbox
 * before ProjectUrl reads nbg.baseUrl. Each test starts from the seed data, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected static final StubServer server = startServer();

    static StubServer startServer() {
        try {
            StubServer stubServer = new StubServer(new File("stubs/server"), 0);
            System.setProperty("nbg.baseUrl", stubServer.baseUrl());
            return stubServer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServer() throws IOException {
        server.reset();
    }

    /** Signs in as the login screen does and stores what it stores. */
    protected void signIn(String account) throws IOException {
        Request request = new Request.Builder()
                .url(server.baseUrl() + "/webresources/login/findLogin?account=" + account + "&password=123456")
                .post(RequestBody.create(null, new byte[0])).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        Map<String, Object> reply = JsonUtil.jsonToMap(body);
        Map<String, Object> obj = (Map<String, Object>) reply.get("obj");
        Map<String, Object> user = (Map<String, Object>) ((List<?>) obj.get("1")).get(0);
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        preferences.putString("hdTokenId", obj.get("hdTokenId").toString());
        preferences.putString("accountType", user.get("ACCOUNT_TYPE").toString());
        preferences.putString("userId", user.get("USER_ID").toString());
        preferences.putString("account", user.get("ACCOUNT").toString());
        preferences.putString("name", user.get("NAME").toString());
        preferences.putBoolean("isLogin", true);
    }

    /** The row view at a position of a list, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of one view in each row of a list. */
    protected static List<String> rowTexts(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /**
     * Answers the picker (or other screen) the caller just started for a result, as a tap there
     * would, and returns the Intent that started it.
     */
    protected static Intent answerPicker(Activity caller, int resultCode, String type, PlanSelect row) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Intent data = new Intent().putExtra("PlanSelect", row);
        if (type != null) {
            data.putExtra("type", type);
        }
        shadowOf(caller).receiveResult(started.intent, resultCode, data);
        return started.intent;
    }

    /** Picks a date ("yyyy-MM-dd") in the date dialog shown last and confirms it. */
    protected static void answerDateDialog(String date) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = findDatePicker(dialog.getWindow().getDecorView());
        String[] parts = date.split("-");
        picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails if an HTTP callback of the screen is left running a message loop of its own, which
     * would keep that worker thread forever.
     */
    protected static void assertNoCallbackLooping(Class<?> screen) {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            boolean looping = false;
            for (StackTraceElement frame : stack) {
                looping |= frame.getClassName().equals("android.os.Looper") && frame.getMethodName().equals("loop");
                if (looping && frame.getClassName().startsWith(screen.getName())) {
                    fail("a callback of " + screen.getSimpleName() + " keeps its thread in Looper.loop");
                }
            }
        }
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }
}
