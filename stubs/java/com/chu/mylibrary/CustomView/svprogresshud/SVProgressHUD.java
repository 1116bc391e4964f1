package com.chu.mylibrary.CustomView.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for the maker's view library (not served by any registry): a progress dialog with a message. */
public class SVProgressHUD {

    private static ProgressDialog sDialog;

    public static void showWithStatus(Context context, String status) {
        dismiss();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(status);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) sDialog.dismiss();
    }

    public static void dismiss(Context context) {
        dismiss();
    }

    public static boolean isShowing(Context context) {
        return sDialog != null && sDialog.isShowing();
    }
}
