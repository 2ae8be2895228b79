/*
 * Drives the inland port and tank screens through Robolectric. Each test clicks buttons, answers
 * pickers and date dialogs, then checks both what the screens show and the rows in the server's
 * tables. The usual path starts in openForShip, which opens a list screen, picks a ship and
 * resumes the screen so it loads. A row tap then yields the Intent for a details or form screen,
 * which is built from that Intent so its buttons can be checked against the rows found with find.
 * After a change, the list screen is paused and resumed again so it reloads and shows the new
 * values.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.business.CanningAcceptActivity;
import com.TorleVo.nbgApp.activity.business.DistributionDetailsActivity;
import com.TorleVo.nbgApp.activity.business.DistributionPlanActivity;
import com.TorleVo.nbgApp.activity.business.ImportPlanActivity;
import com.TorleVo.nbgApp.activity.business.ImportPlanDetailsActivity;
import com.TorleVo.nbgApp.activity.business.LandPortActivity;
import com.TorleVo.nbgApp.activity.business.LandPortAddActivity;
import com.TorleVo.nbgApp.activity.business.OutPlanActivity;
import com.TorleVo.nbgApp.activity.manage.LiqueDropDownActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.DistriPlanItem;
import com.TorleVo.nbgApp.bean.query.ImportPlanItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The inland port and tank screens (menus 800105-800109) against the stand-in.
 */
public class InlandPortTest extends ScreenTest {

    /**
     * Runs before every test, so each screen below works as the admin user; signIn(String) is
     * inherited from ScreenTest.
     */
    @Before
    public void signIn() throws IOException {
        signIn("admin");
    }

    /**
     * Every list screen used here, including the LiqueDropDownActivity picker, keeps its rows in
     * the view with id my_recycler_view.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    /**
     * Works for buttons as well, since Button extends TextView; the import test reads btn_dept
     * this way after a pick.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only the ship name and voyage are set on this row; openForShip hands it to the picker as the
     * chosen ship.
     */
    private static PlanSelect ship(String name, String voyage) {
        PlanSelect ship = new PlanSelect();
        ship.setSHIP_NAM(name);
        ship.setVOYAGE_NO(voyage);
        return ship;
    }

    /** Opens a ship list screen and picks the ship in PlanSelectActivity; the screen loads on resume. */
    private static <T extends Activity> ActivityController<T> openForShip(Class<T> screen, String name, String voyage, int rows) {
        // setup() runs create, start and resume, so the screen's ship button is live before it is
        // clicked.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        controller.get().findViewById(R.id.btn_ship_nam).performClick();
        // The returned picker Intent must name the calling screen in its "activity" extra, which
        // the assertion below checks against the class's simple name.
        Intent picker = answerPicker(controller.get(), 2, "ship", ship(name, voyage));
        assertEquals(screen.getSimpleName(), picker.getStringExtra("activity"));
        // Pausing and resuming makes the screen load its list for the picked ship, and waitFor
        // then polls until the adapter holds exactly the expected count of rows.
        controller.pause().resume();
        waitFor(() -> list(controller.get()).getAdapter().getItemCount() == rows);
        // Returns the controller rather than the activity, so tests can cycle pause and resume
        // again after changing data.
        return controller;
    }

    private static Intent tapRow(Activity activity, int position, int viewId) {
        row(list(activity), position).findViewById(viewId).performClick();
        // getNextStartedActivity takes the Intent off the queue, so each tap's Intent can be read
        // only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Linear search over the table; returns the first row whose column equals value and, when
     * column2 is not null, whose column2 equals value2, or null if none does.
     */
    private static Map<String, Object> find(String table, String column, String value, String column2, String value2) {
        for (Map<String, Object> row : server.table(table)) {
            // value and value2 must not be null when used, since equals is called on them; pass
            // null for column2 to match on one column.
            if (value.equals(row.get(column)) && (column2 == null || value2.equals(row.get(column2)))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void distributionPlansOfThePickedShipOpenTheirDetails() {
        DistributionPlanActivity activity = openForShip(DistributionPlanActivity.class, "远洋之星", "2412E", 2).get();
        // The picked ship has two plans, shown with their weights 380 then 500 in list order.
        assertEquals(Arrays.asList("重量：380", "重量：500"), rowTexts(list(activity), R.id.tv_weight));
        Intent details = tapRow(activity, 1, R.id.cardView);
        assertEquals(DistributionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping row 1 passes the second plan as a DistriPlanItem, so its sequence number is "2".
        assertEquals("2", ((DistriPlanItem) details.getSerializableExtra("DistriPlanItem")).getWORK_INFORM_SEQ_NO());
    }

    @Test
    public void distributionDetailsCommitPublishAndUnpublish() {
        ActivityController<DistributionPlanActivity> plans = openForShip(DistributionPlanActivity.class, "远洋之星", "2412E", 2);
        // Row 0 is plan LW001 sequence 1, whose details are changed below.
        Intent intent = tapRow(plans.get(), 0, R.id.cardView);

        DistributionDetailsActivity details = Robolectric.buildActivity(DistributionDetailsActivity.class, intent).setup().get();
        assertEquals("远洋之星/2412E", text(details, R.id.tv_ship_name));
        // A plan that is not yet pre-released shows an empty pre-release name and an unchecked
        // box.
        assertEquals("", text(details, R.id.tv_pre_release_name));
        assertFalse(((CheckBox) details.findViewById(R.id.cb_pre_release_id)).isChecked());
        ((EditText) details.findViewById(R.id.edt_pass_wgt)).setText("420");
        details.findViewById(R.id.btn_commit).performClick();
        // The save finishes after the click returns; waiting for the screen to finish comes before
        // reading the table.
        waitFor(details::isFinishing);
        assertEquals("420", find("distribution_plans", "WORK_INFORM_NO", "LW001", "WORK_INFORM_SEQ_NO", "1").get("PASS_WGT"));
        // The commit must touch only sequence 1, so sequence 2 keeps its weight of 500.
        assertEquals("500", find("distribution_plans", "WORK_INFORM_NO", "LW001", "WORK_INFORM_SEQ_NO", "2").get("PASS_WGT"));

        // Each step opens a fresh details screen from the same Intent, because the previous one
        // has finished; publish must set WORK_INFORM_STATUS_COD to "1" and unpublish set it back
        // to "0".
        for (String[] step : new String[][]{{"btn_publish", "1"}, {"btn_unpublish", "0"}}) {
            DistributionDetailsActivity again = Robolectric.buildActivity(DistributionDetailsActivity.class, intent).setup().get();
            again.findViewById(step[0].equals("btn_publish") ? R.id.btn_publish : R.id.btn_unpublish).performClick();
            waitFor(again::isFinishing);
            assertEquals(step[1], find("distribution_plans", "WORK_INFORM_NO", "LW001", "WORK_INFORM_SEQ_NO", "1").get("WORK_INFORM_STATUS_COD"));
        }
        plans.pause().resume();
        // After the reload, the first row shows the committed weight of 420.
        waitFor(() -> rowTexts(list(plans.get()), R.id.tv_weight).get(0).equals("重量：420"));
    }

    @Test
    public void canningAcceptListsTheDaysPicked() {
        CanningAcceptActivity activity = Robolectric.buildActivity(CanningAcceptActivity.class).setup().get();
        activity.findViewById(R.id.btn_begin_time).performClick();
        // Each answerDateDialog answers the date dialog opened by the click just before it.
        answerDateDialog("2025-03-01");
        activity.findViewById(R.id.btn_end_time).performClick();
        answerDateDialog("2025-03-05");
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        // Each row label joins the tank number with its time, one row per picked day here.
        assertEquals(Arrays.asList("罐号：T01  2025-03-01 08:20", "罐号：T02  2025-03-05 14:10"), rowTexts(list(activity), R.id.tv_no));
    }

    @Test
    public void outPlansOfThePickedShip() {
        OutPlanActivity activity = openForShip(OutPlanActivity.class, "远洋之光", "2501W", 2).get();
        assertEquals(Arrays.asList("通知单号：EL001", "通知单号：EL002"), rowTexts(list(activity), R.id.tv_no));
    }

    @Test
    public void importPlanNeedsAStorageUnitThenReportsAndConfirms() {
        ActivityController<ImportPlanActivity> plans = openForShip(ImportPlanActivity.class, "远洋之星", "2412E", 1);
        Intent intent = tapRow(plans.get(), 0, R.id.cardView);
        assertEquals(ImportPlanDetailsActivity.class.getName(), intent.getComponent().getClassName());

        ImportPlanDetailsActivity details = Robolectric.buildActivity(ImportPlanDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.btn_bonded).performClick();
        // With no storage unit chosen, the bonded button only shows this toast and the screen
        // stays open.
        assertEquals("请选择仓储单位", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.btn_dept).performClick();
        PlanSelect dept = new PlanSelect();
        dept.setDEPT_COD("LD02");
        dept.setDEPT_NAM("港区罐区中心");
        Intent picker = answerPicker(details, 2, "dept", dept);
        // The picker is titled for storage units, and its choice shows as the dept button's text.
        assertEquals("仓储单位", picker.getStringExtra("title"));
        assertEquals("港区罐区中心", text(details, R.id.btn_dept));
        details.findViewById(R.id.btn_bonded).performClick();
        waitFor(details::isFinishing);
        Map<String, Object> row = find("import_plans", "WORK_INFORM_NO", "IL001", null, null);
        // Bonding saves the chosen unit and sets BONDED_ID to "1" while CONFIRM_ID stays "0".
        assertEquals(Arrays.asList("LD02", "1", "0"), Arrays.asList(row.get("DEPT_COD"), row.get("BONDED_ID"), row.get("CONFIRM_ID")));

        plans.pause().resume();
        // A one-element array lets the lambda keep the last Intent; each poll taps row 0 again
        // until the reloaded item carries BONDED_ID "1".
        Intent[] tapped = new Intent[1];
        waitFor(() -> ((ImportPlanItem) (tapped[0] = tapRow(plans.get(), 0, R.id.cardView)).getSerializableExtra("ImportPlanItem")).getBONDED_ID().equals("1"));
        ImportPlanDetailsActivity reloaded = Robolectric.buildActivity(ImportPlanDetailsActivity.class, tapped[0]).setup().get();
        // The reopened details screen shows the bonded box checked, taken from the reloaded item.
        assertTrue(((CheckBox) reloaded.findViewById(R.id.cb_bonded_id)).isChecked());
        reloaded.findViewById(R.id.btn_confirm).performClick();
        waitFor(reloaded::isFinishing);
        // row is the map found before the confirm, so this expects the server to update that map
        // in place.
        assertEquals("1", row.get("CONFIRM_ID"));
    }

    @Test
    public void landPortRowAddedThroughTheFormChangedAndDeleted() {
        ActivityController<LandPortActivity> registrations = Robolectric.buildActivity(LandPortActivity.class).setup();
        LandPortActivity activity = registrations.get();
        activity.findViewById(R.id.btn_add).performClick();
        // The add button starts the form, which is built here from that Intent.
        LandPortAddActivity form = Robolectric.buildActivity(LandPortAddActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        form.findViewById(R.id.btn_save).performClick();
        // Save checks the ship first, then trade, then pieces and weight, showing one toast per
        // missing step.
        assertEquals("请选择船舶", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.btn_ship).performClick();
        // The ship picker here is the real LiqueDropDownActivity: a search for "远洋" lists two
        // ships, tapping row 1 sets its result, and receiveResult hands that back to the form.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        LiqueDropDownActivity picker = Robolectric.buildActivity(LiqueDropDownActivity.class, started.intent).setup().get();
        ((EditText) picker.findViewById(R.id.edt_search_text)).setText("远洋");
        picker.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list(picker).getAdapter().getItemCount() == 2);
        row(list(picker), 1).findViewById(R.id.tv_number).performClick();
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The second match is ship 远洋之光 with voyage 2501E.
        assertEquals("远洋之光/2501E", text(form, R.id.btn_ship));

        form.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择内外贸", ShadowToast.getTextOfLatestToast());
        PlanSelect trade = new PlanSelect();
        trade.setTradeNam("内贸");
        trade.setTradeCod("2");
        PlanSelect cargo = new PlanSelect();
        cargo.setCARGO_COD("L002");
        cargo.setCARGO_NAM("液化石油气");
        PlanSelect client = new PlanSelect();
        client.setCLIENT_COD("C003");
        client.setCLIENT_NAM("甬江船务代理");
        PlanSelect dept = new PlanSelect();
        dept.setDEPT_COD("LD01");
        dept.setDEPT_NAM("液化品储运公司");
        // Each entry holds the button id, the picker key and the row to answer with; the loop
        // clicks each button and answers its picker in turn.
        List<Object[]> picks = Arrays.asList(new Object[]{R.id.btn_trade, "trade", trade}, new Object[]{R.id.btn_cargo, "cargo", cargo},
                new Object[]{R.id.btn_client, "client", client}, new Object[]{R.id.btn_dept, "dept", dept});
        for (Object[] pick : picks) {
            form.findViewById((Integer) pick[0]).performClick();
            answerPicker(form, 2, (String) pick[1], (PlanSelect) pick[2]);
        }
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入件数和重量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_pieces)).setText("9");
        ((EditText) form.findViewById(R.id.edt_weight)).setText("270");
        form.findViewById(R.id.btn_save).performClick();
        waitFor(form::isFinishing);
        // The new registration gets LAND_PORT_NO "3", after the two rows already in the table.
        Map<String, Object> added = find("land_ports", "LAND_PORT_NO", "3", null, null);
        // Ship number S002 comes from the picked ship, and trade "2" from the trade row's code.
        assertEquals(Arrays.asList("S002", "远洋之光", "2501E", "2", "L002", "C003", "LD01", "9", "270"),
                Arrays.asList(added.get("SHIP_NO"), added.get("SHIP_NAM"), added.get("VOYAGE_NO"), added.get("TRADE_ID"),
                        added.get("CARGO_COD"), added.get("CLIENT_COD"), added.get("DEPT_COD"), added.get("PIECES_NUM"), added.get("WEIGHT_WGT")));

        registrations.pause().resume();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("远洋之光/2501E", rowTexts(list(activity), R.id.tv_ship_name).get(0));
        // Tapping the row opens the same form filled with the saved values, checked here by the
        // cargo name.
        LandPortAddActivity change = Robolectric.buildActivity(LandPortAddActivity.class, tapRow(activity, 0, R.id.cardView)).setup().get();
        assertEquals("液化石油气", ((Button) change.findViewById(R.id.btn_cargo)).getText().toString());
        ((EditText) change.findViewById(R.id.edt_weight)).setText("280");
        change.findViewById(R.id.btn_save).performClick();
        waitFor(change::isFinishing);
        // Changing must update the row in place: the table keeps three rows, and the found map now
        // shows weight 280 with pieces still 9.
        assertEquals(3, server.table("land_ports").size());
        assertEquals(Arrays.asList("280", "9"), Arrays.asList(added.get("WEIGHT_WGT"), added.get("PIECES_NUM")));

        registrations.pause().resume();
        waitFor(() -> rowTexts(list(activity), R.id.tv_weight).get(0).equals("件数/重量：9/280"));
        // Deleting empties the list and leaves only rows 1 and 2 in the table.
        row(list(activity), 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(server.table("land_ports").get(0).get("LAND_PORT_NO"), server.table("land_ports").get(1).get("LAND_PORT_NO")));
    }
}
