// Stand-in for the app's backend, which does not exist here: the seller's orders (list, details, invoice,
// statement) and their status changes, which follow the status list in the data file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Buyers' orders are templates in the data file ("orderTemplates"); each new seller gets its own copy, one row
 * per order item in b.table("orders"): the keys of orderData/OrderList plus sellerId, and for the other
 * replies productName, sellerSku, variation1, variation2, quantity, refund, order (customer, address, fees)
 * and history. Status names are the app's status strings; a change must be one of the current status's
 * actions for the caller's type ("orderStatuses": seller, buyer, logistic, admin lists).
 */
public class OrderApi {
    private static final String[] LIST_KEYS = {"invoiceId", "orderDate", "paymentMethod", "retailPrice", "status",
            "invoiceUrl", "orderItemId", "statusId", "statusName", "shippingProviderId", "orderId", "orderType"};
    private static final List<String> AMOUNT = List.of("AcceptReturn", "AcceptReturnRefund", "AcceptReturnItem"),
            QUANTITY = List.of("AcceptReplace", "AcceptReturnReplace");
    private final Backend b;

    OrderApi(Backend b) {
        this.b = b;
        b.onNewSeller.add(this::copyTemplates);
        b.on("GET", "auth/getOrderStatus", this::statuses);
        b.on("POST", "auth/orderList", this::list);
        b.on("GET", "auth/getorderbasicdetail", this::details);
        b.on("POST", "auth/invoicePdf", this::invoice);
        b.on("POST", "auth/generateReportSatement", this::statement);
        b.on("POST", "auth/updateOrderStatus", this::update);
        b.on("GET", "auth/getOrderStatusReason", this::reasons);
        b.on("GET", "auth/getOrderStatusDetail", this::history);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private void copyTemplates(Seller s) {
        long now = System.currentTimeMillis();
        for (JsonElement t : b.table("orderTemplates")) {
            JsonObject order = t.getAsJsonObject().deepCopy();
            JsonArray items = (JsonArray) order.remove("items");
            String date = time(now - order.remove("hoursAgo").getAsLong() * 3600000L);
            for (JsonElement ie : items) {
                JsonObject it = ie.getAsJsonObject(), row = new JsonObject();
                row.addProperty("sellerId", s.id);
                for (String k : new String[]{"orderId", "orderType", "paymentMethod", "shippingProviderId"}) row.add(k, order.get(k));
                row.addProperty("orderDate", date);
                row.addProperty("invoiceId", "INV-" + text(order, "orderId") + "-" + text(it, "orderItemId"));
                row.add("invoiceUrl", new JsonArray());
                row.addProperty("refund", "");
                JsonArray history = it.has("history") ? (JsonArray) it.remove("history") : new JsonArray();
                for (String k : it.keySet()) row.add(k, it.get(k));
                setStatus(row, text(it, "status"));
                row.add("order", order);
                // The buyer placed the order: the first entry of every item's history.
                JsonArray h = new JsonArray();
                h.add(entry("Pending", "Buyer", date));
                for (JsonElement he : history) {
                    JsonObject e = he.getAsJsonObject();
                    JsonObject x = entry(text(e, "statusName"), text(e, "type"), time(now - num(e, "hoursAgo") * 3600000L));
                    for (String k : new String[]{"msg", "reasonName", "returnOption", "returnQty", "refundAmount"}) {
                        if (e.has(k)) x.add(k, e.get(k));
                    }
                    if (num(e, "refundAmount") > 0) row.addProperty("refund", text(e, "refundAmount"));
                    h.add(x);
                }
                row.add("history", h);
                b.table("orders").add(row);
            }
        }
    }

    private JsonObject status(String name) {
        for (JsonElement e : b.table("orderStatuses")) {
            if (text(e.getAsJsonObject(), "statusName").equalsIgnoreCase(name)) return e.getAsJsonObject();
        }
        throw new Fail("Unknown order status " + name);
    }

    private void setStatus(JsonObject row, String name) {
        JsonObject st = status(name);
        row.addProperty("status", text(st, "statusName"));
        row.addProperty("statusName", text(st, "statusName"));
        row.addProperty("statusId", num(st, "statusId"));
    }

    private JsonObject entry(String statusName, String type, String date) {
        JsonObject e = new JsonObject();
        e.addProperty("statusName", statusName);
        e.addProperty("displayName", text(status(statusName), "statusDisplayName"));
        e.addProperty("type", type);
        e.addProperty("createdDate", date);
        e.addProperty("msg", "");
        e.addProperty("reasonName", "");
        e.addProperty("reasonId", 0);
        e.addProperty("refundAmount", 0);
        e.addProperty("returnQty", 0);
        e.add("imageUrl", new JsonArray());
        return e;
    }

    /** A status in the GETORDERSTATUS shape: its actions are the statuses each actor may move it to. */
    private JsonObject statusItem(JsonObject st, String type) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"statusId", "statusName", "statusDisplayName", "actionName"}) o.add(k, st.get(k));
        o.addProperty("type", type);
        JsonArray actions = new JsonArray();
        if (type.equals("order")) {
            for (String actor : new String[]{"seller", "buyer", "logistic", "admin"}) {
                if (st.has(actor)) for (JsonElement a : st.getAsJsonArray(actor)) actions.add(statusItem(status(a.getAsString()), actor));
            }
        }
        o.add("action", actions);
        return o;
    }

    private Object statuses(Request r) {
        JsonArray out = new JsonArray();
        String name = r.segs.isEmpty() ? "null" : r.seg(0);
        for (JsonElement e : b.table("orderStatuses")) {
            JsonObject st = e.getAsJsonObject();
            if (name.equals("null") || text(st, "statusName").equalsIgnoreCase(name)) out.add(statusItem(st, "order"));
        }
        return out;
    }

    private List<JsonObject> own(Seller s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table("orders")) {
            if (num(e.getAsJsonObject(), "sellerId") == s.id) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject row(Seller s, long orderId, long itemId) {
        for (JsonObject o : own(s)) if (num(o, "orderId") == orderId && num(o, "orderItemId") == itemId) return o;
        throw new Fail("Order not found");
    }

    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value.trim());
        } catch (RuntimeException e) {
            throw new Fail("Invalid date " + value);
        }
    }

    /** The seller's rows, newest first, with the filters the app may send ("null" = none). */
    private List<JsonObject> rows(Seller s, String statusName, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : own(s)) {
            LocalDate d = date(text(o, "orderDate").split(" ")[0]);
            if (statusName != null && !statusName.equals("null") && !text(o, "statusName").equalsIgnoreCase(statusName)) continue;
            if (start != null && !start.equals("null") && d.isBefore(date(start))) continue;
            if (end != null && !end.equals("null") && d.isAfter(date(end))) continue;
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> text(o, "orderDate")).reversed()
                .thenComparing(o -> num(o, "orderItemId")));
        return out;
    }

    private Object list(Request r) {
        List<JsonObject> all = rows(r.seller, r.str("statusName"), r.str("startDate"), r.str("endDate"));
        long page = r.body.has("pageNumber") ? Math.max(1, r.num("pageNumber")) : 1,
                size = r.body.has("pageSize") ? Math.max(1, r.num("pageSize")) : 20;
        JsonArray list = new JsonArray();
        for (long i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject o = all.get((int) i), x = new JsonObject();
            for (String k : LIST_KEYS) x.add(k, o.get(k));
            list.add(x);
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalCount", all.size());
        d.add("orderList", list);
        return d;
    }

    private long subTotal(Seller s, JsonObject row) {
        long sum = 0;
        for (JsonObject o : own(s)) {
            if (num(o, "orderId") == num(row, "orderId")) sum += num(o, "retailPrice") * num(o, "quantity");
        }
        return sum;
    }

    private JsonObject provider(long id) {
        for (JsonElement e : b.table("shippingProviders")) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return new JsonObject();
    }

    private Object details(Request r) {
        JsonObject row = row(r.seller, Long.parseLong(r.seg(0)), Long.parseLong(r.seg(1))), order = row.getAsJsonObject("order");
        long fees = num(order, "shippingFees"), lineTotal = num(row, "retailPrice") * num(row, "quantity"),
                subTotal = subTotal(r.seller, row);
        String providerName = text(provider(num(row, "shippingProviderId")), "name");
        JsonObject item = new JsonObject();
        item.add("itemId", row.get("orderItemId"));
        for (String k : new String[]{"promotions", "variation1", "variation2", "productName", "sellerSku", "retailPrice", "refund", "status"}) {
            item.add(k, row.get(k));
        }
        item.addProperty("shipping", providerName);
        JsonObject logistic = new JsonObject();
        logistic.addProperty("shippingFees", fees);
        logistic.add("shippingProviderId", row.get("shippingProviderId"));
        logistic.addProperty("shippingProviderName", providerName);
        JsonObject customer = new JsonObject();
        customer.add("date", row.get("orderDate"));
        for (String k : new String[]{"shippingFees", "discountTotal", "sellerDiscount", "mobileNo", "customer"}) customer.add(k, order.get(k));
        customer.add("paymentMethod", row.get("paymentMethod"));
        customer.addProperty("subTotal", subTotal);
        customer.addProperty("grandTotal", subTotal + fees - num(order, "discountTotal"));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("shippingFees", fees);
        transaction.addProperty("shippingFeesPaidbyCustomer", fees);
        transaction.add("paymentFees", order.get("paymentFees"));
        transaction.addProperty("itemPriceCredit", lineTotal - num(order, "paymentFees"));
        JsonObject d = new JsonObject();
        d.add("item", item);
        d.add("logistic", logistic);
        d.add("customerInfo", customer);
        d.add("transactionInfo", transaction);
        d.add("shippingAddress", order.get("shippingAddress"));
        return d;
    }

    private Object invoice(Request r) {
        JsonObject row = row(r.seller, r.num("orderId"), r.num("orderItemId")), order = row.getAsJsonObject("order");
        JsonArray urls = row.getAsJsonArray("invoiceUrl");
        if (urls.size() == 0) {
            long lineTotal = num(row, "retailPrice") * num(row, "quantity");
            JsonObject a = order.getAsJsonObject("shippingAddress");
            List<String> lines = List.of("Invoice " + text(row, "invoiceId"),
                    "Seller: " + r.seller.name + " (" + r.seller.phone + ")",
                    "Order: " + text(row, "orderId") + "-" + text(row, "orderItemId") + "   Date: " + text(row, "orderDate"),
                    "Customer: " + text(order, "customer") + ", " + text(a, "address") + ", " + text(a, "villageName") + ", "
                            + text(a, "districtName") + ", " + text(a, "provinceName"),
                    "Item: " + text(row, "productName") + " " + text(row, "variation1") + " " + text(row, "variation2")
                            + "  SKU " + text(row, "sellerSku"),
                    "Quantity: " + num(row, "quantity") + "  Unit price: " + num(row, "retailPrice") + " LAK  Total: " + lineTotal + " LAK",
                    "Payment: " + text(row, "paymentMethod"));
            urls.add(b.store(text(row, "invoiceId") + ".pdf", "application/pdf", pdf(lines)));
        }
        JsonObject d = new JsonObject();
        d.add("sellerInvoice", urls.deepCopy());
        return d;
    }

    private Object statement(Request r) {
        String start = r.str("startDate"), end = r.str("endDate");
        if (start == null || end == null) throw new Fail("Please select the start and end dates");
        if (date(end).isBefore(date(start))) throw new Fail("The end date is before the start date");
        List<String> lines = new ArrayList<>();
        lines.add("Statement " + start + " to " + end + " - " + r.seller.name + " (" + r.seller.phone + ")");
        long total = 0;
        for (JsonObject o : rows(r.seller, null, start, end)) {
            long line = num(o, "retailPrice") * num(o, "quantity");
            total += line;
            lines.add(text(o, "orderId") + "-" + text(o, "orderItemId") + "  " + text(o, "orderDate") + "  "
                    + text(o, "productName") + " x" + num(o, "quantity") + "  " + line + " LAK  " + text(o, "statusName"));
        }
        lines.add("Items: " + (lines.size() - 1) + "  Total: " + total + " LAK");
        String url = b.store("statement-" + start + "-" + end + ".pdf", "application/pdf", pdf(lines));
        JsonArray link = new JsonArray();
        link.add(url);
        JsonObject d = new JsonObject();
        d.add("link", link);
        d.add("signedLink", link.deepCopy());
        r.say("Statement generated successfully");
        return d;
    }

    /** The reason (or sub-reason) with this id among the reasons of the status, or null. */
    private JsonObject reason(long statusId, long id, boolean[] any) {
        for (JsonElement e : b.table("orderStatusReasons")) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "orderStatusId") != statusId) continue;
            any[0] = true;
            if (num(o, "id") == id) return o;
            if (o.has("subReason")) for (JsonElement s : o.getAsJsonArray("subReason")) {
                if (num(s.getAsJsonObject(), "id") == id) return s.getAsJsonObject();
            }
        }
        return null;
    }

    private Object update(Request r) {
        JsonObject row = row(r.seller, r.num("orderId"), r.num("orderItemId"));
        String to = r.str("orderStatusName") == null ? "" : r.str("orderStatusName").trim(),
                type = r.str("type") == null || r.str("type").isEmpty() ? "seller" : r.str("type");
        JsonObject current = status(text(row, "statusName")), target = null;
        if (current.has(type)) for (JsonElement a : current.getAsJsonArray(type)) {
            if (a.getAsString().equalsIgnoreCase(to)) target = status(to);
        }
        if (target == null) throw new Fail("The order item cannot be changed from " + text(current, "statusDisplayName") + " to " + to);
        String name = text(target, "statusName");
        long quantity = num(row, "quantity"), paid = num(row, "retailPrice") * quantity,
                amount = r.body.has("refundAmount") ? r.num("refundAmount") : 0, qty = r.body.has("returnQty") ? r.num("returnQty") : 0;
        if (AMOUNT.contains(name) ? amount <= 0 || amount > paid : amount < 0 || amount > paid) {
            throw new Fail("The refund amount must be more than 0 and at most " + paid);
        }
        if (QUANTITY.contains(name) ? qty <= 0 || qty > quantity : qty < 0 || qty > quantity) {
            throw new Fail("The return quantity must be more than 0 and at most " + quantity);
        }
        boolean[] hasReasons = {false};
        JsonObject reason = reason(num(target, "statusId"), r.body.has("statusReasonId") ? r.num("statusReasonId") : 0, hasReasons);
        if (hasReasons[0] && reason == null) throw new Fail("Please select a reason");

        setStatus(row, name);
        if (amount > 0) row.addProperty("refund", String.valueOf(amount));
        JsonObject e = entry(name, Character.toUpperCase(type.charAt(0)) + type.substring(1), time(System.currentTimeMillis()));
        e.addProperty("msg", r.str("orderStatusMsg") == null ? "" : r.str("orderStatusMsg"));
        if (reason != null) {
            e.addProperty("reasonName", text(reason, "reason"));
            e.add("reasonId", reason.get("id"));
        }
        e.addProperty("refundAmount", amount);
        e.addProperty("returnQty", qty);
        if (r.body.has("returnImageUrl") && r.body.get("returnImageUrl").isJsonArray()) e.add("imageUrl", r.body.get("returnImageUrl"));
        row.getAsJsonArray("history").add(e);
        r.say("Order status updated successfully");
        return null;
    }

    private Object reasons(Request r) {
        String name = r.segs.isEmpty() ? "null" : r.seg(0);
        long statusId = name.equals("null") ? -1 : num(status(name), "statusId");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("orderStatusReasons")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (statusId >= 0 && num(o, "orderStatusId") != statusId) continue;
            JsonArray subs = o.has("subReason") ? o.getAsJsonArray("subReason") : new JsonArray();
            for (JsonElement s : subs) {
                s.getAsJsonObject().add("orderStatusId", o.get("orderStatusId"));
                s.getAsJsonObject().add("subReason", new JsonArray());
            }
            o.add("subReason", subs);
            out.add(o);
        }
        return out;
    }

    private Object history(Request r) {
        JsonObject row = row(r.seller, Long.parseLong(r.seg(0)), Long.parseLong(r.seg(1)));
        String name = r.segs.size() > 2 ? r.seg(2) : "null";
        JsonArray out = new JsonArray();
        for (JsonElement e : row.getAsJsonArray("history")) {
            if (name.equals("null") || text(e.getAsJsonObject(), "statusName").equalsIgnoreCase(name)) out.add(e);
        }
        return out;
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 810 Td 14 TL");
        for (String l : lines) {
            text.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(")
                    .replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
