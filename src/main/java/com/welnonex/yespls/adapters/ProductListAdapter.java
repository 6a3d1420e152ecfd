/*
 * Fills a RecyclerView with product rows from a list of Data items and reports taps back to one
 * OnItemClickListener. onBindViewHolder picks the product name by the stored language setting. It
 * formats the price with the currency before or after the amount, shows stock and status, loads
 * the first feature image, and sets the switch and info icons. Each tappable part gets a new
 * listener on every bind that captures the bind-time position. The action icon, the visibility
 * switch and the card all call the same callback, told apart by two boolean flags. refreshList
 * swaps the whole list and redraws every row. getView hands back the action icon last tapped,
 * which is stored in shared adapter state.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.productData.Data;
import com.welnonex.yespls.dashboard.ui.sellerInfo.ViewMediaActivity;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.Utils;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, and may be null. getItemCount then reports zero rows and no
     * bind happens.
     */
    private ArrayList<Data> listdata;
    private OnItemClickListener listener;
    private Context mContext;
    /**
     * The action icon from the most recent action tap, read through getView. It is null until the
     * first such tap and is set before the listener is called, so the callback can already read
     * it.
     */
    private View view;
    private PreferenceUtils preferenceUtils;

    /**
     * The preference reader is built once from the given context and is queried again on each
     * bind, so a language change shows on the next redraw.
     */
    public ProductListAdapter(Context mContext, ArrayList<Data> listdata, OnItemClickListener listener) {
        this.listdata = listdata;
        this.listener = listener;
        this.mContext = mContext;
        preferenceUtils = new PreferenceUtils(mContext);
    }

    /**
     * notifyDataSetChanged rebinds all visible rows against the new list, with no per-item
     * animation.
     */
    public void refreshList(ArrayList<Data> listdata){
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params apply.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Data myListData = listdata.get(position);
        // The colour is reset to black on every bind because a recycled holder may still carry the
        // orange set below for an earlier row.
        holder.product_status_txt.setTextColor(Color.parseColor("#000000"));
        // A stored language of 1, also the default, shows only the Lao name. Any other value shows
        // the English name and falls back to Lao when the English name is null or empty.
        if(preferenceUtils.getIntFromPreference(PreferenceUtils.LANGUAGE, 1) == 1){
            holder.product_name_txt.setText(myListData.getProductNameLao());
        }
        else {
            holder.product_name_txt.setText(TextUtils.isEmpty(myListData.getProductNameEn()) ? myListData.getProductNameLao() : myListData.getProductNameEn());
        }
        holder.product_sku_txt.setText(myListData.getSku());
        // Language 1 puts the currency label after the amount, any other value puts it before.
        // Both price fields are filled from getBasePrice.
        if(Utils.getLanguage(mContext) == 1){
            //ລາວ
            holder.product_retail_price_txt.setText(Utils.getLaoCurrency(myListData.getBasePrice()) + " " + mContext.getString(R.string.currency));
            holder.product_saleprice_txt.setText(Utils.getLaoCurrency(myListData.getBasePrice()) + " " + mContext.getString(R.string.currency));
        }
        else {
            holder.product_retail_price_txt.setText(mContext.getString(R.string.currency) + " " + Utils.getLaoCurrency(myListData.getBasePrice()));
            holder.product_saleprice_txt.setText(mContext.getString(R.string.currency) + " " + Utils.getLaoCurrency(myListData.getBasePrice()));
        }
        // A stock of 1 or more shows YES; 0 or a negative stock shows NO.
        holder.product_available_txt.setText(mContext.getString(R.string.available_product) + ": " + (myListData.getStock() > 0? "YES" : "NO"));
        holder.product_status_txt.setText(myListData.getAdminStatus());
        // The status text is compared with the needaction string, ignoring case. Only a status
        // that differs turns orange; a match keeps the black set above.
        if(!holder.product_status_txt.getText().toString().equalsIgnoreCase(mContext.getString(R.string.needaction))){
            holder.product_status_txt.setTextColor(Color.parseColor("#FB8C00"));
        }


        // With at least one feature image, Glide loads the first and shows the placeholder while
        // loading. With an empty list the placeholder is set directly, so a recycled row never
        // keeps an earlier row's picture.
        if (myListData.getFeatureImage().size() > 0) {
            Glide.with(mContext).load(myListData.getFeatureImage().get(0)).placeholder(R.drawable.ic_product_view_background).into(holder.prod_img);
        }
        else {
            holder.prod_img.setImageResource(R.drawable.ic_product_view_background);
        }
        // The visibility switch icon follows getActive; the switch's own tap only reports to the
        // listener and changes nothing here.
        if(myListData.getActive()){
            holder.isVisiblity_iv.setImageResource(R.drawable.ic_on_switch);
        } else {
            holder.isVisiblity_iv.setImageResource(R.drawable.ic_off_switch);
        }
        // A product that does not ship gets a disabled switch, so its tap listener below does not
        // fire, and a visible info icon that explains why.
        if (!myListData.getIsShipping()) {
            holder.isVisiblity_iv.setEnabled(false);
            holder.isVisiblity_info_iv.setVisibility(View.VISIBLE);
        } else {
            holder.isVisiblity_iv.setEnabled(true);
            holder.isVisiblity_info_iv.setVisibility(View.GONE);
        }

        holder.isVisiblity_info_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showHelpMsgAlertDialog(mContext, mContext.getString(R.string.shipping_empty));
            }
        });

        // Reports (position, true, false) for the action icon, after storing the tapped view for
        // getView.
        holder.action_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    ProductListAdapter.this.view = view;
                    listener.onItemClickListener(position, true, false);
                }
            }
        });

        // Reports (position, false, true) for the visibility switch.
        holder.isVisiblity_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onItemClickListener(position, false, true);
                }
            }
        });
        // Reports (position, false, false) for a tap anywhere on the card.
        holder.product_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onItemClickListener(position, false, false);
                }
            }
        });

        holder.product_status_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment dialog opens only for a status other than needaction that has a
                // non-empty comment. getComment must not return null here.
                if (!holder.product_status_txt.getText().toString().equalsIgnoreCase(mContext.getString(R.string.needaction)) && !myListData.getComment().equalsIgnoreCase("")) {
                    Utils.showMsgAlertDialog(mContext, myListData.getComment());
                }
            }
        });

        holder.product_visible_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showHelpMsgAlertDialog(mContext, mContext.getString(R.string.visible_hint_txt));
            }
        });

        holder.prod_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ViewMediaActivity with the first feature image under the extra key url; an
                // empty url or no images does nothing.
                if (myListData.getFeatureImage().size() > 0) {
                    String url = myListData.getFeatureImage().get(0);
                    if (!url.equalsIgnoreCase("")) {
                        Intent intent = new Intent(mContext, ViewMediaActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata == null ? 0 : listdata.size();
    }

    public ArrayList<Data> getListdata() {
        return listdata;
    }

    public View getView() {
        return view;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated
     * ProductListAdapter$ViewHolder_ViewBinding, once per holder rather than per bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name_txt) TextView product_name_txt;
        @BindView(R.id.product_sku_txt) TextView product_sku_txt;
        @BindView(R.id.product_retail_price_txt) TextView product_retail_price_txt;
        @BindView(R.id.product_saleprice_txt) TextView product_saleprice_txt;
        @BindView(R.id.product_available_txt) TextView product_available_txt;
        @BindView(R.id.product_status_txt) TextView product_status_txt;
        @BindView(R.id.product_visible_txt) TextView product_visible_txt;
        @BindView(R.id.product_cardView) LinearLayout product_cardView;
        @BindView(R.id.isActive_iv) ImageView isActive_iv;
        @BindView(R.id.action_iv) ImageView action_iv;
        @BindView(R.id.isVisiblity_iv) ImageView isVisiblity_iv;
        @BindView(R.id.prod_img) ImageView prod_img;
        @BindView(R.id.isVisiblity_info_iv) ImageView isVisiblity_info_iv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * isAction is true only for the action icon, isVisibility only for the visibility switch,
         * and both are false for the card itself.
         */
        void onItemClickListener(int pos, boolean isAction, boolean isVisibility);
    }
}
