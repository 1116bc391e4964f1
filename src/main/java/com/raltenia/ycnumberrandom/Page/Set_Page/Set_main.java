/*
 * Edits the number-generation rules (sort mode, join symbol, shake and repeat flags) and stores
 * them as JSON under the "rules" key of the application's string storage. init binds the views,
 * then init_data loads any saved Rules and pushes them into the controls before the change
 * listeners are attached. After that, each listener writes straight into the shared rules field.
 * The rules are written back only on the title-bar back button or the back key.
 */
package com.raltenia.ycnumberrandom.Page.Set_Page;

import android.os.Bundle;
import android.view.View;

import com.chu.mylibrary.CustomView.MySpinnerView;
import com.chu.mylibrary.CustomView.MySwitchView;
import com.google.gson.Gson;
import com.raltenia.ycnumberrandom.Enity.Rules;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

//基本界面
public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener{
    private MySpinnerView mSetmainSort;
    private MySpinnerView mSetmainCopy;
    private MySwitchView mSetmainShake;
    private MySwitchView mSetmainRepat;

    private boolean sw1=false,sw2=false;
    /**
     * Replaced by init_data; the listeners and both save paths read this field each time, so they
     * act on whichever instance was loaded.
     */
    private Rules rules=new Rules();
    

    private TitleBarView mSetmainTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.set_main);
        init();
    }
    
    public void init(){
        mSetmainTitlebar = findViewById(R.id.set_turntable_titlebar);
        mSetmainSort= findViewById(R.id.setmain_sort);
        mSetmainCopy= findViewById(R.id.setmain_copy);
        mSetmainShake= findViewById(R.id.setmain_shake);
        mSetmainRepat= findViewById(R.id.setmain_repat);

        mSetmainTitlebar.setOnItemClickListener(this);
        // Runs before the listeners below are registered, so restoring the saved selection and
        // switch states is not routed through them.
        init_data();

        mSetmainSort.setOnItemClickListener(new MySpinnerView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
            @Override
            public void onItemSelected(int position) {
                // The spinner position itself is stored as the sort value, and init_data passes it
                // back to setSelection unchanged.
                rules.setSort(position);
            }
        });
        mSetmainCopy.setOnItemClickListener(new MySpinnerView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
            @Override
            public void onItemSelected(int position) {
                // Position maps to the join symbol: 0 a space, 1 "、", 2 "，", 3 "."; init_data maps
                // the same four strings back, so a saved "，" reselects position 2. Any other
                // position keeps the previous format.
                switch(position){
                    case 0:
                        rules.setFormat(" ");
                     break;
                    case 1:
                        rules.setFormat("、");
                        break;
                    case 2:
                        rules.setFormat("，");
                        break;
                    case 3:
                        rules.setFormat(".");
                        break;
                }
            }
        });

        mSetmainRepat.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
            @Override
            public void onChecked(boolean b) {
                rules.setIsrepate(b);
            }
        });
        mSetmainShake.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
            @Override
            public void onChecked(boolean b) {
                rules.setIsshake(b);
            }
        });
    }

    ///初始化数据
    private void init_data(){
        rules=new Rules();//初始化数据规则
        String  value=NumberRandomApplication.getInstance().getStringData("rules");//获取的数据
        // An empty saved string means nothing was stored yet, so the default Rules from the line
        // above stays and the controls keep their layout defaults.
        if (!value.equals(""))//不为空
        {
            rules=new Gson().fromJson(value,Rules.class);//赋值
            mSetmainSort.setSelection(rules.getSort());
            mSetmainShake.setChecked(rules.isIsshake());
            // A format other than the four strings matches no case and leaves the spinner on its
            // default item.
            switch (rules.getFormat())//拼接符号
            {
                case " " ://空格
                    mSetmainCopy.setSelection(0);
                    break;
                case  "、" ://顿号
                    mSetmainCopy.setSelection(1);
                    break;
                case  "，"://逗号
                    mSetmainCopy.setSelection(2);
                    break;
                case  "."://点
                    mSetmainCopy.setSelection(3);
                    break;
            }
            mSetmainRepat.setChecked(rules.isIsrepate());


        }
    }

    //标题栏回调
    @Override
    public void onMenuClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onBackClick(View view) {
        NumberRandomApplication.getInstance().setStringData("rules",new Gson().toJson(rules));
        finish();
    }

    private static final int EXIT_TIMEOUT =2000;// 2秒
    private long backPressedTime;
    @Override
    public void onBackPressed() {
        // backPressedTime starts at 0, so the first press always takes this branch: it records the
        // time, saves like onBackClick and finishes. Only a press within 2000 ms of a recorded one
        // reaches the superclass handling.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            // 超过两秒未再次点击返回键：保存规则并关闭界面
            backPressedTime = System.currentTimeMillis();
            NumberRandomApplication.getInstance().setStringData("rules",new Gson().toJson(rules));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
