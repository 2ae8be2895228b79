/*
 * Lets the user pick photos from the camera or the album, shows them in a horizontal snapping
 * list, and uploads them for the ledger entry passed in the intent. onInitData reads the token and
 * the LedgerUploadItem extra, and preloads albums once read permission is granted. Picker results
 * arrive in onActivityResult and replace the contents of selectedPhotoList, which is the same list
 * the adapter displays. The upload button writes each selected photo as a PNG into the app's files
 * directory and collects the files in files. uploadPicture then runs getBean on a new thread
 * through getData and shows the result on the main thread; the CompositeDisposable holds each
 * upload observer until onDestroy disposes it.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.CameraAdapter.GlideEngine;
import com.TorleVo.nbgApp.adapter.CameraAdapter.MainAdapter;
import com.TorleVo.nbgApp.bean.CommonUtil;
import com.TorleVo.nbgApp.bean.LedgerUploadItem;
import com.TorleVo.nbgApp.bean.PictureResultBean;
import com.TorleVo.nbgApp.utils.AppConfig;
import com.TorleVo.nbgApp.utils.ImageHelper;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SVProgressHUDUtil;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.permission.PermissionUtil;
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

public class SampleActivity extends BaseTitleActivity{

    private DrawerLayout drawer;
    private RelativeLayout photosAdView;
    private RelativeLayout albumItemsAdView;
    private LinearLayout mUploadLinerLl;
    private LinearLayout mTakePhotoLl;
    public MainAdapter adapter;
    /**
     * This is the same list instance handed to MainAdapter in onInitView, so it has to be changed
     * in place (clear/addAll) and followed by notifyDataSetChanged for the list on screen to
     * refresh.
     */
    public ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    private String tempToken;
    /**
     * Created in onInitData and disposed in onDestroy; getData adds each upload observer here, so
     * no upload result is delivered after the activity is destroyed.
     */
    private CompositeDisposable mDisposable;
    /**
     * Set from the intent extra; its ID_NO is sent as the idNo form field of the upload, and its
     * UPLOAD_DATE is cut into date.
     */
    private LedgerUploadItem ledgerUploadItem;

    private boolean photosAdLoaded = false;
    private boolean albumItemsAdLoaded = false;
    private Bitmap bitmap =null;
    private ImageView bitmapView = null;
    /**
     * Rebuilt on each upload tap and read by getBean on the upload thread; holds one PNG file per
     * selected photo, in list order.
     */
    private List<File>  files = new ArrayList<>();
    private String  capath,date;
    /**
     * Order matters: showChooserImage treats position 0 as the camera and position 1 as the album.
     */
    private List<String> chooserItems =new ArrayList<>();
    public RecyclerView rvImage;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public int onGetTitleId() {
        return R.string.picUpload;
    }

    @Override
    public void onInitView() {
        mTakePhotoLl=findViewById(R.id.take_photo);
        mTakePhotoLl.setOnClickListener(mOnClickListener);
        mUploadLinerLl=findViewById(R.id.upload_liner);
        mUploadLinerLl.setOnClickListener(mOnClickListener);
        bitmapView =findViewById(R.id.iv_image);
        // Tapping the preview image hides it.
        bitmapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bitmapView.setVisibility(View.GONE);
            }
        });
        rvImage = findViewById(R.id.rv_image);
        final LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        adapter = new MainAdapter(this, selectedPhotoList);
        rvImage.setLayoutManager(manager);//LinearLayoutManager
        rvImage.setAdapter(adapter);
        // The snap helper makes each fling settle on a single item, so the horizontal list pages
        // one photo at a time.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvImage);
    }

    @Override
    public void onInitData() {
        // Sent as the hdTokenId header of the upload request.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        mDisposable = new CompositeDisposable();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without this extra, ledgerUploadItem stays null and the next line cannot run, so
            // callers must pass a LedgerUploadItem.
            ledgerUploadItem=(LedgerUploadItem)extras.getSerializable("LedgerUploadItem");
        }
        // Joins characters 11-12, 14-15 and 17-18 of UPLOAD_DATE; for a value shaped yyyy-MM-dd
        // HH:mm:ss this gives HHmmss, six characters with no separators. UPLOAD_DATE must be at
        // least 19 characters long or substring throws.
        date = ledgerUploadItem.getUPLOAD_DATE().substring(11,13)+ledgerUploadItem.getUPLOAD_DATE().substring(14,16)+ledgerUploadItem.getUPLOAD_DATE().substring(17,19);
        //申请读取存储权限
        final boolean result = PermissionUtil.checkAndRequestPermissionsInActivity(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // If permission is already granted, albums preload now; otherwise the outcome of the
        // system dialog arrives in onRequestPermissionsResult, which preloads only on success.
        if (result) {
            preLoadAlbums();
        }
        chooserItems.add("拍照");
        chooserItems.add("相册");
    }

    private void preLoadAlbums() {
        // Asks EasyPhotos to load album data before the first picker launch.
        EasyPhotos.preLoad(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only success is handled, by preloading albums; the denial and rationale callbacks do
        // nothing.
        PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                preLoadAlbums();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onShouldShow() {
            }
        });
    }

    /**
     * 图片选择
     */

    private void showChooserImage() {
        // Both choices launch their picker with request code 101, which is the only code
        // onActivityResult acts on.
        new BottomListDialog.Builder(this,true)
                .addList(chooserItems)
                .setOnItemClickListener((dialog, view, position) -> {
                    Toast.makeText(SampleActivity.this, chooserItems.get(position), Toast.LENGTH_SHORT).show();
                    if (position==0){//拍照
                        EasyPhotos.createCamera(this, true)
                                .setFileProviderAuthority("com.example.nbgApp"+ ".fileprovider")
                                .start(101);
                    }else if (position==1){//相册选择
                        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                                //参数说明：
                                //上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），图片加载引擎
                                //可选方法
                                 .setCount(3)//参数说明：最大可选数
                                 .start(101);//requestCode
                    }
                    // Runs after either picker is launched; a tap on any other position just
                    // closes the dialog.
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    //点击监听
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_back://返回键
                    finish();
                    break;
                case R.id.take_photo:
                    showChooserImage();
                    break;
                case R.id.upload_liner://上传
                    // Cleared first so that files from an earlier upload are not sent again.
                    files.clear();
                    if (selectedPhotoList.size()>0){
                        for(int i=0;i<selectedPhotoList.size();i++){
                            Bitmap smallBitmap = ImageHelper.getSmallBitmap(selectedPhotoList.get(i).path);
                            // The photo's own name becomes the file name, so two photos with the
                            // same name write to one file and both entries in files point to it.
                            File file = bitmapToFile(smallBitmap,selectedPhotoList.get(i).name);
                            // A single failed conversion ends the whole upload before any request
                            // is made; files then holds only the photos converted so far and is
                            // cleared on the next tap.
                            if (file == null) {
                                ToastUtils.ToastMessage("图片读取失败：" + selectedPhotoList.get(i).name);
                                return;
                            }
                            files.add(file);
                        }
                        // Called only after every selected photo has been written, because getBean
                        // reads files on another thread.
                        uploadPicture();//上传方法
                    }else {
                        ToastUtils.ToastMessage("请先选择图片！");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If either ad view is attached, its parent FrameLayout is emptied; this runs on every
        // result, before the request and result codes are checked.
        if (albumItemsAdView != null && albumItemsAdView.getParent() != null) {
            ((FrameLayout) albumItemsAdView.getParent()).removeAllViews();
        }
        if (photosAdView != null && photosAdView.getParent() != null) {
            ((FrameLayout) photosAdView.getParent()).removeAllViews();
        }

        // Camera and album results both use 101; a canceled picker returns a different result code
        // and leaves the current selection as it was.
        if (Activity.RESULT_OK == resultCode && requestCode == 101) {
            final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            final boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            selectedPhotoList.clear();
            // The picker result replaces the previous selection rather than being added to it; the
            // album picker allows at most 3 photos.
            selectedPhotoList.addAll(resultPhotos);
            adapter.notifyDataSetChanged();
            rvImage.smoothScrollToPosition(0);
        }
    }
    //上传
    private void uploadPicture() {
        // getBean turns each failure into a bean, so onNext normally runs and is followed by
        // onComplete; every callback path dismisses the progress HUD.
        SVProgressHUDUtil.showWithStatus(SampleActivity.this,"上传中...");
        getData(new DisposableObserver<PictureResultBean>() {
            @Override
            public void onNext(PictureResultBean result) {
                SVProgressHUDUtil.dismiss(SampleActivity.this);
                // Code "0" means success; getBean's own failure beans carry "1" and a fixed
                // message, and that message is what gets shown.
                if(result.getCode().equals("0")){
                    ToastUtils.ToastMessage("上传成功");
                } else {
                    ToastUtils.ToastMessage(result.getMessage());// 返回异常信息
                }
            }

            @Override
            public void onError(Throwable e) {
                SVProgressHUDUtil.dismiss(SampleActivity.this);

            }

            @Override
            public void onComplete() {
                SVProgressHUDUtil.dismiss(SampleActivity.this);
            }
        });
    }

    /**
     * getBean blocks on network or asset IO, so it runs on a new thread and the bean is delivered
     * on the main thread, where the observer updates the UI. The observer is added to mDisposable
     * after subscribing so that onDestroy can cancel it.
     */
    public void getData(DisposableObserver observer) {
        Observable.create(new ObservableOnSubscribe<PictureResultBean>() {

            @Override
            public void subscribe(ObservableEmitter<PictureResultBean> emitter) throws Exception {
                // getBean catches its exceptions and returns a failure bean, so onNext fires once
                // and then onComplete.
                emitter.onNext(getBean());
                emitter.onComplete();
            }

        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        mDisposable.add(observer);
    }

    /**
     * There are three outcomes: test mode parses a bundled asset JSON; otherwise one multipart
     * POST carries idNo and every file under the field name files. Failures become beans with code
     * "1": an HTTP non-success gives 上传失败, an exception around the request gives 网络连接异常, and an
     * exception in test mode, such as a missing asset, gives 数据获取失败.
     */
    public PictureResultBean getBean() throws IOException {
        PictureResultBean resultBean;
        try {
            if (AppConfig.getIsTest()) {
                StringBuilder json = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("json/common_result.json")));
                String line = "";
                while ((line = reader.readLine()) != null) {
                    json.append(line);
                }
                resultBean = CommonUtil.getGson().fromJson(json.toString(), PictureResultBean.class);
                return resultBean;
            } else {
                try
                {
                    final String url = ProjectUrl.baseUrl + "/webresources/login/nbgcode/LedgerManagement/upload";
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("idNo",ledgerUploadItem.getID_NO());
                    // Each file becomes its own part under the same field name, files, and is
                    // declared image/png to match the PNG written by bitmapToFile.
                    for (final File f : files){
                        builder.addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
                    }
                    RequestBody body = builder.build();
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .addHeader("hdTokenId",tempToken)
                            .addHeader("Content-Type", "multipart/form-data")
                            .build();
                    // This is a synchronous call; it blocks the thread that getData created, not
                    // the main thread.
                    final Response response = CommonUtil.getClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        // Reads the whole body as a string and maps it to PictureResultBean with
                        // the shared Gson; the server's code and message then decide the toast in
                        // uploadPicture.
                        resultBean = CommonUtil.getGson().fromJson(response.body().string(), PictureResultBean.class);
                        return resultBean;
                    } else {
                        // 如果请求不成功，返回失败信息
                        response.close();
                        resultBean = new PictureResultBean();
                        resultBean.setCode("1");
                        resultBean.setMessage("上传失败");
                        return resultBean;
                    }

                } catch (Exception e) {
                    resultBean = new PictureResultBean();
                    resultBean.setCode("1");
                    resultBean.setMessage("网络连接异常");
                    Log.v("catch",String.valueOf(e));
                    return resultBean;
                }
            }
        }catch (Exception e){
            resultBean = new PictureResultBean();
            resultBean.setCode("1");
            resultBean.setMessage("数据获取失败");
            return resultBean;
        }
    }
    /**
     * Writes the bitmap as PNG into the app's internal files directory under name, replacing any
     * file with that name, and returns that file. If writing throws, the error is only logged and
     * null is returned. PNG is lossless, so the quality argument has no effect.
     */
    public File bitmapToFile(Bitmap bitmap,String name)
    {
        Context context = getApplicationContext();
        File filesDir = context.getFilesDir();// 将图片转换为File对象
        File file = new File(filesDir, name);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
            return file;
        } catch (Exception e) {
            Log.e("TAG", "Error writing bitmap to file: " + e.getMessage());
        }
        return null;
    }
}
