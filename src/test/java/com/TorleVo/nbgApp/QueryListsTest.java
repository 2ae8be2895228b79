package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.business.SummaryActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.activity.query.CarStatisticsActivity;
import com.TorleVo.nbgApp.activity.query.CoalAchieveActivity;
import com.TorleVo.nbgApp.activity.query.CoalElectYardActivity;
import com.TorleVo.nbgApp.activity.query.CoalOperationActivity;
import com.TorleVo.nbgApp.activity.query.DailyInventoryActivity;
import com.TorleVo.nbgApp.activity.query.ElectScaleActivity;
import com.TorleVo.nbgApp.activity.query.FeeSettlementActivity;
import com.TorleVo.nbgApp.activity.query.InventoryQueryActivity;
import com.TorleVo.nbgApp.activity.query.ProductReportActivity;
import com.TorleVo.nbgApp.activity.query.ShipOperationActivity;
import com.TorleVo.nbgApp.activity.query.ShipPlanActivity;
import com.TorleVo.nbgApp.activity.query.ShipStatisticsActivity;
import com.TorleVo.nbgApp.activity.query.ShipmentDetailsActivity;
import com.TorleVo.nbgApp.activity.query.ShippersFeesActivity;
import com.TorleVo.nbgApp.activity.query.SundryProductActivity;
import com.TorleVo.nbgApp.activity.query.VehicleOperationActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The query list screens as the query tab opens them: their filters picked through the picker,
 * their date range, and the rows the stand-in answers.
 */
public class QueryListsTest extends ScreenTest {

    /**
     * Signs in before the screen is built, so the screen is created with the admin account already
     * signed in. The summary test signs in with another account instead of using this helper.
     */
    private <T extends Activity> T open(Class<T> screen) throws IOException {
        signIn("admin");
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps a filter button, checks the picker it starts, answers it with a row and checks the button shows it. */
    private static Intent pick(Activity screen, int buttonId, String title, String type, PlanSelect row, String shown) {
        // The click must come first, because answerPicker answers the activity that this click
        // started and returns that intent.
        screen.findViewById(buttonId).performClick();
        Intent started = answerPicker(screen, 2, type, row);
        // The picker must get the caller's simple class name, for example "CoalOperationActivity",
        // as its "activity" extra.
        assertEquals(PlanSelectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(title, started.getStringExtra("title"));
        assertEquals(screen.getClass().getSimpleName(), started.getStringExtra("activity"));
        // After the answer, the button shows the row's name. cargo("G003", "动力煤") makes it read
        // 动力煤.
        assertEquals(shown, ((TextView) screen.findViewById(buttonId)).getText().toString());
        // The intent is returned so that a test can check the other extras the screen put on it,
        // as the summary test does.
        return started;
    }

    private static void dates(Activity screen, String begin, String end) {
        // Each answerDateDialog answers the dialog the click just before it opened, so the click
        // and answer pairs must stay in this order.
        screen.findViewById(R.id.btn_begin_time).performClick();
        answerDateDialog(begin);
        screen.findViewById(R.id.btn_end_time).performClick();
        answerDateDialog(end);
    }

    /** Taps a search button, waits for the reply and gives one text of each row. */
    private static List<String> search(Activity screen, int buttonId, int rowViewId) {
        screen.findViewById(buttonId).performClick();
        // The wait ends once the most recent alert dialog is no longer showing. That is how the
        // arrival of the reply is detected here, before the rows are read.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return rowTexts(screen.findViewById(R.id.my_recycler_view), rowViewId);
    }

    private static List<String> search(Activity screen) {
        // The common case: the btn_search button, with one tv_title text per row.
        return search(screen, R.id.btn_search, R.id.tv_title);
    }

    /**
     * These builders set only a code and a name. The tests pass a null ship number where the name
     * alone is enough to match.
     */
    private static PlanSelect ship(String no, String nam) {
        PlanSelect row = new PlanSelect();
        row.setSHIP_NO(no);
        row.setSHIP_NAM(nam);
        return row;
    }

    private static PlanSelect cargo(String cod, String nam) {
        PlanSelect row = new PlanSelect();
        row.setCARGO_COD(cod);
        row.setCARGO_NAM(nam);
        return row;
    }

    private static PlanSelect client(String cod, String nam) {
        PlanSelect row = new PlanSelect();
        row.setCLIENT_COD(cod);
        row.setCLIENT_NAM(nam);
        return row;
    }

    @Test
    public void coalOperationByCargoClientAndDates() throws IOException {
        CoalOperationActivity screen = open(CoalOperationActivity.class);
        pick(screen, R.id.btn_cargo_nam, "货名", "cargo", cargo("G003", "动力煤"), "动力煤");
        pick(screen, R.id.btn_client_nam, "货主", "client", client("C002", "华东物资集团"), "华东物资集团");
        // The range 11-01 to 11-03 takes in the single matching record, dated 2026-11-02.
        dates(screen, "2026-11-01", "2026-11-03");
        assertEquals(Collections.singletonList("远洋之星"), search(screen));
        // Reads a second text from the same rows, without a new search.
        assertEquals("作业量：12000吨  日期：2026-11-02", rowTexts(screen.findViewById(R.id.my_recycler_view), R.id.tv_info2).get(0));
    }

    @Test
    public void coalAchieveByCargoClientAndDates() throws IOException {
        CoalAchieveActivity screen = open(CoalAchieveActivity.class);
        pick(screen, R.id.btn_cargo_nam, "货名", "cargo", cargo("G003", "动力煤"), "动力煤");
        pick(screen, R.id.btn_client_nam, "货主", "client", client("C001", "宁波钢铁贸易有限公司"), "宁波钢铁贸易有限公司");
        dates(screen, "2026-11-01", "2026-11-03");
        assertEquals(Collections.singletonList("计划量：15000吨  完成量：15200吨"), search(screen, R.id.btn_search, R.id.tv_info2));
    }

    @Test
    public void electScaleByDatesEmptiesTheListWhenNothingMatches() throws IOException {
        ElectScaleActivity screen = open(ElectScaleActivity.class);
        dates(screen, "2026-11-02", "2026-11-03");
        assertEquals(Arrays.asList("浙B12345", "浙B67890"), search(screen));
        // A later range with no records must leave the list empty, not still showing the two
        // earlier rows.
        dates(screen, "2026-11-10", "2026-11-12");
        assertEquals(Collections.emptyList(), search(screen));
    }

    @Test
    public void shipStatisticsByShipCargoClientAndDates() throws IOException {
        ShipStatisticsActivity screen = open(ShipStatisticsActivity.class);
        pick(screen, R.id.btn_ship_nam, "选船", "ship", ship(null, "远洋之星"), "远洋之星");
        pick(screen, R.id.btn_cargo_nam, "货名", "cargo", cargo("G001", "热轧钢板"), "热轧钢板");
        pick(screen, R.id.btn_client_nam, "货主", "client", client("C001", "宁波钢铁贸易有限公司"), "宁波钢铁贸易有限公司");
        dates(screen, "2026-11-01", "2026-11-03");
        assertEquals(Collections.singletonList("作业量：6200吨"), search(screen, R.id.btn_search, R.id.tv_info2));
    }

    @Test
    public void shipOperationByShipNumber() throws IOException {
        ShipOperationActivity screen = open(ShipOperationActivity.class);
        pick(screen, R.id.btn_ship_nam, "选船", "ship", ship("S001", "远洋之星"), "远洋之星");
        assertEquals(Arrays.asList("班次：白班  日期：2026-11-02", "班次：夜班  日期：2026-11-02"),
                search(screen, R.id.btn_search, R.id.tv_info2));
    }

    @Test
    public void inventoryByShipCargoAndClient() throws IOException {
        InventoryQueryActivity screen = open(InventoryQueryActivity.class);
        pick(screen, R.id.btn_ship_nam, "选船", "ship", ship("S001", "远洋之星"), "远洋之星");
        pick(screen, R.id.btn_cargo_nam, "货名", "cargo", cargo("G001", "热轧钢板"), "热轧钢板");
        pick(screen, R.id.btn_client_nam, "货主", "client", client("C001", "宁波钢铁贸易有限公司"), "宁波钢铁贸易有限公司");
        assertEquals(Collections.singletonList("库场：一号库场  件数：120  重量：2400吨"), search(screen, R.id.btn_search, R.id.tv_info2));
    }

    @Test
    public void vehicleOperationByCargoKindAndDates() throws IOException {
        VehicleOperationActivity screen = open(VehicleOperationActivity.class);
        PlanSelect kind = new PlanSelect();
        kind.setCBOS_KIND_COD("01");
        kind.setCBOS_KIND_NAM("钢材");
        pick(screen, R.id.btn_cargo_kind, "货种", "goods", kind, "钢材");
        dates(screen, "2026-11-01", "2026-11-03");
        assertEquals(Collections.singletonList("浙B12345"), search(screen));
    }

    @Test
    public void shipmentDetailsByShipAndClient() throws IOException {
        ShipmentDetailsActivity screen = open(ShipmentDetailsActivity.class);
        pick(screen, R.id.btn_ship_nam, "选船", "ship", ship(null, "远洋之星"), "远洋之星");
        pick(screen, R.id.btn_client_nam, "货主", "client", client("C001", "宁波钢铁贸易有限公司"), "宁波钢铁贸易有限公司");
        assertEquals(Collections.singletonList("远洋之星  B2411001"), search(screen));
    }

    @Test
    public void feeSettlementByPayingUnitAndDates() throws IOException {
        FeeSettlementActivity screen = open(FeeSettlementActivity.class);
        // The paying unit is a client row, but this picker has the title 结算单位 and the type
        // "charge_unit".
        pick(screen, R.id.btn_charge_unit, "结算单位", "charge_unit", client("C001", "宁波钢铁贸易有限公司"), "宁波钢铁贸易有限公司");
        dates(screen, "2026-11-01", "2026-11-03");
        assertEquals(Collections.singletonList("费目：装卸费  金额：86000.00元"), search(screen, R.id.btn_search, R.id.tv_info1));
    }

    @Test
    public void shippersFeesByDates() throws IOException {
        ShippersFeesActivity screen = open(ShippersFeesActivity.class);
        dates(screen, "2026-11-01", "2026-11-05");
        assertEquals(Arrays.asList("宁波钢铁贸易有限公司", "华东物资集团"), search(screen));
    }

    @Test
    public void carStatisticsByDates() throws IOException {
        CarStatisticsActivity screen = open(CarStatisticsActivity.class);
        // The same begin and end date makes a one-day range, and 2026-11-02 has two rows.
        dates(screen, "2026-11-02", "2026-11-02");
        assertEquals(Arrays.asList("车次：42  重量：1310.4吨", "车次：35  重量：1001.0吨"), search(screen, R.id.btn_search, R.id.tv_info1));
    }

    @Test
    public void dailyInventoryByLiquidCargoClientAndDates() throws IOException {
        DailyInventoryActivity screen = open(DailyInventoryActivity.class);
        pick(screen, R.id.btn_cargo_nam, "货名", "cargo", cargo("L001", "液化天然气"), "液化天然气");
        pick(screen, R.id.btn_client_nam, "货主", "client", client("C002", "华东物资集团"), "华东物资集团");
        dates(screen, "2026-11-02", "2026-11-02");
        assertEquals(Collections.singletonList("库存：5200吨  日期：2026-11-02"), search(screen, R.id.btn_search, R.id.tv_info2));
    }

    @Test
    public void shipPlanByWorkAreaAndDates() throws IOException {
        ShipPlanActivity screen = open(ShipPlanActivity.class);
        PlanSelect area = new PlanSelect();
        area.setAREA_COD("A1");
        area.setAREA_NAM("钢材作业区");
        pick(screen, R.id.btn_work_area, "作业区域", "workArea", area, "钢材作业区");
        dates(screen, "2026-11-01", "2026-11-03");
        assertEquals(Collections.singletonList("远洋之星/2412E"), search(screen));
    }

    @Test
    public void sundryProductListsLoadingOrTransitShips() throws IOException {
        SundryProductActivity screen = open(SundryProductActivity.class);
        dates(screen, "2026-11-01", "2026-11-03");
        assertEquals(Collections.singletonList("远洋之星/2412E"), search(screen));
        // btn_search1 runs the screen's other query over the same dates. Its results replace the
        // first list, which is why only 东方明珠 is left.
        assertEquals(Collections.singletonList("东方明珠/0088N"), search(screen, R.id.btn_search1, R.id.tv_title));
    }

    @Test
    public void productReportByDates() throws IOException {
        ProductReportActivity screen = open(ProductReportActivity.class);
        dates(screen, "2026-11-01", "2026-11-03");
        assertEquals(Arrays.asList("远洋之星", "东方明珠"), search(screen));
    }

    @Test
    public void coalElectYardLoadsOnOpen() throws IOException {
        CoalElectYardActivity screen = open(CoalElectYardActivity.class);
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // This screen loads on open with no filter or search, so the test waits on the count
        // alone.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("煤一堆场", "煤二堆场"), rowTexts(list, R.id.tv_title));
    }

    @Test
    public void summarySumsOrListsTheHandoversOfAWarehouse() throws IOException {
        // Signs in with a non-admin account, whose details reach the warehouse picker. Here that
        // is exField3 "5" and userId "3", where PlanSelectActivityTest's 13800000003 uses "23" and
        // "4".
        signIn("13800000002");
        SummaryActivity screen = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        PlanSelect house = new PlanSelect();
        house.setSYS_COD("H01");
        house.setSYS_NAM("一号仓库");
        Intent started = pick(screen, R.id.btn_house, "仓库", "house", house, "一号仓库");
        assertEquals("13800000002", started.getStringExtra("account"));
        assertEquals("5", started.getStringExtra("exField3"));
        assertEquals("3", started.getStringExtra("userId"));
        pick(screen, R.id.btn_cargo_nam, "货名", "cargo", cargo("G001", "热轧钢板"), "热轧钢板");
        dates(screen, "2026-11-01", "2026-11-03");
        // btn_search gives one summed row, and btn_search1 lists the handovers behind it. 20 + 15
        // = 35 pieces and 410.5 + 300.0 = 710.5 t.
        assertEquals(Collections.singletonList("件数：35  重量：710.5吨"), search(screen, R.id.btn_search, R.id.tv_info2));
        assertEquals(Arrays.asList("件数：20  重量：410.5吨", "件数：15  重量：300.0吨"), search(screen, R.id.btn_search1, R.id.tv_info2));
        // Every listed handover must belong to the warehouse picked, 一号仓库.
        assertTrue(rowTexts(screen.findViewById(R.id.my_recycler_view), R.id.tv_title).stream().allMatch("一号仓库"::equals));
    }
}
