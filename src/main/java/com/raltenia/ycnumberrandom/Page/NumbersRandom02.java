/*
 * Lets the user build an eleven-slot digit pattern, where each slot is a fixed digit or empty, and
 * generates a chosen count of strings in which each empty slot gets a random digit. The generate
 * button runs generate on a background thread, which fills stringList and hands it to save_op for
 * a file and a Numbers record. generate then posts back to the main thread to show the batch in a
 * two-column grid. rules, reloaded in onResume, supplies the copy separator and whether to
 * vibrate.
 */
package com.raltenia.ycnumberrandom.Page;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.chu.mylibrary.adapter.Recyle_Adapter02;
import com.google.gson.Gson;
import com.raltenia.ycnumberrandom.AD.ADSDK;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Enity.Rules;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Page.Tools.HisDta;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Utils.RandomUtil;
import com.raltenia.ycnumberrandom.Utils.ReadWriteFile;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @描述 普通样式组合随机
 */
public class NumbersRandom02 extends Fragment implements TitleBarView.onItemClickListener {
    private TitleBarView mNum2Titlebar;
    private RecyclerView mNum2Numbers;
    private RecyclerView mNum2Custom;
    private Recyle_Adapter02 mAdapter02;
    private Button mNum2Generate;
    private Button mNum2Copy;
    private EditText mNum2Nums;

    private TextView mMainVip;
    /**
     * Pattern slots for the top grid: a digit string is kept in every result as is, and an empty
     * string means a random digit. The slot adapter holds this same list instance, so list.set
     * plus notifyDataSetChanged updates it.
     */
    private List<String> list;
    /**
     * Replaced in onResume when a stored "rules" JSON exists; getFormat feeds the copy text and
     * isIsshake decides the vibration after generation.
     */
    private Rules rules = new Rules();

    /**
     * Current batch. generate assigns a new list here rather than clearing it, so mAdapter02 keeps
     * the old one until setData gets the new reference.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * Time of the last result tap that copied; a tap within EXIT_TIMEOUT of it opens the editor
     * instead.
     */
    private long backPressedTime;
    private long backPressedTime02;
    private static final int EXIT_TIMEOUT = 1 * 1000;
    /**
     * File path of the batch now shown, set in save_op's write callback and used when an edit
     * rewrites the file.
     */
    private String Currentpath = "";

    /**
     * Taken from the application context at construction, so it does not depend on the fragment
     * being attached.
     */
    private Vibrator mVibrator = (Vibrator) NumberRandomApplication.getContext().getSystemService(Service.VIBRATOR_SERVICE);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.numbers_random02, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Applies to the whole activity window, so the keyboard for the count field neither
        // resizes nor pans the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Views are found through getActivity().findViewById, which works because onActivityCreated
     * runs after onCreateView has put this layout into the activity's hierarchy.
     */
    public void init() {
        mNum2Titlebar = getActivity().findViewById(R.id.num2_titlebar);
        mNum2Numbers = getActivity().findViewById(R.id.num2_numbers);
        mNum2Custom = getActivity().findViewById(R.id.num2_custom);
        mNum2Generate = getActivity().findViewById(R.id.num2_generate);
        mNum2Copy = getActivity().findViewById(R.id.num2_copy);
        mNum2Nums = getActivity().findViewById(R.id.num2_nums);

        //数据加载
        mNum2Titlebar.setOnItemClickListener(this);
        mNum2Copy.setOnClickListener(v -> {
            // An empty batch only warns; otherwise formatting and copying run off the main thread.
            if (stringList.size() == 0) ToastUtil.warning("当前无随机数生成");
            else
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The size test uses the list's toString form, not the formatted text.
                            // For unedited 11-character entries that form takes 13 characters per
                            // entry, counting the brackets and the ", " between entries. So 76,924
                            // entries (1,000,012 characters) take the 100-entry branch, and 76,923
                            // (999,999) are copied whole.
                            if (stringList.toString().length() > 1000000) {
                                NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0, 100), rules.getFormat()));
                                ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                            } else {
                                NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList, rules.getFormat()));
                                ToastUtil.success("全部数字都复制成功了");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                            NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0, 100), rules.getFormat()));
                        }

                    }
                });
        });
        mNum2Generate.setOnClickListener(v -> {
            // Generation is gated by the "vip" count from HandleData.subtract: a negative result
            // first shows an ad. Its callback adds RandomUtil.getRandomNum(2, 5) to the count and
            // starts generation without checking b.
            if (HandleData.subtract("vip") < 0) {
                ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean b) {
                        ToastUtil.info("感谢支持！");
                        HandleData.add("vip", RandomUtil.getRandomNum(2, 5));
                        // The progress HUD is shown here on the main thread and dismissed only in
                        // the delayed post at the end of generate.
                        SVProgressHUD.showWithStatus(getActivity(), "正在生成随机数...");
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                generate();
                            }
                        });

                    }
                });
            } else {
                SVProgressHUD.showWithStatus(getActivity(), "正在生成随机数...");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        generate();
                    }
                });
            }

        });

        //网格列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 11);
        // Initial pattern: 134, then four open slots, then 8283.
        list = new ArrayList<String>();
        list.add("1");
        list.add("3");
        list.add("4");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("8");
        list.add("2");
        list.add("8");
        list.add("3");
        mNum2Numbers.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), 5, 5, 99);
        mNum2Numbers.addItemDecoration(decoration);
        final Recyle_Adapter02 mAdapter = new Recyle_Adapter02(getActivity(), list, -1, R.drawable.bianhua01, 0);
        mNum2Numbers.setAdapter(mAdapter);
        mAdapter.setCustomcolor(15, Gravity.CENTER);
        mAdapter.set_linsize(35);
        mAdapter.setClick(new Recyle_Adapter02.onRecyle02Listner() {
            @Override
            public void click(int i) {
                // Index 0 clears the slot back to random; indices 1 to 10 store the digit text, so
                // posi 1 gives "0" and posi 10 gives "9".
                String[] strings = new String[]{"不选择", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                YYSDK.getInstance().showBottomListMenu(getActivity(), "请选择", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int posi, String text) {
                        if (posi == 0) list.set(i, "");
                        else {
                            list.set(i, text);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        mNum2Nums.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText here fires this watcher again, but "1" passes both checks, so it stops
                // after one extra pass. The field is never left empty or longer than six
                // characters, which bounds the count that generate parses.
                if (s.toString().equals(""))
                    mNum2Nums.setText("1");
                else if (s.toString().length() > 6) {
                    mNum2Nums.setText("1");
                    ToastUtil.err("数值过大，请重新输入！");
                }
            }
        });


        //列表
        GridLayoutManager gridLayoutManager02 = new GridLayoutManager(getActivity(), 2);
        mNum2Custom.setLayoutManager(gridLayoutManager02);
        DefaultItemDecoration decoration02 = new DefaultItemDecoration(getResources().getColor(R.color.transparent), HandleData.dp(5), HandleData.dp(5), 99);
        mNum2Custom.addItemDecoration(decoration02);
        // Created with the initial stringList; because generate replaces that field, every later
        // refresh goes through setData with the current list.
        mAdapter02 = new Recyle_Adapter02(getActivity(), stringList, -1, R.drawable.bianhua01, -1);
        mAdapter02.setCustomcolor(18, Gravity.CENTER);
        mAdapter02.setData(stringList, -1, -1);
        mAdapter02.textcolor(Color.WHITE);
        mAdapter02.setClick(new Recyle_Adapter02.onRecyle02Listner() {
            @Override
            public void click(int i) {
                // Example: a tap at 0 ms copies and stores the time, and a tap at 600 ms opens the
                // editor. This branch leaves backPressedTime unchanged, so a tap at 900 ms also
                // opens the editor, while one at 1,200 ms copies again.
                if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {//超时
                    backPressedTime = System.currentTimeMillis();
                    NumberRandomApplication.getInstance().CopyToClipboard(stringList.get(i));
                    ToastUtil.success("复制成功！");
                } else {
                    YYSDK.getInstance().showEdit(getActivity(), "更改数值", "请输入", stringList.get(i), new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String s) {
                            // The edit changes the in-memory list and then rewrites the file of
                            // the shown batch. If its save failed, Currentpath is "".
                            stringList.set(i, s);
                            mAdapter02.setData(stringList, -1, -1);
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
        mNum2Custom.setAdapter(mAdapter02);
    }


    /**
     * Runs on generate's background thread. The record stores the current time, "2" in data06 (the
     * same string onMenuClick passes as the history type) and the written path in data05.
     */
    private void save_op(List<String> ls) {
        Numbers numbers = new Numbers();
        numbers.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        numbers.setData06("2");
        ReadWriteFile.write(ls, new ReadWriteFile.onResultClick() {
            @Override
            public void result(boolean b, String path) {
                if (b) {
                    numbers.setData05(path);
                    Currentpath = path;
                } else {
                    Currentpath = "";
                    ToastUtil.warning("出现错误了，没保存");
                }
            }
        });
        // insertData follows the write call directly, and only a batch whose file was written
        // gets a record.
        if (numbers.getData05() != null) NumberRandomApplication.getInstance().insertData(numbers);
    }

    private void generate() {
        // Relies on the watcher to keep the field non-empty and at most six characters long.
        int count = Integer.parseInt(String.valueOf(mNum2Nums.getText()));
        stringList = new ArrayList<>();
        while (stringList.size() < count) {
            String answer = "";
            // One piece per slot: a fixed slot adds its text and an empty one adds
            // RandomUtil.getRandomNum(0, 9). With the initial pattern each result is "134", four
            // random digits, then "8283", for example "13405718283".
            for (String slot : list) {
                if (slot.length() > 0) answer += slot;
                else answer += RandomUtil.getRandomNum(0, 9) + "";
            }
            stringList.add(answer);
        }
        save_op(stringList);
        // The main looper, not getActivity(), so the result still lands after the page is detached.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This Handler is created inside a main-looper runnable, so it also posts to the
                // main thread. After 333 ms it vibrates for 200 ms when rules.isIsshake is set,
                // then toasts, rebinds the grid and dismisses the HUD.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rules.isIsshake()) mVibrator.vibrate(200);
                        ToastUtil.success("生成成功！");
                        mAdapter02.setData(stringList, -1, -1);
                        SVProgressHUD.dismiss();
                    }
                }, 333);
            }
        });
    }


    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        // The back button does not navigate; it shows an ad and adds RandomUtil.getRandomNum(5,
        // 10) to the "vip" count, again without checking b.
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean b) {
                ToastUtil.info("感谢支持！");
                HandleData.add("vip", RandomUtil.getRandomNum(5, 10));
            }
        });
    }

    @Override
    public void onMenuClick(View v) {
        // Opens HisDta with type "2", the value save_op stores in data06.
        Intent intent = new Intent(getActivity(), HisDta.class);
        intent.putExtra("type", "2");
        getActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the rules saved in Set_main apply to this kept page.
        //规则
        String tmp = NumberRandomApplication.getInstance().getStringData("rules");
        // The separator is reset to one space on the current object, which is kept when nothing is
        // stored; a stored JSON replaces the whole object, format included.
        rules.setFormat(" ");
        if (!tmp.equals(""))
            rules = new Gson().fromJson(tmp, Rules.class);
        // The back button is hidden when ADSDK.mIsGDT is set or when ADSDK.nowCheckVersion starts
        // with "HW", and shown otherwise.
        if (ADSDK.mIsGDT) mNum2Titlebar.showBack(false);
        else {
            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                mNum2Titlebar.showBack(false);
            } else {
                mNum2Titlebar.showBack(true);
            }
        }
    }
}
