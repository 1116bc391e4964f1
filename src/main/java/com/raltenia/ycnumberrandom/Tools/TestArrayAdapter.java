/*
 * Styles a spinner's closed view and its drop-down rows with one text colour and size. Both
 * getView and getDropDownView take the platform's built-in row from ArrayAdapter and pass it
 * through style before returning it, so a recycled row is restyled each time it is reused.
 */
package com.raltenia.ycnumberrandom.Tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A spinner adapter whose entries take the given text colour and size.
 */
public class TestArrayAdapter extends ArrayAdapter<String> {

    private final int mTextColor;
    private final float mTextSize;

    public TestArrayAdapter(Context context, String[] items, int textColor, float textSize) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTextColor = textColor;
        mTextSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return style(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return style(super.getDropDownView(position, convertView, parent));
    }

    /**
     * The cast holds because both built-in layouts are a single TextView; the size is in sp, the
     * unit setTextSize(float) uses.
     */
    private View style(View view) {
        TextView text = (TextView) view;
        text.setTextColor(mTextColor);
        text.setTextSize(mTextSize);
        return view;
    }
}
