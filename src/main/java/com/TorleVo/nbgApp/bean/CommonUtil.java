/*
 * Static helpers that build a fresh object on each call: a default Gson, an OkHttpClient with
 * 15-second read and write timeouts, a URL-encoded string, a camera capture Intent, a two-item
 * bottom sheet and a file Uri. The camera Intent and getFileUri share one rule for turning a path
 * into a Uri: a plain file Uri up to API level 23 (M), and a FileProvider content Uri above it.
 */
package com.TorleVo.nbgApp.bean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 存放常用方法
 */
public class CommonUtil {
    /**
     * Gson工具类
     * @return new Gson()
     */
    public static Gson getGson(){
        return new Gson();
    }


    public static OkHttpClient getClient(){
        // Each call builds a new client with its own connection pool; the connect timeout keeps
        // the OkHttp default.
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .writeTimeout(15000,TimeUnit.MILLISECONDS)
                .build();

    }

    /**
     * 处理URL查询JSON格式
     * @param json
     * @return encode过后的字符串
     */
    public static String handleUrlJsonParam(String json){
        try {
            // UTF-8 percent-encoding, for example {"a":1} becomes %7B%22a%22%3A1%7D and a space
            // becomes +. If the encoding throws, the input is returned unchanged.
            json = URLEncoder.encode(json, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 启动摄像头
     * @param context
     * @param REQUEST_PICTURE 未使用
     * @param path 图片保存地址
     * @return Intent
     */
    public static Intent getTakePictureIntent(Context context,int REQUEST_PICTURE, String path){
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(path);
        Uri fileUri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            fileUri = Uri.fromFile(file);
        } else {
            //使用provider兼容android7.0+权限提升 返回对应的uri
            fileUri = FileProvider.getUriForFile(context, context.getPackageName()
                    +".provider", file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT,fileUri);
        return intent;
    }

    /**
     * 获取选择相册和拍照对话框
     * @param context 上下文
     * @param listener 监听事件
     * @return 底部选择对话框
     */
    public static QMUIBottomSheet getIdCardOrPortraitChooser(Context context,QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener){
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        // The listener tells the items apart by position: 0 for 拍照 and 1 for 从相册选择, in the order
        // they are added.
        builder.addItem("拍照").addItem("从相册选择");
        return builder.setOnSheetItemClickListener(listener).build();
    }

    /**
     * 根据filePath获取Uri
     * @param context
     * @param filePath 地址
     * @return Uri
     */
    public static Uri getFileUri(Context context,String filePath){
        File file = new File(filePath);
        Uri fileUri;
        // Keep this branch identical to the one in getTakePictureIntent so that both return the
        // same kind of Uri for a given path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            fileUri = Uri.fromFile(file);
        } else {
            //使用provider兼容android7.0+权限提升 返回对应的uri
            fileUri = FileProvider.getUriForFile(context, context.getPackageName()
                    +".provider", file);
        }
        return fileUri;
    }





}
