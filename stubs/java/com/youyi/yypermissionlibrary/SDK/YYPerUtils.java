package com.youyi.yypermissionlibrary.SDK;

import android.os.Build;

/** Stand-in for the maker's permission SDK (not served by any registry). */
public class YYPerUtils {

    /** True on a phone made by Xiaomi. */
    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
