package com.chu.mylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the maker's list library (not served by any registry): what its two row adapters
 * share. A long press (where the adapter allows it) shows a checkbox on every row and calls
 * longclick(); ticking a box calls checkclick(); a tap calls click(), or ticks the box while the
 * boxes show.
 */
public abstract class CheckAdapter<T> extends RecyclerView.Adapter<CheckAdapter.Holder> {

    public interface Events {
        void click(int position);

        void checkclick(boolean checked, int position);

        void longclick();
    }

    protected final Context mContext;
    protected List<T> mList;
    private final boolean mLongClick;
    private final int mBackground;
    private final int mLayout;
    private final int mCheckId;
    private final Set<Integer> mChecked = new HashSet<>();
    private boolean mChecking;
    private int mHeightDp;
    private Events mEvents;

    CheckAdapter(Context context, List<T> list, boolean longClick, int background, int layout, int checkId) {
        mContext = context;
        mList = list;
        mLongClick = longClick;
        mBackground = background;
        mLayout = layout;
        mCheckId = checkId;
    }

    abstract void bind(View itemView, T item, int position);

    void setEvents(Events events) {
        mEvents = events;
    }

    /** Each row's height in dp. */
    public void set_linsize(int heightDp) {
        mHeightDp = heightDp;
        notifyDataSetChanged();
    }

    /** New rows, every box ticked or none. */
    public void setData(List<T> list, boolean checkAll) {
        mList = list;
        mChecked.clear();
        for (int i = 0; checkAll && i < list.size(); i++) {
            mChecked.add(i);
        }
        notifyDataSetChanged();
    }

    /** New rows, with or without the boxes, every box ticked or none. */
    public void setData(List<T> list, boolean checking, boolean checkAll) {
        mChecking = checking;
        setData(list, checkAll);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View view = holder.itemView;
        view.setBackgroundResource(mBackground);
        if (mHeightDp > 0) {
            view.getLayoutParams().height = (int) (mHeightDp * mContext.getResources().getDisplayMetrics().density);
        }
        bind(view, mList.get(position), position);
        CheckBox box = view.findViewById(mCheckId);
        box.setOnCheckedChangeListener(null);
        box.setVisibility(mChecking ? View.VISIBLE : View.GONE);
        box.setChecked(mChecked.contains(position));
        box.setOnCheckedChangeListener((button, checked) -> {
            if (checked) mChecked.add(position);
            else mChecked.remove(position);
            if (mEvents != null) mEvents.checkclick(checked, position);
        });
        view.setOnClickListener(v -> {
            if (mChecking) box.toggle();
            else if (mEvents != null) mEvents.click(position);
        });
        view.setOnLongClickListener(v -> {
            if (!mLongClick) return false;
            mChecking = true;
            mChecked.clear();
            notifyDataSetChanged();
            if (mEvents != null) mEvents.longclick();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
