/*
 * Tests the product details screen with Robolectric. Each test stores a product, opens the details
 * screen with details(), opens one editor with openEditor() and works its views. It then passes
 * the editor's result back with back() and saves with submit(). Finally it reads the products
 * table from the backend. Editors reach the details screen only through their result intent, so
 * back() must run before submit() for the saved product to carry the edits.
 */
package com.welnonex.yespls.dashboard.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ShippingProviderAdapter;
import com.welnonex.yespls.cropimage.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** The details screen and the wholesale, image and shipping editors it opens; submit saves them all. */
public class AddProductDetailsActivityTest extends DetailsTestBase {

    @Test
    public void submitSavesTheWholeProductAndTheListShowsIt() {
        // false leaves the product without productImages and featureImage, as product() builds it.
        JsonObject p = product("chair", false);
        AddProductDetailsActivity d = details(p);
        submit(d, p);
        JsonObject s = stored(id(p));
        // Provider 1 and the 2 kg weight come from the shipping that details() puts in the intent,
        // and the stored fee is read back as a long.
        assertEquals("1", s.getAsJsonObject("shipping").get("providers").getAsString());
        assertEquals(25000, s.getAsJsonObject("shipping").getAsJsonArray("shippingProviders").get(0).getAsJsonObject().get("shippingAmount").getAsLong());
        ProductListActivity list = launch(ProductListActivity.class, null);
        // The list loads asynchronously, so the test polls until the one row arrives before
        // reading it.
        waitFor(() -> list.product_rv.getAdapter().getItemCount() == 1);
        assertEquals(id(p), ((com.welnonex.yespls.adapters.ProductListAdapter) list.product_rv.getAdapter()).getListdata().get(0).getProductId());
    }

    @Test
    public void aConnectionLostDuringSubmitClosesTheWaitDialog() {
        AddProductDetailsActivity d = details(product("stool", false));
        // The network drops after the click but before the 3 s idle, so the delayed submit chain
        // starts with no connection. It is restored afterwards, so only the toast and the closed
        // dialog show the failure.
        click(d.findViewById(R.id.submit_txt));
        online(false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        online(true);
        assertEquals(d.getString(R.string.noconnection), toast());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Fills one tier's minimum, maximum and unit price and presses continue; callers click
     * wholesale_iv first when the tier is new, but not when editing.
     */
    private static void tier(WholeSaleActivity w, String min, String max, String price) {
        w.min_edt.setText(min);
        w.max_edt.setText(max);
        w.unit_price_edt.setText(price);
        click(w.countinue_txt);
    }

    @Test
    public void wholesaleTiersAreAddedEditedDeletedAndSaved() {
        JsonObject p = product("rice", true);
        AddProductDetailsActivity d = details(p);
        WholeSaleActivity w = openEditor(d, R.id.wholesale_txt, WholeSaleActivity.class, p);
        click(w.wholesale_iv);
        tier(w, "10", "49", "9000");
        click(w.wholesale_iv);
        tier(w, "50", "99", "8000");
        assertEquals(2, w.wholesale_rv.getAdapter().getItemCount());
        // Tapping the row layout opens its menu; the chosen item is fed straight to
        // onMenuItemClick as a RoboMenuItem.
        click(row(w.wholesale_rv, 0).findViewById(R.id.wholesale_row_ll));
        w.onMenuItemClick(new RoboMenuItem(R.id.edit));
        // Edit loads tier 0 back into the form, so the next continue replaces it rather than
        // adding a third row; the later count of 1 after one delete proves this.
        assertEquals("9000", w.unit_price_edt.getText().toString());
        w.unit_price_edt.setText("8500");
        click(w.countinue_txt);
        click(row(w.wholesale_rv, 1).findViewById(R.id.wholesale_row_ll));
        w.onMenuItemClick(new RoboMenuItem(R.id.delete));
        assertEquals(1, w.wholesale_rv.getAdapter().getItemCount());
        click(w.submit_txt);
        back(d, w);
        submit(d, p);
        // Only the 10–49 tier at 8500 should remain, since the 50–99 tier was deleted.
        JsonArray tiers = stored(id(p)).getAsJsonArray("wholesale");
        assertEquals(1, tiers.size());
        assertEquals(8500, tiers.get(0).getAsJsonObject().get("price").getAsLong());
        // A positive wholesaleId shows the tier was assigned an id when it was saved.
        assertTrue(tiers.get(0).getAsJsonObject().get("wholesaleId").getAsInt() > 0);
    }

    @Test
    public void imagesArePickedUploadedAndSaved() throws Exception {
        JsonObject p = product("bowl", false);
        AddProductDetailsActivity d = details(p);
        AddProductImageActivity a = openEditor(d, R.id.add_prod_img_txt, AddProductImageActivity.class, p);
        // The first image slot's thumbnail starts the picker, and its result is handed back with
        // the file path under image_path.
        click(row(a.product_img_rv, 0).findViewById(R.id.thumbnail));
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_path", picture("bowl.png").getPath()));
        // The upload runs asynchronously, so submitting waits for the success toast.
        waitFor(() -> "File uploaded successfully".equals(toast()));
        click(a.submit_txt);
        back(d, a);
        submit(d, p);
        JsonArray images = stored(id(p)).getAsJsonArray("productImages");
        assertEquals(1, images.size());
        assertNotNull(backend.file(images.get(0).getAsString()));
        // With a single uploaded image, featureImage holds the same list as productImages.
        assertEquals(images, stored(id(p)).getAsJsonArray("featureImage"));
    }

    @Test
    public void shippingListsProvidersWithFeesForTheWeightAndSavesTheChoice() {
        JsonObject p = product("desk", true);
        AddProductDetailsActivity d = details(p);
        ShippingActivity s = openEditor(d, R.id.shipping_img_txt, ShippingActivity.class, p);
        // Three providers are listed at first, for the 2 kg weight that details() set.
        waitFor(() -> s.shipping_rv.getAdapter().getItemCount() == 3);
        s.total_weight_edt.setText("25");
        click(s.submit_txt);
        // At 25 kg only two providers remain, and the self shipping row sits at index 1.
        waitFor(() -> s.shipping_rv.getAdapter().getItemCount() == 2);
        View self = row(s.shipping_rv, 1);
        // The terms link starts an ACTION_VIEW intent whose URL must be a file the backend holds.
        click(self.findViewById(R.id.terms_page_txt));
        Intent terms = waitForStart();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertNotNull(backend.file(terms.getData().toString()));
        // Ticks the row 0 provider, which is saved as provider "1".
        click(row(s.shipping_rv, 0).findViewById(R.id.isActive_iv));
        // Self shipping (2) is not chosen, so its unticked terms box does not stop the save.
        ((android.widget.CheckBox) row(s.shipping_rv, 1).findViewById(R.id.terms_chk)).setChecked(false);
        s.width_edt.setText("30");
        s.length_edt.setText("20");
        s.height_edt.setText("10");
        click(s.findViewById(R.id.save_txt));
        back(d, s);
        // The width reappears on reopening, so the parcel size travelled back through the editor's
        // result.
        assertEquals("30", openEditor(d, R.id.shipping_img_txt, ShippingActivity.class, p).width_edt.getText().toString());
        submit(d, p);
        JsonObject saved = stored(id(p)).getAsJsonObject("shipping");
        assertEquals("1", saved.get("providers").getAsString());
        // At 25 kg the saved fee is 140000. The weight is stored as the string "25.0", and the
        // parcel size as whole numbers in length, width, height order.
        assertEquals(140000, saved.getAsJsonArray("shippingProviders").get(0).getAsJsonObject().get("shippingAmount").getAsLong());
        assertEquals("25.0", saved.get("totalWeight").getAsString());
        assertEquals("{\"length\":20,\"width\":30,\"height\":10}", saved.get("parcelSize").toString());
    }

    @Test
    public void aReusedSelfShippingRowTouchesOnlyItsOwnProvider() {
        JsonObject p = product("lamp", true);
        ShippingActivity s = openEditor(details(p), R.id.shipping_img_txt, ShippingActivity.class, p);
        waitFor(() -> s.shipping_rv.getAdapter().getItemCount() == 3);
        // The holder is taken while it shows self shipping at row 1, and its terms box is
        // unticked.
        ShippingProviderAdapter.ViewHolder self = (ShippingProviderAdapter.ViewHolder) s.shipping_rv.getChildViewHolder(row(s.shipping_rv, 1));
        self.terms_chk.setChecked(false);
        s.total_weight_edt.setText("35");
        click(s.submit_txt);
        // At 35 kg only one provider remains, so row 0 is all that is left.
        waitFor(() -> s.shipping_rv.getAdapter().getItemCount() == 1);
        // The holder of the second row is scrolled onto the only provider left.
        ShippingProviderAdapter adapter = (ShippingProviderAdapter) s.shipping_rv.getAdapter();
        // Binding the old holder to position 0 must set its box from that item's checked state,
        // not leave it unticked from the earlier row.
        adapter.onBindViewHolder(self, 0);
        assertTrue(self.terms_chk.isChecked() && adapter.getListdata().get(0).isChecked());
    }
}
