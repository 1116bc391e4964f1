package com.raltenia.ycnumberrandom;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waits for background work and reads what the screens show. */
public class TestSupport {

    /** Runs the main looper, its clock too, until the condition holds (background threads go on meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Lets the screen lay out and run what it posted. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) NumberRandomApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The texts of a list's shown cells, after a layout pass. */
    public static List<String> cellTexts(RecyclerView list) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            texts.add(((TextView) (child instanceof TextView ? child : child.findViewById(R.id.chu_item_t1))).getText().toString());
        }
        return texts;
    }

    /** Lays the list out as the screen would, tall enough for every row. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
    }
}
