/*
 * Shows one order item to a seller and lets the seller move it to the status named by the
 * "orderStatusName" intent extra. onCreate requests the order details, and onResponseReceived
 * routes each web-service reply by its ServiceMethods value. The details reply is stored in
 * detailsDo and drawn by setDetails. When the "actionType" extra is "Action", setDetails also
 * reveals the panels for that status and may request a list of status reasons. Reasons fill the
 * main spinner through the shared adapter and are kept in statusReasonDo, so spinner positions map
 * to reason ids. Confirm buttons check the inputs and send a ReasonStatusData through
 * getUpdateOrderStatus; a successful update reply shows the server message and closes the screen.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.CustomSpinnerAdapter;
import com.welnonex.yespls.adapters.OrderImageAdapter;
import com.welnonex.yespls.beans.orderDetailsData.OrderDetailsDo;
import com.welnonex.yespls.beans.orderStatusReasonData.Data;
import com.welnonex.yespls.beans.orderStatusReasonData.OrderStatusReasonDo;
import com.welnonex.yespls.beans.orderStatusReasonData.ReasonStatusData;
import com.welnonex.yespls.beans.orderStatusReasonData.ReasonStatusDo2;
import com.welnonex.yespls.beans.shipping_providers.ShipingProviderDo;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailsActivity extends AppCompatActivity implements ResponseListner {
    /**
     * Each collapsible section uses three views: a checkbox, the layout it shows or hides, and a
     * header text. Tapping the header clicks the checkbox in onClick, and the checkbox listener
     * toggles the layout.
     */
    @BindView(R.id.trans_info_chk)
    CheckBox trans_info_chk;
    @BindView(R.id.trans_info_ll)
    LinearLayout trans_info_ll;
    @BindView(R.id.trans_info_txt)
    TextView trans_info_txt;
    @BindView(R.id.shipping_add_chk)
    CheckBox shipping_add_chk;
    @BindView(R.id.shipping_add_ll)
    LinearLayout shipping_add_ll;
    @BindView(R.id.shipping_add_txt)
    TextView shipping_add_txt;
    @BindView(R.id.logistic_chk)
    CheckBox logistic_chk;
    @BindView(R.id.logistic_ll)
    LinearLayout logistic_ll;
    @BindView(R.id.logistic_txt)
    TextView logistic_txt;
    @BindView(R.id.order_info_chk)
    CheckBox order_info_chk;
    @BindView(R.id.order_info_ll)
    LinearLayout order_info_ll;
    @BindView(R.id.order_info_txt)
    TextView order_info_txt;
    @BindView(R.id.customer_info_chk)
    CheckBox customer_info_chk;
    @BindView(R.id.customer_info_ll)
    LinearLayout customer_info_ll;
    @BindView(R.id.customer_info_txt)
    TextView customer_info_txt;
    /**
     * The two confirm views share one handler in onClick, and so do the two cancel views, so
     * either copy of a pair does the same thing.
     */
    @BindView(R.id.confirm_txt)
    TextView confirm_txt;
    @BindView(R.id.cancel_txt)
    TextView cancel_txt;
    @BindView(R.id.confirm_txt2)
    TextView confirm_txt2;
    @BindView(R.id.cancel_txt2)
    TextView cancel_txt2;

    @BindView(R.id.itemid_txt)
    TextView itemid_txt;
    @BindView(R.id.sellersku_txt)
    TextView sellersku_txt;
    @BindView(R.id.products_txt)
    TextView products_txt;
    @BindView(R.id.variation_txt)
    TextView variation_txt;
    @BindView(R.id.retail_price_txt)
    TextView retail_price_txt;
    @BindView(R.id.status_txt)
    TextView status_txt;
    @BindView(R.id.refunds_txt)
    TextView refunds_txt;
    @BindView(R.id.yesplssku_txt)
    TextView yesplssku_txt;
    @BindView(R.id.yesplsid_txt)
    TextView yesplsid_txt;
    @BindView(R.id.reject_reason_msg_txt)
    TextView reject_reason_msg_txt;
    @BindView(R.id.sub_total_txt)
    TextView sub_total_txt;
    @BindView(R.id.shipping_fee_txt)
    TextView shipping_fee_txt;
    @BindView(R.id.seller_discount_txt)
    TextView seller_discount_txt;
    @BindView(R.id.discount_total_txt)
    TextView discount_total_txt;
    @BindView(R.id.grand_total_txt)
    TextView grand_total_txt;
    @BindView(R.id.payment_fee_txt)
    TextView payment_fee_txt;
    @BindView(R.id.shipping_fee_trans_txt)
    TextView shipping_fee_trans_txt;
    @BindView(R.id.shipping_fee_customer_txt)
    TextView shipping_fee_customer_txt;
    @BindView(R.id.item_price_credit_txt)
    TextView item_price_credit_txt;
    @BindView(R.id.date_txt)
    TextView date_txt;
    @BindView(R.id.customer_txt)
    TextView customer_txt;
    @BindView(R.id.phone_no_order_txt)
    TextView phone_no_order_txt;
    @BindView(R.id.paymethod_txt)
    TextView paymethod_txt;
    @BindView(R.id.address_name_txt)
    TextView address_name_txt;
    @BindView(R.id.address_full_txt)
    TextView address_full_txt;
    @BindView(R.id.logistic_name_txt)
    TextView logistic_name_txt;
    @BindView(R.id.logistic_price_txt)
    TextView logistic_price_txt;
    /**
     * Filled only by setRejectedMsg, which also reuses logistic_name_txt for the reason name and
     * logistic_price_txt for the returned quantity.
     */
    @BindView(R.id.reason_rejection_comment_txt)
    TextView reason_rejection_comment_txt;
    @BindView(R.id.reason_rejection_name_txt)
    TextView reason_rejection_name_txt;
    /**
     * Made visible only for the request_logistic status, by setLogisticData.
     */
    @BindView(R.id.logistic_submit_ll)
    LinearLayout logistic_submit_ll;
    @BindView(R.id.select_logistic_request_ll)
    LinearLayout select_logistic_request_ll;
    @BindView(R.id.action_ll)
    LinearLayout action_ll;
    @BindView(R.id.logistic_submit_txt)
    TextView logistic_submit_txt;
    @BindView(R.id.title_txt)
    TextView title_txt;
    /**
     * Its trimmed text becomes the status message for every status except the accept statuses,
     * which send comment_edt instead.
     */
    @BindView(R.id.reject_reason_desc_txt)
    EditText reject_reason_desc_txt;
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.reject_ll)
    LinearLayout reject_ll;
    @BindView(R.id.rejection_title_txt)
    TextView rejection_title_txt;
    @BindView(R.id.return_amount_ll)
    LinearLayout return_amount_ll;
    @BindView(R.id.return_qty_ll)
    LinearLayout return_qty_ll;
    /**
     * Parsed with Integer.parseInt both when confirm is checked and when the update is built, so
     * only whole numbers get through.
     */
    @BindView(R.id.return_amount_edt)
    EditText return_amount_edt;
    @BindView(R.id.return_qty_edt)
    EditText return_qty_edt;
    /**
     * The main-reason spinner. Its rows are built in the same order as statusReasonDo's data list,
     * so a selected position indexes that list directly.
     */
    @BindView(R.id.reject_order_sp)
    Spinner reject_order_sp;
    /**
     * The sub-reason spinner. It is given a new adapter each time a main reason is picked, but
     * only for the delivered_failed flow.
     */
    @BindView(R.id.reject_order_sp2)
    Spinner reject_order_sp2;
    @BindView(R.id.logistic_request_sp)
    Spinner logistic_request_sp;
    @BindView(R.id.reason_second_ll)
    LinearLayout reason_second_ll;
    @BindView(R.id.reason_rejection_qty_txt)
    TextView reason_rejection_qty_txt;
    @BindView(R.id.comment_edt)
    EditText comment_edt;
    @BindView(R.id.comment_ll)
    LinearLayout comment_ll;
    /**
     * Refund amount for the delivered_failed flow. It is hidden when the payment method is COD,
     * and it is read only when it is not empty.
     */
    @BindView(R.id.return_price_txt)
    EditText return_price_txt;
    @BindView(R.id.order_img_rv)
    RecyclerView order_img_rv;
    /**
     * Starts as an empty bean and is replaced by the parsed details reply before setDetails reads
     * it.
     */
    private OrderDetailsDo detailsDo = new OrderDetailsDo();
    /**
     * adapter is shared: the reject-reason spinner and the logistic spinner each assign it, and
     * both reason and provider replies call refreshList on whichever one it holds. adapter2 holds
     * the sub-reasons of the current main reason.
     */
    private CustomSpinnerAdapter adapter, adapter2;
    /**
     * Replaced by the reason reply. Confirm looks up reason ids here by spinner position.
     */
    private OrderStatusReasonDo statusReasonDo = new OrderStatusReasonDo();
    /**
     * Set only when a SHIPPING_PROVIDING reply arrives.
     */
    private ShipingProviderDo providerTypeDo;
    private String resonSelectedID = "";
    /**
     * Created empty in setTitle. It gets image URLs through refreshList when a status-detail reply
     * reaches setRejectedMsg.
     */
    private OrderImageAdapter imageAdapter;


    /**
     * ButterKnife.bind must run before setCheckedChangeListner and setTitle, because both use the
     * bound view fields. The details request is only sent here; the views are filled when its
     * reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        setCheckedChangeListner();
        getOrderDetails();
        setTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. setDetails later reads Utils.getLanguage to decide whether
        // currency goes before or after the amount.
        Utils.loadLanguage(this);
    }

    /**
     * Sets the header text and back icon, and sets up the image grid with an empty adapter and
     * item spacing.
     */
    private void setTitle() {
        title_txt.setText(getString(R.string.orderDetails));
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);
        imageAdapter = new OrderImageAdapter(this, new ArrayList<>(), null);
        order_img_rv.setHasFixedSize(true);
        // The GridLayoutManager and the decoration both get spanCount, because the
        // decoration computes columns from its own copy. spacing is in dp and is converted to
        // pixels before use.
        int spanCount = 2;
        int spacing = 10;
        boolean includeEdge = true;
        order_img_rv.setLayoutManager(new GridLayoutManager(this, spanCount));
        // dpToPx turns the 10 dp gap into pixels for the current screen density.
        order_img_rv.addItemDecoration(new GridSpacingItemDecoration(spanCount, dpToPx(spacing), includeEdge));
        order_img_rv.setAdapter(imageAdapter);
    }

    /**
     * Runs only after a successful details reply. It reads item, customer info, transaction info
     * and shipping address from detailsDo without null checks, so the reply must contain all of
     * them.
     */
    private void setDetails() {
        // Shows the order id from the intent joined to the item id, e.g. order 57 and item 3 give
        // "57-3". A missing extra gives 0.
        setValue(itemid_txt, getIntent().getIntExtra("orderId", 0) + "-" + detailsDo.getData().getItem().getItemId());
        setValue(sellersku_txt, detailsDo.getData().getItem().getSellerSku());
        setValue(products_txt, detailsDo.getData().getItem().getProductName());
        // Starts with the base-product label and replaces it with variation1 when that is set.
        // Then " - variation2" is added when variation2 is set. For example, "Red" and "XL" give
        // "Red - XL", and an empty variation1 with "XL" gives the base-product label plus " - XL".
        String variation = getString(R.string.base_product);
        variation = !TextUtils.isEmpty(detailsDo.getData().getItem().getVariation1()) ? detailsDo.getData().getItem().getVariation1() : variation;
        variation = !TextUtils.isEmpty(detailsDo.getData().getItem().getVariation2()) ? variation + " - " + detailsDo.getData().getItem().getVariation2() : variation;
        setValue(variation_txt, variation);
        // Language 1 puts the amount first and the currency label last; every other language puts
        // the currency label first. Both forms format the amount through Utils.getLaoCurrency.
        if (Utils.getLanguage(this) == 1) {
            setValue(retail_price_txt, Utils.getLaoCurrency(detailsDo.getData().getItem().getRetailPrice()) + " " + getString(R.string.currency));
            setValue(shipping_fee_txt, Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getShippingFees()) + " " + getString(R.string.currency));
            setValue(sub_total_txt, Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getSubTotal()) + " " + getString(R.string.currency));
            setValue(discount_total_txt, Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getDiscountTotal()) + " " + getString(R.string.currency));
            setValue(seller_discount_txt, Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getSellerDiscount()) + " " + getString(R.string.currency));
            setValue(grand_total_txt, Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getGrandTotal()) + " " + getString(R.string.currency));
            setValue(shipping_fee_trans_txt, Utils.getLaoCurrency(detailsDo.getData().getTransactionInfo().getShippingFees()) + " " + getString(R.string.currency));
            setValue(shipping_fee_customer_txt, Utils.getLaoCurrency(detailsDo.getData().getTransactionInfo().getShippingFeesPaidbyCustomer()) + " " + getString(R.string.currency));
            setValue(payment_fee_txt, Utils.getLaoCurrency(detailsDo.getData().getTransactionInfo().getPaymentFees()) + " " + getString(R.string.currency));
            setValue(item_price_credit_txt, Utils.getLaoCurrency(detailsDo.getData().getTransactionInfo().getItemPriceCredit()) + " " + getString(R.string.currency));
        } else {
            setValue(retail_price_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getItem().getRetailPrice()));
            setValue(shipping_fee_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getShippingFees()));
            setValue(sub_total_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getSubTotal()));
            setValue(discount_total_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getDiscountTotal()));
            setValue(seller_discount_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getSellerDiscount()));
            setValue(grand_total_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getCustomerInfo().getGrandTotal()));
            setValue(shipping_fee_trans_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getTransactionInfo().getShippingFees()));
            setValue(shipping_fee_customer_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getTransactionInfo().getShippingFeesPaidbyCustomer()));
            setValue(payment_fee_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getTransactionInfo().getPaymentFees()));
            setValue(item_price_credit_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getTransactionInfo().getItemPriceCredit()));
        }

        setValue(status_txt, detailsDo.getData().getItem().getStatus());
        setValue(refunds_txt, detailsDo.getData().getItem().getRefund());
        // Keeps only the text before the first space, so a "date time" value shows just its date
        // part.
        setValue(date_txt, detailsDo.getData().getCustomerInfo().getDate().split(" ")[0]);
        setValue(customer_txt, String.valueOf(detailsDo.getData().getCustomerInfo().getCustomer()));
        setValue(phone_no_order_txt, String.valueOf(detailsDo.getData().getCustomerInfo().getMobileNo()));
        setValue(paymethod_txt, detailsDo.getData().getCustomerInfo().getPaymentMethod());
        setValue(address_name_txt, String.valueOf(detailsDo.getData().getShippingAddress().getCustomer()));
        setValue(address_full_txt, Utils.getAddress(detailsDo.getData().getShippingAddress()));

        // The logistic views are hidden first and made visible again only in "Action" mode. The
        // status branches below may then hide some of them again.
        setOrderDetailsDataGone();
        // The rest of the method runs only when the "actionType" extra equals "Action", ignoring
        // case. Each status check below compares the "orderStatusName" extra, ignoring case, with
        // a string resource.
        if (getIntent().getStringExtra("actionType").equalsIgnoreCase("Action")) {
            setValue(logistic_name_txt, detailsDo.getData().getLogistic().getShippingProviderName());
            if (Utils.getLanguage(this) == 1) {
                setValue(logistic_price_txt, Utils.getLaoCurrency(detailsDo.getData().getLogistic().getShippingFees()) + " " + getString(R.string.currency));
            } else {
                setValue(logistic_price_txt, getString(R.string.currency) + " " + Utils.getLaoCurrency(detailsDo.getData().getLogistic().getShippingFees()));
            }
            // Shows the logistic section with the intent's display name as its header.
            logistic_ll.setVisibility(View.VISIBLE);
            setValue(logistic_txt, getIntent().getStringExtra("orderStatusDisplayName"));
            setOrderDetailsDataVisivle();
            // Reject or replace return statuses show the reject panel with an empty reason
            // spinner.
            if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.reject_return)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.replace_return)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.reject_return_item)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.reject_return_refund)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.reject_return_replace))) {
                reject_ll.setVisibility(View.VISIBLE);
                // adapter is assigned before the request, because the reason reply fills whichever
                // adapter the field holds at that moment.
                adapter = new CustomSpinnerAdapter(new ArrayList<>());
                reject_order_sp.setAdapter(adapter);
                logistic_name_txt.setVisibility(View.GONE);
                logistic_price_txt.setVisibility(View.GONE);
                getOrderStatusReason(getIntent().getStringExtra("orderStatusName"));
            }
            // Applies only if the item is not already in the delivered_failed status, so the
            // failed-delivery form is not offered twice.
            if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.delivered_failed)) && !detailsDo.getData().getItem().getStatus().equalsIgnoreCase(getString(R.string.delivered_failed))) {
                reject_ll.setVisibility(View.VISIBLE);
                adapter = new CustomSpinnerAdapter(new ArrayList<>());
                reject_order_sp.setAdapter(adapter);
                logistic_name_txt.setVisibility(View.GONE);
                logistic_price_txt.setVisibility(View.GONE);
                rejection_title_txt.setText(getString(R.string.delivered_failed_reason));
                return_price_txt.setVisibility(View.VISIBLE);
                // For COD orders the refund amount field is hidden again, so getUpdateOrderStatus
                // reads it as empty and sends no refund amount.
                if (detailsDo.getData().getCustomerInfo().getPaymentMethod().equalsIgnoreCase("COD")) {
                    return_price_txt.setVisibility(View.GONE);
                }
                getOrderStatusReason(getIntent().getStringExtra("orderStatusName"));
                // Each time a main reason is picked, the sub-reason spinner is rebuilt. The
                // onClick handler relies on adapter2 being set here, and an empty adapter2 there
                // means the main reason id is sent.
                reject_order_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // i indexes statusReasonDo's data directly, because the reason reply
                        // builds the spinner rows in the same order. For example, picking the
                        // second row reads getData().get(1) and its sub-reasons.
                        if (statusReasonDo.getData().get(i).getSubReason().size() > 0) {
                            reason_second_ll.setVisibility(View.VISIBLE);
                            ArrayList<com.welnonex.yespls.beans.brandData.Data> list = new ArrayList<>();
                            // Sub-reasons are copied into the spinner's row type: the reason text
                            // goes into brand_name and the id is stored as text.
                            for (int j = 0; j < statusReasonDo.getData().get(i).getSubReason().size(); j++) {
                                com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                                data.setBrand_name(statusReasonDo.getData().get(i).getSubReason().get(j).getReason());
                                data.setId(String.valueOf(statusReasonDo.getData().get(i).getSubReason().get(j).getId()));
                                list.add(data);
                            }
                            adapter2 = new CustomSpinnerAdapter(list);
                            reject_order_sp2.setAdapter(adapter2);

                        } else {
                            // A reason without sub-reasons hides the second spinner and gives it
                            // an empty adapter, which confirm reads as "send the main reason".
                            reason_second_ll.setVisibility(View.GONE);
                            adapter2 = new CustomSpinnerAdapter(new ArrayList<>());
                            reject_order_sp2.setAdapter(adapter2);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
            // Accept statuses use the comment and action panel instead of a reason spinner.
            // Replace statuses ask for a quantity; refund or item statuses ask for an amount.
            if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_replace)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_item)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_refund)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_replace))) {
                logistic_name_txt.setVisibility(View.GONE);
                logistic_price_txt.setVisibility(View.GONE);
                return_amount_ll.setVisibility(View.GONE);
                comment_ll.setVisibility(View.VISIBLE);
                action_ll.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_replace)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_replace))) {
                    return_qty_ll.setVisibility(View.VISIBLE);
                    return_amount_ll.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_refund)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_item))) {
                    return_qty_ll.setVisibility(View.GONE);
                    return_amount_ll.setVisibility(View.VISIBLE);
                }
            }
            // Both helpers run for every "Action" status, and each one checks the status name
            // itself before doing anything.
            setRejectedData();
            setLogisticData();
        }
    }

    /**
     * Hides the four logistic views that setOrderDetailsDataVisivle shows.
     */
    private void setOrderDetailsDataGone() {
        logistic_name_txt.setVisibility(View.GONE);
        logistic_price_txt.setVisibility(View.GONE);
        logistic_txt.setVisibility(View.GONE);
        logistic_chk.setVisibility(View.GONE);
    }

    private void setOrderDetailsDataVisivle() {
        logistic_name_txt.setVisibility(View.VISIBLE);
        logistic_price_txt.setVisibility(View.VISIBLE);
        logistic_txt.setVisibility(View.VISIBLE);
        logistic_chk.setVisibility(View.VISIBLE);
    }

    /**
     * The rejected and refund statuses get the same reject panel and reason request as the reject
     * or replace return statuses.
     */
    private void setRejectedData() {
        if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.rejected)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.refund))) {
            reject_ll.setVisibility(View.VISIBLE);
            adapter = new CustomSpinnerAdapter(new ArrayList<>());
            reject_order_sp.setAdapter(adapter);
            logistic_name_txt.setVisibility(View.GONE);
            logistic_price_txt.setVisibility(View.GONE);
            getOrderStatusReason(getIntent().getStringExtra("orderStatusName"));
        }
    }

    /**
     * For request_logistic the submit panel and provider spinner are shown. If the order has no
     * logistic data the method returns early, leaving the spinner with whatever adapter it had.
     */
    private void setLogisticData() {
        if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.request_logistic))) {
            logistic_submit_ll.setVisibility(View.VISIBLE);
            select_logistic_request_ll.setVisibility(View.VISIBLE);
            logistic_name_txt.setVisibility(View.GONE);
            if (detailsDo.getData().getLogistic() == null) {
                return;
            }
            // Unlike setDetails, this shows the fee with String.valueOf and not
            // Utils.getLaoCurrency, in the same currency order as the language rule there.
            if (Utils.getLanguage(this) == 1) {
                setValue(logistic_price_txt, String.valueOf(detailsDo.getData().getLogistic().getShippingFees()) + " " + getString(R.string.currency));
            } else {
                setValue(logistic_price_txt, getString(R.string.currency) + " " + String.valueOf(detailsDo.getData().getLogistic().getShippingFees()));
            }
            // The provider spinner gets a single row holding the order's current provider, with
            // the provider id stored as text.
            ArrayList<com.welnonex.yespls.beans.brandData.Data> list = new ArrayList<>();
            com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
            data.setBrand_name(detailsDo.getData().getLogistic().getShippingProviderName());
            data.setId(String.valueOf(detailsDo.getData().getLogistic().getShippingProviderId()));
            list.add(data);
            // This reassigns the shared adapter, so a later provider or reason reply would refresh
            // this spinner's list.
            adapter = new CustomSpinnerAdapter(list);
            logistic_request_sp.setAdapter(adapter);
        }
    }

    /**
     * Empty or null values are ignored, so the view keeps the text it already had.
     */
    public void setValue(View view, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            } else if (view instanceof EditText) {
                ((TextView) view).setText(value);
            }
        }
    }

    /**
     * Shows a reply from GETORDERSTATUSDETAIL, reusing the logistic name and price views for the
     * reason name and the returned quantity. The quantity appears only when it is above zero.
     */
    public void setRejectedMsg(ReasonStatusDo2 rsd2) {
        reject_reason_msg_txt.setVisibility(View.VISIBLE);
        reason_rejection_comment_txt.setVisibility(View.VISIBLE);
        reason_rejection_name_txt.setVisibility(View.VISIBLE);
        logistic_name_txt.setVisibility(View.VISIBLE);
        reason_rejection_qty_txt.setVisibility(View.VISIBLE);
        reject_reason_msg_txt.setText(rsd2.getReasonStatusData().getOrderStatusMsg());
        logistic_name_txt.setText(rsd2.getReasonStatusData().getReasonName());
        if (rsd2.getReasonStatusData().getReturnQty() > 0) {
            logistic_price_txt.setVisibility(View.VISIBLE);
            logistic_price_txt.setText(String.valueOf(rsd2.getReasonStatusData().getReturnQty()));
        }
        if (rsd2.getReasonStatusData().getImageUrl() != null) {
            order_img_rv.setVisibility(View.VISIBLE);
            // The image list is cast to ArrayList for refreshList, so the parsed bean must hold an
            // ArrayList there.
            imageAdapter.refreshList((ArrayList<String>) rsd2.getReasonStatusData().getImageUrl());
        }
    }

    /**
     * Both ids come from intent extras and default to 0 when absent. The reply is handled by
     * onResponseReceived under GETBASICORDERDETAILS.
     */
    private void getOrderDetails() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", getIntent().getIntExtra("orderId", 0));
        params.put("orderItemId", getIntent().getIntExtra("orderItemId", 0));
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETBASICORDERDETAILS, params);
    }


    /**
     * Sends the item's current status from detailsDo, so the details reply must have arrived
     * first. The reply goes to setRejectedMsg.
     */
    private void getOrderStatusDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", getIntent().getIntExtra("orderId", 0));
        params.put("orderItemId", getIntent().getIntExtra("orderItemId", 0));
        params.put("orderStatusName", detailsDo.getData().getItem().getStatus());
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETORDERSTATUSDETAIL, params);
    }

    /**
     * Asks for the reasons that belong to the given status name. The reply fills statusReasonDo
     * and the adapter held at that time.
     */
    private void getOrderStatusReason(String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderStatusName", status);
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETORDERSTATUSREASON, params);
    }

    /**
     * reasonId is 0 when no reason applies. The status name always comes from the intent, and the
     * request type is fixed to "seller" with an empty list of return images.
     */
    private void getUpdateOrderStatus(int reasonId) {
        ReasonStatusData rsd = new ReasonStatusData();
        rsd.setOrderId(getIntent().getIntExtra("orderId", 0));
        rsd.setOrderItemId(getIntent().getIntExtra("orderItemId", 0));
        rsd.setOrderStatusName(getIntent().getStringExtra("orderStatusName"));
        rsd.setStatusReasonId(reasonId);
        rsd.setType("seller");
        rsd.setReturnImageUrl(new ArrayList<>());
        if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.delivered_failed))) {
            // RefundAmount
            if (!return_price_txt.getText().toString().equalsIgnoreCase("")) {
                // Integer.parseInt throws NumberFormatException on text that is not a whole
                // number, so this field must hold digits only.
                rsd.setRefundAmount(Integer.parseInt(return_price_txt.getText().toString()));
            }
            rsd.setOrderStatusMsg(reject_reason_desc_txt.getText().toString().trim());
        } else {
            rsd.setOrderStatusMsg(reject_reason_desc_txt.getText().toString().trim());
        }
        // Replace statuses send the quantity with refund amount 0, and refund or item statuses
        // send the amount with quantity 0. Both parse the field directly, relying on onClick
        // having checked that it holds a non-zero number. Accepts send the comment field's text.
        if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_replace)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_replace))) {
            rsd.setReturnQty(Integer.parseInt(return_qty_edt.getText().toString()));
            rsd.setRefundAmount(0);
            rsd.setOrderStatusMsg(comment_edt.getText().toString().trim());
        } else if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_refund)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_item))) {
            rsd.setRefundAmount(Integer.parseInt(return_amount_edt.getText().toString()));
            rsd.setReturnQty(0);
            rsd.setOrderStatusMsg(comment_edt.getText().toString().trim());
        }

        // The whole bean is sent under the single key "changedOrderStatus". The reply closes the
        // screen on success.
        HashMap<String, Object> params = new HashMap<>();
        params.put("changedOrderStatus", rsd);
        new NetworkRequests(this, this).callWebServices(ServiceMethods.UPDATEORDERSTATUS, params);
    }

    /**
     * The logic is inverted: an unchecked box shows its section and a checked box hides it. So
     * each section starts visible or hidden according to the checkbox's starting state in the
     * layout.
     */
    private void setCheckedChangeListner() {
        customer_info_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!customer_info_chk.isChecked()) {
                    customer_info_ll.setVisibility(View.VISIBLE);
                } else {
                    customer_info_ll.setVisibility(View.GONE);
                }
            }
        });
        trans_info_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!trans_info_chk.isChecked()) {
                    trans_info_ll.setVisibility(View.VISIBLE);
                } else {
                    trans_info_ll.setVisibility(View.GONE);
                }
            }
        });
        shipping_add_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!shipping_add_chk.isChecked()) {
                    shipping_add_ll.setVisibility(View.VISIBLE);
                } else {
                    shipping_add_ll.setVisibility(View.GONE);
                }
            }
        });
        logistic_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!logistic_chk.isChecked()) {
                    logistic_ll.setVisibility(View.VISIBLE);
                } else {
                    logistic_ll.setVisibility(View.GONE);
                }
            }
        });
        order_info_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!order_info_chk.isChecked()) {
                    order_info_ll.setVisibility(View.VISIBLE);
                } else {
                    order_info_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler for the section headers, the logistic submit, both confirm and cancel pairs, and
     * the back icon.
     */
    @OnClick({R.id.customer_info_txt, R.id.shipping_add_txt, R.id.logistic_submit_txt, R.id.order_info_txt, R.id.trans_info_txt, R.id.logistic_txt, R.id.confirm_txt, R.id.cancel_txt, R.id.confirm_txt2, R.id.cancel_txt2, R.id.drawer_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customer_info_txt:
                // performClick toggles the checkbox and so fires its change listener, which shows
                // or hides the section.
                customer_info_chk.performClick();
                break;
            case R.id.logistic_txt:
                logistic_chk.performClick();
                break;
            case R.id.shipping_add_txt:
                shipping_add_chk.performClick();
                break;
            case R.id.trans_info_txt:
                trans_info_chk.performClick();
                break;
            case R.id.order_info_txt:
                order_info_chk.performClick();
                break;
            // A logistic request is sent with reason id 0.
            case R.id.logistic_submit_txt:
                getUpdateOrderStatus(0);
                break;
            case R.id.confirm_txt:
            case R.id.confirm_txt2:
                // Accept statuses need no reason. Replace statuses need a non-zero quantity and
                // refund or item statuses a non-zero amount; for example "0" or "00" parse to 0
                // and are refused with a toast.
                if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_replace)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_item)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_refund)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_replace))) {
                    if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_replace)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_replace))) {
                        if (return_qty_edt.getText().toString().equalsIgnoreCase("")) {
                            Utils.showToast(OrderDetailsActivity.this, getString(R.string.enter_qty));
                            return;
                        } else if (Integer.parseInt(return_qty_edt.getText().toString()) == 0) {
                            Utils.showToast(OrderDetailsActivity.this, getString(R.string.enter_qty));
                            return;
                        }
                    } else if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_refund)) || getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.accept_return_item))) {
                        if (return_amount_edt.getText().toString().equalsIgnoreCase("")) {
                            Utils.showToast(OrderDetailsActivity.this, getString(R.string.enter_amount));
                            return;
                        } else if (Integer.parseInt(return_amount_edt.getText().toString()) == 0) {
                            Utils.showToast(OrderDetailsActivity.this, getString(R.string.enter_amount));
                            return;
                        }
                    }
                    // Every accept status gets here only after its field check has passed, and it
                    // sends reason id 0.
                    getUpdateOrderStatus(0);
                } else if (reject_order_sp.getSelectedItemPosition() < 0) {
                    // Nothing is selected while the server has given no reasons, and the change
                    // is then sent without one.
                    getUpdateOrderStatus(0);
                } else if (getIntent().getStringExtra("orderStatusName").equalsIgnoreCase(getString(R.string.delivered_failed))) {
                    // The sub-reason listener reassigns adapter2 on every main-reason selection,
                    // with an empty list when the reason has no sub-reasons. An empty list sends
                    // the main reason id; otherwise the id of the selected sub-reason is sent.
                    // adapter2 is only assigned by that listener, which has run once a reason is
                    // selected.
                    if (adapter2.getListdata().size() == 0) {
                        getUpdateOrderStatus(statusReasonDo.getData().get(reject_order_sp.getSelectedItemPosition()).getId());
                    } else {
                        getUpdateOrderStatus(statusReasonDo.getData().get(reject_order_sp.getSelectedItemPosition()).getSubReason().get(reject_order_sp2.getSelectedItemPosition()).getId());
                    }
                } else {
                    // All other statuses send the id of the selected main reason, looked up by
                    // spinner position in statusReasonDo.
                    getUpdateOrderStatus(statusReasonDo.getData().get(reject_order_sp.getSelectedItemPosition()).getId());
                }
                break;
            case R.id.cancel_txt:
            case R.id.cancel_txt2:
            // Cancel and back both close the screen without sending anything.
            case R.id.drawer_iv:
                finish();
                break;

        }
    }


    /**
     * Replies are told apart by their ServiceMethods value. A null reply is ignored, and an error
     * reply only shows its message.
     */
    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (responseDO == null) {
            return;
        }
        Utils.log(responseDO.getResponse());
        if (!responseDO.isError()) {
            // The raw response is parsed into the bean type for that service method, and each
            // branch below casts the result to it.
            Object object = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
            if (responseDO.getServiceMethods() == ServiceMethods.GETBASICORDERDETAILS) {
                if (object != null) {
                    // Replaces the empty starting bean; setDetails depends on it being set first.
                    detailsDo = (OrderDetailsDo) object;
                    setDetails();
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.GETORDERSTATUSREASON) {
                if (object != null) {
                    // Copies each reason into a spinner row in list order, so row k matches
                    // statusReasonDo.getData().get(k). onItemSelected and the confirm handler rely
                    // on that.
                    int len = 0;
                    statusReasonDo = (OrderStatusReasonDo) object;
                    ArrayList<com.welnonex.yespls.beans.brandData.Data> list = new ArrayList<>();
                    while (len < statusReasonDo.getData().size()) {
                        com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                        data.setBrand_name(statusReasonDo.getData().get(len).getReason());
                        data.setId(String.valueOf(statusReasonDo.getData().get(len).getId()));
                        list.add(data);
                        len++;
                    }
                    // Fills whichever adapter the shared field holds. In every branch that
                    // requests reasons, the field is assigned just before the request.
                    adapter.refreshList(list);
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.SHIPPING_PROVIDING) {
                if (object != null) {
                    int len = 0;
                    // Provider rows use the same row type, with provider name and id in place of
                    // reason name and id, and go into the shared adapter.
                    providerTypeDo = (ShipingProviderDo) object;
                    ArrayList<com.welnonex.yespls.beans.brandData.Data> list = new ArrayList<>();
                    while (len < providerTypeDo.getData().size()) {
                        com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                        data.setBrand_name(providerTypeDo.getData().get(len).getProviderName());
                        data.setId(String.valueOf(providerTypeDo.getData().get(len).getProviderId()));
                        list.add(data);
                        len++;
                    }
                    adapter.refreshList(list);
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.UPDATEORDERSTATUS) {
                // A successful update shows the server message and closes the screen.
                Utils.showToast(OrderDetailsActivity.this, responseDO.getMessage());
                finish();
            } else if (responseDO.getServiceMethods() == ServiceMethods.GETORDERSTATUSDETAIL) {
                // The parsed bean is cast to ReasonStatusDo2 and handed to setRejectedMsg.
                setRejectedMsg((ReasonStatusDo2) object);
            }
        } else {
            Utils.showToast(OrderDetailsActivity.this, responseDO.getMessage());
        }

    }

    /**
     * Adds pixel gaps around the cells of a grid with spanCount columns, using the column index to
     * share the gap so every column keeps the same width.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Items fill rows left to right, so position 5 in two columns sits in column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges: if spacing is 30 px and there are two columns, column 0 gets left 30
                // and right 15, and column 1 gets left 15 and right 30. The outer edges get a full
                // gap and neighbours add up to 30 between them. The division is integer division.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top gap, and every item gets a bottom gap, so rows are
                // spacing apart with a gap above and below the grid.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges: with 30 px and two columns, column 0 gets left 0 and right 15,
                // and column 1 gets left 15 and right 0. Only inner gaps remain, and every row but
                // the first gets a top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * TypedValue.applyDimension multiplies dp by the screen density, and the result is rounded to
     * the nearest pixel. For example, 10 dp at density 2.0 gives 20 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
