// Stand-in for the app's backend, which does not exist here: a product's variations, wholesale tiers, images
// and shipping, the shipping providers with their fees by weight, and quick add (part of ProductApi).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ProductDetailsApi {
    private final ProductApi p;
    private final Backend b;
    private int nextId = 1;

    ProductDetailsApi(ProductApi p) {
        this.p = p;
        this.b = p.b;
        b.on("GET", "auth/productVariation", r -> b.table("variationTypes"));
        b.on("POST", "auth/productVariation", this::saveVariations);
        b.on("POST", "auth/addVariationOption", this::addOption);
        b.on("POST", "auth/productWholesale", this::wholesale);
        b.on("POST", "auth/addProductImage", this::images);
        b.on("POST", "auth/shippingProviders", r -> providers(Double.parseDouble(r.str("weight")), p.product(r, r.num("productId")).get("shipping")));
        b.on("POST", "auth/productShippingProviders", r -> providers(Double.parseDouble(r.str("weight")), null));
        b.on("POST", "auth/addProductShiping", this::shipping);
        b.on("POST", "auth/quickAddProduct", this::quickAdd);
    }

    /** Every variation of a product, both levels. */
    static List<JsonObject> variations(JsonObject product) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : product.getAsJsonArray("productVariations")) collect(t.getAsJsonObject().getAsJsonArray("variations"), out);
        return out;
    }

    private static void collect(JsonArray vs, List<JsonObject> out) {
        for (JsonElement v : vs) {
            out.add(v.getAsJsonObject());
            if (v.getAsJsonObject().has("subVariation")) {
                for (JsonElement s : v.getAsJsonObject().getAsJsonArray("subVariation")) collect(s.getAsJsonObject().getAsJsonArray("variations"), out);
            }
        }
    }

    private JsonObject type(long id) {
        for (JsonElement t : b.table("variationTypes")) if (t.getAsJsonObject().get("variationTypeId").getAsLong() == id) return t.getAsJsonObject();
        throw new Fail("Invalid variation type");
    }

    /** The option of this name under the type, added (with the given id, or a new one) when new. */
    private JsonObject option(JsonObject type, String name, long id) {
        JsonArray opts = type.getAsJsonArray("variations");
        long max = 0;
        for (JsonElement o : opts) {
            if (o.getAsJsonObject().get("variationOptionName").getAsString().equalsIgnoreCase(name)) return o.getAsJsonObject();
            max = Math.max(max, o.getAsJsonObject().get("variationOptionId").getAsLong());
        }
        for (JsonElement t : b.table("variationTypes")) for (JsonElement o : t.getAsJsonObject().getAsJsonArray("variations")) {
            max = Math.max(max, o.getAsJsonObject().get("variationOptionId").getAsLong());
        }
        JsonObject o = new JsonObject();
        o.addProperty("variationOptionId", id > 0 ? id : max + 1);
        o.addProperty("variationOptionName", name);
        opts.add(o);
        return o;
    }

    /** POST auth/addVariationOption {variationOptionName, variationTypeId}. */
    private Object addOption(Request r) {
        String name = r.str("variationOptionName") == null ? "" : r.str("variationOptionName").trim();
        if (name.isEmpty()) throw new Fail("Please enter the variation name");
        r.say("Variation option added successfully");
        return option(type(r.num("variationTypeId")), name, 0);
    }

    /**
     * POST auth/productVariation {variation: [VeriationRecord], productId}: replaces the product's variations; new
     * rows (id "0") get ids, new option names join their type. The first level's stock may not pass the product's.
     */
    private Object saveVariations(Request r) {
        JsonObject product = p.product(r, r.num("productId"));
        JsonArray records = r.body.has("variation") && r.body.get("variation").isJsonArray() ? r.body.getAsJsonArray("variation") : new JsonArray();
        int total = 0;
        for (JsonElement t : records) for (JsonElement v : t.getAsJsonObject().getAsJsonArray("variations")) total += v.getAsJsonObject().get("stock").getAsInt();
        if (total > product.get("stock").getAsInt()) throw new Fail("The variation stock is over the main stock");
        for (JsonElement t : records) level(t.getAsJsonObject());
        product.add("productVariations", records);
        r.say("Variations saved successfully");
        return ProductApi.idOf(product);
    }

    private void level(JsonObject record) {
        JsonObject type = type(record.get("variationTypeId").getAsLong());
        record.add("variationTypeName", type.get("variationTypeName"));
        for (JsonElement e : record.getAsJsonArray("variations")) {
            JsonObject v = e.getAsJsonObject();
            v.add("variationOptionId", option(type, v.get("variationOptionName").getAsString(), v.get("variationOptionId").getAsLong()).get("variationOptionId"));
            if (!v.has("id") || v.get("id").getAsString().equals("0")) v.addProperty("id", "v" + nextId++);
            if (!v.has("soldStock") || v.get("soldStock").isJsonNull()) v.addProperty("soldStock", "0");
            v.addProperty("totalStock", String.valueOf(v.get("stock").getAsInt() + Integer.parseInt(v.get("soldStock").getAsString())));
            if (!v.has("subVariation")) v.add("subVariation", new JsonArray());
            for (JsonElement s : v.getAsJsonArray("subVariation")) level(s.getAsJsonObject());
        }
    }

    /** POST auth/productWholesale {wholesale: [Wholesale], productId}: the tiers replace the old ones. */
    private Object wholesale(Request r) {
        JsonObject product = p.product(r, r.num("productId"));
        JsonArray tiers = r.body.has("wholesale") && r.body.get("wholesale").isJsonArray() ? r.body.getAsJsonArray("wholesale") : new JsonArray();
        for (JsonElement t : tiers) {
            if (t.getAsJsonObject().get("wholesaleId").getAsInt() == 0) t.getAsJsonObject().addProperty("wholesaleId", nextId++);
        }
        product.add("wholesale", tiers);
        r.say("Wholesale saved successfully");
        return ProductApi.idOf(product);
    }

    /** POST auth/addProductImage {productId, imageUrl: [..], featureImage: [..]}. */
    private Object images(Request r) {
        JsonObject product = p.product(r, r.num("productId"));
        product.add("productImages", r.body.getAsJsonArray("imageUrl"));
        product.add("featureImage", r.body.getAsJsonArray("featureImage"));
        review(product);
        r.say("Product images saved successfully");
        return ProductApi.idOf(product);
    }

    /** Once a product has images and shipping it waits for the admin's review. */
    private static void review(JsonObject product) {
        if (!ProductApi.empty(product, "productImages") && product.get("isShipping").getAsBoolean()) product.addProperty("adminStatus", "Pending");
    }

    /** The providers that carry this weight (kg), each with its fee: base + perKg for each started kg. */
    private JsonArray providers(double weight, JsonElement saved) {
        JsonArray out = new JsonArray();
        String chosen = saved != null && saved.isJsonObject() ? "," + saved.getAsJsonObject().get("providers").getAsString() + "," : "";
        for (JsonElement e : b.table("shippingProviders")) {
            JsonObject s = e.getAsJsonObject(), d = new JsonObject();
            if (weight > s.get("maxKg").getAsDouble()) continue;
            int id = s.get("id").getAsInt();
            d.addProperty("shippingProviderId", id);
            d.add("shippingProviderName", s.get("name"));
            d.add("shippingProviderType", s.get("type"));
            JsonArray terms = new JsonArray();
            if (id == 2) terms.add(b.data.getAsJsonObject("terms").get("selfshipping"));
            d.add("termAndCondition", terms);
            d.addProperty("isSelected", chosen.contains("," + id + ","));
            d.addProperty("shippingAmount", s.get("base").getAsLong() + s.get("perKg").getAsLong() * (long) Math.ceil(weight));
            d.addProperty("currency", "₭");
            d.addProperty("isChecked", false);
            out.add(d);
        }
        return out;
    }

    /** The chosen providers ("1,3") among those that carry the weight; self shipping (2) at the seller's fee. */
    private JsonObject shippingOf(double weight, String providerIds, long selfShipAmount, boolean terms) {
        JsonArray chosen = new JsonArray();
        for (JsonElement e : providers(weight, null)) {
            JsonObject d = e.getAsJsonObject();
            if (!("," + providerIds + ",").contains("," + d.get("shippingProviderId").getAsInt() + ",")) continue;
            if (d.get("shippingProviderId").getAsInt() == 2) {
                if (!terms) throw new Fail("Please accept the terms and conditions.");
                d.addProperty("shippingAmount", selfShipAmount);
            }
            d.addProperty("isSelected", true);
            chosen.add(d);
        }
        if (chosen.size() == 0) throw new Fail("Please select a shipping provider.");
        JsonObject s = new JsonObject();
        s.addProperty("providers", providerIds);
        s.addProperty("totalWeight", String.valueOf(weight));
        s.add("shippingProviders", chosen);
        s.addProperty("selfShipAmount", selfShipAmount);
        s.addProperty("termAndCondition", terms);
        return s;
    }

    /** POST auth/addProductShiping {productId, totalWeight, selfShipAmount, termAndCondition, providerId "1,3", parcelSize}. */
    private Object shipping(Request r) {
        JsonObject product = p.product(r, r.num("productId"));
        double weight = Double.parseDouble(r.str("totalWeight"));
        if (weight <= 0) throw new Fail("Please enter the weight.");
        JsonObject s = shippingOf(weight, r.str("providerId"), r.num("selfShipAmount"), "true".equals(r.str("termAndCondition")));
        s.add("parcelSize", r.body.get("parcelSize"));
        product.add("shipping", s);
        product.addProperty("isShipping", true);
        review(product);
        r.say("Shipping saved successfully");
        return ProductApi.idOf(product);
    }

    /** POST auth/quickAddProduct (QuickAddProdRequest): a product with one name, image and its shipping. */
    private Object quickAdd(Request r) {
        String name = r.str("productName");
        if (name == null || name.trim().isEmpty()) throw new Fail("Please enter the product name.");
        if (r.str("sku") == null || r.str("sku").trim().isEmpty()) throw new Fail("Please enter the SKU.");
        p.checkCategory(r.seller, r.num("categoryLevel1"), r.num("categoryLevel2"), r.num("categoryLevel3"));
        JsonObject s = shippingOf(Double.parseDouble(r.str("weight")), r.str("shippingProvider"), 0, true);
        JsonObject product = p.newProduct(r.seller);
        for (String k : new String[]{"productNameEn", "productNameLao"}) product.addProperty(k, name);
        for (String k : new String[]{"productDescriptionEn", "productDescriptionLao"}) product.addProperty(k, r.str("productDescription"));
        product.addProperty("sku", r.str("sku"));
        for (String k : new String[]{"categoryLevel1", "categoryLevel2", "categoryLevel3", "basePrice"}) product.addProperty(k, r.num(k));
        ProductApi.stock(product, (int) r.num("stock"));
        product.add("featureImage", r.body.getAsJsonArray("featureImage"));
        product.add("productImages", r.body.getAsJsonArray("featureImage").deepCopy());
        product.add("shipping", s);
        product.addProperty("isShipping", true);
        review(product);
        r.say("Product added successfully");
        return ProductApi.idOf(product);
    }
}
