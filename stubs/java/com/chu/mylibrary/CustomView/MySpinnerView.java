package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.chu.mylibrary.R;

/**
 * Stand-in for the maker's view library (not served by any registry): a label and a spinner, both
 * from the layout attributes label and entryArray.
 */
public class MySpinnerView extends LinearLayout {

    public interface onItemClickListener {
        void onItemClick(View view);

        void onItemSelected(int position);
    }

    private final Spinner mSpinner;

    public MySpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(40, 24, 40, 24);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySpinnerView);
        TextView label = new TextView(context);
        label.setText(a.getString(R.styleable.MySpinnerView_label));
        label.setTextSize(16);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                a.getTextArray(R.styleable.MySpinnerView_entryArray));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        a.recycle();
        mSpinner = new Spinner(context);
        mSpinner.setAdapter(adapter);
        addView(mSpinner);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        setOnClickListener(listener::onItemClick);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setSelection(int position) {
        mSpinner.setSelection(position);
    }
}
