// Stand-in for the app's backend, which does not exist here: a small HTTP server on 127.0.0.1 that answers
// the app's calls from in-memory state seeded from /standin/data.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every reply is {"error", "message": {"en", "lao"}, "data"}. Paths under auth/ need "Authorization: Bearer
 * token" (auth/refreshToken: the refresh token); an unknown one gets error true, message.en "Expired token".
 * Uploaded files are kept in memory and served at GET files/NAME. Requests are handled one at a time.
 */
public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static class Entry {
        final String method, prefix;
        final Route route;

        Entry(String method, String prefix, Route route) {
            this.method = method;
            this.prefix = prefix;
            this.route = route;
        }
    }

    private final List<Entry> routes = new ArrayList<>();
    /** The data file, one table per top-level key; routes read and change it in place. */
    public final JsonObject data = load();
    private final List<Seller> sellers = new ArrayList<>();
    private final Map<String, Seller> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Request.Upload> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /** Run for each new seller: areas give it its own copy of the buyers' data templates in the data file. */
    public final List<java.util.function.Consumer<Seller>> onNewSeller = new ArrayList<>();

    // Each area registers its routes here, one line each (after the state above, which they use).
    public final AuthApi auth = new AuthApi(this);
    public final ProfileApi profile = new ProfileApi(this);
    public final OrderApi order = new OrderApi(this);
    public final ProductApi product = new ProductApi(this);
    public final ChatApi chat = new ChatApi(this);
    public final DashboardApi dashboard = new DashboardApi(this);

    /** Loads the data and serves on 127.0.0.1, on a free port. */
    public static Backend start() {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.server.createContext("/", b::exchange);
        b.server.start();
        return b;
    }

    /** "http://127.0.0.1:PORT/", the value for the system property yespls.hosturl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a route: httpMethod ("GET", "POST" or "*") and path prefix without the leading "/". */
    public void on(String httpMethod, String pathPrefix, Route route) {
        routes.add(new Entry(httpMethod, pathPrefix, route));
    }

    /** A top-level array of the data file, created empty when absent. */
    public synchronized JsonArray table(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    // ---- sellers and tokens

    /** Phone numbers are kept without leading zeros, as the app compares them. */
    public static String normPhone(String phone) {
        if (phone == null) return null;
        phone = phone.trim();
        return phone.matches("\\d+") ? phone.replaceFirst("^0+(?=.)", "") : phone;
    }

    synchronized Seller newSeller() {
        Seller s = new Seller(sellers.size() + 1);
        sellers.add(s);
        for (java.util.function.Consumer<Seller> hook : onNewSeller) hook.accept(s);
        return s;
    }

    /** Removes the seller and its tokens (a deleted account). */
    synchronized void remove(Seller s) {
        sellers.remove(s);
        tokens.values().removeIf(x -> x == s);
        refreshTokens.values().removeIf(x -> x == s);
    }

    public synchronized List<Seller> sellers() {
        return new ArrayList<>(sellers);
    }

    /** The seller with this phone number (any country), or null. */
    public synchronized Seller seller(String phone) {
        for (Seller s : sellers) if (s.phone.equals(normPhone(phone))) return s;
        return null;
    }

    /** Gives the seller a new token pair (seller.token, seller.refreshToken). */
    synchronized void issue(Seller s) {
        s.token = hex(20);
        s.refreshToken = hex(20);
        tokens.put(s.token, s);
        refreshTokens.put(s.refreshToken, s);
    }

    /** Makes a token (access or refresh) unknown, so the next call with it gets "Expired token". */
    public synchronized void expire(String token) {
        tokens.remove(token);
        refreshTokens.remove(token);
    }

    // ---- test conveniences

    /** The last code sent by sendOtp to this number, or null (what the phone would get by SMS). */
    public synchronized String otpFor(String phone) {
        return auth.otpFor(phone);
    }

    /**
     * A signed-up seller in country 1 with e-mail sellerID@example.com, registered (type 1, individual) or
     * not, logged in: seller.token, seller.refreshToken and seller.loginData (the login reply text the app
     * saves as LOGINDATA).
     */
    public synchronized Seller seedSeller(String phone, String password, boolean registered) {
        return auth.seed(phone, password, registered);
    }

    /** A registered seller with phone 20555000ID and password pass1234. */
    public synchronized Seller seedSeller() {
        return seedSeller(String.format("20555%05d", sellers.size() + 1), "pass1234", true);
    }

    // ---- files

    /** Keeps the bytes and returns the URL that serves them back. */
    public synchronized String store(String fileName, String contentType, byte[] bytes) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String name = hex(8) + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
        files.put(name, new Request.Upload(fileName, contentType, bytes));
        return fileUrl(name);
    }

    void putFile(String name, String contentType, byte[] bytes) {
        files.put(name, new Request.Upload(name, contentType, bytes));
    }

    public String fileUrl(String name) {
        return url() + "files/" + name;
    }

    /** The stored bytes behind a URL (query ignored) or file name, or null. */
    public synchronized byte[] file(String urlOrName) {
        String name = urlOrName.replaceFirst("\\?.*$", "").replaceFirst("^.*/", "");
        Request.Upload u = files.get(name);
        return u == null ? null : u.bytes;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- HTTP

    /** The reply text: {"error", "message": {"en", "lao"}, "data"}. */
    static String envelope(boolean error, String en, String lao, JsonElement data) {
        JsonObject m = new JsonObject();
        m.addProperty("en", en);
        m.addProperty("lao", lao);
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.add("message", m);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(o);
    }

    private synchronized void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceFirst("^/+", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (method.equals("GET") && path.startsWith("files/")) {
                Request.Upload f = files.get(path.substring(6));
                if (f == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = f.contentType != null ? f.contentType : URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type != null ? type : "application/octet-stream", f.bytes);
                }
                return;
            }
            int code = 200;
            String reply;
            try {
                reply = answer(ex, method, path, raw);
            } catch (Fail f) {
                reply = envelope(true, f.getMessage(), f.lao, null);
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                reply = envelope(true, "Server error: " + e, "Server error: " + e, null);
            }
            send(ex, code, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String answer(HttpExchange ex, String method, String path, byte[] raw) throws Exception {
        Seller seller = null;
        String bearer = null;
        if (path.startsWith("auth/")) {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            bearer = h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : "";
            seller = (path.equals("auth/refreshToken") ? refreshTokens : tokens).get(bearer);
            if (seller == null) throw new Fail("Expired token");
        }
        Entry best = null;
        for (Entry e : routes) {
            if ((e.method.equals("*") || e.method.equals(method))
                    && (path.equals(e.prefix) || path.startsWith(e.prefix + "/"))
                    && (best == null || e.prefix.length() > best.prefix.length())) best = e;
        }
        if (best == null) throw new Fail("Not found: " + method + " " + path);

        List<String> segs = new ArrayList<>();
        for (String s : path.substring(best.prefix.length()).split("/")) if (!s.isEmpty()) segs.add(s);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Request.Upload> uploads = new LinkedHashMap<>();
        JsonElement json = null;
        String text = new String(raw, StandardCharsets.UTF_8);
        if (ct.startsWith("multipart/")) {
            multipart(raw, ex.getRequestHeaders().getFirst("Content-Type"), fields, uploads);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(query(text));
        } else if (!text.trim().isEmpty()) {
            try {
                json = JsonParser.parseString(text);
            } catch (JsonParseException e) {
                // not JSON: the route sees an empty body
            }
        }
        String lang = "en".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Accept-Language")) ? "en" : "lao";
        Request r = new Request(segs, json, fields, uploads, seller, bearer, lang);
        Object out = best.route.handle(r);
        JsonElement data = out == null ? JsonNull.INSTANCE : out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out);
        return envelope(false, r.message, r.message, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static Map<String, String> query(String q) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE),
            NAME = Pattern.compile(";\\s*name=\"([^\"]*)\""), FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\""),
            PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** Splits a multipart/form-data body into text fields and files. */
    private static void multipart(byte[] b, String contentType, Map<String, String> fields, Map<String, Request.Upload> uploads) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) throw new Fail("Bad multipart body");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            start += 2;
            int headEnd = indexOf(b, crlf2, start);
            int next = headEnd < 0 ? -1 : indexOf(b, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head), t = PART_TYPE.matcher(head);
            if (n.find()) {
                if (f.find()) uploads.put(n.group(1), new Request.Upload(f.group(1), t.find() ? t.group(1) : null, content));
                else fields.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static JsonObject load() {
        try (InputStream in = Backend.class.getResourceAsStream("/standin/data.json")) {
            if (in == null) throw new IllegalStateException("/standin/data.json is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
