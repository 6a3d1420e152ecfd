/*
 * Shows seller type names as selectable chips and reports each tap's position to a shared
 * OnItemClickListener. Each bind chooses the active or inactive background from the item's
 * isSelect flag. The adapter never changes that flag itself. A tap therefore changes no background
 * until the list data changes and the rows are bound again, for example through refreshList.
 */
package com.welnonex.yespls.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.sellerTypeData.Data;
import com.welnonex.yespls.interfaces.OnItemClickListener;

import java.util.ArrayList;

public class SellerTypeAdapter extends RecyclerView.Adapter<SellerTypeAdapter.ViewHolder> {
    private ArrayList<Data> listdata;
    private OnItemClickListener listener;

    public SellerTypeAdapter(ArrayList<Data> listdata, OnItemClickListener listener) {
        this.listdata = listdata;
        this.listener = listener;
    }

    /**
     * Replaces the list reference, with no copy, and rebinds every visible row, which is how
     * changed selection flags reach the screen.
     */
    public void refreshList(ArrayList<Data> listdata){
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_type_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Data myListData = listdata.get(position);
        holder.seller_type_tv.setText(myListData.getName());
        // Both branches set a background so a recycled chip never keeps the look of the row it
        // showed before.
        if(myListData.isSelect()){
            holder.seller_type_tv.setBackgroundResource(R.drawable.ic_choice_selection_active);
        }
        else {
            holder.seller_type_tv.setBackgroundResource(R.drawable.ic_choice_selection_inactive);
        }
        holder.seller_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. A null listener makes the tap do
                // nothing.
                if(listener != null) listener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // listdata must not be null, because size is called on it directly.
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView seller_type_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            this.seller_type_tv = itemView.findViewById(R.id.seller_type_tv);
        }
    }
}
