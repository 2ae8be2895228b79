/*
 * Lets the user pick an office document or PDF from the system picker and upload it as a multipart
 * form to a ledger upload endpoint, tied to the ledger item passed in the starting intent. The
 * base title activity calls onGetLayoutId, onInitView and onInitData to set the screen up, and
 * onInitData reads the stored token, the ledger item and the disposable container that later
 * uploads need. The picker result arrives in onActivityResult, which stores the resolved path in
 * filePath; upLoadFile will not start without it. The upload runs getBean on a new thread and
 * delivers its result bean on the main thread, where the progress overlay is dismissed and a toast
 * reports the outcome.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.CommonUtil;
import com.TorleVo.nbgApp.bean.LedgerUploadItem;
import com.TorleVo.nbgApp.bean.PictureResultBean;
import com.TorleVo.nbgApp.utils.AppConfig;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SVProgressHUDUtil;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.UrltoPathUtil;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploadActivity extends BaseTitleActivity {
    private LedgerUploadItem ledgerUploadItem;
    /**
     * Request code sent with the storage permission request from the confirm button of showDialog.
     */
    private static int REQUEST_PERMISSION_CODE = 1;

    /**
     * Both permissions are requested together when the user confirms the dialog.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    }; //存储权限

    /**
     * Read in onInitData and sent as the "hdTokenId" header on each upload.
     */
    private String tempToken;
    private ImageView imgWrap;
    private String imageName;
    private String date;
    private String capath;
    private Bitmap selectdBitmap;
    private int MAX_SIZE = 769;
    /**
     * Stays null until a file is picked; upLoadFile refuses to upload while it is null, and
     * getBean builds the uploaded File from it.
     */
    private String filePath;
    private String userId;
    /**
     * Content type given to the file part of the multipart body.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
    private LinearLayout mUploadLinerLl;
    private LinearLayout mTakePhotoLl;
    private TextView fileNameTextView;
    private ImageView fileIconImageView;
    private LinearLayout mSelectFileLl;
    private LinearLayout mUploadFileLl;
    /**
     * Set in onActivityResult from the length of the file at filePath.
     */
    private Long fileSize;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_file_upload;
    }


    @Override
    public int onGetTitleId() {
        return R.string.fileUpload;
    }

    /**
     * 初始化控件
     */
    @Override
    public void onInitView() {
        imgWrap = (ImageView) findViewById(R.id.img_wrap);

        mUploadFileLl = findViewById(R.id.upload_file);
        mUploadFileLl.setOnClickListener(mOnClickListener);

        mSelectFileLl = findViewById(R.id.ll_select_file);
        mSelectFileLl.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // getData adds every upload observer to this container and onDestroy disposes it, so it
        // must exist before any upload starts.
        mDisposable = new CompositeDisposable();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The item's ID_NO becomes the idNo form field in getBean, and its UPLOAD_DATE feeds
            // the date field below.
            ledgerUploadItem = (LedgerUploadItem) bundle.getSerializable("LedgerUploadItem");
        }
        //首先判断系统是否将权限进行分配,已授予的返回0，未授予的返回-1
        checkPersion();

        // Takes characters 11-12, 14-15 and 17-18 and joins them; for a value laid out as
        // yyyy-MM-dd HH:mm:ss with time 08:30:45 this gives "083045".
        date = ledgerUploadItem.getUPLOAD_DATE().substring(11,13) +
                ledgerUploadItem.getUPLOAD_DATE().substring(14,16) +
                ledgerUploadItem.getUPLOAD_DATE().substring(17,19);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // btn_back is handled here, but onInitView registers this listener only on the select
            // and upload views.
            switch (view.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.ll_select_file:
                    selectFile();
                    break;
                case R.id.upload_file:
                    upLoadFile();
                    break;
            }
        }
    };
    private Uri uri;
    private String takePicturePath;
    private Uri currentCropUri;

    /**
     * MIME types the file picker is limited to.
     */
    final String DOC = "application/msword";//doc
    final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";//docx
    final String PDF = "application/pdf";//pdf
    final String PPT = "application/vnd.ms-powerpoint";//ppt
    final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";//pptx
    final String XLS = "application/vnd.ms-excel";//xls
    final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";//xlsx

    private void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {DOC, DOCX, PDF, PPT, PPTX, XLS, XLSX};
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, 1);
    }

    private CompositeDisposable mDisposable;
    private List<File> files = new ArrayList<>();

    private void upLoadFile() {
        if (filePath == null) {
            ToastUtils.ToastMessage("请先选择文件！");
            return;
        }
        // Each of onNext, onError and onComplete dismisses the overlay, so it closes on every
        // outcome.
        SVProgressHUDUtil.showWithStatus(FileUploadActivity.this, "上传中...");
        getData(new DisposableObserver<PictureResultBean>() {
            @Override
            public void onNext(PictureResultBean bean) {
                SVProgressHUDUtil.dismiss(FileUploadActivity.this);
                // "0" means success; every failure bean built by getBean carries "1" and a
                // message, which the else branch shows.
                if (bean.getCode().equals("0")) {
                    ToastUtils.ToastMessage("上传成功");
                } else {
                    ToastUtils.ToastMessage(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                SVProgressHUDUtil.dismiss(FileUploadActivity.this);
            }

            @Override
            public void onComplete() {
                SVProgressHUDUtil.dismiss(FileUploadActivity.this);
            }
        });
    }


    /**
     * Wraps getBean in an observable that emits one bean and completes. subscribeOn keeps the
     * blocking network call off the main thread, and observeOn brings the result back to the main
     * thread so the observer can touch views. Adding the observer to mDisposable lets onDestroy
     * stop delivery after the screen is gone.
     */
    public void getData(DisposableObserver observer) {
        Observable.create(new ObservableOnSubscribe<PictureResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<PictureResultBean> emitter) throws Exception {
                emitter.onNext(getBean());
                emitter.onComplete();
            }
        })
                // 在新线程执行上传
                .subscribeOn(Schedulers.newThread())
                // 在主线程回调结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        mDisposable.add(observer);
    }


    public PictureResultBean getBean() throws IOException {
        try {
            if (AppConfig.getIsTest()) {
                StringBuilder json = new StringBuilder();
                // Test mode reads a bundled JSON asset line by line; dropping the line breaks does
                // not change the parsed JSON.
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(getAssets().open("json/common_result.json")));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    json.append(line);
                }
                return CommonUtil.getGson().fromJson(json.toString(), PictureResultBean.class);
            } else {
                try {
                    File file = new File(filePath);
                    String url = ProjectUrl.baseUrl + "/webresources/login/nbgcode/LedgerManagement/upload";
                    MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                    requestBodyBuilder.setType(MultipartBody.FORM);
                    requestBodyBuilder.addFormDataPart("idNo", ledgerUploadItem.getID_NO());
                    // The file goes in a part named "files", named after the file on disk, with
                    // its body read from the file.
                    requestBodyBuilder.addFormDataPart("files", file.getName(), RequestBody.create(MEDIA_TYPE, file));
                    MultipartBody requestBody = requestBodyBuilder.build();
                    Request request = new Request.Builder()
                            .url(url).post(requestBody)
                            .addHeader("hdTokenId", tempToken)
                            .addHeader("Content-Type", "multipart/form-data")
                            .build();
                    // execute blocks until the server answers, which is why getData runs this on
                    // its own thread.
                    Response response = CommonUtil.getClient().newCall(request).execute();
                    if (response.isSuccessful()) {//成功上传
                        // body().string() reads the whole body and closes it, so this path needs
                        // no close call.
                        return CommonUtil.getGson().fromJson(response.body().string(), PictureResultBean.class);
                    } else {
                        // The body is not read on this path, so closing releases the connection.
                        response.close();
                        PictureResultBean commonResultBean = new PictureResultBean();
                        commonResultBean.setCode("1");
                        commonResultBean.setMessage("上传失败");
                        return commonResultBean;
                    }
                } catch (Exception e) {
                    PictureResultBean commonResultBean = new PictureResultBean();
                    commonResultBean.setCode("1");
                    commonResultBean.setMessage("网络连接异常");
                    Log.v("catch", e.toString());
                    return commonResultBean;
                }
            }
        } catch (Exception e) {
            PictureResultBean commonResultBean = new PictureResultBean();
            commonResultBean.setCode("1");
            commonResultBean.setMessage("数据获取失败");
            return commonResultBean;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any upload still running so its result is not delivered to a destroyed
        // activity.
        mDisposable.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves filePath and the shown name as they were.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Uri selectedFileUri = data.getData();

                // The picker returns a content Uri; it is turned into a filesystem path because
                // the upload and the size lookup both work on a File.
                filePath = UrltoPathUtil.getInstance(this).getChooseFileResultPath(selectedFileUri);
                String fileName = getFileName(selectedFileUri);
                fileSize = getFileSize(filePath);
                // This local shadows the field of the same name and looks the view up on each
                // result.
                TextView fileNameTextView = (TextView) findViewById(R.id.fileNameTextView);
                fileNameTextView.setText(fileName);
            }
        }
    }

    public long getFileSize(String filePath) {
        // File.length returns 0 when no file exists at the path.
        return new File(filePath).length();
    }

    // 将字节数转换为人类可读的文件大小
    private String formatSize(long size) {
        return Formatter.formatFileSize(this, size);
    }

    private String getFileName(Uri uri) {
        String result = null;
        // try-with-resources closes the cursor even when the lookup fails.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The display name is read from the first row only; a missing column gives -1 and
                // is skipped.
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index != -1) {
                    result = cursor.getString(index); // 从 "_display_name" 列中获取文件名
                }
            }
        }
        // Also covers a null cursor, an empty result or a null column value.
        if (result == null) {
            result = "Unknown File"; // 默认名称
        }
        return result;
    }

    /*
    检查是否有外部存储权限
     */
    private void checkPersion() {
        //判断版本号是否高于21才进行动态权限检查
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //判断是否拥有写入文件权限
            int result_write = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only the write permission is checked, although the dialog requests both read and
            // write.
            if (result_write != PackageManager.PERMISSION_GRANTED) {
                showDialog();
            }
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("未获取权限,需要获取存储权限才能进行操作。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(FileUploadActivity.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The alert closes itself on either button; this one also calls
                        // WaitDialog.dismiss.
                        WaitDialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
