/*
 * Drives the export and import document screens through searches, details, publishing, saving,
 * yard plans and acceptance. It checks what they show and the rows they write to
 * export_work_classes, export_documents, class_yard_plans and doc_yard_plans. Screens are built by
 * inherited helpers: open builds one from an Intent or none, next builds the screen another one
 * started, and yardSide is handed one side's add, modify and delete button ids and list id. Each
 * search result is awaited through the adapter count, and find reads the written rows back by key.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.business.ImportDocumentActivity;
import com.TorleVo.nbgApp.activity.business.ModifyYardActivity;
import com.TorleVo.nbgApp.activity.business.OutDocDetailsActivity;
import com.TorleVo.nbgApp.activity.business.OutPortDocumentActivity;
import com.TorleVo.nbgApp.activity.business.OutYardModifyActivity;
import com.TorleVo.nbgApp.activity.business.OutYardPlanActivity;
import com.TorleVo.nbgApp.activity.business.ReportDeclarationActivity;
import com.TorleVo.nbgApp.activity.business.YardSelectActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.DocumentDetails;
import com.TorleVo.nbgApp.bean.query.ImportDocumentItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Export documents (menu 800110) with their work plans, yard plans and ship acceptance, and
 * import documents (menu 800101) with their cargo lines' yard plans.
 */
public class DocumentsTest extends BusinessScreens {

    /**
     * This ship row sets SHIP_NO and SHIP_NAM, the fields these document screens' pickers are
     * answered with.
     */
    private static PlanSelect ship(String no, String nam) {
        PlanSelect row = new PlanSelect();
        row.setSHIP_NO(no);
        row.setSHIP_NAM(nam);
        return row;
    }

    private static PlanSelect client(String cod, String nam) {
        PlanSelect row = new PlanSelect();
        row.setCLIENT_COD(cod);
        row.setCLIENT_NAM(nam);
        return row;
    }

    /**
     * The comparison is written as value.equals(row.get(column)), so rows that lack the column are
     * skipped instead of throwing. No match fails with the value as the message.
     */
    private static Map<String, Object> find(String table, String column, String value) {
        for (Map<String, Object> row : server.table(table)) {
            if (value.equals(row.get(column))) {
                return row;
            }
        }
        throw new AssertionError(value);
    }

    /** The export documents of 远洋之星 from 2026-12-01 to today, on screen. */
    private static OutPortDocumentActivity exportList(int rows) {
        // Opened with a null Intent; only the begin date and ship are chosen before the search.
        // rows is the count the caller expects, and the method waits until the adapter holds
        // exactly that many.
        OutPortDocumentActivity list = open(OutPortDocumentActivity.class, null).get();
        list.findViewById(R.id.btn_begin_time).performClick();
        answerDateDialog("2026-12-01");
        list.findViewById(R.id.btn_ship_nam).performClick();
        answerPicker(list, 2, "ship", ship("S001", "远洋之星"));
        list.findViewById(R.id.btn_search).performClick();
        waitFor(() -> documents(list).getAdapter().getItemCount() == rows);
        return list;
    }

    private static RecyclerView documents(OutPortDocumentActivity list) {
        return list.findViewById(R.id.my_recycler_view);
    }

    private static OutDocDetailsActivity exportDetails(OutPortDocumentActivity list, int position) {
        // The click goes to the row's cardView child, which opens the details. next then builds
        // that screen from the Intent it started.
        row(documents(list), position).findViewById(R.id.cardView).performClick();
        return next(list, OutDocDetailsActivity.class).get();
    }

    @Test
    public void exportListByDateShipAndClientOpensAPlanThatIsTakenBackAndPublished() {
        OutPortDocumentActivity list = exportList(2);
        assertEquals(Arrays.asList("EB2612001", "EB2612002"), rowTexts(documents(list), R.id.tv_document_no));
        // Client C002 narrows the ship's two documents to one.
        list.findViewById(R.id.btn_client_nam).performClick();
        answerPicker(list, 2, "client", client("C002", "华东物资集团"));
        list.findViewById(R.id.btn_search).performClick();
        waitFor(() -> documents(list).getAdapter().getItemCount() == 1);

        // The details show work class WC2612102 as published. Publishing it again only toasts and
        // keeps the screen open, while unpublishing finishes it.
        OutDocDetailsActivity details = exportDetails(list, 0);
        assertEquals("WC2612102", text(details, R.id.tv_plan_num));
        assertEquals("1250*2500", text(details, R.id.tv_format));
        assertEquals("已发布", text(details, R.id.tv_status));
        details.findViewById(R.id.btn_publish).performClick();
        waitForToast("该计划已发布");
        assertFalse(details.isFinishing());
        details.findViewById(R.id.btn_unpublish).performClick();
        waitFor(details::isFinishing);
        assertEquals("取消发布成功", ShadowToast.getTextOfLatestToast());

        // Reopening the same row reads the updated plan: the status is back to 已录入 with no publish
        // time. Publishing now finishes the screen and stamps a non-empty PUBLISH_DTE.
        OutDocDetailsActivity again = exportDetails(list, 0);
        assertEquals("已录入", text(again, R.id.tv_status));
        assertEquals("", text(again, R.id.tv_publish_time));
        again.findViewById(R.id.btn_publish).performClick();
        waitFor(again::isFinishing);
        Map<String, Object> plan = find("export_work_classes", "WORK_INFORM_CLASS_NO", "WC2612102");
        assertEquals("已发布", plan.get("PLAN_STAT_NAM"));
        assertFalse(plan.get("PUBLISH_DTE").toString().isEmpty());
    }

    @Test
    public void exportPlanControlsAndDocumentFlagsSaved() {
        OutDocDetailsActivity details = exportDetails(exportList(2), 0);
        // Row 0's work class WC2612101 starts at 3000. The new values are stored as typed, as
        // strings, in CONTROL_VOL and CTRL_WGT.
        assertEquals("3000", text(details, R.id.edt_work_wgt));
        ((EditText) details.findViewById(R.id.edt_work_wgt)).setText("2800");
        ((EditText) details.findViewById(R.id.edt_ctrl_wgt)).setText("2900.000");
        // After the save, document EX2612001 has both NEIHE_ID and THROUGHPUT_ID at "1".
        details.findViewById(R.id.cb_inland).performClick();
        details.findViewById(R.id.btn_save).performClick();
        // The toast is awaited before the finish; both follow the save reply.
        waitForToast("保存成功");
        waitFor(details::isFinishing);
        Map<String, Object> plan = find("export_work_classes", "WORK_INFORM_CLASS_NO", "WC2612101");
        assertEquals("2800", plan.get("CONTROL_VOL"));
        assertEquals("2900.000", plan.get("CTRL_WGT"));
        Map<String, Object> document = find("export_documents", "SHIP_CARGO_NO", "EX2612001");
        assertEquals("1", document.get("NEIHE_ID"));
        assertEquals("1", document.get("THROUGHPUT_ID"));
        assertNoCallbackLooping(OutDocDetailsActivity.class);
    }

    private void exportYardSide(int add, int modify, int delete, int listId) {
        // A row may come without a field, here its remark.
        server.table("class_yard_plans").forEach(row -> row.remove("remarkTxt"));
        // Opens row 0's details, then its yard plan screen, and passes this side's ids to yardSide
        // with 1 as the last argument.
        OutDocDetailsActivity details = exportDetails(exportList(2), 0);
        details.findViewById(R.id.btn_modify_yard).performClick();
        yardSide(next(details, OutYardPlanActivity.class), OutYardModifyActivity.class, add, modify, delete, listId, 1);
        List<Map<String, Object>> plans = server.table("class_yard_plans");
        // The last row of class_yard_plans is taken as the one just added. It must carry location
        // Y01-02, document EX2612001, work class WC2612101 and remote class RC2612101.
        Map<String, Object> added = plans.get(plans.size() - 1);
        assertEquals("Y01-02", added.get("locCod"));
        assertEquals("EX2612001", added.get("shipCargoNo"));
        assertEquals("RC2612101", added.get("remoteWorkInformClassNo"));
        assertEquals("WC2612101", added.get("workInformClassNo"));
    }

    @Test
    public void exportBeginYardPlanAddedModifiedAndDeleted() {
        // The begin side uses the unsuffixed buttons and recycler_start.
        exportYardSide(R.id.btn_add, R.id.btn_modify, R.id.btn_delete, R.id.recycler_start);
    }

    @Test
    public void exportEndYardPlanAddedModifiedAndDeleted() {
        // The end side uses the buttons suffixed 1 and recycler_end.
        exportYardSide(R.id.btn_add1, R.id.btn_modify1, R.id.btn_delete1, R.id.recycler_end);
    }

    /**
     * Always acts on the current first row: it clicks its cardView, answers the dialog with the
     * given button and waits until the list shrinks to rowsAfter. Both answers end in the same
     * 操作成功 toast.
     */
    private static void answerAcceptDialog(ReportDeclarationActivity screen, int button, int rowsAfter) {
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        row(list, 0).findViewById(R.id.cardView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == rowsAfter);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void declaredDocumentsAreAcceptedOrRefused() {
        OutPortDocumentActivity documents = open(OutPortDocumentActivity.class, null).get();
        // The declarations screen opens from tv_accept without a search and lists three documents,
        // including EB2611004.
        documents.findViewById(R.id.tv_accept).performClick();
        ReportDeclarationActivity screen = next(documents, ReportDeclarationActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("EB2612001", "EB2612002", "EB2611004"), rowTexts(list, R.id.tv_document_no));
        // Positive on the first row, then negative on the row that became first. EX2612001 ends
        // with ACCEPT_ID "1" and EX2612002 with "2".
        answerAcceptDialog(screen, DialogInterface.BUTTON_POSITIVE, 2);
        answerAcceptDialog(screen, DialogInterface.BUTTON_NEGATIVE, 1);
        assertEquals("1", find("export_documents", "SHIP_CARGO_NO", "EX2612001").get("ACCEPT_ID"));
        assertEquals("2", find("export_documents", "SHIP_CARGO_NO", "EX2612002").get("ACCEPT_ID"));
    }

    /** The import documents of 远洋之光 and 宁波钢铁贸易, the first one's cargo lines, and the first line's yard plans. */
    private static ActivityController<YardSelectActivity> importYardPlans() {
        ImportDocumentActivity screen = open(ImportDocumentActivity.class, null).get();
        screen.findViewById(R.id.btn_ship_nam).performClick();
        // The ship picker Intent carries the title 选船 and the calling screen's name as extras.
        Intent picker = answerPicker(screen, 2, "ship", ship("S002", "远洋之光"));
        assertEquals("选船", picker.getStringExtra("title"));
        assertEquals("ImportDocumentActivity", picker.getStringExtra("activity"));
        // Searching by ship alone gives two documents; adding client C001 leaves only IB2612001.
        screen.findViewById(R.id.btn_search).performClick();
        RecyclerView documents = screen.findViewById(R.id.my_recycler_view);
        waitFor(() -> documents.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.btn_client_nam).performClick();
        answerPicker(screen, 2, "client", client("C001", "宁波钢铁贸易有限公司"));
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> documents.getAdapter().getItemCount() == 1);
        assertEquals("IB2612001", rowTexts(documents, R.id.tv_document_no).get(0));

        // A document click fills the second list on the same screen with its cargo lines. Clicking
        // tr_item on the first line starts the yard plan screen.
        row(documents, 0).findViewById(R.id.cardView).performClick();
        RecyclerView lines = screen.findViewById(R.id.recycler_details);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("NG-11", "NG-12"), rowTexts(lines, R.id.tv_mark));
        row(lines, 0).findViewById(R.id.tr_item).performClick();
        return next(screen, YardSelectActivity.class);
    }

    @Test
    public void importBeginYardSavedModifiedAndDeleted() {
        yardSide(importYardPlans(), ModifyYardActivity.class, R.id.btn_add, R.id.btn_modify, R.id.btn_delete, R.id.recycler_start, 1);
        List<Map<String, Object>> plans = server.table("doc_yard_plans");
        // The added import plan is keyed to document IM2612001 and port cargo PC2612201, with
        // placId "0".
        Map<String, Object> added = plans.get(plans.size() - 1);
        assertEquals("IM2612001", added.get("shipCargoNo"));
        assertEquals("PC2612201", added.get("portCargoNo"));
        assertEquals("0", added.get("placId"));
    }

    @Test
    public void importEndYardSavedModifiedAndDeleted() {
        yardSide(importYardPlans(), ModifyYardActivity.class, R.id.btn_add1, R.id.btn_modify1, R.id.btn_delete1, R.id.recycler_end, 1);
    }

    @Test
    public void importYardPlanNeedsAYardAndALocation() {
        // Builds the modify screen directly, on the end side with num 1 and an empty cargo line
        // and document item, so no yard or location is set in advance.
        DocumentDetails line = new DocumentDetails();
        Intent intent = new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), ModifyYardActivity.class)
                .putExtra("sign", "end").putExtra("num", 1).putExtra("documentDetails", line)
                .putExtra("ImportDocumentItem", new ImportDocumentItem());
        ModifyYardActivity modify = open(ModifyYardActivity.class, intent).get();
        // Each check toasts at once, with no wait: saving without a yard, choosing a location
        // before a yard, then saving with a yard but no location. The screen stays open.
        modify.findViewById(R.id.btn_save).performClick();
        assertEquals("堆场不能为空！", ShadowToast.getTextOfLatestToast());
        modify.findViewById(R.id.btn_loc).performClick();
        assertEquals("请先选择库场！", ShadowToast.getTextOfLatestToast());
        modify.findViewById(R.id.btn_yard).performClick();
        answerPicker(modify, 2, "yard", yard("Y01", "一号库场"));
        modify.findViewById(R.id.btn_save).performClick();
        assertEquals("货位不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }
}
