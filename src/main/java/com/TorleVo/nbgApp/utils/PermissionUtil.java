package com.TorleVo.nbgApp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Permission checks of the photo screens.
 */
public class PermissionUtil {
    /**
     * True when the camera and storage may be used; otherwise asks for them with the request code
     * and answers false.
     */
    public static boolean cameraPermission(Activity activity, int requestCode) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
