package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the maker's view library (not served by any registry): a text with a tappable "知道了". */
public class MyTexttview01 extends TextView {

    public interface OnclickColorTextListner {
        void newTextClick(String text);

        void newTextClick02(String text);
    }

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap on the text's "知道了" calls newTextClick("知道了"). */
    public void setNewclick(OnclickColorTextListner listener) {
        String text = getText().toString();
        int start = text.lastIndexOf("知道了");
        if (start < 0) return;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.newTextClick("知道了");
            }
        }, start, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(span);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
