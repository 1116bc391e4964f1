/*
 * Builds a popup of plain text rows, one per string, stacked vertically on a white background.
 * Each row's click handler captures its own index and forwards it to the listener set through
 * setClick; until one is set, taps do nothing.
 */
package com.raltenia.ycnumberrandom.Tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A popup listing the strings; a tap calls click(position).
 */
public class TestPopupWindow extends PopupWindow {

    public interface OnclickListner {
        void click(int position);
    }

    private OnclickListner mListener;

    public TestPopupWindow(Context context, List<String> items) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of i is needed for the lambda, and mListener is read at tap time, so
            // setClick may be called after construction.
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setTextSize(16);
            row.setTextColor(Color.DKGRAY);
            row.setPadding(40, 24, 40, 24);
            row.setOnClickListener(v -> {
                if (mListener != null) mListener.click(position);
            });
            content.addView(row);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both sizes wrap the rows, and the white drawable gives the window an opaque background
        // over the content below.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }

    public void setClick(OnclickListner listener) {
        mListener = listener;
    }
}
