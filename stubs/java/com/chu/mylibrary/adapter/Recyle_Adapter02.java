package com.chu.mylibrary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the maker's list library (not served by any registry): a text cell per string on
 * the background drawable; a tap calls click(position). The last int of the constructor and of
 * setData has no counterpart in this stand-in.
 */
public class Recyle_Adapter02 extends RecyclerView.Adapter<Recyle_Adapter02.Holder> {

    public interface onRecyle02Listner {
        void click(int position);
    }

    private final Context mContext;
    private final int mBackground;
    private List<String> mList;
    private int mTextColor;
    private float mTextSize = 16;
    private int mGravity = Gravity.CENTER;
    private int mHeightDp;
    private onRecyle02Listner mListener;

    public Recyle_Adapter02(Context context, List<String> list, int textColor, int background, int other) {
        mContext = context;
        mList = list;
        mTextColor = textColor;
        mBackground = background;
    }

    public void setCustomcolor(float textSize, int gravity) {
        mTextSize = textSize;
        mGravity = gravity;
        notifyDataSetChanged();
    }

    /** Each cell's height in dp. */
    public void set_linsize(int heightDp) {
        mHeightDp = heightDp;
        notifyDataSetChanged();
    }

    public void textcolor(int textColor) {
        mTextColor = textColor;
        notifyDataSetChanged();
    }

    public void setData(List<String> list, int textColor, int other) {
        mList = list;
        mTextColor = textColor;
        notifyDataSetChanged();
    }

    public void setClick(onRecyle02Listner listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(mContext);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mHeightDp > 0) height = (int) (mHeightDp * mContext.getResources().getDisplayMetrics().density);
        else cell.setPadding(4, 12, 4, 12);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        cell.setBackgroundResource(mBackground);
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        cell.setText(mList.get(position));
        cell.setTextColor(mTextColor);
        cell.setTextSize(mTextSize);
        cell.setGravity(mGravity);
        cell.setOnClickListener(v -> {
            if (mListener != null) mListener.click(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
