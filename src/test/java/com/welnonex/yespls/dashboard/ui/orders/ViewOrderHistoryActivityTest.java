/*
 * Checks the order item history screen against the item's history array in the backend, opening it
 * either from the row menu's View History entry or directly with orderId and orderItemId extras.
 * The first test compares the row count and the contents of the oldest and newest entries. The
 * second binds one view holder to several positions by hand, as RecyclerView does when it reuses a
 * row, to check that text and image lists from one entry don't linger on another.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.OrderHistoryAdapter;

import org.junit.Test;

import standin.Seller;

public class ViewOrderHistoryActivityTest extends OrderTestBase {

    @Test
    public void historyShowsTheItemsRecordedStatusChanges() {
        Seller s = logIn(backend.seedSeller());
        OrderListActivity list = openList();
        menu(list, "1003-4", "View History");
        Intent intent = waitForStart();
        assertEquals(ViewOrderHistoryActivity.class.getName(), intent.getComponent().getClassName());
        ViewOrderHistoryActivity a = launch(ViewOrderHistoryActivity.class, intent);
        RecyclerView rv = a.findViewById(R.id.order_history_rv);
        JsonArray recorded = item(s, 1003, 4).getAsJsonArray("history");
        // The row count must equal the array's size, one row per recorded entry.
        waitFor(() -> rv.getAdapter().getItemCount() == recorded.size());

        layOut(a);
        // The last position is the newest entry, the return request, which shows its reason, its
        // comment and the quantity row.
        View request = rv.findViewHolderForAdapterPosition(recorded.size() - 1).itemView;
        assertEquals("Return requested", text(request, R.id.statusName_txt));
        assertEquals("Not as described", text(request, R.id.reason_rejection_txt));
        assertEquals("The colour is darker than in the photos", text(request, R.id.comment_txt));
        assertEquals(View.VISIBLE, request.findViewById(R.id.reason_rejection_qty_ll).getVisibility());
        // Position 0 is the oldest entry, Pending.
        assertEquals("Pending", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.statusName_txt));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnEntry() {
        Seller s = logIn(backend.seedSeller());
        JsonArray history = item(s, 1003, 6).getAsJsonArray("history");
        // The appended entry becomes the last of the history and is bound at position 5 below.
        history.add(JsonParser.parseString("{\"statusName\":\"ItemReturned\",\"displayName\":\"Item returned\",\"returnQty\":1,\"imageUrl\":[\"a.png\",\"b.png\"]}"));
        ViewOrderHistoryActivity a = launch(ViewOrderHistoryActivity.class, new Intent().putExtra("orderId", 1003).putExtra("orderItemId", 6));
        RecyclerView rv = a.findViewById(R.id.order_history_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == history.size());
        OrderHistoryAdapter adapter = (OrderHistoryAdapter) rv.getAdapter();
        // A single holder made by hand with viewType 1 is reused for every bind that follows.
        OrderHistoryAdapter.ViewHolder h = adapter.onCreateViewHolder(rv, 1);
        RecyclerView images = h.itemView.findViewById(R.id.order_img_rv);
        // The seller's accepted return with its refund, then twice the entry with no type, a returned quantity and photos.
        for (int position : new int[]{3, 5, 5}) adapter.onBindViewHolder(h, position);
        // type_txt is empty for the entry that has no type, even though the holder showed the
        // seller's entry before.
        assertEquals("", text(h.itemView, R.id.type_txt));
        assertEquals(a.getString(R.string.lbl_return_qty), text(h.itemView, R.id.return_qty_txt));
        // Binding the photo entry twice still leaves exactly one item decoration.
        assertEquals(1, images.getItemDecorationCount());
        adapter.onBindViewHolder(h, 3);
        // Rebinding to the entry without photos leaves the image list with no adapter.
        assertNull(images.getAdapter());
    }
}
