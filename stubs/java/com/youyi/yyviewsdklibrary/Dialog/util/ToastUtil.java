package com.youyi.yyviewsdklibrary.Dialog.util;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Stand-in for the maker's view SDK (not served by any registry): a short toast, from any thread. */
public class ToastUtil {

    public static void success(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    public static void err(String msg) {
        show(msg);
    }

    public static void info(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(ActivityThread.currentApplication(), msg, Toast.LENGTH_SHORT).show());
    }
}
