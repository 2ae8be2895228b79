/*
 * Checks the main screen's tabs: each tab shows a grid built from the signed-in user's menu, and
 * tapping a cell opens that entry's screen. grid builds a new MainActivity, selects the tab whose
 * button text matches a title, finds that tab's fragment and waits until its grid holds the
 * expected number of cells. tapAll then clicks each cell and records the name and the screen it
 * opened, with separator rows recorded as "|". screens and screensOf turn the expected classes and
 * the recorded entries into the same list of simple names, so the two can be compared. Some tests
 * edit the users table first, which changes the menu the next login or load returns.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.MainActivity;
import com.TorleVo.nbgApp.activity.business.CanningAcceptActivity;
import com.TorleVo.nbgApp.activity.business.DistributionPlanActivity;
import com.TorleVo.nbgApp.activity.business.ImportDocumentActivity;
import com.TorleVo.nbgApp.activity.business.ImportPlanActivity;
import com.TorleVo.nbgApp.activity.business.LandPortActivity;
import com.TorleVo.nbgApp.activity.business.OutPlanActivity;
import com.TorleVo.nbgApp.activity.business.OutPortDocumentActivity;
import com.TorleVo.nbgApp.activity.business.PlanAcceptanceActivity;
import com.TorleVo.nbgApp.activity.business.ShiftScheduleActivity;
import com.TorleVo.nbgApp.activity.business.SteelsUnloadingActivity;
import com.TorleVo.nbgApp.activity.business.SummaryActivity;
import com.TorleVo.nbgApp.activity.business.TransPortPlanActivity;
import com.TorleVo.nbgApp.activity.jobManage.DispatchActivity;
import com.TorleVo.nbgApp.activity.jobManage.InformMonitorActivity;
import com.TorleVo.nbgApp.activity.jobManage.LedgerUploadActivity;
import com.TorleVo.nbgApp.activity.jobManage.LiftTarpaulinActivity;
import com.TorleVo.nbgApp.activity.query.CarStatisticsActivity;
import com.TorleVo.nbgApp.activity.query.CoalAchieveActivity;
import com.TorleVo.nbgApp.activity.query.CoalElectYardActivity;
import com.TorleVo.nbgApp.activity.query.CoalOperationActivity;
import com.TorleVo.nbgApp.activity.query.DailyInventoryActivity;
import com.TorleVo.nbgApp.activity.query.EleGoodShandActivity;
import com.TorleVo.nbgApp.activity.query.ElectScaleActivity;
import com.TorleVo.nbgApp.activity.query.FeeSettlementActivity;
import com.TorleVo.nbgApp.activity.query.InventoryQueryActivity;
import com.TorleVo.nbgApp.activity.query.ProductReportActivity;
import com.TorleVo.nbgApp.activity.query.ReleaseRecordActivity;
import com.TorleVo.nbgApp.activity.query.ShipOperationActivity;
import com.TorleVo.nbgApp.activity.query.ShipPlanActivity;
import com.TorleVo.nbgApp.activity.query.ShipStatisticsActivity;
import com.TorleVo.nbgApp.activity.query.ShipmentDetailsActivity;
import com.TorleVo.nbgApp.activity.query.ShippersFeesActivity;
import com.TorleVo.nbgApp.activity.query.SundryProductActivity;
import com.TorleVo.nbgApp.activity.query.VehicleOperationActivity;
import com.TorleVo.nbgApp.activity.query.VehicleTrendsActivity;
import com.TorleVo.nbgApp.activity.query.WeatherForecastActivity;
import com.TorleVo.nbgApp.fragment.BusinessFragment;
import com.TorleVo.nbgApp.fragment.JobManagerFragment;
import com.TorleVo.nbgApp.fragment.QueryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The main screen's tabs: each lists the signed-in user's entries from its menu endpoint and a tap
 * opens the entry's screen.
 */
public class MainTabsTest extends ScreenTest {
    /**
     * Replaced by each grid call, so tapAll reads the intents of the activity built most recently.
     */
    private MainActivity main;

    /** Selects a tab and returns its grid once the menu has arrived. */
    private RecyclerView grid(int titleId, Class<? extends Fragment> tab, int items) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Clicks the button whose text matches the title string; if none matches, nothing is
            // clicked and the fragment lookup below may fail.
            if (((RadioButton) tabs.getChildAt(i)).getText().toString().equals(main.getString(titleId))) {
                tabs.getChildAt(i).performClick();
            }
        }
        waitFor(() -> true);
        // Looks through the attached fragments for one of the requested class, then waits until
        // its grid has an adapter holding exactly items cells.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                RecyclerView grid = fragment.getView().findViewById(R.id.rv_list);
                waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == items);
                return grid;
            }
        }
        // Reached only when no attached fragment is of the requested class; the message names the
        // class.
        throw new AssertionError(tab.getName());
    }

    /** Taps every cell of the grid (a separator row has no name) and returns the cells' names and the screens they opened. */
    private List<String> tapAll(RecyclerView grid) {
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            TextView name = row(grid, i).findViewById(R.id.tv_name);
            // Cells without a name view are separator rows, recorded as "|" and not tapped.
            if (name == null) {
                opened.add("|");
                continue;
            }
            row(grid, i).performClick();
            // getNextStartedActivity removes the intent it returns, so each tap reads only the
            // screen it started.
            String screen = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
            // Keeps only the simple class name, giving entries such as "移港证明材料
            // ImportDocumentActivity".
            opened.add(name.getText() + " " + screen.substring(screen.lastIndexOf('.') + 1));
        }
        return opened;
    }

    private static List<String> screens(Class<?>... classes) {
        List<String> names = new ArrayList<>();
        for (Class<?> screen : classes) {
            // A null class stands for a separator, matching the "|" that tapAll records.
            names.add(screen == null ? "|" : screen.getSimpleName());
        }
        return names;
    }

    private static List<String> screensOf(List<String> opened) {
        List<String> names = new ArrayList<>();
        for (String entry : opened) {
            // Keeps the text after the last space, so "移港证明材料 ImportDocumentActivity" gives
            // ImportDocumentActivity; "|" has no space, lastIndexOf returns -1, and the whole "|"
            // is kept.
            names.add(entry.substring(entry.lastIndexOf(' ') + 1));
        }
        return names;
    }

    @Test
    public void businessTabShowsPlansThenTheInlandPortAndOpensEachScreen() throws IOException {
        signIn("admin");
        // The twelve cells include the separator at index 6, which splits the plan screens from
        // the inland-port screens.
        List<String> opened = tapAll(grid(R.string.tab_business, BusinessFragment.class, 12));
        assertEquals("移港证明材料 ImportDocumentActivity", opened.get(0));
        assertEquals(screens(ImportDocumentActivity.class, TransPortPlanActivity.class, ShiftScheduleActivity.class,
                PlanAcceptanceActivity.class, OutPortDocumentActivity.class, SteelsUnloadingActivity.class, null,
                LandPortActivity.class, DistributionPlanActivity.class, CanningAcceptActivity.class,
                ImportPlanActivity.class, OutPlanActivity.class), screensOf(opened));
    }

    @Test
    public void businessTabWithOnlyInlandPortEntriesOpensThemFromTheFirstGroup() throws IOException {
        // Changes admin's menu before signing in, so the menu request after login returns only
        // these codes.
        for (Map<String, Object> user : server.table("users")) {
            if (user.get("ACCOUNT").equals("admin")) {
                user.put("MENU", "800107,800109,8003");
            }
        }
        signIn("admin");
        // Two cells and no separator are expected, so a group with no entries produces no
        // separator row.
        assertEquals(screens(CanningAcceptActivity.class, OutPlanActivity.class),
                screensOf(tapAll(grid(R.string.tab_business, BusinessFragment.class, 2))));
    }

    @Test
    public void queryTabOpensEachQueryScreen() throws IOException {
        signIn("admin");
        assertEquals(screens(CoalOperationActivity.class, CoalAchieveActivity.class, ElectScaleActivity.class,
                EleGoodShandActivity.class, ShipStatisticsActivity.class, ShipOperationActivity.class,
                InventoryQueryActivity.class, VehicleOperationActivity.class, ShipmentDetailsActivity.class,
                FeeSettlementActivity.class, ShippersFeesActivity.class, VehicleTrendsActivity.class,
                CarStatisticsActivity.class, DailyInventoryActivity.class, ShipPlanActivity.class,
                SundryProductActivity.class, ProductReportActivity.class, ReleaseRecordActivity.class,
                CoalElectYardActivity.class, WeatherForecastActivity.class, SummaryActivity.class),
                screensOf(tapAll(grid(R.string.tab_query, QueryFragment.class, 21))));
    }

    @Test
    public void jobTabOpensTheMonitorDispatchLedgerAndTarpaulinScreens() throws IOException {
        signIn("admin");
        assertEquals(screens(InformMonitorActivity.class, DispatchActivity.class, LedgerUploadActivity.class,
                LiftTarpaulinActivity.class), screensOf(tapAll(grid(R.string.tab_job, JobManagerFragment.class, 4))));
    }

    @Test
    public void aDriverSeesOnlyTheHandoverAndAnEmptyMenuNothing() throws IOException {
        signIn("13800000001");
        // The driver's menu gives the query tab a single cell.
        assertEquals(Arrays.asList("货物交接单 EleGoodShandActivity"), tapAll(grid(R.string.tab_query, QueryFragment.class, 1)));

        for (Map<String, Object> user : server.table("users")) {
            if (user.get("ACCOUNT").equals("13800000001")) {
                // Clears the driver's menu; the second grid call builds a new activity that
                // reloads it, and the tab must then show zero cells.
                user.put("MENU", "");
            }
        }
        assertEquals(0, grid(R.string.tab_query, QueryFragment.class, 0).getAdapter().getItemCount());
    }
}
