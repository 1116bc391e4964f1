package com.raltenia.ycnumberrandom.Utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of every screen: it keeps the list of open screens that NumberRandomApplication.exit
 * closes.
 */
public class BaseActivity extends FragmentActivity {

    public static final List<Activity> openActivities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        openActivities.remove(this);
        super.onDestroy();
    }
}
