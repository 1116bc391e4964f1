/*
 * Opens the time, length and weight converters from the launcher's tool grid, types into one row
 * and checks every row's value. rows holds the list of the screen opened last, and each row's
 * EditText is conversion_value, read in layout order. An emptied row clears all the rows.
 */
package com.raltenia.ycnumberrandom.Page.Tools;

import static com.raltenia.ycnumberrandom.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycnumberrandom.MainActivity;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Time, length and weight conversion, from the launcher's 工具 tab. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    private RecyclerView rows;

    private void open(int tile, Class<? extends Activity> screen, int list) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_tool).performClick();
        RecyclerView tools = main.findViewById(R.id.tool_custom);
        TestSupport.layout(tools);
        tools.getChildAt(tile).performClick();
        // Starts the converter from the intent that the tile click recorded, as the system would.
        Activity activity = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
        rows = activity.findViewById(list);
    }

    private void type(int row, String value) {
        TestSupport.layout(rows);
        ((EditText) rows.getChildAt(row).findViewById(R.id.conversion_value)).setText(value);
        // Runs the main looper so the other rows are recomputed from the typed text before
        // values() reads them.
        settle();
    }

    private List<String> values() {
        TestSupport.layout(rows);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            values.add(((EditText) rows.getChildAt(i).findViewById(R.id.conversion_value)).getText().toString());
        }
        return values;
    }

    @Test
    public void aDayInEveryTimeUnit() {
        open(0, Time.class, R.id.time_custom);
        type(3, "1");
        // For a 1 in row 3, row 0 is 1/365 = 0.002739726027 and row 1 is 1/7 = 0.1428571429; each
        // expected value keeps ten significant digits.
        assertEquals(Arrays.asList("0.002739726027", "0.1428571429", "0.03333333333", "1", "24", "1440", "86400", "86400000"), values());
    }

    @Test
    public void aMetreInEveryLengthUnitAndBackFromAnotherRow() {
        open(1, Length.class, R.id.length_custom);
        type(0, "1");
        assertEquals(Arrays.asList("1", "0.001", "10", "100", "1000", "1000000", "1000000000", "30"), values());
        // Row 7 holds 30 per unit of row 0, so 60 there gives 2 in row 0 and scales every other
        // row by the same factor.
        type(7, "60");
        assertEquals(Arrays.asList("2", "0.002", "20", "200", "2000", "2000000", "2000000000", "60"), values());
        type(7, "");
        assertEquals(Arrays.asList("", "", "", "", "", "", "", ""), values());
    }

    @Test
    public void aKilogramInEveryWeightUnit() {
        open(2, Weight.class, R.id.height_custom);
        type(1, "1");
        // For a 1 typed in row 1, row 0 shows 0.001 and row 3 shows 5000.
        assertEquals(Arrays.asList("0.001", "1", "1000", "5000", "1000000", "1000000000"), values());
    }
}
