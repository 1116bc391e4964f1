package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chu.mylibrary.R;

/**
 * Stand-in for the maker's view library (not served by any registry): a label, from the layout
 * attribute label, and a switch.
 */
public class MySwitchView extends LinearLayout {

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean checked);
    }

    private final Switch mSwitch;

    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(40, 24, 40, 24);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySwitchView);
        TextView label = new TextView(context);
        label.setText(a.getString(R.styleable.MySwitchView_label));
        label.setTextSize(16);
        a.recycle();
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSwitch = new Switch(context);
        addView(mSwitch);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        setOnClickListener(listener::onItemClick);
        mSwitch.setOnCheckedChangeListener((button, checked) -> listener.onChecked(checked));
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }
}
