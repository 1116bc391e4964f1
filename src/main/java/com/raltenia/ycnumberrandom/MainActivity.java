/*
 * Hosts three tab pages in one container and switches among them as the bottom labels are tapped.
 * onCreate wires each label to onClick, which maps the tapped view back to its index and calls
 * showPage. showPage looks each page up by the tag "page" plus its index, builds it through
 * newPage only on its first visit, and otherwise shows or hides the existing fragment, all in one
 * transaction. The tag is the only link between an index and its page, so the order of mTabs, the
 * tags and the switch in newPage must agree.
 */
package com.raltenia.ycnumberrandom;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltenia.ycnumberrandom.Page.NumbersRandom02;
import com.raltenia.ycnumberrandom.Page.Set;
import com.raltenia.ycnumberrandom.Page.Tool;
import com.raltenia.ycnumberrandom.Utils.BaseActivity;

/**
 * The launcher: the three tabs 组合随机, 工具 and 设置 over a bottom row. A tab's page is added
 * once and then shown or hidden, so it keeps its state; the pages find their views through the
 * activity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The array order fixes each tab's index, and with it its tag and the page newPage builds:
        // 0 the random tab, 1 the tool tab, 2 the settings tab.
        mTabs = new TextView[]{findViewById(R.id.main_tab_random), findViewById(R.id.main_tab_tool), findViewById(R.id.main_tab_set)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // Shows the first tab at start; when the fragment manager already holds tagged pages, they
        // are found by tag and shown, not added again.
        showPage(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) showPage(i);
        }
    }

    private void showPage(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            Fragment page = manager.findFragmentByTag("page" + i);
            if (i == index) {
                if (page == null) transaction.add(R.id.main_content, newPage(i), "page" + i);
                else transaction.show(page);
            } else if (page != null) {
                transaction.hide(page);
            }
            mTabs[i].setTextColor(i == index ? Color.parseColor("#2F5FC4") : Color.DKGRAY);
        }
        // commitNow applies the transaction at once, so a quick second tap already finds the page
        // just added under its tag instead of adding a duplicate.
        transaction.commitNow();
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new NumbersRandom02();
            case 1:
                return new Tool();
            default:
                return new Set();
        }
    }
}
