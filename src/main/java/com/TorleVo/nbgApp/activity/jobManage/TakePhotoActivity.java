/*
 * Lets the user pick a photo from the camera or the gallery, previews it and uploads it as a
 * multipart form tied to the ledger entry passed in the intent. onInitData reads the token and the
 * LedgerUploadItem, and derives a time string that later goes into the uploaded file name. After a
 * pick, onActivityResult resolves the image into the file path capath, loads it into imgWrap with
 * Glide and starts a Luban compression. Tapping upload runs getBean on a new thread through RxJava
 * and delivers its PictureResultBean on the main thread. capath and uri are the state shared
 * between picking and uploading, and uri is also kept across process death through the saved
 * instance state.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.CommonUtil;
import com.TorleVo.nbgApp.bean.LedgerUploadItem;
import com.TorleVo.nbgApp.bean.PictureResultBean;
import com.TorleVo.nbgApp.utils.AppConfig;
import com.TorleVo.nbgApp.utils.ImageHelper;
import com.TorleVo.nbgApp.utils.PermissionUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SVProgressHUDUtil;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zqz.bottomdialog.BottomListDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照上传
 */
public class TakePhotoActivity extends BaseTitleActivity {

    private LinearLayout mTakePhotoLl,mUploadLinerLl;
    private ImageView imgWrap;

    private String tempToken;

    private Bitmap selectdBitmap;
    private Uri uri;
    private String capath;
    private String takePicturePath;
    private Uri currentCropUri;
    private int MAX_SIZE = 769;

    private LedgerUploadItem ledgerUploadItem;
    private CompositeDisposable mDisposable;
    private String imageName,date,userId;

    private LinearLayout mUploadFileLl;
    /**
     * Each file that Luban compresses successfully is appended here. getBean uploads from capath,
     * not from this list.
     */
    private List<File> files = new ArrayList<>();

    @Override
    public int onGetTitleId() {
        return R.string.picUpload;
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    public void onInitView() {
        mTakePhotoLl = findViewById(R.id.take_photo);
        mTakePhotoLl.setOnClickListener(mOnClickListener);
        mUploadLinerLl = findViewById(R.id.upload_liner);
        mUploadLinerLl.setOnClickListener(mOnClickListener);
        imgWrap = findViewById(R.id.img_wrap);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        mDisposable = new CompositeDisposable();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // The activity must be started with this extra, since the next statement dereferences
            // ledgerUploadItem.
            ledgerUploadItem = (LedgerUploadItem)bundle.getSerializable("LedgerUploadItem");
        }
        // Takes the hour, minute and second digits of UPLOAD_DATE. For a value shaped yyyy-MM-dd
        // HH:mm:ss with the time 14:30:25 this gives 143025. The string must be at least 19
        // characters long, or substring throws.
        date = ledgerUploadItem.getUPLOAD_DATE().substring(11,13) + ledgerUploadItem.getUPLOAD_DATE().substring(14,16) +
                ledgerUploadItem.getUPLOAD_DATE().substring(17,19);
    }

    private void uploadPicture(){
        SVProgressHUDUtil.showWithStatus(TakePhotoActivity.this,"上传中...");
        getData(new DisposableObserver<PictureResultBean>() {
            @Override
            public void onNext(PictureResultBean resultBean) {
                SVProgressHUDUtil.dismiss(TakePhotoActivity.this);
                // The string 0 means success here. Every failure bean built in getBean carries
                // code 1, so its message is shown instead.
                if (resultBean.getCode().equals("0")) {
                    ToastUtils.ToastMessage("上传成功");
                }else {
                    ToastUtils.ToastMessage(resultBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                SVProgressHUDUtil.dismiss(TakePhotoActivity.this);
            }

            @Override
            public void onComplete() {
                SVProgressHUDUtil.dismiss(TakePhotoActivity.this);
            }
        });
    }

    /**
     * getBean runs on a fresh thread, and its result is observed on the main thread. Adding the
     * observer to mDisposable lets onDestroy dispose it, so a late result is not delivered to a
     * destroyed screen.
     */
    public void getData(DisposableObserver disposableObserver) {
        Observable.create(new ObservableOnSubscribe<PictureResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<PictureResultBean> emitter) throws Exception {
                emitter.onNext(getBean());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
        mDisposable.add(disposableObserver);
    }

    /**
     * Every failure inside is caught and turned into a bean with code 1 and a message, so a caller
     * only has to check the code. In test mode a bundled JSON asset is parsed instead of making a
     * network call.
     */
    public PictureResultBean getBean() throws IOException {
        PictureResultBean result;
        try {
            if (AppConfig.getIsTest()) {
                StringBuilder sb = new StringBuilder();
                BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("json/common_result.json")));
                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                result = CommonUtil.getGson().fromJson(sb.toString(), PictureResultBean.class);
            } else {
                try {
                    Bitmap bitmap = ImageHelper.getSmallBitmap(capath);
                    // Returns null if the picture does not decode or the write fails.
                    File file = bitmapToFile(bitmap);
                    if (file == null) {
                        result = new PictureResultBean();
                        result.setCode("1");
                        result.setMessage("图片读取失败");
                        return result;
                    }

                    // The form part's file name is ID_NO-OUTPUT_DEF-date-image.png, because
                    // bitmapToFile always writes image.png. For example, ID_NO A1, OUTPUT_DEF B
                    // and date 143025 give A1-B-143025-image.png. The declared media type matches
                    // the PNG that bitmapToFile writes.
                    String url = ProjectUrl.baseUrl + "/webresources/login/nbgcode/LedgerManagement/upload";
                    RequestBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file",ledgerUploadItem.getID_NO()+"-"+ledgerUploadItem.getOUTPUT_DEF()
                                    +"-"+date+"-"+file.getName(),
                                    RequestBody.create(MediaType.parse("image/png"), file))
                            .build();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(requestBody)
                            .addHeader("hdTokenId",tempToken)
                            .addHeader("Content-Type", "multipart/form-data")
                            .build();
                    // This is a blocking call. It works here only because getData runs getBean off
                    // the main thread, and Android rejects network calls made on the main thread.
                    Response response = CommonUtil.getClient()
                            .newCall(request).execute();
                    // Only 2xx replies are parsed as a result bean. Any other status becomes code
                    // 1 after the response is closed.
                    if (response.isSuccessful()) {
                        result = CommonUtil.getGson().fromJson(response.body().string(), PictureResultBean.class);
                    } else {
                        response.close();
                        result = new PictureResultBean();
                        result.setCode("1");
                        result.setMessage("上传失败");
                    }
                } catch (Exception e) {
                    result = new PictureResultBean();
                    result.setCode("1");
                    result.setMessage("网络连接失败");
                    Log.v("catch", e.toString());
                }
            }
        } catch (Exception e) {
            result = new PictureResultBean();
            result.setCode("1");
            result.setMessage("数据获取失败");
        }
        return result;
    }

    public File bitmapToFile(Bitmap bitmap) {
        File filesDir = getApplicationContext().getFilesDir();
        // The same file name in the app's files directory is reused each time, so every upload
        // overwrites the previous image.
        File file = new File(filesDir, "image.png");
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
            return file;
        } catch (Exception e) {
            Log.e("TAG", "Error writing bitmap to file: " + e.getMessage());
            return null;
        }
    }

    private void showChooserImage() {
        final List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");

        new BottomListDialog.Builder<>(this, true)
                .addList(list)
                .setOnItemClickListener((dialog, view, position) -> {
                    Toast.makeText(TakePhotoActivity.this, list.get(position), Toast.LENGTH_SHORT).show();
                    // Position 0 launches the camera with request code 100 and position 1 the
                    // gallery with 200. onActivityResult branches on these same two codes.
                    if (position == 0) {
                        takePicture(100);
                    } else if (position == 1) {
                        selectPhotoFromAlbum(200);
                    }
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    private void takePicture(int requestCode) {
        if (PermissionUtil.cameraPermission(TakePhotoActivity.this, 17)) {
            // The uri is created before launching and kept in a field, because the camera writes
            // the full image to EXTRA_OUTPUT and the result has to find it there.
            uri = ImageHelper.createImagePathUri(this);
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        } else {
            ToastUtils.ToastMessage("没有权限");
        }
    }

    private void selectPhotoFromAlbum(int requestCode) {
        // The gallery is gated by the same cameraPermission check as the camera, only with request
        // code 18.
        if (PermissionUtil.cameraPermission(TakePhotoActivity.this, 18)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, requestCode);
        } else {
            ToastUtils.ToastMessage("没有权限");
        }
    }

    /**
     * The camera may run while this process is gone; the uri it writes to is kept in the saved
     * state, so its result (which carries no data) finds the picture.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        uri = savedInstanceState.getParcelable("uri");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops any upload observer still waiting, so its callbacks do not touch this
        // finished screen.
        mDisposable.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                capath = uri + "";
                if ((uri + "").contains("content")) {
                    capath = ImageHelper.getRealPathFromURI(TakePhotoActivity.this, uri);
                } else if (capath.contains("file:///")) {
                    capath = capath.substring(7, capath.length());
                } else {
                    capath = data.getData().toString();
                }
                // The preview is limited to 1000 by 1000 pixels, and the placeholder image also
                // stands in when loading fails.
                Glide.with(this).load(capath).placeholder(R.mipmap.data_null_bg)
                        .error(R.mipmap.data_null_bg)
                        .override(1000, 1000)
                        .into(imgWrap);
                lubanMethod(capath);
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // A gallery result without data has no uri to read, so nothing changes and capath
                // keeps any earlier pick.
                if (data == null) {
                    return;
                }
                capath = ImageHelper.getInstance().getFilePathMethod(this, data.getData());
                Glide.with(this).load(capath).placeholder(R.mipmap.data_null_bg)
                        .error(R.mipmap.data_null_bg)
                        .override(1000, 1000)
                        .into(imgWrap);
                lubanMethod(capath);
            }
        }
    }

    /**
     * @param path 手机内图片的地址
     *             鲁班压缩的方法
     */
    public void lubanMethod(String path) {
        // Compression runs asynchronously. A success only adds the file to files, and failures are
        // ignored, so the preview and capath stay the same either way.
        Luban.with(this)
                .load(new File(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.take_photo:
                    showChooserImage();
                    break;
                case R.id.upload_liner:
                    // capath is set only after a successful camera or gallery result, so uploading
                    // before any pick only shows a toast.
                    if (capath == null){
                        ToastUtils.ToastMessage("请先选择图片！");
                    }else {
                        uploadPicture();
                    }
                    break;
                default:
            }
        }
    };
}
