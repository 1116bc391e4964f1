/*
 * Starts MainActivity and clicks its tab buttons in turn. After each click, one marker view
 * belonging to that tab is checked to be attached and visible, and one hidden tab's container is
 * checked to be gone.
 */
package com.raltenia.ycnumberrandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows the three tabs, and each tab shows its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The random tab is the one shown at launch.
        assertShown(activity, R.id.num2_numbers);

        activity.findViewById(R.id.main_tab_tool).performClick();
        assertShown(activity, R.id.tool_custom);
        // Switching tabs hides the previous screen's container with GONE rather than covering it.
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.num2_numbers).getParent()).getVisibility());

        activity.findViewById(R.id.main_tab_set).performClick();
        assertShown(activity, R.id.set_items);

        activity.findViewById(R.id.main_tab_random).performClick();
        assertShown(activity, R.id.num2_numbers);
    }

    /**
     * isShown is true only when the view and every ancestor are visible and the view is attached
     * to a window, so a hidden parent is caught too.
     */
    private static void assertShown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(view.isShown());
    }
}
