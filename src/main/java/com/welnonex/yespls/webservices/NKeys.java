/*
 * Gathers string constants in one class so other code can name each wire string by a Java
 * identifier instead of repeating the literal. There are no methods and no mutable state, and
 * every member is a compile-time constant, so javac copies each value into the classes that use
 * it; a changed value reaches those classes only when they are recompiled too. Values come in two
 * shapes: strings that contain a slash, all of which begin with auth/, and single words with no
 * slash. The single-word group mixes field-style names such as email with verb-style names such as
 * login and sendOtp. Several identifiers share one value, so two names can refer to the same
 * string.
 */
package com.welnonex.yespls.webservices;

public class NKeys {

    /**
     * Holds the standard HTTP header name Accept-Language, written with capitals and a hyphen,
     * unlike the camelCase and slash forms used for every other value.
     */
    public static final String AcceptLanguage = "Accept-Language";
    public static final String Name = "name";
    public static final String EmailAddress = "email";
    public static final String Phone = "phone";
    public static final String Password = "password";
    public static final String OldPassword = "oldPassword";
    public static final String NewPassword = "newPassword";
    public static final String AccountNo = "accountNo";
    public static final String Message = "message";
    /**
     * Seller_Type and GetSellerType both hold sellerType, so they give equal strings, but editing
     * one identifier leaves the other unchanged.
     */
    public static final String Seller_Type = "sellerType";
    public static final String GetSellerType = "sellerType";
    public static final String Data = "data";
    /**
     * The slash-shaped values below mostly follow auth/ with a single camelCase segment;
     * AddressCheck and BankAccountChangeAction add a second segment, /seller.
     */
    public static final String SellerReturn = "auth/sellerReturnAddress";
    public static final String SellerBankInfo = "auth/sellerBankInfo";
    public static final String UserName = "username";
    public static final String FullName = "fullName";
    public static final String Address = "address";
    public static final String DeviceId = "deviceId";
    public static final String CountryID = "countryId";
    /**
     * ForgetPassword and ForgetPasswordOTP, like GetBrand, SendOTP, VerifyOTP, Registration,
     * ResetPassword and Login below, have verb-style names but no auth/ prefix, so the prefix
     * alone cannot separate them from field names such as email or phone.
     */
    public static final String ForgetPassword = "forgetPassword";
    public static final String ChangePassword = "auth/changePassword";
    public static final String ForgetPasswordOTP = "forgetPasswordOtp";
    public static final String UploadpubProdDocs = "auth/uploadpubProdDocs";
    public static final String AccountType = "accountType";
    public static final String Type = "type";
    public static final String ActionType = "actionType";
    public static final String IdCardNo = "idCardNo";
    public static final String SellerAccount = "auth/sellerAccountSetup";
    public static final String SellerBusinessInfo = "auth/sellerBusinessInfo";
    public static final String CompanyName = "companyName";
    public static final String BusinessRegNo = "businessRegNo";
    public static final String PoBox = "poBox";
    public static final String TinNo = "tinNo";
    public static final String Bank = "bank";
    public static final String DistrictId = "districtId";
    public static final String ProvinceId = "provinceId";
    public static final String GetProducts = "auth/getProducts";
    public static final String CopyWarehouse = "copyWarehouse";
    public static final String LowStockAlert = "lowStockAlert";
    /**
     * Holds only the key name pageNumber; the page value itself is supplied by the caller.
     */
    public static final String PageNumber = "pageNumber";
    /**
     * Holds the digit string 10, a value rather than a key name, so it can go straight into a text
     * parameter; Integer.parseInt on it gives 10 where a number is needed.
     */
    public static final String Total_Page_Size = "10";
    public static final String GetBrand = "getBrand";
    public static final String BrandId = "brandId";
    public static final String SellerId = "sellerId";
    public static final String PrimaryPhone = "primaryPhone";
    public static final String SecondaryPhone = "secondaryPhone";
    public static final String SendOTP = "sendOtp";
    public static final String VerifyOTP = "verifyOtp";
    public static final String ModelNumber = "modelNumber";
    public static final String StartDate = "startDate";
    public static final String EndDate = "endDate";
    public static final String StatusId = "statusId";
    public static final String OrderStatusName = "orderStatusName";
    public static final String StatusName = "statusName";
    public static final String GetSellerFollowing = "auth/sellerFollowing";
    public static final String HolidayModePeriod = "holidayModePeriod";
    public static final String HolidayMode = "holidayMode";
    public static final String PersonInCharge = "personInCharge";
    public static final String ShopNameEng = "shopNameEng";
    public static final String ShopNameLao = "shopNameLao";
    public static final String SelfShipAmount = "selfShipAmount";
    public static final String Discount_Seller = "discountAmount";
    /**
     * DistrictList holds districtId, the same string as DistrictId above, so both identifiers
     * refer to one key.
     */
    public static final String DistrictList = "districtId";
    /**
     * VillageList and VillageId both hold villageId, so either identifier gives the same string.
     */
    public static final String VillageList = "villageId";
    public static final String VillageId = "villageId";
    /**
     * ProvinceList holds provinceId, the same string as ProvinceId above.
     */
    public static final String ProvinceList = "provinceId";
    public static final String MessageID = "messageId";
    public static final String Otp = "otp";
    public static final String PostCode = "postCode";
    /**
     * TermAndCondition and TermCondition further down both hold termAndCondition, while
     * GetChatTerms holds the different plural form termsAndConditions.
     */
    public static final String TermAndCondition = "termAndCondition";
    public static final String Registration = "registration";
    public static final String GetOrderStatus = "auth/getOrderStatus";
    public static final String OrderStatusId = "orderStatusId";
    public static final String OrderStatusDisplayName = "orderStatusDisplayName";
    public static final String OrderStatusType = "orderStatusType";
    public static final String GetOrderStatusDetail = "auth/getOrderStatusDetail";
    public static final String GetOrderStatusReason = "auth/getOrderStatusReason";
    public static final String OrderId = "orderId";
    public static final String OrderStatusReasonId = "orderStatusReasonId";
    public static final String UpdateOrderStatus = "auth/updateOrderStatus";
    public static final String IsFda = "isFda";
    /**
     * The three category levels differ only in their trailing digit, 1 to 3, so each level must be
     * picked by its own constant.
     */
    public static final String CategoryLevel1 = "categoryLevel1";
    public static final String CategoryLevel2 = "categoryLevel2";
    public static final String CategoryLevel3 = "categoryLevel3";
    public static final String CategoryId = "categoryId";
    public static final String ProductId = "productId";
    public static final String ProductNameEn = "productNameEn";
    public static final String ProductNameLao = "productNameLao";
    public static final String ProductDescriptionEn = "productDescriptionEn";
    public static final String ProductDescriptionLao = "productDescriptionLao";
    public static final String Sku = "sku";
    public static final String Length = "length";
    public static final String Width = "width";
    public static final String Height = "height";
    public static final String TotalWeight = "totalWeight";
    public static final String ParcelSize = "parcelSize";
    public static final String Weight = "weight";
    public static final String HazardousGoodsId = "hazardousGoodsId";
    /**
     * CountryCodes holds countryCode and Countrycode holds countrycode; Java string equality is
     * case-sensitive, so the two never compare equal despite sharing every letter.
     */
    public static final String CountryCodes = "countryCode";
    public static final String Countrycode = "countrycode";
    public static final String QuickProductData = "productData";
    public static final String Wholesale = "wholesale";
    public static final String Warranty = "warranty";
    public static final String QuickAddProduct = "auth/quickAddProduct";
    public static final String UpdateProduct = "auth/updateProduct";
    public static final String AddProductShiping = "auth/addProductShiping";
    public static final String GetShippingProviders = "auth/shippingProviders";
    public static final String ProviderId = "providerId";
    public static final String ShippingProviders = "shippingProviders";
    public static final String Stock = "stock";
    public static final String AccountName = "accountName";
    public static final String AddProductImage = "auth/addProductImage";
    public static final String StockManagement = "auth/stockmanagement";
    /**
     * The value auth/product is a prefix of auth/productWholesale, auth/productVariation and
     * auth/productShippingProviders, so a startsWith check against it also matches all three.
     */
    public static final String Product = "auth/product";
    public static final String ProductStatus = "productStatus";
    public static final String UpdateProductStatus = "auth/updateProductStatus";
    public static final String AddVariationOption = "auth/addVariationOption";
    public static final String FeatureImage = "featureImage";
    /**
     * Holds resetpassword in all lower case, unlike the camelCase forgetPassword above; since
     * comparison is case-sensitive, each must be used exactly as written.
     */
    public static final String ResetPassword = "resetpassword";
    public static final String Login = "login";
    /**
     * GetShippingProviders_quick holds auth/productShippingProviders, a different path from
     * GetShippingProviders (auth/shippingProviders) and from GetShippingProvidersAndTypes at the
     * end.
     */
    public static final String GetShippingProviders_quick = "auth/productShippingProviders";
    public static final String ImageUrl = "imageUrl";
    public static final String MainCategory = "mainCategory";
    public static final String SubCategory = "subCategory";
    public static final String BrandName = "brandName";
    public static final String Url = "url";
    public static final String Status = "status";
    public static final String BasePrice = "basePrice";
    public static final String SellerWarehouse = "auth/sellerWarehouseAddress";
    /**
     * Unlike most slash values, this has two segments after auth/, namely addressCheck and seller.
     */
    public static final String AddressCheck = "auth/addressCheck/seller";
    /**
     * The identifier Category holds allCategories rather than category, so the value, not the
     * name, is what gets used.
     */
    public static final String Category = "allCategories";
    public static final String Variation = "variation";
    public static final String VariationTypeId = "variationTypeId";
    public static final String VariationOptionName = "variationOptionName";
    public static final String ProductWholesale = "auth/productWholesale";
    public static final String SellerRegistration = "auth/sellerRegistration";
    public static final String AddBrand = "auth/addBrand";
    public static final String ProductVariation = "auth/productVariation";
    public static final String BankAccountChangeRequest = "auth/bankAccountChangeRequest";
    /**
     * The value is BankAccountChangeRequest's path with /seller appended, so a startsWith check
     * for the shorter path also matches this one.
     */
    public static final String BankAccountChangeAction = "auth/bankAccountChangeRequest/seller";
    public static final String Attachment = "attachment";
    /**
     * Holds Request with a capital R, unlike the lower-case start of almost every other
     * single-word value here.
     */
    public static final String Request = "Request";
    /**
     * Document and Documents differ only by the trailing s and give different strings.
     */
    public static final String Document = "document";
    public static final String Documents = "documents";
    public static final String DeleteFile = "auth/deleteUploadedFile";
    public static final String GetSellerInfo = "auth/getSellerInfo";
    public static final String GetSellerProductDashboard = "auth/sellerProductDashboard";
    public static final String GetSellerOrderDashboard = "auth/sellerOrderDashboard";
    public static final String WishListDashboard = "auth/wishListDashboard";

    /**
     * Holds the single-word key screen among a run of auth/ dashboard paths.
     */
    public static final String Screen = "screen";
    public static final String GetBasicOrderDetails = "auth/getorderbasicdetail";
    public static final String GetSellerOrderList = "auth/orderList";
    /**
     * OrderItemId and ChangedOrderStatus are single-word keys placed among the order-related paths
     * around them.
     */
    public static final String OrderItemId = "orderItemId";
    public static final String ChangedOrderStatus = "changedOrderStatus";
    public static final String GetChatHistory = "auth/chat";
    public static final String GetChatDetails = "auth/chatByThread";
    /**
     * Holds the single-word key threadId, set apart from the auth/chatByThread path just above it.
     */
    public static final String ThreadId = "threadId";
    public static final String GetReadChat = "auth/readChat";
    /**
     * DeleteFor holds the key deleteFor, while DeleteChat just below holds the path
     * auth/deleteChat.
     */
    public static final String DeleteFor = "deleteFor";
    public static final String DeleteChat = "auth/deleteChat";
    public static final String GetReportStatement = "auth/generateReportSatement";
    public static final String GetAllNotifications = "auth/getAllFirebaseNotification";
    public static final String ReadAllNotifications = "auth/markAsReadFirebaseNotification";
    public static final String GetCustomerCare = "auth/customerCare";
    public static final String GetCustomerCareCentres = "auth/customerCareCentres";
    public static final String GetSellerAccountInfo = "auth/getSellerAccountInfo";
    public static final String Get_CommisionsFee = "auth/getCommission";
    public static final String GetBank_List = "auth/bankDetail";
    /**
     * The identifier GetChatTerms holds termsAndConditions, the plural form, which never equals
     * the termAndCondition held by TermAndCondition and TermCondition.
     */
    public static final String GetChatTerms = "termsAndConditions";
    public static final String Get_SellerLogo = "auth/getSellerLogo";
    public static final String Save_SellerLogo = "auth/sellerLogo";
    public static final String Upload_Doc = "auth/uploadDoc";
    public static final String DeleteUser = "auth/deleteUser";
    public static final String GetInvoicePDF = "auth/invoicePdf";
    /**
     * Holds the path auth/refreshToken; like the other auth/ values it is only a string, and
     * nothing in this class builds a full address from it.
     */
    public static final String GetRefreshToken = "auth/refreshToken";
    public static final String GetWarranty = "auth/getWarranty";
    /**
     * TermCondition holds termAndCondition, the same string as TermAndCondition, so either
     * identifier gives that key.
     */
    public static final String TermCondition = "termAndCondition";
    public static final String CalculateShippingFees = "auth/calculateShippingFees";
    /**
     * Holds the last of three shipping-provider paths, alongside auth/shippingProviders and
     * auth/productShippingProviders.
     */
    public static final String GetShippingProvidersAndTypes = "auth/getShippingProvidersAndTypes";


}
