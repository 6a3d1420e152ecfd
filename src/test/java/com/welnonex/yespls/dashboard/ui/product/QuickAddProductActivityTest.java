/*
 * Tests quick add on a single screen. It waits for the category spinners to fill and supplies the
 * image from the picker. Then it fills the fields, lists shipping providers for a weight, chooses
 * one and adds the product in one request. Results are checked in the products table and the
 * backend's file store. A second test covers launching without a network, and a category with no
 * third level that blocks the price listing.
 */
package com.welnonex.yespls.dashboard.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnonex.yespls.R;

import org.junit.Test;

/** Quick add from the drawer's Products group: image, fields, categories, shipping prices, then one request. */
public class QuickAddProductActivityTest extends ProductTestBase {

    @Test
    public void quickAddsAProductWithItsImageAndShipping() throws Exception {
        // An empty productId starts the screen for a new product.
        QuickAddProductActivity a = launch(QuickAddProductActivity.class, new Intent().putExtra("productId", "").putExtra("stock", 200));
        // The third category spinner being filled shows the category chain has loaded.
        waitFor(() -> a.sub_category_name_sp2.getAdapter() != null && a.sub_category_name_sp2.getAdapter().getCount() > 0);
        click(a.findViewById(R.id.iv_camera));
        Intent picker = shadowOf(a).getNextStartedActivity();
        // The picker result carries the image as a file Uri in the intent's data.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("teapot.png"))));
        a.productname_edt.setText("Teapot");
        a.main_sku_edt.setText("TP-1");
        a.price_edt.setText("50000");
        a.stock_edt.setText("7");
        a.product_desc_txt.setText("A clay teapot");
        a.total_weight_edt.setText("2");
        click(a.findViewById(R.id.show_price_txt));
        // At 2 kg three providers are listed, with self shipping in row 1.
        waitFor(() -> a.shipping_rv.getAdapter().getItemCount() == 3);
        ((CheckBox) row(a.shipping_rv, 1).findViewById(R.id.terms_chk)).setChecked(true);
        // Another weight lists the providers afresh: the terms box is unticked again, as its item is.
        a.total_weight_edt.setText("3");
        click(a.findViewById(R.id.show_price_txt));
        waitFor(() -> a.shipping_rv.getAdapter().getItemCount() == 3);
        assertFalse(((CheckBox) row(a.shipping_rv, 1).findViewById(R.id.terms_chk)).isChecked());
        // Chooses the provider in row 0, which is saved as provider "1".
        click(row(a.shipping_rv, 0).findViewById(R.id.isActive_iv));
        // Self shipping (2) is not chosen, so its unticked terms box does not stop the add.
        assertFalse(((CheckBox) row(a.shipping_rv, 1).findViewById(R.id.terms_chk)).isChecked());
        click(a.findViewById(R.id.countinue_txt));
        waitFor(() -> "Product added successfully".equals(toast()));
        assertTrue(a.isFinishing());

        // The product is found by the seller's id, and the last matching row wins.
        JsonObject p = null;
        for (JsonElement e : backend.table("products")) {
            if (e.getAsJsonObject().get("sellerId").getAsInt() == seller.id) p = e.getAsJsonObject();
        }
        assertEquals("Teapot", p.get("productNameLao").getAsString());
        assertEquals(7, p.get("stock").getAsInt());
        assertEquals("1", p.getAsJsonObject("shipping").get("providers").getAsString());
        assertNotNull(backend.file(p.getAsJsonArray("featureImage").get(0).getAsString()));
    }

    @Test
    public void withoutANetworkOrALevelThreeTheScreenSaysSo() {
        Intent intent = new Intent().putExtra("productId", "").putExtra("stock", 200);
        online(false);
        QuickAddProductActivity off = launch(QuickAddProductActivity.class, intent);
        assertEquals(off.getString(R.string.noconnection), toast());
        online(true);

        // A category with types [1], matching the seller type, with one subcategory and no third
        // level.
        JsonObject books = JsonParser.parseString("{\"id\":9,\"name\":\"Books\",\"types\":[1],\"sub\":[{\"id\":901,\"name\":\"Novels\"}]}").getAsJsonObject();
        backend.table("productCategories").add(books);
        try {
            QuickAddProductActivity a = launch(QuickAddProductActivity.class, intent);
            waitFor(() -> a.sub_category_name_sp2.getAdapter() != null && a.sub_category_name_sp2.getAdapter().getCount() > 0);
            // Chooses the added category by its spinner position. The wait below confirms it by
            // one subcategory and an empty third list.
            a.category_name_sp.setSelection(3);
            waitFor(() -> a.sub_category_name_sp1.getAdapter().getCount() == 1 && a.sub_category_name_sp2.getAdapter().getCount() == 0);
            settled(a);
            a.total_weight_edt.setText("2");
            click(a.findViewById(R.id.show_price_txt));
            // With no third level chosen, the price listing is refused with a toast.
            assertEquals(a.getString(R.string.select_sub_category), toast());
        } finally {
            // Removing the category in finally keeps the shared table as other tests expect, even
            // when an assertion fails.
            backend.table("productCategories").remove(books);
        }
    }
}
