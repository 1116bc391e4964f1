package com.chu.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the maker's utility library (not served by any registry): a gap of width by height
 * px right of and below every item, painted in the colour; items of the excluded view type get none.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mWidth;
    private final int mHeight;
    private final int mExcludeViewType;

    public DefaultItemDecoration(int color, int width, int height, int excludeViewType) {
        mPaint.setColor(color);
        mWidth = width;
        mHeight = height;
        mExcludeViewType = excludeViewType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder.getItemViewType() == mExcludeViewType) outRect.set(0, 0, 0, 0);
        else outRect.set(0, 0, mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildViewHolder(child).getItemViewType() == mExcludeViewType) continue;
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom() + mHeight, mPaint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
        }
    }
}
