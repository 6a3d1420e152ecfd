/*
 * Connects an OrderDetailsActivity to the widgets of its inflated layout. The constructor looks up
 * each view by resource id, casts it to the type of the matching activity field, and writes it
 * straight into that field. It then routes clicks on eleven of those views to the activity's
 * single onClick through debounced listeners. The clickable views are also kept in this object's
 * own fields so that unbind can later detach exactly those listeners. unbind nulls the view fields
 * it set on the activity and clears the listeners, and it succeeds only once per instance.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

/**
 * Implementing Unbinder lets the owner keep this object and call unbind when the views should no
 * longer be reachable through the activity's fields.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null once unbind has run, and unbind uses that null to
     * reject a second call.
     */
    private OrderDetailsActivity target;

    /**
     * Each of these eleven fields holds one view that was given a click listener, so unbind can
     * reach it again. The constructor assigns each one right after the cast succeeds.
     */
    private View view7f0800ec;
    private View view7f0800c6;
    private View view7f0802e5;
    private View view7f08026c;
    private View view7f08016e;
    private View view7f0801b0;
    private View view7f080083;
    private View view7f0800aa;
    private View view7f080084;
    private View view7f0800ab;
    private View view7f08016d;

    /**
     * Binds against the window's decor view, so lookups search the whole window hierarchy. The
     * content layout must already be set, or the required lookups below find nothing and binding
     * fails.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lets a caller pick the root to search, for example a view other than the decor view. Every
     * lookup below is "required", so a layout that lacks any listed id stops binding at that id.
     * Fields assigned before that point stay set on the activity.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the type cast in one step. The quoted
        // description is only used to name the field in the error raised when the id is absent or
        // the view has a different type.
        target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
        // Views that also get a click handler are looked up untyped first. The same View object is
        // then both cast into the activity field and kept locally for the listener.
        view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onClick'");
        // castView checks that the found view is really an ImageView before the assignment. The
        // activity field therefore never holds a view of the wrong class.
        target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
        // Kept so unbind can remove the listener set just below. The activity field alone would
        // not be enough once unbind has nulled it.
        view7f0800ec = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending. A fast double tap therefore reaches onClick only once. The anonymous
        // class captures the final constructor parameter target, not the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All eleven handlers call the same onClick with the clicked view. That method has
                // to tell the sources apart from its argument, typically by its id.
                target.onClick(clicked);
            }
        });
        // The order of these lookups does not matter for correctness. Each one only reads source
        // and writes one activity field.
        target.itemid_txt = Utils.findRequiredViewAsType(source, R.id.itemid_txt, "field 'itemid_txt'", TextView.class);
        target.yesplsid_txt = Utils.findRequiredViewAsType(source, R.id.yesplsid_txt, "field 'yesplsid_txt'", TextView.class);
        target.sellersku_txt = Utils.findRequiredViewAsType(source, R.id.sellersku_txt, "field 'sellersku_txt'", TextView.class);
        target.yesplssku_txt = Utils.findRequiredViewAsType(source, R.id.yesplssku_txt, "field 'yesplssku_txt'", TextView.class);
        target.products_txt = Utils.findRequiredViewAsType(source, R.id.products_txt, "field 'products_txt'", TextView.class);
        target.variation_txt = Utils.findRequiredViewAsType(source, R.id.variation_txt, "field 'variation_txt'", TextView.class);
        target.retail_price_txt = Utils.findRequiredViewAsType(source, R.id.retail_price_txt, "field 'retail_price_txt'", TextView.class);
        target.status_txt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'status_txt'", TextView.class);
        target.refunds_txt = Utils.findRequiredViewAsType(source, R.id.refunds_txt, "field 'refunds_txt'", TextView.class);
        // The five section headers below, customer info, transaction info, shipping address,
        // logistic and order info, follow the same pattern as drawer_iv. Each one is looked up,
        // cast to TextView, remembered in a field and given a debounced listener.
        view = Utils.findRequiredView(source, R.id.customer_info_txt, "field 'customer_info_txt' and method 'onClick'");
        target.customer_info_txt = Utils.castView(view, R.id.customer_info_txt, "field 'customer_info_txt'", TextView.class);
        view7f0800c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.trans_info_txt, "field 'trans_info_txt' and method 'onClick'");
        target.trans_info_txt = Utils.castView(view, R.id.trans_info_txt, "field 'trans_info_txt'", TextView.class);
        view7f0802e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shipping_add_txt, "field 'shipping_add_txt' and method 'onClick'");
        target.shipping_add_txt = Utils.castView(view, R.id.shipping_add_txt, "field 'shipping_add_txt'", TextView.class);
        view7f08026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.logistic_txt, "field 'logistic_txt' and method 'onClick'");
        target.logistic_txt = Utils.castView(view, R.id.logistic_txt, "field 'logistic_txt'", TextView.class);
        view7f08016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_info_txt, "field 'order_info_txt' and method 'onClick'");
        target.order_info_txt = Utils.castView(view, R.id.order_info_txt, "field 'order_info_txt'", TextView.class);
        view7f0801b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Plain lookups with no listener. The CheckBox class passed in is what castView checks, so
        // an id that points at a different widget type fails here.
        target.logistic_chk = Utils.findRequiredViewAsType(source, R.id.logistic_chk, "field 'logistic_chk'", CheckBox.class);
        target.customer_info_chk = Utils.findRequiredViewAsType(source, R.id.customer_info_chk, "field 'customer_info_chk'", CheckBox.class);
        target.trans_info_chk = Utils.findRequiredViewAsType(source, R.id.trans_info_chk, "field 'trans_info_chk'", CheckBox.class);
        target.shipping_add_chk = Utils.findRequiredViewAsType(source, R.id.shipping_add_chk, "field 'shipping_add_chk'", CheckBox.class);
        target.order_info_chk = Utils.findRequiredViewAsType(source, R.id.order_info_chk, "field 'order_info_chk'", CheckBox.class);
        // These LinearLayout containers are only stored. Nothing in this class shows or hides
        // them.
        target.customer_info_ll = Utils.findRequiredViewAsType(source, R.id.customer_info_ll, "field 'customer_info_ll'", LinearLayout.class);
        target.trans_info_ll = Utils.findRequiredViewAsType(source, R.id.trans_info_ll, "field 'trans_info_ll'", LinearLayout.class);
        target.shipping_add_ll = Utils.findRequiredViewAsType(source, R.id.shipping_add_ll, "field 'shipping_add_ll'", LinearLayout.class);
        target.logistic_ll = Utils.findRequiredViewAsType(source, R.id.logistic_ll, "field 'logistic_ll'", LinearLayout.class);
        target.order_info_ll = Utils.findRequiredViewAsType(source, R.id.order_info_ll, "field 'order_info_ll'", LinearLayout.class);
        target.reject_ll = Utils.findRequiredViewAsType(source, R.id.reject_ll, "field 'reject_ll'", LinearLayout.class);
        target.reason_second_ll = Utils.findRequiredViewAsType(source, R.id.reason_second_ll, "field 'reason_second_ll'", LinearLayout.class);
        target.logistic_submit_ll = Utils.findRequiredViewAsType(source, R.id.logistic_submit_ll, "field 'logistic_submit_ll'", LinearLayout.class);
        target.select_logistic_request_ll = Utils.findRequiredViewAsType(source, R.id.select_logistic_request_ll, "field 'select_logistic_request_ll'", LinearLayout.class);
        target.comment_ll = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
        target.return_amount_ll = Utils.findRequiredViewAsType(source, R.id.return_amount_ll, "field 'return_amount_ll'", LinearLayout.class);
        target.return_qty_ll = Utils.findRequiredViewAsType(source, R.id.return_qty_ll, "field 'return_qty_ll'", LinearLayout.class);
        target.action_ll = Utils.findRequiredViewAsType(source, R.id.action_ll, "field 'action_ll'", LinearLayout.class);
        // EditText fields receive user input. Binding only stores the reference and does not read
        // or clear their text.
        target.comment_edt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'comment_edt'", EditText.class);
        target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
        target.customer_txt = Utils.findRequiredViewAsType(source, R.id.customer_txt, "field 'customer_txt'", TextView.class);
        target.phone_no_order_txt = Utils.findRequiredViewAsType(source, R.id.phone_no_order_txt, "field 'phone_no_order_txt'", TextView.class);
        target.shipping_fee_txt = Utils.findRequiredViewAsType(source, R.id.shipping_fee_txt, "field 'shipping_fee_txt'", TextView.class);
        target.sub_total_txt = Utils.findRequiredViewAsType(source, R.id.sub_total_txt, "field 'sub_total_txt'", TextView.class);
        target.paymethod_txt = Utils.findRequiredViewAsType(source, R.id.paymethod_txt, "field 'paymethod_txt'", TextView.class);
        target.discount_total_txt = Utils.findRequiredViewAsType(source, R.id.discount_total_txt, "field 'discount_total_txt'", TextView.class);
        target.seller_discount_txt = Utils.findRequiredViewAsType(source, R.id.seller_discount_txt, "field 'seller_discount_txt'", TextView.class);
        target.grand_total_txt = Utils.findRequiredViewAsType(source, R.id.grand_total_txt, "field 'grand_total_txt'", TextView.class);
        target.shipping_fee_trans_txt = Utils.findRequiredViewAsType(source, R.id.shipping_fee_trans_txt, "field 'shipping_fee_trans_txt'", TextView.class);
        target.shipping_fee_customer_txt = Utils.findRequiredViewAsType(source, R.id.shipping_fee_customer_txt, "field 'shipping_fee_customer_txt'", TextView.class);
        target.payment_fee_txt = Utils.findRequiredViewAsType(source, R.id.payment_fee_txt, "field 'payment_fee_txt'", TextView.class);
        target.item_price_credit_txt = Utils.findRequiredViewAsType(source, R.id.item_price_credit_txt, "field 'item_price_credit_txt'", TextView.class);
        target.address_name_txt = Utils.findRequiredViewAsType(source, R.id.address_name_txt, "field 'address_name_txt'", TextView.class);
        target.address_full_txt = Utils.findRequiredViewAsType(source, R.id.address_full_txt, "field 'address_full_txt'", TextView.class);
        target.logistic_name_txt = Utils.findRequiredViewAsType(source, R.id.logistic_name_txt, "field 'logistic_name_txt'", TextView.class);
        target.logistic_price_txt = Utils.findRequiredViewAsType(source, R.id.logistic_price_txt, "field 'logistic_price_txt'", TextView.class);
        // Three Spinner references. Adapters and selection listeners are not attached here, only
        // the views are bound.
        target.reject_order_sp = Utils.findRequiredViewAsType(source, R.id.reject_order_sp, "field 'reject_order_sp'", Spinner.class);
        target.reject_order_sp2 = Utils.findRequiredViewAsType(source, R.id.reject_order_sp2, "field 'reject_order_sp2'", Spinner.class);
        target.logistic_request_sp = Utils.findRequiredViewAsType(source, R.id.logistic_request_sp, "field 'logistic_request_sp'", Spinner.class);
        // The cancel, confirm, second cancel, second confirm and logistic submit views below are
        // action buttons bound as TextViews. They share the same debounced route into onClick as
        // the section headers.
        view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancel_txt' and method 'onClick'");
        target.cancel_txt = Utils.castView(view, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
        view7f080083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same pattern as cancel_txt, kept in its own field so its listener can be cleared
        // separately in unbind.
        view = Utils.findRequiredView(source, R.id.confirm_txt, "field 'confirm_txt' and method 'onClick'");
        target.confirm_txt = Utils.castView(view, R.id.confirm_txt, "field 'confirm_txt'", TextView.class);
        view7f0800aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // A second cancel and confirm pair with separate ids, bound like the first pair.
        view = Utils.findRequiredView(source, R.id.cancel_txt2, "field 'cancel_txt2' and method 'onClick'");
        target.cancel_txt2 = Utils.castView(view, R.id.cancel_txt2, "field 'cancel_txt2'", TextView.class);
        view7f080084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_txt2, "field 'confirm_txt2' and method 'onClick'");
        target.confirm_txt2 = Utils.castView(view, R.id.confirm_txt2, "field 'confirm_txt2'", TextView.class);
        view7f0800ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The last clickable view, so view7f08016d is the final listener-holding field set by the
        // constructor.
        view = Utils.findRequiredView(source, R.id.logistic_submit_txt, "field 'logistic_submit_txt' and method 'onClick'");
        target.logistic_submit_txt = Utils.castView(view, R.id.logistic_submit_txt, "field 'logistic_submit_txt'", TextView.class);
        view7f08016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining fields are plain typed lookups. reject_reason_desc_txt, return_price_txt
        // and the two return_* fields are bound as EditText despite their suffixes, so the
        // activity fields must use those types.
        target.reject_reason_msg_txt = Utils.findRequiredViewAsType(source, R.id.reject_reason_msg_txt, "field 'reject_reason_msg_txt'", TextView.class);
        target.reason_rejection_qty_txt = Utils.findRequiredViewAsType(source, R.id.reason_rejection_qty_txt, "field 'reason_rejection_qty_txt'", TextView.class);
        target.reject_reason_desc_txt = Utils.findRequiredViewAsType(source, R.id.reject_reason_desc_txt, "field 'reject_reason_desc_txt'", EditText.class);
        target.return_price_txt = Utils.findRequiredViewAsType(source, R.id.return_price_txt, "field 'return_price_txt'", EditText.class);
        target.return_amount_edt = Utils.findRequiredViewAsType(source, R.id.return_amount_edt, "field 'return_amount_edt'", EditText.class);
        target.return_qty_edt = Utils.findRequiredViewAsType(source, R.id.return_qty_edt, "field 'return_qty_edt'", EditText.class);
        target.reason_rejection_comment_txt = Utils.findRequiredViewAsType(source, R.id.reason_rejection_comment_txt, "field 'reason_rejection_comment_txt'", TextView.class);
        target.reason_rejection_name_txt = Utils.findRequiredViewAsType(source, R.id.reason_rejection_name_txt, "field 'reason_rejection_name_txt'", TextView.class);
        target.rejection_title_txt = Utils.findRequiredViewAsType(source, R.id.rejection_title_txt, "field 'rejection_title_txt'", TextView.class);
        // The RecyclerView is bound like any other view. No adapter or layout manager is assigned
        // here.
        target.order_img_rv = Utils.findRequiredViewAsType(source, R.id.order_img_rv, "field 'order_img_rv'", RecyclerView.class);
    }

    /**
     * Undoes the constructor so that the activity's fields and the views' listeners no longer
     * point at each other. It is meant to be called once, when the views are being released.
     */
    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second call finds target already null and throws. Double unbinding is therefore
        // reported instead of silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work. After this point the object counts as
        // unbound even if a later step were to fail.
        this.target = null;

        // These assignments null the activity's view fields in the same order the constructor set
        // them. Code in the activity that reads one of them after unbind gets null.
        target.title_txt = null;
        target.drawer_iv = null;
        target.itemid_txt = null;
        target.yesplsid_txt = null;
        target.sellersku_txt = null;
        target.yesplssku_txt = null;
        target.products_txt = null;
        target.variation_txt = null;
        target.retail_price_txt = null;
        target.status_txt = null;
        target.refunds_txt = null;
        target.customer_info_txt = null;
        target.trans_info_txt = null;
        target.shipping_add_txt = null;
        target.logistic_txt = null;
        target.order_info_txt = null;
        target.logistic_chk = null;
        target.customer_info_chk = null;
        target.trans_info_chk = null;
        target.shipping_add_chk = null;
        target.order_info_chk = null;
        target.customer_info_ll = null;
        target.trans_info_ll = null;
        target.shipping_add_ll = null;
        target.logistic_ll = null;
        target.order_info_ll = null;
        target.reject_ll = null;
        target.reason_second_ll = null;
        target.logistic_submit_ll = null;
        target.select_logistic_request_ll = null;
        target.comment_ll = null;
        target.return_amount_ll = null;
        target.return_qty_ll = null;
        target.action_ll = null;
        target.comment_edt = null;
        target.date_txt = null;
        target.customer_txt = null;
        target.phone_no_order_txt = null;
        target.shipping_fee_txt = null;
        target.sub_total_txt = null;
        target.paymethod_txt = null;
        target.discount_total_txt = null;
        target.seller_discount_txt = null;
        target.grand_total_txt = null;
        target.shipping_fee_trans_txt = null;
        target.shipping_fee_customer_txt = null;
        target.payment_fee_txt = null;
        target.item_price_credit_txt = null;
        target.address_name_txt = null;
        target.address_full_txt = null;
        target.logistic_name_txt = null;
        target.logistic_price_txt = null;
        target.reject_order_sp = null;
        target.reject_order_sp2 = null;
        target.logistic_request_sp = null;
        target.cancel_txt = null;
        target.confirm_txt = null;
        target.cancel_txt2 = null;
        target.confirm_txt2 = null;
        target.logistic_submit_txt = null;
        target.reject_reason_msg_txt = null;
        target.reason_rejection_qty_txt = null;
        target.reject_reason_desc_txt = null;
        target.return_price_txt = null;
        target.return_amount_edt = null;
        target.return_qty_edt = null;
        target.reason_rejection_comment_txt = null;
        target.reason_rejection_name_txt = null;
        target.rejection_title_txt = null;
        target.order_img_rv = null;

        // Removing each listener is needed because the listener objects hold the activity through
        // the captured parameter, which nulling this.target does not release. Each view field is
        // then cleared too, so this object keeps no views. Running this before the constructor has
        // finished would hit a null field, which is why unbind is only valid on a fully bound
        // instance.
        view7f0800ec.setOnClickListener(null);
        view7f0800ec = null;
        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
        view7f0802e5.setOnClickListener(null);
        view7f0802e5 = null;
        view7f08026c.setOnClickListener(null);
        view7f08026c = null;
        view7f08016e.setOnClickListener(null);
        view7f08016e = null;
        view7f0801b0.setOnClickListener(null);
        view7f0801b0 = null;
        view7f080083.setOnClickListener(null);
        view7f080083 = null;
        view7f0800aa.setOnClickListener(null);
        view7f0800aa = null;
        view7f080084.setOnClickListener(null);
        view7f080084 = null;
        view7f0800ab.setOnClickListener(null);
        view7f0800ab = null;
        // The logistic submit view is the last of the eleven listener-holding views to be detached
        // and dropped.
        view7f08016d.setOnClickListener(null);
        view7f08016d = null;
    }
}
