/*
 * Shows a one-column list of six mass units, from 吨 down to 微克, through Conversion_Adapter set to
 * the "重量" type. When a row is clicked while the list is idle, every other row is rebound 50 ms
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

public class Weight extends BaseActivity implements TitleBarView.onItemClickListener {

    private TitleBarView mWeightTitlebar;
    private RecyclerView mWeightCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        init();
    }

    public void init() {
        mWeightTitlebar = findViewById(R.id.height_titlebar);
        mWeightCustom = findViewById(R.id.height_custom);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mWeightCustom.setLayoutManager(gridLayoutManager);
        // The spacing is passed as the raw value 5 on each side, without going through dp.
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white),5,5,99);
        mWeightCustom.addItemDecoration(mDefaultItemDecoration);
        List<String> data = new ArrayList<>();
        data.add("吨");
        data.add("千克(公斤)");
        data.add("克");
        data.add("克拉");
        data.add("毫克");
        data.add("微克");
        Conversion_Adapter mAdapter = new Conversion_Adapter(this, data);
        mAdapter.setType("重量");
        mWeightCustom.setAdapter(mAdapter);
        mAdapter.click(new Conversion_Adapter.onRecyleListner() {
            @Override
            public void click(int position) {
                // Notifying items while RecyclerView computes a layout or scrolls throws, so
                // clicks in those states are ignored. The refresh runs 50 ms later, after this
                // handler returns.
                if (!mWeightCustom.isComputingLayout() && mWeightCustom.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Rebinds every row except the clicked one, from what the adapter now
                            // holds.
                            for (int i = 0; i < data.size(); i++) {
                                if (i != position) {
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }, 50);
                }
            }
        });
        mWeightTitlebar.setOnItemClickListener(this);                     //titlenar，包括返回和菜单按钮的点击事件
    }

    /**
     * Converts dp to pixels and truncates toward zero: 5 at density 2.75 gives 13.75, returned as
     * 13.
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
