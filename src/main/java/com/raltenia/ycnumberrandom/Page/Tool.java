/*
 * Fragment showing two grids of tool shortcuts: three unit converters and two random-number tools.
 * init builds each grid from a list of Recyle01 items, and a tap opens the matching activity by
 * comparing the tapped item's title. onResume decides from ADSDK state whether the title bar's
 * menu icon is shown. A menu click plays an ad through ADSDK and then adds a random amount to the
 * "vip" value through HandleData.
 */
package com.raltenia.ycnumberrandom.Page;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Recyle_Adapter01;
import com.raltenia.ycnumberrandom.AD.ADSDK;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.Handle.HandleFunction01;
import com.raltenia.ycnumberrandom.Page.Tools.Length;
import com.raltenia.ycnumberrandom.Page.Tools.NumbersRandom;
import com.raltenia.ycnumberrandom.Page.Tools.Random_generate;
import com.raltenia.ycnumberrandom.Page.Tools.Time;
import com.raltenia.ycnumberrandom.Page.Tools.Weight;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Utils.RandomUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class Tool extends Fragment implements TitleBarView.onItemClickListener {
    private TitleBarView mToolTitlebar;
    private RecyclerView mToolCustom;
    private RecyclerView mToolCustom02;
    /**
     * Items for the converter grid. init replaces them with a fresh list, and the click handler
     * reads them.
     */
    private List<Recyle01> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tool, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Views are looked up through the host activity, so this relies on the fragment's inflated
     * layout already being in the activity's view hierarchy when onActivityCreated calls it.
     */
    private void init() {
        mToolTitlebar = getActivity().findViewById(R.id.tool_titlebar);
        mToolCustom = getActivity().findViewById(R.id.tool_custom);
        mToolCustom02 = getActivity().findViewById(R.id.tool_custom02);
        mToolTitlebar.setOnItemClickListener(this);
        list = new ArrayList<>();
        list.add(new Recyle01("时间换算",R.drawable.t_time,0L));
        list.add(new Recyle01("长度换算",R.drawable.t_length,0L));
        list.add(new Recyle01("重量换算",R.drawable.t_weight,0L));
        GridLayoutManager  manager =new GridLayoutManager(getActivity(),2);
        mToolCustom.setLayoutManager(manager);
        // Transparent decoration with 10 dp spacing. The same instance is also added to the second
        // grid.
        DefaultItemDecoration  decoration =new DefaultItemDecoration(getResources().getColor(com.youyi.yyviewsdklibrary.R.color.transparent), dp(10,getActivity()), dp(10,getActivity()),99);
        mToolCustom.addItemDecoration(decoration);
        Recyle_Adapter01 mAdapter =new Recyle_Adapter01(getActivity(),list,true, R.drawable.bianhua03);
        mToolCustom.setAdapter(mAdapter);
        mAdapter.set_linsize(100);
        mAdapter.setClick(new Recyle_Adapter01.onRecyle01Listner() {
            @Override
            public void click(int position) {
                // Dispatch matches the title text, so renaming an item above also needs the
                // matching case label changed.
                switch (list.get(position).getT1()){
                    case "时间换算":HandleFunction01.Jump_Common(getActivity(), Time.class);break;
                    case "长度换算":HandleFunction01.Jump_Common(getActivity(), Length.class);break;
                    case "重量换算":HandleFunction01.Jump_Common(getActivity(), Weight.class);break;
                }
            }

            @Override
            public void checkclick(boolean checked, int position) {

            }

            @Override
            public void longclick() {
                // A long press sets the adapter's data again with the same list and both flags
                // false.
                mAdapter.setData(list,false,false);
            }
        });

        List<Recyle01> list02 =new ArrayList<>();
        list02.add(new Recyle01("随机数生成（位数）",R.drawable.random,0L));
        list02.add(new Recyle01("统计随机数",R.drawable.random,0L));
        GridLayoutManager  manager1 =new GridLayoutManager(getActivity(),2);
        mToolCustom02.setLayoutManager(manager1);
        mToolCustom02.addItemDecoration(decoration);
        Recyle_Adapter01 mAdapter02 =new Recyle_Adapter01(getActivity(),list02,true, R.drawable.bianhua03);
        mToolCustom02.setAdapter(mAdapter02);
        mAdapter02.set_linsize(88);
        mAdapter02.setClick(new Recyle_Adapter01.onRecyle01Listner() {
            @Override
            public void click(int position) {
                switch (list02.get(position).getT1()){
                    case "随机数生成（位数）":HandleFunction01.Jump_Common(getActivity(), NumbersRandom.class);break;
                    case "统计随机数":HandleFunction01.Jump_Common(getActivity(), Random_generate.class);break;
                }
            }

            @Override
            public void checkclick(boolean checked, int position) {

            }

            @Override
            public void longclick() {
                mAdapter02.setData(list02,false,false);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu icon is hidden when mIsGDT is set or when nowCheckVersion starts with "HW", and
        // shown otherwise. This runs on every resume, after init has assigned mToolTitlebar.
        if (ADSDK.mIsGDT){
            mToolTitlebar.showIvMenu(false);
        }else {
            Log.d("测试","测试在此"+ADSDK.nowCheckVersion);
            if (ADSDK.nowCheckVersion.startsWith("HW")){
                mToolTitlebar.showIvMenu(false);
            }else{
                mToolTitlebar.showIvMenu(true);
            }
        }
    }

    /**
     * Converts dp to pixels by screen density and truncates the result; for example, 10 dp at
     * density 2.75 gives 27.5, which is cast to 27.
     */
    private int dp(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }


    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {
        // The callback shows a thank-you toast and adds RandomUtil.getRandomNum(5,10) to the "vip"
        // entry, whatever flag value it receives.
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean flag) {
                ToastUtil.info("感谢支持！");
                HandleData.add("vip", RandomUtil.getRandomNum(5,10));
            }
        });
    }
}
