/*
 * Checks the notification bell end to end: a seeded seller's unread notifications show as a badge
 * count on the dashboard, and opening the list marks them all read in the backend. The list then
 * loads five items a page and adds a page when scrolled to its end. It stops asking once a page
 * comes back empty, and the badge is hidden on return. The test keeps one dashboard controller
 * alive across the whole flow so that its later restart can be checked against the same badge
 * view.
 */
package com.welnonex.yespls.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;

import standin.Seller;

/** The bell: all notifications read, then listed page by page with how long ago each came. */
public class NotificationsListActivityTest extends AppTestBase {

    /**
     * Counts rows in the backend's notifications table that belong to this seller and are still
     * unread. Comparing the count before and after opening the list proves that the screen marked
     * them read, not just that it hid them.
     */
    private static int unread(Seller seller) {
        int n = 0;
        for (JsonElement e : backend.table("notifications")) {
            if (e.getAsJsonObject().get("sellerId").getAsInt() == seller.id && !e.getAsJsonObject().get("read").getAsBoolean()) n++;
        }
        return n;
    }

    @Test
    public void marksAllReadAndListsEveryPageNewestFirst() {
        // The screen tells the age by the device clock, which here starts at a fixed time.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // The seeded seller starts with seven unread notifications. Asserting that before any
        // screen opens makes a change to the seed fail here rather than at the badge.
        Seller seller = logIn(backend.seedSeller());
        // Language 0 is English (see SignupOptionActivityTest), which the exact texts and "minutes
        // ago" below depend on.
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveInt(PreferenceUtils.LANGUAGE, 0);
        assertEquals(7, unread(seller));
        ActivityController<BaseActivity> dashboard = Robolectric.buildActivity(BaseActivity.class).setup();
        TextView badge = dashboard.get().findViewById(R.id.tvNotifCount);
        // The count arrives asynchronously, so the badge is polled until it becomes visible.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("7", badge.getText().toString());

        settled(dashboard.get());
        dashboard.get().findViewById(R.id.ll_notification).performClick();
        // Robolectric only records the started intent and does not launch it, so the test stops
        // the dashboard and launches the list itself.
        assertEquals(NotificationsListActivity.class.getName(), waitForStart().getComponent().getClassName());
        dashboard.pause().stop();
        NotificationsListActivity a = launch(NotificationsListActivity.class, null);
        // Item 0 must also be bound, not merely counted, before its views can be read.
        waitFor(() -> a.notification_history_rv.getAdapter().getItemCount() == 5
                && a.notification_history_rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(0, unread(seller));
        View first = a.notification_history_rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Your product Rice cooker was approved.", ((TextView) first.findViewById(R.id.notification_tv)).getText().toString());
        String ago = ((TextView) first.findViewById(R.id.notification_time_tv)).getText().toString();
        // The newest item is three minutes older than the clock set above. startsWith leaves room
        // for any text after the age.
        assertTrue(ago, ago.startsWith("3 minutes ago"));
        // Five a page: scrolling to the end of the first loads the second.
        a.notification_history_rv.scrollToPosition(4);
        waitFor(() -> a.notification_history_rv.getAdapter().getItemCount() == 7);
        a.notification_history_rv.scrollToPosition(6);
        waitFor(() -> a.notification_history_rv.findViewHolderForAdapterPosition(6) != null);
        View last = a.notification_history_rv.findViewHolderForAdapterPosition(6).itemView;
        // The oldest notification is last, which confirms newest-first order across the page
        // boundary.
        assertEquals("Please complete your warehouse address.", ((TextView) last.findViewById(R.id.notification_tv)).getText().toString());
        // Page 3 comes back empty: that was the last, and back at the end no further page is asked for.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.notification_history_rv.scrollToPosition(0);
        waitFor(() -> a.notification_history_rv.findViewHolderForAdapterPosition(0) != null);
        a.notification_history_rv.scrollToPosition(6);
        waitFor(() -> a.notification_history_rv.findViewHolderForAdapterPosition(6) != null);
        // PAGENO is read by reflection. It staying at 3 after a second scroll to the end shows
        // that no page 4 was requested.
        assertEquals(3, (int) ReflectionHelpers.getField(a, "PAGENO"));

        // Back on the dashboard the badge is gone.
        dashboard.restart().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
