/*
 * Checks the dashboard home page's figures against data seeded in the test backend: bank info and
 * a logo, three products with different admin statuses and images, and five orders of different
 * ages and statuses. It opens BaseActivity on the first nav item, waits until the wishlist has
 * rows, and then asserts each counter, title colour and the first wishlist row. It then adds a
 * follower and an order and checks that a pause followed by a resume reloads them. Last, it
 * invokes the swipe-refresh listener by reflection and checks that the follower count reloads
 * again.
 */
package com.welnonex.yespls.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.Seller;

/** The dashboard's figures, computed by the stand-in from the seller's products, orders, followers and wishes. */
public class HomeFragmentTest extends AppTestBase {

    /**
     * Creates a product for the seller in the backend and sets its English name and admin status.
     * With image true, one stored PNG is added to productImages; a product made with false
     * therefore counts as missing an image.
     */
    private static JsonObject product(Seller seller, String name, String adminStatus, boolean image) {
        JsonObject p = backend.product.newProduct(seller);
        p.addProperty("productNameEn", name);
        p.addProperty("adminStatus", adminStatus);
        if (image) p.getAsJsonArray("productImages").add(backend.store("p.png", "image/png", new byte[]{1}));
        return p;
    }

    /**
     * Adds an order for the seller to the orders table, dated hoursAgo hours before now. The date
     * is formatted as yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    private static void order(Seller seller, String status, int hoursAgo) {
        JsonObject o = new JsonObject();
        o.addProperty("sellerId", seller.id);
        o.addProperty("statusName", status);
        // hoursAgo * 3600000L is computed in long arithmetic. For example, 30 hours is 108000000
        // ms back, which falls in the over-24-hours bucket.
        o.addProperty("orderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L)));
        backend.table("orders").add(o);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSellersFiguresOnResumeAndRefresh() throws Exception {
        // A seller who has saved a bank account and a logo.
        Seller seller = logIn(backend.seedSeller());
        JsonObject bank = new JsonObject();
        bank.addProperty("accountName", seller.name);
        bank.addProperty("accountNo", "0101234567");
        backend.profile.info(seller).add("sellerBankInfo", bank);
        JsonArray logo = new JsonArray();
        logo.add(backend.store("logo.png", "image/png", new byte[]{1}));
        backend.profile.info(seller).add("sellerLogo", logo);
        product(seller, "Rice cooker", "Approved", true);
        product(seller, "Silk scarf", "Rejected", false);
        product(seller, "Bamboo lamp", "Need Action", false);
        JsonArray orders = backend.table("orders");
        // Removes the seller's orders already in the table so that only the five added below
        // count. It walks backwards so that a removal doesn't shift indices not yet visited, and
        // it keeps orders that have no sellerId.
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonElement id = orders.get(i).getAsJsonObject().get("sellerId");
            if (id != null && id.getAsInt() == seller.id) orders.remove(i);
        }
        // The pending orders at 2, 30 and 40 hours give one under 12 hours, none between 12 and
        // 24, and two over 24, for a total of 3. The ReturnRequested order gives the single return
        // request, and the Delivered order enters no pending count.
        order(seller, "Pending", 2);
        order(seller, "Pending", 30);
        order(seller, "Pending", 40);
        order(seller, "ReturnRequested", 50);
        order(seller, "Delivered", 60);

        // This is a static field, so it is set before the activity is built to make the home page
        // the one shown.
        BaseActivity.navItemIndex = 0;
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity a = controller.get();
        RecyclerView wishes = a.findViewById(R.id.wishlist_rv);
        // The counters below are asserted once the wishlist has rows, with no wait of their own.
        waitFor(() -> wishes.getAdapter().getItemCount() > 0);

        // Both titles show grey #979696 with a bank account and products saved for the seller.
        assertEquals(Color.parseColor("#979696"), ((TextView) a.findViewById(R.id.bank_details_tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#979696"), ((TextView) a.findViewById(R.id.product_title_tv)).getCurrentTextColor());
        // No follower is added by the test before this point, so the 3 come from the backend's
        // seeded data.
        assertEquals("3", text(a, R.id.store_followers_tv));
        assertEquals("Total 3", text(a, R.id.pending_total_order_tv));
        assertEquals("1", text(a, R.id.orderlt12_tv));
        assertEquals("0", text(a, R.id.ordergt1224_tv));
        assertEquals("2", text(a, R.id.ordergt24_tv));
        assertEquals("Total 1", text(a, R.id.pending_return_order_total_tv));
        assertEquals("1", text(a, R.id.pending_return_request_order_tv));
        assertEquals("0", text(a, R.id.pending_return_qc_order_tv));
        // Of the three products, one is Approved, one Rejected, and two were made without an
        // image, giving 1, 1 and 2.
        assertEquals("1", text(a, R.id.product_approve_tv));
        assertEquals("1", text(a, R.id.product_reject_tv));
        assertEquals("2", text(a, R.id.product_img_miss_tv));
        // The buyers' wishes name two of the seller's products: Rice cooker twice, Silk scarf once.
        assertEquals(2, wishes.getAdapter().getItemCount());
        // The first row is Rice cooker, with the count of 2 wishes naming it.
        RecyclerView.ViewHolder first = wishes.findViewHolderForAdapterPosition(0);
        assertEquals("Rice cooker", ((TextView) first.itemView.findViewById(R.id.name_row_txt)).getText().toString());
        assertEquals("2", ((TextView) first.itemView.findViewById(R.id.total_txt)).getText().toString());

        // A buyer follows the shop and a new order comes in: the next resume shows them.
        JsonObject follower = new JsonObject();
        follower.addProperty("sellerId", seller.id);
        follower.addProperty("buyerId", "buyer9");
        backend.table("followers").add(follower);
        order(seller, "Pending", 1);
        // Pause then resume reloads the figures. The new follower and the order 1 hour old raise
        // followers to 4, pending to 4 and under-12-hours to 2.
        controller.pause().resume();
        waitFor(() -> "4".equals(text(a, R.id.store_followers_tv)) && "Total 4".equals(text(a, R.id.pending_total_order_tv)));
        assertEquals("2", text(a, R.id.orderlt12_tv));

        // Another follower, the logo removed and no warehouse address: pulling to refresh shows it too.
        logo.remove(0);
        // The warehouseAdd key is set to JSON null rather than removed, and the logo array is
        // emptied in place, so the next reload sees both changes.
        backend.profile.info(seller).add("warehouseAdd", JsonNull.INSTANCE);
        JsonObject another = new JsonObject();
        another.addProperty("sellerId", seller.id);
        another.addProperty("buyerId", "buyer10");
        backend.table("followers").add(another);
        SwipeRefreshLayout refresh = a.findViewById(R.id.home_sr);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // invoked directly, in place of a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // A count of 5 shows the refresh reloaded the followers, including the one added after the
        // resume.
        waitFor(() -> "5".equals(text(a, R.id.store_followers_tv)));
    }
}
