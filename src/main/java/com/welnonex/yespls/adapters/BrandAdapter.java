/*
 * Shows a list of brands in a RecyclerView, one text row per Data item showing its brand name, and
 * reports taps to an OnItemClickListener by adapter position. The list passed in or given to
 * refreshList is held by reference, and getListdata returns that same list, so a caller can map a
 * clicked position back to its Data item.
 */
package com.welnonex.yespls.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.brandData.Data;
import com.welnonex.yespls.interfaces.OnItemClickListener;

import java.util.ArrayList;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {
    private ArrayList<Data> listdata;
    private OnItemClickListener listener;
    public BrandAdapter(ArrayList<Data> listdata, OnItemClickListener clickListener) {
        this.listdata = listdata;
        this.listener = clickListener;
    }

    /**
     * Swaps in the new list without copying it and redraws every row, so later edits to that list
     * show on the next bind.
     */
    public void refreshList(ArrayList<Data> listdata){
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public ArrayList<Data> getListdata() {
        return listdata;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.brands_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Data data = listdata.get(position);
        holder.brand_name_row_txt.setText(data.getBrand_name());
        holder.brand_name_row_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing; the position reported is the one captured
                // when this row was bound.
                if(listener != null){
                    listener.onItemClickListener(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView brand_name_row_txt;
        public ViewHolder(View itemView) {
            super(itemView);
            this.brand_name_row_txt = itemView.findViewById(R.id.brand_name_row_txt);
        }
    }
}
