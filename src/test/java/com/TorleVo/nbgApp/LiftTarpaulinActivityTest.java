/*
 * Drives the tarpaulin screen under Robolectric as the admin user and checks the rows, the tab
 * icons, the coverage rate and the alarm page it builds from server replies. Most tests call
 * start, then pickDate, then wait until the adapter holds the expected row count, because the
 * replies fill the list asynchronously. settle sleeps briefly and then drains the main looper, so
 * adapter notifications land before any view is read. Saves go through save, which counts toasts
 * before its click so that only a new toast ends the wait. Some tests edit the server tables, the
 * activity's token or the shared base URL to reach empty or failing cases.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.jobManage.LiftTarpaulinActivity;
import com.TorleVo.nbgApp.utils.ProjectUrl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tarpaulin screen: seeded on 2025-03-10, location A区01位 open three days in a row (half
 * lifted that day), A区02位 fully lifted, B区01位 covered.
 */
public class LiftTarpaulinActivityTest extends ScreenTest {
    /**
     * Both fields stay null until start runs, and each test that calls start replaces them with a
     * new activity.
     */
    private LiftTarpaulinActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws IOException {
        // Runs before every test, so the activity's requests are made as admin.
        signIn("admin");
    }

    /**
     * Must come after any table edits a test makes, because setup() takes the activity through
     * create and resume, which already loads data.
     */
    private void start() {
        activity = Robolectric.buildActivity(LiftTarpaulinActivity.class).setup().get();
        list = activity.findViewById(R.id.my_recycler_view);
    }

    /**
     * Opens the date picker from its field and answers it with the seeded date; the tests then
     * wait for the reload that this pick triggers.
     */
    private void pickDate() {
        activity.findViewById(R.id.rv_begin_time).performClick();
        answerDateDialog("2025-03-10");
    }

    /** Waits for a list of n rows (the replies fill it on OkHttp's thread), then for its notify. */
    private void waitForRows(int n) {
        // The count alone can match before the new rows are bound to views, which is why settle
        // follows.
        waitFor(() -> list.getAdapter().getItemCount() == n);
        settle();
    }

    /**
     * The sleep gives background callbacks time to post to the main thread, and idle() then runs
     * them; an interrupt is rethrown unchecked so the test fails.
     */
    static void settle() {
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at a position of the bottom list dialog shown last. */
    static void chooseInBottomList(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first child of the dialog's content view as the list, so a dialog laid out
        // differently fails here with a ClassCastException.
        ListView items = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Builds the item view for the position and passes the position as the row id as well.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Saves with the button, then waits for the save's message and the list it reloads. */
    private void save(int button, boolean confirm) {
        // Counts toasts before the click, since the latest toast may already show the success text
        // from an earlier save; only a rise in the count proves this save answered.
        int toasts = ShadowToast.shownToastCount();
        click(button);
        if (confirm) {
            // Used for buttons that first ask for confirmation, such as btn_all_close in these
            // tests; the positive button accepts.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tableByTypeDateAndShift() {
        start();
        pickDate();
        waitForRows(2);
        assertEquals(Arrays.asList("A区01位", "A区02位"), rowTexts(list, R.id.tv_month));
        assertEquals(Arrays.asList("半掀", "全掀"), rowTexts(list, R.id.tv_year_total));
        assertEquals(Arrays.asList("120.5", "80"), rowTexts(list, R.id.tv_month_total));
        // The tab icons depend on a separate reply from the rows, so their visibility is polled
        // rather than read at once.
        waitFor(() -> activity.findViewById(R.id.tv_tab1).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_tab2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tab3).getVisibility());

        click(R.id.rb_ship);
        waitForRows(1);
        assertEquals(Arrays.asList("500"), rowTexts(list, R.id.tv_month_total));

        click(R.id.rv_class_id);
        // Position 2 is the shift whose label the next lines expect, and the empty list it gives
        // raises the no-data toast.
        chooseInBottomList(2);
        waitForToast("无数据");
        assertEquals("夜班", ((TextView) activity.findViewById(R.id.tv_class_id)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());

        click(R.id.rb_automobile);
        waitForRows(1);
        assertEquals(Arrays.asList("B区01位"), rowTexts(list, R.id.tv_month));
        assertEquals(Arrays.asList("覆盖"), rowTexts(list, R.id.tv_year_total));
    }

    /**
     * Adds a copy of the first cargo row dated today, so the load made with no date picked finds
     * exactly one row.
     */
    @Test
    public void firstLoadAsksOnceForToday() {
        Map<String, Object> row = new LinkedHashMap<>(server.table("tarpaulin_cargo").get(0));
        row.put("dateTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        server.table("tarpaulin_cargo").add(row);
        start();
        waitForRows(1);
        // The extra settle leaves time for a second reply to arrive; one row and no toast
        // afterwards show the first load produced one result.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void openCloseAndCoverARow() {
        start();
        pickDate();
        waitForRows(2);
        click(R.id.btn_open);
        assertEquals("请先选择一条！", ShadowToast.getTextOfLatestToast());

        tap(1);
        // Closing row 1 changes its state to match row 0, which the next assertion reads.
        save(R.id.btn_close, false);
        // The count is already 2 here, so this returns at once, and its settle is what gives the
        // reload time to rebind the rows.
        waitForRows(2);
        assertEquals(Arrays.asList("半掀", "半掀"), rowTexts(list, R.id.tv_year_total));

        tap(0);
        save(R.id.btn_all_close, true);
        waitForRows(2);
        assertEquals(Arrays.asList("覆盖", "半掀"), rowTexts(list, R.id.tv_year_total));

        tap(1);
        String address = ProjectUrl.baseUrl;
        // Port 1 on loopback refuses the connection, so the open request fails and the failure
        // toast appears.
        ProjectUrl.baseUrl = "http://127.0.0.1:1";
        try {
            click(R.id.btn_open);
            waitForToast("保存失败");
        } finally {
            // The base URL is static and shared by every test, so it is restored even when the
            // wait fails.
            ProjectUrl.baseUrl = address;
        }
    }

    @Test
    public void aDatePickedTwiceBeforeTheRepliesListsEachRowOnce() {
        start();
        pickDate();
        waitForRows(2);
        // The stand-in answers nothing while the test holds it, so both replies come after both picks.
        synchronized (server) {
            pickDate();
            pickDate();
        }
        // Two settles leave time for both delayed replies; each seeded row must then appear once,
        // not once per reply.
        settle();
        settle();
        assertEquals(Arrays.asList("A区01位", "A区02位"), rowTexts(list, R.id.tv_month));
    }

    @Test
    public void anExpiredSessionShowsNoCoverageNoIconsAndNoAlarms() {
        start();
        pickDate();
        TextView rate = activity.findViewById(R.id.tv_corverRate);
        waitFor(() -> rate.getText().toString().equals("33%"));
        waitFor(() -> activity.findViewById(R.id.tv_tab1).getVisibility() == View.VISIBLE);

        // The session runs out: the replies carry no rows.
        ReflectionHelpers.setField(activity, "token", "expired");
        pickDate();
        // Waits for the icon on tab 1 to hide, and then for the rate text to clear and its
        // background to be removed.
        waitFor(() -> activity.findViewById(R.id.tv_tab1).getVisibility() == View.INVISIBLE);
        waitFor(() -> rate.getText().toString().isEmpty());
        assertNull(rate.getBackground());

        // Opens the alarm page, switches type and opens it again; with the expired token the list
        // must stay empty each time.
        click(R.id.rb_alarm);
        settle();
        click(R.id.rb_automobile);
        click(R.id.rb_alarm);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTypeSwitchKeepsRowsSelectableAndDropsTheOldSelection() {
        start();
        pickDate();
        waitForRows(2);
        // Selects a row in the first type's list, which the switch to rb_train below must discard.
        tap(0);
        click(R.id.rb_train);
        waitForRows(1);
        // Opening right after the switch must warn that nothing is selected, so the old selection
        // was dropped.
        click(R.id.btn_open);
        assertEquals("请先选择一条！", ShadowToast.getTextOfLatestToast());

        tap(0);
        save(R.id.btn_open, false);
        waitForRows(1);
        assertEquals(Arrays.asList("全掀"), rowTexts(list, R.id.tv_year_total));
    }

    @Test
    public void coverageRateAndAlarmPage() {
        start();
        pickDate();
        TextView rate = activity.findViewById(R.id.tv_corverRate);
        waitFor(() -> rate.getText().toString().equals("33%"));
        // A low rate is shown on a red background; after full coverage the background is removed
        // again.
        assertEquals(Color.RED, ((ColorDrawable) rate.getBackground()).getColor());
        waitFor(() -> activity.findViewById(R.id.tv_tab5).getVisibility() == View.VISIBLE);

        click(R.id.rb_alarm);
        waitForRows(2);
        assertEquals(Arrays.asList("A区01位", "A区02位"), rowTexts(list, R.id.tv_month));
        // The first row's 3 lines up with the three days running that location is seeded open.
        assertEquals(Arrays.asList("3", "1"), rowTexts(list, R.id.tv_tongqi));
        assertEquals(Arrays.asList("有", "无"), rowTexts(list, R.id.tv_month_total));
        assertEquals(Arrays.asList("1", "0"), rowTexts(list, R.id.tv_scheduledDaysCount));
        List<TextView> firstColumn = Arrays.asList(row(list, 0).findViewById(R.id.tv_type), row(list, 1).findViewById(R.id.tv_type));
        // The first column of a row is red when its flag column reads 有 and black otherwise, as
        // the two rows show.
        assertEquals(Color.RED, firstColumn.get(0).getCurrentTextColor());
        assertEquals(Color.BLACK, firstColumn.get(1).getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.tr_time).getVisibility());

        click(R.id.rb_automobile);
        waitForRows(2);
        // Covers both rows of the automobile list one after the other, confirming each save and
        // waiting for the reload.
        for (int position = 0; position < 2; position++) {
            tap(position);
            save(R.id.btn_all_close, true);
            waitForRows(2);
        }
        // Picking the date again reloads the rate, which must now read 100% with no background.
        pickDate();
        waitFor(() -> rate.getText().toString().equals("100%"));
        assertNull(rate.getBackground());
    }
}
