/*
 * Shows a one-column list of eight time units, from 年 down to 毫秒, through Conversion_Adapter set
 * to the "时间" type. When a row is clicked while the list is idle, every other row is rebound 50 ms
 * later. The title bar's back button closes the screen, and its menu and title clicks do nothing.
 */
package com.raltenia.ycnumberrandom.Page.Tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Tools.Conversion_Adapter;
import com.raltenia.ycnumberrandom.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class Time extends BaseActivity implements TitleBarView.onItemClickListener{

    private RecyclerView mTimeCustom;
    private TitleBarView mTimeTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_time);
        init();
    }

    public void init() {
        mTimeTitlebar = findViewById(R.id.time_titlebar);
        mTimeCustom = findViewById(R.id.time_custom);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mTimeCustom.setLayoutManager(gridLayoutManager);
        // White spacing of 10 dp on each side, turned into pixels by dp below.
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white),dp(10,this),dp(10,this),99);
        mTimeCustom.addItemDecoration(mDefaultItemDecoration);
        List<String> stringList = new ArrayList<>();
        stringList.add("年");
        stringList.add("周");
        stringList.add("月");
        stringList.add("天");
        stringList.add("时");
        stringList.add("分");
        stringList.add("秒");
        stringList.add("毫秒");
        Conversion_Adapter mAdapter = new Conversion_Adapter(this, stringList);
        mAdapter.setType("时间");
        mTimeCustom.setAdapter(mAdapter);
        mAdapter.click(new Conversion_Adapter.onRecyleListner() {
            @Override
            public void click(int position) {
                // RecyclerView throws if items are notified while it computes a layout or scrolls,
                // so a click in those states refreshes nothing. The 50 ms post runs the refresh
                // after this click handler has returned.
                if (!mTimeCustom.isComputingLayout() && mTimeCustom.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < stringList.size(); i++) {
                                // The clicked row is skipped, and only the other rows are rebound
                                // from what the adapter now holds.
                                if (i != position) {
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }, 50);
                }
            }
        });
        mTimeTitlebar.setOnItemClickListener(this);                     //titlenar，包括返回和菜单按钮的点击事件
    }

    /**
     * The cast truncates toward zero: 10 at density 2.75 gives 27.5, returned as 27.
     */
    private int dp(int i, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (i * density);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
