package com.chu.mylibrary.ToolsView;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Stand-in for the maker's view library (not served by any registry): one loading dialog per
 * screen; getInstance gives the same one for the same context.
 */
public class Chu_Loading {

    private static Chu_Loading sInstance;
    private final Context mContext;
    private final ProgressDialog mDialog;

    private Chu_Loading(Context context) {
        mContext = context;
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("加载中...");
    }

    public static Chu_Loading getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context) sInstance = new Chu_Loading(context);
        return sInstance;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
