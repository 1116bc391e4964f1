package com.raltenia.ycnumberrandom.AD;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.raltenia.ycnumberrandom.AD.TouTiao.TTAdManagerHolder;
import com.raltenia.ycnumberrandom.AD.TouTiao.TTRewardVideoActivity;
import com.raltenia.ycnumberrandom.AD.TouTiao.TTSplashActivity;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Utils.DataUtil;
import com.raltenia.ycnumberrandom.Utils.DebugUtli;
import com.raltenia.ycnumberrandom.Utils.LogUtil;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

@SuppressWarnings({"WeakerAccess", "AccessStaticViaInstance", "unused"})
public class ADSDK {

    private static final String TAG = "ADSDK00";

    private Intent mIntent = null;

    //当前审核版本
    public static String nowCheckVersion = getMetaDataValue(NumberRandomApplication.getContext(), "CHANNEL");

    public static String HOST = "https://www.adhost.example/download";
    public static String appFlag = "ycnumberrandom";

    private static final int ADTYPE_GDT = 0;
    private static final int ADTYPE_TT = 1;
    private static final int ADTYPE_TTAndGDT = 2;

    //头条ID
    public static String T_APPID = "YOUR_TT_APP_ID";
    public static String T_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    public static String T_REWARD_VIDEO_ID1 = "YOUR_TT_REWARD_VIDEO_ID1";
    public static String T_REWARD_VIDEO_ID2 = "YOUR_TT_REWARD_VIDEO_ID2";
    public static String T_REWARD_VIDEO_ID3 = "YOUR_TT_REWARD_VIDEO_ID3";
    public static String T_REWARD_VIDEO_ID4 = "YOUR_TT_REWARD_VIDEO_ID4";
    public static String T_REWARD_VIDEO_ID5 = "YOUR_TT_REWARD_VIDEO_ID5";

    //广点通ID
    public static String G_APPID = "YOUR_GDT_APP_ID";
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID";

    public static OnADResultListener mOnADResultListener;

    // True after a lookup whose tags contained this channel. It is false again after any other
    // lookup result.
    public static boolean mIsGDT = false;

    private boolean mHasInitAD;
    // Static and shared by showAD and freshAD. It holds the last joined tag string.
    private static String mUploadVersion = "";

    // Returns "BG" when the manifest entry is missing, empty or not a string, or when the lookup
    // throws. Bundle.getString yields null for a non-string value such as a numeric meta-data
    // entry.
    public static String getMetaDataValue(Context context, String name) {
        String msg = "BG";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                String result = appInfo.metaData.getString(name);
                if (!TextUtils.isEmpty(result)) {
                    msg = result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // Created eagerly at class load, so every call shares one mIntent and one mHasInitAD.
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Context context) {
        // Once a lookup has set mIsGDT, init does nothing. mHasInitAD lets the SDK init run at
        // most once for the singleton's life.
        if (mIsGDT || mHasInitAD) {
            return;
        }
        // The flag is set before the SDK call, so a failure inside TTAdManagerHolder.init is never
        // retried.
        mHasInitAD = true;

        try {
            // The app id comes from preferences: the value the last showAD or freshAD lookup
            // stored, or T_APPID when none is stored.
            TTAdManagerHolder.init(context, getT_APPID(NumberRandomApplication.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            HashMap<String, Object> dynamicParams = new HashMap<>();
            dynamicParams.put("hieib", false);
            HashMap<String, Boolean> revisedEntries = new HashMap<>();
            revisedEntries.put("mac_address", false);
            revisedEntries.put("android_id", false);
            revisedEntries.put("device_id", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Looks up the app info first, then shows a splash or reward ad unless the lookup flags this
    // channel. The listener gets false whenever nothing is started.
    public void showAD(final Context context, final boolean isSpash, final OnADFinishListener onADFinishListener) {
        // When offline the SDK is still initialised with the stored ids, then false is reported.
        // On this path onADFinishListener must not be null.
        if (!isNetworkConnected(NumberRandomApplication.getContext())) {
            getInstance().init(NumberRandomApplication.getContext());
            onADFinishListener.result(false);
            return;
        }
        YYHttpSDK.getInstance()
                .getAPPInfo(NumberRandomApplication.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, AppInfoBean nowAppInfoBean) {
                        if (isSuccess) {
                            if (nowAppInfoBean != null) {

                                // Every successful lookup overwrites all stored ids, even with
                                // empty values. With SharedPreferences, putString with a null
                                // value removes the key, so the getter then falls back to the
                                // matching static field.
                                DataUtil.nowAppInfoBean = nowAppInfoBean;

                                // The ad type is stored here and read back by adMethod, not passed
                                // along.
                                setADType(NumberRandomApplication.getContext(), nowAppInfoBean.getAdtype());

                                setT_APPID(NumberRandomApplication.getContext(), nowAppInfoBean.getT_app_id());
                                setT_SPLASH_ID(NumberRandomApplication.getContext(), nowAppInfoBean.getT_splash_id());
                                setT_REWARD_VIDEO_ID1(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id01());
                                setT_REWARD_VIDEO_ID2(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id02());
                                setT_REWARD_VIDEO_ID3(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id03());
                                setT_REWARD_VIDEO_ID4(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id04());
                                setT_REWARD_VIDEO_ID5(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id05());

                                setG_APPID(NumberRandomApplication.getContext(), nowAppInfoBean.getG_app_id());
                                setG_SPLASH_ID(NumberRandomApplication.getContext(), nowAppInfoBean.getG_splash_id());
                                setG_REWARD_VIDEO_ID1(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id01());
                                setG_REWARD_VIDEO_ID2(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id02());
                                setG_REWARD_VIDEO_ID3(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id03());
                                setG_REWARD_VIDEO_ID4(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id04());
                                setG_REWARD_VIDEO_ID5(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id05());

                                // The five tags are joined with plain string concatenation, so a
                                // null tag adds the text "null" and the result is then never
                                // empty. For example, "HW1" + "" + "" + "OP3" + "" gives "HW1OP3",
                                // which contains both "HW1" and "OP3".
                                String nowUploadVersion = nowAppInfoBean.getUpdate_tag_hw()
                                        + nowAppInfoBean.getUpdate_tag_mi()
                                        + nowAppInfoBean.getUpdate_tag_vv()
                                        + nowAppInfoBean.getUpdate_tag_op()
                                        + nowAppInfoBean.getUpdate_tag_tt();
                                LogUtil.d(TAG, "AD版本：" + nowUploadVersion);
                                // Kept so that admethod can look for "nodelay" in the same joined
                                // tag. It stays "" until the first successful lookup.
                                mUploadVersion = nowUploadVersion;
                                try {
                                    // An empty joined tag leads to the same outcome as a
                                    // non-matching one. nowCheckVersion is never empty ("BG" at
                                    // least), so the contains check could not match anyway.
                                    if (TextUtils.isEmpty(nowUploadVersion)) {
                                        //不审核
                                        mIsGDT = false;
                                        if (isSpash) {
                                            ADSDK.getInstance().init(NumberRandomApplication.getContext());
                                        }
                                        admethod(context, isSpash, onADFinishListener);
                                        return;
                                    }
                                    // The manifest CHANNEL value is matched as a substring of the
                                    // joined tags, not compared for equality. A CHANNEL of "HW"
                                    // also matches a tag "HW2". On a match mIsGDT becomes true,
                                    // nothing is shown and the listener gets false.
                                    if (nowUploadVersion.contains(nowCheckVersion)) {
                                        //审核
                                        mIsGDT = true;
                                        if (onADFinishListener != null) {
                                            onADFinishListener.result(false);
                                        }
                                    } else {
                                        //不审核
                                        mIsGDT = false;
                                        if (isSpash) {
                                            ADSDK.getInstance().init(NumberRandomApplication.getContext());
                                        }
                                        admethod(context, isSpash, onADFinishListener);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onADFinishListener != null) {
                                        onADFinishListener.result(false);
                                    }
                                }
                            } else {
                                //不审核
                                LogUtil.d(TAG, "应用查找错误：" + msg);
                                mIsGDT = false;
                                if (isSpash) {
                                    ADSDK.getInstance().init(NumberRandomApplication.getContext());
                                }
                                admethod(context, isSpash, onADFinishListener);
                            }
                        } else {
                            //不审核
                            LogUtil.d(TAG, "应用查找错误：" + msg);
                            mIsGDT = false;
                            if (isSpash) {
                                ADSDK.getInstance().init(NumberRandomApplication.getContext());
                            }
                            admethod(context, isSpash, onADFinishListener);
                        }
                    }
                });
    }

    // Whole hours since first install, by the device clock.
    public int getInstallHour(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long firstinstall = pi.firstInstallTime;
            long nowTime = System.currentTimeMillis();
            // Milliseconds are turned into whole hours, truncated: 5,400,000 / 60 / 60 / 1000 = 1.
            // If the clock is behind the install time the result is negative.
            long lessHour = (nowTime - firstinstall) / 60 / 60 / 1000;
            return (int) lessHour;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Same lookup and id storage as showAD, but it never shows an ad and never changes mIsGDT. It
    // reports true only when a non-null bean arrived.
    public void freshAD(final Context context, final OnADFinishListener onADFinishListener) {
        if (!isNetworkConnected(NumberRandomApplication.getContext())) {
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
            return;
        }
        YYHttpSDK.getInstance()
                .getAPPInfo(NumberRandomApplication.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, AppInfoBean nowAppInfoBean) {
                        if (isSuccess) {
                            if (nowAppInfoBean != null) {

                                DataUtil.nowAppInfoBean = nowAppInfoBean;

                                setADType(NumberRandomApplication.getContext(), nowAppInfoBean.getAdtype());

                                setT_APPID(NumberRandomApplication.getContext(), nowAppInfoBean.getT_app_id());
                                setT_SPLASH_ID(NumberRandomApplication.getContext(), nowAppInfoBean.getT_splash_id());
                                setT_REWARD_VIDEO_ID1(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id01());
                                setT_REWARD_VIDEO_ID2(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id02());
                                setT_REWARD_VIDEO_ID3(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id03());
                                setT_REWARD_VIDEO_ID4(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id04());
                                setT_REWARD_VIDEO_ID5(NumberRandomApplication.getContext(), nowAppInfoBean.getT_reward_id05());

                                setG_APPID(NumberRandomApplication.getContext(), nowAppInfoBean.getG_app_id());
                                setG_SPLASH_ID(NumberRandomApplication.getContext(), nowAppInfoBean.getG_splash_id());
                                setG_REWARD_VIDEO_ID1(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id01());
                                setG_REWARD_VIDEO_ID2(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id02());
                                setG_REWARD_VIDEO_ID3(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id03());
                                setG_REWARD_VIDEO_ID4(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id04());
                                setG_REWARD_VIDEO_ID5(NumberRandomApplication.getContext(), nowAppInfoBean.getG_reward_id05());

                                String nowUploadVersion = nowAppInfoBean.getUpdate_tag_hw()
                                        + nowAppInfoBean.getUpdate_tag_mi()
                                        + nowAppInfoBean.getUpdate_tag_vv()
                                        + nowAppInfoBean.getUpdate_tag_op()
                                        + nowAppInfoBean.getUpdate_tag_tt();
                                LogUtil.d(TAG, "AD版本：" + nowUploadVersion);
                                mUploadVersion = nowUploadVersion;
                                if (onADFinishListener != null) {
                                    onADFinishListener.result(true);
                                }
                            } else {
                                if (onADFinishListener != null) {
                                    onADFinishListener.result(false);
                                }
                            }
                        } else {
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }
                    }
                });
    }

    public interface OnADFinishListener {
        void result(boolean hasOpen);
    }

    public interface OnADResultListener {
        void result(boolean isSuccess, String msg);
    }

    // Returns false for a null context or when there is no active network.
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    // A debug build never shows ads and always reports false. Reward calls skip the install-age
    // check.
    private void admethod(Context context, final boolean isSpash, final OnADFinishListener onADFinishListener) {
        if (DebugUtli.isDebugVersion(NumberRandomApplication.getContext())) {
            LogUtil.d(TAG, "测试结果：调试版本，不展示广告");
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        } else {
            LogUtil.d(TAG, "开始展示广告：" + isSpash + "：" + getT_APPID(NumberRandomApplication.getContext()));
            if (isSpash) {
                // "nodelay" anywhere in the joined tags skips the install-age wait for every
                // channel.
                if (mUploadVersion.contains("nodelay")) {
                    adNow(context, isSpash, onADFinishListener);
                } else {
                    // Only a CHANNEL starting with OP, HW or VV waits for install age. The "BG"
                    // default and every other channel show at once.
                    if (nowCheckVersion.startsWith("OP")
                            || nowCheckVersion.startsWith("HW")
                            || nowCheckVersion.startsWith("VV")) {
                        // getInstallHour truncates, so an install 59 minutes ago gives 0 and the
                        // splash is held back. A failed package lookup also gives 0, which holds
                        // it back as well.
                        if (getInstallHour(context) >= 1) {
                            adNow(context, isSpash, onADFinishListener);
                        } else {
                            LogUtil.d(TAG, "测试结果：时间没到达，不展示广告=" + nowCheckVersion);
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }
                    } else {
                        adNow(context, isSpash, onADFinishListener);
                    }
                }
            } else {
                adNow(context, isSpash, onADFinishListener);
            }
        }
    }

    // The caller's listener always receives true, whatever isSuccess the ad result carries.
    private void adNow(final Context context, final boolean isSpash, final OnADFinishListener onADFinishListener) {
        ADSDK.getInstance().adMethod(context, isSpash, new ADSDK.OnADResultListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                LogUtil.d(TAG, "测试结果：" + isSuccess + "：" + msg);
                if (onADFinishListener != null) {
                    onADFinishListener.result(true);
                }
            }
        });
    }

    // The listener goes into the static mOnADResultListener, replacing any earlier one, so only
    // one result listener is held at a time.
    private void adMethod(final Context context, boolean isSplash, OnADResultListener mOnADResultListener) {
        ADSDK.getInstance().init(NumberRandomApplication.getContext());
        ADSDK.mOnADResultListener = mOnADResultListener;
        LogUtil.d(TAG, "AD类型ADSDK.adShowType:" + ADSDK.getADType(NumberRandomApplication.getContext()));
        mIntent = null;
        switch (ADSDK.getADType(NumberRandomApplication.getContext())) {
            case ADSDK.ADTYPE_GDT:
                break;
            case ADSDK.ADTYPE_TT:
                if (isSplash) {
                    LogUtil.d(TAG, "AD类型：TT开屏");
                    mIntent = new Intent(context, TTSplashActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because context may be the application
                    // context. Android rejects startActivity from a non-Activity context without
                    // it.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    mIntent = new Intent(context, TTRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case ADSDK.ADTYPE_TTAndGDT:
                // In type 2, splash ads alternate through a stored flag. The flag starts true, so
                // the first call starts TT and stores false, and the next call only stores true.
                if (isSplash) {
                    if (getShowGDT(NumberRandomApplication.getContext())) {
                        setShowGDT(NumberRandomApplication.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT开屏");
                        mIntent = new Intent(context, TTSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowGDT(NumberRandomApplication.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT开屏");
                    }
                } else {
                    // Reward ads alternate in the same way, with their own flag, independent of
                    // the splash one.
                    if (getShowGDTReword(NumberRandomApplication.getContext())) {
                        setShowGDTReword(NumberRandomApplication.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT激励视频");
                        mIntent = new Intent(context, TTRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowGDTReword(NumberRandomApplication.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT激励视频");
                    }
                }
                break;
        }
        // A GDT turn starts no activity, so the result is reported at once.
        if (mIntent != null) {
            context.startActivity(mIntent);
        } else {
            mOnADResultListener.result(false, "GDT");
        }
    }

    public static void setGDTRewardNum(Context context, int mTTRewardNum) {
        // All values live in the private preference file "DataUtil_1". Every setter uses commit,
        // which writes synchronously on the calling thread.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", mTTRewardNum).commit();
    }

    public static int getGDTRewardNum(Context context) {
        // Defaults to 1 when nothing has been stored.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }

    public static void setTTRewardNum(Context context, int mTTRewardNum) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTRewardNum", mTTRewardNum).commit();
    }

    public static int getTTRewardNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTRewardNum", 1);
    }

    public static void setShowGDT(Context context, boolean setShowGDT) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDT", setShowGDT).commit();
    }

    public static boolean getShowGDT(Context context) {
        // Defaults to true, so the first type-2 splash uses TT.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDT", true);
    }

    public static void setShowGDTReword(Context context, boolean setShowGDTReword) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDTReword", setShowGDTReword).commit();
    }

    public static boolean getShowGDTReword(Context context) {
        // Defaults to true, so the first type-2 reward ad uses TT.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDTReword", true);
    }

    public static void setT_APPID(Context context, String T_APPID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_APPID", T_APPID).commit();
    }

    public static String getT_APPID(Context context) {
        // Falls back to the static field when no id has been stored yet.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_APPID", ADSDK.T_APPID);
    }

    public static void setT_SPLASH_ID(Context context, String T_SPLASH_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_SPLASH_ID", T_SPLASH_ID).commit();
    }

    public static String getT_SPLASH_ID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_SPLASH_ID", ADSDK.T_SPLASH_ID);
    }

    public static void setT_REWARD_VIDEO_ID1(Context context, String T_REWARD_VIDEO_ID1) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1).commit();
    }

    public static String getT_REWARD_VIDEO_ID1(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID1", ADSDK.T_REWARD_VIDEO_ID1);
    }

    public static void setT_REWARD_VIDEO_ID2(Context context, String T_REWARD_VIDEO_ID2) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2).commit();
    }

    public static String getT_REWARD_VIDEO_ID2(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID2", ADSDK.T_REWARD_VIDEO_ID2);
    }

    public static void setT_REWARD_VIDEO_ID3(Context context, String T_REWARD_VIDEO_ID3) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3).commit();
    }

    public static String getT_REWARD_VIDEO_ID3(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID3", ADSDK.T_REWARD_VIDEO_ID3);
    }

    public static void setT_REWARD_VIDEO_ID4(Context context, String T_REWARD_VIDEO_ID4) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4).commit();
    }

    public static String getT_REWARD_VIDEO_ID4(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID4", ADSDK.T_REWARD_VIDEO_ID4);
    }

    public static void setT_REWARD_VIDEO_ID5(Context context, String T_REWARD_VIDEO_ID5) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5).commit();
    }

    public static String getT_REWARD_VIDEO_ID5(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID5", ADSDK.T_REWARD_VIDEO_ID5);
    }


    public static void setG_APPID(Context context, String G_APPID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_APPID", G_APPID).commit();
    }

    public static String getG_APPID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_APPID", ADSDK.G_APPID);
    }

    public static void setG_SPLASH_ID(Context context, String G_SPLASH_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_SPLASH_ID", G_SPLASH_ID).commit();
    }

    public static String getG_SPLASH_ID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_SPLASH_ID", ADSDK.G_SPLASH_ID);
    }

    public static void setG_REWARD_VIDEO_ID1(Context context, String G_REWARD_VIDEO_ID1) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1).commit();
    }

    public static String getG_REWARD_VIDEO_ID1(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID1", ADSDK.G_REWARD_VIDEO_ID1);
    }

    public static void setG_REWARD_VIDEO_ID2(Context context, String G_REWARD_VIDEO_ID2) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2).commit();
    }

    public static String getG_REWARD_VIDEO_ID2(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID2", ADSDK.G_REWARD_VIDEO_ID2);
    }

    public static void setG_REWARD_VIDEO_ID3(Context context, String G_REWARD_VIDEO_ID3) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3).commit();
    }

    public static String getG_REWARD_VIDEO_ID3(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID3", ADSDK.G_REWARD_VIDEO_ID3);
    }

    public static void setG_REWARD_VIDEO_ID4(Context context, String G_REWARD_VIDEO_ID4) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4).commit();
    }

    public static String getG_REWARD_VIDEO_ID4(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID4", ADSDK.G_REWARD_VIDEO_ID4);
    }

    public static void setG_REWARD_VIDEO_ID5(Context context, String G_REWARD_VIDEO_ID5) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5).commit();
    }

    public static String getG_REWARD_VIDEO_ID5(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID5", ADSDK.G_REWARD_VIDEO_ID5);
    }

    public static void setADType(Context context, int ADType) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setADType", ADType).commit();
    }

    public static int getADType(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setADType", ADTYPE_TT);
    }

    // Lines are joined without separators, so "a\nb" reads back as "ab". A file that is absent
    // gives null, and a read error gives whatever was read before it.
    public static String readFileToString(File file) {
        if (file.exists()) {
            String content = "";
            InputStream in = null;
            BufferedReader bis = null;
            try {
                in = new FileInputStream(file);
                bis = new BufferedReader(new InputStreamReader(in));
                String da = "";
                while ((da = bis.readLine()) != null) {
                    content += da;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    bis.close();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return content;
        } else {
            return null;
        }
    }
}
