/*
 * Lists product variations in a RecyclerView with alternating row shading, showing each
 * variation's label, stock, SKU and formatted unit price. The label depends on isVeriation1: when
 * it is false, the label starts with the name of the first-level option whose id matches the
 * item's variation type id, found through VeriationsActivity, which the Context must be. Tapping a
 * row reports the view, its position and the flag to the VeriationItemClickListener.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.veriationData.Variations;
import com.welnonex.yespls.dashboard.ui.product.VeriationsActivity;
import com.welnonex.yespls.interfaces.VeriationItemClickListener;
import com.welnonex.yespls.utils.Utils;

import java.util.ArrayList;

public class VeriationsAdapter extends RecyclerView.Adapter<VeriationsAdapter.ViewHolder> {

    private ArrayList<Variations> listdata;
    private VeriationItemClickListener listener;
    private Context mContext;
    /**
     * False by default. Every bind reads it for both the label and the click, so set it before
     * rows are bound.
     */
    private boolean isVeriation1;
    public VeriationsAdapter(Context mContext,ArrayList<Variations> listdata, VeriationItemClickListener listener) {
        this.listdata = listdata;
        this.listener = listener;
        this.mContext = mContext;
    }
    public void refreshList(ArrayList<Variations> listdata){
        this.listdata = listdata;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.veriation_list_item, parent, false);
        return new ViewHolder(listItem);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Even positions get the tinted background and odd positions white. Both branches set a
        // colour because a recycled row would otherwise keep its old one.
        if(position%2 ==0)
            holder.var_ll.setBackgroundColor(Color.parseColor("#80FB8C00"));
        else
            holder.var_ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        Variations myListData = listdata.get(position);
        // Example: an item with option name 'Red' whose type id matches an option named 'Large'
        // shows 'Large-Red'. With no match the prefix is empty, giving '-Red'.
        if (!isVeriation1)
            holder.unit_txt.setText(getUnitName(myListData.getVariationTypeId()) + "-" + myListData.getVariationOptionName());
        else
            holder.unit_txt.setText(myListData.getVariationOptionName());

        holder.stock_txt.setText(myListData.getStock()+"");
        holder.sku_txt.setText(myListData.getSku());
        // When Utils.getLanguage returns 1, the currency label goes after the amount; any other
        // value puts it before. Utils.getLaoCurrency formats the amount in both cases.
        if(Utils.getLanguage(mContext) == 1)
            holder.price_txt.setText(Utils.getLaoCurrency(myListData.getUnitPrice())+" "+mContext.getString(R.string.currency));
        else
            holder.price_txt.setText(mContext.getString(R.string.currency)+ " "+Utils.getLaoCurrency(myListData.getUnitPrice()));
        holder.var_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time, not read again when the row
                    // is tapped.
                    listener.onVeriationItemClickListener(v,position,isVeriation1);
                }
            }
        });
    }

    /**
     * Scans the activity's first-level records in order and returns the name of the first option
     * whose id equals the given id, or an empty string when none does.
     */
    private String getUnitName(int id) {
        ArrayList<Variations> list = ((VeriationsActivity) mContext).getVeriationRecords1();
        for(int i=0; i<list.size();i++){
            if(id == list.get(i).getVariationOptionId())
                return list.get(i).getVariationOptionName();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }
    public void setVeriation1(boolean isVeriation1) {
        this.isVeriation1 = isVeriation1;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView unit_txt,stock_txt,price_txt,sku_txt;
        public LinearLayout var_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            this.unit_txt = itemView.findViewById(R.id.unit_txt);
            this.price_txt = itemView.findViewById(R.id.price_txt);
            this.stock_txt = itemView.findViewById(R.id.stock_txt);
            this.sku_txt = itemView.findViewById(R.id.sku_txt);

            this.var_ll = itemView.findViewById(R.id.var_ll);
        }
    }
}
