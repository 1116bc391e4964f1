/*
 * Shows every number stored in one saved record's text file as a grid. The user can copy a single
 * entry, copy the whole list, or edit an entry in place. init reads the record id from the
 * launching intent and looks the record up through the application's query helper. It then loads
 * the file path held in the record's data05 field into stringList and sizes the grid from the
 * first entry. stringList is shared by the copy menu, the tap handler and the save task, so an
 * edit shows up in later copies and is written back to the path kept in Currentpath.
 */
package com.raltenia.ycnumberrandom.Page.Random;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Recyle_Adapter02;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Tools.Pop_tools;
import com.raltenia.ycnumberrandom.Utils.BaseActivity;
import com.raltenia.ycnumberrandom.Utils.ReadWriteFile;
import com.raltenia.ycnumberrandom.greenDao.NumbersDao;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

public class AllLook extends BaseActivity implements TitleBarView.onItemClickListener{

    private TitleBarView mAlllookTitlebar;
    private RecyclerView mAlllookCustom;
    /**
     * File path of the loaded record. It stays empty if reading the file threw before it was
     * assigned, and the edit handler saves to whatever value it holds.
     */
    private String Currentpath="";
    /**
     * Lines read from the record's file. Filled in init and changed in place when an entry is
     * edited.
     */
    private List<String> stringList;



    private static final int EXIT_TIMEOUT = 1000; // 两次点击之间的时间间隔
    /**
     * Time of the last single-tap copy, compared against EXIT_TIMEOUT to tell a copy tap from a
     * quick second tap. It starts at 0, so the first tap always copies.
     */
    private long backPressedTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_look);
        init();

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        // Each of the three menu entries copies the whole list joined with a different separator:
        // a full-width comma, an enumeration comma or a full-width semicolon. The work runs on
        // BackgroundExecutor, so building a large string does not block the menu callback.
        Pop_tools.showPopupMenu(this, v, new String[]{"以逗号格式复制", "以顿号格式复制","以分号格式复制"}, Gravity.RIGHT, new Pop_tools.Onpoptener() {
            @Override
            public void result(boolean result, MenuItem item) {
                switch (item.getTitle().toString()) {
                    case "以逗号格式复制":
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The size test uses the length of the list's toString form.
                                    // For example, 200,000 six-digit entries give roughly 1.6
                                    // million characters, which is over 1,000,000, so only the
                                    // first 100 entries are copied and a warning is shown.
                                    if (stringList.toString().length() > 1000000) {
                                        NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0,100),"，"));
                                        ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                                    }else{
                                        NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList,"，"));
                                        ToastUtil.success("全部数字都复制成功了");

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure while building or copying the full text falls
                                    // back to copying the first 100 entries.
                                    ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                                    NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0,100),"，"));
                                }
                            }
                        });


                        break;
                    case "以顿号格式复制":
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Same size limit and fallback as the comma branch, with the
                                    // enumeration comma as separator.
                                    if (stringList.toString().length() > 1000000) {
                                        NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0,100),"、"));
                                        ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                                    }else{
                                        NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList,"、"));
                                        ToastUtil.success("全部数字都复制成功了");

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                                    NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0,100),"、"));
                                }
                            }
                        });



                        break;
                    case "以分号格式复制":
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Same size limit and fallback as the comma branch, with the
                                    // full-width semicolon as separator.
                                    if (stringList.toString().length() > 1000000) {
                                        NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0,100),"；"));
                                        ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                                    }else{
                                        NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList,"；"));
                                        ToastUtil.success("全部数字都复制成功了");

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.warning("无法复制这么多数据，只截取了前100个数！");
                                    NumberRandomApplication.getInstance().CopyToClipboard(HandleData.handle_listtostring(stringList.subList(0,100),"；"));
                                }
                            }
                        });


                        break;
                }
            }
        });
    }



    public void init() {

        mAlllookTitlebar=findViewById(R.id.alllook_titlebar);
        mAlllookCustom=findViewById(R.id.alllook_custom);

        mAlllookTitlebar.setOnItemClickListener(this);
        Intent intent = getIntent();
        // A missing extra defaults to 0, and the lookup takes the first record matching the id
        // query.
        long id = intent.getLongExtra("id", 0);
        Numbers record = NumberRandomApplication.getInstance().queryAll(Numbers.class, NumbersDao.Properties.Id.eq(id)).get(0);
        // Default of 6 grid columns. It is kept when the first entry has 5 or fewer characters, or
        // when reading the file fails before the checks below.
        int size=6;
        try {
            stringList = ReadWriteFile.readTxt(record.getData05());
            Currentpath=record.getData05();
            if (stringList.size() == 0) {
                ToastUtil.warning("数据为空!");
                finish();
            }
            // The column count follows only the first entry's length: over 15 characters gives 1
            // column, 11 to 15 gives 2, and 6 to 10 gives 3. For example, "123456789012" has 12
            // characters and yields 2 columns.
            if (stringList.get(0).length()>15){
                size=1;
            }else {
                if (stringList.get(0).length()>10){
                    size=2;
                }else {
                    if (stringList.get(0).length()>5){
                        size=3;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        GridLayoutManager manager =new GridLayoutManager(this,size);
        mAlllookCustom.setLayoutManager(manager);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.lightgray), HandleData.dp(3), HandleData.dp(3), 99);
        mAlllookCustom.addItemDecoration(decoration);
        // The adapter receives the same list object that the edit handler later changes and passes
        // back through setData.
        Recyle_Adapter02 mAdapter =new Recyle_Adapter02(this,stringList,-1, R.drawable.bianhua01,-1);
        mAdapter.setCustomcolor(18,Gravity.CENTER);
        mAdapter.setData(stringList,-1,-1);
        mAdapter.textcolor(Color.WHITE);
        mAdapter.setClick(new Recyle_Adapter02.onRecyle02Listner() {
            @Override
            public void click(int position) {
                // A tap more than EXIT_TIMEOUT ms after the last copy copies the value and
                // restarts the timer; a tap within that window opens an edit dialog instead. For
                // example, with a copy at 5000 ms, a tap at 5600 ms gives 600 ≤ 1000 and opens the
                // editor, while a tap at 6200 ms gives 1200 > 1000 and copies again. The timer
                // moves only on copies.
                if ((System.currentTimeMillis() - backPressedTime) > EXIT_TIMEOUT) {
                    backPressedTime = System.currentTimeMillis();
                    NumberRandomApplication.getInstance().CopyToClipboard(stringList.get(position));
                    ToastUtil.success("复制成功！");
                } else {
                    YYSDK.getInstance().showEdit(AllLook.this, "更改数值", "请输入", stringList.get(position), new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            // The entry is replaced and the adapter refreshed on the calling
                            // thread first; then the whole list is rewritten to Currentpath on a
                            // background thread.
                            stringList.set(position,text);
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
        mAlllookCustom.setAdapter(mAdapter);


    }




}
