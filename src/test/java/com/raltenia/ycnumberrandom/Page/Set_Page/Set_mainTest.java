/*
 * Drives the settings screen through the launcher and checks that its choices persist. open() taps
 * the launcher's settings row, starts Set_main from the intent that tap recorded, and then stops
 * the launcher. Leaving by back or by the title bar's back button stores a Rules object as JSON
 * under "rules", which the tests parse with Gson. The first test then reopens settings from a
 * fresh launcher to see the choices restored. It also resumes the original launcher to see its
 * generator vibrate and copy with the saved separator, and opens the range generator to see the
 * saved sort and repeat choices.
 */
package com.raltenia.ycnumberrandom.Page.Set_Page;

import static com.raltenia.ycnumberrandom.TestSupport.cellTexts;
import static com.raltenia.ycnumberrandom.TestSupport.clipboard;
import static com.raltenia.ycnumberrandom.TestSupport.settle;
import static com.raltenia.ycnumberrandom.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltenia.ycnumberrandom.Enity.Rules;
import com.raltenia.ycnumberrandom.Handle.HandleData;
import com.raltenia.ycnumberrandom.MainActivity;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.Page.Tools.Random_generate;
import com.raltenia.ycnumberrandom.Page.Tools.Random_generateTest;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The settings are saved on back, shown again, and used by the generators. */
@RunWith(RobolectricTestRunner.class)
public class Set_mainTest {

    /**
     * Uses a fresh launcher, for callers that never bring the launcher back.
     */
    private static Set_main open() {
        return open(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Taps 设置 → 设置 on the launcher, which stays open behind the settings screen. */
    private static Set_main open(ActivityController<MainActivity> launcher) {
        MainActivity main = launcher.get();
        main.findViewById(R.id.main_tab_set).performClick();
        RecyclerView rows = main.findViewById(R.id.set_items);
        TestSupport.layout(rows);
        // Index 6 is the seventh laid-out row; layout() must run first, because a RecyclerView
        // that was never laid out has no children to click.
        rows.getChildAt(6).performClick();
        Set_main settings = Robolectric.buildActivity(Set_main.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Stops the launcher as it would be behind the settings screen; the later restart() needs
        // it in the stopped state.
        launcher.pause().stop();
        settle();
        return settings;
    }

    private static Spinner spinner(Set_main settings, int id) {
        // Child 1 is the Spinner, because MySpinnerView adds its label first and its spinner
        // second; toggle() relies on the same order in MySwitchView.
        return (Spinner) ((android.view.ViewGroup) settings.findViewById(id)).getChildAt(1);
    }

    private static Switch toggle(Set_main settings, int id) {
        return (Switch) ((android.view.ViewGroup) settings.findViewById(id)).getChildAt(1);
    }

    @Test
    public void backSavesTheRulesReopeningShowsThemAndTheGeneratorsUseThem() {
        NumberRandomApplication.getInstance().setIntegerData("vip", 10);
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        Set_main settings = open(launcher);
        spinner(settings, R.id.setmain_sort).setSelection(2);
        spinner(settings, R.id.setmain_copy).setSelection(1);
        // Runs the main looper so the spinners' selection callbacks reach their listeners before
        // back saves the rules.
        settle();
        toggle(settings, R.id.setmain_shake).performClick();
        toggle(settings, R.id.setmain_repat).performClick();
        settings.onBackPressed();
        Rules rules = new Gson().fromJson(NumberRandomApplication.getInstance().getStringData("rules"), Rules.class);
        assertEquals(2, rules.getSort());
        // Copy position 1 is stored as the separator "、"; left untouched it is " ", as the second
        // test shows.
        assertEquals("、", rules.getFormat());
        assertTrue(rules.isIsshake() && rules.isIsrepate());

        Set_main again = open();
        assertEquals(2, spinner(again, R.id.setmain_sort).getSelectedItemPosition());
        assertEquals(1, spinner(again, R.id.setmain_copy).getSelectedItemPosition());
        assertTrue(toggle(again, R.id.setmain_shake).isChecked() && toggle(again, R.id.setmain_repat).isChecked());

        // The launcher that opened the settings comes back, its 组合随机 page kept alive.
        MainActivity main = launcher.restart().resume().get();
        // The 组合随机 tab's generator gets the count 2 and must follow the saved shake and copy
        // choices.
        main.findViewById(R.id.main_tab_random).performClick();
        ((EditText) main.findViewById(R.id.num2_nums)).setText("2");
        main.findViewById(R.id.num2_generate).performClick();
        RecyclerView result = main.findViewById(R.id.num2_custom);
        waitFor(() -> result.getAdapter().getItemCount() == 2);
        Vibrator vibrator = (Vibrator) NumberRandomApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow keeps the length of the last vibration; the saved shake choice makes it 200
        // ms.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        List<String> numbers = cellTexts(result);
        main.findViewById(R.id.num2_copy).performClick();
        // The clipboard must hold the shown numbers joined by the saved "、", not by the default "
        // ".
        waitFor(() -> HandleData.handle_listtostring(numbers, "、").equals(clipboard()));

        // Another launcher opens the range generator, which reads the same saved rules.
        Random_generate range = Random_generateTest.open();
        assertTrue(((Switch) range.findViewById(R.id.generate_isrepeat)).isChecked());
        assertEquals(2, ((Spinner) range.findViewById(R.id.generate_sort)).getSelectedItemPosition());
    }

    @Test
    public void untouchedSettingsSaveTheDefaults() {
        Set_main settings = open();
        // The title bar's back button also saves and finishes; with nothing touched, the saved
        // rules hold sort 0 and separator " ".
        settings.findViewById(R.id.set_turntable_titlebar).findViewById(R.id.title_bar_back).performClick();
        assertTrue(settings.isFinishing());
        Rules rules = new Gson().fromJson(NumberRandomApplication.getInstance().getStringData("rules"), Rules.class);
        assertEquals(" ", rules.getFormat());
        assertEquals(0, rules.getSort());
    }
}
