package com.TorleVo.nbgApp.utils;

import android.widget.Toast;

import com.TorleVo.nbgApp.application.MyApplication;

/**
 * Short toasts on the application context. Works on the main thread and on a worker thread that
 * has prepared a Looper.
 */
public class ToastUtils {
    private static Toast toast;

    public static void ToastMessage(String message) {
        toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelMyToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
