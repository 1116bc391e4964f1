/*
 * Converts a value typed in one unit row into every other unit of the same quantity. Each unit
 * name maps to a factor; convert multiplies the typed value by its own row's factor to reach the
 * base unit, then divides by each other row's factor. The results are kept as strings in mValues,
 * which onBindViewHolder writes back into the fields. setType must be called before any typing,
 * since convert reads mFactors, and every name in the unit list must be a key of that quantity's
 * table.
 */
package com.raltenia.ycnumberrandom.Tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycnumberrandom.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row per unit, its name and a number field. A value typed into one row is converted into every
 * other row; click(position) then tells the screen, which rebinds the other rows.
 */
public class Conversion_Adapter extends RecyclerView.Adapter<Conversion_Adapter.Holder> {

    public interface onRecyleListner {
        void click(int position);
    }

    /** Each quantity's units, by how many of its base unit (秒, 米, 克) one of them is. */
    private static final Map<String, Map<String, Double>> FACTORS = new HashMap<>();

    static {
        // Factors are in seconds, and a year counts 365 days and a month 30, so 1 年 shows as
        // 12.16666667 月 (365 / 30 rounded to 10 digits).
        units("时间", new String[]{"年", "周", "月", "天", "时", "分", "秒", "毫秒"},
                365 * 86400d, 7 * 86400d, 30 * 86400d, 86400d, 3600d, 60d, 1d, 0.001);
        // 寸 is a thirtieth of a metre here, so 1 米 shows as 30 in the 寸 row.
        units("长度", new String[]{"米(m)", "千米(km)", "分米(dm)", "厘米(cm)", "毫米(mm)", "微米(μm)", "纳米(nm)", "寸"},
                1d, 1000d, 0.1, 0.01, 0.001, 1e-6, 1e-9, 1 / 30d);
        units("重量", new String[]{"吨", "千克(公斤)", "克", "克拉", "毫克", "微克"},
                1e6, 1000d, 1d, 0.2, 0.001, 1e-6);
    }

    /**
     * Names and factors are paired by position, so there must be at least as many factors as
     * names.
     */
    private static void units(String type, String[] names, double... factors) {
        Map<String, Double> table = new HashMap<>();
        for (int i = 0; i < names.length; i++) {
            table.put(names[i], factors[i]);
        }
        FACTORS.put(type, table);
    }

    private final Context mContext;
    private final List<String> mUnits;
    /**
     * One string per row, kept apart from the views so it survives recycling; a null entry shows
     * as an empty field.
     */
    private final String[] mValues;
    private Map<String, Double> mFactors;
    private onRecyleListner mListener;

    public Conversion_Adapter(Context context, List<String> units) {
        mContext = context;
        mUnits = units;
        mValues = new String[units.size()];
    }

    /** Names the quantity of the units: "时间", "长度" or "重量". */
    public void setType(String type) {
        mFactors = FACTORS.get(type);
    }

    public void click(onRecyleListner listener) {
        mListener = listener;
    }

    /** Fills every other row from the text typed into row position; an empty or bad value clears them. */
    private void convert(int position, String text) {
        // The typed text itself is stored too, so a later rebind of the source row keeps what was
        // typed.
        mValues[position] = text;
        BigDecimal value;
        // Anything BigDecimal cannot parse, such as an emptied field or a lone "-", counts as no
        // value and clears the other rows.
        try {
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            value = null;
        }
        // Example: 2 in 千米 gives a base of 2 × 1000 = 2000 metres, and the 厘米 row becomes 2000 /
        // 0.01 = 200000.
        double base = value == null ? 0 : value.doubleValue() * mFactors.get(mUnits.get(position));
        for (int i = 0; i < mUnits.size(); i++) {
            if (i == position) continue;
            // Rounding to 10 significant digits hides double error, stripTrailingZeros drops a
            // tail such as 5.000, and toPlainString keeps large or small results out of exponent
            // form.
            mValues[i] = value == null ? "" : new BigDecimal(base / mFactors.get(mUnits.get(i)))
                    .round(new MathContext(10)).stripTrailingZeros().toPlainString();
        }
        // The edited row is never rebound from here, because setText on it mid-typing would reset
        // its cursor; only its position is passed on.
        if (mListener != null) mListener.click(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.conversion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.mUnit.setText(mUnits.get(position));
        // The watcher is detached while the stored text is set; otherwise setText would fire
        // afterTextChanged and convert this row back into all the others.
        holder.mValue.removeTextChangedListener(holder);
        holder.mValue.setText(mValues[position]);
        holder.mValue.addTextChangedListener(holder);
    }

    @Override
    public int getItemCount() {
        return mUnits.size();
    }

    class Holder extends RecyclerView.ViewHolder implements TextWatcher {
        final TextView mUnit;
        final EditText mValue;

        Holder(View itemView) {
            super(itemView);
            mUnit = itemView.findViewById(R.id.conversion_unit);
            mValue = itemView.findViewById(R.id.conversion_value);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // NO_POSITION occurs while the holder is detached or its item removed, and typing is
            // ignored then.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) convert(getAdapterPosition(), s.toString());
        }
    }
}
