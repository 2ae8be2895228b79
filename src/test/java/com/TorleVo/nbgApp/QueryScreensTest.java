/*
 * Covers three query screens opened signed in as admin, with no extras: release records, vehicle
 * trends and the weather. Release records are searched by a date range, and vehicle trends list on
 * open. Tapping a row of either starts a details screen. The helper details checks which class the
 * tap started and builds that screen from the same intent, so the details show what the list
 * passed on. The weather screen searches one day at a time and shows either the forecast text or
 * an empty text with a toast.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.query.ReleaseRecordActivity;
import com.TorleVo.nbgApp.activity.query.ReleaseRecordDetailsActivity;
import com.TorleVo.nbgApp.activity.query.VehicleTrendsActivity;
import com.TorleVo.nbgApp.activity.query.VehicleTrendsDetailsActivity;
import com.TorleVo.nbgApp.activity.query.WeatherForecastActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/**
 * Release records (800319), vehicle trends (800312) and the weather (800321).
 */
public class QueryScreensTest extends ScreenTest {

    @Before
    public void signIn() throws IOException {
        signIn("admin");
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** Taps a row and opens the details screen the tap starts. */
    private static <T extends Activity> T details(Activity activity, int position, Class<T> details) {
        // The whole row is clicked here, unlike the pickers, where the click goes to the row's
        // number view.
        row(list(activity), position).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(details.getName(), intent.getComponent().getClassName());
        // Building from the started intent lets the details screen read whatever the list put into
        // it.
        return Robolectric.buildActivity(details, intent).setup().get();
    }

    @Test
    public void releaseRecordsOfADateRangeOpenTheirDetails() {
        ReleaseRecordActivity activity = Robolectric.buildActivity(ReleaseRecordActivity.class).setup().get();
        activity.findViewById(R.id.btn_begin_time).performClick();
        answerDateDialog("2026-12-01");
        activity.findViewById(R.id.btn_end_time).performClick();
        answerDateDialog("2026-12-06");
        activity.findViewById(R.id.btn_search).performClick();
        // Two bills fall within 12-01 to 12-06.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("BL2412001", "BL2501007"), rowTexts(list(activity), R.id.tv_bill_no));

        ReleaseRecordDetailsActivity details = details(activity, 1, ReleaseRecordDetailsActivity.class);
        assertEquals("远洋之光", text(details, R.id.tv_ship_name));
        assertEquals("310420261000012388", text(details, R.id.tv_declaration_number));
        assertEquals("已放行", text(details, R.id.tv_pass_flag));

        // A new range and a new search replace the rows, leaving only the November bill.
        activity.findViewById(R.id.btn_begin_time).performClick();
        answerDateDialog("2026-11-01");
        activity.findViewById(R.id.btn_end_time).performClick();
        answerDateDialog("2026-11-30");
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("BL2411009"), rowTexts(list(activity), R.id.tv_bill_no));
    }

    @Test
    public void vehicleTrendsAreListedOnOpenAndOpenTheirDetails() {
        VehicleTrendsActivity activity = Robolectric.buildActivity(VehicleTrendsActivity.class).setup().get();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("浙B12345", "浙B67890"), rowTexts(list(activity), R.id.tv_truck_no));

        VehicleTrendsDetailsActivity details = details(activity, 0, VehicleTrendsDetailsActivity.class);
        assertEquals("IP202612150001", text(details, R.id.tv_inport_bill_nbr));
        assertEquals("2026-12-15 08:12", text(details, R.id.tv_in_tim));
        // A truck with no exit time shows an empty text.
        assertEquals("", text(details, R.id.tv_out_tim));
    }

    @Test
    public void weatherOfADayAndADayWithout() {
        WeatherForecastActivity activity = Robolectric.buildActivity(WeatherForecastActivity.class).setup().get();
        // On open, before any date is picked, the screen queries and gets nothing. It shows the
        // 查询结果为空 toast and leaves the weather text empty.
        waitFor(() -> "查询结果为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.tv_weather));

        activity.findViewById(R.id.btn_begin_time).performClick();
        answerDateDialog("2026-12-10");
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> !text(activity, R.id.tv_weather).isEmpty());
        assertEquals("多云转小雨，东北风5-6级，12~16℃，下午起注意大风", text(activity, R.id.tv_weather));

        activity.findViewById(R.id.btn_begin_time).performClick();
        answerDateDialog("2026-12-12");
        activity.findViewById(R.id.btn_search).performClick();
        // 2026-12-12 has no forecast, so the text shown for 12-10 must be cleared, not kept.
        waitFor(() -> text(activity, R.id.tv_weather).isEmpty());
    }
}
