/*
 * Maps each ServiceMethods request type to a full endpoint URL by appending a fixed path to one
 * base host. The base is read once, when the class loads, from the system property yespls.hosturl,
 * with a built-in default when the property is unset. The static getHOSTURL returns that base
 * unchanged, while the instance getHOSTURL(ServiceMethods) returns base plus path. Paths are
 * appended with no separator, so the base must end with a slash for the URLs to be well formed.
 */
package com.welnonex.yespls.webservices;

public class ServerURL {
    /**
     * A compile-time constant, so changing it needs a rebuild.
     */
    public static final boolean SHOWLOG = false;
    /**
     * Evaluated once at class initialization; setting the property after the class has loaded does
     * not change any URL built afterwards.
     */
    private static final String HOSTURL = System.getProperty("yespls.hosturl", "https://backend.marketplace.example/");

    /**
     * Static and needs no instance; returns the base exactly as configured, including its trailing
     * slash.
     */
    public static String getHOSTURL() {
        return HOSTURL;
    }

    /**
     * Starts from the bare base and overwrites it in the matching branch; a method with no branch,
     * or null, gets the base alone. Each ServiceMethods value appears in at most one branch, so
     * the order of the checks does not change the result.
     */
    public String getHOSTURL(ServiceMethods serviceMethods) {
        String apiURL = HOSTURL;

        if (serviceMethods == ServiceMethods.LOGIN) {
            // Example: with a base ending in "/", LOGIN gives base followed by "login"; a base
            // without the slash would run the host and the path together.
            apiURL = HOSTURL + "login";
        } else if (serviceMethods == ServiceMethods.SENDOTP) {
            // Same path as FORGOTPASSWORDOTP further down; the two request types reach one
            // endpoint.
            apiURL = HOSTURL + "sendOtp";
        } else if (serviceMethods == ServiceMethods.VERIFYOTP) {
            apiURL = HOSTURL + "verifyOtp";
        } else if (serviceMethods == ServiceMethods.REGISTRATION) {
            apiURL = HOSTURL + "registration";
        } else if (serviceMethods == ServiceMethods.COUNTRYCODE) {
            apiURL = HOSTURL + "countryCode";
        } else if (serviceMethods == ServiceMethods.REFRESHTOKEN) {
            // Some paths carry an "auth/" prefix and others do not; the prefix is part of each
            // path string and nothing here adds or strips it.
            apiURL = HOSTURL + "auth/refreshToken";
        } else if (serviceMethods == ServiceMethods.UPLOAD_DOC) {
            apiURL = HOSTURL + "auth/uploadDoc";
        } else if (serviceMethods == ServiceMethods.SELLER_REGISTRATION) {
            apiURL = HOSTURL + "auth/sellerRegistration";
        } else if (serviceMethods == ServiceMethods.FORGOTPASSWORDOTP) {
            apiURL = HOSTURL + "sendOtp";
        } else if (serviceMethods == ServiceMethods.FORGOTPASSWORD) {
            apiURL = HOSTURL + "forgetPassword";
        } else if (serviceMethods == ServiceMethods.CHANGEPASSWORD) {
            apiURL = HOSTURL + "auth/changePassword";
        } else if (serviceMethods == ServiceMethods.GET_BRAND) {
            apiURL = HOSTURL + "getBrand";
        } else if (serviceMethods == ServiceMethods.GET_SELLERTYPE) {
            apiURL = HOSTURL + "sellerType";
        } else if (serviceMethods == ServiceMethods.GET_WARRANTY) {
            apiURL = HOSTURL + "auth/getWarranty";
        } else if (serviceMethods == ServiceMethods.CATEGORY) {
            apiURL = HOSTURL + "allCategories";
        } else if (serviceMethods == ServiceMethods.SELLER_ACCOUNT) {
            apiURL = HOSTURL + "auth/sellerAccountSetup";
        } else if (serviceMethods == ServiceMethods.SELLERBUSINESSINFO) {
            apiURL = HOSTURL + "auth/sellerBusinessInfo";
        } else if (serviceMethods == ServiceMethods.SELLER_BANKINFO) {
            apiURL = HOSTURL + "auth/sellerBankInfo";
        } else if (serviceMethods == ServiceMethods.SELLER_WAREHOUSE) {
            apiURL = HOSTURL + "auth/sellerWarehouseAddress";
        } else if (serviceMethods == ServiceMethods.SELLER_RETURN_ADDRESS) {
            apiURL = HOSTURL + "auth/sellerReturnAddress";
        } else if (serviceMethods == ServiceMethods.QUICK_ADD_PRODUCT) {
            apiURL = HOSTURL + "auth/quickAddProduct";
        } else if (serviceMethods == ServiceMethods.PRODUCT ||
                serviceMethods == ServiceMethods.GETPRODUCT ||
                serviceMethods == ServiceMethods.PRODUCT_DETAILS) {
            apiURL = HOSTURL + "auth/product";
        } else if (serviceMethods == ServiceMethods.STOCKMANAGEMENT ||
                serviceMethods == ServiceMethods.SAVESTOCKMANAGEMENT) {
            apiURL = HOSTURL + "auth/stockmanagement";
        } else if (serviceMethods == ServiceMethods.UPDATE_PRODUCT) {
            apiURL = HOSTURL + "auth/updateProduct";
        } else if (serviceMethods == ServiceMethods.BANKLIST) {
            apiURL = HOSTURL + "auth/bankDetail";
        } else if (serviceMethods == ServiceMethods.PROVINCELIST) {
            apiURL = HOSTURL + "provinceId";
        } else if (serviceMethods == ServiceMethods.DISTRICTLIST || serviceMethods == ServiceMethods.DISTRICTLISTRTN) {
            apiURL = HOSTURL + "districtId";
        } else if (serviceMethods == ServiceMethods.VILLAGELIST || serviceMethods == ServiceMethods.VILLAGELISTRTN) {
            apiURL = HOSTURL + "villageId";
        } else if (serviceMethods == ServiceMethods.PRODUCTWHOLESALE) {
            apiURL = HOSTURL + "auth/productWholesale";
        } else if (serviceMethods == ServiceMethods.GETSELLERINFO) {
            apiURL = HOSTURL + "auth/getSellerInfo";
        } else if (serviceMethods == ServiceMethods.PRODUCT_VERIATION) {
            apiURL = HOSTURL + "auth/productVariation";
        } else if (serviceMethods == ServiceMethods.ADDPRODUCTIMAGE) {
            apiURL = HOSTURL + "auth/addProductImage";
        } else if (serviceMethods == ServiceMethods.SHIPPING_PROVIDING) {
            apiURL = HOSTURL + "auth/shippingProviders";
        } else if (serviceMethods == ServiceMethods.SHIPPING_PROVIDING_QUICK) {
            apiURL = HOSTURL + "auth/productShippingProviders";
        } else if (serviceMethods == ServiceMethods.ADDPRODUCTSHIPPING) {
            apiURL = HOSTURL + "auth/addProductShiping";
        } else if (serviceMethods == ServiceMethods.CALCULATESHIPPINGFEES) {
            apiURL = HOSTURL + "auth/calculateShippingFees";
        } else if (serviceMethods == ServiceMethods.UPLOADPRODIMAGE) {
            // UPLOADPRODIMAGE posts to uploadpubProdDocs, and ResponseHandler reads its reply into
            // SellerDocDo, the same class as UPLOAD_DOC.
            apiURL = HOSTURL + "auth/uploadpubProdDocs";
        } else if (serviceMethods == ServiceMethods.GET_COMMISIONS_FEE) {
            apiURL = HOSTURL + "auth/getCommission";
        } else if (serviceMethods == ServiceMethods.GETSELLERLOGO) {
            apiURL = HOSTURL + "auth/getSellerLogo";
        } else if (serviceMethods == ServiceMethods.SAVESELLERLOGO) {
            apiURL = HOSTURL + "auth/sellerLogo";
        } else if (serviceMethods == ServiceMethods.GETSHIPPINGPROVIDERTYPES) {
            apiURL = HOSTURL + "auth/getShippingProvidersAndTypes";
        } else if (serviceMethods == ServiceMethods.GETSELLERACCOUNTINFO) {
            apiURL = HOSTURL + "auth/getSellerAccountInfo";
        } else if (serviceMethods == ServiceMethods.UPDATEPRODUCTSTATUS) {
            apiURL = HOSTURL + "auth/updateProductStatus";
        } else if (serviceMethods == ServiceMethods.ADDVARIATIONOPTION) {
            apiURL = HOSTURL + "auth/addVariationOption";
        } else if (serviceMethods == ServiceMethods.ADDBRAND) {
            apiURL = HOSTURL + "auth/addBrand";
        } else if (serviceMethods == ServiceMethods.GETSELLERORDERLIST) {
            apiURL = HOSTURL + "auth/orderList";
        } else if (serviceMethods == ServiceMethods.GETBASICORDERDETAILS) {
            apiURL = HOSTURL + "auth/getorderbasicdetail";
        } else if (serviceMethods == ServiceMethods.GETORDERSTATUS) {
            apiURL = HOSTURL + "auth/getOrderStatus";
        } else if (serviceMethods == ServiceMethods.GETORDERSTATUSREASON) {
            apiURL = HOSTURL + "auth/getOrderStatusReason";
        } else if (serviceMethods == ServiceMethods.UPDATEORDERSTATUS) {
            apiURL = HOSTURL + "auth/updateOrderStatus";
        } else if (serviceMethods == ServiceMethods.GETORDERSTATUSDETAIL) {
            apiURL = HOSTURL + "auth/getOrderStatusDetail";
        } else if (serviceMethods == ServiceMethods.GETSELLERFOLLOWING) {
            apiURL = HOSTURL + "auth/sellerFollowing";
        } else if (serviceMethods == ServiceMethods.GETSELLERORDERDASHBOARD) {
            apiURL = HOSTURL + "auth/sellerOrderDashboard";
        } else if (serviceMethods == ServiceMethods.GETSELLERPRODUCTDASHBOARD) {
            apiURL = HOSTURL + "auth/sellerProductDashboard";
        } else if (serviceMethods == ServiceMethods.BANKACCOUNTCHANGEREQUEST) {
            apiURL = HOSTURL + "auth/bankAccountChangeRequest";
        } else if (serviceMethods == ServiceMethods.GETCHATHISTORY ||
                serviceMethods == ServiceMethods.ADD_CHAT) {
            apiURL = HOSTURL + "auth/chat";
        } else if (serviceMethods == ServiceMethods.GETCHATDETAILS) {
            apiURL = HOSTURL + "auth/chatByThread";
        } else if (serviceMethods == ServiceMethods.GETINVOICEPDF) {
            apiURL = HOSTURL + "auth/invoicePdf";
        } else if (serviceMethods == ServiceMethods.GETCHAT_TERMS) {
            // GETCHAT_TERMS has no "auth/" prefix, unlike the other chat paths.
            apiURL = HOSTURL + "termsAndConditions";
        } else if (serviceMethods == ServiceMethods.GETCHATREAD) {
            apiURL = HOSTURL + "auth/readChat";
        } else if (serviceMethods == ServiceMethods.GETCUSTOMERCARECENTERS) {
            apiURL = HOSTURL + "auth/customerCareCentres";
        } else if (serviceMethods == ServiceMethods.GETCUSTOMERCARE) {
            apiURL = HOSTURL + "auth/customerCare";
        } else if (serviceMethods == ServiceMethods.DELETE_CHAT) {
            apiURL = HOSTURL + "auth/deleteChat";
        } else if (serviceMethods == ServiceMethods.BANKACCOUNTCHANGEACTION) {
            // Extends the bankAccountChangeRequest path used by BANKACCOUNTCHANGEREQUEST with a
            // "/seller" segment; this and ADDRESSCHECK are the two paths here ending in "/seller".
            apiURL = HOSTURL + "auth/bankAccountChangeRequest/seller";
        } else if (serviceMethods == ServiceMethods.GETREPORTSTATEMENT) {
            apiURL = HOSTURL + "auth/generateReportSatement";
        } else if (serviceMethods == ServiceMethods.GETALLNOTIFICATIONS) {
            apiURL = HOSTURL + "auth/getAllFirebaseNotification";
        } else if (serviceMethods == ServiceMethods.READALLNOTIFICATIONS) {
            apiURL = HOSTURL + "auth/markAsReadFirebaseNotification";
        } else if (serviceMethods == ServiceMethods.DELETEFILE) {
            apiURL = HOSTURL + "auth/deleteUploadedFile";
        } else if (serviceMethods == ServiceMethods.WISHLISTDASHBOARD) {
            apiURL = HOSTURL + "auth/wishListDashboard";
        } else if (serviceMethods == ServiceMethods.ADDRESSCHECK) {
            apiURL = HOSTURL + "auth/addressCheck/seller";
        } else if (serviceMethods == ServiceMethods.GETPRODUCTS) {
            apiURL = HOSTURL + "auth/getProducts";
        } else if (serviceMethods == ServiceMethods.DELETEUSER) {
            apiURL = HOSTURL + "auth/deleteUser";
        }
        // For a value not matched above this is the bare base URL rather than an error, so a
        // method without a branch turns into a request to the host root.
        return apiURL;
    }
}
