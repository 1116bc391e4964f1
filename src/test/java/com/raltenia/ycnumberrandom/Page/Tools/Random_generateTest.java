/*
 * Opens the range generator from the launcher's second tool grid and checks its results, records,
 * statistics, copying and warnings. open() and generate() are public and static so other tests,
 * such as the settings test, can open the screen and fill its form as a user does. Each run fills
 * the result list and saves a Numbers record whose data05 points to a text file of the shown
 * numbers. An entry edited to text in that file stops statistics both here and on the record list.
 */
package com.raltenia.ycnumberrandom.Page.Tools;

import static com.raltenia.ycnumberrandom.TestSupport.cellTexts;
import static com.raltenia.ycnumberrandom.TestSupport.clipboard;
import static com.raltenia.ycnumberrandom.TestSupport.latestDialog;
import static com.raltenia.ycnumberrandom.TestSupport.settle;
import static com.raltenia.ycnumberrandom.TestSupport.waitFor;
import static com.raltenia.ycnumberrandom.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.MainActivity;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Page.Random.Random_Look;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.TestSupport;
import com.raltenia.ycnumberrandom.Utils.ReadWriteFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

/** Range numbers and their statistics, from the launcher's 工具 tab. */
@RunWith(RobolectricTestRunner.class)
public class Random_generateTest {

    private Random_generate screen;

    /** Opens 统计随机数 from the launcher, as a user does. */
    public static Random_generate open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_tool).performClick();
        RecyclerView tools = main.findViewById(R.id.tool_custom02);
        TestSupport.layout(tools);
        // Tile 1 of tool_custom02; tile 0 of the same grid opens NumbersRandom.
        tools.getChildAt(1).performClick();
        return Robolectric.buildActivity(Random_generate.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Fills the form and taps 立即生成. */
    public static void generate(Random_generate screen, String min, String max, String count) {
        ((EditText) screen.findViewById(R.id.generate_min)).setText(min);
        ((EditText) screen.findViewById(R.id.generate_max)).setText(max);
        ((EditText) screen.findViewById(R.id.generate_number)).setText(count);
        // Only fills the form and taps; callers then wait for the list, a toast or the record,
        // because the run finishes in the background.
        screen.findViewById(R.id.generate_generate).performClick();
    }

    @Before
    public void start() {
        NumberRandomApplication.getInstance().setIntegerData("vip", 10);
        screen = open();
    }

    @Test
    public void uniqueNumbersInTheRangeAreSortedSavedCountedAndCopied() {
        ((Spinner) screen.findViewById(R.id.generate_sort)).setSelection(2);
        // Sort position 2 gives descending order; settle() delivers the spinner's selection before
        // the run.
        settle();
        generate(screen, "1", "10", "5");
        RecyclerView result = screen.findViewById(R.id.generate_result);
        waitFor(() -> result.getAdapter().getItemCount() == 5);
        List<String> shown = cellTexts(result);
        List<Integer> numbers = shown.stream().map(Integer::parseInt).collect(Collectors.toList());
        assertEquals(5, new HashSet<>(numbers).size());
        List<Integer> descending = new ArrayList<>(numbers);
        descending.sort(Collections.reverseOrder());
        assertEquals(descending, numbers);
        // Since the list is descending, the first number is the largest and the last the smallest,
        // so these two checks keep all five within 1..10.
        assertTrue(numbers.get(0) <= 10 && numbers.get(4) >= 1);

        Numbers batch = NumberRandomApplication.getInstance().queryAll(Numbers.class).get(0);
        // data03 holds the range as text, and data06 stays null, unlike in the records of
        // NumbersRandom.
        assertEquals("范围：1-10", batch.getData03());
        assertNull(batch.getData06());
        // data05 is a file path; readTxt returns its lines, which must equal the shown cells in
        // the same order.
        assertEquals(shown, ReadWriteFile.readTxt(batch.getData05()));

        screen.findViewById(R.id.generate_statistics).performClick();
        // The progress HUD is itself a ProgressDialog and shows first, so the wait skips it and
        // ends on the statistics dialog.
        waitFor(() -> latestDialog() != null && !(latestDialog() instanceof ProgressDialog));
        // statisics gets a fresh list, so whatever it does to its argument leaves numbers
        // unchanged.
        assertEquals(HandleData.statisics(new ArrayList<>(numbers)), shadowOf(latestDialog()).getMessage().toString());

        screen.findViewById(R.id.generate_copy).performClick();
        // With the default rules, the copied numbers are joined by a single space.
        waitFor(() -> HandleData.handle_listtostring(shown, " ").equals(clipboard()));

        screen.findViewById(R.id.generate_titlebar).findViewById(R.id.title_bar_menu).performClick();
        assertEquals(Random_Look.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEntryEditedToTextStopsTheStatisticsWithAWarning() {
        generate(screen, "1", "50", "3");
        RecyclerView result = screen.findViewById(R.id.generate_result);
        // Also waits for the saved record, because the edit below rewrites that record's file and
        // the path is read from the record.
        waitFor(() -> result.getAdapter().getItemCount() == 3 && NumberRandomApplication.getInstance().queryAll(Numbers.class).size() == 1);
        // Called only for its layout pass, so the result cells exist and can be tapped.
        cellTexts(result);
        result.getChildAt(0).performClick();
        result.getChildAt(0).performClick();
        // After the two taps on the first cell the latest dialog is the edit dialog, and its view
        // is an EditText.
        AlertDialog edit = latestDialog();
        ((EditText) shadowOf(edit).getView()).setText("abc");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String path = NumberRandomApplication.getInstance().queryAll(Numbers.class).get(0).getData05();
        // Confirming the edit rewrites the first line of the record's file; the wait lasts until
        // that write can be read.
        waitFor(() -> "abc".equals(ReadWriteFile.readTxt(path).get(0)));
        screen.findViewById(R.id.generate_statistics).performClick();
        waitForToast("存在非数字，无法统计");
        waitFor(() -> !SVProgressHUD.isShowing(screen));

        screen.findViewById(R.id.generate_titlebar).findViewById(R.id.title_bar_menu).performClick();
        Random_Look records = Robolectric.buildActivity(Random_Look.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = records.findViewById(R.id.look_his);
        // The record list loads in the background, so the adapter can still be null just after the
        // screen starts.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        TestSupport.layout(rows);
        for (int entry : new int[]{1, 2}) {
            // Clears the toast history, so each pass has to see its own warning rather than the
            // one before it.
            ShadowToast.reset();
            rows.getChildAt(0).findViewById(R.id.chu_item_img2).performClick();
            ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(entry).performClick();
            waitForToast("存在非数字，无法统计");
        }
    }

    @Test
    public void eachBadInputWarnsAndALetterCountsAsItsFallback() {
        screen.findViewById(R.id.generate_statistics).performClick();
        waitForToast("还没有随机数生成");
        generate(screen, "5", "5", "3");
        // Each invalid form shows its own toast; the toast history is kept, so each wait looks
        // only for its own text.
        waitForToast("最大值必须大于最小值");
        generate(screen, "1", "10", "0");
        waitForToast("随机个数不能为0");
        generate(screen, "1", "2000000000", "3");
        // 2000000000 is above the limit of 1000000000, and the next minimum, -100000000, is below
        // the limit of -99999999.
        waitForToast("最大值不能超过1000000000");
        generate(screen, "-100000000", "10", "3");
        waitForToast("最小值不能超过-99999999");
        generate(screen, "1", "10", "20");
        // 20 unique numbers cannot come from 1..10, which holds only 10.
        waitForToast("不重复时，随机个数不能大于最小值与最大值的差值");
        assertTrue(NumberRandomApplication.getInstance().queryAll(Numbers.class).isEmpty());

        generate(screen, "a", "3", "b");
        // Non-numeric entries are rewritten in the form: min "a" becomes 0 and count "b" becomes
        // 1, so one number from 0..3 is drawn.
        assertEquals("0", ((EditText) screen.findViewById(R.id.generate_min)).getText().toString());
        assertEquals("1", ((EditText) screen.findViewById(R.id.generate_number)).getText().toString());
        RecyclerView result = screen.findViewById(R.id.generate_result);
        waitFor(() -> result.getAdapter().getItemCount() == 1);
        assertTrue(Integer.parseInt(cellTexts(result).get(0)) <= 3);
    }

    @Test
    public void theTipHidesOnItsLinkAndStaysHiddenAfterThreeDismissals() {
        TextView tips = screen.findViewById(R.id.home_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(1, NumberRandomApplication.getInstance().getIntegerData("vvv01"));

        NumberRandomApplication.getInstance().setIntegerData("vvv01", 3);
        // With vvv01 at 3, a newly opened screen starts with the tip hidden.
        assertEquals(View.GONE, open().findViewById(R.id.home_tips).getVisibility());
    }
}
