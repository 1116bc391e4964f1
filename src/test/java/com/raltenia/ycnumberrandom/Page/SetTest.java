/*
 * Opens the launcher's settings tab and taps its seven rows, either on the row or on its right
 * icon. Each tap is checked by the activity it starts or the dialog it shows. The tap helper
 * returns the intent the launcher started last, and later steps feed that intent into Robolectric
 * to build the policy page and Set_main.
 */
package com.raltenia.ycnumberrandom.Page;

import static com.raltenia.ycnumberrandom.TestSupport.cellTexts;
import static com.raltenia.ycnumberrandom.TestSupport.clipboard;
import static com.raltenia.ycnumberrandom.TestSupport.latestDialog;
import static com.raltenia.ycnumberrandom.TestSupport.settle;
import static com.raltenia.ycnumberrandom.TestSupport.waitFor;
import static com.raltenia.ycnumberrandom.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycnumberrandom.AD.ADSDK;
import com.raltenia.ycnumberrandom.MainActivity;
import com.raltenia.ycnumberrandom.Page.Set_Page.Set_main;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;

/** The settings tab's rows and icons, and 退出. */
@RunWith(RobolectricTestRunner.class)
public class SetTest {

    /**
     * The launcher and its settings list, built fresh for each test.
     */
    private MainActivity main;
    private RecyclerView rows;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_set).performClick();
        rows = main.findViewById(R.id.set_items);
    }

    /**
     * Taps a row or its right-hand icon and returns the next intent the launcher started, or null
     * when it started none.
     */
    private Intent tap(int row, boolean icon) {
        cellTexts(rows);
        (icon ? rows.getChildAt(row).findViewById(R.id.chu_item_img2) : rows.getChildAt(row)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedbackCopiesTheAddressAndWritesAMail() {
        // The row order is feedback, update, privacy, terms, the collected-data list, the
        // third-party list, then settings.
        assertEquals(Arrays.asList("问题反馈", "检测更新", "隐私政策", "服务协议", "个人信息收集清单", "第三方信息共享清单", "设置"), cellTexts(rows));
        tap(0, false);
        assertEquals("联系我们", shadowOf(latestDialog()).getTitle().toString());
        // Confirming the contact dialog starts a mailto intent whose body holds the device model
        // and OS release and ends with the qsn string. It also copies the address and shows a
        // toast.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("mailto:support@contact.example", mail.getDataString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains(Build.MODEL) && body.contains(Build.VERSION.RELEASE) && body.endsWith(main.getString(R.string.qsn)));
        assertEquals("support@contact.example", clipboard());
        waitForToast("邮箱地址复制成功！");
    }

    @Test
    public void updateOpensTheMarketBySearchOnXiaomiAndByPackageElsewhere() {
        // Off Xiaomi, the market link names the app's package.
        assertEquals("market://details?id=com.raltenia.ycnumberrandom", tap(1, false).getDataString());
        // On a Xiaomi build the market is searched by app name instead; tapping the icon acts like
        // tapping the row.
        ShadowBuild.setManufacturer("Xiaomi");
        assertEquals("market://search?q=" + main.getString(R.string.app_name), tap(1, true).getDataString());
    }

    @Test
    public void policyPagesOpenInTheWebViewAndTheListsInTheViewSdk() {
        // The privacy row opens WebViewActivity, which sets its title and loads the page under
        // ADSDK.HOST; its back button finishes it.
        Intent privacy = tap(2, false);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("《隐私政策》", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(ADSDK.HOST + "/ycnumberrandom/private.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.title_bar_back).performClick();
        assertTrue(page.isFinishing());
        // The terms row passes its page as the "url" extra.
        assertEquals(ADSDK.HOST + "/ycnumberrandom/server.html", tap(3, true).getStringExtra("url"));

        // The two list rows show dialogs titled with their names instead of starting screens.
        tap(4, false);
        assertEquals("个人信息收集清单", shadowOf(latestDialog()).getTitle().toString());
        tap(5, true);
        assertEquals("第三方信息共享清单", shadowOf(latestDialog()).getTitle().toString());
    }

    @Test
    public void exitClosesEveryOpenScreen() {
        // With Set_main opened from the last row, the exit button on the settings tab finishes
        // both it and the launcher.
        Set_main settings = Robolectric.buildActivity(Set_main.class, tap(6, false)).setup().get();
        main.findViewById(R.id.set_b1).performClick();
        waitFor(() -> main.isFinishing() && settings.isFinishing());
    }
}
