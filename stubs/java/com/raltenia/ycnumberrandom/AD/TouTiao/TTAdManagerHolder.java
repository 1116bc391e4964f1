package com.raltenia.ycnumberrandom.AD.TouTiao;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app's wrapper of the ad SDK, which is not rebuilt here: there is no SDK to
 * start, so init only notes the app id.
 */
public class TTAdManagerHolder {

    public static void init(Context context, String appId) {
        Log.d("TTAdManagerHolder", "stand-in: no ad SDK to start for app id " + appId);
    }
}
