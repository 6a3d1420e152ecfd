// Stand-in for the app's backend, which does not exist here: sign-up, sign-in, password reset, seller
// registration and the reference lists these screens load.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AuthApi {
    private final Backend b;
    /** Live codes by purpose ("signup" or "forgetPassword"), country and phone; the last code by phone. */
    private final Map<String, String> otps = new HashMap<>(), lastOtp = new HashMap<>();

    AuthApi(Backend b) {
        this.b = b;
        b.on("POST", "sendOtp", this::sendOtp);
        b.on("POST", "verifyOtp", this::verifyOtp);
        b.on("POST", "registration", this::registration);
        b.on("POST", "login", this::login);
        b.on("POST", "forgetPassword", this::forgetPassword);
        b.on("GET", "countryCode", r -> b.table("countries"));
        b.on("GET", "sellerType", r -> b.table("sellerTypes"));
        b.on("GET", "termsAndConditions", this::terms);
        b.on("POST", "auth/uploadDoc", this::uploadDoc);
        b.on("POST", "auth/sellerRegistration", this::sellerRegistration);
        b.on("POST", "auth/refreshToken", this::refreshToken);
        // Each terms text is served as a page, the link that termsAndConditions/TYPE gives.
        for (Map.Entry<String, JsonElement> t : b.data.getAsJsonObject("terms").entrySet()) {
            String html = "<html><body><h1>Terms and conditions</h1><p>" + t.getValue().getAsString() + "</p></body></html>";
            b.putFile("terms-" + t.getKey() + ".html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    String otpFor(String phone) {
        return lastOtp.get(Backend.normPhone(phone));
    }

    private int country(Request r) {
        int id = (int) r.num("countryId");
        for (JsonElement c : b.table("countries")) {
            if (c.getAsJsonObject().get("country_id").getAsString().equals(String.valueOf(id))) return id;
        }
        throw new Fail("Invalid country");
    }

    private Seller byPhone(String phone, int countryId) {
        for (Seller s : b.sellers()) if (s.phone.equals(phone) && s.countryId == countryId) return s;
        return null;
    }

    private Seller byEmail(String email) {
        for (Seller s : b.sellers()) if (!s.email.isEmpty() && s.email.equalsIgnoreCase(email)) return s;
        return null;
    }

    private static String phone(Request r) {
        String p = Backend.normPhone(r.str("primaryPhone"));
        if (p == null || !p.matches("\\d{6,15}")) throw new Fail("Invalid phone number");
        return p;
    }

    /** Fails unless otp is the live code for this purpose, country and phone; returns its key. */
    private String checkOtp(String type, int country, String phone, Request r) {
        String key = type + ":" + country + ":" + phone;
        String code = otps.get(key);
        if (code == null || !code.equals(r.str("otp"))) throw new Fail("Invalid OTP");
        return key;
    }

    private Object sendOtp(Request r) {
        String phone = phone(r), type = r.str("type");
        int country = country(r);
        Seller s = byPhone(phone, country);
        if ("signup".equals(type)) {
            if (s != null) throw new Fail("User already exists");
        } else if ("forgetPassword".equals(type)) {
            if (s == null) throw new Fail("This mobile number is not registered");
        } else {
            throw new Fail("Invalid type");
        }
        String code = String.valueOf(100000 + b.random.nextInt(900000));
        otps.put(type + ":" + country + ":" + phone, code);
        lastOtp.put(phone, code);
        r.say("OTP sent successfully");
        return null;
    }

    private Object verifyOtp(Request r) {
        checkOtp(r.str("type"), country(r), phone(r), r);
        r.say("OTP verified successfully");
        return null;
    }

    private Object registration(Request r) {
        String phone = phone(r), email = r.str("email") == null ? "" : r.str("email").trim(), password = r.str("password");
        int country = country(r);
        String key = checkOtp("signup", country, phone, r);
        if (byPhone(phone, country) != null) throw new Fail("User already exists");
        if (!email.isEmpty() && byEmail(email) != null) throw new Fail("Email already exists");
        if (password == null || password.isEmpty()) throw new Fail("Password is required");
        Seller s = b.newSeller();
        s.phone = phone;
        s.countryId = country;
        s.email = email;
        s.name = r.str("name") == null ? "" : r.str("name");
        s.password = password;
        otps.remove(key);
        b.issue(s);
        // Same tokens as a login, but no registered flags yet.
        JsonObject d = new JsonObject();
        d.addProperty("token", s.token);
        d.addProperty("refreshtoken", s.refreshToken);
        r.say("Registered successfully");
        s.loginData = Backend.envelope(false, r.message, r.message, d);
        return d;
    }

    private Object login(Request r) {
        String user = r.str("username") == null ? "" : r.str("username").trim();
        Seller s = user.contains("@") ? byEmail(user) : byPhone(Backend.normPhone(user), (int) r.num("countryId"));
        if (s == null) throw new Fail("User does not exist");
        if (!s.password.equals(r.str("password"))) throw new Fail("Invalid password");
        s.deviceId = r.str("deviceId");
        r.say("Login successful");
        return loginData(s, r.message);
    }

    /** Issues a token pair and gives the LoginDo data; seller.loginData becomes the whole reply text. */
    private JsonObject loginData(Seller s, String message) {
        b.issue(s);
        JsonObject d = new JsonObject();
        d.addProperty("token", s.token);
        d.addProperty("refreshtoken", s.refreshToken);
        d.addProperty("mobile_number_registered", "true");
        d.addProperty("buyer_registered", "false");
        d.addProperty("seller_registered", String.valueOf(s.registered));
        d.addProperty("sellerTypeId", s.type);
        s.loginData = Backend.envelope(false, message, message, d);
        return d;
    }

    private Object forgetPassword(Request r) {
        String phone = phone(r), password = r.str("newPassword");
        int country = country(r);
        String key = checkOtp("forgetPassword", country, phone, r);
        Seller s = byPhone(phone, country);
        if (s == null) throw new Fail("User does not exist");
        if (password == null || password.isEmpty()) throw new Fail("Password is required");
        s.password = password;
        otps.remove(key);
        r.say("Password changed successfully");
        return null;
    }

    private Object terms(Request r) {
        String type = r.seg(0);
        if (!b.data.getAsJsonObject("terms").has(type)) throw new Fail("No terms and conditions for " + type);
        JsonArray links = new JsonArray();
        links.add(b.fileUrl("terms-" + type + ".html"));
        return links;
    }

    /** Keeps the multipart attachment and returns its link and signedLink (also serves auth/uploadpubProdDocs). */
    Object uploadDoc(Request r) {
        Request.Upload f = r.files.get("attachment");
        if (f == null || f.bytes.length == 0) throw new Fail("Please select a file");
        String link = b.store(f.fileName, f.contentType, f.bytes);
        JsonObject d = new JsonObject();
        JsonArray l = new JsonArray(), sl = new JsonArray();
        l.add(link);
        sl.add(link + "?signature=" + b.hex(16));
        d.add("link", l);
        d.add("signedLink", sl);
        r.say("File uploaded successfully");
        return d;
    }

    private Object sellerRegistration(Request r) {
        Seller s = r.seller;
        int type = (int) r.num("sellerType");
        boolean known = false;
        for (JsonElement t : b.table("sellerTypes")) known |= t.getAsJsonObject().get("id").getAsInt() == type;
        if (!known) throw new Fail("Invalid seller type");
        String account = r.str("accountType");
        if (!"corporate".equals(account) && !"individual".equals(account)) throw new Fail("Invalid account type");
        if (!"true".equals(r.str("termAndCondition"))) throw new Fail("Please accept the terms and conditions");
        JsonElement docs = r.body.get("documents");
        s.documents = docs != null && docs.isJsonArray() ? docs.getAsJsonArray() : new JsonArray();
        s.type = type;
        s.accountType = account;
        s.deviceId = r.str("deviceId");
        s.registered = true;
        r.say("Seller registered successfully");
        return loginData(s, r.message);
    }

    private Object refreshToken(Request r) {
        b.expire(r.bearer);
        b.issue(r.seller);
        JsonObject d = new JsonObject();
        d.addProperty("token", r.seller.token);
        d.addProperty("refreshtoken", r.seller.refreshToken);
        r.say("Token refreshed");
        return d;
    }

    Seller seed(String phone, String password, boolean registered) {
        Seller s = b.newSeller();
        s.phone = Backend.normPhone(phone);
        s.countryId = b.table("countries").get(0).getAsJsonObject().get("country_id").getAsInt();
        s.email = "seller" + s.id + "@example.com";
        s.name = "Seller " + s.id;
        s.password = password;
        if (registered) {
            s.registered = true;
            s.type = 1;
            s.accountType = "individual";
        }
        loginData(s, "Login successful");
        return s;
    }
}
