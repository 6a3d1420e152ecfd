/*
 * Holds one product variation as a Gson bean: type and option ids, name, price, discount, stock,
 * SKU, images and currency, plus at most one nested SubVariation. It resembles FinalVariations but
 * differs in shape. It keeps a single subVariation instead of a list, reads the lowercase key
 * lowstockalert, and adds currency. It has no total or sold stock and does not implement
 * Serializable.
 */
package com.welnonex.yespls.beans.veriationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Variations {

    /**
     * id and referenceId default to the string "0" when their keys are absent.
     */
    @SerializedName("id")
    @Expose
    private String id = "0";
    @SerializedName("variationTypeId")
    @Expose
    private int variationTypeId;
    /**
     * The explicit 0 matches the int default, so an absent key and a JSON value of 0 cannot be
     * told apart.
     */
    @SerializedName("variationOptionId")
    @Expose
    private int variationOptionId = 0;
    @SerializedName("variationOptionName")
    @Expose
    private String variationOptionName;
    /**
     * unitPrice and discountAmount are longs that default to 0; nothing here bounds the discount
     * by the price.
     */
    @SerializedName("unitPrice")
    @Expose
    private long unitPrice;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * The key is all lowercase, lowstockalert, so JSON that uses lowStockAlert leaves this field
     * null.
     */
    @SerializedName("lowstockalert")
    @Expose
    private String lowstockalert;
    @SerializedName("stock")
    @Expose
    private int stock;
    @SerializedName("discountAmount")
    @Expose
    private long discountAmount;
    /**
     * Holds a single nested group that is null when the key is absent, whereas FinalVariations
     * keeps a list.
     */
    @SerializedName("subVariation")
    @Expose
    private SubVariation subVariation;
    @SerializedName("referenceId")
    @Expose
    private String referenceId = "0";

    /**
     * Has no default, so this list is null when the key is absent.
     */
    @SerializedName("variationImage")
    @Expose
    private List<String> variationImage;

    /**
     * Defaults to the currency symbol literal assigned here when the JSON lacks currency.
     */
    @SerializedName("currency")
    @Expose
    private String currency = "₭";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUnitPrice(long unitPrice){
        this.unitPrice = unitPrice;
    }
    public long getUnitPrice(){
        return this.unitPrice;
    }

    public void setVariationOptionName(String variationOptionName){
        this.variationOptionName = variationOptionName;
    }
    public String getVariationOptionName(){
        return this.variationOptionName;
    }

    public String getLowstockalert() {
        return lowstockalert;
    }

    public void setLowstockalert(String lowstockalert) {
        this.lowstockalert = lowstockalert;
    }

    public void setSubVariation(SubVariation subVariation){
        this.subVariation = subVariation;
    }
    public SubVariation getSubVariation(){
        return this.subVariation;
    }

    public void setVariationOptionId(int variationOptionId){
        this.variationOptionId = variationOptionId;
    }
    public int getVariationOptionId(){
        return this.variationOptionId;
    }

    public void setStock(int stock){
        this.stock = stock;
    }
    public int getStock(){
        return this.stock;
    }

    public void setSku(String sku){
        this.sku = sku;
    }
    public String getSku(){
        return this.sku;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getVariationTypeId() {
        return variationTypeId;
    }

    public void setVariationTypeId(int variationTypeId) {
        this.variationTypeId = variationTypeId;
    }

    public List<String> getVariationImage() {
        return variationImage;
    }

    public void setVariationImage(List<String> variationImage) {
        this.variationImage = variationImage;
    }
}
