/*
 * Shows eight length units in a one-column list through Conversion_Adapter with type "长度". When a
 * row is clicked, every other row is refreshed 50 ms later, unless the list is scrolling or laying
 * out. dp turns the 10 dp item spacing into pixels for the decoration.
 */
package com.raltenia.ycnumberrandom.Page.Tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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

//长度主界面
public class Length extends BaseActivity implements TitleBarView.onItemClickListener {

    private TitleBarView mLengthTitlebar;
    private RecyclerView mLengthCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_length);
        init();
    }
    public void init(){
        mLengthTitlebar = findViewById(R.id.length_titlebar);
        mLengthCustom = findViewById(R.id.length_custom);


        GridLayoutManager manager = new GridLayoutManager(Length.this, 1);//线性网格
        mLengthCustom.setLayoutManager(manager);//设置管理器
        // Both spacing values are 10 dp converted to pixels by dp, so the gap scales with screen
        // density.
        DefaultItemDecoration decoration = new DefaultItemDecoration(Length.this.getResources().getColor(R.color.white), dp(10,Length.this), dp(10,Length.this), 99);//间距
        mLengthCustom.addItemDecoration(decoration);//装饰
        // The order of these entries fixes the row positions that the click handler compares
        // against.
        List<String> data=new ArrayList<>();
        data.add("米(m)");
        data.add("千米(km)");
        data.add("分米(dm)");
        data.add("厘米(cm)");
        data.add("毫米(mm)");
        data.add("微米(μm)");
        data.add("纳米(nm)");
        data.add("寸");
        Conversion_Adapter mAdapter = new Conversion_Adapter(Length.this,data);
        mAdapter.setType("长度");
        mLengthCustom.setAdapter(mAdapter);
        mAdapter.click(new Conversion_Adapter.onRecyleListner() {
            @Override
            public void click(int position) {
                // Clicks that arrive while the list is scrolling or computing a layout are
                // dropped, since RecyclerView rejects item change notifications during layout.
                if (mLengthCustom.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                        || mLengthCustom.isComputingLayout()) {
                    return;
                }
                // The 50 ms delay lets the click finish before the other rows are rebound.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 不需要将所有的数据更新一遍
                        for (int i = 0; i < data.size(); i++) {
                            // The clicked row itself is skipped; clicking position 2, for example,
                            // notifies rows 0, 1 and 3 through 7.
                            if (i == position) {
                                continue;
                            }
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                },50);
            }
        });
        mLengthTitlebar.setOnItemClickListener(this);

    }

    /**
     * Multiplies by the display density and truncates toward zero; with density 2.75, 10 becomes
     * 27.
     */
    private int dp(int i,Context mContext) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        return (int) (i * displayMetrics.density);
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onBackClick(View view) {
        finish();
    }
}
