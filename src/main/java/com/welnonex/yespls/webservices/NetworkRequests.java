/*
 * Builds and sends the app's HTTP requests through Ion and turns each JSON reply into a ResponseDO
 * for one ResponseListner. callWebServices checks connectivity and can show a loader. It then
 * picks the bearer token and the Accept-Language value, and matches the ServiceMethods value
 * against an ordered chain of branches to choose the verb, URL path, headers and body. The
 * asynchronous callback hides the loader, records the status code, the error flag, the raw reply
 * and the message, and logs the user out when the server reports an expired token or an unknown
 * user. Tokens and language come from preferences, which logout clears; warranty data set
 * beforehand is merged into product requests.
 */
package com.welnonex.yespls.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.QuickAddProdRequest;
import com.welnonex.yespls.beans.chatData.ChatRequestData;
import com.welnonex.yespls.beans.warrantyData.WarrantyData;
import com.welnonex.yespls.startup.LoginActivity;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.builder.LoadBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is common class for making all web services calls
 * we have common call back result in newtworks requests class
 */

public class NetworkRequests {

    /**
     * Static, so every NetworkRequests instance shares it; each call reassigns it with
     * Ion.with(context) and uses it at once to build that call's request.
     */
    private static LoadBuilder<Builders.Any.B> loadBuilder;
    /**
     * Gets the outcome of a call: null when offline, otherwise a ResponseDO, except when an
     * expired-token or unknown-user reply leads to logout and nothing is delivered.
     */
    ResponseListner responseListner;

    Context context;
    private ProgressDialog progressDoalog;
    private PreferenceUtils preferenceUtils;
    private LoaderUtils loaderUtils;
    /**
     * Written on every online call together with latestHashMap, so both always describe the most
     * recent request; getRefreshToken replays them after a token refresh.
     */
    private ServiceMethods serviceMethods;
    private HashMap<String, Object> latestHashMap;
    /**
     * Read only while a PRODUCT or UPDATE_PRODUCT request is built, and merged into its JSON body
     * under "warranty".
     */
    private WarrantyData warrantyData;


    /**
     * logout casts this context to Activity, so callers whose replies can trigger logout must pass
     * an Activity.
     */
    public NetworkRequests(Context context, ResponseListner responseListner) {
        this.context = context;
        preferenceUtils = new PreferenceUtils(context);
        this.responseListner = responseListner;
        loaderUtils = LoaderUtils.getInstace(context);
    }

    /**
     * Same as the three-argument form with the loader shown.
     */
    public void callWebServices(ServiceMethods serviceMethods, HashMap<String, Object> hashMap) {
        callWebServices(serviceMethods, hashMap, true);
    }

    public void callWebServices(final ServiceMethods serviceMethods, HashMap<String, Object> hashMap, boolean showLoader) {
        // When offline, no request is built and no loader is shown. The listener is called
        // straight away with null, so listeners must handle a null ResponseDO.
        if (!NetworkUtils.isNetworkConnectionAvailable(context)) {
            Utils.showToast(context, context.getResources().getString(R.string.noconnection));
            responseListner.onResponseReceived(null);
        } else {
            if (showLoader) {
                loaderUtils.showLoader(context.getResources().getString(R.string.pleasewait));
            }
            // Created before the request so the callback fills this same object and it already
            // carries serviceMethods; the error objects built in the callback do not carry
            // serviceMethods.
            final ResponseDO responseDO = new ResponseDO();
            responseDO.setServiceMethods(serviceMethods);
            Utils.log("serviceMethods==" + serviceMethods);
            this.serviceMethods = serviceMethods;
            this.latestHashMap = hashMap;
            Builders.Any.B builder;
            loadBuilder = Ion.with(context);
            String token = "Bearer ";
            // Only the refresh call sends the stored refresh token; every other call sends the
            // stored access token after the "Bearer " prefix.
            if (ServiceMethods.REFRESHTOKEN == serviceMethods) {
                token = token + preferenceUtils.getStringFromPreference(PreferenceUtils.REFRESHTOKEN, "");
            } else {
                token = token + preferenceUtils.getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, "");
            }
            // 0 selects English and any other value selects Lao, both here and in loadLanguage; 1
            // is the default when nothing is stored.
            final int lan = preferenceUtils.getIntFromPreference(PreferenceUtils.LANGUAGE, 1);


            // Branches are tested top to bottom and the first match wins, so a method named in two
            // branches follows the earlier one. These three are sent as GET with no Authorization
            // header.
            if (ServiceMethods.COUNTRYCODE == serviceMethods || ServiceMethods.GET_BRAND == serviceMethods || ServiceMethods.GET_SELLERTYPE == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods));

            } else if ((ServiceMethods.BANKLIST == serviceMethods || ServiceMethods.PRODUCT_VERIATION == serviceMethods || ServiceMethods.GETSELLERLOGO == serviceMethods || ServiceMethods.GETSELLERACCOUNTINFO == serviceMethods || ServiceMethods.GETSHIPPINGPROVIDERTYPES == serviceMethods || ServiceMethods.GETSELLERFOLLOWING == serviceMethods || ServiceMethods.GETSELLERORDERDASHBOARD == serviceMethods || ServiceMethods.GETSELLERPRODUCTDASHBOARD == serviceMethods || ServiceMethods.GETCUSTOMERCARECENTERS == serviceMethods || ServiceMethods.WISHLISTDASHBOARD == serviceMethods || ServiceMethods.GET_COMMISIONS_FEE == serviceMethods || ServiceMethods.ADDRESSCHECK == serviceMethods) && hashMap == null) {
                // Reached only when hashMap is null. The same methods with a map fall through to
                // later tests; for example, BANKLIST with a map ends in the final POST branch with
                // the map as its JSON body.
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.GETSELLERINFO == serviceMethods || ServiceMethods.GETPRODUCT == serviceMethods || ServiceMethods.BANKACCOUNTCHANGEACTION == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + "null");
                builder.setHeader("Authorization", token);


            } else if (ServiceMethods.GETCHAT_TERMS == serviceMethods) {
                // From here on, path values come from hashMap by key and are joined with string
                // concatenation. The map must not be null, and a missing key becomes the literal
                // segment "null".
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("type"));

            } else if (ServiceMethods.CATEGORY == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("type") + "/" + hashMap.get("categoryId"));

            } else if (ServiceMethods.CALCULATESHIPPINGFEES == serviceMethods) {
                // Four values are appended in a fixed order. Example: totalWeight 2, width 10,
                // length 20, height 5 gives the host URL followed by "/2/10/20/5".
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("totalWeight") + "/"
                                + hashMap.get("width") + "/" + hashMap.get("length") + "/" + hashMap.get("height"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.GETBASICORDERDETAILS == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("orderId") + "/" + hashMap.get("orderItemId"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.GETORDERSTATUSDETAIL == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("orderId") + "/" + hashMap.get("orderItemId") + "/" + hashMap.get("orderStatusName"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.GETORDERSTATUS == serviceMethods || ServiceMethods.GETORDERSTATUSREASON == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("orderStatusName"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.PROVINCELIST == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("countryId"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.GETALLNOTIFICATIONS == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("pageNumber"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.DISTRICTLIST == serviceMethods || ServiceMethods.DISTRICTLISTRTN == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("provinceId"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.VILLAGELIST == serviceMethods || ServiceMethods.VILLAGELISTRTN == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("districtId"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.ADD_CHAT == serviceMethods) {
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);

                // The "Request" entry must be a ChatRequestData or the cast throws; Gson
                // serializes it as the whole body.
                ChatRequestData chatRequestData = (ChatRequestData) hashMap.get("Request");
                String message = new Gson().toJson(chatRequestData);
                Log.e("Request", message);
                builder.setStringBody(message);

            } else if (ServiceMethods.QUICK_ADD_PRODUCT == serviceMethods) {
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);

                QuickAddProdRequest quickAddProdRequest = (QuickAddProdRequest) hashMap.get("productData");
                String message = new Gson().toJson(quickAddProdRequest);
                Log.e("Request", message);
                builder.setStringBody(message);

            } else if ((ServiceMethods.PRODUCT_DETAILS == serviceMethods || ServiceMethods.STOCKMANAGEMENT == serviceMethods || ServiceMethods.GETCHATDETAILS == serviceMethods) && hashMap.size() == 1) {
                // Chosen only when the map has exactly one entry, read as "productId". With more
                // entries these methods fall through to the final POST branch, and a null map
                // throws at the size check.
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + hashMap.get("productId"));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.GETCHATHISTORY == serviceMethods) {
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods) + "/" + 1 + "/"
                                + 25 + "/" + "null");
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.UPLOAD_DOC == serviceMethods) {
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);
                builder.setMultipartParameter("type", "seller");

                // "attachment" must be an ArrayList whose first element is a file path string;
                // only that first file is uploaded, with the fixed multipart field "type".
                builder.setMultipartFile("attachment", new File((String) ((ArrayList) hashMap.get("attachment")).get(0)));

            } else if (ServiceMethods.READALLNOTIFICATIONS == serviceMethods || ServiceMethods.REFRESHTOKEN == serviceMethods) {
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);

            } else if (ServiceMethods.SAVESELLERLOGO == serviceMethods) {
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);
                // Here "attachment" is a single path string, not a list as in UPLOAD_DOC.
                builder.setMultipartFile("attachment", new File((String) hashMap.get("attachment")));

            } else if (ServiceMethods.UPLOADPRODIMAGE == serviceMethods) {
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);
                // Multipart fields are strings, so productId is converted with String.valueOf; a
                // missing entry becomes "null".
                builder.setMultipartParameter("productId", String.valueOf(hashMap.get("productId")));

                builder.setMultipartFile("attachment", new File((String) hashMap.get("attachment")));

            } else if (ServiceMethods.LOGIN == serviceMethods || ServiceMethods.SENDOTP == serviceMethods
                    || ServiceMethods.VERIFYOTP == serviceMethods || ServiceMethods.REGISTRATION == serviceMethods || ServiceMethods.FORGOTPASSWORD == serviceMethods || ServiceMethods.FORGOTPASSWORDOTP == serviceMethods) {
                // Login, OTP, registration and password-recovery calls carry no Authorization
                // header and send the whole map as the JSON body.
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.addHeader("Accept", "application/json");
                builder.addHeader("Content-Type", "application/json");

                String request = new Gson().toJson(hashMap);
                builder.setStringBody(request);

            }  else if (ServiceMethods.BANKACCOUNTCHANGEREQUEST == serviceMethods) {
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);
                builder.addHeader("Accept", "application/json");
                builder.addHeader("Content-Type", "application/json");

                // Only the "bank_account_change" entry is serialized, not the whole map.
                String message = new Gson().toJson(hashMap.get("bank_account_change"));
                builder.setStringBody(message);

            }   else if (ServiceMethods.GET_BRAND == serviceMethods || ServiceMethods.GET_WARRANTY == serviceMethods) {
                // Sent as GET with the access token and no body.
                builder = loadBuilder
                        .load("GET", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);

            } else {
                // Fallback for every method not matched above: an authorized POST whose body
                // starts as the Gson form of the whole map.
                builder = loadBuilder
                        .load("POST", new ServerURL().getHOSTURL(serviceMethods));
                builder.setHeader("Authorization", token);
                builder.addHeader("Accept", "application/json");
                builder.addHeader("Content-Type", "application/json");

                String request = new Gson().toJson(hashMap);

                // The map's JSON is re-parsed so the warranty object can be added. If warrantyData
                // is null, Gson yields "null" and new JSONObject("null") throws JSONException. The
                // catch then leaves the body as the plain map without "warranty".
                if (ServiceMethods.PRODUCT == serviceMethods || ServiceMethods.UPDATE_PRODUCT == serviceMethods) {
                    try {
                        JSONObject jsonObject = new JSONObject(request);
                        String warrantyRequest = new Gson().toJson(warrantyData);
                        jsonObject.put("warranty", new JSONObject(warrantyRequest));
                        request = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The body is replaced by this single entry, and the map's other keys are dropped.
                if (ServiceMethods.UPDATEORDERSTATUS == serviceMethods) {
                    request = new Gson().toJson(hashMap.get("changedOrderStatus"));
                }

                // Same replacement using the "data" entry.
                if (ServiceMethods.SAVESTOCKMANAGEMENT == serviceMethods) {
                    request = new Gson().toJson(hashMap.get("data"));

                }
                Log.e("Request", request);
                builder.setStringBody(request);

            }

            // Set on every branch, after the branch-specific headers.
            builder.setHeader("Accept-Language", lan == 0 ? "en" : "lao");
            Log.e("URL", new ServerURL().getHOSTURL(serviceMethods));

            // Runs later, when Ion completes the request, so this method returns before any reply
            // is handled.
            builder.asJsonObject().withResponse().setCallback(new FutureCallback<Response<JsonObject>>() {
                @Override
                public void onCompleted(Exception e, Response<JsonObject> result) {
                    // The loader this call showed is hidden first, on every outcome.
                    if (showLoader)
                        loaderUtils.hideLoader();
                    // No response at all, for example a transport failure. The listener gets a new
                    // error ResponseDO holding the fixed English and Lao messages, with no status
                    // code and no service method.
                    if (result == null) {
                        ResponseDO responseDo = new ResponseDO();
                        responseDo.setError(true);
                        Message message = new Message();
                        message.setEn("Something Went Wrong While Loading Data,try again or contact helpdesk at 5555");
                        message.setLao("\u0ea1\u0eb5\u0e84\u0ea7\u0eb2\u0ea1\u0e9c\u0eb4\u0e94\u0e9e\u0eb2\u0e94\u0ec3\u0e99\u0e81\u0eb2\u0e99\u0e94\u0eb6\u0e87\u0e82\u0ecd\u0ec9\u0ea1\u0eb9\u0e99 \u0e81\u0eb0\u0ea5\u0eb8\u0e99\u0eb2\u0ea5\u0ead\u0e87\u0ec3\u0edd\u0ec8\u0ead\u0eb5\u0e81\u0e84\u0eb1\u0ec9\u0e87 \u0eab\u0ebc\u0eb7 \u0e95\u0eb4\u0e94\u0e95\u0ecd\u0ec8\u0e97\u0eb2\u0e87\u0e97\u0eb5\u0ea1\u0e87\u0eb2\u0e99\u0e9c\u0ec8\u0eb2\u0e99\u0eaa\u0eb2\u0e8d\u0e94\u0ec8\u0ea7\u0e99 5555");
                        responseDo.setMessage(message);
                        responseListner.onResponseReceived(responseDo);

                    } else {
                        try {
                            // The status code is recorded before any JSON parsing, so it survives
                            // the parse failures handled below.
                            responseDO.setCode(result.getHeaders().code());
                            JSONObject resultJsonObject;
                            try {
                                resultJsonObject = new JSONObject(result.getResult().toString());
                                // A reply without a boolean "error" field throws JSONException
                                // here. That is caught below, and the listener still gets a
                                // ResponseDO holding only the code and serviceMethods.
                                if (resultJsonObject.getBoolean("error")) {
                                    //checking expire token
                                    try {
                                        // Object-form message: the English text is compared
                                        // ignoring case, and returning skips the listener because
                                        // logout leaves the screen. If "message" is a plain
                                        // string, getJSONObject throws and the catch below runs.
                                        if (resultJsonObject.getJSONObject("message").optString("en").equalsIgnoreCase("Expired token")) {
                                            logout();
                                            return;
                                        }

                                    } catch (Exception exception) {
                                        //the error message may also come as a plain string instead of an object
                                        if (resultJsonObject.getString("message").equalsIgnoreCase("Expired Token")) {
                                            logout();
                                            return;
                                        }
                                        // An unknown-user reply is recognised only in the
                                        // plain-string message form.
                                        if (resultJsonObject.getString("message").equalsIgnoreCase("User not found")) {
                                            logout();
                                            return;
                                        }


                                    }
                                }
                                // The flag is set before the response and message so it is kept
                                // even when message parsing fails.
                                if (resultJsonObject.getBoolean("error")) {
                                    responseDO.setError(true);
                                } else {
                                    responseDO.setError(false);

                                }
                                responseDO.setResponse(result.getResult().toString());
                                // A plain-string message throws here after the response is stored,
                                // so the listener gets the raw response and error flag but no
                                // Message.
                                responseDO.setMessage(getMessage(resultJsonObject.getJSONObject("message")));
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            // Any exception thrown by the listener itself is caught by the outer
                            // catch, which then calls the listener a second time with the generic
                            // error object.
                            responseListner.onResponseReceived(responseDO);
                        } catch (Exception exception) {
                            // Reached for failures other than JSON parsing, such as a null JSON
                            // result from getResult(); the listener receives the same generic
                            // error as when there is no response.
                            Log.e("Error", String.valueOf(exception.getMessage()));
                            ResponseDO responseDo = new ResponseDO();
                            responseDo.setError(true);
                            Message message = new Message();
                            message.setEn("Something Went Wrong While Loading Data,try again or contact helpdesk at 5555");
                            message.setLao("\u0ea1\u0eb5\u0e84\u0ea7\u0eb2\u0ea1\u0e9c\u0eb4\u0e94\u0e9e\u0eb2\u0e94\u0ec3\u0e99\u0e81\u0eb2\u0e99\u0e94\u0eb6\u0e87\u0e82\u0ecd\u0ec9\u0ea1\u0eb9\u0e99 \u0e81\u0eb0\u0ea5\u0eb8\u0e99\u0eb2\u0ea5\u0ead\u0e87\u0ec3\u0edd\u0ec8\u0ead\u0eb5\u0e81\u0e84\u0eb1\u0ec9\u0e87 \u0eab\u0ebc\u0eb7 \u0e95\u0eb4\u0e94\u0e95\u0ecd\u0ec8\u0e97\u0eb2\u0e87\u0e97\u0eb5\u0ea1\u0e87\u0eb2\u0e99\u0e9c\u0ec8\u0eb2\u0e99\u0eaa\u0eb2\u0e8d\u0e94\u0ec8\u0ea7\u0e99 5555");
                            responseDo.setMessage(message);
                            responseListner.onResponseReceived(responseDo);
                        }
                    }
                }
            });
        }

    }

    /**
     * Handles the session expired scenario by fetching a new token and repeating the last call.
     */
    private void getRefreshToken() {
        if (NetworkUtils.isNetworkConnectionAvailable(context)) {
            //make Network callback to get refresh token.
            NetworkRequests networkRequests = new NetworkRequests(context, new ResponseListner() {
                @Override
                public void onResponseReceived(ResponseDO responseDO) {
                    // On success the new access and refresh tokens are saved before the stored
                    // call is replayed, so the replay picks up the new access token in
                    // callWebServices. If the refresh call fails, the user is logged out.
                    if (!responseDO.isError()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseDO.getResponse());
                            new PreferenceUtils(context).saveString(PreferenceUtils.AUTHORIZATION_KEY, jsonObject.getJSONObject("data").getString("token"));
                            new PreferenceUtils(context).saveString(PreferenceUtils.REFRESHTOKEN, jsonObject.getJSONObject("data").getString("refreshtoken"));
                            callWebServices(serviceMethods, latestHashMap, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        logout();
                    }
                }
            });
            networkRequests.callWebServices(ServiceMethods.REFRESHTOKEN, null);

        } else {
            Utils.showToast(context, context.getResources().getString(R.string.noconnection));
        }
    }

    /**
     * Logs the user out and returns to the login screen.
     */
    private void logout() {
        // Preferences are cleared first, so loadLanguage reads LANGUAGE afterwards and uses
        // whatever value remains, with 1 (Lao) as its default when none is stored.
        new PreferenceUtils(context).clearAll();
        loadLanguage();
        // The login screen is started before finishAffinity closes this activity and the ones
        // below it in the task, leaving LoginActivity as the visible screen.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ((Activity) context).finishAffinity();
    }

    /**
     * Applies the saved language to the app resources.
     */
    private void loadLanguage() {
        // Sets both the JVM default locale and the app resources' configuration, so later
        // getString calls return text in the chosen language: "en" for 0, "lo" for any other
        // value.
        if (new PreferenceUtils(context).getIntFromPreference(PreferenceUtils.LANGUAGE, 1) == 0) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("lo");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }


    /**
     * Gson maps the reply's message object onto Message by field name; fields absent from the JSON
     * stay unset.
     */
    private Message getMessage(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), Message.class);

    }


    private ProgressDialog showProgressDialog() {

        //initialize the progress dialog and make it not cancelable
        //so that user can't cancel it by clicking back button
        progressDoalog = new ProgressDialog(context);
        progressDoalog.setMax(100);
        progressDoalog.setMessage("File Uploading...");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDoalog.setCancelable(false);

        progressDoalog.show();
        return progressDoalog;
    }

    public WarrantyData getWarrantyData() {
        return warrantyData;
    }

    /**
     * Must be called before callWebServices for PRODUCT or UPDATE_PRODUCT, because the value is
     * read while the request body is built, not when it is sent.
     */
    public void setWarrantyData(WarrantyData warrantyData) {
        this.warrantyData = warrantyData;
    }
}
