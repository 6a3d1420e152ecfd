// Stand-in for the app's backend, which does not exist here: the sellers' products (list, add, edit, status,
// stock) and the reference lists their form loads (brands, warranty, categories per seller type). Variations,
// wholesale, images, shipping and quick add are in ProductDetailsApi. Products are kept in b.table("products"),
// each in the keys of productData.Data plus "sellerId".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ProductApi {
    final Backend b;
    private int nextId = 1000;

    ProductApi(Backend b) {
        this.b = b;
        b.on("POST", "auth/getProducts", this::list);
        b.on("POST", "auth/updateProductStatus", this::status);
        b.on("GET", "auth/product", this::details);
        b.on("POST", "auth/product", this::add);
        b.on("POST", "auth/updateProduct", this::update);
        b.on("POST", "auth/addBrand", this::addBrand);
        b.on("GET", "auth/getWarranty", r -> b.data.get("warranty"));
        b.on("GET", "allCategories", this::categories);
        b.on("GET", "auth/stockmanagement", r -> product(r, r.seg(0)));
        b.on("POST", "auth/stockmanagement", this::saveStock);
        new ProductDetailsApi(this);
    }

    // ---- helpers

    /** The seller's products, oldest first. */
    List<JsonObject> own(Seller s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table("products")) {
            if (e.getAsJsonObject().get("sellerId").getAsInt() == s.id) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The seller's product with this id; Fail when it is not the seller's. */
    JsonObject product(Request r, Object id) {
        for (JsonObject p : own(r.seller)) if (p.get("productId").getAsString().equals(String.valueOf(id))) return p;
        throw new Fail("Product not found");
    }

    static boolean empty(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull() || o.getAsJsonArray(key).size() == 0;
    }

    /** Keeps totalStock = remaining stock + sold stock. */
    static void stock(JsonObject p, int stock) {
        p.addProperty("stock", stock);
        p.addProperty("totalStock", String.valueOf(stock + Integer.parseInt(p.get("soldStock").getAsString())));
    }

    /** A new empty product of the seller (also for tests). */
    public JsonObject newProduct(Seller s) {
        int id = nextId;
        for (JsonElement e : b.table("products")) id = Math.max(id, e.getAsJsonObject().get("productId").getAsInt() + 1);
        nextId = id + 1;
        JsonObject p = new JsonObject();
        p.addProperty("productId", id);
        p.addProperty("sellerId", s.id);
        p.addProperty("adminStatus", "Need Action");
        p.addProperty("comment", "");
        p.addProperty("active", false);
        p.addProperty("isShipping", false);
        p.addProperty("isFda", false);
        p.addProperty("soldStock", "0");
        p.addProperty("lowStockAlert", "0");
        p.addProperty("modelNumber", "");
        p.addProperty("hazardousGoods", 0);
        p.addProperty("discountAmount", 0);
        p.addProperty("brandId", 0);
        for (String k : new String[]{"productImages", "featureImage", "wholesale", "productVariations"}) p.add(k, new JsonArray());
        JsonObject w = new JsonObject();
        w.addProperty("warrantyId", 0);
        w.addProperty("warrantyDurationId", 0);
        w.addProperty("warrantyRequirement", 0);
        p.add("warranty", w);
        p.add("shipping", null);
        b.table("products").add(p);
        return p;
    }

    /** Fails unless the three levels are a path of the seller type's category tree. */
    void checkCategory(Seller s, long l1, long l2, long l3) {
        JsonArray level = top(s.type);
        for (long id : new long[]{l1, l2, l3}) {
            JsonObject found = null;
            for (JsonElement e : level) if (e.getAsJsonObject().get("id").getAsLong() == id) found = e.getAsJsonObject();
            if (found == null) throw new Fail("Please select a category.");
            level = found.has("sub") ? found.getAsJsonArray("sub") : new JsonArray();
        }
    }

    private JsonArray top(int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("productCategories")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("types")) if (t.getAsInt() == type) out.add(e);
        }
        return out;
    }

    private static String id(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject().get("id").getAsString();
        }
        return "0";
    }

    static JsonObject idOf(JsonObject p) {
        JsonObject d = new JsonObject();
        d.add("productId", p.get("productId"));
        return d;
    }

    // ---- routes

    /** POST auth/getProducts {screen all|missing, pageNumber, pageSize}: newest first. */
    private Object list(Request r) {
        List<JsonObject> all = own(r.seller), shown = new ArrayList<>();
        int missing = 0;
        for (JsonObject p : all) if (empty(p, "productImages")) missing++;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!"missing".equals(r.str("screen")) || empty(all.get(i), "productImages")) shown.add(all.get(i));
        }
        int page = (int) r.num("pageNumber"), size = (int) r.num("pageSize");
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < shown.size() && i < page * size; i++) rows.add(shown.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("totalCount", shown.size());
        d.addProperty("missingProductCount", missing);
        d.add("productList", rows);
        return d;
    }

    /** POST auth/updateProductStatus {productId, productStatus active|inactive|delete}. */
    private Object status(Request r) {
        JsonObject p = product(r, r.num("productId"));
        String st = r.str("productStatus");
        if ("delete".equals(st)) {
            b.table("products").remove(p);
            r.say("Product deleted successfully");
        } else if ("active".equals(st) || "inactive".equals(st)) {
            if ("active".equals(st) && !p.get("isShipping").getAsBoolean()) throw new Fail("Please add the shipping details.");
            p.addProperty("active", "active".equals(st));
            r.say("active".equals(st) ? "Product is visible now" : "Product is hidden now");
        } else {
            throw new Fail("Invalid status");
        }
        return idOf(p);
    }

    /** GET auth/product/{id}: [that product]; auth/product/null: all the seller's products. */
    private Object details(Request r) {
        JsonArray out = new JsonArray();
        if (r.seg(0).equals("null")) for (JsonObject p : own(r.seller)) out.add(p);
        else out.add(product(r, r.seg(0)));
        return out;
    }

    private Object add(Request r) {
        JsonObject p = form(r, null);
        r.say("Product added successfully");
        return idOf(p);
    }

    private Object update(Request r) {
        JsonObject p = form(r, product(r, r.num("productId")));
        r.say("Product updated successfully");
        return idOf(p);
    }

    /** The add/edit form of AddProductActivity, with "warranty" {warrantyId, warrantyDurationId, warrantyRequirement text}. */
    private JsonObject form(Request r, JsonObject p) {
        String nameLao = r.str("productNameLao"), sku = r.str("sku");
        if (nameLao == null || nameLao.trim().isEmpty()) throw new Fail("Please enter the product name in Lao.");
        if (sku == null || sku.trim().isEmpty()) throw new Fail("Please enter the SKU.");
        if (r.num("basePrice") <= 0) throw new Fail("Please enter the price.");
        checkCategory(r.seller, r.num("categoryLevel1"), r.num("categoryLevel2"), r.num("categoryLevel3"));
        if (p == null) p = newProduct(r.seller);
        for (String k : new String[]{"productNameEn", "productNameLao", "sku", "modelNumber", "lowStockAlert",
                "productDescriptionEn", "productDescriptionLao"}) p.addProperty(k, r.str(k) == null ? "" : r.str(k));
        for (String k : new String[]{"categoryLevel1", "categoryLevel2", "categoryLevel3", "brandId", "basePrice", "discountAmount"}) {
            p.addProperty(k, r.num(k));
        }
        p.addProperty("isFda", "true".equals(r.str("isFda")));
        p.addProperty("hazardousGoods", r.num("hazardousGoodsId"));
        stock(p, (int) r.num("stock"));
        JsonObject w = r.body.has("warranty") && r.body.get("warranty").isJsonObject() ? r.body.getAsJsonObject("warranty") : new JsonObject(), pw = new JsonObject();
        pw.addProperty("warrantyId", w.has("warrantyId") ? w.get("warrantyId").getAsInt() : 0);
        pw.addProperty("warrantyDurationId", w.has("warrantyDurationId") ? w.get("warrantyDurationId").getAsInt() : 0);
        String req = w.has("warrantyRequirement") ? w.get("warrantyRequirement").getAsString() : "";
        pw.addProperty("warrantyRequirement", Integer.parseInt(id(b.data.getAsJsonObject("warranty").getAsJsonArray("warrantyRequirements"), "description", req)));
        p.add("warranty", pw);
        return p;
    }

    /** POST auth/addBrand {brandName}: {brandId, brandName}; "Brand already exist" for a known name. */
    private Object addBrand(Request r) {
        String name = r.str("brandName") == null ? "" : r.str("brandName").trim();
        if (name.isEmpty()) throw new Fail("Please enter the brand name");
        JsonArray brands = b.table("brands");
        String id = id(brands, "brand_name", name);
        if (id.equals("0")) {
            id = String.valueOf(brands.size() + 1);
            JsonObject brand = new JsonObject();
            brand.addProperty("id", id);
            brand.addProperty("brand_name", name);
            brands.add(brand);
            r.say("Brand added successfully");
        } else {
            r.say("Brand already exist");
        }
        JsonObject d = new JsonObject();
        d.addProperty("brandId", id);
        d.addProperty("brandName", name);
        return d;
    }

    /** GET allCategories/{sellerType}/{parent}: the top level ("null") or the children of a category. */
    private Object categories(Request r) {
        JsonArray level = top(Integer.parseInt(r.seg(0)));
        if (!r.seg(1).equals("null")) level = children(level, Long.parseLong(r.seg(1)));
        JsonArray out = new JsonArray();
        for (JsonElement e : level) {
            JsonObject c = new JsonObject();
            c.add("categoryId", e.getAsJsonObject().get("id"));
            c.add("categoryName", e.getAsJsonObject().get("name"));
            c.add("subCategory", sub(e.getAsJsonObject()));
            out.add(c);
        }
        return out;
    }

    private static JsonArray children(JsonArray level, long id) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            JsonArray s = c.has("sub") ? c.getAsJsonArray("sub") : new JsonArray();
            if (c.get("id").getAsLong() == id) return s;
            JsonArray found = children(s, id);
            if (found.size() > 0) return found;
        }
        return new JsonArray();
    }

    private static JsonArray sub(JsonObject c) {
        JsonArray out = new JsonArray();
        if (c.has("sub")) for (JsonElement e : c.getAsJsonArray("sub")) {
            JsonObject s = new JsonObject();
            s.add("subCategoryId", e.getAsJsonObject().get("id"));
            s.add("subCategoryName", e.getAsJsonObject().get("name"));
            s.add("subCategory", sub(e.getAsJsonObject()));
            out.add(s);
        }
        return out;
    }

    /** POST auth/stockmanagement: the product object with edited stock, alert and variations' stock. */
    private Object saveStock(Request r) {
        JsonObject p = product(r, r.num("productId"));
        stock(p, (int) r.num("stock"));
        p.addProperty("lowStockAlert", r.str("lowStockAlert"));
        JsonElement vs = r.body.get("productVariations");
        if (vs != null && vs.isJsonArray()) for (JsonElement t : vs.getAsJsonArray()) {
            for (JsonElement v : t.getAsJsonObject().getAsJsonArray("variations")) saveVariationStock(p, v.getAsJsonObject());
        }
        r.say("Stock updated successfully");
        return idOf(p);
    }

    private static void saveVariationStock(JsonObject p, JsonObject edited) {
        for (JsonObject v : ProductDetailsApi.variations(p)) {
            if (v.get("id").getAsString().equals(edited.get("id").getAsString())) {
                v.add("stock", edited.get("stock"));
                v.addProperty("totalStock", String.valueOf(edited.get("stock").getAsInt() + Integer.parseInt(v.get("soldStock").getAsString())));
                if (edited.has("lowStockAlert")) v.add("lowStockAlert", edited.get("lowStockAlert"));
            }
        }
        JsonElement subs = edited.get("subVariation");
        if (subs != null && subs.isJsonArray()) for (JsonElement s : subs.getAsJsonArray()) {
            for (JsonElement v : s.getAsJsonObject().getAsJsonArray("variations")) saveVariationStock(p, v.getAsJsonObject());
        }
    }
}
