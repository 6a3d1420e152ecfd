/*
 * Shows product images from ProductImageData entries, in one of two modes set by
 * setOnAddProduct(). In the default mode it uses the product image layout: an entry with an empty
 * URL shows a hint area and hides the delete icon, any other entry shows the delete icon, and taps
 * report the position to the listener with true for delete and false for the image. In add-product
 * mode it uses the compact image card layout, hides both the hint and the delete icon, and ignores
 * taps. Each bind loads the URL with Glide into the thumbnail, showing a placeholder drawable
 * until it arrives.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.productData.ProductImageData;
import com.welnonex.yespls.interfaces.ProductImageClickListener;

import java.util.ArrayList;

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ViewHolder> {
    private ArrayList<ProductImageData> listdata;
    private Context mContext;
    private ProductImageClickListener listener;
    /**
     * Read both when holders are made and when they are bound, so it should be set before the list
     * first shows; holders made earlier keep the layout of the old mode.
     */
    private boolean isOnAddProduct = false;

    public ProductImageAdapter(Context mContext, ArrayList<ProductImageData> listdata, ProductImageClickListener listener) {
        this.listdata = listdata;
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself and redraws every image.
     */
    public void refreshList(ArrayList<ProductImageData> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        // The layout is chosen from the mode flag, not from the view type, so all holders share
        // one layout at a time.
        if (!isOnAddProduct) {
            view = layoutInflater.inflate(R.layout.product_image_item, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.add_product_img_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductImageData data = listdata.get(position);
        Glide.with(mContext).load(data.getImageUrl()).placeholder(R.drawable.ic_product_view_background).into(holder.thumbnail);
        // An empty URL marks a slot without an image: the placeholder stays, the hint is shown and
        // there is nothing to delete.
        if (data.getImageUrl().equalsIgnoreCase("")) {
            holder.delete_iv.setVisibility(View.GONE);
            holder.hint_rl.setVisibility(View.VISIBLE);
        } else {
            holder.delete_iv.setVisibility(View.VISIBLE);
            holder.hint_rl.setVisibility(View.GONE);
        }
        // Add-product mode overrides the choice above and hides both parts for every entry.
        if (isOnAddProduct) {
            holder.hint_rl.setVisibility(View.GONE);
            holder.delete_iv.setVisibility(View.GONE);
        }
        holder.hint_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwarding to the thumbnail makes a tap on the hint act as a tap on the image,
                // so the listener gets the position with false.
                holder.thumbnail.performClick();
            }
        });
        // The position is the one captured at bind time; the true flag marks a delete request, and
        // nothing is reported in add-product mode or without a listener.
        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOnAddProduct) {
                    if (listener != null) {
                        listener.onProductImageClickListener(position, true);
                    }
                }
            }
        });

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOnAddProduct) {
                    if (listener != null) {
                        listener.onProductImageClickListener(position, false);
                    }
                }
            }
        });
    }

    /**
     * Changes only the flag; rows already on screen keep their look until they are bound again.
     */
    public void setOnAddProduct(boolean onAddProduct) {
        isOnAddProduct = onAddProduct;
    }

    @Override
    public int getItemCount() {
        return (listdata.size());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, delete_iv;
        public CardView card_view;
        public RelativeLayout hint_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            delete_iv = itemView.findViewById(R.id.delete_iv);
            card_view = itemView.findViewById(R.id.card_view);
            hint_rl = itemView.findViewById(R.id.hint_rl);
        }
    }
}
