/*
 * Drives the add and edit product form against the backend's products, brands and category tables,
 * reading and setting the form's own widget fields. open() launches with a productId extra, empty
 * for a new product or an id for editing. It waits for the hazardous goods spinner and the third
 * category level to fill before a test touches the form. Saving starts the product details screen
 * and writes the product row, which tests read back through stored(). The brand dialog and the
 * validation toasts are checked in the same way.
 */
package com.welnonex.yespls.dashboard.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnonex.yespls.R;

import org.junit.Test;

/** The product form: add, edit, add a brand, and the rules that stop a bad product. */
public class AddProductActivityTest extends ProductTestBase {

    /** The form as the drawer opens it ("") or a row (an id), once brands, warranty and three category levels are in. */
    private AddProductActivity open(String productId) {
        // An empty productId opens a blank form, while a number loads that product into it.
        AddProductActivity a = launch(AddProductActivity.class, new Intent().putExtra("productId", productId));
        waitFor(() -> a.hazardous_goods_sp.getAdapter().getCount() > 0);
        // Both lists must be non-empty before the form's selections are used for editing or
        // saving.
        waitFor(() -> a.sub_category_name_sp2.getAdapter() != null && a.sub_category_name_sp2.getAdapter().getCount() > 0
                && a.hazardous_goods_sp.getAdapter().getCount() > 0);
        return a;
    }

    /**
     * Fills every text field with valid values. Brand, categories and warranty keep what the form
     * picked on its own.
     */
    private static void fill(AddProductActivity a) {
        a.productname_edt.setText("Phone X");
        a.productname_lo_edt.setText("ໂທລະສັບ X");
        a.main_sku_edt.setText("PX-1");
        a.model_no_edt.setText("X1");
        a.price_edt.setText("1500000");
        a.stock_edt.setText("12");
        a.discount_edt.setText("100000");
        a.min_stock_alert_edt.setText("2");
        a.product_desc_txt.setText("A phone");
        a.product_desc_lo_txt.setText("ໂທລະສັບ");
    }

    @Test
    public void addsAProductAndOpensTheDetails() {
        AddProductActivity a = open("");
        // A new form starts on Samsung, which is saved below as brandId 1.
        assertEquals("Samsung", a.brand_atxt.getText().toString());
        fill(a);
        click(a.findViewById(R.id.countinue_txt));
        Intent details = waitForStart();
        assertEquals(AddProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        JsonObject p = stored(Integer.parseInt(details.getStringExtra("productId")));
        assertEquals(seller.id, p.get("sellerId").getAsInt());
        assertEquals("PX-1", p.get("sku").getAsString());
        assertEquals(1500000, p.get("basePrice").getAsLong());
        assertEquals(12, p.get("stock").getAsInt());
        // The form's default picks at each category level give 1, 101 and 1001.
        assertEquals("1/101/1001", p.get("categoryLevel1") + "/" + p.get("categoryLevel2") + "/" + p.get("categoryLevel3"));
        assertEquals(1, p.get("brandId").getAsInt());
        assertEquals(1, p.getAsJsonObject("warranty").get("warrantyRequirement").getAsInt());
        assertEquals("Product added successfully", toast());
    }

    @Test
    public void editFillsTheFormAndSavesTheChange() {
        JsonObject p = product("kettle", true);
        // The brand is changed in the row before the form opens, so the form must show brand 2 by
        // its name, Sony.
        p.addProperty("brandId", 2);
        AddProductActivity a = open(String.valueOf(id(p)));
        assertEquals("kettle", a.productname_lo_edt.getText().toString());
        assertEquals("SKU-kettle", a.main_sku_edt.getText().toString());
        assertEquals("Sony", a.brand_atxt.getText().toString());
        a.price_edt.setText("20000");
        click(a.findViewById(R.id.countinue_txt));
        assertEquals(AddProductDetailsActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals(20000, stored(id(p)).get("basePrice").getAsLong());
        assertEquals("Product updated successfully", toast());
    }

    @Test
    public void editKeepsABigPriceAndARequirementOffTheList() {
        JsonObject p = product("sofa", true);
        // 12,000,000 must come back unchanged after passing through the price field.
        p.addProperty("basePrice", 12000000);
        p.remove("productVariations");
        // Warranty ids 2 and 2 give a requirement that isn't on the form's list, so the field
        // stays empty and 0 is saved.
        p.getAsJsonObject("warranty").addProperty("warrantyId", 2);
        p.getAsJsonObject("warranty").addProperty("warrantyDurationId", 2);
        AddProductActivity a = open(String.valueOf(id(p)));
        assertEquals("", a.requirement_atxt.getText().toString());
        click(a.findViewById(R.id.countinue_txt));
        waitForStart();
        assertEquals(12000000, stored(id(p)).get("basePrice").getAsLong());
        assertEquals(0, stored(id(p)).getAsJsonObject("warranty").get("warrantyRequirement").getAsInt());
    }

    @Test
    public void editToACategoryWithoutSubCategoriesDropsTheOldOnes() {
        // Category 9 has no sub-categories. It is removed again in finally so other tests see the
        // usual table.
        JsonObject books = JsonParser.parseString("{\"id\":9,\"name\":\"Books\",\"types\":[1]}").getAsJsonObject();
        backend.table("productCategories").add(books);
        try {
            AddProductActivity a = open(String.valueOf(id(product("atlas", true))));
            // Choosing the added category must empty the second-level list that still held the old
            // category's entries.
            a.category_name_sp.setSelection(3);
            waitFor(() -> a.sub_category_name_sp2.getAdapter().getCount() == 0);
        } finally {
            backend.table("productCategories").remove(books);
        }
    }

    @Test
    public void addsABrandAndKnowsAnExistingOne() {
        AddProductActivity a = open("");
        click(a.findViewById(R.id.add_brand_iv));
        confirm("Acme");
        // The new name is added to the brands table and selected in the field.
        waitFor(() -> "Acme".equals(a.brand_atxt.getText().toString()));
        assertTrue(backend.table("brands").toString().contains("\"Acme\""));
        assertEquals("Brand added successfully", toast());

        click(a.findViewById(R.id.add_brand_iv));
        // The lowercase name matches Sony regardless of case, so the existing brand is selected
        // and no new one is added.
        confirm("sony");
        waitFor(() -> "Brand already exist".equals(toast()));
        assertEquals("Sony", a.brand_atxt.getText().toString());
    }

    @Test
    public void formRulesStopABadProduct() {
        AddProductActivity a = open("");
        int before = backend.table("products").size();
        View save = a.findViewById(R.id.countinue_txt);
        // Each press stops at the first rule that fails, in this order: Lao name, SKU, then price.
        // Each field is fixed before the next press.
        click(save);
        waitFor(() -> a.getString(R.string.InvalidProductNameLao).equals(toast()));
        a.productname_lo_edt.setText("ໂຕະ");
        click(save);
        waitFor(() -> a.getString(R.string.InvalidSKU).equals(toast()));
        a.main_sku_edt.setText("T-1");
        click(save);
        waitFor(() -> a.getString(R.string.InvalidPrice).equals(toast()));
        a.price_edt.setText("90000");
        a.stock_edt.setText("3");
        a.product_desc_lo_txt.setText("ໂຕະ");
        // Another category picked and saved before its sub-categories arrive: the stand-in refuses it.
        a.category_name_sp.setSelection(1);
        // The listener is called by hand so the category change takes effect at once, and save is
        // pressed before its sub-category request is answered.
        a.category_name_sp.getOnItemSelectedListener().onItemSelected(a.category_name_sp, null, 1, 0);
        save.performClick();
        waitFor(() -> "Please select a category.".equals(toast()));
        // The refused save leaves the products table the same size as before.
        assertEquals(before, backend.table("products").size());
    }
}
