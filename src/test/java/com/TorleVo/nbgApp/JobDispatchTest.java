/*
 * Drives the fleet dispatch, plan operation and job monitor screens through Robolectric, checking
 * their lists, pickers and the rows their actions write to the server's tables. A screen that
 * works on one class is opened with forClass, which packs a FleetDispatchItem into its Intent.
 * Screens reached by tapping a row are opened with next, which checks the class of the Intent the
 * caller started. Pickers are either answered directly with answerPicker or, in pickFirst, run as
 * the real PlanSelectActivity whose result is fed back to the caller. rowsOf then gathers the
 * table rows a test inspects.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.jobManage.DispatchActivity;
import com.TorleVo.nbgApp.activity.jobManage.DynamicInfoActivity;
import com.TorleVo.nbgApp.activity.jobManage.DynamicListActivity;
import com.TorleVo.nbgApp.activity.jobManage.InformMonitorActivity;
import com.TorleVo.nbgApp.activity.jobManage.MachineCreditActivity;
import com.TorleVo.nbgApp.activity.jobManage.MachineInfoActivity;
import com.TorleVo.nbgApp.activity.jobManage.MachineryCreditActivity;
import com.TorleVo.nbgApp.activity.jobManage.SelectCarActivity;
import com.TorleVo.nbgApp.activity.jobManage.SelectMachineActivity;
import com.TorleVo.nbgApp.activity.manage.PlanOperationActivity;
import com.TorleVo.nbgApp.activity.manage.PlanOperationDetailsActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.FleetDispatchItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job screens of fleet dispatch (800603), plan operation and the job monitor (800601).
 */
public class JobDispatchTest extends ScreenTest {

    /**
     * Runs before every test, so each screen works as the admin user; signIn(String) is inherited
     * from ScreenTest.
     */
    @Before
    public void signIn() throws IOException {
        signIn("admin");
    }

    /**
     * An explicit Intent against the application, for screens opened without a caller.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Only the class number, work date and class id are set on the item; these are the fields the
     * tests here pass to screens that work on one class.
     */
    private static Intent forClass(Class<? extends Activity> screen, String classNo, String workDte, String classId) {
        FleetDispatchItem item = new FleetDispatchItem();
        item.setWorkInformClassNo(classNo);
        item.setWorkDte(workDte);
        item.setClassId(classId);
        return intent(screen).putExtra("FleetDispatchItem", item);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the caller started last, with the Intent it was given. */
    private static <T extends Activity> T next(Activity caller, Class<T> screen) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Fails at once if the tap started some other screen, instead of failing later inside the
        // wrong screen.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started);
    }

    /**
     * The monitor screen holds two lists, rv_ship and rv_document, so it needs the id form.
     */
    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static RecyclerView list(Activity activity) {
        return list(activity, R.id.my_recycler_view);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * One PlanSelect carries the same code and name in its truck team, worker, class and system
     * fields, so it can answer the team, driver, class or cargo picker. For example, pick("D002",
     * "钱师傅") sets USER_CODE to D002 and WORKER_NAM to 钱师傅.
     */
    private static PlanSelect pick(String... codeAndName) {
        PlanSelect row = new PlanSelect();
        row.setTRUCK_TEAM_COD(codeAndName[0]);
        row.setTRUCK_TEAM(codeAndName[1]);
        row.setUSER_CODE(codeAndName[0]);
        row.setWORKER_NAM(codeAndName[1]);
        row.setCLASS_ID(codeAndName[0]);
        row.setCLASS_NAM(codeAndName[1]);
        row.setSYS_COD(codeAndName[0]);
        row.setSYS_NAM(codeAndName[1]);
        return row;
    }

    /** Picks the first row of the real PlanSelectActivity the caller started, once it shows rows. */
    private static void pickFirst(Activity caller, int rows) {
        // The picker is built from the caller's own request, so it queries with whatever the
        // caller put in that Intent.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Activity picker = open(PlanSelectActivity.class, started.intent);
        waitFor(() -> list(picker).getAdapter().getItemCount() == rows);
        // Tapping tv_number in row 0 sets the picker's result, which receiveResult hands back as
        // if the picker had returned.
        row(list(picker), 0).findViewById(R.id.tv_number).performClick();
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Returns every matching row in table order, or an empty list; value must not be null.
     */
    private static List<Map<String, Object>> rowsOf(String table, String column, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            if (value.equals(row.get(column))) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    public void dispatchListOpensMachineAndMachineryCreditForDates() {
        DispatchActivity dispatch = open(DispatchActivity.class, intent(DispatchActivity.class));
        click(dispatch, R.id.btn_begin_time);
        answerDateDialog("2026-12-15");
        click(dispatch, R.id.btn_end_time);
        answerDateDialog("2026-12-16");
        click(dispatch, R.id.tv_search);
        // The range 2026-12-15 to 2026-12-16 yields three classes; a title joins class number,
        // date and shift name.
        waitFor(() -> list(dispatch).getAdapter().getItemCount() == 3);
        assertEquals("WIC001  2026-12-15  白班", rowTexts(list(dispatch), R.id.tv_title).get(0));

        row(list(dispatch), 0).findViewById(R.id.btn_match_credit).performClick();
        MachineCreditActivity credit = next(dispatch, MachineCreditActivity.class);
        click(credit, R.id.btn_begin_time);
        answerDateDialog("2026-12-01");
        click(credit, R.id.tv_search);
        waitFor(() -> list(credit).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("浙B10001  D001"), rowTexts(list(credit), R.id.tv_title));
        // The back view finishes the credit screen, returning to the dispatch list.
        click(credit, R.id.tv_back);
        assertTrue(credit.isFinishing());

        row(list(dispatch), 0).findViewById(R.id.btn_machinery).performClick();
        MachineryCreditActivity machinery = next(dispatch, MachineryCreditActivity.class);
        click(machinery, R.id.btn_begin_time);
        answerDateDialog("2026-12-01");
        click(machinery, R.id.btn_search);
        waitFor(() -> list(machinery).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("2026-12-15  作业中  夜间加班"), rowTexts(list(machinery), R.id.tv_content));

        // The session runs out: the next search is refused and shows no rows.
        ReflectionHelpers.setField(machinery, "tempToken", "expired");
        click(machinery, R.id.btn_search);
        waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Checks the shown child views rather than the adapter count, since the refused search
        // must leave nothing on screen.
        waitFor(() -> list(machinery).getChildCount() == 0);
    }

    @Test
    public void carsChosenByTeamGetTheirOwnDriversWhenAssigned() {
        SelectCarActivity cars = open(SelectCarActivity.class, forClass(SelectCarActivity.class, "WIC002", "2026-12-15", "1"));
        waitFor(() -> list(cars).getAdapter().getItemCount() == 3);
        click(cars, R.id.btn_cridit);
        // Crediting with no car selected only shows this toast.
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());

        click(cars, R.id.btn_truck_nam);
        // answerPicker returns the picker Intent, whose title shows the truck team picker was
        // opened.
        assertEquals("车队", answerPicker(cars, 2, "truck", pick("T01", "第一车队")).getStringExtra("title"));
        click(cars, R.id.btn_search);
        // Searching by team T01 narrows the list from three cars to two.
        waitFor(() -> list(cars).getAdapter().getItemCount() == 2);
        row(list(cars), 0).findViewById(R.id.tv_driver).performClick();
        answerPicker(cars, 2, "driver", pick("D002", "钱师傅"));
        row(list(cars), 1).findViewById(R.id.tv_driver).performClick();
        answerPicker(cars, 2, "driver", pick("D001", "李司机"));
        // Drivers are picked crosswise, and each row keeps its own pick: row 0 gets 钱师傅 and row 1
        // gets 李司机.
        assertEquals(Arrays.asList("钱师傅", "李司机"), rowTexts(list(cars), R.id.tv_driver));
        row(list(cars), 0).findViewById(R.id.cb_select).performClick();
        row(list(cars), 1).findViewById(R.id.cb_select).performClick();
        click(cars, R.id.btn_cridit);
        waitFor(cars::isFinishing);
        SelectCarActivity again = open(SelectCarActivity.class, forClass(SelectCarActivity.class, "WIC002", "2026-12-15", "1"));
        // Reopening the class and cancelling only finishes the screen.
        click(again, R.id.btn_cancel);
        assertTrue(again.isFinishing());

        // A TreeMap sorts by machNo, so the printed map has a fixed order whatever the table order
        // is.
        Map<Object, Object> drivers = new TreeMap<>();
        for (Map<String, Object> car : rowsOf("plan_cars", "workInformClassNo", "WIC002")) {
            assertEquals(Arrays.asList("T01", "2026-12-15", "1", "已配车"), Arrays.asList(car.get("truckTeamCod"),
                    car.get("workDte"), car.get("classId"), car.get("workinfoMachStatus")));
            drivers.put(car.get("machNo"), car.get("workerCod"));
        }
        // Each car keeps the driver picked on its own row: 浙B10001 with D002 and 浙B10002 with
        // D001.
        assertEquals("{浙B10001=D002, 浙B10002=D001}", drivers.toString());
    }

    @Test
    public void machineAddedThroughTheMachinePicker() {
        // The first machine row loses its remarkTxt key, so the picker must still list a row
        // without it.
        server.table("machines").get(0).remove("remarkTxt");
        MachineInfoActivity info = open(MachineInfoActivity.class, forClass(MachineInfoActivity.class, "WIC003", "2026-12-16", "2"));
        click(info, R.id.btn_save);
        // Saving before a machine is chosen only shows this toast.
        assertEquals("请选择机械", ShadowToast.getTextOfLatestToast());

        click(info, R.id.btn_select_machine);
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        Activity picker = open(SelectMachineActivity.class, started.intent);
        waitFor(() -> list(picker).getAdapter().getItemCount() == 2);
        // Tapping a row's ll_item sets the result and finishes the picker straight away.
        row(list(picker), 1).findViewById(R.id.ll_item).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(info).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("装载机02", ((Button) info.findViewById(R.id.btn_select_machine)).getText().toString());
        click(info, R.id.btn_save);
        waitFor(info::isFinishing);

        List<Map<String, Object>> added = rowsOf("plan_machines", "workInformClassNo", "WIC003");
        assertEquals(1, added.size());
        // The new plan machine takes the class's date and id and starts with status 待作业.
        assertEquals(Arrays.asList("JX002", "W12", "2026-12-16", "2", "待作业"), Arrays.asList(added.get(0).get("machNo"),
                added.get(0).get("workerCod"), added.get(0).get("workDte"), added.get(0).get("classId"), added.get(0).get("currentStatus")));
    }

    @Test
    public void planOperationByDateShiftCargoAndGroupToDetailsAndEachAction() {
        ActivityController<PlanOperationActivity> controller = Robolectric.buildActivity(PlanOperationActivity.class, intent(PlanOperationActivity.class)).setup();
        PlanOperationActivity plan = controller.get();
        click(plan, R.id.btn_plan_num);
        // Before any date is picked, the plan number picker is already sent a workDte of 10
        // characters, the length of a date such as 2026-12-15.
        assertEquals(10, shadowOf(plan).getNextStartedActivityForResult().intent.getCharSequenceExtra("workDte").length());
        click(plan, R.id.btn_select_date);
        answerDateDialog("2026-12-15");
        click(plan, R.id.btn_class);
        answerPicker(plan, 2, "class", pick("1", "白班"));
        click(plan, R.id.btn_cargo);
        answerPicker(plan, 2, "cargo", pick("05", "煤炭"));
        click(plan, R.id.btn_plan_num);
        // With date, shift and cargo set, exactly one group is listed; its number G20261215-1
        // becomes the button text.
        pickFirst(plan, 1);
        assertEquals("G20261215-1", text(plan, R.id.btn_plan_num));
        click(plan, R.id.btn_search);
        waitFor(() -> list(plan).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("1. WIC001  远洋之星", "2. WIC002  东方明珠"), rowTexts(list(plan), R.id.tv_title));

        row(list(plan), 1).findViewById(R.id.ll_item).performClick();
        // The last row has no next item, so its details show 无.
        assertEquals("下一项：无", text(next(plan, PlanOperationDetailsActivity.class), R.id.tv_next));
        // Buttons and expected states are paired by index: start gives 已开工, group gives 已编班组 and
        // close gives 已完结.
        int[] buttons = {R.id.btn_start, R.id.btn_bz, R.id.btn_close};
        String[] states = {"已开工", "已编班组", "已完结"};
        for (int i = 0; i < buttons.length; i++) {
            row(list(plan), 0).findViewById(R.id.ll_item).performClick();
            PlanOperationDetailsActivity details = next(plan, PlanOperationDetailsActivity.class);
            assertEquals("下一项：WIC002  东方明珠", text(details, R.id.tv_next));
            click(details, buttons[i]);
            waitFor(details::isFinishing);
            controller.pause().resume();
            // Copied into a local so the lambda below can capture it.
            String state = states[i];
            waitFor(() -> rowTexts(list(plan), R.id.tv_content).get(0).equals("煤炭  " + state));
        }
        // WIC001 went through all three actions and ends with groupStatus "3"; WIC002 was only
        // viewed and stays "0".
        assertEquals("3", rowsOf("work_plans", "workInformClassNo", "WIC001").get(0).get("groupStatus"));
        assertEquals("0", rowsOf("work_plans", "workInformClassNo", "WIC002").get(0).get("groupStatus"));
    }

    @Test
    public void planGroupsOfTodayAreFoundBeforeADateIsPicked() {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("WORK_INFORM_CLASS_GROUP", "G-TODAY");
        // The date is formatted as yyyy-MM-dd, the same form the screen uses for today when no
        // date is picked.
        group.put("WORK_DTE", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        group.put("CLASS_ID", "1");
        group.put("CARGO_TYP", "05");
        server.table("class_groups").add(group);
        PlanOperationActivity plan = open(PlanOperationActivity.class, intent(PlanOperationActivity.class));
        click(plan, R.id.btn_plan_num);
        pickFirst(plan, 1);
        // With no date picked, the picker still finds today's group, so its number fills the
        // button.
        assertEquals("G-TODAY", text(plan, R.id.btn_plan_num));
    }

    @Test
    public void jobMonitorOpensTheDynamicsOfAShipAndOfADocument() {
        InformMonitorActivity monitor = open(InformMonitorActivity.class, intent(InformMonitorActivity.class));
        // Both lists load together: four ships and two documents.
        waitFor(() -> list(monitor, R.id.rv_ship).getAdapter().getItemCount() == 4
                && list(monitor, R.id.rv_document).getAdapter().getItemCount() == 2);

        row(list(monitor, R.id.rv_ship), 0).findViewById(R.id.ll_item).performClick();
        DynamicListActivity ship = next(monitor, DynamicListActivity.class);
        waitFor(() -> list(ship).getAdapter().getItemCount() == 2);
        // Each row shows pieces and tonnage, for example 16 pieces and 400.75 tonnes in the first
        // row.
        assertEquals(Arrays.asList("16件  400.75吨", "4件  100吨"), rowTexts(list(ship), R.id.tv_content));
        row(list(ship), 0).findViewById(R.id.ll_item).performClick();
        DynamicInfoActivity info = next(ship, DynamicInfoActivity.class);
        assertEquals("未处理件数：8", text(info, R.id.tv_pieces_wcl));
        // The info screen shows the first row's unprocessed pieces (8) and unprocessed weight
        // (180.0).
        assertEquals("未处理重量：180.0", text(info, R.id.tv_weight_wcl));

        row(list(monitor, R.id.rv_document), 1).findViewById(R.id.ll_item).performClick();
        DynamicListActivity document = next(monitor, DynamicListActivity.class);
        waitFor(() -> list(document).getAdapter().getItemCount() == 1);
        // Tapping document row 1 opens a single row, whose title shows the date 2026-12-15
        // followed by 10 and 1.
        assertEquals(Arrays.asList("2026-12-15  10  1"), rowTexts(list(document), R.id.tv_title));
        assertEquals(Arrays.asList("12件  374.4吨"), rowTexts(list(document), R.id.tv_content));
    }
}
