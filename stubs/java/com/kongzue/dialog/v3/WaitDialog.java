/*
 * Stand-in for the kongzue dialog library v3 (not served by the registry): one waiting dialog at
 * a time, shown with a message until dismiss().
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    private static WaitDialog current;

    public static WaitDialog show(AppCompatActivity activity, String message) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog();
        waitDialog.dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show();
        current = waitDialog;
        return waitDialog;
    }

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
