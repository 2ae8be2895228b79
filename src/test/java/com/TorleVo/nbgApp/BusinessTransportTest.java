/*
 * Drives the transport plan list, plan details, cargo-right transfer, steel unloading and plan
 * acceptance screens through Robolectric, and checks both what they show and the rows they leave
 * in the server tables. Every test starts signed in as admin. It builds a screen, answers its
 * pickers and date dialogs through the inherited helpers, clicks search and waits until the list
 * adapter reaches an expected count. A screen reached by a click is not launched for the test:
 * openStarted takes the Intent the previous screen recorded, checks its target and builds the
 * screen from it, so screens are opened in the order the app starts them. Assertions read the
 * work_informs, cargo_transfers and steel_unloads tables directly.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.business.CargoRightActivity;
import com.TorleVo.nbgApp.activity.business.PlanAcceptanceActivity;
import com.TorleVo.nbgApp.activity.business.SteelsUnloadingActivity;
import com.TorleVo.nbgApp.activity.business.SteelsUnloadingInfoActivity;
import com.TorleVo.nbgApp.activity.business.TransPlanDetailsActivity;
import com.TorleVo.nbgApp.activity.business.TransPortPlanActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Transport plans (menu 800102) with their details and cargo-right transfer, steel unloading
 * (800111) and plan acceptance (800104), against the stand-in's seed plans.
 */
public class BusinessTransportTest extends ScreenTest {

    /**
     * Runs before every test, so each one starts under the admin account; a test that needs
     * another sign-in state changes it afterwards, as the expired-token test does.
     */
    @Before
    public void signIn() throws IOException {
        signIn("admin");
    }

    /**
     * setup() takes the screen through its create, start and resume callbacks, so its views and
     * first loads are in place before the caller touches them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Robolectric queues started Intents instead of launching them, so this takes the next one
     * from the source screen and fails unless it targets the expected class. Calling it when
     * nothing was started fails on the null Intent.
     */
    private static <T extends Activity> T openStarted(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * Each list screen used here keeps its RecyclerView under this same id.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    /**
     * Works for buttons as well, since Button extends TextView; that is how the chosen date on a
     * date button is read back.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only name, voyage and number are set, which is what the ship pickers of these screens are
     * answered with.
     */
    private static PlanSelect ship(String nam, String voyage, String no) {
        PlanSelect row = new PlanSelect();
        row.setSHIP_NAM(nam);
        row.setVOYAGE_NO(voyage);
        row.setShipNo(no);
        return row;
    }

    private static PlanSelect client(String cod, String nam) {
        PlanSelect row = new PlanSelect();
        row.setCLIENT_COD(cod);
        row.setCLIENT_NAM(nam);
        return row;
    }

    /**
     * The click has to come first, because the dialog that answerDateDialog answers is the one the
     * button opens.
     */
    private static void date(Activity activity, int button, String date) {
        activity.findViewById(button).performClick();
        answerDateDialog(date);
    }

    /**
     * Reads the live server table, so each call sees the latest writes. It returns null when no
     * row matches, and a row without WORK_INFORM_NO throws NullPointerException on equals.
     */
    private Map<String, Object> plan(String no) {
        for (Map<String, Object> row : server.table("work_informs")) {
            if (row.get("WORK_INFORM_NO").equals(no)) {
                return row;
            }
        }
        return null;
    }

    /** The plan list of ship 远洋之星 in December, and the details of its first row. */
    private TransPortPlanActivity planList() {
        // Ship, then both dates, then search: the list should hold the two plans of ship S001
        // between 2026-12-01 and 2026-12-15.
        TransPortPlanActivity activity = open(TransPortPlanActivity.class, new Intent());
        activity.findViewById(R.id.btn_ship_nam).performClick();
        answerPicker(activity, 2, "ship", ship("远洋之星", "2412E", "S001"));
        date(activity, R.id.btn_begin_time, "2026-12-01");
        date(activity, R.id.btn_end_time, "2026-12-15");
        activity.findViewById(R.id.tv_search).performClick();
        // The test waits on the adapter count instead of asserting right after the click, so rows
        // that arrive after the click returns are still seen.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        return activity;
    }

    /**
     * Row 0 of that list is the plan whose row the detail tests read back as WI0001.
     */
    private TransPlanDetailsActivity details(TransPortPlanActivity list) {
        row(list(list), 0).performClick();
        return openStarted(list, TransPlanDetailsActivity.class);
    }

    @Test
    public void plansOfAShipAreFilteredByClientAndDates() {
        // Without a client filter, the ship's two plans in the range belong to two different
        // clients.
        TransPortPlanActivity activity = planList();
        assertEquals(Arrays.asList("宁波钢铁贸易有限公司", "华东物资集团"), rowTexts(list(activity), R.id.tv_client));
        activity.findViewById(R.id.btn_client_nam).performClick();
        // Client C002 narrows the same ship and dates to one plan, shown as ship/voyage with its
        // status.
        answerPicker(activity, 2, "client", client("C002", "华东物资集团"));
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("远洋之星/2412E", rowTexts(list(activity), R.id.tv_ship_name).get(0));
        assertEquals("已发布", rowTexts(list(activity), R.id.tv_status).get(0));

        // After clearing, only the begin date is set again, to 2026-11-01. The next search must
        // return three rows, one more than the December range gave.
        activity.findViewById(R.id.tv_clear).performClick();
        date(activity, R.id.btn_begin_time, "2026-11-01");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
    }

    @Test
    public void theDefaultWeekIsSentAsTheBeginDate() {
        // The copy is a new map holding WI0001's values, so the puts below leave WI0001 unchanged.
        // The new row WI0100 is dated three days before today.
        Map<String, Object> recent = new LinkedHashMap<>(plan("WI0001"));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -3);
        recent.put("WORK_INFORM_NO", "WI0100");
        recent.put("PLAN_DTE", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        // The row is added before the screen opens, so the search reads it like any other plan.
        server.table("work_informs").add(recent);
        TransPortPlanActivity activity = open(TransPortPlanActivity.class, new Intent());
        activity.findViewById(R.id.btn_ship_nam).performClick();
        answerPicker(activity, 2, "ship", ship("远洋之星", "2412E", "S001"));
        // No date is picked, so the search uses whatever range the screen sets by itself, and
        // exactly one row, WI0100, must come back.
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
    }

    @Test
    public void detailsCommitTheCountWithItsWeight() {
        TransPlanDetailsActivity activity = details(planList());
        assertEquals("疏运计划维护", text(activity, R.id.tv_back));
        assertEquals("远洋之星/2412E", text(activity, R.id.tv_ship_name));
        ((EditText) activity.findViewById(R.id.edt_pass_num)).setText("12");
        assertEquals("300.000", text(activity, R.id.edt_pass_wgt));
        activity.findViewById(R.id.btn_commit).performClick();
        // The screen finishes after a successful commit, so waiting on isFinishing also waits for
        // the reply before the table is read.
        waitFor(activity::isFinishing);
        // Both values are stored as the strings shown, not as numbers.
        assertEquals("12", plan("WI0001").get("PASS_NUM"));
        assertEquals("300.000", plan("WI0001").get("PASS_WGT"));
        assertNoCallbackLooping(TransPlanDetailsActivity.class);
    }

    @Test
    public void detailsPublishAndUnpublish() {
        TransPlanDetailsActivity activity = details(planList());
        // A plan that was never published shows an empty publish time.
        assertEquals("", text(activity, R.id.tv_publish_time));
        activity.findViewById(R.id.btn_publish).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已发布", plan("WI0001").get("WORK_INFORM_STATUS_NAM"));
        // Only the length is checked, 19 characters as in yyyy-MM-dd HH:mm:ss, since the time
        // differs on each run.
        assertEquals(19, plan("WI0001").get("WORK_INFORM_PUBLISH_DTE").toString().length());
        activity.findViewById(R.id.btn_unpublish).performClick();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未发布", plan("WI0001").get("WORK_INFORM_STATUS_NAM"));
        // Unpublishing leaves no publish time: get returns null, not an empty string.
        assertNull(plan("WI0001").get("WORK_INFORM_PUBLISH_DTE"));
    }

    private CargoRightActivity cargoRight() {
        // The chain goes list, then details, then cargo right, with each screen built from the
        // Intent the one before it started.
        TransPlanDetailsActivity details = details(planList());
        details.findViewById(R.id.btn_cargo_right).performClick();
        CargoRightActivity activity = openStarted(details, CargoRightActivity.class);
        // The transfer number ZQ000002 is filled in after the screen opens; the expired-token test
        // shows it stays empty without a valid sign-in.
        waitFor(() -> text(activity, R.id.tv_cargo_no).equals("ZQ000002"));
        return activity;
    }

    private static void pickYardAndLoc(CargoRightActivity activity) {
        PlanSelect yard = new PlanSelect();
        yard.setYARD_COD("Y02");
        yard.setYARD_NAM("二号库场");
        activity.findViewById(R.id.rv_yard).performClick();
        // The yard picker is started with the plan's port cargo number PC0001 as an extra. The
        // location is picked after the yard.
        Intent started = answerPicker(activity, 2, "yard", yard);
        assertEquals("PC0001", started.getStringExtra("portCargoNo"));
        PlanSelect loc = new PlanSelect();
        loc.setLOC_COD("Y02-01");
        loc.setLOC_NAM("B区01位");
        activity.findViewById(R.id.rv_cargo_loca).performClick();
        answerPicker(activity, 2, "cargoLocation", loc);
    }

    @Test
    public void cargoRightTransferReopensTheListWithTheNewClient() {
        CargoRightActivity activity = cargoRight();
        activity.findViewById(R.id.rv_client).performClick();
        answerPicker(activity, 2, "client", client("C003", "甬江船务代理"));
        pickYardAndLoc(activity);
        ((EditText) activity.findViewById(R.id.edt_pass_wgt)).setText("250");
        activity.findViewById(R.id.btn_cargo_transfer).performClick();
        waitFor(activity::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new transfer, because the table holds one row before it. The new row
        // keeps the number the screen showed and records C001 as the old client.
        List<Map<String, Object>> transfers = server.table("cargo_transfers");
        assertEquals("ZQ000002", transfers.get(1).get("TRANSFER_NO"));
        assertEquals("C001", transfers.get(1).get("OLD_CLIENT_COD"));

        // After saving, the cargo-right screen starts the plan list again. The reopened list
        // carries the earlier begin date, lists the new client among its two rows, and WI0001
        // records its previous client as the last one.
        TransPortPlanActivity reopened = openStarted(activity, TransPortPlanActivity.class);
        assertEquals("2026-12-01", text(reopened, R.id.btn_begin_time));
        waitFor(() -> list(reopened).getAdapter().getItemCount() == 2);
        assertTrue(rowTexts(list(reopened), R.id.tv_client).contains("甬江船务代理"));
        assertEquals("宁波钢铁贸易有限公司", plan("WI0001").get("LAST_CLIENT_NAM"));
        assertNoCallbackLooping(CargoRightActivity.class);
    }

    @Test
    public void anExpiredSignInLeavesNoTransferNumberAndTheTransferFails() {
        TransPlanDetailsActivity details = details(planList());
        // The token is overwritten only after the list and details have loaded, so only calls made
        // from the cargo-right screen onward see the expired value.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("hdTokenId", "expired");
        details.findViewById(R.id.btn_cargo_right).performClick();
        CargoRightActivity activity = openStarted(details, CargoRightActivity.class);
        activity.findViewById(R.id.rv_client).performClick();
        answerPicker(activity, 2, "client", client("C003", "甬江船务代理"));
        pickYardAndLoc(activity);
        ((EditText) activity.findViewById(R.id.edt_pass_wgt)).setText("250");
        activity.findViewById(R.id.btn_cargo_transfer).performClick();
        waitFor(() -> "保存失败!".equals(ShadowToast.getTextOfLatestToast()));
        // With the expired token no transfer number is ever shown, and the failed save leaves the
        // screen open.
        assertEquals("", text(activity, R.id.tv_cargo_no));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAndARefusedTransferAreReported() {
        TransPortPlanActivity plans = open(TransPortPlanActivity.class, new Intent());
        // The toast is read right after the click without waiting, so the missing-ship check
        // happens within the click itself.
        plans.findViewById(R.id.tv_search).performClick();
        assertEquals("船名不能为空", ShadowToast.getTextOfLatestToast());

        CargoRightActivity activity = cargoRight();
        // With nothing entered, the client is the first field reported. With client, yard and
        // location set, the missing weight is reported next.
        activity.findViewById(R.id.btn_cargo_transfer).performClick();
        assertEquals("货主不能为空", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rv_client).performClick();
        // C999 is a client the save is refused for: the screen stays open and cargo_transfers
        // keeps its single earlier row.
        answerPicker(activity, 2, "client", client("C999", "不存在的货主"));
        pickYardAndLoc(activity);
        activity.findViewById(R.id.btn_cargo_transfer).performClick();
        assertEquals("重量不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_pass_wgt)).setText("250");
        activity.findViewById(R.id.btn_cargo_transfer).performClick();
        waitFor(() -> "保存失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(1, server.table("cargo_transfers").size());
    }

    @Test
    public void steelUnloadingForAShipIsConfirmedAndReversed() {
        // A row may come without a field, here its mark.
        server.table("steel_unloads").get(1).remove("CARGO_MARK");
        // Ship S001 between 2026-12-01 and 2026-12-15 gives two unloading rows.
        SteelsUnloadingActivity activity = open(SteelsUnloadingActivity.class, new Intent());
        activity.findViewById(R.id.btn_ship_nam).performClick();
        answerPicker(activity, 2, "ship", ship("远洋之星", "2412E", "S001"));
        date(activity, R.id.btn_begin_time, "2026-12-01");
        date(activity, R.id.btn_end_time, "2026-12-15");
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        ((CheckBox) activity.findViewById(R.id.cb_select)).setChecked(true);
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("热轧钢板", rowTexts(list(activity), R.id.tv_cargo).get(0));

        // Its info opens with cb_shangwu unchecked and 38 pieces, and confirming it writes SW_QR
        // "1" to table row 0.
        row(list(activity), 0).performClick();
        SteelsUnloadingInfoActivity info = openStarted(activity, SteelsUnloadingInfoActivity.class);
        assertFalse(((CheckBox) info.findViewById(R.id.cb_shangwu)).isChecked());
        assertEquals("38", text(info, R.id.tv_shangchang_pieces));
        info.findViewById(R.id.btn_confirm).performClick();
        waitFor(info::isFinishing);
        assertEquals("1", server.table("steel_unloads").get(0).get("SW_QR"));

        // With the filter still checked, the same search now finds nothing, since its only row was
        // just confirmed.
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
        ((CheckBox) activity.findViewById(R.id.cb_select)).setChecked(false);
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        row(list(activity), 1).performClick();
        SteelsUnloadingInfoActivity confirmed = openStarted(activity, SteelsUnloadingInfoActivity.class);
        assertTrue(((CheckBox) confirmed.findViewById(R.id.cb_shangwu)).isChecked());
        confirmed.findViewById(R.id.btn_unconfirm).performClick();
        waitFor(confirmed::isFinishing);
        assertEquals("0", server.table("steel_unloads").get(1).get("SW_QR"));
    }

    @Test
    public void executedPlansOfACargoKindAreReceipted() {
        PlanAcceptanceActivity activity = open(PlanAcceptanceActivity.class, new Intent());
        activity.findViewById(R.id.btn_cargo_kind).performClick();
        PlanSelect kind = new PlanSelect();
        kind.setCBOS_KIND_COD("01");
        kind.setCBOS_KIND_NAM("钢材");
        // Picking cargo kind 01 fills the button and loads that kind's two plans with no separate
        // search click. The picker Intent carries the title 货种.
        Intent started = answerPicker(activity, 2, "goods", kind);
        assertEquals("货种", started.getStringExtra("title"));
        assertEquals("钢材", text(activity, R.id.btn_cargo_kind));
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("中厚板", "热轧钢板"), rowTexts(list(activity), R.id.tv_cargo));

        // A row click asks for confirmation in an AlertDialog. The positive answer receipts the
        // plan, which leaves the list: WI0003 gets ACCEPT_ID "1" while WI0004 keeps "0".
        row(list(activity), 0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("1", plan("WI0003").get("ACCEPT_ID"));
        assertEquals("0", plan("WI0004").get("ACCEPT_ID"));
    }
}
