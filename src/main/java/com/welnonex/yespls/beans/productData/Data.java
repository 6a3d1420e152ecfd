/*
 * Models one product as sent in JSON, bound field by field by Gson through the @SerializedName
 * keys. Nested objects carry grouped details: wholesale holds price tiers, productVariations holds
 * variation groups, and shipping and warranty are single nested objects, each decoded by its own
 * class. Fields with a primitive type read as 0 or false when the key is absent, while the
 * Boolean, String, list and object fields read as null, except comment. The getters and setters
 * only read and assign fields, with no checks.
 */
package com.welnonex.yespls.beans.productData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Each entry is one tier decoded by Wholesale; the list is stored and returned by reference
     * without copying.
     */
    @SerializedName("wholesale")
    @Expose
    private List<Wholesale> wholesale;
    @SerializedName("productImages")
    @Expose
    private List<String> productImages;
    /**
     * An int rather than a boolean, so the JSON sends a number here; nothing in this class
     * restricts which values are allowed.
     */
    @SerializedName("hazardousGoods")
    @Expose
    private int hazardousGoods;
    @SerializedName("shipping")
    @Expose
    private Shipping shipping;
    @SerializedName("warranty")
    @Expose
    private Warranty warranty;
    /**
     * Held as a double while discountAmount is a long, so the base price may carry a fraction but
     * the discount must be a whole number for Gson to read it.
     */
    @SerializedName("basePrice")
    @Expose
    private double basePrice;
    @SerializedName("discountAmount")
    @Expose
    private long discountAmount;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("brandId")
    @Expose
    private int brandId;
    /**
     * Three category ids at separate levels, each 0 when its key is absent.
     */
    @SerializedName("categoryLevel3")
    @Expose
    private int categoryLevel3;
    @SerializedName("categoryLevel2")
    @Expose
    private int categoryLevel2;
    @SerializedName("categoryLevel1")
    @Expose
    private int categoryLevel1;
    /**
     * Boolean wrapper, so an absent key leaves null, and unboxing getActive() into a boolean then
     * throws NullPointerException; isFda below behaves the same way.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("productDescriptionLao")
    @Expose
    private String productDescriptionLao;
    @SerializedName("productDescriptionEn")
    @Expose
    private String productDescriptionEn;
    @SerializedName("productNameLao")
    @Expose
    private String productNameLao;
    @SerializedName("productNameEn")
    @Expose
    private String productNameEn;
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("adminStatus")
    @Expose
    private String adminStatus;
    @SerializedName("productVariations")
    @Expose
    private List<ProductVariations> productVariations;
    /**
     * Gson binds the "isFda" key to this field directly, so the accessor names getFda and setFda
     * play no part in parsing.
     */
    @SerializedName("isFda")
    @Expose
    private Boolean isFda;
    /**
     * Starts as an empty string, so getComment returns a non-null value when the key is absent; an
     * explicit JSON null still replaces it with null.
     */
    @SerializedName("comment")
    @Expose
    private String comment = "";

    /**
     * stock is an int, whereas totalStock, lowStockAlert and soldStock are Strings; code comparing
     * them must parse the strings first, and a missing string reads as null, not 0.
     */
    @SerializedName("stock")
    @Expose
    private int stock;

    @SerializedName("totalStock")
    @Expose
    private String totalStock;

    @SerializedName("lowStockAlert")
    @Expose
    private String lowStockAlert;

    /**
     * A separate image list from productImages; both are null when absent.
     */
    @SerializedName("featureImage")
    @Expose
    private List<String> featureImage;

    @SerializedName("modelNumber")
    @Expose
    private String modelNumber;

    @SerializedName("soldStock")
    @Expose
    private String soldStock;

    /**
     * Primitive boolean, unlike active and isFda, so a missing key reads as false and cannot be
     * told apart from an explicit false.
     */
    @SerializedName("isShipping")
    @Expose
    private boolean isShipping;

    /**
     * Returns the long as stored; no rounding or conversion against basePrice happens here.
     */
    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Returns the isFda field, which may be null.
     */
    public Boolean getFda() {
        return isFda;
    }

    public void setFda(Boolean fda) {
        isFda = fda;
    }

    public List<ProductVariations> getProductVariations() {
        return productVariations;
    }

    public void setProductVariations(List<ProductVariations> productVariations) {
        this.productVariations = productVariations;
    }

    public String getProductDescriptionEn() {
        return productDescriptionEn;
    }

    public void setProductDescriptionEn(String productDescriptionEn) {
        this.productDescriptionEn = productDescriptionEn;
    }

    public String getProductNameLao() {
        return productNameLao;
    }

    public void setProductNameLao(String productNameLao) {
        this.productNameLao = productNameLao;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public int getCategoryLevel3() {
        return categoryLevel3;
    }

    public void setCategoryLevel3(int categoryLevel3) {
        this.categoryLevel3 = categoryLevel3;
    }

    public String getProductDescriptionLao() {
        return productDescriptionLao;
    }

    public void setProductDescriptionLao(String productDescriptionLao) {
        this.productDescriptionLao = productDescriptionLao;
    }

    public int getHazardousGoods() {
        return hazardousGoods;
    }

    public void setHazardousGoods(int hazardousGoods) {
        this.hazardousGoods = hazardousGoods;
    }

    public List<String> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<String> productImages) {
        this.productImages = productImages;
    }

    public List<Wholesale> getWholesale() {
        return wholesale;
    }

    public void setWholesale(List<Wholesale> wholesale) {
        this.wholesale = wholesale;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public Warranty getWarranty() {
        return warranty;
    }

    public void setWarranty(Warranty warranty) {
        this.warranty = warranty;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(String adminStatus) {
        this.adminStatus = adminStatus;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getLowStockAlert() {
        return lowStockAlert;
    }

    public void setLowStockAlert(String lowStockAlert) {
        this.lowStockAlert = lowStockAlert;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getSoldStock() {
        return soldStock;
    }

    public void setSoldStock(String soldStock) {
        this.soldStock = soldStock;
    }

    public List<String> getFeatureImage() {
        return featureImage;
    }

    public void setFeatureImage(List<String> featureImage) {
        this.featureImage = featureImage;
    }

    public int getCategoryLevel1() {
        return categoryLevel1;
    }

    public void setCategoryLevel1(int categoryLevel1) {
        this.categoryLevel1 = categoryLevel1;
    }

    public int getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(int categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    /**
     * Named getIsShipping rather than isShipping; the JSON key comes from the annotation, so
     * renaming the accessor does not change parsing.
     */
    public boolean getIsShipping() {
        return isShipping;
    }

    public void setIsShipping(boolean shipping) {
        isShipping = shipping;
    }
}
