/*
 * Stand-in for EasyPhotos (not served by the registry). The camera and the album are the
 * device's: start() opens EasyPhotosActivity, which asks the device's camera or picture picker
 * and answers the caller with the photos under "keyOfEasyPhotosResult", as the library does.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** The device's picker reads the pictures itself: there is nothing to load beforehand. */
    public static void preLoad(Activity activity) {
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useSystemCamera) {
        return new AlbumBuilder(activity, true);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return new AlbumBuilder(activity, false);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final Intent intent;

        AlbumBuilder(Activity activity, boolean camera) {
            this.activity = activity;
            intent = new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.CAMERA, camera);
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            intent.putExtra(EasyPhotosActivity.AUTHORITY, authority);
            return this;
        }

        public AlbumBuilder setCount(int count) {
            intent.putExtra(EasyPhotosActivity.COUNT, count);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
