/*
 * Describes one product row as Gson maps it from JSON, with each field bound to the key in its
 * annotation; the class only stores values, and its setters replace them without checks.
 */
package com.welnonex.yespls.beans.productListData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListItem {
    @SerializedName("adminStatus")
    private String adminStatus;

    @SerializedName("productNameLao")
    private String productNameLao;

    /**
     * A missing "active" key leaves this false, so an absent key and an explicit false look the
     * same.
     */
    @SerializedName("active")
    private boolean active;

    @SerializedName("productNameEn")
    private String productNameEn;

    @SerializedName("sku")
    private String sku;

    /**
     * Holds one string per JSON array element, and is null rather than an empty list when the key
     * is absent.
     */
    @SerializedName("featureImage")
    private List<String> featureImage;

    /**
     * This field and basePrice default to 0 when their key is missing, so 0 cannot be told apart
     * from no value.
     */
    @SerializedName("productId")
    private int productId;

    /**
     * Held as an int, so the JSON value must be a whole number within int range for Gson to parse
     * it.
     */
    @SerializedName("basePrice")
    private int basePrice;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setAdminStatus(String adminStatus) {
        this.adminStatus = adminStatus;
    }

    public String getAdminStatus() {
        return adminStatus;
    }

    public void setProductNameLao(String productNameLao) {
        this.productNameLao = productNameLao;
    }

    public String getProductNameLao() {
        return productNameLao;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public void setFeatureImage(List<String> featureImage) {
        this.featureImage = featureImage;
    }

    public List<String> getFeatureImage() {
        return featureImage;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    public int getBasePrice() {
        return basePrice;
    }
}
