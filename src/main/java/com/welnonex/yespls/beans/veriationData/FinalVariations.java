/*
 * Describes one product variation option with its price, discount, stock, SKU, images and
 * selection flag. It can also nest a list of SubVariation groups, and each group holds more
 * FinalVariations, so the two classes form a tree of any depth. Both classes implement
 * Serializable, so a whole tree can go through Java serialization. Several fields have
 * initializers that hold when the JSON omits their key.
 */
package com.welnonex.yespls.beans.veriationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinalVariations implements Serializable {

    /**
     * Defaults to the string "0", not null, when the key is absent; referenceId below does the
     * same.
     */
    @SerializedName("id")
    @Expose
    private String id = "0";
    @SerializedName("variationOptionId")
    @Expose
    private int variationOptionId;
    @SerializedName("variationOptionName")
    @Expose
    private String variationOptionName;
    /**
     * Stored as a long with no scale or currency attached; like discountAmount, it is 0 when
     * absent.
     */
    @SerializedName("unitPrice")
    @Expose
    private long unitPrice;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * Uses the camel-case key lowStockAlert, unlike Variations, which reads lowstockalert.
     */
    @SerializedName("lowStockAlert")
    @Expose
    private String lowStockAlert;
    /**
     * stock is an int, while totalStock and soldStock are kept as strings as received, so
     * arithmetic across them needs parsing first.
     */
    @SerializedName("stock")
    @Expose
    private int stock;
    @SerializedName("totalStock")
    @Expose
    private String totalStock;
    @SerializedName("soldStock")
    @Expose
    private String soldStock;
    @SerializedName("discountAmount")
    @Expose
    private long discountAmount;
    /**
     * Starts empty so iteration needs no null check, but a JSON null or setSubVariation(null)
     * still replaces it with null.
     */
    @SerializedName("subVariation")
    @Expose
    private List<SubVariation> subVariation = new ArrayList<>();
    @SerializedName("referenceId")
    @Expose
    private String referenceId = "0";
    /**
     * Has no initializer, so this list is null when the key is absent.
     */
    @SerializedName("variationImage")
    @Expose
    private List<String> variationImage;
    /**
     * Defaults to true, so a variation counts as selected unless the JSON or setSelected clears
     * it.
     */
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected = true;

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

    public void setSubVariation(List<SubVariation> subVariation){
        this.subVariation = subVariation;
    }
    public List<SubVariation> getSubVariation(){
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

    public List<String> getVariationImage() {
        return variationImage;
    }

    public void setVariationImage(List<String> variationImage) {
        this.variationImage = variationImage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
