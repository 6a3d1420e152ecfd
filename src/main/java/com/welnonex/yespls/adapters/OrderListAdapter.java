/*
 * Shows a paged list of orders, where a null entry stands for a loading row with a progress bar
 * and any other entry for an order row. getItemViewType() picks the row kind from the entry, and
 * onCreateViewHolder() inflates the matching layout and holder. onBindViewHolder() fills order
 * rows only, formatting the order number, date, price and status, and wires three tap targets that
 * report the row position and a tag ("menu", "invoice" or "card") to the listener. Before each
 * report the tapped view is stored so that getView() can return it from inside the callback.
 * refreshList() and getListdata() share the list object with the caller.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.orderData.OrderList;
import com.welnonex.yespls.utils.Utils;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<OrderList> listdata;
    private OnItemClickListener listener;
    private Context mContext;
    /**
     * Last tapped view, set just before the listener is called, so it is null until the first tap.
     */
    private View view;

    public OrderListAdapter(Context mContext, ArrayList<OrderList> listdata, OrderListAdapter.OnItemClickListener listener) {
        this.listdata = listdata;
        this.listener = listener;
        this.mContext = mContext;
    }

    /**
     * Keeps the given list itself, including any null loading entries, and redraws every row.
     */
    public void refreshList(ArrayList<OrderList> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.order_list_item, parent, false);
            return new ViewHolder(view);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Loading holders need no data, so only order holders are filled.
        if (holder instanceof OrderListAdapter.ViewHolder) {
            final OrderListAdapter.ViewHolder viewHolder = (OrderListAdapter.ViewHolder) holder;
            final OrderList orders = listdata.get(position);
            // Joins order id and item id with a dash, for example 12 and 3 give "12-3".
            viewHolder.orderno_txt.setText(orders.getOrderId() + "-" + orders.getOrderItemId());
            // Keeps the text before the first space, for example "A B" gives "A"; text without a
            // space is kept whole.
            viewHolder.orderdate_txt.setText(orders.getOrderDate().split(" ")[0]);
            // Adding an empty string turns the value into text, so a null shows as "null".
            viewHolder.ordertype_txt.setText(orders.getOrderType() + "");
            viewHolder.paymentmothed_txt.setText(orders.getPaymentMethod() + "");
            // When the language setting is 1 the currency label follows the amount; otherwise it
            // comes before it.
            if (Utils.getLanguage(mContext) == 1) {
                viewHolder.retail_price_txt.setText(Utils.getLaoCurrency(orders.getRetailPrice()) + " " + mContext.getString(R.string.currency));
            } else {
                viewHolder.retail_price_txt.setText(mContext.getString(R.string.currency) + " " + Utils.getLaoCurrency(orders.getRetailPrice()));
            }
            viewHolder.status_txt.setText(String.valueOf(orders.getStatus()));
            viewHolder.document_txt.setText(String.valueOf(orders.getInvoiceId()));
            // Every row shows "No" here, whatever the order data holds.
            viewHolder.printed_txt.setText("No");

            // All three handlers capture the position from this bind and skip the report when no
            // listener was given.
            viewHolder.action_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        OrderListAdapter.this.view = view;
                        listener.onItemClickListener(position, "menu");
                    }
                }
            });

            viewHolder.document_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        OrderListAdapter.this.view = view;
                        listener.onItemClickListener(position, "invoice");
                    }
                }
            });


            viewHolder.product_cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        OrderListAdapter.this.view = view;
                        listener.onItemClickListener(position, "card");
                    }
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become loading rows, so a caller can append null to show a progress row at
        // the end of the list.
        return listdata.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change what the adapter shows
     * on its next redraw.
     */
    public ArrayList<OrderList> getListdata() {

        return listdata;
    }

    /**
     * Meant to be read inside onItemClickListener, when it holds the view whose tap caused the
     * call.
     */
    public View getView() {
        return view;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, String type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderno_txt)
        TextView orderno_txt;
        @BindView(R.id.orderdate_txt)
        TextView orderdate_txt;
        @BindView(R.id.ordertype_txt)
        TextView ordertype_txt;
        @BindView(R.id.ordermethod_txt)
        TextView paymentmothed_txt;
        @BindView(R.id.retail_price_txt)
        TextView retail_price_txt;
        @BindView(R.id.document_txt)
        TextView document_txt;
        @BindView(R.id.status_txt)
        TextView status_txt;
        @BindView(R.id.printed_txt)
        TextView printed_txt;
        @BindView(R.id.product_cardView)
        CardView product_cardView;
        @BindView(R.id.action_iv)
        ImageView action_iv;
        @BindView(R.id.document_ll)
        LinearLayout document_ll;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * View type values shared by getItemViewType() and onCreateViewHolder(); 0 is an order row and
     * 1 a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
