/*
 * Shows a seller's documents in a RecyclerView, one row per entry with a thumbnail and the
 * document name. Each bind reads the entry at the row's position, cancels any earlier Glide load
 * on the thumbnail, then shows either the signed image or a PDF icon, based on the first document
 * URL. Taps on a thumbnail go to the optional listener with the row position. refreshList swaps in
 * a new list and redraws every row.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.sellerInfo.SellerDocuments;
import com.welnonex.yespls.interfaces.ProductImageClickListener;

import java.util.ArrayList;

public class ViewAllDocAdapter extends RecyclerView.Adapter<ViewAllDocAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the list reference passed in, not a copy. Both bind and getItemCount read it directly,
     * so it must not be null.
     */
    private ArrayList<SellerDocuments> listdata;
    /**
     * May be null. Thumbnail taps are then ignored.
     */
    private ProductImageClickListener listener;
    private boolean isOnAddProduct = false;


    // Constructor
    public ViewAllDocAdapter(Context mContext, ArrayList<SellerDocuments> listdata, ProductImageClickListener listener) {
        this.listdata = listdata;
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * from the new list. No per-item change animations run.
     */
    public void refreshList(ArrayList<SellerDocuments> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.view_doc_img_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position is always below getItemCount, so get() stays in range as long as the list
        // only changes through refreshList.
        final SellerDocuments myListData = listdata.get(position);
        // A recycled holder would otherwise keep the previous row's image or icon.
        Glide.with(mContext).clear(holder.thumbnail);
        // The image is loaded from the signed URL, while the PDF test reads the document URL. Only
        // the first entry of each list is used; with no document URL the signed one is loaded.
        if (myListData.getSignedUrl().size() > 0&&(myListData.getDocumentUrl().size()==0||!myListData.getDocumentUrl().get(0).toLowerCase().endsWith(".pdf"))) {
            Glide.with(mContext)
                    .load(myListData.getSignedUrl().get(0))
                    .placeholder(R.drawable.ic_product_view_background)
                    .into(holder.thumbnail);
        }
        // The same lower-cased test as above. For example, "scan.PDF" becomes "scan.pdf", so the
        // row gets the icon and no image is loaded. If the signed list is empty and the URL is not
        // a PDF, neither branch runs and the thumbnail stays blank.
        if(myListData.getDocumentUrl().size()>0&&myListData.getDocumentUrl().get(0).toLowerCase().endsWith(".pdf")){
            holder.thumbnail.setImageResource(R.drawable.vw_ic_pdf);
        }
        // Runs on every bind, so a recycled row always gets the current entry's name.
        holder.doc_name_row_txt.setText(myListData.getDocumentName());

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Sends the position captured when the row was bound, with false as the second
                    // argument.
                    listener.onProductImageClickListener(position,false);
                }
            }
        });

    }

    public void setOnAddProduct(boolean onAddProduct) {
        isOnAddProduct = onAddProduct;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Looks up the row's views once, when the row is inflated, so binding can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public CardView card_view;
        public TextView doc_name_row_txt;

        // ViewHolder
        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            card_view = itemView.findViewById(R.id.card_view);
            doc_name_row_txt =  itemView.findViewById(R.id.doc_name_row_txt);
        }
    }
}
