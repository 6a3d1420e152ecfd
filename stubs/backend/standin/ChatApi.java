// Stand-in for the app's backend, which does not exist here: chat threads with buyers, the uploads the chat
// (and the product screens) send, and the seller's notifications. Threads and notifications are buyers' data:
// each new seller gets its own copy of the templates "chatTemplates" and "notificationTemplates" of the data file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public class ChatApi {
    /** Notifications per page of auth/getAllFirebaseNotification/{page}. */
    static final int PAGE = 5;
    private final Backend b;
    private int nextId = 1000;

    ChatApi(Backend b) {
        this.b = b;
        b.on("GET", "auth/chat", this::threads);
        b.on("POST", "auth/chat", this::add);
        b.on("GET", "auth/chatByThread", this::messages);
        b.on("POST", "auth/readChat", this::read);
        b.on("POST", "auth/deleteChat", this::delete);
        b.on("POST", "auth/uploadpubProdDocs", b.auth::uploadDoc);
        b.on("GET", "auth/getAllFirebaseNotification", this::notifications);
        b.on("POST", "auth/markAsReadFirebaseNotification", this::markRead);
        b.onNewSeller.add(this::copyTemplates);
    }

    private static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Each template thread (with a buyer's picture) and notification, its times counted back from now. */
    private void copyTemplates(Seller s) {
        long now = System.currentTimeMillis();
        for (JsonElement e : b.data.getAsJsonArray("chatTemplates")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("sellerId", s.id);
            t.addProperty("threadId", String.valueOf(nextId++));
            JsonArray image = new JsonArray();
            image.add(b.store("buyer.png", "image/png", png(Integer.decode(t.remove("color").getAsString()))));
            t.add("chatImage", image);
            for (JsonElement m : t.getAsJsonArray("messages")) {
                JsonObject msg = m.getAsJsonObject();
                msg.addProperty("messageId", String.valueOf(nextId++));
                msg.addProperty("messageTime", time(now - msg.remove("minutesAgo").getAsLong() * 60000, "yyyy-MM-dd HH:mm:ss"));
                if (!msg.has("attachments")) msg.add("attachments", new JsonArray());
                msg.add("hiddenFor", new JsonArray());
            }
            b.table("chats").add(t);
        }
        for (JsonElement e : b.data.getAsJsonArray("notificationTemplates")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("sellerId", s.id);
            n.addProperty("created_at", time(now - n.remove("minutesAgo").getAsLong() * 60000, "yyyy-M-dd HH:mm:ss"));
            n.addProperty("read", false);
            b.table("notifications").add(n);
        }
    }

    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The seller's rows of a table, in table order. */
    private List<JsonObject> own(String table, Seller s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            if (e.getAsJsonObject().get("sellerId").getAsInt() == s.id) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private JsonObject thread(Request r, String threadId) {
        for (JsonObject t : own("chats", r.seller)) if (t.get("threadId").getAsString().equals(threadId)) return t;
        throw new Fail("Chat thread not found");
    }

    /** The messages of a thread the seller still sees (not deleted for them). */
    private static List<JsonObject> visible(JsonObject thread) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : thread.getAsJsonArray("messages")) {
            if (!m.getAsJsonObject().getAsJsonArray("hiddenFor").contains(new JsonPrimitive("seller"))) list.add(m.getAsJsonObject());
        }
        return list;
    }

    /** A message as chatData.Data, with its thread's keys. */
    private static JsonObject out(JsonObject thread, JsonObject msg) {
        JsonObject o = new JsonObject();
        for (String k : Arrays.asList("threadId", "productId", "productName", "chatName", "chatType", "chatImage")) {
            o.add(k, thread.get(k));
        }
        for (String k : Arrays.asList("messageId", "messageTime", "sendBy", "senderName", "chatMessage", "attachmentType", "attachments")) {
            o.add(k, msg.get(k));
        }
        return o;
    }

    /** GET auth/chat/{page}/{perPage}/{search or "null"}: the threads, latest message first, with unread counts. */
    private Object threads(Request r) {
        int page = Integer.parseInt(r.seg(0)), per = Integer.parseInt(r.seg(1));
        String search = r.seg(2).equals("null") ? "" : r.seg(2).toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : own("chats", r.seller)) {
            List<JsonObject> msgs = visible(t);
            if (msgs.isEmpty() || !(t.get("chatName").getAsString() + " " + t.get("productName").getAsString()).toLowerCase().contains(search)) continue;
            int unread = 0;
            for (JsonObject m : msgs) if (m.get("sendBy").getAsString().equals("buyer") && !m.get("read").getAsBoolean()) unread++;
            JsonObject o = out(t, msgs.get(msgs.size() - 1));
            o.addProperty("unreadCount", String.valueOf(unread));
            rows.add(o);
        }
        rows.sort((x, y) -> y.get("messageTime").getAsString().compareTo(x.get("messageTime").getAsString()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < rows.size() && i < page * per; i++) list.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.add("data", list);
        return d;
    }

    /** GET auth/chatByThread/{thread}: its messages, oldest first. */
    private Object messages(Request r) {
        JsonObject t = thread(r, r.seg(0));
        JsonArray list = new JsonArray();
        for (JsonObject m : visible(t)) list.add(out(t, m));
        return list;
    }

    /** POST auth/chat (chatData.ChatRequestData): the seller's message, kept in its thread. */
    private Object add(Request r) {
        JsonObject t = thread(r, r.str("threadId"));
        String type = r.str("attachmentType"), text = r.str("message");
        JsonElement att = r.body.get("attachments");
        JsonArray attachments = att != null && att.isJsonArray() ? att.getAsJsonArray() : new JsonArray();
        if (!"seller".equals(r.str("sendBy"))) throw new Fail("Invalid sender");
        if ("text".equals(type)) {
            if (text == null || text.trim().isEmpty()) throw new Fail("Please enter a message");
        } else if (Arrays.asList("image", "pdf", "audio").contains(type)) {
            if (attachments.size() == 0 || b.file(attachments.get(0).getAsString()) == null) throw new Fail("Please attach a file");
        } else {
            throw new Fail("Invalid attachment type");
        }
        JsonObject m = new JsonObject();
        m.addProperty("messageId", String.valueOf(nextId++));
        m.addProperty("messageTime", time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        m.addProperty("sendBy", "seller");
        m.addProperty("senderName", r.seller.name);
        m.addProperty("chatMessage", "text".equals(type) ? text : "");
        m.addProperty("attachmentType", type);
        m.add("attachments", attachments);
        m.addProperty("read", true);
        m.add("hiddenFor", new JsonArray());
        t.getAsJsonArray("messages").add(m);
        r.say("Message sent");
        return out(t, m);
    }

    /** POST auth/readChat {threadId}: the buyer's messages of the thread are read. */
    private Object read(Request r) {
        for (JsonObject m : visible(thread(r, r.str("threadId")))) m.addProperty("read", true);
        r.say("Chat read");
        return null;
    }

    /**
     * POST auth/deleteChat {messageId: "7,9", deleteFor: "me" | "all"}: hidden for the seller, or (only the
     * seller's own messages) removed from the thread for the buyer too.
     */
    private Object delete(Request r) {
        String deleteFor = r.str("deleteFor");
        if (!"me".equals(deleteFor) && !"all".equals(deleteFor)) throw new Fail("Invalid deleteFor");
        List<String> ids = Arrays.asList(String.valueOf(r.str("messageId")).split(","));
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonObject t : own("chats", r.seller)) {
            for (JsonObject m : visible(t)) if (ids.contains(m.get("messageId").getAsString())) found.add(new JsonObject[]{t, m});
        }
        if (found.size() != ids.size()) throw new Fail("Message not found");
        for (JsonObject[] tm : found) {
            if ("all".equals(deleteFor) && !tm[1].get("sendBy").getAsString().equals("seller")) {
                throw new Fail("Only your own messages can be deleted for everyone");
            }
        }
        for (JsonObject[] tm : found) {
            if ("all".equals(deleteFor)) tm[0].getAsJsonArray("messages").remove(tm[1]);
            else tm[1].getAsJsonArray("hiddenFor").add("seller");
        }
        r.say("Message deleted successfully");
        return null;
    }

    /** GET auth/getAllFirebaseNotification/{page}: the unread count and a page of notifications, newest first. */
    private Object notifications(Request r) {
        int page = Integer.parseInt(r.seg(0)), unread = 0;
        List<JsonObject> rows = own("notifications", r.seller);
        for (JsonObject n : rows) if (!n.get("read").getAsBoolean()) unread++;
        rows.sort((x, y) -> stamp(y).compareTo(stamp(x)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < rows.size() && i < page * PAGE; i++) {
            JsonObject n = new JsonObject();
            n.add("message", rows.get(i).get("message"));
            n.add("created_at", rows.get(i).get("created_at"));
            list.add(n);
        }
        JsonObject d = new JsonObject();
        d.addProperty("unreadCount", unread);
        d.add("notificationData", list);
        return d;
    }

    private static Long stamp(JsonObject n) {
        try {
            return new SimpleDateFormat("yyyy-M-dd HH:mm:ss").parse(n.get("created_at").getAsString()).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST auth/markAsReadFirebaseNotification: all the seller's notifications are read. */
    private Object markRead(Request r) {
        for (JsonObject n : own("notifications", r.seller)) n.addProperty("read", true);
        r.say("Notifications marked as read");
        return null;
    }
}
