/*
 * Holds a seller's business registration and address, which Gson reads field by field from the
 * JSON keys in the annotations. Every value except document is a string, the ids and numbers
 * included, so no numeric parsing or range checks happen here. Location comes as id-and-name pairs
 * for country, province, district and village, and the setters update each half of a pair
 * separately.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerBusinessInfo{

	@SerializedName("tinNo")
	@Expose
	private String tinNo;

	@SerializedName("provinceName")
	@Expose
	private String provinceName;

	@SerializedName("countryName")
	@Expose
	private String countryName;

	@SerializedName("districtName")
	@Expose
	private String districtName;

	/**
	 * The id and name of each location pair are set independently; changing provinceId, for
	 * example, leaves provinceName as it was, so callers must set both.
	 */
	@SerializedName("districtId")
	@Expose
	private String districtId;

	@SerializedName("companyName")
	@Expose
	private String companyName;

	@SerializedName("provinceId")
	@Expose
	private String provinceId;

	/**
	 * Typed as Documents, the URL-list holder, not the single-url Document class, and read from
	 * the key "document".
	 */
	@SerializedName("document")
	@Expose
	private Documents document;

	/**
	 * Identity numbers such as idCardNo, tinNo and businessRegNo are kept as text, so any letters
	 * or separators in them pass through unchanged.
	 */
	@SerializedName("idCardNo")
	@Expose
	private String idCardNo;

	@SerializedName("address")
	@Expose
	private String address;

	@SerializedName("businessRegNo")
	@Expose
	private String businessRegNo;

	@SerializedName("countryId")
	@Expose
	private String countryId;

	/**
	 * Stored as a string, so a postal code with leading zeros, such as "01000", keeps them.
	 */
	@SerializedName("postCode")
	@Expose
	private String postCode;

	@SerializedName("personInCharge")
	@Expose
	private String personInCharge;

	/**
	 * Like the other location pairs, villageId and villageName are null when their keys are absent
	 * from the JSON.
	 */
	@SerializedName("villageId")
	@Expose
	private String villageId;

	@SerializedName("villageName")
	@Expose
	private String villageName;

	@SerializedName("poBox")
	@Expose
	private String poBox;

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setDistrictName(String districtName){
		this.districtName = districtName;
	}

	public String getDistrictName(){
		return districtName;
	}

	public void setBusinessRegNo(String businessRegNo){
		this.businessRegNo = businessRegNo;
	}

	public String getBusinessRegNo(){
		return businessRegNo;
	}

	public void setCompanyName(String companyName){
		this.companyName = companyName;
	}

	public String getCompanyName(){
		return companyName;
	}

	public void setIdCardNo(String idCardNo){
		this.idCardNo = idCardNo;
	}

	public String getIdCardNo(){
		return idCardNo;
	}

	public Documents getDocument() {
		return document;
	}

	public void setDocument(Documents document) {
		this.document = document;
	}

	public void setProvinceId(String provinceId){
		this.provinceId = provinceId;
	}

	public String getProvinceId(){
		return provinceId;
	}

	public void setTinNo(String tinNo){
		this.tinNo = tinNo;
	}

	public String getTinNo(){
		return tinNo;
	}

	public void setCountryId(String countryId){
		this.countryId = countryId;
	}

	public String getCountryId(){
		return countryId;
	}

	public void setPoBox(String poBox){
		this.poBox = poBox;
	}

	public String getPoBox(){
		return poBox;
	}

	public void setDistrictId(String districtId){
		this.districtId = districtId;
	}

	public String getDistrictId(){
		return districtId;
	}

	public void setPostCode(String postCode){
		this.postCode = postCode;
	}

	public String getPostCode(){
		return postCode;
	}

	public void setCountryName(String countryName){
		this.countryName = countryName;
	}

	public String getCountryName(){
		return countryName;
	}

	public void setProvinceName(String provinceName){
		this.provinceName = provinceName;
	}

	public String getProvinceName(){
		return provinceName;
	}

	public void setPersonInCharge(String personInCharge){
		this.personInCharge = personInCharge;
	}

	public String getPersonInCharge(){
		return personInCharge;
	}

	public String getVillageId() {
		return villageId;
	}

	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}

	public String getVillageName() {
		return villageName;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}
}
