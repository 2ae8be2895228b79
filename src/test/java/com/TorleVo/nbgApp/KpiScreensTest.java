/*
 * Drives the KPI tab and each KPI screen through Robolectric, signed in as admin, and checks what
 * they show against the rows the test server holds. Small helpers open a screen, read a view's
 * text, choose dates through the date dialog, tap a chart at a data point and read the marker it
 * then draws, and run the berth picker that the berth screens start for a result. Each test opens
 * its screen and waits for the asynchronous load before asserting. On date-range screens it sets
 * begin and end dates and then presses search. Several tests also check refused ranges, missing
 * picks, expired tokens or unreachable URLs.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.MainActivity;
import com.TorleVo.nbgApp.activity.kpi.BerthOccupancyRateActivity;
import com.TorleVo.nbgApp.activity.kpi.BerthUseRateActivity;
import com.TorleVo.nbgApp.activity.kpi.ShipRealTimeActivity;
import com.TorleVo.nbgApp.activity.kpi.ShipRealTimeInfoActivity;
import com.TorleVo.nbgApp.activity.kpi.ShipmentStatisticActivity;
import com.TorleVo.nbgApp.activity.kpi.YardOccupancyActivity;
import com.TorleVo.nbgApp.activity.manage.KpiSelectActivity;
import com.TorleVo.nbgApp.bean.kpi.KpiSelect;
import com.TorleVo.nbgApp.fragment.KpiFragment;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

/**
 * The KPI tab and the screens it opens, against the stand-in's KPI tables.
 */
public class KpiScreensTest extends ScreenTest {

    /**
     * Runs before each test, so every screen starts with the admin session that its KPI requests
     * send.
     */
    @Before
    public void signIn() throws IOException {
        signIn("admin");
    }

    /**
     * setup() takes the activity through create, start and resume, so its first requests are
     * already under way when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Clicking the row opens the date dialog and answerDateDialog answers it, so the click must
     * come first.
     */
    private static void pickDate(Activity activity, int rowId, String date) {
        activity.findViewById(rowId).performClick();
        answerDateDialog(date);
    }

    /**
     * Reads only the newest alert dialog, so it must be called right after the action that shows
     * the expected message.
     */
    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Taps a chart, laid out at 1000 x 600, where it draws the value (x, y). */
    private static void tap(Chart<?> chart, float x, float y) {
        // Measuring and laying out at a fixed size gives the chart a real content rectangle;
        // before layout it has no size and every tap would land at the origin.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 600);
        RectF content = chart.getContentRect();
        // Maps the value linearly from the axis range onto the content width; with an x axis from
        // 0 to 4 and content from 40 to 960, x = 2 gives 40 + 2/4 × 920 = 500.
        float px = content.left + (x - chart.getXAxis().getAxisMinimum()) / (chart.getXAxis().getAxisMaximum() - chart.getXAxis().getAxisMinimum()) * content.width();
        // Pixel y grows downward, so the fraction is measured up from the bottom edge; a y at the
        // axis minimum lands exactly on content.bottom.
        float py = content.bottom - (y - chart.getAxisLeft().getAxisMinimum()) / (chart.getAxisLeft().getAxisMaximum() - chart.getAxisLeft().getAxisMinimum()) * content.height();
        // A down and an up at the same point make a tap, which the chart turns into a highlight
        // with its marker.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
    }

    /**
     * The marker view is filled only when the chart highlights a value, so this is read after tap.
     */
    private static String marker(Chart<?> chart, int id) {
        return ((TextView) chart.getMarker().findViewById(id)).getText().toString();
    }

    /** Opens the berth picker the screen starts, checks the berths at these places and commits. */
    private static void pickBerths(BerthOccupancyRateActivity screen, int... positions) {
        // The berth row starts the picker for a result instead of showing it, so the test builds
        // the picker itself from the started intent.
        screen.findViewById(R.id.rv_berth).performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(screen.getString(screen.onGetTitleId()), started.getStringExtra("title"));
        assertEquals(screen.getClass().getSimpleName(), started.getStringExtra("activity"));
        KpiSelectActivity picker = Robolectric.buildActivity(KpiSelectActivity.class, started).setup().get();
        ListView berths = picker.findViewById(R.id.list_main);
        // The picker loads its berths asynchronously; three rows means the server's berth list has
        // arrived.
        waitFor(() -> berths.getAdapter() != null && berths.getAdapter().getCount() == 3);
        for (int position : positions) {
            // Each fresh row view clicked toggles that berth's pick; positions not passed in stay
            // unpicked.
            berths.getAdapter().getView(position, null, berths).performClick();
        }
        picker.findViewById(R.id.btn_commit).performClick();
        assertTrue(picker.isFinishing());
        // Result code 2 is what the picker sets on commit, and the same code is handed back so the
        // screen takes its normal result path.
        assertEquals(2, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(started, 2, shadowOf(picker).getResultIntent());
    }

    @Test
    public void kpiTabListsTheUsersEntriesAndOpensEachScreen() {
        MainActivity main = open(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);
        // Finds the tab by its label instead of by index, so a change in tab order does not break
        // the test.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((RadioButton) tabs.getChildAt(i)).getText().toString().equals(main.getString(R.string.kpi))) {
                tabs.getChildAt(i).performClick();
            }
        }
        waitFor(() -> true);
        // kpi stays null if no KpiFragment is attached, and its next use then fails the test with
        // a NullPointerException.
        Fragment kpi = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KpiFragment) {
                kpi = fragment;
            }
        }
        RecyclerView grid = kpi.getView().findViewById(R.id.rv_list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("调度看板", "装驳班统计", "集装箱堆场", "泊位占用率", "泊位利用率"), rowTexts(grid, R.id.tv_name));
        // Rows and screens are paired by index: the i-th grid row must start the i-th class in
        // this list.
        List<Class<?>> screens = Arrays.asList(ShipRealTimeActivity.class, ShipmentStatisticActivity.class, YardOccupancyActivity.class,
                BerthOccupancyRateActivity.class, BerthUseRateActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            row(grid, i).performClick();
            // getNextStartedActivity consumes the queued intent, so each pass checks only the one
            // its own click started.
            assertEquals(screens.get(i).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dispatchBoardShowsShipsNowAndByDatesAndOpensAShipWithItsStatusTimes() {
        ShipRealTimeActivity board = open(ShipRealTimeActivity.class);
        RecyclerView ships = list(board, R.id.my_recycler_view);
        // The live view lists two ships by default; names and statuses are compared in row order.
        waitFor(() -> ships.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("长江明珠", "海丰之星"), rowTexts(ships, R.id.tv_ship_nam));
        assertEquals(Arrays.asList("在泊", "锚地"), rowTexts(ships, R.id.tv_status));

        row(ships, 0).performClick();
        // Opening details happens asynchronously, so it waits until an intent is queued before
        // taking it.
        waitFor(() -> shadowOf(board).peekNextStartedActivity() != null);
        Intent details = shadowOf(board).getNextStartedActivity();
        ShipRealTimeInfoActivity info = Robolectric.buildActivity(ShipRealTimeInfoActivity.class, details).setup().get();
        assertEquals("长江明珠", text(info, R.id.tv_ship_nam));
        assertEquals("2025-12-01 10:00", text(info, R.id.tv_berth));
        // A status time the ship has not yet reached shows as empty text.
        assertEquals("", text(info, R.id.tv_end_time));
        assertEquals("2025-11-30 16:00", text(info, R.id.tv_check_time));
        assertEquals("2025-12-01 09:00", text(info, R.id.tv_shang_time));
        assertEquals("2025-12-01 09:30", text(info, R.id.tv_jieguan_time));
        assertEquals("2025-12-01 09:50", text(info, R.id.tv_pass_time));

        // Switching to history shows the date rows and empties the list until a range is searched.
        board.findViewById(R.id.rb_history).performClick();
        assertEquals(View.VISIBLE, board.findViewById(R.id.rv_begin_time).getVisibility());
        waitFor(() -> ships.getAdapter().getItemCount() == 0);
        pickDate(board, R.id.rv_begin_time, "2025-11-01");
        pickDate(board, R.id.rv_end_time, "2025-11-30");
        board.findViewById(R.id.btn_search).performClick();
        waitFor(() -> ships.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("东方远航"), rowTexts(ships, R.id.tv_ship_nam));
    }

    @Test
    public void shipmentStatisticsByDaysListsShiftsAndTotalsWithinSevenDays() {
        ShipmentStatisticActivity screen = open(ShipmentStatisticActivity.class);
        // The total reads "0" once the first load has finished, which is when the test may change
        // dates.
        waitFor(() -> text(screen, R.id.tv_total_work).equals("0"));
        pickDate(screen, R.id.rv_begin_time, "2024-03-06");
        // 2024-03-06 to 2024-03-12 spans seven days counting both ends, the widest range the
        // screen accepts here.
        pickDate(screen, R.id.rv_end_time, "2024-03-12");
        screen.findViewById(R.id.btn_search).performClick();
        // The four shift rows 11000 + 10000 + 12000 + 11000 make the 44000 total, and the average
        // 22000 equals 44000 spread over two days.
        waitFor(() -> text(screen, R.id.tv_total_work).equals("44000"));
        assertEquals("22000", text(screen, R.id.tv_average_weight));
        assertEquals(Arrays.asList("11000", "10000", "12000", "11000"), rowTexts(list(screen, R.id.my_recycler_view), R.id.tv_weight));
        Chart<?> daily = screen.findViewById(R.id.lc);
        // x = 1 is the second plotted day; its 23000 plus the other day's 21000 gives the 44000
        // total.
        tap(daily, 1, 0);
        assertEquals("2024-03-12\n作业量(吨):23000", marker(daily, R.id.textview));

        // Moving the start to 2024-03-01 widens the range to twelve days, so the search is refused
        // with a dialog.
        pickDate(screen, R.id.rv_begin_time, "2024-03-01");
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("选择时间段要小于七天", dialogMessage());
        waitFor(() -> true);
        // The refused search keeps the earlier results, so the total is still 44000.
        assertEquals("44000", text(screen, R.id.tv_total_work));
    }

    @Test
    public void shipmentStatisticsByMonthsStaysInOneYearAndTheBarMarkerShowsTheTappedMonth() {
        ShipmentStatisticActivity screen = open(ShipmentStatisticActivity.class);
        waitFor(() -> text(screen, R.id.tv_total_work).equals("0"));
        // Month mode loads a whole year at once: twelve rows plus bar and line data.
        screen.findViewById(R.id.rb_month).performClick();
        RecyclerView months = list(screen, R.id.month_recycler);
        Chart<?> bars = screen.findViewById(R.id.barchart);
        Chart<?> lines = screen.findViewById(R.id.lineChar);
        waitFor(() -> months.getAdapter().getItemCount() == 12 && bars.getData() != null && lines.getData() != null);
        // The first data objects are kept so the later wait can tell when the charts were
        // refilled, not merely filled.
        ChartData<?> firstBars = bars.getData();
        ChartData<?> firstLines = lines.getData();

        // A start in 2023 against an end in 2024 crosses a year, which the month search refuses.
        pickDate(screen, R.id.rv_begin_time, "2023-12-01");
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("不能跨年查询", dialogMessage());

        pickDate(screen, R.id.rv_begin_time, "2024-01-01");
        pickDate(screen, R.id.rv_end_time, "2024-03-01");
        screen.findViewById(R.id.btn_search).performClick();
        // Right after the click the twelve rows of the first load are still shown, because the new
        // query has not finished yet.
        assertEquals(12, rowTexts(months, R.id.tv_weight).size());
        waitFor(() -> months.getAdapter().getItemCount() == 3 && bars.getData() != firstBars && lines.getData() != firstLines);
        assertEquals(Arrays.asList("34300", "38000", "44000"), rowTexts(months, R.id.tv_weight));
        assertEquals(Arrays.asList("13", "16", "20"), rowTexts(months, R.id.tv_count));

        // x = 2.75 lies within the third month's bar group, counting January as 0, and the marker
        // names March.
        tap(bars, 2.75f, 1);
        assertEquals("3月\n昼夜作业量<1.7万吨(天):0\n昼夜作业量1.7-1.8万吨(天):0\n昼夜作业量1.8-1.9万吨(天):0"
                + "\n昼夜作业量1.9-2.0万吨(天):0\n昼夜作业量>2.0万吨(天):2", marker(bars, R.id.textview));
        tap(lines, 1, 0);
        // The line marker pairs February this year and last year; 38000 − 9000 = 29000 is the
        // difference shown.
        assertEquals("02月 今年:38000\n去年:9000", marker(lines, R.id.tv_value0));
        assertEquals("相差:29000", marker(lines, R.id.tv_value1));
    }

    @Test
    public void shipmentStatisticsByMonthsWithoutTheServerLeavesNoCallbackWaiting() throws IOException {
        ShipmentStatisticActivity screen = open(ShipmentStatisticActivity.class);
        waitFor(() -> text(screen, R.id.tv_total_work).equals("0"));
        String[] urls = {ProjectUrl.findShipWorkMonth, ProjectUrl.findShipWorkMonthS, ProjectUrl.findShipWorkMonthT};
        int closedPort;
        // Port 0 lets the system pick a free port; closing the socket leaves a port where
        // connections are refused, so every month request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The three URLs are static fields shared by all tests, which is why the finally block
        // puts them back even when an assertion fails.
        ProjectUrl.findShipWorkMonth = ProjectUrl.findShipWorkMonthS = ProjectUrl.findShipWorkMonthT = "http://127.0.0.1:" + closedPort + "/";
        try {
            screen.findViewById(R.id.rb_month).performClick();
            assertNoCallbackLooping(ShipmentStatisticActivity.class);
            // The loading dialog shown for the requests must be dismissed once they fail.
            waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            ProjectUrl.findShipWorkMonth = urls[0];
            ProjectUrl.findShipWorkMonthS = urls[1];
            ProjectUrl.findShipWorkMonthT = urls[2];
        }
    }

    @Test
    public void yardOccupancyShowsPlanProgressOperatorsAndDensitiesForTheDate() {
        YardOccupancyActivity screen = open(YardOccupancyActivity.class);
        RecyclerView operators = list(screen, R.id.my_recycler_view);
        // The first load for the default date must finish before a new date is picked, or its late
        // answer could overwrite the values checked below.
        waitFor(() -> text(screen, R.id.tv_plan_y).length() > 0 && text(screen, R.id.circleView).length() > 0
                && operators.getAdapter().getItemCount() == 2);
        pickDate(screen, R.id.rv_time, "2025-03-15");
        waitFor(() -> text(screen, R.id.tv_total_ttl).equals("/12000T") && text(screen, R.id.circleView).startsWith("100%")
                && rowTexts(operators, R.id.tv_month_num).equals(Arrays.asList("1000", "500")));
        // 1500 of the 12000 plan is 12.5%, and the progress bar holds 12 for that share.
        assertEquals("1500T", text(screen, R.id.tv_y_ttl));
        assertEquals("12.5%", text(screen, R.id.y_progress));
        assertEquals("48.39%", text(screen, R.id.t_progress));
        assertEquals(12, ((ProgressBar) screen.findViewById(R.id.m_bar)).getProgress());
        // 4100 of the yearly plan 150000 is 2.733%, shown with two decimals as 2.73%.
        assertEquals("4100T", text(screen, R.id.tv_n_ttl));
        assertEquals("/150000T", text(screen, R.id.tv_plan_y));
        assertEquals("2.73%", text(screen, R.id.ty_progress));
        assertEquals("20.27%", text(screen, R.id.y_t_progress));
        assertEquals("今年1-2月", text(screen, R.id.tv_this_year));
        assertEquals(Arrays.asList("中远", "马士基"), rowTexts(operators, R.id.tv_name));
        assertEquals(Arrays.asList("2900", "1200"), rowTexts(operators, R.id.tv_year_num));
        assertEquals(Arrays.asList("1900", "700"), rowTexts(operators, R.id.tv_this));
        assertEquals(Arrays.asList("1300", "0"), rowTexts(operators, R.id.tv_last));
        // The rate is (this − last) / last: (1900 − 1300) / 1300 = 46.15%; with last at 0 the row
        // shows "-" instead of dividing by zero.
        assertEquals(Arrays.asList("46.15%", "-"), rowTexts(operators, R.id.tv_tongbi));
        assertEquals("85%\n堆高机", text(screen, R.id.circlePercentView));
        assertEquals("100%\n龙门吊", text(screen, R.id.circleView));
    }

    @Test
    public void berthOccupancyNeedsBerthsThenChartsEachPickedBerth() {
        BerthOccupancyRateActivity screen = open(BerthOccupancyRateActivity.class);
        pickDate(screen, R.id.rv_time, "2025-03-15");
        // Picking a date before any berth is chosen only raises the toast asking for berths.
        assertEquals("请选择泊位", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rv_berth).performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        KpiSelectActivity picker = Robolectric.buildActivity(KpiSelectActivity.class, started).setup().get();
        ListView berths = picker.findViewById(R.id.list_main);
        waitFor(() -> berths.getAdapter() != null && berths.getAdapter().getCount() == 3);
        // Clears earlier toasts so the next assertion sees only a toast raised by the commit.
        ShadowToast.reset();
        picker.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择泊位", ShadowToast.getTextOfLatestToast());
        // Committing with nothing checked is refused: the picker stays open.
        assertFalse(picker.isFinishing());

        pickBerths(screen, 0, 1);
        LinearLayout charts = screen.findViewById(R.id.ll_chart);
        // Each picked berth adds two children to the chart area, with the charts at indexes 1 and
        // 3, so two berths give four children.
        waitFor(() -> charts.getChildCount() == 4);
        assertEquals("1#泊位,2#泊位", text(screen, R.id.tv_berth));
        Chart<?> first = (Chart<?>) charts.getChildAt(1);
        tap(first, 2, 0);
        // Berth one: 75.0 this March against 60.0 last March is (75 − 60) / 60 = 25%.
        assertEquals("今年3月:75.0", marker(first, R.id.tv_value0));
        assertEquals("去年3月:60.0\n同比:25%", marker(first, R.id.tv_value1));
        Chart<?> second = (Chart<?>) charts.getChildAt(3);
        tap(second, 2, 0);
        assertEquals("今年3月:50.0", marker(second, R.id.tv_value0));
        // Berth two had 0.0 last March, so the rate shows "-" instead of a division by zero.
        assertEquals("去年3月:0.0\n同比:-", marker(second, R.id.tv_value1));

        // An expired token makes the picker's load fail with the re-login toast, so it has no
        // berths and a commit still meets the no-berth check.
        SharedPreferencesHelper.getInstance(screen).putString("hdTokenId", "expired");
        KpiSelectActivity unloaded = Robolectric.buildActivity(KpiSelectActivity.class, started).setup().get();
        waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        unloaded.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择泊位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void berthUseChartsThePickedBerthAndThePickerKeepsThePick() {
        BerthUseRateActivity screen = open(BerthUseRateActivity.class);
        pickDate(screen, R.id.rv_time, "2025-03-15");
        pickBerths(screen, 0);
        LinearLayout charts = screen.findViewById(R.id.ll_chart);
        waitFor(() -> charts.getChildCount() == 2);
        Chart<?> chart = (Chart<?>) charts.getChildAt(1);
        tap(chart, 2, 0);
        assertEquals("今年3月:50.0", marker(chart, R.id.tv_value0));
        // 50.0 against 40.0 gives (50 − 40) / 40 = 25%.
        assertEquals("去年3月:40.0\n同比:25%", marker(chart, R.id.tv_value1));
        // x = 1 is February in the same chart.
        tap(chart, 1, 0);
        assertEquals("今年2月:25.0", marker(chart, R.id.tv_value0));

        screen.findViewById(R.id.rv_berth).performClick();
        Intent again = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen passes back the positions picked last time as strings, and the picker shows
        // those rows checked again.
        assertEquals(Arrays.asList("0"), again.getStringArrayListExtra("position"));
        KpiSelectActivity picker = Robolectric.buildActivity(KpiSelectActivity.class, again).setup().get();
        ListView berths = picker.findViewById(R.id.list_main);
        waitFor(() -> berths.getAdapter() != null && berths.getAdapter().getCount() == 3);
        assertTrue(((CheckBox) berths.getAdapter().getView(0, null, berths)).isChecked());
        assertFalse(((CheckBox) berths.getAdapter().getView(1, null, berths)).isChecked());
        picker.findViewById(R.id.btn_commit).performClick();
        // The committed result carries the picked berth objects; the first berth's code is B01.
        List<KpiSelect> picked = (List<KpiSelect>) shadowOf(picker).getResultIntent().getSerializableExtra("mClickList");
        assertEquals("B01", picked.get(0).getBERTH_COD());
    }
}
