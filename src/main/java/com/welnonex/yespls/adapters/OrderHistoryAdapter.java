/*
 * Shows a list of order history entries, each as a left- or right-side row chosen from its type,
 * with status, reason, comment, date and optional quantity, refund and image rows.
 * getItemViewType() and onCreateViewHolder() agree on the meaning of types 1 and 2, so the entry
 * type decides which layout a holder gets. onBindViewHolder() fills the holder's views and then
 * sets up a nested two-column grid of images through OrderImageAdapter, with spacing from
 * GridSpacingItemDecoration. Holders are recycled, so each bind resets the optional parts before
 * choosing what to show. refreshList() swaps in a new list and redraws every row.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.orderHistory.Data;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {
    private ArrayList<Data> listdata;
    private Context mContext;

    /**
     * Replaced on every bind that has images, so it holds only the last created image adapter;
     * each nested RecyclerView keeps its own through setAdapter().
     */
    private OrderImageAdapter imageAdapter;

    public OrderHistoryAdapter(Context mContext, ArrayList<Data> listdata) {
        this.listdata = listdata;
        this.mContext = mContext;
    }

    /**
     * Keeps the given list itself rather than a copy and redraws all rows, so later changes to
     * that list show on the next bind.
     */
    public void refreshList(ArrayList<Data> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        // View type 1, returned for an empty or non-Buyer type, gets the right-hand layout; type 2
        // (Buyer) gets the left-hand one.
        if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.order_history_right, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.order_history_left, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Data data = listdata.get(position);
        holder.statusName_txt.setText(data.getDisplayName());
        holder.reason_rejection_txt.setText(data.getReasonName());
        holder.comment_txt.setText(data.getMsg());
        holder.date_txt.setText(data.getCreatedDate());

        // Both optional rows are hidden first, and the type and quantity label reset, because
        // holders are recycled; what was shown for an earlier item would otherwise stay. The reason
        // row returns only for a non-null, non-empty reason.
        holder.reason_rejection_qty_ll.setVisibility(View.GONE);
        holder.reason_rejection_ll.setVisibility(View.GONE);
        holder.type_txt.setText("");
        holder.return_qty_txt.setText(R.string.lbl_return_qty);
        // An empty reason is neither null nor shown, so the row stays hidden from the reset above.
        if (data.getReasonName() == null) {
            holder.reason_rejection_ll.setVisibility(View.GONE);
        } else if (!data.getReasonName().equalsIgnoreCase("")) {
            holder.reason_rejection_ll.setVisibility(View.VISIBLE);
        }
        // An empty type and a "Buyer" type in any case both show the return quantity row when the
        // quantity is above zero, for example 3 shows "3" under the return quantity label. Any
        // other type shows the type text and, when the refund amount is above zero, reuses the
        // same row with the label changed to "Refund Amount" and the amount as its String.valueOf
        // text.
        if (TextUtils.isEmpty(data.getType())) {
            if (data.getReturnQty() > 0) {
                holder.reason_rejection_qty_ll.setVisibility(View.VISIBLE);
                holder.reason_rejection_qty_txt.setText(String.valueOf(data.getReturnQty()));
            }
        } else {
            if (data.getType().equalsIgnoreCase("Buyer")) {
                if (data.getReturnQty() > 0) {
                    holder.reason_rejection_qty_ll.setVisibility(View.VISIBLE);
                    holder.reason_rejection_qty_txt.setText(String.valueOf(data.getReturnQty()));
                }
            } else {
                holder.type_txt.setText(data.getType());
                if (data.getRefundAmount() > 0) {
                    holder.reason_rejection_qty_ll.setVisibility(View.VISIBLE);
                    holder.return_qty_txt.setText("Refund Amount");
                    holder.reason_rejection_qty_txt.setText(String.valueOf(data.getRefundAmount()));
                }
            }
        }

        // The grid is set up only when there is at least one image URL: two columns, 10 dp gaps,
        // the gaps added once per holder. Otherwise an earlier item's images are removed. The
        // cast throws ClassCastException unless getImageUrl() holds an ArrayList. A null
        // listener makes the images ignore taps.
        if (data.getImageUrl() != null && data.getImageUrl().size() > 0) {
            imageAdapter = new OrderImageAdapter(mContext, (ArrayList<String>) data.getImageUrl(), null);
            holder.order_img_rv.setHasFixedSize(true);
            holder.order_img_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (holder.order_img_rv.getItemDecorationCount() == 0) {
                holder.order_img_rv.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
            }
            holder.order_img_rv.setAdapter(imageAdapter);
        } else {
            holder.order_img_rv.setAdapter(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with an empty type or a type other than "Buyer" in any case give 1; "Buyer",
        // "buyer" or "BUYER" give 2.
        if (TextUtils.isEmpty(listdata.get(position).getType())) {
            return 1;
        } else {
            if (listdata.get(position).getType().equalsIgnoreCase("Buyer")) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemCount() {
        return (listdata.size());
    }

    /**
     * Sets gaps around each cell of a grid so that columns share the spacing evenly. With
     * spanCount 2, spacing 10 and edges included, column 0 gets left 10 and right 5, and column 1
     * gets left 5 and right 10, so the outer edges and the middle gap are all 10. Without edges,
     * column 0 gets left 0 and right 5, column 1 left 5 and right 0, and only rows after the first
     * get a top gap.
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
            // Items fill the grid row by row, so the position modulo the column count gives the
            // column, for example position 3 in two columns is column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division rounds down, so with spacing that doesn't split evenly, such as
                // 9 over 2 columns, the shares can differ by one pixel.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top gap; every row gets a bottom gap, so the gaps
                // between rows are not doubled.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels with the screen density and rounds to the
     * nearest whole pixel, for example 10 dp at density 2.0 gives 20 px.
     */
    private int dpToPx(int dp) {
        Resources r = mContext.getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * The fields have no private modifier so that the binding class in the same package can assign
     * them; ButterKnife.bind fills them as soon as the holder is made.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.statusName_txt)
        TextView statusName_txt;
        @BindView(R.id.reason_rejection_txt)
        TextView reason_rejection_txt;
        @BindView(R.id.comment_txt)
        TextView comment_txt;
        @BindView(R.id.date_txt)
        TextView date_txt;
        @BindView(R.id.type_txt)
        TextView type_txt;
        @BindView(R.id.return_qty_txt)
        TextView return_qty_txt;
        @BindView(R.id.reason_rejection_qty_txt)
        TextView reason_rejection_qty_txt;
        @BindView(R.id.reason_rejection_qty_ll)
        LinearLayout reason_rejection_qty_ll;
        @BindView(R.id.reason_rejection_ll)
        LinearLayout reason_rejection_ll;
        @BindView(R.id.order_img_rv)
        RecyclerView order_img_rv;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
