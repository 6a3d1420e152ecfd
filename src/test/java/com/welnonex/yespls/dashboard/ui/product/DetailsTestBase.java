/*
 * Opens the details screen the way AddProductActivity would for a saved product, with the stock,
 * price and chosen shipping already in its intent. It also holds the open, return and submit steps
 * that the details tests chain together. editorIntent remembers the last intent openEditor() saw,
 * so back() always answers the most recent editor.
 */
package com.welnonex.yespls.dashboard.ui.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.productData.Shipping;
import com.welnonex.yespls.beans.productData.WholeSaleData;
import com.welnonex.yespls.beans.veriationData.VeriationRecordData;
import com.welnonex.yespls.utils.Utils;

import java.time.Duration;
import java.util.ArrayList;

/** The details screen as AddProductActivity opens it for a saved product, and its submit chain. */
public abstract class DetailsTestBase extends ProductTestBase {
    private Intent editorIntent;

    /** Details of a new product (stock 10) whose shipping is already chosen: 2 kg, provider 1. */
    protected AddProductDetailsActivity details(JsonObject p) {
        // Both values are static and survive between tests, so each launch resets them first.
        ProductListActivity.setProductData(null);
        Utils.setAddProductFirsttime(false);
        Shipping shipping = new Shipping();
        shipping.setTotalWeight("2");
        com.welnonex.yespls.beans.shipping_providers.Data lp = new com.welnonex.yespls.beans.shipping_providers.Data();
        lp.setProviderId(1);
        ArrayList<com.welnonex.yespls.beans.shipping_providers.Data> providers = new ArrayList<>();
        providers.add(lp);
        shipping.setShippingProviders(providers);
        // The product id goes in as a String, but the image and variation editors are checked for
        // it as an int in openEditor().
        Intent intent = new Intent().putExtra("productId", String.valueOf(id(p))).putExtra("price", "15000").putExtra("stock", "10")
                .putExtra("VariationData", new VeriationRecordData()).putExtra("WholesaleData", new WholeSaleData())
                .putExtra("Prod_Img", new ArrayList<String>()).putExtra("shipping", shipping).putExtra("wholesalesize", 0);
        return launch(AddProductDetailsActivity.class, intent);
    }

    /** Clicks the details screen's button and returns the editor screen it starts, checking the product id it gets. */
    protected <T extends Activity> T openEditor(AddProductDetailsActivity d, int button, Class<T> type, JsonObject p) {
        click(d.findViewById(button));
        Intent started = editorIntent = shadowOf(d).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Only these two editors have their product id checked; for the others only the started
        // class is compared.
        if (type == VeriationsActivity.class || type == AddProductImageActivity.class) assertEquals(id(p), started.getIntExtra("productId", 0));
        return launch(type, started);
    }

    /** Hands the editor's result back to the details screen, as the system does. */
    protected void back(AddProductDetailsActivity d, Activity editor) {
        // The stored editor intent serves as the request, while the result code and data come from
        // the editor's shadow.
        shadowOf(d).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Submits; the chain starts after 3 s and ends with the shipping saved and the list opened. */
    protected void submit(AddProductDetailsActivity d, JsonObject p) {
        click(d.findViewById(R.id.submit_txt));
        // Idling the main looper 3 s runs the delayed start of the chain. The test then waits
        // until isShipping is set in storage, the last save, and until the product list is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> stored(id(p)).get("isShipping").getAsBoolean());
        assertEquals(ProductListActivity.class.getName(), waitForStart().getComponent().getClassName());
    }
}
