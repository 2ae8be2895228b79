package com.TorleVo.nbgApp.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.WaitDialog;

/**
 * The progress dialog of the upload screens, shown with a status text until dismissed.
 */
public class SVProgressHUDUtil {
    public static void showWithStatus(Context context, String status) {
        WaitDialog.show((AppCompatActivity) context, status);
    }

    public static void dismiss(Context context) {
        WaitDialog.dismiss();
    }
}
