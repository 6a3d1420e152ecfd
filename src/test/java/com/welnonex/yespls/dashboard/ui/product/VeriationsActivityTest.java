/*
 * Drives the variations editor that opens from the product details screen, then checks what the
 * backend stores once the details are submitted. open() brings the editor up and waits until the
 * variation types have loaded. option() fills in and confirms one option sheet for a given add
 * button. The tests cover a two-level tree with an image and a rename, the rule that child stock
 * must add up to its parent's stock, and sheets that stay shut when the types never loaded. The
 * helpers not defined here come from the inherited DetailsTestBase.
 */
package com.welnonex.yespls.dashboard.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/** Variations: types and options from the stand-in, a new option, two levels with an image; the stock rules. */
public class VeriationsActivityTest extends DetailsTestBase {

    /**
     * Returns an editor whose first-level sheet has been tapped open once; the count of 2 is the
     * number of variation types the spinner must offer.
     */
    private VeriationsActivity open(AddProductDetailsActivity d, JsonObject p) {
        VeriationsActivity v = openEditor(d, R.id.veriation_txt, VeriationsActivity.class, p);
        // The variation types are in before the first tap (a tap before them does nothing).
        settled(v);
        click(v.add_var1_iv);
        assertEquals(2, v.name_sp.getAdapter().getCount());
        return v;
    }

    /**
     * Confirms one option with no image: it taps the given add button, types the name and stock,
     * builds the SKU from the name ("Red" gives "SKU-Red") and presses countinue_txt.
     */
    private static void option(VeriationsActivity v, int button, String name, String stock) {
        click(v.findViewById(button));
        // The sheet is usable only after name_sp has entries, so the wait comes before any text is
        // typed.
        waitFor(() -> v.name_sp.getAdapter().getCount() > 0);
        v.option_atxt.setText(name);
        v.var_stock_edt.setText(stock);
        v.var_sku_edt.setText("SKU-" + name);
        click(v.countinue_txt);
    }

    @Test
    public void addsAnOptionAndTwoLevelsWithAnImage() throws Exception {
        JsonObject p = product("shirt", true);
        AddProductDetailsActivity d = details(p);
        VeriationsActivity v = open(d, p);
        // The new-option prompt takes "Green", and the option must then appear, quoted, in the
        // backend's variationTypes table.
        click(v.add_new_var_iv);
        confirm("Green");
        waitFor(() -> "Variation option added successfully".equals(toast()));
        assertTrue(backend.table("variationTypes").toString().contains("\"Green\""));

        click(v.add_var1_iv);
        click(v.var_img);
        // The image picker's result comes back with an image_path extra, and the upload toast must
        // appear before the option is confirmed so that the image goes with it.
        Intent picker = shadowOf(v).getNextStartedActivity();
        shadowOf(v).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_path", picture("red.png").getPath()));
        waitFor(() -> "File uploaded successfully".equals(toast()));
        v.option_atxt.setText("Red");
        v.var_stock_edt.setText("10");
        click(v.countinue_txt);
        assertEquals(1, v.var1_rv.getAdapter().getItemCount());
        // The two children S and M sit under Red, and their stocks of 6 and 4 add up to Red's 10.
        option(v, R.id.add_var2_iv, "S", "6");
        option(v, R.id.add_var2_iv, "M", "4");
        assertEquals(2, v.var2_rv.getAdapter().getItemCount());
        // Renamed, the parent keeps its children.
        v.onVeriationItemClickListener(row(v.var1_rv, 0), 0, true);
        v.onMenuItemClick(new RoboMenuItem(R.id.edit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.option_atxt.setText("Blue");
        click(v.countinue_txt);
        // submit_txt closes the editor, back returns to the details screen, and submit saves the
        // product so that the stored JSON can be read.
        click(v.submit_txt);
        back(d, v);
        submit(d, p);

        // The first stored type is Color, and its first variation, now "Blue", still holds one
        // image and the two children.
        JsonObject type = stored(id(p)).getAsJsonArray("productVariations").get(0).getAsJsonObject();
        assertEquals("Color", type.get("variationTypeName").getAsString());
        JsonObject parent = type.getAsJsonArray("variations").get(0).getAsJsonObject();
        assertEquals("Blue", parent.get("variationOptionName").getAsString());
        assertEquals(1, parent.getAsJsonArray("variationImage").size());
        assertEquals(2, parent.getAsJsonArray("subVariation").get(0).getAsJsonObject().getAsJsonArray("variations").size());
    }

    @Test
    public void variationStockMustAddUpAndStayWithinTheMainStock() {
        JsonObject p = product("cap", true);
        AddProductDetailsActivity d = details(p);
        VeriationsActivity v = open(d, p);
        // Red takes 10 but its children take 6 + 3 = 9, which is less than 10, so submit is
        // refused with over_mainstock and the editor stays open.
        option(v, R.id.add_var1_iv, "Red", "10");
        option(v, R.id.add_var2_iv, "S", "6");
        option(v, R.id.add_var2_iv, "M", "3");
        click(v.submit_txt);
        waitFor(() -> v.getString(R.string.over_mainstock).equals(toast()));
        assertTrue(!v.isFinishing());

        // Without children, a first level over the product's stock of 10 is refused by the stand-in.
        VeriationsActivity v2 = open(d, p);
        option(v2, R.id.add_var1_iv, "Blue", "12");
        click(v2.submit_txt);
        back(d, v2);
        click(d.findViewById(R.id.submit_txt));
        // A three-second idle lets the submit request finish before the toast is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> "The variation stock is over the main stock".equals(toast()));
        // The refused save leaves the product with no variations.
        assertEquals(0, stored(id(p)).getAsJsonArray("productVariations").size());
    }

    @Test
    public void withoutTheVariationTypesTheSheetsStayShut() {
        JsonObject p = product("scarf", true);
        AddProductDetailsActivity d = details(p);
        VeriationsActivity v = open(d, p);
        option(v, R.id.add_var1_iv, "Red", "10");
        click(v.submit_txt);
        back(d, v);
        // The editor opens while offline, so its types are never fetched; going online again
        // afterwards keeps later calls working.
        online(false);
        VeriationsActivity v2 = openEditor(d, R.id.veriation_txt, VeriationsActivity.class, p);
        online(true);
        // Neither add button, nor the edit menu on the saved Red row, opens a sheet; submit does
        // not close the screen, and Red stays the only first-level row.
        click(v2.add_var1_iv);
        click(v2.add_var2_iv);
        v2.onVeriationItemClickListener(row(v2.var1_rv, 0), 0, true);
        v2.onMenuItemClick(new RoboMenuItem(R.id.edit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(v2.submit_txt);
        assertFalse(v2.isFinishing());
        assertEquals(1, v2.var1_rv.getAdapter().getItemCount());
    }
}
