/*
 * Opens the digit-count generator from the launcher's second tool grid and checks its numbers,
 * limits and saved records. Only the add and subtract buttons of a ChuaddView move the digit
 * count, and an EditText holds how many numbers to make. Each run fills the result list after
 * background work, so generate() waits until the list has the expected size. A successful run
 * saves a Numbers record, and the title bar's menu opens HisDta with the type "1".
 */
package com.raltenia.ycnumberrandom.Page.Tools;

import static com.raltenia.ycnumberrandom.TestSupport.cellTexts;
import static com.raltenia.ycnumberrandom.TestSupport.settle;
import static com.raltenia.ycnumberrandom.TestSupport.waitFor;
import static com.raltenia.ycnumberrandom.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.raltenia.ycnumberrandom.CustomView.ChuaddView;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.MainActivity;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Digit-count numbers, from the launcher's 工具 tab. */
@RunWith(RobolectricTestRunner.class)
public class NumbersRandomTest {

    private NumbersRandom screen;
    private ChuaddView digits;
    private RecyclerView result;

    @Before
    public void start() {
        NumberRandomApplication.getInstance().setIntegerData("vip", 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_tool).performClick();
        RecyclerView tools = main.findViewById(R.id.tool_custom02);
        TestSupport.layout(tools);
        tools.getChildAt(0).performClick();
        screen = Robolectric.buildActivity(NumbersRandom.class, shadowOf(main).getNextStartedActivity()).setup().get();
        digits = screen.findViewById(R.id.numrandom_num);
        result = screen.findViewById(R.id.numrandom_custom);
    }

    private void setDigits(int count) {
        // Twenty subtract taps bring any count down to the floor of 1, since the cap is 19 and
        // going from 19 to 1 takes 18 taps; then count - 1 add taps reach the target, so 3 needs
        // 2.
        for (int i = 0; i < 20; i++) digits.findViewById(R.id.chuadd_subtract).performClick();
        for (int i = 1; i < count; i++) digits.findViewById(R.id.chuadd_add).performClick();
    }

    private List<String> generate(String count, int size) {
        ((EditText) screen.findViewById(R.id.numrandom_nums)).setText(count);
        screen.findViewById(R.id.numrandom_generate).performClick();
        // The wait ends only when the list shows exactly size rows; a run that fails times out
        // here.
        waitFor(() -> result.getAdapter().getItemCount() == size);
        return cellTexts(result);
    }

    @Test
    public void uniqueSortedNumbersOfTheChosenDigitCountAreSaved() {
        assertEquals("1", digits.getText());
        setDigits(3);
        assertEquals("3", digits.getText());
        ((Spinner) screen.findViewById(R.id.numrandom_sort)).setSelection(1);
        settle();

        List<String> numbers = generate("5", 5);
        for (String number : numbers) {
            // Three digits with no leading zero, so each number lies in 100..999.
            assertTrue(number, number.matches("[1-9]\\d{2}"));
        }
        assertEquals(5, new HashSet<>(numbers).size());
        List<String> sorted = new ArrayList<>(numbers);
        // String order equals numeric order here because every number has the same length, so sort
        // position 1 must give ascending numbers.
        sorted.sort(null);
        assertEquals(sorted, numbers);
        // Records from this screen carry "1" in data06; records from Random_generate leave it
        // null.
        assertEquals("1", NumberRandomApplication.getInstance().queryAll(Numbers.class).get(0).getData06());

        screen.findViewById(R.id.numrandom_titlebar).findViewById(R.id.title_bar_menu).performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(HisDta.class.getName(), history.getComponent().getClassName());
        assertEquals("1", history.getStringExtra("type"));
    }

    @Test
    public void digitCountStaysBetweenOneAndTheLayoutLimit() {
        setDigits(1);
        digits.findViewById(R.id.chuadd_subtract).performClick();
        assertEquals("1", digits.getText());
        setDigits(25);
        // 24 add taps stop at 19, so 19 is the cap on digits; here the count is read from the
        // chuadd_num TextView.
        assertEquals("19", ((TextView) digits.findViewById(R.id.chuadd_num)).getText().toString());
    }

    @Test
    public void aUniqueCountAboveTheNumbersOfThatLengthWarns() {
        setDigits(3);
        ((EditText) screen.findViewById(R.id.numrandom_nums)).setText("901");
        screen.findViewById(R.id.numrandom_generate).performClick();
        waitForToast("数量不能超过数值范围数");
        // Waits for the progress HUD to close, so the run has ended before the checks that nothing
        // succeeded or was saved.
        waitFor(() -> !SVProgressHUD.isShowing(screen));
        settle();
        assertFalse(ShadowToast.showedToast("生成成功！"));
        assertTrue(NumberRandomApplication.getInstance().queryAll(Numbers.class).isEmpty());
    }

    @Test
    public void longNumbersHaveExactlyTheirDigitsInOneColumn() {
        int[] lengths = {10, 16, 19};
        for (int i = 0; i < lengths.length; i++) {
            int length = lengths[i];
            setDigits(length);
            // Makes 2, 3 and 4 numbers of 10, 16 and 19 digits; setDigits resets the stepper on
            // each pass, and the regex asks for one non-zero digit and then length - 1 more.
            for (String number : generate(String.valueOf(i + 2), i + 2)) {
                assertTrue(number, number.matches("[1-9]\\d{" + (length - 1) + "}"));
            }
        }
        // After the 19-digit run the result grid has one column.
        assertEquals(1, ((GridLayoutManager) result.getLayoutManager()).getSpanCount());
    }
}
