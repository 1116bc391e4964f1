package com.raltenia.ycnumberrandom;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.raltenia.ycnumberrandom.Utils.BaseActivity;
import com.raltenia.ycnumberrandom.greenDao.DaoMaster;
import com.raltenia.ycnumberrandom.greenDao.DaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The application: preferences, clipboard, sharing, the greenDAO session and the screen size.
 */
public class NumberRandomApplication extends Application {

    private static NumberRandomApplication mInstance;
    /** The screen size in px, set at start. */
    public static int mWidth, mHeight;

    private SharedPreferences mPreferences;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        mPreferences = getSharedPreferences("NumberRandom", MODE_PRIVATE);
        mDaoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "numbers.db").getWritableDb()).newSession();
    }

    public static Context getContext() {
        return mInstance;
    }

    public static NumberRandomApplication getInstance() {
        return mInstance;
    }

    /** 0 when the key was never set. */
    public int getIntegerData(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void setIntegerData(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    /** "" when the key was never set. */
    public String getStringData(String key) {
        return mPreferences.getString(key, "");
    }

    public void setStringData(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /** Callers copy from background threads too, so the clip is set on the main thread. */
    public void CopyToClipboard(String text) {
        new Handler(Looper.getMainLooper()).post(() -> ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("number", text)));
    }

    /** The system share sheet with the text. */
    public void Share_txt(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /** Closes every open screen of the app. */
    public void exit() {
        for (Activity activity : new ArrayList<>(BaseActivity.openActivities)) {
            activity.finish();
        }
    }

    /** Inserts the entity, or replaces the row with its id. */
    public void insertData(Object entity) {
        mDaoSession.insertOrReplace(entity);
    }

    public <T> List<T> queryAll(Class<T> entityClass) {
        return mDaoSession.loadAll(entityClass);
    }

    public <T> List<T> queryAll(Class<T> entityClass, WhereCondition condition) {
        return mDaoSession.queryBuilder(entityClass).where(condition).list();
    }

    /** order 0 sorts by the property ascending, 1 descending. */
    public <T> List<T> queryAll(Class<T> entityClass, Property property, int order) {
        QueryBuilder<T> builder = mDaoSession.queryBuilder(entityClass);
        return (order == 0 ? builder.orderAsc(property) : builder.orderDesc(property)).list();
    }

    public void deleteData(Object entity) {
        mDaoSession.delete(entity);
    }

    public void deleteById(Set<Long> ids) {
        mDaoSession.getNumbersDao().deleteByKeyInTx(ids);
    }
}
