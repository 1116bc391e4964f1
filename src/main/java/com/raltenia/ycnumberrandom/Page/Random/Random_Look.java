/*
 * Shows the stored generation records as a list with single and batch actions. onCreate calls
 * init, which binds the views, loads every Numbers row whose data06 is null and builds display
 * rows off the UI thread, then reads the saved rules. Each row's number lines come from the text
 * file at its data05 path. Row taps, the per-row popup, the batch bar and the sort menu all index
 * numbersList and the adapter's rows by the same position. So every change to numbersList must be
 * followed by init_set and an adapter refresh.
 */
package com.raltenia.ycnumberrandom.Page.Random;

import android.app.Dialog;
import android.content.Intent;
import android.database.CursorWindow;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.chu.mylibrary.tools.FileUtils;
import com.google.gson.Gson;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Enity.Rules;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Tools.Pop_tools;
import com.raltenia.ycnumberrandom.Tools.TestPopupWindow;
import com.raltenia.ycnumberrandom.Utils.BaseActivity;
import com.raltenia.ycnumberrandom.Utils.ReadWriteFile;
import com.raltenia.ycnumberrandom.greenDao.NumbersDao;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * class：  生成记录
 */
public class Random_Look extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TitleBarView.onItemClickListener {


    private TitleBarView mLookTitlebar;
    private CheckBox mLookAll;
    private TextView mLookDelete;
    private RecyclerView mLookHis;
    private Chu_Recyle_Adapter01 mAdapter;
    /**
     * Ids of the records ticked for batch deletion. It is a set, so ticking the same row twice
     * keeps one entry. It is cleared whenever the batch bar opens, after a batch delete and when
     * back closes the bar.
     */
    private Set<Long> idlist = new HashSet<>();
    /**
     * Records shown, in display order. The position passed by the adapter callbacks indexes this
     * list directly.
     */
    private List<Numbers> numbersList = new ArrayList<>();
    /**
     * Lines most recently read from a record's data05 file. They are reused by the view and share
     * actions.
     */
    private List<String> datas;
    /**
     * Time in milliseconds of the last back press that did not close the screen. onBackPressed
     * compares it against EXIT_TIMEOUT.
     */
    private long backPressedTime;
    private static final int EXIT_TIMEOUT = 2000;
    /**
     * Display rows built by init_set from numbersList. They are kept in the same order, so row i
     * describes record i.
     */
    private List<Chu_Recyle01> list = new ArrayList<>();
    /**
     * Batch-operation bar. While it is visible the per-row popup is refused and back hides it
     * instead of leaving.
     */
    private LinearLayout mLookLin01;
    /**
     * Rules read in init_rules. Only the format is used here, as the separator when share text
     * joins the numbers.
     */
    private Rules rules;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_look);
        // The window is created and sized but is not passed to any other call in this class.
        CursorWindow cursorWindow = new CursorWindow(true);
        cursorWindow.setStartPosition(0);
        cursorWindow.setNumColumns(200000);
        // The views must exist before init runs, because init looks them up with findViewById.
        init();
    }

    public void init() {
        mLookTitlebar = findViewById(R.id.look_titlebar);
        mLookAll = findViewById(R.id.look_all);
        mLookDelete = findViewById(R.id.look_delete);
        mLookHis = findViewById(R.id.look_his);
        mLookLin01 = findViewById(R.id.look_lin01);
        mLookAll.setOnCheckedChangeListener(this);
        mLookDelete.setOnClickListener(this);
        // init_his comes before init_rules, so rules is still null while the list loads. It is
        // only needed later, when a share is chosen.
        init_his();
        init_rules();
        mLookTitlebar.setOnItemClickListener(this);
    }

    private void init_his() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mLookHis.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), 5, 15, 99);
        mLookHis.addItemDecoration(defaultItemDecoration);
        Chu_Loading.getInstance(this).show();
        // Records with a non-null data06 are left out here and in every later reload, so all
        // reloads agree on which rows exist.
        numbersList = NumberRandomApplication.getInstance().queryAll(Numbers.class).stream().filter(t -> t.getData06() == null).collect(Collectors.toList());
        // With no records the method returns before creating the adapter. mAdapter then stays
        // null, which is why the sort callbacks check it before use.
        if (numbersList.size() == 0) {
            ToastUtil.warning("暂无生成记录");
            Chu_Loading.getInstance(this).dismiss();
            return;
        }
        mAdapter = new Chu_Recyle_Adapter01(this, list, true, R.drawable.bianhua03);
        mLookHis.setAdapter(mAdapter);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int i) {
                // data04 holds the statistics text saved by an earlier view. When it is present,
                // the record's file is not read and counted again.
                if (numbersList.get(i).getData04() == null) {
                    datas = ReadWriteFile.readTxt(numbersList.get(i).getData05());
                    statistics_op(datas, i);
                } else {
                    statistics_op(numbersList.get(i).getData04());
                }
            }

            @Override
            public void checkclick(boolean checked, int i) {
                // Keeps idlist in step with each row's checkbox, keyed by the record id rather
                // than the position.
                if (checked) {
                    idlist.add(numbersList.get(i).getId());
                } else {
                    idlist.remove(numbersList.get(i).getId());
                }
            }

            @Override
            public void longclick() {
                // Slides the batch bar up from one own height below to its resting place. The 400
                // ms delay lets the long press finish, then the previous selection is cleared
                // before the bar shows.
                TranslateAnimation ctrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                        0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                ctrlAnimation.setDuration(400);
                mLookLin01.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        idlist.clear();
                        mLookLin01.setVisibility(View.VISIBLE);
                        mLookLin01.startAnimation(ctrlAnimation);
                    }
                }, 400);
            }
        });
        // Building the rows reads one file per record, so it runs on a background thread. Only
        // setData and the loading dismiss go back to the UI thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                init_set();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(list, "");
                        Chu_Loading.getInstance(Random_Look.this).dismiss();
                    }
                });
            }
        });

        // The popup position passed to the click callback is the index in this list: 0 full view,
        // 1 view, 2 share, 3 delete.
        final List<String> tips = new ArrayList<>();
        tips.add("完整查看");
        tips.add("查看");
        tips.add("分享");
        tips.add("删除");
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner02() {
            @Override
            public void click(final int i, View view) {
                if (mLookLin01.getVisibility() == View.VISIBLE) {
                    ToastUtil.warning("正在进行批量操作...");
                    return;
                }
                final TestPopupWindow mWindow = new TestPopupWindow(Random_Look.this, tips);
                mWindow.getContentView().measure(makeDropDownMeasureSpec(mWindow.getWidth()), makeDropDownMeasureSpec(mWindow.getHeight()));
                // Shifts the popup left by two thirds of its measured width. For example, a 300 px
                // wide popup gives an xoff of -200.
                int xoff = -(mWindow.getContentView().getMeasuredWidth()) * 2 / 3;
                // For the last row of a list longer than eight, the popup is raised by half of
                // (popup height + row height), otherwise by a quarter. With heights 300 and 100,
                // that is -200 against -100.
                if (i == numbersList.size() - 1 && numbersList.size() > 8) {
                    PopupWindowCompat.showAsDropDown(mWindow, view, xoff, -(mWindow.getContentView().getMeasuredHeight() + view.getHeight()) / 2, Gravity.START);
                } else {
                    PopupWindowCompat.showAsDropDown(mWindow, view, xoff, -(mWindow.getContentView().getMeasuredHeight() + view.getHeight()) / 4, Gravity.START);
                }
                mWindow.setClick(new TestPopupWindow.OnclickListner() {
                    @Override
                    public void click(int position) {
                        switch (position) {
                            case 3:
                                YYSDK.getInstance().showSure(Random_Look.this, "删除记录？", "记录删除后，无法恢复的",
                                        "取消", "确定", true, true, new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The record's file is deleted before its database
                                                // row, while the record still gives the path. The
                                                // list is then reloaded from the database and
                                                // rebuilt on the UI thread.
                                                FileUtils.delete_File(numbersList.get(i).getData05());
                                                NumberRandomApplication.getInstance().deleteData(numbersList.get(i));
                                                numbersList = NumberRandomApplication.getInstance().queryAll(Numbers.class).stream().filter(t -> t.getData06() == null).collect(Collectors.toList());
                                                init_set();
                                                mAdapter.setData(list, "");
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                mWindow.dismiss();
                                break;
                            case 2:
                                // The share text is built each time. Data04 keeps only the
                                // statistics that viewing shows.
                                datas = ReadWriteFile.readTxt(numbersList.get(i).getData05());
                                try {
                                    // share_op converts every line to an int, so a non-numeric
                                    // line throws here and only a warning is shown.
                                    NumberRandomApplication.getInstance().Share_txt(Random_Look.this, share_op(datas, i));
                                } catch (NumberFormatException e) {
                                    ToastUtil.warning("存在非数字，无法统计");
                                }
                                mWindow.dismiss();
                                break;
                            case 1:
                                if (numbersList.get(i).getData04() == null) {
                                    datas = ReadWriteFile.readTxt(numbersList.get(i).getData05());
                                    statistics_op(datas, i);
                                } else {
                                    statistics_op(numbersList.get(i).getData04());
                                }
                                mWindow.dismiss();
                                break;
                            case 0:
                                Intent intent = new Intent(Random_Look.this, AllLook.class);
                                // The full-view screen gets the record id, not the position, so it
                                // does not depend on this list's order.
                                intent.putExtra("id", numbersList.get(i).getId());
                                startActivity(intent);
                                mWindow.dismiss();
                                break;
                            default:
                                mWindow.dismiss();
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns a popup width or height into a measure spec. WRAP_CONTENT is measured without limit;
     * any other value is measured as an exact size taken from the spec's size bits.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec),
                mode);
    }


    /**
     * Builds the time, count and statistics text for record i and shows it in a dialog. For three
     * lines the count part reads "数量是：3". The text is then saved to data04 and written back
     * through insertData, so the next view skips the file.
     */
    private void statistics_op(List<String> values, int i) {
        String string_time = "时间是：" + numbersList.get(i).getTime();
        String string_num = "数量是：" + values.size();
        String string_result;
        try {
            // Every line must parse as an int before HandleData computes the statistics. One bad
            // line aborts the whole result.
            string_result = string_time + "\n" + string_num + "\n" + HandleData.statisics_result(values.stream().map(t -> HandleData.StringToInt(t)).collect(Collectors.toList())) + "\n";
        } catch (NumberFormatException e) {
            // An entry edited to text that is not a number.
            ToastUtil.warning("存在非数字，无法统计");
            // Returning here means no dialog is shown and data04 is not set, so the next view
            // tries the file again.
            return;
        }
        Pop_tools.showTips(Random_Look.this, "结果查询",
                string_result, Gravity.NO_GRAVITY, Gravity.CENTER, new Pop_tools.Onpoptener02() {
                    @Override
                    public void result(boolean flag, String StringKey, Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        numbersList.get(i).setData04(string_result);
        NumberRandomApplication.getInstance().insertData(numbersList.get(i));
    }

    private String share_op(List<String> values, int i) {
        String string_time = "时间是：" + numbersList.get(i).getTime();
        // The numbers are joined using the saved format. When no rules were stored, init_rules
        // leaves this as a single space.
        String string_num = "生成数字是：" + HandleData.handle_listtostring(values, rules.getFormat());
        // Unlike statistics_op, this lets a NumberFormatException reach the caller, which catches
        // it around the share call.
        String text = string_time + "\n" + HandleData.statisics_result(values.stream().map(t -> HandleData.StringToInt(t)).collect(Collectors.toList())) + "\n" + string_num;
        return text;
    }

    /**
     * Shows statistics text already saved in data04 without reading or parsing the file.
     */
    private void statistics_op(String text) {
        Pop_tools.showTips(Random_Look.this, "结果查询", text, Gravity.NO_GRAVITY, Gravity.CENTER, new Pop_tools.Onpoptener02() {
            @Override
            public void result(boolean flag, String StringKey, Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    private void init_set() {
        // Replaces list with a new list rather than filling it. Callers must pass the new list to
        // the adapter after this runs; each row's text comes from reading the record's data05
        // file.
        list = numbersList.stream().map(t -> new Chu_Recyle01(R.drawable.random, com.chu.mylibrary.R.drawable.chu_more_three, HandleData.conversion(ReadWriteFile.readTxt(t.getData05())), t.getTime())).collect(Collectors.toList());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.look_delete:
                delete_op();
                break;
            default:
                break;
        }
    }

    private void delete_op() {
        // With nothing ticked, no dialog is shown.
        if (idlist.size() == 0) {
            ToastUtil.warning("没有要删除的选项");
            return;
        }
        YYSDK.getInstance().showSure(Random_Look.this, "删除记录？", "记录删除后，无法恢复的",
                "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Chu_Loading.getInstance(Random_Look.this).show();
                        mLookLin01.setVisibility(View.GONE);
                        // The file paths are collected before deleteById, because the records are
                        // not in the reloaded list afterwards.
                        List<String> data05s = numbersList.stream().filter(t -> idlist.contains(t.getId())).map(u -> u.getData05()).collect(Collectors.toList());
                        for (String path : data05s) {
                            FileUtils.delete_File(path);
                        }
                        NumberRandomApplication.getInstance().deleteById(idlist);
                        numbersList = NumberRandomApplication.getInstance().queryAll(Numbers.class).stream().filter(t -> t.getData06() == null).collect(Collectors.toList());
                        init_set();
                        // Refreshes with the rebuilt list and clears the selection, matching the
                        // cleared idlist below.
                        mAdapter.setData(list, false, false);
                        idlist.clear();
                        Chu_Loading.getInstance(Random_Look.this).dismiss();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Select-all swaps in a new set holding every shown id. Unticking empties it, so the set
        // always matches what the adapter shows as ticked.
        if (isChecked) {
            mAdapter.setData(list, true);
            idlist = numbersList.stream().map(t -> t.getId()).collect(Collectors.toSet());
            mLookAll.setText("取消全选");
        } else {
            mAdapter.setData(list, false);
            idlist.clear();
            mLookAll.setText("全选");
        }
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last recorded one either closes the batch bar or
        // finishes the screen. For example, if a press at 0 ms closes the bar, a press at 1500 ms
        // falls through to the default back handling.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            // While the bar is open, back only leaves batch mode: the rows are unticked, the
            // selection is cleared and the bar is hidden.
            if (mLookLin01.getVisibility() == View.VISIBLE) {
                mAdapter.setData(list, false, false);
                idlist.clear();
                mLookLin01.setVisibility(View.GONE);
                return;
            }
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        Pop_tools.showPopupMenu(this, mLookTitlebar, new String[]{"时间正序", "时间倒序"}, Gravity.RIGHT, new Pop_tools.Onpoptener() {
            @Override
            public void result(boolean flag, MenuItem item) {
                String title = item.getTitle().toString();
                Chu_Loading.getInstance(Random_Look.this).show();
                // The first menu title passes 0 as the sort argument and any other title passes 1.
                // Both branches reload, rebuild and refresh the same way.
                if (title.equals("时间正序")) {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The re-query applies the same data06 filter as the first load, so
                            // positions stay consistent with the rest of the class.
                            numbersList = NumberRandomApplication.getInstance().queryAll(Numbers.class, NumbersDao.Properties.Time, 0).stream().filter(t -> t.getData06() == null).collect(Collectors.toList());
                            init_set();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAdapter != null) mAdapter.setData(list, "");
                                    Chu_Loading.getInstance(Random_Look.this).dismiss();
                                }
                            });
                        }
                    });
                } else {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            numbersList = NumberRandomApplication.getInstance().queryAll(Numbers.class, NumbersDao.Properties.Time, 1).stream().filter(t -> t.getData06() == null).collect(Collectors.toList());
                            init_set();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAdapter != null) mAdapter.setData(list, "");
                                    Chu_Loading.getInstance(Random_Look.this).dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onTitleClick(View v) {

    }


    private void init_rules() {
        String rulejson = NumberRandomApplication.getInstance().getStringData("rules");
        // The default rules use a single space as the format and are replaced only when a stored
        // JSON string exists.
        rules = new Rules();
        rules.setFormat(" ");
        // An empty stored string keeps the default rules. A non-empty one is parsed by Gson into a
        // new Rules object.
        if (!rulejson.equals("")) {
            Gson gson = new Gson();
            rules = gson.fromJson(rulejson, Rules.class);
        }
    }
}
