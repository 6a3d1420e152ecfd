package com.welnonex.yespls.dashboard.ui.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.welnonex.yespls.R;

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
        waitFor(() -> rv.getAdapter().getItemCount() == recorded.size());

        layOut(a);
        View request = rv.findViewHolderForAdapterPosition(recorded.size() - 1).itemView;
        assertEquals("Return requested", text(request, R.id.statusName_txt));
        assertEquals("Not as described", text(request, R.id.reason_rejection_txt));
        assertEquals("The colour is darker than in the photos", text(request, R.id.comment_txt));
        assertEquals(View.VISIBLE, request.findViewById(R.id.reason_rejection_qty_ll).getVisibility());
        assertEquals("Pending", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.statusName_txt));
    }
}
