/*
 * Generates a batch of random integers with a chosen digit count, shows them in a grid, and lets
 * the user copy, edit or open the saved history. Settings live in a Rules object, loaded from JSON
 * saved under "rules" and then updated by the repeat switch and the sort spinner; generate() reads
 * them. A tap on generate may first play an ad when the "vip" balance is negative. generate() then
 * builds the list off the UI thread, save_op writes it to a file and records it, and a delayed
 * UI-thread task resizes the grid and shows the values. stringList and Currentpath are shared
 * between UI callbacks and background tasks.
 */
package com.raltenia.ycnumberrandom.Page.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.chu.mylibrary.adapter.Recyle_Adapter02;
import com.google.gson.Gson;
import com.raltenia.ycnumberrandom.AD.ADSDK;
import com.raltenia.ycnumberrandom.CustomView.ChuaddView;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Enity.Rules;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Tools.TestArrayAdapter;
import com.raltenia.ycnumberrandom.Utils.BaseActivity;
import com.raltenia.ycnumberrandom.Utils.RandomUtil;
import com.raltenia.ycnumberrandom.Utils.ReadWriteFile;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Title bar callbacks: back finishes the screen, the menu opens the history screen, and a title
 * tap does nothing.
 */
public class NumbersRandom extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mNumrandomTitlebar;
    private ChuaddView mNumrandomNum;
    private Spinner mNumrandomSort;
    private RecyclerView mNumrandomCustom;
    private EditText mNumrandomNums;
    private Switch mNumrandomRepat;
    private Button mNumrandomGenerate;
    private String[] mStringArray;
    private Button mNumrandomCopy;
    private Recyle_Adapter02 mAdapter;
    /**
     * Starts as a fresh Rules, but init replaces the whole object when saved JSON exists. The sort
     * 0 set in init_spinner and the " " format set in init therefore hold only when nothing was
     * saved.
     */
    private Rules rules=new Rules();
    /**
     * Holds the batch currently shown. generate() replaces the reference on a background thread,
     * and the item and copy handlers index into whatever list it points to at that moment.
     */
    private List<String>stringList=new ArrayList<>();
    private Vibrator mVibrator = (Vibrator) NumberRandomApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    /**
     * backPressedTime times item taps, to tell a copy from an edit, and backPressedTime02 times
     * back presses. Both are compared against EXIT_TIMEOUT, which is in milliseconds.
     */
    private long backPressedTime,backPressedTime02;
    private static final int EXIT_TIMEOUT = 1000;
    /**
     * Path of the file from the last successful save_op. Item edits are rewritten to this path.
     */
    private String Currentpath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_numbers_random);
        init();
    }

    /**
     * Must run after setContentView, because every view here is looked up by id.
     */
    public void init(){
        mNumrandomTitlebar=findViewById(R.id.numrandom_titlebar);
        mNumrandomNum=findViewById(R.id.numrandom_num);
        mNumrandomSort=findViewById(R.id.numrandom_sort);
        mNumrandomCustom=findViewById(R.id.numrandom_custom);
        mNumrandomNums=findViewById(R.id.numrandom_nums);
        mNumrandomRepat=findViewById(R.id.numrandom_repat);
        mNumrandomGenerate=findViewById(R.id.numrandom_generate);

        mNumrandomTitlebar.setOnItemClickListener(this);
        init_spinner();
        stringList=new ArrayList<>();

        // Six columns only until the first generation. generate() installs a new layout manager
        // sized by the digit count.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,6);
        mNumrandomCustom.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration dividerItemDecoration=new DefaultItemDecoration(getResources().getColor(R.color.transparent),
                HandleData.dp(3), HandleData.dp(3),
                99);//设置所有边间距
        mNumrandomCustom.addItemDecoration(dividerItemDecoration);

        mAdapter=new Recyle_Adapter02(this,stringList,-1,R.drawable.bianhua01,-1);
        mAdapter.setCustomcolor(18f,Gravity.CENTER);
        mAdapter.setData(stringList,-1,-1);
        mAdapter.textcolor(Color.WHITE);
        mAdapter.setClick(new Recyle_Adapter02.onRecyle02Listner() {
            @Override
            public void click(int position) {
                // 单击复制，连续快速点击则编辑该数值
                if(System.currentTimeMillis()-backPressedTime>EXIT_TIMEOUT) {
                    backPressedTime=System.currentTimeMillis();
                    NumberRandomApplication.getInstance().CopyToClipboard(stringList.get(position));
                    ToastUtil.success("复制成功！");
                } else {
                    YYSDK.getInstance().showEdit(NumbersRandom.this, "更改数值", "请输入", stringList.get(position), new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String s) {
                            // The edited value replaces the item in place and is rewritten off the
                            // UI thread to Currentpath, the shown batch's file ("" when its save
                            // failed).
                            stringList.set(position, s);
                            mAdapter.setData(stringList,-1,-1);
                            BackgroundExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    ReadWriteFile.saveToFile(stringList, Currentpath);
                                }
                            });
                        }
                    });
                }
            }
        });
        mNumrandomCustom.setAdapter(mAdapter);

        mNumrandomRepat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written straight into rules, so the next generate() picks it up without any
                // other step.
                rules.setIsrepate(isChecked);
            }
        });


        mNumrandomNums.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text becomes "1", and text longer than six characters is reset to "1".
                // This keeps a numeric count at or below 999999 for the parse in generate(). The
                // setText call re-enters this method with "1", which passes both checks, so it
                // stops there.
                if(s.toString().equals("")){
                    mNumrandomNums.setText("1");
                }else if (s.toString().length()>6){
                    mNumrandomNums.setText("1");
                    ToastUtil.err("数值过大，请重新输入！");
                }
            }
        });

        mNumrandomGenerate.setOnClickListener(view -> {

            // When the "vip" balance is below zero, an ad plays first and then credits
            // RandomUtil.getRandomNum(2, 5). generate() runs whatever is_success reports.
            if(HandleData.subtract("vip")<0) {
                ADSDK.getInstance().showAD(NumbersRandom.this,  false,new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean is_success) {
                        ToastUtil.info("感谢支持！");
                        HandleData.add("vip", RandomUtil.getRandomNum(2, 5));
                        generate();
                    }
                });
            }else {
                generate();
            }
        });

        // An empty string means no rules were saved, and the defaults built above stay in place.
        String data = NumberRandomApplication.getInstance().getStringData("rules");
        rules.setFormat(" ");
        if(!data.equals("")) {
            Gson gson = new Gson();
            rules = gson.fromJson(data, Rules.class);
            // Restoring the switch fires its listener, which writes the same value back into the
            // newly loaded rules.
            mNumrandomRepat.setChecked(rules.isIsrepate());
                mNumrandomSort.setSelection(rules.getSort());
        }


        mNumrandomCopy=findViewById(R.id.numrandom_copy);

        mNumrandomCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is joined with rules.getFormat() as the separator and copied on a
                // background thread.
                if (stringList.size() == 0) ToastUtil.warning("当前无随机数生成");
                else {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // The limit is on the length of the list's toString text. Past
                                // 1,000,000 characters, only the first 100 values are joined and
                                // copied. The catch branch falls back to the same first-100 copy.
                                if(stringList.toString().length()>1000000){
                                    NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0,100), rules.getFormat()));
                                    ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                                }else {
                                    NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList, rules.getFormat()));
                                    ToastUtil.success("全部数字都复制成功了");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                                NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0,100), rules.getFormat()));
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Shows a progress HUD, then does the parsing and generation on a background thread. The digit
     * count comes from mNumrandomNum and the count from the text field, both read inside the task.
     */
    private void generate(){
        SVProgressHUD.showWithStatus(NumbersRandom.this,"正在生成随机数...");

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int digits=Integer.parseInt(mNumrandomNum.getText());
                int count=Integer.parseInt(String.valueOf(mNumrandomNums.getText()));
                // With repeats allowed there is no range check. Without repeats, the count must
                // fit the number of distinct values that have that many digits.
                if(rules.isIsrepate()){
                    stringList= HandleData.Randoms_(digits,count,rules.getSort());
                    save_op(stringList);
                }else {
                    // This is how many numbers have the chosen number of digits, for example 3
                    // digits give 900, so asking for 901 values warns. From 10 digits up, the
                    // double exceeds the int range and the cast clamps to 2147483647, so any
                    // six-digit count passes.
                    int range=(int)(9*Math.pow(10,digits-1));
                    if(range<count) {
                        // Nothing was generated: the progress HUD closes and no success follows.
                        ToastUtil.warning("数量不能超过数值范围数");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                            }
                        });
                        return;
                    }else {
                        stringList= HandleData.nRandoms_(digits,count,rules.getSort());
                        save_op(stringList);
                    }

                }

                // Display is handed to the UI thread and then delayed a further 333 ms before the
                // grid is rebuilt.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //处理显示
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Column count falls as numbers get longer: up to 5 digits gives 5
                                // columns, 6 to 10 gives 3, 11 to 15 gives 2, and above 15 gives
                                // 1. For example, 12 digits goes past the first test, fails digits
                                // > 15, passes digits > 10, and uses 2 columns.
                                if(digits>5){
                                    if(digits>15){
                                        GridLayoutManager gridLayoutManager=new GridLayoutManager(NumbersRandom.this,1);
                                        mNumrandomCustom.setLayoutManager(gridLayoutManager);
                                    }else if (digits>10){
                                        GridLayoutManager gridLayoutManager=new GridLayoutManager(NumbersRandom.this,2);
                                        mNumrandomCustom.setLayoutManager(gridLayoutManager);
                                    }else {
                                        GridLayoutManager gridLayoutManager=new GridLayoutManager(NumbersRandom.this,3);
                                        mNumrandomCustom.setLayoutManager(gridLayoutManager);
                                    }
                                }else {
                                    GridLayoutManager gridLayoutManager=new GridLayoutManager(NumbersRandom.this,5);
                                    mNumrandomCustom.setLayoutManager(gridLayoutManager);
                                }
                                // Vibrates for 200 ms only when the loaded rules have isshake set.
                                // Nothing on this screen changes that flag.
                                if(rules.isIsshake())mVibrator.vibrate(200);
                                ToastUtil.success("生成成功！");
                                // The adapter receives the list that generate() just built, so the
                                // grid now shows the new batch.
                                mAdapter.setData(stringList,-1, -1);
                                SVProgressHUD.dismiss();
                            }
                        },333);

                    }
                });
            }
        });
    }

    /**
     * Each generation gets a timestamped record with Data06 set to "1". Data05 and Currentpath
     * take the file path, and the record is inserted, only when the write reports success.
     */
    private void save_op(List<String> data){
        Numbers numbers=new Numbers();
        numbers.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        numbers.setData06("1");
        ReadWriteFile.write(data, new ReadWriteFile.onResultClick() {
            @Override
            public void result(boolean result,String path) {
                if(result) {
                    numbers.setData05(path);
                    Currentpath=path;
                }else {
                    Currentpath="";
                    ToastUtil.warning("出现错误了，没保存");
                }
            }
        });
        // The record is inserted only if Data05 is non-null at this point. Only the success branch
        // of the write callback sets it.
        if(numbers.getData05()!=null) NumberRandomApplication.getInstance().insertData(numbers);
    }

    /**
     * Fills the sort spinner from R.array.sort, using its own text colour and size, and routes
     * selections to ItemSelectedListenerImpl.
     */
    private void init_spinner(){
        mStringArray=getResources().getStringArray(R.array.sort);

        TestArrayAdapter adapter =new TestArrayAdapter(this,mStringArray,Color.parseColor("#B9298F"),18f);
        mNumrandomSort.setAdapter(adapter);
        mNumrandomSort.setOnItemSelectedListener(new ItemSelectedListenerImpl());
        rules.setSort(0);
    }

    @Override
    public void onBackClick(View v) {
        this.finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {
        Intent intent = new Intent(this, HisDta.class);
        if (!(this instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The history screen is opened with type "1", the same value save_op stores in Data06.
        intent.putExtra("type","1");
        this.startActivity(intent);
    }

    private class ItemSelectedListenerImpl implements Spinner.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 to 2 map one-to-one onto the sort value. Any other position shows an
            // error toast and leaves the sort unchanged.
            switch (position){
                case 0:
                    rules.setSort(0);
                    break;
                case 1:
                    rules.setSort(1);
                    break;
                case 2:
                    rules.setSort(2);
                    break;
                default:
                    ToastUtil.err("报错了");
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    public void onBackPressed() {
        // 首次按返回时若进度框在显示则先关闭它，短时间内再按则直接返回
        if(System.currentTimeMillis()-backPressedTime02>EXIT_TIMEOUT) {
            backPressedTime02 = System.currentTimeMillis();
            if(SVProgressHUD.isShowing(NumbersRandom.this)){
                SVProgressHUD.dismiss(NumbersRandom.this);
            }else super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
