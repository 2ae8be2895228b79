/*
 * Exercises ledger uploads with Robolectric: listing and filtering ledgers, adding one through the
 * category and ledger pickers, uploading a file, album photos and a camera picture, and viewing,
 * downloading and deleting stored files. Each test signs in as admin and starts from two seeded
 * ledgers, one unlocked and one locked, then checks both the screens and the server's
 * ledger_uploads and ledger_files tables. Pickers and upload screens are started for a result, so
 * helpers build the started activity from its intent, act in it, and pass its result code and
 * intent back with receiveResult. Idling the main looper after clicks lets posted work run before
 * the checks.
 */
package com.TorleVo.nbgApp;

import static com.TorleVo.nbgApp.LiftTarpaulinActivityTest.chooseInBottomList;
import static com.TorleVo.nbgApp.LiftTarpaulinActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.activity.jobManage.AddLedgerUploadActivity;
import com.TorleVo.nbgApp.activity.jobManage.FileUploadActivity;
import com.TorleVo.nbgApp.activity.jobManage.LedgerUploadActivity;
import com.TorleVo.nbgApp.activity.jobManage.OnlineViewActivity;
import com.TorleVo.nbgApp.activity.jobManage.SampleActivity;
import com.TorleVo.nbgApp.activity.jobManage.TakePhotoActivity;
import com.TorleVo.nbgApp.activity.manage.LedgerSelectActivity;
import com.TorleVo.nbgApp.bean.CommonUtil;
import com.TorleVo.nbgApp.bean.LedgerUploadItem;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Ledger uploads: seeded with GXTZ20250310001 (安全台账 / 安全检查记录, unlocked) and
 * GXTZ20250311001 (设备台账 / 设备巡检记录, locked).
 */
public class LedgerUploadActivityTest extends ScreenTest {
    /**
     * Ledger number and output code joined by a bar; files uploaded for the seeded ledger are
     * stored under this pact id.
     */
    private static final String PACT_ID = "GXTZ20250310001|A01";

    @Before
    public void open() throws Exception {
        signIn("admin");
        // FileProvider keeps its roots in a static cache; each test here has a data folder of its own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence setAccessible and get(null).
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as starting an activity or
        // showing a toast, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        // Checks only the newest toast, so an older toast with the same text would already satisfy
        // it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LedgerUploadActivity ledgers(int rows) {
        LedgerUploadActivity activity = Robolectric.buildActivity(LedgerUploadActivity.class).setup().get();
        // The list loads asynchronously; reaching the expected row count marks the load as done.
        waitFor(() -> list(activity).getAdapter().getItemCount() == rows);
        return activity;
    }

    /** Runs the LedgerSelectActivity the caller started, taps a row and hands its result back. */
    private static void pickLedger(Activity caller, int position) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        LedgerSelectActivity picker = Robolectric.buildActivity(LedgerSelectActivity.class, started.intent).setup().get();
        waitFor(() -> list(picker).getAdapter().getItemCount() > 0);
        settle();
        row(list(picker), position).performClick();
        // The picker's own result code and intent are forwarded unchanged, so the caller handles
        // whatever the picker set.
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LedgerUploadItem ledger() {
        // Builds the seeded unlocked ledger in the form the upload screens read from the
        // "LedgerUploadItem" extra; ID_NO, OUTPUT_DEF and UPLOAD_DATE drive the checks below, such
        // as the camera file name.
        LedgerUploadItem item = new LedgerUploadItem();
        item.setID_NO("GXTZ20250310001");
        item.setOUTPUT_DEF("A01");
        item.setUPLOAD_DATE("2025-03-10 09:30:00");
        return item;
    }

    private static <T extends Activity> T uploadScreen(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("LedgerUploadItem", ledger());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A picture file the run provides, shared as the device's pickers share one (a content Uri). */
    private static Uri picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Copies a bundled image into app files, so each call yields real bytes under any chosen
        // name, a .pdf name included.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.data_null_bg)) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return CommonUtil.getFileUri(RuntimeEnvironment.getApplication(), file.getPath());
    }

    private static List<Object> files(String column) {
        // Reads one column from every stored file row, in table order.
        return server.table("ledger_files").stream().map(file -> file.get(column)).collect(Collectors.toList());
    }

    private static Map<String, Object> seededLedger() {
        // Row 0 is the seeded unlocked ledger GXTZ20250310001.
        return server.table("ledger_uploads").get(0);
    }

    private static void upload(Activity activity) {
        // The upload is asynchronous; the test goes on only after the success toast.
        click(activity, R.id.upload_liner);
        waitForToast("上传成功");
    }

    @Test
    public void ledgerAddedWithItsPickersThenListed() {
        LedgerUploadActivity activity = ledgers(2);
        click(activity, R.id.btn_add);
        ShadowActivity.IntentForResult addIntent = shadowOf(activity).getNextStartedActivityForResult();
        AddLedgerUploadActivity add = Robolectric.buildActivity(AddLedgerUploadActivity.class, addIntent.intent).setup().get();
        click(add, R.id.rv_ledger);
        // Choosing a ledger before its category is refused with a toast.
        assertEquals("请先选择台账分类！", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rv_ledger_classification);
        // The category must be picked first, because the ledger picker depends on it.
        pickLedger(add, 0);
        click(add, R.id.rv_ledger);
        pickLedger(add, 1);
        assertEquals("安全台账", ((TextView) add.findViewById(R.id.tv_ledger_classification)).getText().toString());
        assertEquals("消防演练记录", ((TextView) add.findViewById(R.id.tv_ledger)).getText().toString());
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        assertNoCallbackLooping(AddLedgerUploadActivity.class);

        // The list reloads even for a cancelled result, so the new ledger appears as a third row.
        shadowOf(activity).receiveResult(addIntent.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
        settle();
        // A new number is GXTZ, today's date as yyyyMMdd and a three-digit counter, 001 for the
        // first ledger of the day.
        String number = "GXTZ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "001";
        assertEquals(number, ((TextView) row(list(activity), 2).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("消防演练记录", ((TextView) row(list(activity), 2).findViewById(R.id.tv_nam)).getText().toString());
        assertEquals("王调度", ((TextView) row(list(activity), 2).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void saveWithoutPicksIsRefused() {
        AddLedgerUploadActivity add = Robolectric.buildActivity(AddLedgerUploadActivity.class).setup().get();
        click(add, R.id.btn_save);
        waitForToast("保存失败！");
        // A refused save adds no row, so the table keeps its two seeded ledgers.
        assertEquals(2, server.table("ledger_uploads").size());
    }

    @Test
    public void listFilteredByClassAndLedger() {
        LedgerUploadActivity activity = ledgers(2);
        click(activity, R.id.rv_ledger);
        assertEquals("请先选择台账分类！", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.rv_ledger_classification);
        // Category position 1 matches only the locked seeded ledger, leaving one row.
        pickLedger(activity, 1);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        settle();
        assertEquals(Arrays.asList("设备巡检记录"), rowTexts(list(activity), R.id.tv_nam));

        click(activity, R.id.rv_ledger_classification);
        pickLedger(activity, 0);
        click(activity, R.id.rv_ledger);
        pickLedger(activity, 1);
        // This category and ledger pair has no seeded ledger, so the list empties and the no-data
        // toast shows.
        waitForToast("无数据！");
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void rowUploadButtonOpensTheChosenUploadScreenWithTheLedger() {
        LedgerUploadActivity activity = ledgers(2);
        settle();
        row(list(activity), 0).findViewById(R.id.btn_upLoad).performClick();
        // Entry 2 of the bottom list starts TakePhotoActivity, and the row's ledger travels in the
        // extra.
        chooseInBottomList(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GXTZ20250310001", ((LedgerUploadItem) started.getSerializableExtra("LedgerUploadItem")).getID_NO());
    }

    @Test
    public void fileChosenThenUploaded() throws IOException {
        FileUploadActivity activity = uploadScreen(FileUploadActivity.class);
        click(activity, R.id.upload_file);
        // Uploading with no file chosen is refused.
        assertEquals("请先选择文件！", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.ll_select_file);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The chooser asks for content of listed MIME types; spreadsheets must be among them.
        assertTrue(Arrays.asList(chooser.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
                .contains("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
        Uri file = picture("检查报告.pdf");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        // The returned Uri's display name becomes the shown file name.
        assertEquals("检查报告.pdf", ((TextView) activity.findViewById(R.id.fileNameTextView)).getText().toString());
        click(activity, R.id.upload_file);
        waitForToast("上传成功");
        assertEquals(Arrays.asList("检查报告.pdf"), files("fileNam"));
        assertEquals(Arrays.asList(PACT_ID), files("pactId"));
        // A successful upload sets LOCK_ID to "1" on the ledger.
        assertEquals("1", seededLedger().get("LOCK_ID"));
    }

    @Test
    public void photosPickedInTheAlbumThenUploaded() throws IOException {
        SampleActivity activity = uploadScreen(SampleActivity.class);
        click(activity, R.id.upload_liner);
        assertEquals("请先选择图片！", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.take_photo);
        chooseInBottomList(1);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Entry 1 opens the album, started with request code 101.
        assertEquals(101, started.requestCode);
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, started.intent).setup().get();
        Intent gallery = shadowOf(album).getNextStartedActivityForResult().intent;
        // The album starts the system gallery; a ClipData holding two Uris answers it as a
        // multi-pick would.
        ClipData picked = ClipData.newRawUri("", picture("堆场1.png"));
        picked.addItem(new ClipData.Item(picture("堆场2.png")));
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, answer);
        // The album's result is forwarded to the upload screen, which then lists both images.
        shadowOf(activity).receiveResult(started.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        upload(activity);
        assertEquals(Arrays.asList("堆场1.png", "堆场2.png"), files("fileNam"));
    }

    /** The camera's picture is uploaded, also when the screen was recreated while the camera ran. */
    @Test
    public void pictureTakenWithTheCameraThenUploaded() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class).putExtra("LedgerUploadItem", ledger());
        ActivityController<TakePhotoActivity> controller = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup();
        TakePhotoActivity activity = controller.get();
        click(activity, R.id.take_photo);
        chooseInBottomList(0);
        // Without the camera permission the camera entry only shows a toast.
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, R.id.take_photo);
        chooseInBottomList(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ContentResolver resolver = activity.getContentResolver();
        // Writing the picture into the EXTRA_OUTPUT Uri does what a camera app does; the screen
        // reads the image back from that Uri.
        try (InputStream in = resolver.openInputStream(picture("photo.png"));
             OutputStream out = resolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            in.transferTo(out);
        }
        // Recreating before the result checks that the output Uri survives; the result goes to the
        // new instance.
        activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        upload(activity);
        // The name is ID_NO, OUTPUT_DEF and the UPLOAD_DATE time joined by dashes plus -image.png:
        // 09:30:00 becomes 093000.
        assertEquals(Arrays.asList("GXTZ20250310001-A01-093000-image.png"), files("fileNam"));
        assertEquals(Arrays.asList(PACT_ID), files("pactId"));
    }

    /** Uploads a picture and a document to the seeded ledger as the upload screens do. */
    private static void uploadFiles() throws IOException {
        byte[] png;
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.data_null_bg)) {
            png = in.readAllBytes();
        }
        // Both parts use the field name files, so one request stores two files for the same idNo.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("idNo", "GXTZ20250310001")
                .addFormDataPart("files", "现场.jpg", RequestBody.create(MediaType.parse("image/jpeg"), png))
                .addFormDataPart("files", "报告.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4"))
                .build();
        // The signed-in session's token goes in the hdTokenId header.
        String token = SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).getString("hdTokenId");
        // close() releases the response; its body is not read.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/webresources/login/nbgcode/LedgerManagement/upload")
                .addHeader("hdTokenId", token).post(body).build()).execute().close();
    }

    @Test
    public void filesViewedDownloadedAndDeleted() throws IOException {
        uploadFiles();
        LedgerUploadActivity activity = ledgers(2);
        settle();
        row(list(activity), 0).findViewById(R.id.btn_view).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog's custom view holds the file list as its first child.
        RecyclerView files = (RecyclerView) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(Arrays.asList("现场.jpg", "报告.pdf"), rowTexts(files, R.id.tv_ledger_text));
        assertEquals(Arrays.asList("查看", "下载"), rowTexts(files, R.id.tv_downLoad));

        // Tapping the image's label opens OnlineViewActivity, which loads the picture into its
        // image view.
        row(files, 0).findViewById(R.id.tv_downLoad).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineViewActivity.class.getName(), view.getComponent().getClassName());
        OnlineViewActivity online = Robolectric.buildActivity(OnlineViewActivity.class, view).setup().get();
        waitFor(() -> ((ImageView) online.findViewById(R.id.img)).getDrawable() != null);

        File copy = new File(activity.getFilesDir(), "ledger/GXTZ20250310001A012.pdf");
        // Removing the pdf's row makes its download fail, and the test then checks that no partial
        // copy is left.
        Map<String, Object> report = server.table("ledger_files").remove(files("fileNam").indexOf("报告.pdf"));
        row(files, 1).findViewById(R.id.tv_downLoad).performClick();
        waitForToast("下载失败");
        assertFalse(copy.exists());
        // Putting the row back lets the same click succeed.
        server.table("ledger_files").add(report);
        row(files, 1).findViewById(R.id.tv_downLoad).performClick();
        waitForToast("下载完成");
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(copy.toPath())));
        // Once the copy exists the label changes, and a click opens the file with ACTION_VIEW and
        // the pdf type.
        assertEquals("查看", ((TextView) row(files, 1).findViewById(R.id.tv_downLoad)).getText().toString());
        row(files, 1).findViewById(R.id.tv_downLoad).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        row(files, 1).findViewById(R.id.tv_delete).performClick();
        waitForToast("删除成功");
        // Deleting removes the file from both the dialog list and the table.
        assertEquals(Arrays.asList("现场.jpg"), rowTexts(files, R.id.tv_ledger_text));
        assertEquals(Arrays.asList("现场.jpg"), files("fileNam"));
    }

    @Test
    public void ledgerPickerKeepsTheNamesHoldingTheSearchTextAndReleasesItsThreadWithoutData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LedgerSelectActivity.class)
                .putExtra("item", "台账").putExtra("activity", "LedgerUploadActivity").putExtra("sysCod", "01");
        LedgerSelectActivity picker = Robolectric.buildActivity(LedgerSelectActivity.class, intent).setup().get();
        waitFor(() -> list(picker).getAdapter().getItemCount() == 2);
        ((EditText) picker.findViewById(R.id.edt_search_text)).setText("消防");
        // Search keeps only the names containing the typed text.
        click(picker, R.id.btn_search);
        waitFor(() -> list(picker).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("消防演练记录"), rowTexts(list(picker), R.id.tv_number));

        // An expired token makes the load return no data; the picker shows the no-data toast and
        // must leave no callback running.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("hdTokenId", "expired");
        Robolectric.buildActivity(LedgerSelectActivity.class, intent).setup();
        waitForToast("无数据！");
        assertNoCallbackLooping(LedgerSelectActivity.class);
    }

    @Test
    public void lockedLedgerIsDeletedOnlyAfterUnlocking() {
        LedgerUploadActivity activity = ledgers(2);
        settle();
        // Row 1 is the locked ledger GXTZ20250311001.
        row(list(activity), 1).findViewById(R.id.btn_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("台账已锁定，请先解锁");
        // Deletion is refused while locked, so both rows remain.
        assertEquals(2, server.table("ledger_uploads").size());

        row(list(activity), 1).findViewById(R.id.btn_unLock).performClick();
        waitForToast("操作成功");
        // Unlocking sets LOCK_ID to "0" and reloads the list.
        assertEquals("0", server.table("ledger_uploads").get(1).get("LOCK_ID"));
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        settle();
        row(list(activity), 1).findViewById(R.id.btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertNotNull(seededLedger());
        // Only the unlocked seeded ledger remains, and the deleted number is gone from the table.
        assertTrue(server.table("ledger_uploads").stream().noneMatch(row -> row.get("ID_NO").equals("GXTZ20250311001")));
    }
}
