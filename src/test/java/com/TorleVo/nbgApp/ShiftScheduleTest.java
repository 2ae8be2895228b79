/*
 * Walks the transfer-plan screens end to end against the test server, whose tables the tests read
 * to check what a submit wrote and edit to change data behind a screen. Most tests start from
 * openDetails. It checks the empty-shift guard, answers the date dialog and the shift picker,
 * searches, expects two plans and opens the first. From there the tests submit edited details,
 * submit after a server-side change, work both yard-plan sides through the shared yardSide helper,
 * and add and delete receiving departments. Only the yard-editor guard test opens its screen
 * directly.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.business.AcceptDepartActivity;
import com.TorleVo.nbgApp.activity.business.ShiftModifyYardActivity;
import com.TorleVo.nbgApp.activity.business.ShiftScheduleActivity;
import com.TorleVo.nbgApp.activity.business.ShiftScheduleDetailsActivity;
import com.TorleVo.nbgApp.activity.business.YardPlanActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;
import com.zqz.bottomdialog.BottomListDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 转场计划 (menu 800103): the shift plans of a date and shift, one plan's details, its yard plans
 * and its receiving departments, as the screens start one another.
 */
public class ShiftScheduleTest extends BusinessScreens {

    /**
     * Returns the row of the server's shift_schedules table whose WORK_INFORM_CLASS_NO equals the
     * given number, and fails with that number when no row matches. The submit tests read their
     * results from this row, and one changes it with put.
     */
    private static Map<String, Object> plan(String classNo) {
        for (Map<String, Object> row : server.table("shift_schedules")) {
            if (row.get("WORK_INFORM_CLASS_NO").equals(classNo)) {
                return row;
            }
        }
        throw new AssertionError(classNo);
    }

    /** The list for 2026-12-10, 白班, and the details of its first plan. */
    private ShiftScheduleDetailsActivity openDetails() {
        ShiftScheduleActivity list = open(ShiftScheduleActivity.class, null).get();
        list.findViewById(R.id.btn_search).performClick();
        // The search is tried before any field is filled, so the guard for an empty shift is
        // checked on a blank form.
        assertEquals("班次不能为空", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.btn_work_date).performClick();
        answerDateDialog("2026-12-10");
        list.findViewById(R.id.btn_class).performClick();
        PlanSelect shift = new PlanSelect();
        shift.setCLASS_ID("1");
        shift.setCLASS_NAM("白班");
        // Answers the shift picker with result code 2 and type "class", and gets back the Intent
        // the list used to start it. That lets the test check the title and caller extras the list
        // passed to the picker.
        Intent picker = answerPicker(list, 2, "class", shift);
        assertEquals("班次", picker.getStringExtra("title"));
        assertEquals("ShiftScheduleActivity", picker.getStringExtra("activity"));
        list.findViewById(R.id.btn_search).performClick();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        // The search reply arrives through an HTTP callback, so the test waits for the rows
        // instead of counting them at once. The two expected rows are the seed plans for this date
        // and shift.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("远洋之星/2412E", "东方明珠/0088N"), rowTexts(rows, R.id.tv_ship_nam));
        row(rows, 0).findViewById(R.id.tr_item).performClick();
        return next(list, ShiftScheduleDetailsActivity.class).get();
    }

    @Test
    public void listOfADateAndShiftOpensThePlanWhoseChangesAreSubmitted() {
        ShiftScheduleDetailsActivity details = openDetails();
        // The work date is shown with the shift id after a slash: date 2026-12-10 and class 1 give
        // "2026-12-10/1".
        assertEquals("2026-12-10/1", text(details, R.id.tv_work_date));
        assertEquals("宁钢贸易", text(details, R.id.tv_client_name));
        assertEquals("热轧卷板", text(details, R.id.tv_cargo_nam));
        assertEquals("过磅", text(details, R.id.tv_measure_type));
        assertTrue(((CheckBox) details.findViewById(R.id.cb_bang_id)).isChecked());

        ((EditText) details.findViewById(R.id.edt_pass_num)).setText("130");
        ((CheckBox) details.findViewById(R.id.cb_Loading)).setChecked(true);
        // The measure type comes from a picker answered with type "measure_type". The label must
        // show the new name before the submit.
        details.findViewById(R.id.ll_mesure_type).performClick();
        PlanSelect pound = new PlanSelect();
        pound.setPOUND_TYP("2");
        pound.setPOUND_NAM("理论计重");
        answerPicker(details, 2, "measure_type", pound);
        assertEquals("理论计重", text(details, R.id.tv_measure_type));
        details.findViewById(R.id.btn_commit).performClick();
        waitForToast("提交成功");
        assertTrue(details.isFinishing());
        Map<String, Object> plan = plan("WC2612001");
        // The server row now holds each edit: the pass count 130, the ticked loading box as
        // AUTO_LOAD_ID "1", and the pound type and name from the picker.
        assertEquals("130", plan.get("PASS_NUM"));
        assertEquals("1", plan.get("AUTO_LOAD_ID"));
        assertEquals("2", plan.get("POUND_TYP"));
        assertEquals("理论计重", plan.get("POUND_NAM"));
        // This runs after the submit's callbacks have finished, so a callback thread still inside
        // Looper.loop would show up in the thread dump.
        assertNoCallbackLooping(ShiftScheduleDetailsActivity.class);
    }

    @Test
    public void submitOfAPlanChangedMeanwhileShowsWhyAndStays() {
        ShiftScheduleDetailsActivity details = openDetails();
        // The plan's PASS_NUM is changed on the server after the screen loaded it, so the screen's
        // copy no longer matches. The submit must then show the conflict toast and leave the
        // screen open.
        plan("WC2612001").put("PASS_NUM", "125");
        details.findViewById(R.id.btn_commit).performClick();
        waitForToast("计划已被修改，请重新查询");
        assertFalse(details.isFinishing());
    }

    /**
     * Shared body of the two yard-plan tests. The begin and end sides differ only in their button
     * ids, their list id and the number of seed rows they start with (2 for begin, 1 for end).
     * These are passed on to yardSide.
     */
    private void yardPlanSide(int add, int modify, int delete, int listId, int rowsBefore) {
        // A row may come without a field, here its remark.
        server.table("class_yard_plans").forEach(row -> row.remove("remarkTxt"));
        ShiftScheduleDetailsActivity details = openDetails();
        details.findViewById(R.id.btn_yard).performClick();
        yardSide(next(details, YardPlanActivity.class), ShiftModifyYardActivity.class, add, modify, delete, listId, rowsBefore);
    }

    @Test
    public void beginYardPlanRowAddedModifiedAndDeleted() {
        yardPlanSide(R.id.btn_add, R.id.btn_modify, R.id.btn_delete, R.id.recycler_start, 2);
    }

    @Test
    public void endYardPlanRowAddedModifiedAndDeleted() {
        yardPlanSide(R.id.btn_add1, R.id.btn_modify1, R.id.btn_delete1, R.id.recycler_end, 1);
    }

    @Test
    public void yardIsNeededBeforeLocationAndSave() {
        // The yard editor is started directly for the begin side with an empty ShiftScheduleItem,
        // so no yard is chosen when the two buttons are tapped.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClass(org.robolectric.RuntimeEnvironment.getApplication(), ShiftModifyYardActivity.class)
                .putExtra("sign", "begin").putExtra("num", 1).putExtra("ShiftScheduleItem", new ShiftScheduleItem());
        ShiftModifyYardActivity modify = open(ShiftModifyYardActivity.class, intent).get();
        modify.findViewById(R.id.btn_loc).performClick();
        assertEquals("请先选择库场！", ShadowToast.getTextOfLatestToast());
        modify.findViewById(R.id.btn_save).performClick();
        assertEquals("堆场不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        // Neither refused tap may start another screen; getNextStartedActivity gives null when
        // none was started.
        assertEquals(null, shadowOf(modify).getNextStartedActivity());
    }

    /** Taps a department in the bottom list the add button shows, and confirms. */
    private static void addDepartment(AcceptDepartActivity accept, int position) {
        accept.findViewById(R.id.btn_add).performClick();
        // The test waits until the latest dialog is the bottom list, because it need not be
        // showing yet right after the tap.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomListDialog);
        Dialog bottom = ShadowDialog.getLatestDialog();
        // The ListView is the first child of the dialog's content view. performItemClick needs a
        // row view, so the test takes one from the list's own adapter for that position.
        ListView departments = (ListView) ((ViewGroup) bottom.findViewById(android.R.id.content)).getChildAt(0);
        departments.performItemClick(departments.getAdapter().getView(position, null, departments), position, position);
        // Picking a row closes the bottom list, and the confirm alert shown after it is the one
        // answered.
        assertFalse(bottom.isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void receivingDepartmentAddedOnceAndDeleted() {
        ShiftScheduleDetailsActivity details = openDetails();
        details.findViewById(R.id.btn_accept).performClick();
        AcceptDepartActivity accept = next(details, AcceptDepartActivity.class).get();
        RecyclerView list = accept.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The seed department starts out confirmed, which is the contrast for the unconfirmed row
        // added next.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_confirm)).isChecked());

        addDepartment(accept, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<String> names = rowTexts(list, R.id.tv_depart);
        assertEquals(Arrays.asList("北仑港务分公司", "镇海港务分公司"), names);
        // The added department arrives unconfirmed, with 王调度 as its operator.
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.cb_confirm)).isChecked());
        assertEquals("王调度", rowTexts(list, R.id.tv_operator).get(1));

        // The department at position 0 is already in the list, so this add must be refused with a
        // toast and the row count must stay at 2.
        addDepartment(accept, 0);
        waitForToast("该部门已添加");
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping a row selects it for btn_delete. Once that row is gone, a second delete finds
        // nothing selected and asks for a choice.
        row(list, 1).findViewById(R.id.tr_item).performClick();
        accept.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("北仑港务分公司", rowTexts(list, R.id.tv_depart).get(0));
        accept.findViewById(R.id.btn_delete).performClick();
        assertEquals("请先选择删除的内容！", ShadowToast.getTextOfLatestToast());
        assertNoCallbackLooping(AcceptDepartActivity.class);
    }
}
