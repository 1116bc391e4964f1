package com.raltenia.ycnumberrandom.AD.TouTiao;

/**
 * Stand-in for the app's splash ad screen: the ad SDK is not rebuilt here, so, like the reward
 * screen's stand-in, it shows no ad, reports false to ADSDK.mOnADResultListener and closes.
 */
public class TTSplashActivity extends TTRewardVideoActivity {
}
