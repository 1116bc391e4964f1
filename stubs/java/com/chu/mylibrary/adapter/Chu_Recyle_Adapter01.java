package com.chu.mylibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.R;

import java.util.List;

/**
 * Stand-in for the maker's list library (not served by any registry): rows of an image, a title
 * over a subtitle and a right-hand image (an image of 0 shows none), with the checkboxes of
 * CheckAdapter.
 */
public class Chu_Recyle_Adapter01 extends CheckAdapter<Chu_Recyle01> {

    public interface onChu_Recyle01Listner extends Events {
    }

    public interface OnChu_Recyle01ImgListner {
        void click(int position);
    }

    public interface OnChu_Recyle01ImgListner02 {
        void click(int position, View view);
    }

    private int mT1Color = Color.WHITE;
    private int mT2Color = Color.WHITE;
    private OnChu_Recyle01ImgListner02 mImgListener;

    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> list, boolean longClick, int background) {
        super(context, list, longClick, background, R.layout.chu_recyle01_item, R.id.chu_item_check);
    }

    public void setClick(onChu_Recyle01Listner listener) {
        setEvents(listener);
    }

    /** Taps on the right-hand image. */
    public void setImgClick(OnChu_Recyle01ImgListner listener) {
        mImgListener = (position, view) -> listener.click(position);
    }

    public void setImgClick(OnChu_Recyle01ImgListner02 listener) {
        mImgListener = listener;
    }

    public void textcolor(int t1Color, int t2Color) {
        mT1Color = t1Color;
        mT2Color = t2Color;
        notifyDataSetChanged();
    }

    /** New rows, no box ticked. */
    public void setData(List<Chu_Recyle01> list, String tag) {
        setData(list, false);
    }

    @Override
    void bind(View itemView, Chu_Recyle01 item, int position) {
        image(itemView.findViewById(R.id.chu_item_img), item.getImg());
        ImageView right = itemView.findViewById(R.id.chu_item_img2);
        image(right, item.getImg2());
        right.setOnClickListener(v -> {
            if (mImgListener != null) mImgListener.click(position, v);
        });
        TextView t1 = itemView.findViewById(R.id.chu_item_t1);
        t1.setText(item.getT1());
        t1.setTextColor(mT1Color);
        TextView t2 = itemView.findViewById(R.id.chu_item_t2);
        t2.setText(item.getT2());
        t2.setTextColor(mT2Color);
    }

    private static void image(ImageView view, int resource) {
        if (resource == 0) view.setImageDrawable(null);
        else view.setImageResource(resource);
    }
}
