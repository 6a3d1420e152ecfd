// Stand-in for the app's backend, which does not exist here: one parsed HTTP request.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class Request {
    /** An uploaded multipart file. */
    public static class Upload {
        public final String fileName, contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Path segments after the route's prefix, URL-decoded. */
    public final List<String> segs;
    /** The JSON body when it is an object, else empty. */
    public final JsonObject body;
    /** Form or multipart text fields, and multipart files by field name. */
    public final Map<String, String> fields;
    public final Map<String, Upload> files;
    /** The seller whose bearer token came with an auth/ call, else null. */
    public final Seller seller;
    /** The bearer token of an auth/ call, else null. */
    public final String bearer;
    /** "en" or "lao", from Accept-Language. */
    public final String lang;
    String message = "Success";

    Request(List<String> segs, JsonElement json, Map<String, String> fields, Map<String, Upload> files,
            Seller seller, String bearer, String lang) {
        this.segs = segs;
        this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        this.fields = fields;
        this.files = files;
        this.seller = seller;
        this.bearer = bearer;
        this.lang = lang;
    }

    /** The reply's message.en (and lao) on success; "Success" if not set. */
    public void say(String en) {
        message = en;
    }

    /** A body key or form field as text ("" for JSON null), or null when absent. */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e == null) return fields.get(key);
        return e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body key or form field as a number; Fail when absent or not a number. */
    public long num(String key) {
        String s = str(key);
        try {
            return new java.math.BigDecimal(s.trim()).longValue();
        } catch (RuntimeException e) {
            throw new Fail("Invalid " + key);
        }
    }

    /** Path segment i after the prefix; Fail when missing. */
    public String seg(int i) {
        if (i >= segs.size()) throw new Fail("Missing path segment " + (i + 1));
        return segs.get(i);
    }
}
