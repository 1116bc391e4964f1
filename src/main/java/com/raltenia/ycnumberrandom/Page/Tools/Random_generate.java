/*
 * Lets the user draw random integers in a typed range and then work with the result. generate_op
 * reads and checks the min, max and count fields and may show an ad first. generate then builds
 * the numbers on a background thread, swaps them into stringList, redraws the grid on the UI
 * thread and passes the list to save_op, which writes a file and keeps its path in Currentpath.
 * The shared rules object carries the repeat, sort, separator and vibration settings. init_rules
 * reloads it from stored JSON on create and on every resume, and the switch and spinner change it
 * in between.
 */
package com.raltenia.ycnumberrandom.Page.Tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.MyTexttview01;
import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.chu.mylibrary.adapter.Recyle_Adapter02;
import com.google.gson.Gson;
import com.raltenia.ycnumberrandom.AD.ADSDK;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Enity.Rules;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.Handle.HandleFunction01;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Page.Random.Random_Look;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Tools.Pop_tools;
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
import java.util.stream.Collectors;

public class Random_generate extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener , TitleBarView.onItemClickListener {

    private TitleBarView mGenerateTitlebar;
    private EditText mGenerateMin;
    private EditText mGenerateMax;
    private EditText mGenerateNumber;
    private Switch mGenerateIsrepeat;
    private Spinner mGenerateSort;
    private RecyclerView mGenerateResult;
    private Button mGenerateStatistics;
    private Button mGenerateGenerate;
    private Button mGenerateCopy;
    /**
     * Holds the defaults until init_rules finds stored JSON, which replaces the whole object, so
     * later setter calls go to the new instance.
     */
    private Rules rules = new Rules();
    /**
     * Holds the shown numbers as text. generate assigns a new list object to this field, so code
     * must read the field again instead of keeping an old reference, and the adapter gets each new
     * list through setData.
     */
    private List<String> stringList = new ArrayList<>();
    private GridLayoutManager mLayoutManager;
    private Recyle_Adapter02 mAdapter;
    /**
     * Taken from the application context when the field is initialised, and used for a 200 ms
     * vibration after a generation when rules.isIsshake() is true.
     */
    private Vibrator mVibrator = (Vibrator) NumberRandomApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);  //震动。
    /**
     * Window in milliseconds for a quick second tap on a result cell: a quicker tap opens the edit
     * dialog, and a slower one copies again.
     */
    private static final int EXIT_TIMEOUT = 1000;
    /**
     * Time of the last single-tap copy. Only the copy branch updates it, so every tap within 1000
     * ms of that copy opens the editor.
     */
    private long backPressedTime;
    /**
     * Path of the file holding the shown list. The write callback in save_op sets it, each new
     * generation clears it, and it is the target when an edited value is written back.
     */
    private String Currentpath = "";
    private MyTexttview01 mHomeTips;
    private String[] mStringArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //键盘弹起时不调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_generate);
        init();
    }

    /**
     * init_spinner runs before init_rules, so the spinner already has its items when init_rules
     * calls setSelection with the stored sort code.
     */
    private void init() {
        mGenerateTitlebar = findViewById(R.id.generate_titlebar);                //自定义TitleBar
        mGenerateMin = findViewById(R.id.generate_min);                              //范围-最小值
        mGenerateMax = findViewById(R.id.generate_max);                              //范围-最大值
        mGenerateNumber = findViewById(R.id.generate_number);                        //随机个数
        mGenerateIsrepeat = findViewById(R.id.generate_isrepeat);                      //是否重复
        mGenerateSort = findViewById(R.id.generate_sort);                             //排序
        mGenerateResult = findViewById(R.id.generate_result);                    //生成结果
        mGenerateStatistics = findViewById(R.id.generate_statistics);                  //立即统计
        mGenerateGenerate = findViewById(R.id.generate_generate);                      //立即生成
        mGenerateCopy = findViewById(R.id.generate_copy);                              //全部复制
        init_spinner();
        init_rules();
        mGenerateIsrepeat.setOnCheckedChangeListener(this);                     //是否重复
        init_generate();
        mGenerateStatistics.setOnClickListener(this);                           //立即统计
        mGenerateGenerate.setOnClickListener(this);                             //立即生成
        mGenerateCopy.setOnClickListener(this);                                 //全部复制
        mGenerateTitlebar.setOnItemClickListener(this);             //titlenar，包括返回和菜单按钮的点击事件
        mHomeTips = findViewById(R.id.home_tips);
        // The tip banner shows while the stored count under "vvv01" is below 3: for example, 0, 1
        // and 2 show it and 3 hides it.
        if(NumberRandomApplication.getInstance().getIntegerData("vvv01") < 3) {
            mHomeTips.setVisibility(View.VISIBLE);
        }else {
            mHomeTips.setVisibility(View.GONE);
        }
        mHomeTips.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String text) {
                // Only a clicked text containing "知道了" closes the banner. The key "vvv01" is then
                // passed to HandleData.count, the same key the visibility check above reads.
                if(text.contains("知道了")) {
                    mHomeTips.setVisibility(View.GONE);
                    HandleData.count("vvv01");
                }
            }

            @Override
            public void newTextClick02(String text) {

            }
        });
    }

    /**
     * Sets the space separator on the current object first. If a stored JSON string exists, the
     * parsed object replaces it, so the separator and every other value then come from storage,
     * and a switch or spinner change made here that is not in that JSON is lost on each resume.
     */
    private void init_rules() {
        String s = NumberRandomApplication.getInstance().getStringData("rules");
        rules.setFormat(" ");       //默认的生成数字分隔符-空格
        if(!s.equals("")) {
            rules = new Gson().fromJson(s,Rules.class);
            // setChecked can fire onCheckedChanged, which writes the same value back into the new
            // rules object.
            mGenerateIsrepeat.setChecked(rules.isIsrepate());
            mGenerateSort.setSelection(rules.getSort());
        }
    }

    private void init_generate() {
        stringList = new ArrayList<>();
        // Six columns by default. generate narrows the grid for larger maxima so longer numbers still
        // fit.
        mLayoutManager = new GridLayoutManager(this,6);
        mGenerateResult.setLayoutManager(mLayoutManager);
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent),HandleData.dp(5),HandleData.dp(5),99);
        mGenerateResult.addItemDecoration(mDefaultItemDecoration);
        // The adapter starts bound to the empty list. Each later generation or edit hands it the
        // current list through setData.
        mAdapter = new Recyle_Adapter02(this,stringList,-1, R.drawable.bianhua01,-1);
        mAdapter.setCustomcolor(18,Gravity.CENTER);
        mAdapter.setData(stringList,-1,-1);
        mAdapter.textcolor(Color.WHITE);
        mAdapter.setClick(new Recyle_Adapter02.onRecyle02Listner() {
            @Override
            public void click(int position) {
                // The first tap, or any tap more than EXIT_TIMEOUT after the last copy, copies
                // that cell's text. For example, after a copy at t=0, a tap at 600 ms opens the
                // editor and a tap at 1500 ms copies again.
                if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
                    backPressedTime = System.currentTimeMillis();
                    NumberRandomApplication.getInstance().CopyToClipboard(stringList.get(position));
                    ToastUtil.success("复制成功！");
                }else {
                    //弹出对话框，进行修改及其他操作
                    YYSDK.getInstance().showEdit(Random_generate.this , "更改数值" ,"请输入",stringList.get(position), new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            // The entered text is stored as is and written to Currentpath, which
                            // stays empty until the shown list has been saved successfully.
                            stringList.set(position,text);
                            // Redraws the grid with the edited list before the file write starts
                            // on a background thread.
                            mAdapter.setData(stringList,-1,-1);
                            BackgroundExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    ReadWriteFile.saveToFile(stringList,Currentpath);
                                }
                            });
                        }
                    });
                }
            }
        });
        mGenerateResult.setAdapter(mAdapter);
    }

    private void init_spinner() {
        mStringArray = getResources().getStringArray(R.array.sort);
        TestArrayAdapter adapter = new TestArrayAdapter(this,mStringArray, Color.parseColor("#B9298F"),18);
        mGenerateSort.setAdapter(adapter);
        mGenerateSort.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Keeps rules in step with the repeat switch. generate reads this flag when it runs.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {        //是否重复
        rules.setIsrepate(isChecked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.generate_statistics:                                        //立即统计
                statistics_op();
                break;
            case R.id.generate_generate:                                          //立即生成
                generate_op();
                break;
            case R.id.generate_copy:                                              //全部复制
                // With nothing generated, nothing is copied and no background task starts.
                if(stringList.size() == 0) {
                    ToastUtil.warning("当前无随机数生成");
                    return;
                }
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The length of the list's toString form picks the branch. Above
                            // 1,000,000 characters, only the first 100 entries are joined with
                            // rules.getFormat(); otherwise every entry is joined with it.
                            if(stringList.toString().length() > 1000000) {
                                //数据量过大，只复制前100个
                                NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0, 100),rules.getFormat()));
                                ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                            }else {            //比较小的数据量
                                NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList,rules.getFormat()));
                                ToastUtil.success("全部数字都复制成功了");
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                            NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0, 100),rules.getFormat()));
                        }
                    }
                });
                break;
        }
    }

    //统计
    private void statistics_op() {
        if(stringList.size() == 0) {
            ToastUtil.warning("还没有随机数生成");
            return;
        }
        // The progress HUD is dismissed on the UI thread on both the failure path and the success
        // path below, so each path must end with a dismiss.
        SVProgressHUD.showWithStatus(Random_generate.this,"正在计算....");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Every entry, including hand-edited ones, is converted with
                // HandleData.StringToInt before counting. An entry edited to text that is not a
                // number stops the count with a warning.
                String text;
                try {
                    text = HandleData.statisics(stringList.stream().map(entry -> HandleData.StringToInt(entry)).collect(Collectors.toList()));
                } catch (NumberFormatException e) {
                    ToastUtil.warning("存在非数字，无法统计");
                    Random_generate.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SVProgressHUD.dismiss();
                        }
                    });
                    return;
                }
                Random_generate.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SVProgressHUD.dismiss();
                        // Shows the text built by HandleData.statisics in a dialog whose only
                        // action closes it.
                        Pop_tools.showTips(Random_generate.this, "温馨提示", text, Gravity.NO_GRAVITY, Gravity.CENTER, new Pop_tools.Onpoptener02() {
                            @Override
                            public void result(boolean isok, String choose, Dialog alertDialog) {
                                alertDialog.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    //生成
    private void generate_op() {
        // Fallbacks for fields whose text makes HandleData.StringToInt throw: the field is reset
        // to the same default text and the default value is used. Spaces are removed before
        // parsing, so "1 000" reads as 1000.
        Integer min = 0,max = 1,number = 1;
        try {
            min = HandleData.StringToInt(mGenerateMin.getText().toString().replace(" ",""));                      //最小值
        }catch (Exception e) {
            e.printStackTrace();
            mGenerateMin.setText("0");
        }
        try {
            max = HandleData.StringToInt(mGenerateMax.getText().toString().replace(" ",""));                     //最大值
        }catch (Exception e) {
            e.printStackTrace();
            mGenerateMax.setText("1");
        }
        try {
            number = HandleData.StringToInt(mGenerateNumber.getText().toString().replace(" ",""));           //随机数个数
        }catch (Exception e) {
            e.printStackTrace();
            mGenerateNumber.setText("1");
        }
        // The checks run in order, and each stops with a warning: an equal or reversed range, a
        // count of zero, a max above 1,000,000,000, then a min below -99,999,999. For example, min
        // 5 and max 5 fail the first check.
        if(min >= max) {
            ToastUtil.warning("最大值必须大于最小值");
            return;
        }
        if(number == 0) {
            ToastUtil.warning("随机个数不能为0");
            return;
        }
        // Together with the minimum bound, max - min stays at most 1,099,999,999, inside int
        // range, so the difference taken in generate cannot overflow.
        if(max >1000000000){
            ToastUtil.warning("最大值不能超过1000000000");
            return;
        }
        if(min < -99999999) {
            ToastUtil.warning("最小值不能超过-99999999");
            return;
        }
        // Every path through generate dismisses this HUD, including the rejection for too many
        // unique numbers.
        SVProgressHUD.showWithStatus(Random_generate.this,"正在生成...");
        // Effectively final copies for the ad callback.
        Integer finalMax = max;
        Integer finalMin = min;
        Integer finalNumber = number;
        // When HandleData.subtract("vip") returns a negative value, an ad is shown first. Its
        // callback adds RandomUtil.getRandomNum(2, 5) to "vip" and generates whatever isfinish
        // reports. Otherwise generation starts at once.
        if(HandleData.subtract("vip") < 0) {
            ADSDK.getInstance().showAD(Random_generate.this, false, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean isfinish) {
                    ToastUtil.info("感谢支持！");
                    HandleData.add("vip", RandomUtil.getRandomNum(2, 5));
                    generate(finalMax, finalMin, finalNumber);
                }
            });
        }else {
            generate(max, min, number);
        }
    }

    /**
     * Takes max, min and count in that order, unlike the min, max order passed to
     * HandleData.Randoms and nRandoms.
     */
    private void generate(Integer finalMax, Integer finalMin, Integer finalNumber) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Each generated int becomes its decimal text, ordered by the sort code from
                // rules.
                if(rules.isIsrepate()){                                                            //生成重复的
                    stringList = HandleData.Randoms(finalMin, finalMax, finalNumber,rules.getSort()).stream().map(number -> number + "").collect(Collectors.toList());
                }else {                                             //生成不重复的
                    // Without repeats the count may be at most max - min + 1. For example, min 1
                    // and max 5 allow 5 (4 < 4 is false) but reject 6 (4 < 5 is true).
                    if(finalMax - finalMin < finalNumber - 1) {
                        ToastUtil.warning("不重复时，随机个数不能大于最小值与最大值的差值");
                        Random_generate.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                            }
                        });
                        return;
                    }
                    stringList = HandleData.nRandoms(finalMin, finalMax, finalNumber,rules.getSort()).stream().map(number -> number + "").collect(Collectors.toList());
                }
                // The new list has no file until save_op writes one.
                Currentpath = "";
                // The layout, vibration and adapter update are posted to the UI thread, while
                // save_op below continues on the background thread, so the two may run in either
                // order.
                Random_generate.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Column count follows the size of max: up to 10000 six, above 10000
                        // five, from 100000 four, from 1000000 three.
                        if(finalMax > 10000 && finalMax < 100000) {
                            mLayoutManager = new GridLayoutManager(Random_generate.this,5);
                            mGenerateResult.setLayoutManager(mLayoutManager);
                        }else if (finalMax >= 100000 && finalMax < 1000000) {
                            mLayoutManager = new GridLayoutManager(Random_generate.this,4);
                            mGenerateResult.setLayoutManager(mLayoutManager);
                        }else if(finalMax >= 1000000) {
                            mLayoutManager = new GridLayoutManager(Random_generate.this,3);
                            mGenerateResult.setLayoutManager(mLayoutManager);
                        }else {
                            mLayoutManager = new GridLayoutManager(Random_generate.this,6);
                            mGenerateResult.setLayoutManager(mLayoutManager);
                        }
                        if(rules.isIsshake()) {
                            mVibrator.vibrate(200);
                        }
                        mAdapter.setData(stringList,-1,-1);
                        SVProgressHUD.dismiss();
                    }
                });
                // Saves the list just built, with its range, as a history record.
                save_op(stringList,finalMin,finalMax);
            }
        });
    }

    //保存数据
    private void save_op(List<String> stringList, Integer min, Integer max) {
        // Stamps the record with the current time and writes the list through ReadWriteFile.write.
        // On success, the returned path goes both into the record and into Currentpath, so later
        // edits write to that file.
        Numbers number = new Numbers();
        number.setTime(TimeUtils.getCurrentTimeByDate(new Date()));                //时间
        ReadWriteFile.write(stringList, new ReadWriteFile.onResultClick() {
            @Override
            public void result(boolean isok, String realpath) {
                if(isok){
                    number.setData05(realpath);
                    Currentpath = realpath;
                }else {
                    ToastUtil.warning("出现错误了，没保存");
                }
            }
        });
        // The range text uses the values given: min 1 and max 100 give "范围：1-100".
        number.setData03("范围：" + min + "-" + max);
        // A batch whose file was not written gets no record.
        if(number.getData05() != null) NumberRandomApplication.getInstance().insertData(number);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {
        HandleFunction01.Jump_Common(this,Random_Look.class);
    }

    @Override
    public void onTitleClick(View view) {

    }

    /**
     * Reloads rules each time the screen returns, using whatever JSON is stored under "rules" at
     * that moment. On first start this runs right after the call from init.
     */
    @Override
    public void onResume() {
        super.onResume();
        init_rules();
    }

    /**
     * Maps spinner positions 0, 1 and 2 straight to sort codes 0, 1 and 2 in rules. Any other
     * position only shows an error toast and leaves the code unchanged.
     */
    private class ItemSelectedListenerImpl implements android.widget.AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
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
}
