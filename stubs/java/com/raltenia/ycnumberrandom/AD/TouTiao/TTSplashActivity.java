package com.raltenia.ycnumberrandom.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;

import com.raltenia.ycnumberrandom.AD.ADSDK;

/**
 * Stand-in for the app's splash ad screen: the ad SDK is not rebuilt here, so it shows no ad,
 * reports false to ADSDK.mOnADResultListener and closes.
 */
public class TTSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(false, "stand-in: no ad SDK");
        }
        finish();
    }
}
