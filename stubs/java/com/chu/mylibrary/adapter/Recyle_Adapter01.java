package com.chu.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chu.mylibrary.Enity.Recyle01;
import com.chu.mylibrary.R;

import java.util.List;

/**
 * Stand-in for the maker's list library (not served by any registry): tiles of an image over a
 * label, with the checkboxes of CheckAdapter.
 */
public class Recyle_Adapter01 extends CheckAdapter<Recyle01> {

    public interface onRecyle01Listner extends Events {
    }

    public Recyle_Adapter01(Context context, List<Recyle01> list, boolean longClick, int background) {
        super(context, list, longClick, background, R.layout.recyle01_item, R.id.recyle_item_check);
    }

    public void setClick(onRecyle01Listner listener) {
        setEvents(listener);
    }

    @Override
    void bind(View itemView, Recyle01 item, int position) {
        ((ImageView) itemView.findViewById(R.id.recyle_item_img)).setImageResource(item.getImg());
        ((TextView) itemView.findViewById(R.id.recyle_item_t1)).setText(item.getT1());
    }
}
