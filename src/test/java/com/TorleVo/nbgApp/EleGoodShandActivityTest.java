/*
 * Follows cargo handovers through the list, info, warehouse picker, signature, tally picture and
 * PDF sheet screens. It signs in as 13800000001, 13800000002 or admin, and each account sees a
 * different number of handovers. Screens are chained by hand: a click records an Intent, and the
 * open, click and sheet helpers build the next screen from it and wait for its data. Confirmations
 * are checked in the handovers table. The sheet tests read the PDF the info screen writes under
 * the app's files directory as UTF-8 text, to see which numbers, remarks and pictures it names.
 */
package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.business.TallyPictureActivity;
import com.TorleVo.nbgApp.activity.query.EleGoodShandActivity;
import com.TorleVo.nbgApp.activity.query.EleGoodShandDetailsActivity;
import com.TorleVo.nbgApp.activity.query.EleGoodShandInfoActivity;
import com.TorleVo.nbgApp.activity.query.SeeSignatureActivity;
import com.TorleVo.nbgApp.activity.query.SelectWarehouseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

/**
 * The cargo handovers (menu 800304) as a driver and a warehouse go through them. The screens keep
 * pictures and the PDF in the app's own files, where no other app reads them.
 */
@Config(shadows = {PdfStandIn.Writer.class, PdfStandIn.Reader.class})
public class EleGoodShandActivityTest extends ScreenTest {
    /** As on a device, no picture is decoded from a file that holds none. */
    @Before
    public void decodeOnlyPictures() {
        // With this off, decoding bytes that are not an image yields no bitmap; the test with the
        // undecodable picture relies on that.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /** A file the screens keep in the app's own files. */
    private static Path file(String name) {
        // Paths resolve under ningbo in the app's files directory: the sheet is good/shand.pdf and
        // the pictures live under picture/.
        return Paths.get(RuntimeEnvironment.getApplication().getFilesDir().getPath(), "ningbo", name);
    }

    private static RecyclerView recycler(Activity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private EleGoodShandActivity list(String account, int rows) throws IOException {
        // Signs in first, because the account decides which handovers come back, then waits for
        // the expected count: 3, 4 and 5 rows for the three accounts used here.
        signIn(account);
        EleGoodShandActivity activity = Robolectric.buildActivity(EleGoodShandActivity.class).setup().get();
        waitFor(() -> recycler(activity).getAdapter().getItemCount() == rows);
        return activity;
    }

    /** Taps a handover and opens the screen the tap starts, once its signatures and pictures are in. */
    private static EleGoodShandInfoActivity open(EleGoodShandActivity list, int position) {
        row(recycler(list), position).performClick();
        // The tap does not start the screen at once, so the test waits until an Intent is queued.
        // Peeking leaves it there for getNextStartedActivity to take.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        EleGoodShandInfoActivity info = Robolectric.buildActivity(EleGoodShandInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits until the signature label and the tally picture label are both filled, so later
        // checks see loaded data.
        waitFor(() -> !text(info, R.id.tv_fa).isEmpty() && !text(info, R.id.tv_tally_pic).isEmpty());
        return info;
    }

    /** Starts the screen the click opens, with the Intent it was given. */
    private static <T extends Activity> T click(Activity activity, int viewId, Class<T> started) {
        activity.findViewById(viewId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(started, intent).setup().get();
    }

    private static Map<String, Object> handover(String tallNo) {
        // Matches on TALL_NO; get() throws NoSuchElementException when no handover matches.
        return server.table("handovers").stream().filter(row -> row.get("TALL_NO").equals(tallNo)).findFirst().get();
    }

    /** The dialog shown last, once it shows this message ("" for none). */
    private static AlertDialog dialog(String message) {
        // Both sides go through String.valueOf, so a null message compares as the text "null" and
        // never equals "".
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(message).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void driverConfirmsPickingTheDeliveryWarehouse() throws IOException {
        // The first of three handovers shows the commit button and hides the count row.
        EleGoodShandActivity list = list("13800000001", 3);
        assertEquals(Arrays.asList("宁波钢铁贸易有限公司", "华东物资集团", "北仑钢材仓储"), rowTexts(recycler(list), R.id.tv_client));
        EleGoodShandInfoActivity info = open(list, 0);
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_commit).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.rv_count_num).getVisibility());
        // Asking for the PDF before the receiver has signed only shows a toast.
        info.findViewById(R.id.tv_pdf).performClick();
        assertEquals("收货人未进行签名确认", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.btn_commit).performClick();
        // Commit starts the warehouse picker for a result, and the picker is built from that same
        // Intent.
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        SelectWarehouseActivity warehouses = Robolectric.buildActivity(SelectWarehouseActivity.class, started.intent).setup().get();
        waitFor(() -> recycler(warehouses).getAdapter().getItemCount() == 1);
        ((EditText) warehouses.findViewById(R.id.edt_house)).setText("仓库");
        warehouses.findViewById(R.id.btn_search).performClick();
        waitFor(() -> recycler(warehouses).getAdapter().getItemCount() == 3);
        row(recycler(warehouses), 1).findViewById(R.id.tv_number).performClick();
        assertTrue(warehouses.isFinishing());
        assertEquals(2, shadowOf(warehouses).getResultCode());

        // The result is delivered by hand, with the same code and the picker's result Intent. The
        // success dialog follows, and its positive button closes the screen.
        shadowOf(info).receiveResult(started.intent, 2, shadowOf(warehouses).getResultIntent());
        dialog("操作成功").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(info.isFinishing());
        // The first driver confirmation sets DRIVER_ID to "1" and stores the picked warehouse,
        // H02.
        assertEquals("1", handover("T001").get("DRIVER_ID"));
        assertEquals("H02", handover("T001").get("PIESONG_ADDRESS"));
    }

    @Test
    public void driverConfirmsAgainOnceTheWarehousesConfirmedEveryPiece() throws IOException {
        EleGoodShandActivity list = list("13800000001", 3);
        // Opening this handover toasts that the warehouses must confirm everything first, and
        // hides commit.
        EleGoodShandInfoActivity partly = open(list, 2);
        assertEquals("仓库全部确认完司机再进行二次确认！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, partly.findViewById(R.id.btn_commit).getVisibility());

        // On a fully confirmed handover, commit asks for the second confirmation, which moves
        // DRIVER_ID to "2".
        EleGoodShandInfoActivity info = open(list, 1);
        info.findViewById(R.id.btn_commit).performClick();
        dialog("您确定要二次确认吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(info::isFinishing);
        assertEquals("2", handover("T002").get("DRIVER_ID"));
    }

    @Test
    public void warehouseConfirmsACountWithARemark() throws IOException {
        EleGoodShandActivity list = list("13800000002", 4);
        // The driver has not confirmed row 0 yet, so the warehouse's commit only shows a dialog
        // asking the driver to go first.
        EleGoodShandInfoActivity unconfirmed = open(list, 0);
        unconfirmed.findViewById(R.id.btn_commit).performClick();
        dialog("请司机先行确认");

        EleGoodShandInfoActivity info = open(list, 2);
        // This dialog uses its own layout, with edt_number, edt_remark and tv_yes; an empty count
        // only toasts.
        assertEquals("2", text(info, R.id.tv_count_num));
        info.findViewById(R.id.btn_commit).performClick();
        AlertDialog count = dialog("");
        count.findViewById(R.id.tv_yes).performClick();
        assertEquals("理货件数不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) count.findViewById(R.id.edt_number)).setText("7");
        count.findViewById(R.id.tv_yes).performClick();
        dialog("确认件数超过剩余件数6");

        info.findViewById(R.id.btn_commit).performClick();
        AlertDialog again = dialog("");
        ((EditText) again.findViewById(R.id.edt_number)).setText("6");
        ((EditText) again.findViewById(R.id.edt_remark)).setText("两件包装破损");
        again.findViewById(R.id.tv_yes).performClick();
        waitFor(info::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        // A fresh list and sign-in are needed to read the updated count, warehouse count and
        // remark.
        EleGoodShandInfoActivity reopened = open(list("13800000002", 4), 2);
        assertEquals("8", text(reopened, R.id.tv_count_num));
        assertEquals("12", text(reopened, R.id.tv_house_num));
        assertEquals("两件包装破损", text(reopened, R.id.tv_cangku_remark));
    }

    @Test
    public void signaturesAndTallyPicturesAreShown() throws IOException {
        EleGoodShandInfoActivity info = open(list("13800000002", 4), 1);
        assertEquals("外包装完好", text(info, R.id.tv_cangku_remark));
        // The two damage entries are joined end to end, with nothing between them.
        assertEquals("残损1：2 备注1：边角压痕残损2：1 备注2：捆带断裂", text(info, R.id.tv_remark_txt));
        assertEquals("有", text(info, R.id.tv_tally_pic));
        // Each signature label reads 点击查看, and each signature row opens a screen holding one
        // picture.
        for (int label : new int[] {R.id.tv_fa, R.id.tv_shou, R.id.tv_con_pre_id}) {
            assertEquals("点击查看", text(info, label));
        }
        for (int row : new int[] {R.id.rv_fa, R.id.rv_shou, R.id.rv_cang}) {
            SeeSignatureActivity signature = click(info, row, SeeSignatureActivity.class);
            assertEquals(1, ((LinearLayout) signature.findViewById(R.id.ll_picture)).getChildCount());
        }
        TallyPictureActivity pictures = click(info, R.id.rv_tally_picture, TallyPictureActivity.class);
        // The tally pictures appear after the screen opens, so the count of two is awaited.
        waitFor(() -> ((LinearLayout) pictures.findViewById(R.id.ll_picture)).getChildCount() == 2);
    }

    @Test
    public void aRemarkWithoutTheFirstStaysTheSameOnEachReturn() throws IOException {
        // REMARK_TXT of T002's picture row is cleared, so only the second damage entry should
        // remain.
        server.table("tally_pictures").stream().filter(row -> row.get("TALL_NO").equals("T002")).findFirst().get().put("REMARK_TXT", null);
        EleGoodShandActivity list = list("13800000002", 4);
        row(recycler(list), 1).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ActivityController<EleGoodShandInfoActivity> info = Robolectric.buildActivity(EleGoodShandInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        TextView remark = info.get().findViewById(R.id.tv_remark_txt);
        // Three rounds: each empties the label, pauses and resumes the screen, and expects exactly
        // the same text, so each resume rebuilds the text instead of adding to it.
        for (int resumed = 0; resumed < 3; resumed++) {
            waitFor(() -> !remark.getText().toString().isEmpty());
            assertEquals("残损2：1 备注2：捆带断裂", remark.getText().toString());
            remark.setText("");
            info.pause().resume();
        }
    }

    /** Makes the handover sheet of an open handover; returns what it holds and the screen that shows it. */
    private static String sheet(EleGoodShandInfoActivity info, Intent[] shown) throws IOException {
        // The viewer is started only after the sheet is written, so once its Intent is queued the
        // file can be read.
        info.findViewById(R.id.tv_pdf).performClick();
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        shown[0] = shadowOf(info).getNextStartedActivity();
        assertEquals(EleGoodShandDetailsActivity.class.getName(), shown[0].getComponent().getClassName());
        // shown[0] hands the viewer Intent back to the caller, and the sheet is decoded as UTF-8
        // so callers can search it with contains.
        return new String(Files.readAllBytes(file("good/shand.pdf")), StandardCharsets.UTF_8);
    }

    @Test
    public void handoverSheetIsMadeAsAPdfAndShown() throws IOException {
        Intent[] shown = new Intent[1];
        String sheet = sheet(open(list("13800000002", 4), 1), shown);
        // The sheet must name the handover number, ship, plate, joined damage remark and shift
        // date, and the three picture files.
        for (String text : new String[] {"JJ202612150002", "远洋之光", "浙B12345", "残损1：2 备注1：边角压痕残损2：1 备注2：捆带断裂",
                "2026年12月15日中班", "house/0.png", "fahuo.png", "driver.png"}) {
            assertTrue(text, sheet.contains(text));
        }
        ImageView page = Robolectric.buildActivity(EleGoodShandDetailsActivity.class, shown[0]).setup().get().findViewById(R.id.iv_pdf);
        // The shown page is expected to be 842 doubled, 1684 pixels tall.
        assertEquals(842 * 2, ((BitmapDrawable) page.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void aWarehousePictureThatDoesNotDecodeIsLeftOffTheSheet() throws IOException {
        EleGoodShandInfoActivity info = open(list("13800000002", 4), 1);
        // Three bytes that are not an image replace the warehouse picture. With invalid data not
        // decoded, that picture drops off the sheet while the driver's stays.
        Files.write(file("picture/house/0.png"), new byte[] {1, 2, 3});
        String sheet = sheet(info, new Intent[1]);
        assertFalse(sheet.contains("house/0.png"));
        assertTrue(sheet.contains("driver.png"));
    }

    @Test
    public void anEarlierHandoversPicturesAreNotPrintedOnALaterOne() throws IOException {
        Intent[] shown = new Intent[1];
        // Admin sees five handovers. Row 1's sheet is made first; row 3's sheet must then leave
        // out driver.png, and row 2's names house/1.png but not house/0.png.
        EleGoodShandActivity list = list("admin", 5);
        sheet(open(list, 1), shown);
        assertFalse(sheet(open(list, 3), shown).contains("driver.png"));
        String sheet = sheet(open(list, 2), shown);
        assertFalse(sheet.contains("house/0.png"));
        assertTrue(sheet.contains("house/1.png"));
    }
}
