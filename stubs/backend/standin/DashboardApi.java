// Stand-in for the app's backend, which does not exist here: the dashboard's figures (computed from the seller's
// products and orders and the buyers' follows and wishes), the account settings (account info, address check,
// password change, account deletion) and customer care. Followers and wishes are buyers' data: each new seller
// gets its own copy of the templates "followerTemplates" and "wishTemplates" of the data file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DashboardApi {
    private final Backend b;

    DashboardApi(Backend b) {
        this.b = b;
        b.on("GET", "auth/sellerFollowing", this::following);
        b.on("GET", "auth/sellerOrderDashboard", this::orders);
        b.on("GET", "auth/sellerProductDashboard", this::products);
        b.on("GET", "auth/wishListDashboard", this::wishes);
        b.on("GET", "auth/getSellerAccountInfo", this::accountInfo);
        b.on("GET", "auth/addressCheck/seller", this::addressCheck);
        b.on("POST", "auth/deleteUser", this::deleteUser);
        b.on("POST", "auth/changePassword", this::changePassword);
        b.on("GET", "auth/customerCareCentres", r -> b.table("customerCareCentres"));
        b.on("POST", "auth/customerCare", this::customerCare);
        b.onNewSeller.add(s -> {
            copy("followerTemplates", "followers", s);
            copy("wishTemplates", "wishlists", s);
        });
    }

    private void copy(String template, String table, Seller s) {
        for (JsonElement e : b.data.getAsJsonArray(template)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("sellerId", s.id);
            b.table(table).add(row);
        }
    }

    /** The seller's rows of a table, in table order. */
    private List<JsonObject> own(String table, Seller s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            JsonElement id = e.getAsJsonObject().get("sellerId");
            if (id != null && id.getAsInt() == s.id) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private Object following(Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("following", own("followers", r.seller).size());
        return d;
    }

    /** Orders whose status the data file's "orderDashboard" lists as pending, by hours since the order date. */
    private Object orders(Request r) {
        JsonObject kinds = b.data.getAsJsonObject("orderDashboard");
        int pre12 = 0, peri = 0, post24 = 0, request = 0, qc = 0;
        long now = System.currentTimeMillis();
        for (JsonObject o : own("orders", r.seller)) {
            String status = text(o, "statusName").isEmpty() ? text(o, "status") : text(o, "statusName");
            if (in(kinds, "pending", status)) {
                long hours = (now - time(text(o, "orderDate"))) / 3600000L;
                if (hours < 12) pre12++;
                else if (hours < 24) peri++;
                else post24++;
            } else if (in(kinds, "returnRequestPending", status)) {
                request++;
            } else if (in(kinds, "returnQcPending", status)) {
                qc++;
            }
        }
        JsonObject pending = new JsonObject(), returns = new JsonObject(), d = new JsonObject();
        pending.addProperty("pre12hrs", pre12);
        pending.addProperty("peri12to24", peri);
        pending.addProperty("post24hrs", post24);
        returns.addProperty("returnRequestPending", request);
        returns.addProperty("returnQcPending", qc);
        d.addProperty("countPendingOrders", pre12 + peri + post24);
        d.add("pendingOrders", pending);
        d.addProperty("countPendingReturnOrder", request + qc);
        d.add("pendingReturnOrder", returns);
        return d;
    }

    private static boolean in(JsonObject kinds, String kind, String status) {
        for (JsonElement s : kinds.getAsJsonArray(kind)) if (s.getAsString().equalsIgnoreCase(status)) return true;
        return false;
    }

    private static long time(String date) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p).parse(date).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        throw new Fail("Invalid order date " + date);
    }

    /** Approved and rejected by admin status; missing image: no product image. */
    private Object products(Request r) {
        int approved = 0, rejected = 0, missing = 0;
        for (JsonObject p : own("products", r.seller)) {
            String status = text(p, "adminStatus");
            if (status.equalsIgnoreCase("Approved")) approved++;
            if (status.equalsIgnoreCase("Rejected")) rejected++;
            JsonElement images = p.get("productImages");
            if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) missing++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("approvedProducts", approved);
        d.addProperty("rejectedProducts", rejected);
        d.addProperty("missingProductImage", missing);
        return d;
    }

    /** The seller's products that buyers wish for (a wish names the product), most wished first. */
    private Object wishes(Request r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : own("products", r.seller)) counts.put(text(p, "productNameEn"), 0);
        for (JsonObject w : own("wishlists", r.seller)) counts.computeIfPresent(text(w, "productName"), (k, n) -> n + 1);
        List<Map.Entry<String, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort((x, y) -> y.getValue() - x.getValue());
        JsonArray d = new JsonArray();
        for (Map.Entry<String, Integer> e : list) {
            if (e.getValue() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("productName", e.getKey());
            o.addProperty("count", e.getValue());
            d.add(o);
        }
        return d;
    }

    /** The account type and the documents saved at registration, each with a signed link. */
    private Object accountInfo(Request r) {
        JsonArray docs = new JsonArray();
        for (JsonElement e : r.seller.documents) {
            JsonObject doc = e.getAsJsonObject().deepCopy();
            JsonArray signed = new JsonArray();
            JsonElement urls = doc.get("documentUrl");
            if (urls != null && urls.isJsonArray()) for (JsonElement u : urls.getAsJsonArray()) signed.add(u.getAsString() + "?signature=" + b.hex(16));
            doc.add("signedUrl", signed);
            docs.add(doc);
        }
        JsonObject d = new JsonObject();
        d.addProperty("accountType", r.seller.accountType);
        d.add("documents", docs);
        return d;
    }

    /** Fixed once the seller has saved a warehouse address (seller.info warehouseAdd). */
    private Object addressCheck(Request r) {
        JsonElement w = r.seller.info.get("warehouseAdd");
        boolean fixed = w != null && w.isJsonObject() && !text(w.getAsJsonObject(), "address").isEmpty();
        JsonObject d = new JsonObject(), m = new JsonObject();
        d.addProperty("addressFixed", fixed);
        m.addProperty("en", "Please add your warehouse address.");
        m.addProperty("lao", "ກະລຸນາເພີ່ມທີ່ຢູ່ສາງສິນຄ້າຂອງທ່ານ.");
        d.add("errorMessage", m);
        return d;
    }

    /** {status: "deleted", type: "seller"}: the seller and its tokens are gone. */
    private Object deleteUser(Request r) {
        if (!"deleted".equals(r.str("status")) || !"seller".equals(r.str("type"))) throw new Fail("Invalid request");
        b.remove(r.seller);
        r.say("Account deleted successfully");
        return null;
    }

    private Object changePassword(Request r) {
        String newPassword = r.str("newPassword");
        if (!r.seller.password.equals(r.str("oldPassword"))) throw new Fail("Old password is incorrect", "ລະຫັດຜ່ານເກົ່າບໍ່ຖືກຕ້ອງ");
        if (newPassword == null || newPassword.isEmpty()) throw new Fail("Password is required");
        r.seller.password = newPassword;
        r.say("Password changed successfully");
        return null;
    }

    /** {message, sendBy}: kept with the seller and the language it came in. */
    private Object customerCare(Request r) {
        String message = r.str("message");
        if (message == null || message.trim().isEmpty()) throw new Fail("Please enter a message");
        JsonObject row = new JsonObject();
        row.addProperty("sellerId", r.seller.id);
        row.addProperty("sendBy", r.str("sendBy"));
        row.addProperty("message", message);
        row.addProperty("lang", r.lang);
        b.table("customerCare").add(row);
        r.say("Your message has been sent to customer care");
        return null;
    }
}
