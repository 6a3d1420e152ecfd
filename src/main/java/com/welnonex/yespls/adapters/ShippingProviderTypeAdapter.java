/*
 * Shows shipping providers in a RecyclerView, with one row per Data item: a name and six on/off
 * icons. onCreateViewHolder inflates the row layout, and the ViewHolder fills its view fields
 * through ButterKnife. onBindViewHolder reads the item's services flags (default, enabled, cod)
 * and type flags (economy, standard, express) and sets one icon for each. refreshList replaces the
 * list and redraws every row.
 */
package com.welnonex.yespls.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.shippingProviderType.Data;

import java.util.ArrayList;

public class ShippingProviderTypeAdapter extends RecyclerView.Adapter<ShippingProviderTypeAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and must not be null, because getItemCount calls size() on
     * it.
     */
    private ArrayList<Data> listdata;

    public ShippingProviderTypeAdapter(ArrayList<Data> listdata) {
        this.listdata = listdata;
    }
    public void refreshList(ArrayList<Data> listdata){
        this.listdata = listdata;
        // No per-item changes are computed, so every visible row is rebound.
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.shipping_providers_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Data myListData = listdata.get(position);
        holder.service_name_txt.setText(myListData.getName());
        // Each flag picks one of two drawables: true shows the active radio icon and false the
        // error icon, so default=true with enabled=false gives an active first icon and an error
        // second icon. Both branches set an image, because a recycled holder would otherwise keep
        // the image of the row it showed before.
        if(myListData.getServices().getDefault())
            holder.default_iv.setImageResource(R.drawable.ic_radio_btn_active);
        else
            holder.default_iv.setImageResource(R.drawable.ic_icn_txt_error);
        if(myListData.getServices().getEnabled())
            holder.enabled_iv.setImageResource(R.drawable.ic_radio_btn_active);
        else
            holder.enabled_iv.setImageResource(R.drawable.ic_icn_txt_error);
        if(myListData.getServices().getCod())
            holder.cod_iv.setImageResource(R.drawable.ic_radio_btn_active);
        else
            holder.cod_iv.setImageResource(R.drawable.ic_icn_txt_error);
        if(myListData.getType().getEconomy())
            holder.eco_iv.setImageResource(R.drawable.ic_radio_btn_active);
        else
            holder.eco_iv.setImageResource(R.drawable.ic_icn_txt_error);
        if(myListData.getType().getStandard())
            holder.stand_iv.setImageResource(R.drawable.ic_radio_btn_active);
        else
            holder.stand_iv.setImageResource(R.drawable.ic_icn_txt_error);
        if(myListData.getType().getExpress())
            holder.exp_iv.setImageResource(R.drawable.ic_radio_btn_active);
        else
            holder.exp_iv.setImageResource(R.drawable.ic_icn_txt_error);

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_name_txt)
        TextView service_name_txt;
        @BindView(R.id.default_iv)
        ImageView default_iv;
        @BindView(R.id.enabled_iv)
        ImageView enabled_iv;
        @BindView(R.id.cod_iv)
        ImageView cod_iv;
        @BindView(R.id.eco_iv)
        ImageView eco_iv;
        @BindView(R.id.stand_iv)
        ImageView stand_iv;
        @BindView(R.id.exp_iv)
        ImageView exp_iv;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must happen before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
