/*
 * Checks the seller's chat list against seeded backend data. The test logs a seeded seller in,
 * launches the list and polls until both thread rows are bound. It then reads each row's title and
 * unread badge. A click on a thread first leads to the permissions screen. After the permissions
 * are granted on the shadow application, a second click opens the chat, and the test checks every
 * extra that intent carries.
 */
package com.welnonex.yespls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nabinbhandari.android.permissions.PermissionsActivity;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Seller;

/** Customer care > Message: the seller's threads with buyers. */
public class ChatListActivityTest extends AppTestBase {

    /**
     * Gets the row view from the RecyclerView's bound holder. findViewHolderForAdapterPosition
     * gives null for a position not yet laid out, so this would throw for such a position; that is
     * why the test waits for position 1 before reading any row.
     */
    static View row(ChatListActivity a, int position) {
        return a.chat_history_rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsThreadsAndOpensOneOnceThePermissionsAreGranted() {
        Seller seller = logIn(backend.seedSeller());
        ChatListActivity a = launch(ChatListActivity.class, null);
        // Two threads are seeded for this seller. The wait uses the adapter's count, so it passes
        // before any row is bound.
        waitFor(() -> a.chat_history_rv.getAdapter().getItemCount() == 2);
        waitFor(() -> a.chat_history_rv.findViewHolderForAdapterPosition(1) != null);
        // Latest message first: Somchai's thread with its two unread messages, then Noy's, all read.
        assertEquals("Somchai - Rice cooker", ((TextView) row(a, 0).findViewById(R.id.product_name_tv)).getText().toString());
        // The unread count is read from the first row only; for the second row the test checks
        // just that the badge view is GONE.
        TextView count = row(a, 0).findViewById(R.id.countText);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
        assertEquals("Noy - Silk scarf", ((TextView) row(a, 1).findViewById(R.id.product_name_tv)).getText().toString());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.countText).getVisibility());

        // Without the permissions the stand-in asks for them; once granted the thread opens.
        row(a, 0).findViewById(R.id.chat_history_cv).performClick();
        // Nothing is granted at this point, so the first click starts the permissions activity
        // instead of the chat.
        assertEquals(PermissionsActivity.class.getName(), waitForStart().getComponent().getClassName());
        // The same four permissions are granted on the shadow application. The row itself is
        // unchanged, so the second click on the same card now goes straight through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        row(a, 0).findViewById(R.id.chat_history_cv).performClick();
        Intent open = waitForStart();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("productId", 0));
        assertEquals("Somchai", open.getStringExtra("name"));
        assertEquals("oneToOne", open.getStringExtra("type"));
        // The thread id is decoded by ChatActivityTest.thread into the backend's thread object.
        // Its sellerId must match the logged-in seller.
        String thread = open.getStringExtra("threadid");
        assertEquals(seller.id, ChatActivityTest.thread(thread).get("sellerId").getAsInt());
        // The shopimg extra must name a file the backend actually holds, not just any non-null
        // string.
        assertNotNull(backend.file(open.getStringExtra("shopimg")));
    }
}
