/*
 * Opens the order item details screen from the list and checks each status form against the
 * backend's orders table. A tap on a card starts the read-only View mode, while a row-menu title
 * starts an Action mode for that status. The helper action() chains the menu pick, the
 * confirmation, the started intent and the launch, then waits for the product name and for pending
 * calls to settle. Each test then asserts what the item's row and its last history entry hold
 * after the screen finishes, or that nothing changed when the change is refused.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.CustomSpinnerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Seller;

public class OrderDetailsActivityTest extends OrderTestBase {

    /** Picks the row's action from the list's menu, says OK, and opens the details screen it starts. */
    private static OrderDetailsActivity action(OrderListActivity list, String number, String action) {
        // confirmChange comes before waitForStart because the details screen is expected to start
        // only after the change question is answered.
        menu(list, number, action);
        confirmChange();
        Intent intent = waitForStart();
        // Action mode, unlike the View mode a card tap starts, shows the form for the chosen
        // status.
        assertEquals("Action", intent.getStringExtra("actionType"));
        OrderDetailsActivity a = launch(OrderDetailsActivity.class, intent);
        // The product name being filled marks the item's details as loaded.
        waitFor(() -> !text(a, R.id.products_txt).isEmpty());
        // Its other calls (the status's reasons) are answered before the test acts on the screen.
        settled(a);
        return a;
    }

    /**
     * Counts the entries in the first-level reason spinner. The delivery-failed and rejected tests
     * wait for it to reach 2.
     */
    private static int reasons(OrderDetailsActivity a) {
        return ((Spinner) a.findViewById(R.id.reject_order_sp)).getAdapter().getCount();
    }

    private static void type(OrderDetailsActivity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void viewModeShowsTheSectionsThatFold() {
        Seller s = logIn(backend.seedSeller());
        OrderListActivity list = openList();
        // The tap goes on the card body, not the action icon, so no status is chosen and View mode
        // starts.
        click(row(list, "1001-1").findViewById(R.id.product_cardView));
        Intent intent = waitForStart();
        assertEquals("View", intent.getStringExtra("actionType"));
        OrderDetailsActivity a = launch(OrderDetailsActivity.class, intent);
        waitFor(() -> "Cotton T-shirt".equals(text(a, R.id.products_txt)));

        assertEquals("1001-1", text(a, R.id.itemid_txt));
        assertEquals("Red - XL", text(a, R.id.variation_txt));
        assertEquals("120,000 LAK", text(a, R.id.retail_price_txt));
        assertEquals("Pending", text(a, R.id.status_txt));
        assertEquals("Souk Phommachanh", text(a, R.id.customer_txt));
        assertEquals("2055512345", text(a, R.id.phone_no_order_txt));
        // Both items of order 1001 (2 x 120,000 + 50,000), its shipping fee and discount.
        assertEquals("290,000 LAK", text(a, R.id.sub_total_txt));
        assertEquals("15,000 LAK", text(a, R.id.shipping_fee_txt));
        assertEquals("295,000 LAK", text(a, R.id.grand_total_txt));
        // Item price credit is this item's own line, 2 x 120,000 = 240,000. Grand total 295,000 is
        // 290,000 + 15,000 shipping minus a 10,000 discount.
        assertEquals("240,000 LAK", text(a, R.id.item_price_credit_txt));
        assertEquals("House 12, Road 13, Sisavath, Chanthabouly, Vientiane Capital", text(a, R.id.address_full_txt));
        // Only the date part of the stored "date time" string is shown.
        assertEquals(item(s, 1001, 1).get("orderDate").getAsString().split(" ")[0], text(a, R.id.date_txt));

        // Each pair is a header and the section it folds. One tap hides the section and a second
        // shows it again, so every section ends as it started.
        int[][] sections = {{R.id.order_info_txt, R.id.order_info_ll}, {R.id.customer_info_txt, R.id.customer_info_ll},
                {R.id.trans_info_txt, R.id.trans_info_ll}, {R.id.shipping_add_txt, R.id.shipping_add_ll}};
        for (int[] sec : sections) {
            click(a.findViewById(sec[0]));
            assertEquals(View.GONE, a.findViewById(sec[1]).getVisibility());
            click(a.findViewById(sec[0]));
            assertEquals(View.VISIBLE, a.findViewById(sec[1]).getVisibility());
        }
    }

    @Test
    public void deliveryFailedSendsTheChosenSubReason() {
        Seller s = logIn(backend.seedSeller());
        OrderDetailsActivity a = action(openList(), "1001-2", "Delivery failed");
        assertEquals(View.VISIBLE, a.findViewById(R.id.reject_ll).getVisibility());
        // Cash on delivery: no refund price.
        assertEquals(View.GONE, a.findViewById(R.id.return_price_txt).getVisibility());
        // The screen is laid out on every poll so the spinners have views and the second reason
        // row can show. The wait ends once two reasons are loaded and that row is visible.
        waitFor(() -> {
            layOut(a);
            return reasons(a) == 2 && a.findViewById(R.id.reason_second_ll).getVisibility() == View.VISIBLE;
        });
        Spinner subs = a.findViewById(R.id.reject_order_sp2);
        // Position 1 of the sub-reason list is the entry selected below and expected back as the
        // history's reasonName.
        assertEquals("Wrong phone number", ((CustomSpinnerAdapter) subs.getAdapter()).getListdata().get(1).getBrand_name());
        subs.setSelection(1);
        type(a, R.id.reject_reason_desc_txt, "Called three times");
        click(a.findViewById(R.id.confirm_txt));
        waitFor(a::isFinishing);
        assertEquals("Order status updated successfully", ShadowToast.getTextOfLatestToast());

        // The history's last entry must carry both the chosen sub-reason and the typed
        // description.
        JsonObject item = item(s, 1001, 2);
        assertEquals("DeliveryFailed", item.get("statusName").getAsString());
        assertEquals("Wrong phone number", lastHistory(item).get("reasonName").getAsString());
        assertEquals("Called three times", lastHistory(item).get("msg").getAsString());
    }

    @Test
    public void deliveryFailedWithoutReasonsIsSentWithNone() {
        Seller s = logIn(backend.seedSeller());
        // The server has no reasons for a failed delivery (status 6).
        JsonArray reasons = backend.table("orderStatusReasons");
        List<JsonElement> failed = new ArrayList<>();
        for (JsonElement e : reasons) if (e.getAsJsonObject().get("orderStatusId").getAsInt() == 6) failed.add(e);
        failed.forEach(reasons::remove);
        try {
            OrderDetailsActivity a = action(openList(), "1001-2", "Delivery failed");
            // With no reason list to pick from, confirming still goes through and the item moves
            // to DeliveryFailed.
            click(a.findViewById(R.id.confirm_txt));
            waitFor(a::isFinishing);
            assertEquals("DeliveryFailed", item(s, 1001, 2).get("statusName").getAsString());
        } finally {
            failed.forEach(reasons::add);
        }
    }

    @Test
    public void logisticRequestSendsTheOrdersProvider() {
        Seller s = logIn(backend.seedSeller());
        OrderDetailsActivity a = action(openList(), "1002-3", "Logistic requested");
        assertEquals(View.VISIBLE, a.findViewById(R.id.logistic_submit_ll).getVisibility());
        // The provider spinner's first entry is the order's own provider. Submitting without
        // changing it moves the item to RequestLogistic.
        Spinner providers = a.findViewById(R.id.logistic_request_sp);
        assertEquals("Lao Post", ((CustomSpinnerAdapter) providers.getAdapter()).getListdata().get(0).getBrand_name());
        click(a.findViewById(R.id.logistic_submit_txt));
        waitFor(a::isFinishing);
        assertEquals("RequestLogistic", item(s, 1002, 3).get("statusName").getAsString());
    }

    @Test
    public void acceptActionsNeedAPositiveAmountOrQuantityWithinTheItem() {
        Seller s = logIn(backend.seedSeller());
        OrderListActivity list = openList();

        OrderDetailsActivity a = action(list, "1003-4", "Return accepted");
        assertEquals(View.VISIBLE, a.findViewById(R.id.return_amount_ll).getVisibility());
        // Empty and zero amounts are refused on the screen itself: the toast is asserted at once,
        // with no wait for a reply.
        for (String amount : new String[]{"", "0"}) {
            type(a, R.id.return_amount_edt, amount);
            click(a.findViewById(R.id.confirm_txt2));
            assertEquals(a.getString(R.string.enter_amount), ShadowToast.getTextOfLatestToast());
        }
        // 250,000 passes the screen's check, but the reply refuses it because this item's limit is
        // 200,000. The item stays ReturnRequested.
        type(a, R.id.return_amount_edt, "250000");
        click(a.findViewById(R.id.confirm_txt2));
        waitFor(() -> "The refund amount must be more than 0 and at most 200000".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ReturnRequested", item(s, 1003, 4).get("statusName").getAsString());
        // 150,000 lies within the allowed range (more than 0 and at most 200,000), so the return
        // is accepted and both the refund and the comment are stored.
        type(a, R.id.return_amount_edt, "150000");
        type(a, R.id.comment_edt, "Refund for the torn strap");
        click(a.findViewById(R.id.confirm_txt2));
        waitFor(a::isFinishing);
        JsonObject returned = item(s, 1003, 4);
        assertEquals("AcceptReturn", returned.get("statusName").getAsString());
        assertEquals("150000", returned.get("refund").getAsString());
        assertEquals("Refund for the torn strap", lastHistory(returned).get("msg").getAsString());

        OrderDetailsActivity b = action(list, "1003-5", "Replacement accepted");
        assertEquals(View.VISIBLE, b.findViewById(R.id.return_qty_ll).getVisibility());
        // An empty quantity is stopped on the screen. 4 is above the item's 3 and refused by the
        // reply, while 2 is accepted and recorded as the history's returnQty.
        click(b.findViewById(R.id.confirm_txt2));
        assertEquals(b.getString(R.string.enter_qty), ShadowToast.getTextOfLatestToast());
        type(b, R.id.return_qty_edt, "4");
        click(b.findViewById(R.id.confirm_txt2));
        waitFor(() -> "The return quantity must be more than 0 and at most 3".equals(ShadowToast.getTextOfLatestToast()));
        type(b, R.id.return_qty_edt, "2");
        click(b.findViewById(R.id.confirm_txt2));
        waitFor(b::isFinishing);
        assertEquals("AcceptReplace", item(s, 1003, 5).get("statusName").getAsString());
        assertEquals(2, lastHistory(item(s, 1003, 5)).get("returnQty").getAsInt());
    }

    @Test
    public void aChangeTheCurrentStatusDoesNotAllowIsRefused() {
        Seller s = logIn(backend.seedSeller());
        OrderListActivity list = openList();
        OrderDetailsActivity a = action(list, "1002-3", "Rejected");
        // The form is loaded while the item can still be rejected. The status is then changed
        // behind the screen, so the refusal has to come from the backend's check, not from the
        // screen.
        waitFor(() -> reasons(a) == 2);
        // Meanwhile the buyer's order moved on (shipped by the logistic partner).
        item(s, 1002, 3).addProperty("status", "ItemShipped");
        item(s, 1002, 3).addProperty("statusName", "ItemShipped");
        click(a.findViewById(R.id.confirm_txt));
        waitFor(() -> "The order item cannot be changed from Shipped to Rejected".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the screen stays open, the status is untouched, and the history still holds
        // its single entry.
        assertFalse(a.isFinishing());
        assertEquals("ItemShipped", item(s, 1002, 3).get("statusName").getAsString());
        assertTrue(item(s, 1002, 3).getAsJsonArray("history").size() == 1);
    }
}
