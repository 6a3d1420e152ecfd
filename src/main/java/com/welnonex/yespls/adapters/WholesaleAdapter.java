/*
 * Shows wholesale price tiers in a RecyclerView. Each row has the tier label, the minimum and
 * maximum stock, and the price with the currency text. Rows alternate in background colour by
 * position. The order of amount and currency depends on Utils.getLanguage. A row tap records the
 * clicked view and then calls the listener, which can fetch that view through getView.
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
import com.welnonex.yespls.beans.productData.Wholesale;
import com.welnonex.yespls.interfaces.OnItemClickListener;
import com.welnonex.yespls.utils.Utils;

import java.util.ArrayList;

public class WholesaleAdapter extends RecyclerView.Adapter<WholesaleAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Wholesale> listdata;
    private OnItemClickListener listener;
    /**
     * The last row view clicked while a listener was set. It stays null until the first such
     * click.
     */
    private View view;

    // Constructor
    public WholesaleAdapter(Context mContext, ArrayList<Wholesale> listdata, OnItemClickListener listener) {
        this.listdata = listdata;
        this.listener = listener;
        this.mContext = mContext;
    }

    public void refreshList(ArrayList<Wholesale> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.wholesale_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(WholesaleAdapter.ViewHolder holder, final int position) {
        // Even positions (0, 2, 4) get a half-transparent orange from the #AARRGGBB string, and
        // odd positions get white. Both branches set a colour, so a recycled row never keeps the
        // shade of its previous position.
        if (position % 2 == 0) {
            holder.wholesale_row_ll.setBackgroundColor(Color.parseColor("#80FB8C00"));
        } else {
            holder.wholesale_row_ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        final Wholesale myListData = listdata.get(position);

        holder.price_tier_txt.setText(myListData.getPriceTier());
        // String.valueOf turns the value into text. A bare int passed to setText would be read as
        // a string resource id.
        holder.min_txt.setText(String.valueOf(myListData.getMinStock()));
        holder.max_txt.setText(String.valueOf(myListData.getMaxStock()));

        // When getLanguage returns 1, the amount comes first, as "<amount> <currency>". Any other
        // value gives "<currency> <amount>". Both use the same getLaoCurrency formatting.
        if (Utils.getLanguage(mContext) == 1) {
            holder.price_txt.setText((Utils.getLaoCurrency(myListData.getPrice()) + " " + mContext.getString(R.string.currency)));
        } else {
            holder.price_txt.setText((mContext.getString(R.string.currency) + " " + Utils.getLaoCurrency(myListData.getPrice())));
        }

        holder.wholesale_row_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Stores the clicked row before notifying, so the listener can read it through
                    // getView() inside the callback. It is only set when a listener exists.
                    WholesaleAdapter.this.view = view;
                    // Passes the position captured at bind time.
                    listener.onItemClickListener(position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Returns whichever row view was clicked last. After scrolling or refreshList, that view may
     * have been rebound to another tier.
     */
    public View getView() {
        return view;
    }

    /**
     * Caches the row's views once per inflated layout, so onBindViewHolder only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView price_tier_txt;
        public TextView min_txt;
        public TextView max_txt;
        public TextView price_txt;
        public LinearLayout wholesale_row_ll;

        // ViewHolder
        public ViewHolder(View itemView) {
            super(itemView);
            price_tier_txt = itemView.findViewById(R.id.price_tier_txt);
            min_txt = itemView.findViewById(R.id.min_txt);
            max_txt = itemView.findViewById(R.id.max_txt);
            price_txt = itemView.findViewById(R.id.price_txt);
            wholesale_row_ll = itemView.findViewById(R.id.wholesale_row_ll);


        }
    }

}
