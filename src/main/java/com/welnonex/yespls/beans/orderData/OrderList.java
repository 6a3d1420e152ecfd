/*
 * Describes one order line as Gson reads it from JSON: ids for the order, the item and the
 * shipping provider, the invoice id and invoice links, the order date, type and payment method, a
 * retail price, and status in several forms. Numeric ids and the price are primitives that read as
 * 0 when absent, while strings and the link list read as null. Gson fills the fields directly by
 * reflection, so the setters matter only to code that builds or edits an entry.
 */
package com.welnonex.yespls.beans.orderData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList {
    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;
    /**
     * Kept as raw text; this class does no date parsing or formatting.
     */
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    /**
     * A long holding the price as the JSON number gives it; Gson rejects a fractional value for
     * this field instead of rounding it.
     */
    @SerializedName("retailPrice")
    @Expose
    private long retailPrice;
    /**
     * Status arrives under three keys, status, statusId and statusName, each copied as sent, with
     * nothing here keeping them consistent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A list, so one order can carry several invoice links; it is null when the key is absent.
     */
    @SerializedName("invoiceUrl")
    @Expose
    private List<String> invoiceUrl;
    @SerializedName("orderItemId")
    @Expose
    private int orderItemId;
    @SerializedName("statusId")
    @Expose
    private int statusId;
    @SerializedName("statusName")
    @Expose
    private String statusName;
    @SerializedName("shippingProviderId")
    @Expose
    private int shippingProviderId;
    @SerializedName("orderId")
    @Expose
    private int orderId;
    @SerializedName("orderType")
    @Expose
    private String orderType;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getShippingProviderId() {
        return shippingProviderId;
    }

    public void setShippingProviderId(int shippingProviderId) {
        this.shippingProviderId = shippingProviderId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setInvoiceUrl(List<String> invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public List<String> getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setRetailPrice(long retailPrice) {
        this.retailPrice = retailPrice;
    }

    public long getRetailPrice() {
        return retailPrice;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
