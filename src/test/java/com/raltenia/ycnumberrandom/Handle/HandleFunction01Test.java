/*
 * Exercises HandleFunction01 under Robolectric with native graphics, so views really render to
 * bitmaps. It covers duration text, drawing a view to a bitmap and decoding it back from a PNG
 * file, and opening a link only when something resolves it. It also checks that MovieCastsConvert
 * turns a string list into JSON and back.
 */
package com.raltenia.ycnumberrandom.Handle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.raltenia.ycnumberrandom.Enity.MovieCastsConvert;
import com.raltenia.ycnumberrandom.NumberRandomApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** HandleFunction01's time text, view snapshot, image file and browser, and MovieCastsConvert. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandleFunction01Test {

    @Test
    public void timeText() {
        // 3723456 ms is 3723 whole seconds, which is 1 h 2 min 3 s, printed as "01:02:03". The
        // leftover 456 ms becomes the two-digit "45".
        StringBuilder[] time = HandleFunction01.getTimeFormat(3723456);
        assertArrayEquals(new String[]{"01:02:03", "45"}, new String[]{time[0].toString(), time[1].toString()});
        // 360000000 ms is 100 hours, and the hour field widens to three digits instead of
        // wrapping.
        assertEquals("100:00:00", HandleFunction01.getTimeFormat(360_000_000L)[0].toString());
    }

    @Test
    public void aViewDrawnToABitmapAndBackFromItsFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        view.setText("123");
        // The snapshot's width is the app-wide NumberRandomApplication.mWidth, not a size taken
        // from the view; only a positive height is required.
        Bitmap bitmap = HandleFunction01.loadBitmapFromView(view);
        assertEquals(NumberRandomApplication.mWidth, bitmap.getWidth());
        assertTrue(bitmap.getHeight() > 0);

        File file = new File(activity.getFilesDir(), "view.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Decoding the written PNG gives back a bitmap of the same width.
        assertEquals(bitmap.getWidth(), HandleFunction01.convertBitmapTo(file.getPath()).getWidth());
        // A path with no file behind it yields null rather than an exception.
        assertNull(HandleFunction01.convertBitmapTo(new File(activity.getFilesDir(), "none.png").getPath()));
    }

    @Test
    public void aLinkOpensOnlyWhereABrowserTakesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://example.org/a";
        // Nothing resolves a VIEW intent for this link yet, so openUrlInBrowser starts no
        // activity.
        HandleFunction01.openUrlInBrowser(activity, url);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // Once a handler is registered for the same action and data, the call starts an activity
        // that carries the link as its data.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        HandleFunction01.openUrlInBrowser(activity, url);
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aListOfStringsToJsonTextAndBack() {
        MovieCastsConvert convert = new MovieCastsConvert();
        // The list is stored as a compact JSON array and parsed back unchanged, inner spaces
        // included.
        String json = convert.convertToDatabaseValue(Arrays.asList("1", "a b"));
        assertEquals("[\"1\",\"a b\"]", json);
        assertEquals(Arrays.asList("1", "a b"), convert.convertToEntityProperty(json));
    }
}
