/*
 * Helpers the order tests share for reaching the order screens as the seller would and reading
 * what they show. Items are looked up in the backend's orders table by seller, order and item id.
 * Views are laid out at a fixed 1080 by 1920 size so RecyclerView creates and binds rows. The
 * helpers also drive a row's popup action menu and the confirmation dialog, which a status action
 * uses in the order openList, menu, confirmChange, then waitForStart.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.Seller;

/** The order screens as the seller reaches them: the list, a row, its action menu. */
public abstract class OrderTestBase extends AppTestBase {

    /** The stand-in's row for this seller's order item. */
    protected static JsonObject item(Seller s, int orderId, int itemId) {
        // A missing item throws an AssertionError instead of returning null, so a bad seed fails
        // the test at the lookup.
        for (JsonElement e : backend.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("sellerId").getAsInt() == s.id && o.get("orderId").getAsInt() == orderId
                    && o.get("orderItemId").getAsInt() == itemId) return o;
        }
        throw new AssertionError("no order item " + orderId + "-" + itemId);
    }

    protected static JsonObject lastHistory(JsonObject item) {
        JsonArray h = item.getAsJsonArray("history");
        // Assumes a non-empty history, since an empty array throws on index -1.
        return h.get(h.size() - 1).getAsJsonObject();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lays the screen out on a phone-sized window, as a frame would. */
    protected static void layOut(Activity a) {
        // Measuring the decor view at exactly 1080 x 1920 and laying it out gives every view a
        // size, so lists and spinners create their child views.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Opens the order list and waits for its rows. */
    protected static OrderListActivity openList() {
        OrderListActivity a = launch(OrderListActivity.class, null);
        // Returns once any row is in and does not wait for later pages.
        waitFor(() -> rows(a).getAdapter().getItemCount() > 0);
        return a;
    }

    protected static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.order_rv);
    }

    /** The laid-out row whose number reads "orderId-itemId". */
    protected static View row(Activity a, String number) {
        RecyclerView rv = rows(a);
        // Each position is scrolled to and the list is laid out again, because only rows that fit
        // the 1920-pixel height get a view holder. Without this, rows further down would never be
        // found.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Matches on the text shown in orderno_txt, such as "1001-1".
            if (h != null && number.equals(text(h.itemView, R.id.orderno_txt))) return h.itemView;
        }
        throw new AssertionError("no row " + number);
    }

    /** Opens the row's action menu; returns its titles and picks the one titled choice (null: none). */
    protected static List<String> menu(Activity a, String number, String choice) {
        row(a, number).findViewById(R.id.action_iv).performClick();
        // The action menu is shown in a popup window, and its content is searched for the ListView
        // holding the entries.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        assertNotNull(list);
        List<String> titles = new ArrayList<>();
        int pick = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString());
            // If two titles equal choice, the later one is picked.
            if (titles.get(i).equals(choice)) pick = i;
        }
        // With no match, including a null choice, the popup is dismissed, so a test can read the
        // titles without acting on them.
        if (pick >= 0) list.performItemClick(list.getChildAt(pick), pick, list.getAdapter().getItemId(pick));
        else popup.dismiss();
        return titles;
    }

    /** Presses OK on the status change question. */
    protected static void confirmChange() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
