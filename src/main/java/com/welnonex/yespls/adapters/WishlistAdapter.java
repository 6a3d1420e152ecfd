/*
 * Lists wishlist summary rows in a RecyclerView, each showing a product name and its count. Rows
 * are display-only and have no click handling. refreshList swaps the backing list and rebinds
 * every visible row.
 */
package com.welnonex.yespls.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.wishlistDashboard.Data;

import java.util.ArrayList;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.ViewHolder> {
    /**
     * Read directly by bind and getItemCount, so it must not be null.
     */
    private ArrayList<Data> listdata;


    // Constructor
    public WishlistAdapter(ArrayList<Data> listdata) {
        this.listdata = listdata;

    }

    /**
     * Replaces the whole list and notifies the adapter. No per-item change is reported.
     */
    public void refreshList(ArrayList<Data> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.wist_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(WishlistAdapter.ViewHolder holder, final int position) {
        final Data myListData = listdata.get(position);

        holder.name_row_txt.setText(myListData.getProductName());
        // String.valueOf makes the count text. Passing an int to setText would be taken as a
        // resource id.
        holder.total_txt.setText(String.valueOf(myListData.getCount()));

    }


    @Override
    public int getItemCount() {
        // Each list entry gives one row. An empty list shows nothing.
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name_row_txt;
        public TextView total_txt;

        // ViewHolder
        public ViewHolder(View itemView) {
            super(itemView);

            name_row_txt = itemView.findViewById(R.id.name_row_txt);
            total_txt = itemView.findViewById(R.id.total_txt);


        }
    }

}
