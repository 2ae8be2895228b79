/*
 * Tests the pickers PlanSelectActivity and LiqueDropDownActivity, opening them with an explicit
 * intent whose "title" picks the list and whose "activity" names the caller. Each test opens a
 * picker, waits until the list adapter reaches a row count, and may type into the search field and
 * click search. tap then clicks a row's number view and checks that the picker finishes with the
 * expected result code, a "type" extra and a serialized PlanSelect. Validation messages are read
 * as the latest toast, straight after the click that causes them.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.business.OutYardModifyActivity;
import com.TorleVo.nbgApp.activity.manage.LiqueDropDownActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.OutDocumentItem;
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/**
 * The pickers opened as their callers open them: a title and the caller's simple class name.
 */
public class PlanSelectActivityTest extends ScreenTest {

    /**
     * Runs before every test, so each picker makes its requests as the admin account.
     */
    @Before
    public void signIn() throws IOException {
        signIn("admin");
    }

    private static Intent picker(Class<? extends Activity> picker, String title, String caller) {
        // The test callerVariantGivesItsOwnResultCode shows that the caller name changes the
        // result. The 包装 picker opened for BulkGroceriesaDetailsInfoActivity finishes with code 4,
        // not 2.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), picker);
        intent.putExtra("title", title);
        intent.putExtra("activity", caller);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> picker, Intent intent) {
        return Robolectric.buildActivity(picker, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_search_text)).setText(text);
        activity.findViewById(R.id.btn_search).performClick();
    }

    /** Taps a row and returns the picked row, after checking the result code and type. */
    private static PlanSelect tap(Activity activity, int position, int resultCode, String type) {
        // The click goes to the row's tv_number view, not to the row. The picker must finish at
        // once, with setResult carrying "type" and "PlanSelect".
        row(list(activity), position).findViewById(R.id.tv_number).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(resultCode, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(type, result.getSerializableExtra("type"));
        return (PlanSelect) result.getSerializableExtra("PlanSelect");
    }

    @Test
    public void listLoadedOnOpenReturnsTheCargoKind() {
        PlanSelectActivity activity = open(PlanSelectActivity.class, picker(PlanSelectActivity.class, "货种", "PlanAcceptanceActivity"));
        // Three cargo kinds arrive on open. Searching 煤炭 narrows them to one, whose code is "02".
        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("钢材", "煤炭", "液化气"), rowTexts(list(activity), R.id.tv_number));
        search(activity, "煤炭");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("煤炭"), rowTexts(list(activity), R.id.tv_number));
        assertEquals("02", tap(activity, 0, 2, "goods").getCBOS_KIND_COD());
    }

    @Test
    public void shipSearchChecksTheNameThenReturnsTheShip() {
        PlanSelectActivity activity = open(PlanSelectActivity.class, picker(PlanSelectActivity.class, "选船", "TransPortPlanActivity"));
        // A lone space counts as an empty name. A single character fails the two-character
        // minimum. Neither search fills the list, as the count of 0 checks.
        search(activity, " ");
        assertEquals("船名不能为空", ShadowToast.getTextOfLatestToast());
        search(activity, "远");
        assertEquals("船名长度不能小于两位", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).getAdapter().getItemCount());

        search(activity, "远洋");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        // Position 1 is the second of the two ships matching 远洋.
        PlanSelect ship = tap(activity, 1, 2, "ship");
        assertEquals("远洋之光", ship.getSHIP_NAM());
        assertEquals("2501W", ship.getVOYAGE_NO());
        assertEquals("S002", ship.getSHIP_NO());
    }

    @Test
    public void searchOnlyListLoadsNothingUntilSearched() {
        PlanSelectActivity activity = open(PlanSelectActivity.class, picker(PlanSelectActivity.class, "货主", "OutPortDocumentActivity"));
        // The count is checked only after waitFor returns, so opening this caller's 货主 picker
        // alone must load no rows. Rows come only after a search.
        waitFor(() -> true);
        assertEquals(0, list(activity).getAdapter().getItemCount());
        search(activity, "华东");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("C002", tap(activity, 0, 2, "client").getCLIENT_COD());
    }

    @Test
    public void fixedListNeedsNoServer() {
        PlanSelectActivity activity = open(PlanSelectActivity.class, picker(PlanSelectActivity.class, "内外贸", "CoaldeclarationInfoActivity"));
        // No wait is needed. The 内外贸 list is filled during setup, and 外贸 carries trade code "1".
        assertEquals(Arrays.asList("内贸", "外贸"), rowTexts(list(activity), R.id.tv_number));
        assertEquals("1", tap(activity, 1, 2, "trade").getTradeCod());
    }

    @Test
    public void yardOfAShiftPlanIsSearchedByNameAndMustNotBeEmpty() {
        Intent intent = picker(PlanSelectActivity.class, "库场", "ShiftModifyYardActivity");
        // The yard picker for a shift plan also gets "sign" and a ShiftScheduleItem. Opening it
        // prompts 请输入库场！ before any search, and an empty search gives a different toast, 库场不能为空.
        intent.putExtra("sign", "begin");
        intent.putExtra("ShiftScheduleItem", new ShiftScheduleItem());
        PlanSelectActivity activity = open(PlanSelectActivity.class, intent);
        assertEquals("请输入库场！", ShadowToast.getTextOfLatestToast());
        search(activity, "");
        assertEquals("库场不能为空", ShadowToast.getTextOfLatestToast());
        search(activity, "二号");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        PlanSelect yard = tap(activity, 0, 2, "yard");
        assertEquals("Y02", yard.getYARD_COD());
        assertEquals("U01", yard.getUSER_CODE());
    }

    /** The 库场 picker as an export yard plan of this side opens it, once its list has arrived. */
    private static PlanSelectActivity exportYards(String sign, int rows) {
        // Unlike picker(), this intent comes from OutYardModifyActivity itself, so the picker gets
        // whatever extras that editor adds for the given sign.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OutYardModifyActivity.class)
                .putExtra("sign", sign).putExtra("OutDocumentItem", new OutDocumentItem());
        OutYardModifyActivity editor = Robolectric.buildActivity(OutYardModifyActivity.class, intent).setup().get();
        editor.findViewById(R.id.btn_yard).performClick();
        // getNextStartedActivityForResult hands over the intent the yard button launched. The
        // picker is then built from it exactly as the editor started it.
        PlanSelectActivity activity = open(PlanSelectActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent);
        waitFor(() -> list(activity).getAdapter().getItemCount() == rows);
        return activity;
    }

    @Test
    public void exportYardPickerListsTheYardsOfThePlansSide() {
        assertEquals(Arrays.asList("一号库场", "二号库场", "三号堆场"), rowTexts(list(exportYards("begin", 3)), R.id.tv_number));
        // The side decides the list: "begin" gives three yards, while "end" gives two and leaves
        // out 一号库场.
        assertEquals(Arrays.asList("二号库场", "三号堆场"), rowTexts(list(exportYards("end", 2)), R.id.tv_number));
    }

    @Test
    public void callerVariantGivesItsOwnResultCode() {
        PlanSelectActivity activity = open(PlanSelectActivity.class, picker(PlanSelectActivity.class, "包装", "BulkGroceriesaDetailsInfoActivity"));
        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
        assertEquals("03", tap(activity, 2, 4, "packing").getPKG_KIND_COD());
    }

    @Test
    public void warehousesOfATypeTwentyThreeAccount() {
        Intent intent = picker(PlanSelectActivity.class, "仓库", "SummaryActivity");
        intent.putExtra("account", "13800000003");
        intent.putExtra("userId", "4");
        intent.putExtra("exField3", "23");
        PlanSelectActivity activity = open(PlanSelectActivity.class, intent);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("H02", tap(activity, 0, 2, "house").getSYS_COD());
    }

    @Test
    public void liquidPickerLoadsOnOpenAndReturnsTheStorageUnit() {
        LiqueDropDownActivity activity = open(LiqueDropDownActivity.class, picker(LiqueDropDownActivity.class, "仓储单位", "ImportPlanDetailsActivity"));
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        search(activity, "罐区");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        PlanSelect dept = tap(activity, 0, 2, "dept");
        assertEquals("LD02", dept.getDEPT_COD());
        assertEquals("罐区", dept.getSHORT_NAM());
    }

    @Test
    public void formatPickersWithoutACargoCodeSearchTheTypedCode() {
        // Both picker screens run the same check. activity is a fresh local in each pass, so the
        // lambdas capture that pass's screen.
        for (Class<? extends Activity> screen : Arrays.asList(PlanSelectActivity.class, LiqueDropDownActivity.class)) {
            // No cargo code is given, so all three formats load first. Searching the code G002
            // then leaves one row, which shows the format 1.5*1250.
            Activity activity = open(screen, picker(screen, "规格", "ImportPlanDetailsActivity"));
            waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
            search(activity, "G002");
            waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
            assertEquals(Collections.singletonList("1.5*1250"), rowTexts(list(activity), R.id.tv_number));
        }
    }
}
