// Stand-in for the app's backend, which does not exist here: the seller's profile (account, business info,
// bank account and its change requests, warehouse and return addresses, logo), kept in seller.info in the
// GETSELLERINFO shape, and the reference lists these screens load (provinces, districts, villages, banks,
// brands, commissions, shipping provider types) from the data file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ProfileApi {
    static final String PENDING = "Pending Approval";
    private final Backend b;
    /** Sellers who saved their account; the others show their registration name and e-mail. */
    private final Set<Integer> accountSaved = new HashSet<>();

    ProfileApi(Backend b) {
        this.b = b;
        b.on("POST", "auth/sellerAccountSetup", this::account);
        b.on("POST", "auth/sellerBusinessInfo", this::business);
        b.on("POST", "auth/sellerBankInfo", this::bank);
        b.on("POST", "auth/sellerWarehouseAddress", this::warehouse);
        b.on("POST", "auth/sellerReturnAddress", this::returnAddress);
        b.on("GET", "auth/getSellerInfo", r -> info(r.seller));
        b.on("GET", "provinceId", r -> children("provinces", "country_id", r.seg(0)));
        b.on("GET", "districtId", r -> children("districts", "province_code", r.seg(0)));
        b.on("GET", "villageId", r -> children("villages", "district_id", r.seg(0)));
        b.on("GET", "auth/bankDetail", r -> b.table("banks"));
        b.on("POST", "auth/bankAccountChangeRequest", this::changeRequest);
        b.on("GET", "auth/bankAccountChangeRequest/seller", this::changeRequests);
        b.on("GET", "getBrand", r -> b.table("brands"));
        b.on("GET", "auth/getCommission", r -> b.table("commissions"));
        b.on("GET", "auth/getSellerLogo", r -> logo(r.seller));
        b.on("POST", "auth/sellerLogo", this::saveLogo);
        b.on("GET", "auth/getShippingProvidersAndTypes", r -> b.table("shippingProviderTypes"));
        b.onNewSeller.add(this::info);
    }

    /**
     * The seller's info, its sections filled with their "not set" values on first use; the account takes the
     * name and e-mail of registration until the seller saves it. otherDoc follows the registration documents.
     */
    public JsonObject info(Seller s) {
        JsonObject i = s.info;
        if (!i.has("sellerAccount")) {
            JsonObject a = new JsonObject();
            a.addProperty("sellerId", String.valueOf(s.id));
            for (String k : new String[]{"fullName", "email", "shopNameEng", "shopNameLao", "holidayModePeriod"}) a.addProperty(k, "");
            a.addProperty("holidayMode", "0");
            i.add("sellerAccount", a);
            i.add("sellerBusinessInfo", JsonNull.INSTANCE);
            // Not set: the dashboard reads the bank info's accountNo and the warehouse's fullName as null.
            i.add("sellerBankInfo", new JsonObject());
            JsonObject warehouse = address(new JsonObject(), true);
            warehouse.add("fullName", JsonNull.INSTANCE);
            i.add("warehouseAdd", warehouse);
            JsonObject ret = address(new JsonObject(), false);
            ret.addProperty("isCopied", false);
            i.add("returnAdd", ret);
            i.add("sellerLogo", JsonNull.INSTANCE);
        }
        JsonObject a = i.getAsJsonObject("sellerAccount");
        if (!accountSaved.contains(s.id)) {
            a.addProperty("fullName", s.name);
            a.addProperty("email", s.email);
        }
        JsonArray other = new JsonArray();
        for (JsonElement e : s.documents) {
            JsonObject d = e.getAsJsonObject(), o = new JsonObject();
            o.add("documentName", d.get("documentName"));
            o.add("documentUrl", docs(d.getAsJsonArray("documentUrl")));
            other.add(o);
        }
        i.add("otherDoc", other);
        return i;
    }

    /** The "not set" address: empty texts, poBox and ids "0". */
    private static JsonObject address(JsonObject o, boolean warehouse) {
        String[] keys = warehouse ? new String[]{"fullName", "phone", "email", "address", "postCode", "countryName"}
                : new String[]{"address", "postCode", "countryName"};
        for (String k : keys) o.addProperty(k, "");
        for (String k : new String[]{"poBox", "provinceId", "districtId", "villageId"}) o.addProperty(k, "0");
        return o;
    }

    /** {url: links, signedUrl: the links signed}, as the app reads stored documents. */
    private JsonObject docs(JsonArray links) {
        JsonObject d = new JsonObject();
        JsonArray url = new JsonArray(), signed = new JsonArray();
        if (links != null) {
            for (JsonElement l : links) {
                url.add(l.getAsString());
                signed.add(l.getAsString() + "?signature=" + b.hex(16));
            }
        }
        d.add("url", url);
        d.add("signedUrl", signed);
        return d;
    }

    /** Fails unless every link is a file stored by an upload. */
    private JsonArray links(Request r, String key) {
        JsonElement e = r.body.get(key);
        JsonArray l = e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        for (JsonElement x : l) if (b.file(x.getAsString()) == null) throw new Fail("Invalid document");
        return l;
    }

    private JsonArray children(String table, String parentKey, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table(table)) {
            if (e.getAsJsonObject().get(parentKey).getAsString().equals(parent)) out.add(e);
        }
        return out;
    }

    private static JsonObject row(JsonArray table, String idKey, String id) {
        for (JsonElement e : table) if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String text(Request r, String key) {
        String v = r.str(key);
        return v == null ? "" : v.trim();
    }

    private static String required(Request r, String key, String message) {
        String v = text(r, key);
        if (v.isEmpty()) throw new Fail(message);
        return v;
    }

    /** Checks country, province, district and village belong together; puts the ids (as text) and names. */
    private void location(Request r, JsonObject o, boolean names) {
        String country = String.valueOf(r.num("countryId")), province = String.valueOf(r.num("provinceId")),
                district = String.valueOf(r.num("districtId")), village = String.valueOf(r.num("villageId"));
        JsonObject c = row(b.table("countries"), "country_id", country);
        if (c == null) throw new Fail("Invalid country");
        JsonObject p = row(b.table("provinces"), "province_id", province);
        if (p == null || !p.get("country_id").getAsString().equals(country)) throw new Fail("Invalid province");
        JsonObject d = row(b.table("districts"), "id", district);
        if (d == null || !d.get("province_code").getAsString().equals(province)) throw new Fail("Invalid district");
        JsonObject v = row(b.table("villages"), "id", village);
        if (v == null || !v.get("district_id").getAsString().equals(district)) throw new Fail("Invalid village");
        String post = text(r, "postCode"), poBox = text(r, "poBox");
        if (!post.isEmpty() && !post.matches("\\d{5}")) throw new Fail("Invalid post code");
        o.addProperty("address", required(r, "address", "Address is required"));
        o.addProperty("postCode", post);
        o.addProperty("poBox", poBox.isEmpty() ? "0" : poBox);
        o.addProperty("countryName", c.get("country_nickname").getAsString());
        o.addProperty("provinceId", province);
        o.addProperty("districtId", district);
        o.addProperty("villageId", village);
        if (names) {
            o.addProperty("countryId", country);
            o.addProperty("provinceName", p.get("province_name").getAsString());
            o.addProperty("districtName", d.get("district_name").getAsString());
            o.addProperty("villageName", v.get("village_name").getAsString());
        }
    }

    private Object account(Request r) {
        JsonObject a = new JsonObject();
        a.addProperty("sellerId", required(r, "sellerId", "Seller id is required"));
        a.addProperty("fullName", required(r, "fullName", "Full name is required"));
        String email = text(r, "email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Invalid email");
        a.addProperty("email", email);
        a.addProperty("shopNameEng", text(r, "shopNameEng"));
        a.addProperty("shopNameLao", text(r, "shopNameLao"));
        if (text(r, "shopNameEng").isEmpty() && text(r, "shopNameLao").isEmpty()) throw new Fail("Shop name is required");
        String holiday = "1".equals(text(r, "holidayMode")) ? "1" : "0", period = text(r, "holidayModePeriod");
        if (holiday.equals("1") && period.isEmpty()) throw new Fail("Holiday period is required");
        a.addProperty("holidayMode", holiday);
        a.addProperty("holidayModePeriod", period);
        info(r.seller).add("sellerAccount", a);
        accountSaved.add(r.seller.id);
        r.say("Seller account saved successfully");
        return null;
    }

    private Object business(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("companyName", required(r, "companyName", "Company name is required"));
        o.addProperty("personInCharge", required(r, "personInCharge", "Person in charge is required"));
        o.addProperty("businessRegNo", required(r, "businessRegNo", "Business registration number is required"));
        o.addProperty("tinNo", required(r, "tinNo", "TIN number is required"));
        o.addProperty("idCardNo", required(r, "idCardNo", "ID card number is required"));
        location(r, o, true);
        JsonArray doc = links(r, "document");
        if (doc.size() == 0) throw new Fail("Please upload the business document");
        o.add("document", docs(doc));
        info(r.seller).add("sellerBusinessInfo", o);
        r.say("Business info saved successfully");
        return null;
    }

    private Object bank(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("accountName", required(r, "accountName", "Account name is required"));
        o.addProperty("accountNo", required(r, "accountNo", "Account number is required"));
        String bank = String.valueOf(r.num("bank"));
        if (row(b.table("banks"), "id", bank) == null) throw new Fail("Please select a bank");
        o.addProperty("bank", bank);
        o.add("documents", docs(links(r, "documents")));
        info(r.seller).add("sellerBankInfo", o);
        r.say("Bank info saved successfully");
        return null;
    }

    private Object warehouse(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("fullName", required(r, "fullName", "Full name is required"));
        o.addProperty("phone", required(r, "phone", "Phone number is required"));
        o.addProperty("email", text(r, "email"));
        location(r, o, false);
        info(r.seller).add("warehouseAdd", o);
        r.say("Warehouse address saved successfully");
        return null;
    }

    private Object returnAddress(Request r) {
        JsonObject o = new JsonObject();
        location(r, o, false);
        o.addProperty("isCopied", "1".equals(text(r, "copyWarehouse")));
        info(r.seller).add("returnAdd", o);
        r.say("Return address saved successfully");
        return null;
    }

    /** Records a change of bank account as pending; the request list shows the newest first. */
    private Object changeRequest(Request r) {
        String bank = String.valueOf(r.num("newBankId"));
        if (row(b.table("banks"), "id", bank) == null) throw new Fail("Please select a bank");
        required(r, "newAccName", "Account name is required");
        required(r, "newAccNo", "Account number is required");
        JsonArray doc = links(r, "uploadDocUrl");
        if (doc.size() == 0) throw new Fail("Please upload the bank document");
        JsonObject o = r.body.deepCopy();
        o.addProperty("id", b.table("bankChangeRequests").size() + 1);
        o.addProperty("sellerId", r.seller.id);
        o.addProperty("status", PENDING);
        o.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        b.table("bankChangeRequests").add(o);
        r.say("Bank account change request sent");
        return o;
    }

    private Object changeRequests(Request r) {
        JsonArray list = new JsonArray();
        JsonArray all = b.table("bankChangeRequests");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("sellerId").getAsInt() == r.seller.id) list.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("requestList", list);
        return d;
    }

    private Object logo(Seller s) {
        JsonObject d = new JsonObject();
        d.add("sellerLogo", info(s).get("sellerLogo"));
        return d;
    }

    private Object saveLogo(Request r) {
        Request.Upload f = r.files.get("attachment");
        if (f == null || f.bytes.length == 0) throw new Fail("Please select a file");
        JsonArray l = new JsonArray();
        l.add(b.store(f.fileName, f.contentType, f.bytes));
        info(r.seller).add("sellerLogo", l);
        r.say("Seller logo saved successfully");
        return logo(r.seller);
    }
}
