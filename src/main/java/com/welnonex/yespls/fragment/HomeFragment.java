/*
 * Shows a seller's home dashboard with collapsible product, order, store and wishlist sections,
 * filled by a fixed chain of six web requests. getSellerInfo starts the chain on every resume and
 * on pull-to-refresh. onResponseReceived parses each reply with ResponseHandler, updates the
 * matching views and sends the next request, in this order: seller info, product list, followers,
 * order dashboard, product dashboard, wishlist. One shared loader is shown at the start and hidden
 * by the last step, or by any step that yields no parsed data. ButterKnife fills the view fields
 * in onCreateView, which must run before any request or click uses them.
 */
package com.welnonex.yespls.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.WishlistAdapter;
import com.welnonex.yespls.beans.dashboard.orders.OrdersDo;
import com.welnonex.yespls.beans.dashboard.product.ProductsDo;
import com.welnonex.yespls.beans.dashboard.store.StoreFollowersDo;
import com.welnonex.yespls.beans.productData.ProductDo;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.beans.wishlistDashboard.WishListDo;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registered as the listener of its own NetworkRequests, so every reply for every request in the
 * chain arrives at onResponseReceived.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, ResponseListner {
    @BindView(R.id.products_iv)
    ImageView products_iv;
    @BindView(R.id.orders_iv)
    ImageView orders_iv;
    @BindView(R.id.store_iv)
    ImageView store_iv;
    @BindView(R.id.wishlist_iv)
    ImageView wishlist_iv;
    @BindView(R.id.orders_ll)
    LinearLayout orders_ll;
    @BindView(R.id.wishlist_ll)
    LinearLayout wishlist_ll;
    @BindView(R.id.store_ll)
    LinearLayout store_ll;
    @BindView(R.id.product_ll)
    LinearLayout products_ll;
    @BindView(R.id.wishlist_rv)
    RecyclerView wishlist_rv;

    @BindView(R.id.home_sr)
    SwipeRefreshLayout home_sr;

    /**
     * Section header texts. onClick has cases that forward each one to the matching icon's toggle.
     */
    @BindView(R.id.orders_tv)
    TextView orders_tv;
    @BindView(R.id.product_tv)
    TextView product_tv;
    @BindView(R.id.store_tv)
    TextView store_tv;
    @BindView(R.id.wishlist_tv)
    TextView wishlist_tv;

    /**
     * Checklist lines whose text color, and whose check icon on the lines that have one, show
     * whether warehouse address, bank details and products are filled in.
     */
    @BindView(R.id.warehouse_add_tv)
    TextView warehouse_add_tv;
    @BindView(R.id.bank_details_tv)
    TextView bank_details_tv;
    @BindView(R.id.product_title_tv)
    TextView product_title_tv;
    @BindView(R.id.product_img_miss_tv)
    TextView product_img_miss_tv;
    @BindView(R.id.product_approve_tv)
    TextView product_approve_tv;
    @BindView(R.id.product_reject_tv)
    TextView product_reject_tv;


    /**
     * Counts for pending orders, split by age bucket, and for pending returns. They are written
     * only from the order dashboard reply.
     */
    @BindView(R.id.pending_total_order_tv)
    TextView pending_total_order_tv;
    @BindView(R.id.ordergt24_tv)
    TextView ordergt24_tv;
    @BindView(R.id.ordergt1224_tv)
    TextView ordergt1224_tv;
    @BindView(R.id.orderlt12_tv)
    TextView orderlt12_tv;
    @BindView(R.id.pending_return_order_total_tv)
    TextView pending_return_order_total_tv;
    @BindView(R.id.pending_return_request_order_tv)
    TextView pending_return_request_order_tv;
    @BindView(R.id.pending_return_qc_order_tv)
    TextView pending_return_qc_order_tv;
    @BindView(R.id.store_followers_tv)
    TextView store_followers_tv;

    @BindView(R.id.warehouse_add_iv)
    ImageView warehouse_add_iv;
    @BindView(R.id.bank_details_iv)
    ImageView bank_details_iv;
    @BindView(R.id.product_title_iv)
    ImageView product_title_iv;


    /**
     * Created empty in onCreateView and refilled only by the wishlist reply at the end of the
     * chain.
     */
    private WishlistAdapter wishlistAdapter;

    private LoaderUtils loaderUtils;
    /**
     * Created with this fragment as its listener in onCreateView, which runs before onResume
     * starts the first request.
     */
    private NetworkRequests requests;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding fills the annotated fields from the inflated view, so every line below that
        // touches them depends on it running first.
        ButterKnife.bind(this, view);
        loaderUtils = LoaderUtils.getInstace(getActivity());
        requests = new NetworkRequests(getActivity(), this);
        wishlistAdapter=new WishlistAdapter(new ArrayList<>());
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, so it can skip a full relayout when refreshList runs.
        wishlist_rv.setHasFixedSize(true);
        wishlist_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        wishlist_rv.setAdapter(wishlistAdapter);

        // A pull reruns the whole chain. The spinner stops on the first reply that carries a
        // service method, or at once when offline.
        home_sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSellerInfo();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.loadLanguage(getActivity());
        // Runs on each resume, so all six requests repeat every time the fragment comes back to
        // the foreground.
        getSellerInfo();
    }

    /**
     * Start of the request chain. Without a connection, only a toast is shown and a pull-to-refresh
     * spinner stops: no request is sent and the loader is not shown.
     */
    public void getSellerInfo() {
        if (NetworkUtils.isNetworkConnectionAvailable(getActivity())) {
            loaderUtils.showLoader(getString(R.string.pleasewait));
            // Only the first request is sent here. Each later one is sent from onResponseReceived
            // once the reply before it has parsed.
            requests.callWebServices(ServiceMethods.GETSELLERINFO, null, false);
        } else {
            Utils.showToast(getActivity(), getResources().getString(R.string.noconnection));
            home_sr.setRefreshing(false);
        }
    }

    private void getProductList() {
        // The map carries a productId key whose value is null. HashMap accepts null values, so the
        // key is still present in the map passed on.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", null);
        requests.callWebServices(ServiceMethods.GETPRODUCT, hashMap, false);
    }

    /**
     * Each of these helpers sends one request with no parameter map. Each is called only from the
     * case before it in onResponseReceived.
     */
    private void getSellerFollowers() {
        requests.callWebServices(ServiceMethods.GETSELLERFOLLOWING, null, false);
    }

    private void getSellerOrderDashboard() {
        requests.callWebServices(ServiceMethods.GETSELLERORDERDASHBOARD,null,false);
    }
    private void getSellerProductDashboard(){
        requests.callWebServices(ServiceMethods.GETSELLERPRODUCTDASHBOARD, null, false);
    }
    private void getProductWishListDashboard(){
        requests.callWebServices(ServiceMethods.WISHLISTDASHBOARD, null, false);
    }


    /**
     * The annotation registers the four icons. Each icon toggles its section between VISIBLE and
     * GONE and swaps its own drawable to match.
     */
    @OnClick({R.id.orders_iv, R.id.wishlist_iv, R.id.store_iv, R.id.products_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orders_iv:
                // Any state other than VISIBLE, INVISIBLE included, counts as closed. Example: if
                // orders_ll is visible it becomes GONE and the icon shows the expand drawable; a
                // second click restores VISIBLE and the close drawable.
                if (orders_ll.getVisibility() == View.VISIBLE) {
                    orders_ll.setVisibility(View.GONE);
                    orders_iv.setImageResource(R.drawable.ic_icn_expand_category);
                } else {
                    orders_ll.setVisibility(View.VISIBLE);
                    orders_iv.setImageResource(R.drawable.ic_icn_close_category);
                }
                break;
            case R.id.wishlist_iv:
                if (wishlist_ll.getVisibility() == View.VISIBLE) {
                    wishlist_ll.setVisibility(View.GONE);
                    wishlist_iv.setImageResource(R.drawable.ic_icn_expand_category);

                } else {
                    wishlist_ll.setVisibility(View.VISIBLE);
                    wishlist_iv.setImageResource(R.drawable.ic_icn_close_category);
                }
                break;
            case R.id.store_iv:
                if (store_ll.getVisibility() == View.VISIBLE) {
                    store_ll.setVisibility(View.GONE);
                    store_iv.setImageResource(R.drawable.ic_icn_expand_category);

                } else {
                    store_ll.setVisibility(View.VISIBLE);
                    store_iv.setImageResource(R.drawable.ic_icn_close_category);
                }
                break;
            case R.id.products_iv:
                if (products_ll.getVisibility() == View.VISIBLE) {
                    products_ll.setVisibility(View.GONE);
                    products_iv.setImageResource(R.drawable.ic_icn_expand_category);
                } else {
                    products_ll.setVisibility(View.VISIBLE);
                    products_iv.setImageResource(R.drawable.ic_icn_close_category);
                }
                break;
            // performClick runs the icon's listener, so the same toggle and drawable swap happen
            // as for a tap on the icon.
            case R.id.orders_tv:
                orders_iv.performClick();
                break;
            case R.id.wishlist_tv:
                wishlist_iv.performClick();
                break;
            case R.id.store_tv:
                store_iv.performClick();
                break;
            case R.id.product_tv:
                products_iv.performClick();
                break;
        }
    }

    public void setValue(View view, String data) {
        // A null value leaves the view's old text in place, so a count missing from a refresh
        // keeps the previous one. Views that are not TextViews are left untouched.
        if (data == null) return;
        if (view instanceof TextView)
            ((TextView) view).setText(data);
        else if (view instanceof EditText)
            ((TextView) view).setText(data);
    }

    // Each dashboard response triggers the next request; the loader is hidden after the last one.
    @Override
    public void onResponseReceived(ResponseDO rdo) {
        // A reply with no service method cannot be routed. The loader is hidden and nothing else
        // runs, and that includes stopping the refresh spinner.
        if(rdo.getServiceMethods()==null) {
            loaderUtils.hideLoader();
            return;
        }
        // An error only hides the loader. Parsing is still tried, and the chain continues if the
        // reply still parses into data.
        if(rdo.isError()){
            loaderUtils.hideLoader();
        }
        Utils.log(rdo.getResponse());
        // The spinner stops on the first routed reply, not at the end of the chain. The loader
        // stays up until the wishlist step.
        if (home_sr.isRefreshing())
            home_sr.setRefreshing(false);
        // Each case casts the parsed object to the type it expects for its own method, so
        // parseData must return that type for that method or the cast throws.
        Object data=new ResponseHandler().parseData(rdo.getServiceMethods(),rdo.getResponse());
        if(data!=null)
        switch (rdo.getServiceMethods()){
            case GETSELLERINFO: {
                SellerInfoDo sellerInfoDo = (SellerInfoDo) data;
                // The warehouse line counts as filled only when both the address object and its
                // full name are non-null. Otherwise the text gets the second color and the check
                // icon is left as it was.
                if(sellerInfoDo.getData().getWarehouseAdd()!=null&&sellerInfoDo.getData().getWarehouseAdd().getFullName()!=null){
                    warehouse_add_iv.setVisibility(View.VISIBLE);
                    warehouse_add_tv.setTextColor(Color.parseColor("#979696"));
                }else {
                    warehouse_add_tv.setTextColor(Color.parseColor("#FB8C00"));
                }
                // Bank details count as filled by the account number alone. getSellerBankInfo is
                // dereferenced with no null check, so it has to be present in every seller info
                // reply.
                if(sellerInfoDo.getData().getSellerBankInfo().getAccountNo()!=null){
                    bank_details_iv.setVisibility(View.VISIBLE);
                    bank_details_tv.setTextColor(Color.parseColor("#979696"));
                }else {
                    bank_details_tv.setTextColor(Color.parseColor("#FB8C00"));
                }
                // The logo goes into the host activity's profile image, so the host must be a
                // BaseActivity or the cast throws. Only the first entry of the logo list is
                // loaded; an empty list loads the placeholder.
                if(sellerInfoDo.getData().getSellerLogo()!=null&&!sellerInfoDo.getData().getSellerLogo().isEmpty()){
                    if (sellerInfoDo.getData().getSellerLogo() != null) {
                        Glide.with(getActivity())
                                .load(sellerInfoDo.getData().getSellerLogo().get(0))
                                .placeholder(R.drawable.ic_product_view_background)
                                .into(((BaseActivity) getActivity()).getProfile_imgView());
                    }
                }else {
                    Glide.with(getActivity())
                            .load("")
                            .placeholder(R.drawable.ic_product_view_background)
                            .into(((BaseActivity) getActivity()).getProfile_imgView());
                }
                // The next request goes out only after the seller info views are updated, so the
                // requests stay strictly one at a time.
                getProductList();
                break;
            }
            case GETPRODUCT: {
                ProductDo productDo=(ProductDo)data;
                // A null product list leaves the title color unchanged, and an empty list marks it
                // as missing. Either way the chain moves on to the follower request.
                if(productDo.getData()!=null){
                    if(productDo.getData().size()>0){
                        product_title_iv.setVisibility(View.VISIBLE);
                        product_title_tv.setTextColor(Color.parseColor("#979696"));
                    }else {
                        product_title_tv.setTextColor(Color.parseColor("#FB8C00"));
                    }
                }
                getSellerFollowers();
                break;
            }
            case GETSELLERFOLLOWING: {
                StoreFollowersDo storeFollowersDo = (StoreFollowersDo) data;
                // The follower count comes from getFollowing and is turned into text with
                // String.valueOf before setValue writes it.
                setValue(store_followers_tv, String.valueOf(storeFollowersDo.getData().getFollowing()));
                getSellerOrderDashboard();
                break;
            }

            case GETSELLERORDERDASHBOARD: {
                OrdersDo ordersDo=(OrdersDo)data;
                // Each total is the localized total label, a space, then the count: a count of 7
                // gives the label followed by " 7". The age-bucket and return views show bare
                // counts.
                setValue(pending_total_order_tv,getString(R.string.total)+" "+String.valueOf(ordersDo.getData().getCountPendingOrders()));
                setValue(ordergt24_tv,String.valueOf(ordersDo.getData().getPendingOrders().getPost24hrs()));
                setValue(ordergt1224_tv,String.valueOf(ordersDo.getData().getPendingOrders().getPeri12to24()));
                setValue(orderlt12_tv,String.valueOf(ordersDo.getData().getPendingOrders().getPre12hrs()));
                setValue(pending_return_order_total_tv,getString(R.string.total)+" "+String.valueOf(ordersDo.getData().getCountPendingReturnOrder()));
                setValue(pending_return_request_order_tv,String.valueOf(ordersDo.getData().getPendingReturnOrder().getReturnRequestPending()));
                setValue(pending_return_qc_order_tv,String.valueOf(ordersDo.getData().getPendingReturnOrder().getReturnQcPending()));
                getSellerProductDashboard();
                break;
            }


            case GETSELLERPRODUCTDASHBOARD: {
                ProductsDo productsDo=(ProductsDo)data;
                // Three product status counts, each shown as a bare number. The wishlist request
                // follows, the last in the chain.
                setValue(product_reject_tv,String.valueOf(productsDo.getData().getRejectedProducts()));
                setValue(product_img_miss_tv,String.valueOf(productsDo.getData().getMissingProductImage()));
                setValue(product_approve_tv,String.valueOf(productsDo.getData().getApprovedProducts()));
                getProductWishListDashboard();
              break;
            }

            case WISHLISTDASHBOARD:
            {
                // Hidden here because this is the last step and no further request is sent.
                loaderUtils.hideLoader();
                WishListDo wishListDo=(WishListDo)data;
                // The raw cast requires getData to return an ArrayList at runtime. The list is
                // then handed to the adapter's refreshList.
                wishlistAdapter.refreshList((ArrayList)wishListDo.getData());
                break;
            }


        }else{
            // With no parsed data no case runs, so no next request is sent. The chain ends here
            // with the loader hidden.
            loaderUtils.hideLoader();
        }


    }


}
