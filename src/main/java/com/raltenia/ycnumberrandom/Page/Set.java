/*
 * Shows the settings page: a one-column list built from Custom_Enums.Set_Enity, where a tap on a
 * row or on its image leads, by position, to an action. The actions are feedback, go_new, the
 * privacy or service web page, the two share screens, or Set_main. A separate button calls the
 * application's exit.
 */
package com.raltenia.ycnumberrandom.Page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.raltenia.ycnumberrandom.AD.ADSDK;
import com.raltenia.ycnumberrandom.Enity.Custom_Enums;
import com.raltenia.ycnumberrandom.Handle.HandleFunction01;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Page.Set_Page.Set_main;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.WebViewActivity;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Set extends Fragment implements View.OnClickListener {

    private RecyclerView mSetItems;
    private Button mSetB1;
    private TextView mSetLogin;
    private GridLayoutManager mLayoutManager;
    /**
     * One Chu_Recyle01 per Set_Enity constant in declaration order, so the switch positions below
     * depend on that order; reordering or adding constants changes what each row does.
     */
    private List<Chu_Recyle01> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Views are found through the activity, which works because onActivityCreated runs after this
     * layout is in place.
     */
    private void init() {
        mSetItems = getActivity().findViewById(R.id.set_items);
        mSetB1 = getActivity().findViewById(R.id.set_b1);
        mSetB1.setOnClickListener(this);
        // Span count 1, so the grid lays out as a single vertical column.
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        mSetItems.setLayoutManager(mLayoutManager);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), 5, 20, 99);
        mSetItems.addItemDecoration(decoration);
        // Each entry takes the constant's image and title, the shared set_go arrow from the
        // library's resources and an empty fourth text. java.util.stream needs API level 24 or
        // desugaring on Android.
        list = Arrays.asList(Custom_Enums.Set_Enity.values()).stream().map(d -> new Chu_Recyle01(d.getImgs(), com.chu.mylibrary.R.drawable.set_go, d.getT1(),"")).collect(Collectors.toList());
        final Chu_Recyle_Adapter01 mAdapter = new Chu_Recyle_Adapter01(getContext(), list, true, R.drawable.bianhua01);
        mAdapter.set_linsize(45);
        mSetItems.setAdapter(mAdapter);
        mAdapter.textcolor(Color.WHITE, Color.WHITE);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int i) {
                // Positions 0 to 6 map to actions; any other position does nothing. The two web
                // pages are built as ADSDK.HOST + "/" + appFlag + "/private.html" and the same
                // path ending in "/server.html".
                switch (i) {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2:
                        Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3:
                        Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(getActivity(), Set_main.class);
                        break;
                }
            }

            @Override
            public void checkclick(boolean b, int i) {

            }

            @Override
            public void longclick() {
                // A long press rebinds the same list with both flags false.
                mAdapter.setData(list, false, false);
            }
        });
        //普通imgview监听
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner() {
            @Override
            public void click(int i) {
                switch (i) {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2:
                        Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3:
                        Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(getActivity(), Set_main.class);
                        break;
                }
            }
        });

        mSetLogin = getActivity().findViewById(R.id.set_login);
        mSetLogin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only set_b1 is handled here; it calls the application's exit.
        if (v.getId() == R.id.set_b1) NumberRandomApplication.getInstance().exit();
    }

    private void Jump_web(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The intent is built from the given context but started through the fragment, so the
        // fragment must be attached when this runs.
        startActivity(intent);
    }
}
