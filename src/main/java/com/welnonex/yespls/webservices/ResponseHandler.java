/*
 * Turns a raw server reply into a typed response object. parseData first parses the text with
 * org.json, then hands the re-serialized JSON to Gson with a target class picked by the
 * ServiceMethods value of the request. Callers get back a plain Object and must cast it to the
 * class that matches the method they passed. The parsed JSONObject is kept in an instance field
 * that every call overwrites, so one instance used from several threads at once would have them
 * all writing the same field.
 */
package com.welnonex.yespls.webservices;

import com.welnonex.yespls.beans.bankDetailData.BankDetailDo;
import com.welnonex.yespls.beans.brandData.BrandDo;
import com.welnonex.yespls.beans.categoryData.CategoryDo;
import com.welnonex.yespls.beans.chatData.ChatDetailResponseData;
import com.welnonex.yespls.beans.chatData.ChatHistoryResponseData;
import com.welnonex.yespls.beans.chatData.ChatResponseData;
import com.welnonex.yespls.beans.commisionData.CommisionDo;
import com.welnonex.yespls.beans.countryData.CountryDo;
import com.welnonex.yespls.beans.dashboard.orders.OrdersDo;
import com.welnonex.yespls.beans.dashboard.product.ProductsDo;
import com.welnonex.yespls.beans.dashboard.store.StoreFollowersDo;
import com.welnonex.yespls.beans.districtData.DistrictDo;
import com.welnonex.yespls.beans.loginData.LoginDo;
import com.welnonex.yespls.beans.notificationData.NotificationDo;
import com.welnonex.yespls.beans.orderData.OrderData;
import com.welnonex.yespls.beans.orderDetailsData.OrderDetailsDo;
import com.welnonex.yespls.beans.orderHistory.OrderHistoryDo;
import com.welnonex.yespls.beans.orderStatusData.OrderStatusDo;
import com.welnonex.yespls.beans.orderStatusReasonData.OrderStatusReasonDo;
import com.welnonex.yespls.beans.productData.ProductDo;
import com.welnonex.yespls.beans.productListData.ProductListResponse;
import com.welnonex.yespls.beans.provinceData.ProvinceDo;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.beans.sellerTypeData.SellerTypeDo;
import com.welnonex.yespls.beans.seller_doc.SellerDocDo;
import com.welnonex.yespls.beans.shippingProviderType.ShippingProviderTypeDo;
import com.welnonex.yespls.beans.shipping_providers.ShipingProviderDo;
import com.welnonex.yespls.beans.stockManagement.ProductStockDo;
import com.welnonex.yespls.beans.veriationData.getVariations.VeriationDo;
import com.welnonex.yespls.beans.villageData.VillageDo;
import com.welnonex.yespls.beans.warrantyData.WarrantyDo;
import com.welnonex.yespls.beans.wishlistDashboard.WishListDo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler {
    /**
     * Holds the JSONObject from the most recent parseData call; within this class it is read only
     * inside that call, right after being set, so it carries nothing from one call to the next.
     */
    JSONObject jsonObj;

    /**
     * Returns null in two cases: when data is not a JSON object (the JSONException is caught and
     * printed), or when method has no case below, such as SENDOTP or DELETEUSER, whose replies are
     * never mapped here. Only JSONException is caught; an exception Gson throws while mapping JSON
     * onto a class reaches the caller.
     */
    public Object parseData(ServiceMethods method, String data) {
        Object responseData = null;
        // A fresh Gson with default settings is built on every call.
        Gson gson = new Gson();
        try {
            // Parsing with JSONObject first rejects anything that is not a single JSON object,
            // such as an array or plain text, before Gson sees it; toString() then gives Gson the
            // same object back as compact text.
            jsonObj = new JSONObject(data);
            switch (method) {
                // Each case maps one request type to the class its reply is read into; cases that
                // fall through to a shared body share that class.
                case LOGIN:
                    responseData = gson.fromJson(jsonObj.toString(), LoginDo.class);
                    break;
                case COUNTRYCODE:
                    responseData = gson.fromJson(jsonObj.toString(), CountryDo.class);
                    break;

                // Registration replies, like login replies, are read into LoginDo.
                case REGISTRATION:
                case SELLER_REGISTRATION:
                    responseData = gson.fromJson(jsonObj.toString(), LoginDo.class);
                    break;
                case GET_WARRANTY:
                    responseData = gson.fromJson(jsonObj.toString(), WarrantyDo.class);
                    break;
                case GET_BRAND:
                    responseData = gson.fromJson(jsonObj.toString(), BrandDo.class);
                    break;

                case GET_SELLERTYPE:
                    responseData = gson.fromJson(jsonObj.toString(), SellerTypeDo.class);
                    break;
                case UPLOAD_DOC:
                    responseData = gson.fromJson(jsonObj.toString(), SellerDocDo.class);
                    break;
                case CATEGORY:
                    responseData = gson.fromJson(jsonObj.toString(), CategoryDo.class);
                    break;
                case BANKLIST:
                    responseData = gson.fromJson(jsonObj.toString(), BankDetailDo.class);
                    break;
                case PROVINCELIST:
                    responseData = gson.fromJson(jsonObj.toString(), ProvinceDo.class);
                    break;
                // The RTN variants call the same district and village paths as the plain lists
                // (see ServerURL) and read into the same classes.
                case DISTRICTLIST:
                case DISTRICTLISTRTN:
                    responseData = gson.fromJson(jsonObj.toString(), DistrictDo.class);
                    break;
                case VILLAGELIST:
                case VILLAGELISTRTN:
                    responseData = gson.fromJson(jsonObj.toString(), VillageDo.class);
                    break;
                case GETSELLERINFO:
                    responseData = gson.fromJson(jsonObj.toString(), SellerInfoDo.class);
                    break;

                case PRODUCT_VERIATION:
                    responseData = gson.fromJson(jsonObj.toString(), VeriationDo.class);
                    break;
                // GETPRODUCT, PRODUCT and PRODUCT_DETAILS all end up as ProductDo; PRODUCT_DETAILS
                // has its own case but the same target class.
                case GETPRODUCT:
                case PRODUCT:
                    responseData = gson.fromJson(jsonObj.toString(), ProductDo.class);
                    break;
                case PRODUCT_DETAILS:
                    responseData = gson.fromJson(jsonObj.toString(), ProductDo.class);
                    break;
                case STOCKMANAGEMENT:
                    responseData = gson.fromJson(jsonObj.toString(), ProductStockDo.class);
                    break;
                case SHIPPING_PROVIDING:
                case SHIPPING_PROVIDING_QUICK:
                    responseData = gson.fromJson(jsonObj.toString(), ShipingProviderDo.class);
                    break;

                case GET_COMMISIONS_FEE:
                    responseData = gson.fromJson(jsonObj.toString(), CommisionDo.class);
                    break;
                case GETSHIPPINGPROVIDERTYPES:
                    responseData = gson.fromJson(jsonObj.toString(), ShippingProviderTypeDo.class);
                    break;
                case GETSELLERORDERLIST:
                    responseData = gson.fromJson(jsonObj.toString(), OrderData.class);
                    break;
                case GETBASICORDERDETAILS:
                    responseData = gson.fromJson(jsonObj.toString(), OrderDetailsDo.class);
                    break;
                case GETORDERSTATUSREASON:
                    responseData = gson.fromJson(jsonObj.toString(), OrderStatusReasonDo.class);
                    break;
                case GETORDERSTATUSDETAIL:
                    responseData = gson.fromJson(jsonObj.toString(), OrderHistoryDo.class);
                    break;
                case GETORDERSTATUS:
                    responseData = gson.fromJson(jsonObj.toString(), OrderStatusDo.class);
                    break;
                case GETSELLERFOLLOWING:
                    responseData = gson.fromJson(jsonObj.toString(), StoreFollowersDo.class);
                    break;
                case GETSELLERORDERDASHBOARD:
                    responseData = gson.fromJson(jsonObj.toString(), OrdersDo.class);
                    break;
                case GETSELLERPRODUCTDASHBOARD:
                    responseData = gson.fromJson(jsonObj.toString(), ProductsDo.class);
                    break;
                case GETCHATHISTORY:
                    responseData = gson.fromJson(jsonObj.toString(), ChatHistoryResponseData.class);
                    break;
                case ADD_CHAT:
                    responseData = gson.fromJson(jsonObj.toString(), ChatResponseData.class);
                    break;
                case GETCHATDETAILS:
                    responseData = gson.fromJson(jsonObj.toString(), ChatDetailResponseData.class);
                    break;
                // Customer care replies are read into BaseDO, which is used without an import and
                // so sits in this package, not in the beans packages.
                case GETCUSTOMERCARE:
                    responseData = gson.fromJson(jsonObj.toString(), BaseDO.class);
                    break;
                case GETALLNOTIFICATIONS:
                    responseData = gson.fromJson(jsonObj.toString(), NotificationDo.class);
                    break;
                // Product image uploads reuse SellerDocDo, the same class as UPLOAD_DOC.
                case UPLOADPRODIMAGE:
                    responseData = gson.fromJson(jsonObj.toString(), SellerDocDo.class);
                    break;
                case WISHLISTDASHBOARD:
                    responseData = gson.fromJson(jsonObj.toString(), WishListDo.class);
                    break;
                // GETPRODUCTS reads into ProductListResponse, a different class from the ProductDo
                // used for the single product endpoint.
                case GETPRODUCTS:
                    responseData = gson.fromJson(jsonObj.toString(), ProductListResponse.class);
                    break;

            }
        } catch (JSONException e) {
            // The failure is only printed; responseData stays null, and that null is what the
            // caller receives.
            e.printStackTrace();
        }
        // Null here means either an unparseable reply or an unmapped method, so callers cannot
        // tell the two apart from the return value.
        return responseData;
    }
}
