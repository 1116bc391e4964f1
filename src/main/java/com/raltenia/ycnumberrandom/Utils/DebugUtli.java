/*
 * Reports whether the running build is marked debuggable, from the application's flags.
 */
package com.raltenia.ycnumberrandom.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {

    /** True for a debuggable build. */
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
