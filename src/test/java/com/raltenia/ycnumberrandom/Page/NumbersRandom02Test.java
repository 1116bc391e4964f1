/*
 * Drives the combination-number generator on the launcher's first tab. Each test fills the slot
 * grid or the count field, taps generate, and waits on background work with TestSupport.waitFor.
 * Every batch becomes a Numbers row whose data05 is the path of a text file holding the numbers.
 * Later steps read that file back through ReadWriteFile to check saving, editing and deleting, on
 * the tab itself and in the HisDta history and AllLook full view.
 */
package com.raltenia.ycnumberrandom.Page;

import static com.raltenia.ycnumberrandom.TestSupport.cellTexts;
import static com.raltenia.ycnumberrandom.TestSupport.clipboard;
import static com.raltenia.ycnumberrandom.TestSupport.latestDialog;
import static com.raltenia.ycnumberrandom.TestSupport.waitFor;
import static com.raltenia.ycnumberrandom.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.raltenia.ycnumberrandom.Enity.Numbers;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.MainActivity;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Page.Random.AllLook;
import com.raltenia.ycnumberrandom.Page.Tools.HisDta;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Utils.ReadWriteFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Combination numbers, their history and the full view, from the launcher's first tab. */
@RunWith(RobolectricTestRunner.class)
public class NumbersRandom02Test {

    private MainActivity activity;
    /**
     * Grid that lists the generated numbers; generate waits on its adapter count.
     */
    private RecyclerView result;

    @Before
    public void start() {
        // Seeds the "vip" counter with 10 before the launcher is built.
        NumberRandomApplication.getInstance().setIntegerData("vip", 10);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        result = activity.findViewById(R.id.num2_custom);
    }

    /**
     * Types the count, taps generate and blocks until the grid holds exactly that many cells, then
     * returns their texts in order.
     */
    private List<String> generate(String count) {
        ((EditText) activity.findViewById(R.id.num2_nums)).setText(count);
        activity.findViewById(R.id.num2_generate).performClick();
        int size = Integer.parseInt(count);
        waitFor(() -> result.getAdapter().getItemCount() == size);
        return cellTexts(result);
    }

    /**
     * Opens one slot's chooser and picks an item by index; cellTexts runs first and its result is
     * discarded.
     */
    private void chooseSlot(RecyclerView slots, int slot, int choice) {
        cellTexts(slots);
        slots.getChildAt(slot).performClick();
        shadowOf(latestDialog()).clickOnItem(choice);
    }

    @Test
    public void slotsSetTheDigitsOfEachGeneratedNumberAndTheBatchIsSaved() {
        RecyclerView slots = activity.findViewById(R.id.num2_numbers);
        // There are eleven slots at start: fixed digits at 0..2 and 7..10, and four blanks at
        // 3..6.
        assertEquals(Arrays.asList("1", "3", "4", "", "", "", "", "8", "2", "8", "3"), cellTexts(slots));
        // Item 8 sets slot 3 to "7". In slot 4, item 9 is chosen and then item 0, which returns it
        // to blank.
        chooseSlot(slots, 3, 8);
        chooseSlot(slots, 4, 9);
        chooseSlot(slots, 4, 0);
        assertEquals(Arrays.asList("1", "3", "4", "7", "", "", "", "8", "2", "8", "3"), cellTexts(slots));

        List<String> numbers = generate("3");
        for (String number : numbers) {
            // Only the three still-blank slots get random digits, so each number is 1347, then
            // three digits, then 8283.
            assertTrue(number, number.matches("1347\\d{3}8283"));
        }
        List<Numbers> rows = NumberRandomApplication.getInstance().queryAll(Numbers.class);
        // One generate press saves one row. Its data06 "2" tags this generator, and data05 points
        // at a file holding the same numbers in the same order.
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).getData06());
        assertEquals(numbers, ReadWriteFile.readTxt(rows.get(0).getData05()));

        activity.findViewById(R.id.num2_copy).performClick();
        // Copy joins the numbers with single spaces.
        waitFor(() -> HandleData.handle_listtostring(numbers, " ").equals(clipboard()));
    }

    @Test
    public void aBatchStillFinishesAfterTheLauncherCloses() {
        // Three hundred thousand numbers are requested and the launcher is destroyed at once. The
        // work still runs to the end, the progress HUD closes, and the saved file holds every
        // number.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        ((EditText) launcher.get().findViewById(R.id.num2_nums)).setText("300000");
        launcher.get().findViewById(R.id.num2_generate).performClick();
        launcher.pause().stop().destroy();
        waitFor(() -> !SVProgressHUD.isShowing(null));
        assertEquals(300000, ReadWriteFile.readTxt(NumberRandomApplication.getInstance().queryAll(Numbers.class).get(0).getData05()).size());
    }

    @Test
    public void countFieldResetsToOneAndCopyWithoutNumbersWarns() {
        EditText count = activity.findViewById(R.id.num2_nums);
        count.setText("");
        // Clearing the field puts "1" back. 1234567 is rejected too: it is reset to "1" and a
        // too-large warning is shown.
        assertEquals("1", count.getText().toString());
        count.setText("1234567");
        assertEquals("1", count.getText().toString());
        waitForToast("数值过大，请重新输入！");

        activity.findViewById(R.id.num2_copy).performClick();
        // Copying with nothing generated only shows a toast.
        waitForToast("当前无随机数生成");
    }

    @Test
    public void tapCopiesANumberAndAQuickSecondTapRewritesTheBatchFile() {
        List<String> numbers = generate("2");
        // The first tap copies that number; a second quick tap on the same cell opens an edit
        // dialog instead.
        result.getChildAt(1).performClick();
        waitFor(() -> numbers.get(1).equals(clipboard()));
        result.getChildAt(1).performClick();

        AlertDialog edit = latestDialog();
        ((EditText) shadowOf(edit).getView()).setText("12345");
        // Confirming the edit replaces only index 1 in the batch file and keeps index 0.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String path = NumberRandomApplication.getInstance().queryAll(Numbers.class).get(0).getData05();
        waitFor(() -> Arrays.asList(numbers.get(0), "12345").equals(ReadWriteFile.readTxt(path)));
    }

    @Test
    public void historyListsTheBatchesOpensOneAndDeletesTheTickedOnes() {
        List<String> first = generate("2");
        generate("2");
        // The title-bar menu opens the history with type "2", the same tag that data06 holds for
        // this generator's rows.
        activity.findViewById(R.id.num2_titlebar).findViewById(R.id.title_bar_menu).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("type"));
        HisDta history = Robolectric.buildActivity(HisDta.class, intent).setup().get();
        RecyclerView rows = history.findViewById(R.id.his_his);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The first row shows the first batch in the shortened form that conversion produces.
        assertEquals(HandleData.conversion(first), cellTexts(rows).get(0));

        // Tapping a row opens AllLook on that batch, which lists the whole file.
        rows.getChildAt(0).performClick();
        AllLook full = Robolectric.buildActivity(AllLook.class, shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals(first, cellTexts(full.findViewById(R.id.alllook_custom)));

        View bar = history.findViewById(R.id.his_lin01);
        // A long press shows the select bar. Deleting with nothing ticked only warns, and back
        // closes the bar without leaving the screen.
        rows.getChildAt(0).performLongClick();
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        history.findViewById(R.id.his_delete).performClick();
        waitForToast("没有要删除的选项");
        history.onBackPressed();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(history.isFinishing());

        rows.getChildAt(0).performLongClick();
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        // Select all, delete and confirm removes every row and the bar. It also removes each
        // Numbers entry and each .txt file in the files directory.
        history.findViewById(R.id.his_all).performClick();
        history.findViewById(R.id.his_delete).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0 && bar.getVisibility() == View.GONE);
        assertTrue(NumberRandomApplication.getInstance().queryAll(Numbers.class).isEmpty());
        assertEquals(0, NumberRandomApplication.getContext().getFilesDir().listFiles((dir, name) -> name.endsWith(".txt")).length);
    }

    @Test
    public void historyWithoutBatchesSaysSo() {
        Robolectric.buildActivity(HisDta.class, new Intent().putExtra("type", "2")).setup();
        // A history with no rows of type "2" says so in a toast.
        waitForToast("暂无生成记录");
    }

    @Test
    public void fullViewCopiesWithTheChosenSeparatorAndEditsTheFile() {
        List<String> numbers = generate("3");
        Numbers batch = NumberRandomApplication.getInstance().queryAll(Numbers.class).get(0);
        AllLook full = Robolectric.buildActivity(AllLook.class, new Intent().putExtra("id", batch.getId())).setup().get();
        full.findViewById(R.id.alllook_titlebar).findViewById(R.id.title_bar_menu).performClick();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 copies the batch joined with "、".
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        waitFor(() -> HandleData.handle_listtostring(numbers, "、").equals(clipboard()));

        RecyclerView grid = full.findViewById(R.id.alllook_custom);
        cellTexts(grid);
        grid.getChildAt(2).performClick();
        grid.getChildAt(2).performClick();
        AlertDialog edit = latestDialog();
        ((EditText) shadowOf(edit).getView()).setText("7");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "7".equals(ReadWriteFile.readTxt(batch.getData05()).get(2)));
        assertTrue(new File(batch.getData05()).exists());
    }
}
