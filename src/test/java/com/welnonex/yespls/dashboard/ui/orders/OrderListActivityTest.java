/*
 * Exercises the seller's order list: the rows built from the backend's orders table, pull to
 * refresh, the per-row invoice link, the date-range statement dialog, a direct status change from
 * the row menu, and paging. A pull is simulated by reading SwipeRefreshLayout's private listener
 * through reflection and calling it. Date pickers are driven through the latest dialog Robolectric
 * recorded. Where a test needs a change the seller didn't make, it edits the table rows directly,
 * then checks that the screen shows the change only after a reload.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.OrderListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import standin.Seller;

public class OrderListActivityTest extends OrderTestBase {

    /** What a pull on the list does: its refresh listener runs. */
    private static void pullToRefresh(OrderListActivity a) throws Exception {
        // mListener is a private field of SwipeRefreshLayout. If the library names it differently,
        // this helper fails with NoSuchFieldException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.orderlist_sr))).onRefresh();
    }

    private static void pickDate(LocalDate d) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 to 11, so LocalDate's 1 to 12 month is shifted down by one;
        // for example, March (3) becomes 2.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void listShowsEachOrderItemAndRefreshes() throws Exception {
        Seller s = logIn(backend.seedSeller());
        OrderListActivity a = openList();
        // The seeded seller has six order items.
        assertEquals(6, rows(a).getAdapter().getItemCount());
        View r = row(a, "1001-1");
        assertEquals(item(s, 1001, 1).get("orderDate").getAsString().split(" ")[0], text(r, R.id.orderdate_txt));
        assertEquals("Normal", text(r, R.id.ordertype_txt));
        assertEquals("COD", text(r, R.id.ordermethod_txt));
        assertEquals("120,000 LAK", text(r, R.id.retail_price_txt));
        assertEquals("Pending", text(r, R.id.status_txt));
        assertEquals("INV-1001-1", text(r, R.id.document_txt));

        // The logistic partner ships an item meanwhile; a pull shows it.
        item(s, 1002, 3).addProperty("status", "ItemShipped");
        item(s, 1002, 3).addProperty("statusName", "ItemShipped");
        // The row still shows the old status until this pull reloads the list.
        pullToRefresh(a);
        waitFor(() -> "ItemShipped".equals(text(row(a, "1002-3"), R.id.status_txt)));
    }

    @Test
    public void invoiceLinkMakesTheInvoiceThenOpensIt() throws Exception {
        Seller s = logIn(backend.seedSeller());
        OrderListActivity a = openList();
        click(row(a, "1002-3").findViewById(R.id.document_txt));
        Intent open = waitForStart();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        String url = open.getDataString();
        // Making the invoice writes its URL into the item's invoiceUrl array, and the first entry
        // is the one opened.
        assertEquals(url, item(s, 1002, 3).getAsJsonArray("invoiceUrl").get(0).getAsString());
        // ISO-8859-1 maps every byte to one char, so the PDF bytes can be searched as text without
        // decoding failures.
        String pdf = new String(backend.file(url), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Invoice INV-1002-3") && pdf.contains("Rice cooker"));

        // Reloaded, the row carries the link and opens it as it is.
        pullToRefresh(a);
        // Once the reloaded data carries the URL, the second tap must open the same link, not make
        // another invoice.
        waitFor(() -> ((OrderListAdapter) rows(a).getAdapter()).getListdata().stream()
                .anyMatch(o -> o.getOrderItemId() == 3 && !o.getInvoiceUrl().isEmpty()));
        click(row(a, "1002-3").findViewById(R.id.document_txt));
        assertEquals(url, waitForStart().getDataString());
    }

    @Test
    public void statementOfTheChosenDaysOpensItsLink() {
        Seller s = logIn(backend.seedSeller());
        OrderListActivity a = openList();
        click(a.findViewById(R.id.request_st_txt));
        AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the end date before any start date is chosen only raises a prompt.
        click(dates.findViewById(R.id.enddate_iv));
        assertEquals(a.getString(R.string.select_start_date), ShadowToast.getTextOfLatestToast());

        LocalDate today = LocalDate.now();
        click(dates.findViewById(R.id.startdate_iv));
        pickDate(today.minusDays(1));
        click(dates.findViewById(R.id.enddate_iv));
        // The end-date picker's minimum is the chosen start date, so an end before the start can't
        // be picked.
        long min = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate();
        assertEquals(today.minusDays(1), Instant.ofEpochMilli(min).atZone(ZoneId.systemDefault()).toLocalDate());
        pickDate(today);
        click(dates.findViewById(R.id.submit_txt));

        Intent open = waitForStart();
        assertEquals("Statement generated successfully", ShadowToast.getTextOfLatestToast());
        String statement = new String(backend.file(open.getDataString()), StandardCharsets.ISO_8859_1);
        // The statement lists items dated within yesterday to today, and 1003-4 lies outside that
        // range.
        assertTrue(statement.contains("Statement " + today.minusDays(1) + " to " + today));
        assertTrue(statement.contains("1001-1") && statement.contains("1001-2"));
        assertFalse(statement.contains("1003-4"));
    }

    @Test
    public void directStatusChangeMovesTheItemAndReloads() {
        Seller s = logIn(backend.seedSeller());
        OrderListActivity a = openList();
        // Self shipping (provider 2): no logistic request.
        assertEquals(Arrays.asList("Ready to ship", "Rejected", "View History"), menu(a, "1001-1", "Ready to ship"));
        confirmChange();
        // A direct change starts no details screen. Instead the list reloads and the row shows the
        // new status.
        waitFor(() -> "ReadyToShip".equals(text(row(a, "1001-1"), R.id.status_txt)));
        assertEquals("Order status updated successfully", ShadowToast.getTextOfLatestToast());
        JsonObject item = item(s, 1001, 1);
        assertEquals("ReadyToShip", item.get("statusName").getAsString());
        assertEquals("Seller", lastHistory(item).get("type").getAsString());
        assertEquals("ReadyToShip", lastHistory(item).get("statusName").getAsString());
    }

    @Test
    public void laterPagesLoadOnScrollAfterEachReload() throws Exception {
        Seller s = logIn(backend.seedSeller());
        // 124 older items besides the 6: the screen asks for pages of 100.
        for (int i = 0; i < 124; i++) {
            JsonObject o = item(s, 1001, 1).deepCopy();
            o.addProperty("orderItemId", 100 + i);
            o.addProperty("orderDate", "2020-01-01 10:00:00");
            backend.table("orders").add(o);
        }
        OrderListActivity a = openList();
        RecyclerView rv = rows(a);
        // Scrolling to position 99, the hundredth row, brings in page 2.
        rv.scrollToPosition(99);
        waitFor(() -> rv.getAdapter().getItemCount() == 130);

        // A status change reloads page 1; scrolling to its end still brings page 2.
        menu(a, "1001-1", "Ready to ship");
        confirmChange();
        // After the change only page 1 is loaded again, giving 100 items. The next scroll must
        // therefore ask for page 2 again.
        waitFor(() -> rv.getAdapter().getItemCount() == 100);
        rv.scrollToPosition(99);
        waitFor(() -> rv.getAdapter().getItemCount() == 130);

        // A pull while page 2 is loading: once both answers are in, scrolling brings page 2 again.
        pullToRefresh(a);
        waitFor(() -> rv.getAdapter().getItemCount() == 100);
        // The changed status lets the final wait tell the second pull's answer from earlier ones.
        item(s, 1002, 3).addProperty("status", "ItemShipped");
        rv.scrollToPosition(99);
        // Laying out makes the scroll take effect and starts the page-2 load that the second pull
        // then overlaps.
        layOut(a);
        pullToRefresh(a);
        waitFor(() -> rv.getAdapter().getItemCount() == 100 && ((OrderListAdapter) rv.getAdapter()).getListdata().stream()
                .anyMatch(o -> o.getOrderItemId() == 3 && o.getStatus().equals("ItemShipped")));
        rv.scrollToPosition(99);
        waitFor(() -> rv.getAdapter().getItemCount() == 130);
    }
}
