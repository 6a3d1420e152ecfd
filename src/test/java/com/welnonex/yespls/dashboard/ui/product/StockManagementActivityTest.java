/*
 * Tests stock management reached from a product row's menu. It stores a product with color
 * variations, one of which has sizes, and opens the screen from the started intent. It checks the
 * totals and row count, then edits a remaining stock and the alert level. It also rebinds a reused
 * row, saves, and reads the product back from storage.
 */
package com.welnonex.yespls.dashboard.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.StockManagementAdapter;
import com.welnonex.yespls.beans.veriationData.FinalVariations;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** Stock management from the product row's menu: the figures, then saved edits. */
public class StockManagementActivityTest extends ProductTestBase {

    /**
     * Builds one variation option with unit price 15000 and zero sold stock. stock is a number and
     * totalStock the same value as a string, with no sizes and no images.
     */
    private static JsonObject variation(String id, int option, String name, int stock) {
        return JsonParser.parseString("{\"id\":\"" + id + "\",\"variationOptionId\":" + option + ",\"variationOptionName\":\"" + name
                + "\",\"unitPrice\":15000,\"sku\":\"\",\"lowStockAlert\":\"0\",\"stock\":" + stock + ",\"totalStock\":\"" + stock
                + "\",\"soldStock\":\"0\",\"discountAmount\":0,\"subVariation\":[],\"referenceId\":\"0\",\"variationImage\":[]}").getAsJsonObject();
    }

    @Test
    public void showsTheStockAndSavesEdits() {
        JsonObject p = product("mug", true);
        // Color holds Red with 6 and Blue with 4 and an alert of 2; Blue has a Size type with M at
        // 4.
        JsonObject color = JsonParser.parseString("{\"variationTypeId\":1,\"variationTypeName\":\"Color\",\"variations\":[]}").getAsJsonObject();
        color.getAsJsonArray("variations").add(variation("v901", 1, "Red", 6));
        JsonObject blue = variation("v902", 2, "Blue", 4);
        blue.addProperty("lowStockAlert", "2");
        blue.add("subVariation", JsonParser.parseString("[{\"variationTypeId\":2,\"variationTypeName\":\"Size\",\"variations\":[]}]"));
        blue.getAsJsonArray("subVariation").get(0).getAsJsonObject().getAsJsonArray("variations").add(variation("v903", 4, "M", 4));
        color.getAsJsonArray("variations").add(blue);
        JsonArray types = new JsonArray();
        types.add(color);
        p.add("productVariations", types);

        ProductListActivity list = launch(ProductListActivity.class, null);
        waitFor(() -> list.product_rv.getAdapter().getItemCount() == 1);
        click(row(list.product_rv, 0).findViewById(R.id.action_iv));
        list.onMenuItemClick(new RoboMenuItem(R.id.stockmanage_action));
        Intent started = waitForStart();
        assertEquals(String.valueOf(id(p)), started.getStringExtra("productId"));
        StockManagementActivity s = launch(StockManagementActivity.class, started);
        waitFor(() -> s.stockmanag_rv.getAdapter() != null);
        // The total of 10 is the product's stock, nothing is sold, so 10 remains; Red's 6 plus
        // Blue's 4 also make 10.
        assertEquals("10", s.total_txt.getText().toString());
        assertEquals("0", s.sold_txt.getText().toString());
        assertEquals("10", s.remaining_txt.getText().toString());
        assertEquals(2, s.stockmanag_rv.getAdapter().getItemCount());

        ((EditText) row(s.stockmanag_rv, 0).findViewById(R.id.remaining_txt)).setText("8");
        // Red set to 8 plus Blue's 4 gives the remaining total of 12.
        assertEquals("12", s.remaining_txt.getText().toString());
        // Blue's row (with sizes) is scrolled onto Red's: Blue keeps its figures, Red's row shows its own fields.
        StockManagementAdapter adapter = (StockManagementAdapter) s.stockmanag_rv.getAdapter();
        // Blue's holder is bound to position 0, as when a row is reused on scrolling.
        StockManagementAdapter.ViewHolder reused = (StockManagementAdapter.ViewHolder) s.stockmanag_rv.getChildViewHolder(row(s.stockmanag_rv, 1));
        adapter.onBindViewHolder(reused, 0);
        FinalVariations blueItem = adapter.getListdata().get(1);
        assertEquals(4, blueItem.getStock());
        assertEquals("2", blueItem.getLowStockAlert());
        // Red has no sizes, so the reused row shows its edit fields and hides the size list.
        assertEquals(View.VISIBLE, reused.view_ll.getVisibility());
        assertEquals(View.GONE, reused.sub_stock_rv.getVisibility());
        s.alert_txt.setText("3");
        // Saving writes the stock of 12, the alert of 3 and Red's stock of 8, then closes the
        // screen.
        click(s.findViewById(R.id.save_txt));
        waitFor(() -> "Stock updated successfully".equals(toast()));
        assertTrue(s.isFinishing());
        JsonObject saved = stored(id(p));
        assertEquals(12, saved.get("stock").getAsInt());
        assertEquals("3", saved.get("lowStockAlert").getAsString());
        assertEquals(8, saved.getAsJsonArray("productVariations").get(0).getAsJsonObject().getAsJsonArray("variations")
                .get(0).getAsJsonObject().get("stock").getAsInt());
    }
}
