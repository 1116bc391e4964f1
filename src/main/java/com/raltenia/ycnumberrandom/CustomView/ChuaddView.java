/*
 * A counter view with a minus label, a number label and a plus label, inflated from a layout into
 * this RelativeLayout. The upper limit and the starting number are read from XML attributes once.
 * The value exists only as the text of the middle label. Each click parses that text, steps it
 * within 1..maxValue and writes it back, and getText reads the same text.
 */
package com.raltenia.ycnumberrandom.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltenia.ycnumberrandom.R;

public class ChuaddView extends RelativeLayout {

    private TextView mChuaddSubtract;//减
    private TextView mChuaddNum; //中间的数字
    private TextView mChuaddAdd; //加


    public ChuaddView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        //获得布局文件里面的属性：最大值和初始值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChuaddView);
        // The upper limit for the add button; 8 when the attribute is absent.
        final int maxValue = ta.getInt(R.styleable.ChuaddView_maxValue, 8);

        // The starting number shown; 1 when the attribute is absent.
        final int changeNum = ta.getInt(R.styleable.ChuaddView_changeNum, 1);
        // The TypedArray must be recycled once read. Both values were already copied into locals,
        // and the click handlers capture them.
        ta.recycle();

        /**
         * 1. 动态转载布局
         * 2. this 是父布局，true 表示添加到父布局
         */
        View view = LayoutInflater.from(context).inflate(R.layout.addview, this, true);
        mChuaddSubtract = view.findViewById(R.id.chuadd_subtract);
        mChuaddNum = view.findViewById(R.id.chuadd_num);
        mChuaddAdd = view.findViewById(R.id.chuadd_add);


        mChuaddNum.setText(changeNum + "");

        //加点击事件
        mChuaddAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer num = Integer.parseInt(mChuaddNum.getText().toString());

                // With maxValue 8, a label showing 8 stays at 8 when clicked, and a label showing
                // 7 becomes 8.
                if( num < maxValue) {
                    num++;
                    mChuaddNum.setText(num.toString());
                }
            }
        });

        /**
         * 思路：
         * 1. 判断当前的数字
         * 2. 数字减一
         * 3. 重新塞进换
         */
        mChuaddSubtract.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer num = Integer.parseInt(mChuaddNum.getText().toString());
                // The lower bound is fixed at 1 and is not read from attributes. From 2 a click
                // gives 1, and from 1 nothing changes.
                if( num > 1) {
                    num--;
                    mChuaddNum.setText(num.toString());
                }
            }
        });
    }

    /**
     * Returns the number as text, e.g. "3", so callers must parse it before doing arithmetic.
     */
    public String getText(){
        return mChuaddNum.getText().toString();
    }


}
