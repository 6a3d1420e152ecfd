/*
 * Shows a list of image URLs as thumbnails, one card per URL. Each bind loads the URL with Glide
 * into the card's image, showing a placeholder drawable until the image arrives, and sets a tap
 * handler. A tap reports the position to the listener with a false flag and does nothing when no
 * listener was given. Each card's delete icon is hidden when the holder is made, so the list is
 * read-only.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.interfaces.ProductImageClickListener;

import java.util.ArrayList;

public class OrderImageAdapter extends RecyclerView.Adapter<OrderImageAdapter.ViewHolder> {
    private ArrayList<String> listdata;
    private Context mContext;
    /**
     * May be null, as OrderHistoryAdapter passes it, in which case taps are ignored.
     */
    private ProductImageClickListener listener;

    public OrderImageAdapter(Context mContext, ArrayList<String> listdata, ProductImageClickListener listener) {
        this.listdata = listdata;
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself and redraws every thumbnail.
     */
    public void refreshList(ArrayList<String> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.add_product_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String imageUrl = listdata.get(position);
        Glide.with(mContext).load(imageUrl).placeholder(R.drawable.ic_product_view_background).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is the one captured at bind time; the false flag is passed for
                    // every tap from this adapter.
                    listener.onProductImageClickListener(position, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (listdata.size());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, delete_iv;
        public CardView card_view;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            delete_iv = itemView.findViewById(R.id.delete_iv);
            card_view = itemView.findViewById(R.id.card_view);
            // The shared card layout has a delete icon, which is hidden once here for every card
            // this adapter makes.
            delete_iv.setVisibility(View.GONE);
        }
    }
}
