/*
 * Lists the stored Numbers records whose data06 equals the "type" intent extra, opens one in
 * AllLook on click, and supports multi-select deletion. A long press slides up the bottom bar
 * holding the select-all box and the delete button. numbersList holds the records and list holds
 * the matching rows in the same order, so adapter positions index records directly; idlist holds
 * the selected ids. Building rows and deleting run on BackgroundExecutor, with the loading dialog
 * shown until the UI-thread callback hands the new rows to the adapter.
 */
package com.raltenia.ycnumberrandom.Page.Tools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.chu.mylibrary.tools.FileUtils;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Page.Random.AllLook;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Utils.BaseActivity;
import com.raltenia.ycnumberrandom.Utils.ReadWriteFile;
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

//历史记录界面
public class HisDta extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, TitleBarView.onItemClickListener {

    private TitleBarView mHisTitlebar;
    private CheckBox mHisAll;
    private TextView mHisDelete;
    private LinearLayout mHisLin01;

    private RecyclerView mHisHis;

    /**
     * Stores ids rather than positions, so a selection stays tied to its record; as a Set,
     * checking the same row twice adds its id only once.
     */
    private Set<Long> idlist=new HashSet<>();//选中记录的id
    private Chu_Recyle_Adapter01 mAdapter;
    private List<Numbers> numbersList = new ArrayList<>();//原始数据
    /**
     * Always produced by mapping numbersList in order, so row i shows record i.
     */
    private List<Chu_Recyle01> list = new ArrayList<>();//布局数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.his_dta);
        init();
    }

    public void init() {
        Log.d("测试","测试在sww此"+getIntent().getStringExtra("type"));
        mHisTitlebar = findViewById(R.id.his_titlebar);
        mHisAll = findViewById(R.id.his_all);
        mHisDelete = findViewById(R.id.his_delete);
        mHisLin01 = findViewById(R.id.his_lin01);

        mHisHis = findViewById(R.id.his_his);//历史记录
        mHisAll.setOnCheckedChangeListener(this);
        mHisDelete.setOnClickListener(this);
        init_his();//设置历史记录
        mHisTitlebar.setOnItemClickListener(this);//标题回调

    }

    /*
    描述：历史记录
    */
    private void init_his() {
        GridLayoutManager manager = new GridLayoutManager(HisDta.this, 1);
        mHisHis.setLayoutManager(manager);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), 5, 15, 99);
        mHisHis.addItemDecoration(decoration);
        // Dismissed either in the empty branch below or by the UI-thread callback once the rows
        // are built.
        Chu_Loading.getInstance(this).show();
        // Keeps only records with a non-null data06 equal to the "type" extra; the null filter
        // runs first, so equals is never called on a null data06.
        numbersList = NumberRandomApplication.getInstance().queryAll(Numbers.class).stream()
                .filter(numbers -> numbers.getData06() != null)
                .filter(numbers -> numbers.getData06().equals(getIntent().getStringExtra("type")))
                .collect(Collectors.toList());
        // With no matching records this returns before the adapter and its click handlers are
        // created.
        if(numbersList.size()==0){
            ToastUtil.warning("暂无生成记录");
            Chu_Loading.getInstance(this).dismiss();
            return;
        }
           // The adapter starts on the still-empty list; rows appear once the background task
           // below passes it the built list.
           mAdapter = new Chu_Recyle_Adapter01(HisDta.this, list, true, R.drawable.bianhua03);
            mHisHis.setAdapter(mAdapter);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {//跳转对应的生成对象
                Intent intent = new Intent();
                intent.setClass(HisDta.this, AllLook.class);
                // Uses the same position to read numbersList, which holds because list is mapped
                // from numbersList in order.
                intent.putExtra("id",numbersList.get(position).getId());
                startActivity(intent);
            }
            @Override
            public void checkclick(boolean isChecked, int position) {
                if(isChecked){
                    idlist.add(numbersList.get(position).getId());
                }
                else{
                    idlist.remove(numbersList.get(position).getId());
                }
            }

            @Override
            public void longclick() {
                // Moves the bar from one of its own heights below its final place up to that
                // place, over 400 ms.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0);
                animation.setDuration(400);

                // After a 400 ms delay the selection is cleared before the bar appears, so each
                // multi-select session starts empty.
                mHisLin01.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        idlist.clear();
                        mHisLin01.setVisibility(View.VISIBLE);
                        mHisLin01.startAnimation(animation);

                    }
                }, 400);
            }
        });
        // Reading the record files happens off the main thread; setData and dismiss touch views,
        // so they go back through runOnUiThread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                init_set();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(list,"");
                        Chu_Loading.getInstance(HisDta.this).dismiss();
                    }
                });
            }
        });
    }
    /**
     * Builds one row per record from an icon, 0, the contents of the file at data05 passed through
     * HandleData.conversion, and the record time. It assigns a new list instead of filling the old
     * one, so the adapter sees it only through a later setData call.
     */
    private void init_set() {
        list=numbersList.stream().map(s->{
        return new Chu_Recyle01(R.drawable.random,0,
                    HandleData.conversion(ReadWriteFile.readTxt(s.getData05())),s.getTime());
                }).collect(Collectors.toList());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking fills idlist with the id of every loaded record and relabels the box to cancel;
        // unchecking empties idlist and restores the select-all label.
        if (isChecked) {
            mAdapter.setData(list,true);
            idlist=numbersList.stream().map(numbers -> numbers.getId()).collect(Collectors.toSet());
            mHisAll.setText("取消全选");
        } else {
            mAdapter.setData(list,false);
            idlist.clear();
            mHisAll.setText("全选");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.his_delete://删除
                delete_op();
                break;
        }
    }

    /*
    描述：删除记录
    */
    private void delete_op() {
        // Nothing is selected, so no dialog is shown.
        if(idlist.size()==0){
            ToastUtil.warning("没有要删除的选项");
            return;
        }
        YYSDK.getInstance().showSure(HisDta.this, "删除记录？", "记录删除后，无法恢复的", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Chu_Loading.getInstance(HisDta.this).show();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        //删除文件
                        List<String> paths=numbersList.stream().filter(numbers -> idlist.contains(numbers.getId())).map(numbers -> numbers.getData05()).collect(Collectors.toList());
                        for (String path:paths) {
                            FileUtils.delete_File(path);
                        }
                        NumberRandomApplication.getInstance().deleteById(idlist);
                        // Same filter as init_his, so the refreshed list holds only the remaining
                        // records of this type.
                        numbersList = NumberRandomApplication.getInstance().queryAll(Numbers.class).stream()
                                .filter(numbers -> numbers.getData06() != null)
                                .filter(numbers -> numbers.getData06().equals(getIntent().getStringExtra("type")))
                                .collect(Collectors.toList());//重新获得数据
                        init_set();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After 188 ms the bar is hidden, the adapter gets the rebuilt
                                // rows, the selection is cleared and the loading dialog closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHisLin01.setVisibility(View.GONE);
                                        mAdapter.setData(list,false,false);
                                        idlist.clear();
                                        Chu_Loading.getInstance(HisDta.this).dismiss();
                                    }
                                },188);
                            }
                        });

                    }
                });
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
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

    private static final int EXIT_TIMEOUT = 2000;// 2秒
    private long backPressedTime;

    @Override
    public void onBackPressed() {
        // While the bar is visible, the first press only leaves selection mode; otherwise it
        // closes the screen. A second press within 2000 ms of a recorded one goes to the
        // superclass handling.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if(mHisLin01.getVisibility()==View.VISIBLE){
                mHisLin01.setVisibility(View.GONE);
                mAdapter.setData(list,false,false);
                idlist.clear();
            }
            else{
                finish();
            }

        } else {
            super.onBackPressed();
        }
    }

}
