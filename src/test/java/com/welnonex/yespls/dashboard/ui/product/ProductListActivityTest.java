/*
 * Tests the product list screen against products stored straight in the backend. open() waits for
 * the first page before any test starts. Paging is driven by scrolling to the last row, and each
 * test checks the adapter count as pages load, fail or reload. The row buttons open a confirm
 * dialog, a menu or the image viewer, and results are checked in storage, toasts and the static
 * selected product.
 */
package com.welnonex.yespls.dashboard.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ProductListAdapter;
import com.welnonex.yespls.dashboard.ui.sellerInfo.ViewMediaActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** The product list: pages and totals, show/hide, delete, the image viewer. */
public class ProductListActivityTest extends ProductTestBase {

    private ProductListActivity open() {
        ProductListActivity a = launch(ProductListActivity.class, null);
        // Every test starts only once the first page has rows to tap.
        waitFor(() -> a.product_rv.getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void listsPagesOfTwentyFiveWithTheTotalsAndFiltersMissingImages() {
        // 27 products are made: the first 24 have images and the last 3 do not. The missing count
        // is therefore 3.
        for (int i = 0; i < 27; i++) product("p" + i, i < 24);
        ProductListActivity a = open();
        assertEquals("27", a.total_product_txt.getText().toString());
        assertEquals("3", a.missing_product_txt.getText().toString());
        // A page holds 25, so the last 2 products arrive only after scrolling past row 24.
        assertEquals(25, a.product_rv.getAdapter().getItemCount());
        a.product_rv.scrollToPosition(24);
        // row() lays out the list so that row 24 exists before the scroll that asks for more.
        row(a.product_rv, 24);
        a.product_rv.scrollBy(0, 5000);
        waitFor(() -> a.product_rv.getAdapter().getItemCount() == 27);

        // The missing-image filter shows only the 3 products without images and sets the total to
        // 3.
        click(a.findViewById(R.id.missing_product_ll));
        waitFor(() -> a.product_rv.getAdapter().getItemCount() == 3);
        assertEquals("3", a.total_product_txt.getText().toString());
    }

    /**
     * Brings the last row into layout, then scrolls up a little and down far, so that a downward
     * scroll happens at the list's end.
     */
    private static void toEnd(ProductListActivity a) {
        a.product_rv.scrollToPosition(a.product_rv.getAdapter().getItemCount() - 1);
        row(a.product_rv, a.product_rv.getAdapter().getItemCount() - 1);
        a.product_rv.scrollBy(0, -100);
        a.product_rv.scrollBy(0, 5000);
    }

    @Test
    public void aFailedPageAStatusChangeAndAResumeKeepThePagesRight() {
        for (int i = 0; i < 27; i++) product("p" + i, true).addProperty("isShipping", true);
        ProductListActivity a = open();
        // The next page fails without a network; the next scroll asks for it again.
        online(false);
        // The first toEnd() runs offline and loads nothing, and the second, once online, must
        // still fetch page 2.
        toEnd(a);
        online(true);
        toEnd(a);
        waitFor(() -> a.product_rv.getAdapter().getItemCount() == 27);

        // Page 1 comes again in place of the list, not the current page after it.
        a.product_rv.scrollToPosition(0);
        // Toggling visibility and confirming reloads page 1 alone, so the count falls from 27 back
        // to 25.
        click(row(a.product_rv, 0).findViewById(R.id.isVisiblity_iv));
        confirm(null);
        waitFor(() -> "Product is visible now".equals(toast()));
        waitFor(() -> a.product_rv.getAdapter().getItemCount() == 25);
        toEnd(a);
        waitFor(() -> a.product_rv.getAdapter().getItemCount() == 27);
        // Pausing and resuming also reloads only page 1, so the count again falls to 25.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitFor(() -> a.product_rv.getAdapter().getItemCount() == 25);
    }

    @Test
    public void rowSwitchShowsAProductAfterConfirming() {
        JsonObject p = product("lamp", true);
        p.addProperty("isShipping", true);
        ProductListActivity a = open();
        click(row(a.product_rv, 0).findViewById(R.id.isVisiblity_iv));
        confirm(null);
        waitFor(() -> stored(id(p)).get("active").getAsBoolean());
        waitFor(() -> "Product is visible now".equals(toast()));
        // The static selected product held by the list screen must show the toggled product as
        // active.
        assertTrue(ProductListActivity.getProductData().getActive());
    }

    @Test
    public void rowMenuDeletesAProductAfterConfirming() {
        JsonObject keep = product("keep", true), gone = product("gone", true);
        ProductListActivity a = open();
        // action_iv opens the row menu; delete is chosen through onMenuItemClick and then
        // confirmed in the dialog.
        click(row(a.product_rv, 0).findViewById(R.id.action_iv));
        a.onMenuItemClick(new RoboMenuItem(R.id.delete_action));
        confirm(null);
        // stored() returns null once the row is gone from the table.
        waitFor(() -> stored(id(gone)) == null);
        waitFor(() -> a.product_rv.getAdapter().getItemCount() == 1);
        assertEquals(id(keep), ((ProductListAdapter) a.product_rv.getAdapter()).getListdata().get(0).getProductId());
    }

    @Test
    public void tappingTheRowImageOpensTheViewer() {
        JsonObject p = product("vase", true);
        ProductListActivity a = open();
        click(row(a.product_rv, 0).findViewById(R.id.prod_img));
        Intent started = waitForStart();
        assertEquals(ViewMediaActivity.class.getName(), started.getComponent().getClassName());
        // The viewer gets the URL of the first feature image as its url extra.
        assertEquals(p.getAsJsonArray("featureImage").get(0).getAsString(), started.getStringExtra("url"));
        assertFalse(started.getStringExtra("url").isEmpty());
    }
}
