/*
 * Stand-in for the kongzue dialog library v3 (not served by the registry): the base of its
 * dialogs, here a platform AlertDialog.
 */
package com.kongzue.dialog.util;

import android.app.AlertDialog;

public class BaseDialog {
    protected AlertDialog dialog;

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
