/*
 * Builds two batches through the Random_generate screen, with 3 and 4 numbers from 1 to 50, then
 * opens Random_Look from its title-bar menu. Each row action is checked against the saved Numbers
 * rows and their number files. Setup waits for each batch's row before starting the next, and for
 * both list rows before any test runs. Dialog and share texts are compared with
 * HandleData.statisics_result of the numbers parsed from a batch's data05 file.
 */
package com.raltenia.ycnumberrandom.Page.Random;

import static com.raltenia.ycnumberrandom.TestSupport.latestDialog;
import static com.raltenia.ycnumberrandom.TestSupport.settle;
import static com.raltenia.ycnumberrandom.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Page.Tools.Random_generate;
import com.raltenia.ycnumberrandom.Page.Tools.Random_generateTest;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.TestSupport;
import com.raltenia.ycnumberrandom.Utils.ReadWriteFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** The generation records of 统计随机数. */
@RunWith(RobolectricTestRunner.class)
public class Random_LookTest {

    /**
     * Holds the records screen under test, its list, and the batches as saved, in query order.
     */
    private Random_Look records;
    private RecyclerView rows;
    private List<Numbers> batches;

    @Before
    public void start() {
        NumberRandomApplication.getInstance().setIntegerData("vip", 10);
        Random_generate screen = Random_generateTest.open();
        for (String count : new String[]{"3", "4"}) {
            // Each pass waits until one more row is stored, so the second batch always follows the
            // first in the table.
            int size = NumberRandomApplication.getInstance().queryAll(Numbers.class).size() + 1;
            Random_generateTest.generate(screen, "1", "50", count);
            waitFor(() -> NumberRandomApplication.getInstance().queryAll(Numbers.class).size() == size);
        }
        batches = NumberRandomApplication.getInstance().queryAll(Numbers.class);
        screen.findViewById(R.id.generate_titlebar).findViewById(R.id.title_bar_menu).performClick();
        // The records screen is built from the intent that the title-bar menu started.
        records = Robolectric.buildActivity(Random_Look.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        rows = records.findViewById(R.id.look_his);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Lays the list out so that getChildAt finds both rows.
        TestSupport.layout(rows);
    }

    private List<Integer> numbers(Numbers batch) {
        // Parses each line of the batch's file as an int.
        return ReadWriteFile.readTxt(batch.getData05()).stream().map(Integer::parseInt).collect(Collectors.toList());
    }

    /** Taps a row's right icon, then the popup's entry. */
    private void rowMenu(int row, int entry) {
        rows.getChildAt(row).findViewById(R.id.chu_item_img2).performClick();
        // The popup entries by index, as used below, are 0 full view, 1 statistics, 2 share and 3
        // delete.
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.getChildAt(entry).performClick();
    }

    @Test
    public void aTapShowsTheStatisticsAndKeepsThem() {
        // Tapping row 1 shows the time, the count 4 and the statistics. The same text is written
        // into data04 of that row.
        rows.getChildAt(1).performClick();
        String expected = "时间是：" + batches.get(1).getTime() + "\n数量是：4\n" + HandleData.statisics_result(numbers(batches.get(1))) + "\n";
        assertEquals(expected, shadowOf(latestDialog()).getMessage().toString());
        assertEquals(expected, NumberRandomApplication.getInstance().queryAll(Numbers.class).get(1).getData04());
    }

    @Test
    public void theRowMenuOpensTheFullViewSharesAndDeletes() {
        // Entry 0 opens AllLook with the batch's id as a long extra.
        rowMenu(0, 0);
        Intent full = shadowOf(records).getNextStartedActivity();
        assertEquals(AllLook.class.getName(), full.getComponent().getClassName());
        assertEquals((long) batches.get(0).getId(), full.getLongExtra("id", 0));

        rowMenu(0, 1);
        assertTrue(shadowOf(latestDialog()).getMessage().toString().contains(HandleData.statisics_result(numbers(batches.get(0)))));

        // Share wraps the real intent in a chooser, so the text is read from EXTRA_INTENT. It
        // starts with the batch time and ends with its numbers joined by spaces.
        for (int row : new int[]{1, 0}) {
            rowMenu(row, 2);
            Intent share = shadowOf(records).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            String text = share.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text.startsWith("时间是：" + batches.get(row).getTime()));
            assertTrue(text.endsWith("生成数字是：" + HandleData.handle_listtostring(ReadWriteFile.readTxt(batches.get(row).getData05()), " ")));
        }
        // Asking again for row 1's statistics after the other actions returns the same full
        // message.
        rowMenu(1, 1);
        assertEquals("时间是：" + batches.get(1).getTime() + "\n数量是：4\n" + HandleData.statisics_result(numbers(batches.get(1))) + "\n",
                shadowOf(latestDialog()).getMessage().toString());

        // Deleting row 0 and confirming drops it from the list and deletes its file, leaving the
        // other batch as the only stored row.
        rowMenu(0, 3);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(new File(batches.get(0).getData05()).exists());
        assertEquals(batches.get(1).getId(), NumberRandomApplication.getInstance().queryAll(Numbers.class).get(0).getId());
    }

    @Test
    public void theMenuSortsByTime() {
        // Moving batch 0 to a later time and saving it again lets the two sort orders be told
        // apart.
        batches.get(0).setTime("2030-01-01 00:00:00");
        NumberRandomApplication.getInstance().insertData(batches.get(0));
        for (String order : new String[]{"时间正序", "时间倒序"}) {
            records.findViewById(R.id.look_titlebar).findViewById(R.id.title_bar_menu).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // Item 0 sorts ascending, so the later batch lands in the second row; item 1 sorts
            // descending and puts batch 1 there instead.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(order.equals("时间正序") ? 0 : 1));
            String last = order.equals("时间正序") ? "2030-01-01 00:00:00" : batches.get(1).getTime();
            waitFor(() -> {
                TestSupport.layout(rows);
                return last.equals(((TextView) rows.getChildAt(1).findViewById(R.id.chu_item_t2)).getText().toString());
            });
        }

        // With every record deleted, sorting must still end with no dialog showing.
        for (Numbers batch : batches) NumberRandomApplication.getInstance().deleteData(batch);
        Random_Look none = Robolectric.buildActivity(Random_Look.class).setup().get();
        none.findViewById(R.id.look_titlebar).findViewById(R.id.title_bar_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void batchSelectDeletesEveryRowAndFile() {
        View bar = records.findViewById(R.id.look_lin01);
        // A long press shows the selection bar. Select all, delete and confirm then empties the
        // list, hides the bar and removes every batch file.
        rows.getChildAt(0).performLongClick();
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        records.findViewById(R.id.look_all).performClick();
        records.findViewById(R.id.look_delete).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, bar.getVisibility());
        for (Numbers batch : batches) {
            assertFalse(new File(batch.getData05()).exists());
        }
    }
}
