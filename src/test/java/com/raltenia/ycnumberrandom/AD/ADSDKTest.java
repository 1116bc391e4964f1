/*
 * Drives the main screen under Robolectric to check how generating numbers and the two title-bar
 * icons change the stored "vip" credit count, and when they start the reward screen. Each test
 * builds MainActivity afresh and reads credits through the application preferences. watchTheAd
 * confirms that the started intent names TTRewardVideoActivity and that running it finishes the
 * screen. restore puts back the static ADSDK fields the tests change. The last test checks two
 * helpers directly: reading a file into a string and counting hours since install.
 */
package com.raltenia.ycnumberrandom.AD;

import static com.raltenia.ycnumberrandom.TestSupport.waitFor;
import static com.raltenia.ycnumberrandom.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycnumberrandom.AD.TouTiao.TTRewardVideoActivity;
import com.raltenia.ycnumberrandom.MainActivity;
import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

/** Each generation spends a credit, and below zero the ad flow adds credits. */
@RunWith(RobolectricTestRunner.class)
public class ADSDKTest {

    private MainActivity main;
    private RecyclerView result;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The random tab's result list, whose adapter count shows how many numbers a generation
        // produced.
        result = main.findViewById(R.id.num2_custom);
    }

    @After
    public void restore() {
        ADSDK.mIsGDT = false;
        // Both fields are static, so they are reset here to keep one test's setting from leaking
        // into the next.
        ADSDK.nowCheckVersion = "BG";
    }

    private int vip() {
        return NumberRandomApplication.getInstance().getIntegerData("vip");
    }

    /** Starts the reward screen that the app asked for, as the system would. */
    private void watchTheAd() {
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(TTRewardVideoActivity.class.getName(), ad.getComponent().getClassName());
        // Asserts that the reward screen started by the app finishes itself during setup.
        assertTrue(Robolectric.buildActivity(TTRewardVideoActivity.class, ad).setup().get().isFinishing());
    }

    @Test
    public void belowZeroTheAdAddsTwoToFiveCreditsAndGenerates() {
        // Fresh preferences give 0, getIntegerData's default, which is the case where generating
        // starts the ad first.
        assertEquals(0, vip());
        main.findViewById(R.id.num2_generate).performClick();
        watchTheAd();
        // Polls because the result list fills only after the click has returned.
        waitFor(() -> result.getAdapter().getItemCount() == 1);
        waitForToast("感谢支持！");
        int credits = vip();
        // The ad adds 2 to 5 credits and the generation then spends one, leaving 1 to 4.
        assertTrue(credits >= 1 && credits <= 4);

        ((android.widget.EditText) main.findViewById(R.id.num2_nums)).setText("2");
        main.findViewById(R.id.num2_generate).performClick();
        waitFor(() -> result.getAdapter().getItemCount() == 2);
        // With credits left, no screen starts, and one credit is spent even though two numbers
        // were generated.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(credits - 1, vip());
    }

    @Test
    public void theToolMenuAndTheBackIconAddFiveToTenCredits() {
        // The back icon of the random tab's title bar earns the larger reward of 5 to 10 credits.
        main.findViewById(R.id.num2_titlebar).findViewById(R.id.title_bar_back).performClick();
        watchTheAd();
        int credits = vip();
        assertTrue(credits >= 5 && credits <= 10);

        main.findViewById(R.id.main_tab_tool).performClick();
        main.findViewById(R.id.tool_titlebar).findViewById(R.id.title_bar_menu).performClick();
        watchTheAd();
        // Rewards add up: the tool tab's menu icon gives another 5 to 10 on top of the first.
        assertTrue(vip() >= credits + 5 && vip() <= credits + 10);
    }

    @Test
    public void aGdtTurnStartsNoAdAndTheCallbackStillComes() {
        View back = main.findViewById(R.id.num2_titlebar).findViewById(R.id.title_bar_back);
        // After setADType(main, 2), the first tap still starts the reward screen, while the second
        // starts none yet still adds 5 to 10.
        ADSDK.setADType(main, 2);
        back.performClick();
        watchTheAd();
        int credits = vip();
        back.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(vip() >= credits + 5 && vip() <= credits + 10);

        // With type 0 and credits reset to zero, generating now completes without starting any
        // screen.
        ADSDK.setADType(main, 0);
        NumberRandomApplication.getInstance().setIntegerData("vip", 0);
        main.findViewById(R.id.num2_generate).performClick();
        waitFor(() -> result.getAdapter().getItemCount() == 1);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void debuggableOrOfflineTheCallbackStillComesWithoutAnAd() {
        // With the app marked debuggable, the back icon adds credits and starts no screen.
        main.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        main.findViewById(R.id.num2_titlebar).findViewById(R.id.title_bar_back).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(vip() >= 5 && vip() <= 10);

        main.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        // With no active network, generating from zero also skips the ad screen yet still leaves 1
        // to 4 credits.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NumberRandomApplication.getInstance().setIntegerData("vip", 0);
        main.findViewById(R.id.num2_generate).performClick();
        waitFor(() -> result.getAdapter().getItemCount() == 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(vip() >= 1 && vip() <= 4);
    }

    @Test
    public void backAndMenuHideWhileTheLookupFlagsThisChannelOrTheChannelIsHuawei() {
        View back = main.findViewById(R.id.num2_titlebar).findViewById(R.id.title_bar_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        ADSDK.mIsGDT = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The flag takes effect when the page is built, so only the activity created after mIsGDT
        // was set hides its back icon.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.num2_titlebar).findViewById(R.id.title_bar_back).getVisibility());
        ADSDK.mIsGDT = false;
        // Channel "HW2" hides the tool tab's menu icon; the tool page is created on the click
        // below, after the channel was set.
        ADSDK.nowCheckVersion = "HW2";
        main.findViewById(R.id.main_tab_tool).performClick();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tool_titlebar).findViewById(R.id.title_bar_menu).getVisibility());
    }

    @Test
    public void fileTextAndInstallAge() throws Exception {
        File file = new File(main.getFilesDir(), "ad.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("a\nb\n");
        }
        // Line separators are dropped when the lines are joined, so the lines "a" and "b" read as
        // "ab"; a missing file gives null.
        assertEquals("ab", ADSDK.readFileToString(file));
        assertNull(ADSDK.readFileToString(new File(main.getFilesDir(), "none.txt")));

        PackageInfo info = shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName());
        // 5,400,000 ms is 1.5 hours before now, which getInstallHour reports as 1, so partial
        // hours are dropped.
        info.firstInstallTime = System.currentTimeMillis() - 5_400_000;
        assertEquals(1, ADSDK.getInstance().getInstallHour(main));
    }
}
