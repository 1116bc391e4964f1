package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

/**
 * Stand-in for the maker's view SDK (not served by any registry): a title bar with back, title and
 * menu. The layout attributes titleText, showBack (default true) and showMenu (default false) set it up.
 */
public class TitleBarView extends LinearLayout {

    public interface onItemClickListener {
        void onTitleClick(View v);

        void onBackClick(View v);

        void onMenuClick(View v);
    }

    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF2F5FC4);
        LayoutInflater.from(context).inflate(R.layout.title_bar_view, this, true);
        mBack = findViewById(R.id.title_bar_back);
        mTitle = findViewById(R.id.title_bar_title);
        mMenu = findViewById(R.id.title_bar_menu);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        mTitle.setText(a.getString(R.styleable.TitleBarView_titleText));
        showBack(a.getBoolean(R.styleable.TitleBarView_showBack, true));
        showIvMenu(a.getBoolean(R.styleable.TitleBarView_showMenu, false));
        a.recycle();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mBack.setOnClickListener(listener::onBackClick);
        mTitle.setOnClickListener(listener::onTitleClick);
        mMenu.setOnClickListener(listener::onMenuClick);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showBack(boolean show) {
        mBack.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void showIvMenu(boolean show) {
        mMenu.setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
