package com.TorleVo.nbgApp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.TorleVo.nbgApp.bean.CommonUtil;

import java.io.File;

/**
 * Pictures for the upload screens: a file for the camera to write to, the path of a picked
 * picture, and a picture scaled down for sending.
 */
public class ImageHelper {
    private static final int MAX_SIDE = 1280;
    private static final ImageHelper instance = new ImageHelper();

    public static ImageHelper getInstance() {
        return instance;
    }

    /** A Uri (through the app's FileProvider) of a new file in the pictures folder, for the camera. */
    public static Uri createImagePathUri(Context context) {
        File dir = new File(context.getFilesDir(), "pictures");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        return CommonUtil.getFileUri(context, file.getPath());
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        return UrltoPathUtil.getInstance(context).getChooseFileResultPath(uri);
    }

    public String getFilePathMethod(Context context, Uri uri) {
        return UrltoPathUtil.getInstance(context).getChooseFileResultPath(uri);
    }

    /** The picture at the path, decoded at a size whose longer side is at most 1280 pixels. */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
