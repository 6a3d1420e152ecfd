/*
 * Checks the commission screen as nested lists. There are three top-level categories, a tap on a
 * row's header reveals its hidden cat_rv, and the same tap on a sub-row opens a third level.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.fragment.ProfileTestBase;

import org.junit.Test;

/** The commissions (GET_COMMISIONS_FEE) as a category tree that opens level by level. */
public class CommisionActivityTest extends ProfileTestBase {

    /**
     * Joins the name view and commision_txt with a space, e.g. "Electronics 5%".
     */
    private static String row(View row, int name) {
        return ((TextView) row.findViewById(name)).getText() + " " + ((TextView) row.findViewById(R.id.commision_txt)).getText();
    }

    @Test
    public void showsEachLevelWithItsCommission() {
        logIn(backend.seedSeller());
        CommisionActivity screen = launch(CommisionActivity.class, null);
        RecyclerView list = laidOut(screen.findViewById(R.id.commision_rv));
        assertEquals(3, list.getChildCount());
        assertEquals("Electronics 5%", row(list.getChildAt(0), R.id.main_cat_txt));
        // The third top-level row shows no main_cat_iv arrow, and the first row's children stay
        // hidden until tapped.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.main_cat_iv).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cat_rv).getVisibility());

        list.getChildAt(0).findViewById(R.id.main_cat_ll).performClick();
        RecyclerView subs = laidOut(list.getChildAt(0).findViewById(R.id.cat_rv));
        assertEquals(View.VISIBLE, subs.getVisibility());
        assertEquals("Phones 7%", row(subs.getChildAt(0), R.id.sub_cat_txt));
        assertEquals("Accessories 6%", row(subs.getChildAt(1), R.id.sub_cat_txt));

        subs.getChildAt(0).findViewById(R.id.sub_cat_ll).performClick();
        // subs is laid out again after the tap so that the clicked row's nested list has children
        // to read.
        RecyclerView third = laidOut(laidOut(subs).getChildAt(0).findViewById(R.id.cat_rv));
        assertEquals("Smartphones 8%", row(third.getChildAt(0), R.id.sub_cat_txt));
    }
}
