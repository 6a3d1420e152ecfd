/*
 * Edits stock for a product's variations in a RecyclerView, where a row with sub-variations nests
 * another StockManagementAdapter for them. Each row shows the name, total, remaining and sold
 * stock, plus an editable low-stock alert. Text watchers write edits straight back into the
 * FinalVariations items of listdata. The isVeriation1 flag chooses the rule for remaining stock:
 * when false, the other rows' stock plus the typed value is checked against a parent stock read
 * from StockManagementActivity; when true, the value is stored, that sum is sent to the activity,
 * and a toast warns if the sub-variations hold more. The Context must be a
 * StockManagementActivity, since both rules cast it to one.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.productData.ProductVariations;
import com.welnonex.yespls.beans.veriationData.FinalVariations;
import com.welnonex.yespls.beans.veriationData.SubVariation;
import com.welnonex.yespls.dashboard.ui.product.StockManagementActivity;
import com.welnonex.yespls.interfaces.StockManagementItemClickListner;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StockManagementAdapter extends RecyclerView.Adapter<StockManagementAdapter.ViewHolder> {

    /**
     * The constructor casts the given List to ArrayList, so it must be one. The list is shared,
     * not copied, and the watchers change its items in place.
     */
    private ArrayList<FinalVariations> listdata;
    private StockManagementItemClickListner listener;
    /**
     * Nested adapter from the most recent bind of a row with sub-variations. Each such bind
     * replaces it, and refreshList notifies it together with this adapter.
     */
    private StockManagementAdapter managmentAdapter;
    private int parentStock;
    /**
     * False selects the parent-limit watcher and true the store-and-report watcher. The flag is
     * also passed to the click listener, and each nested level gets the opposite value.
     */
    private boolean isVeriation1;
    /**
     * When empty, names stay plain and black. Otherwise the text is added in parentheses in a
     * highlight colour, so option 'Red' with section 'Size' shows as 'Red(Size)'.
     */
    private String SectionText = "";
    private Context mContext;

    public StockManagementAdapter(Context mContext, List<FinalVariations> listdata, int parentStock, StockManagementItemClickListner listener) {
        this.listdata = (ArrayList) listdata;
        this.listener = listener;
        this.parentStock = parentStock;
        this.mContext = mContext;
    }
    public void setParentStock(int parentStock){
        this.parentStock = parentStock;
    }
    public void refreshList(ArrayList<FinalVariations> listdata){
        this.listdata = listdata;
        this.notifyDataSetChanged();
        if(managmentAdapter != null)
            managmentAdapter.notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.stock_management_item, parent, false);
        return new ViewHolder(listItem);
    }

    // Stock of the top-level variation that holds the sub-variation with the given id, or 0 if none does.
    private int getParentStock(String id) {
        // Only the first product-variation group is searched, and inside each top-level variation
        // only its first sub-variation group. Ids match case-insensitively and the first match
        // wins. Because 0 is returned when nothing matches, any positive total then fails the
        // limit check.
        for (int i = 0; i < ((StockManagementActivity) mContext).getProductData().getProductVariations().get(0).getVariations().size(); i++) {
            if (((StockManagementActivity) mContext).getProductData().getProductVariations().get(0).getVariations().get(i).getSubVariation().size() > 0)
                for (int j = 0; j < ((StockManagementActivity) mContext).getProductData().getProductVariations().get(0).getVariations().get(i).getSubVariation().get(0).getVariations().size(); j++) {
                    if (id.equalsIgnoreCase(((StockManagementActivity) mContext).getProductData().getProductVariations().get(0).getVariations().
                            get(i).getSubVariation().get(0).getVariations().get(j).getId())) {
                        return ((StockManagementActivity) mContext).getProductData().getProductVariations().get(0).getVariations().
                                get(i).getStock();
                    }
                }

        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FinalVariations myListData = listdata.get(position);
        if (SectionText.equalsIgnoreCase("")) {
            holder.name_txt.setText(myListData.getVariationOptionName());
            holder.name_txt.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.name_txt.setText(myListData.getVariationOptionName() + "(" + SectionText + ")");
            holder.name_txt.setTextColor(Color.parseColor("#f15a29"));
        }

        // A recycled holder still carries the watchers of the row it showed before; they are
        // taken off so that setting this row's text writes into no other row.
        holder.alert_txt.removeTextChangedListener(holder.alertWatcher);
        holder.remaining_txt.removeTextChangedListener(holder.stockWatcher);
        // These setText calls run while the row has no stock watcher attached, so filling a
        // recycled row neither checks limits nor writes into any item.
        holder.total_txt.setText(myListData.getTotalStock() + "");
        holder.remaining_txt.setText(myListData.getStock() + "");
        holder.sold_txt.setText(myListData.getSoldStock() + "");

        // Kept in the holder so the next bind can remove it. Clearing the field stores "0" rather
        // than an empty alert, and the position used is the one captured at this bind.
        holder.alert_txt.addTextChangedListener(holder.alertWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String getText = s.toString();
                if (!getText.equalsIgnoreCase(""))
                    listdata.get(position).setLowStockAlert(getText);
                else
                    listdata.get(position).setLowStockAlert("0");
            }
        });
        if (!isVeriation1) {
            // Rejects a value when the other rows' stock plus the typed number exceeds the parent
            // stock for this row's id. Example: the other rows hold 10 and 15, the parent stock is
            // 30 and the user types "12"; 37 > 30, so a toast appears and the text is cut back to
            // "1". An empty field stores nothing.
            holder.remaining_txt.addTextChangedListener(holder.stockWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String getText = s.toString();
                    if (!getText.equalsIgnoreCase("")) {
                        long s_tot = 0;
                        for (int p = 0; p < listdata.size(); p++) {
                            if (p != position)
                                s_tot = s_tot + listdata.get(p).getStock();
                        }
                        long total = s_tot + StringToPrimitives.getInt(getText);
                        if (total > getParentStock(listdata.get(position).getId())) {
                            Utils.showToast(mContext, mContext.getString(R.string.Stock_Error));
                            // The watcher detaches itself around its own setText so the trimmed
                            // text does not re-enter afterTextChanged. It then puts the cursor
                            // after the last character before attaching itself again.
                            holder.remaining_txt.removeTextChangedListener(this);
                            holder.remaining_txt.setText(getText.substring(0, getText.length() - 1));
                            holder.remaining_txt.setSelection(holder.remaining_txt.getText().length());
                            holder.remaining_txt.addTextChangedListener(this);

                        } else {
                            listdata.get(position).setStock(StringToPrimitives.getInt(getText));
                        }
                    }
                }
            });
        } else {
            // Stores the typed value first, then sends the other rows' stock plus this value to
            // the activity's remaining-stock field. st_tot sums this row's first sub-variation
            // group, or stays 0 if there is none. The toast only warns and keeps the value.
            // Example: sub-variations of 5 and 8 with "10" typed store 10 and warn, since 13 > 10.
            holder.remaining_txt.addTextChangedListener(holder.stockWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String getText = s.toString();
                    if (!getText.equalsIgnoreCase("")) {
                        long s_tot = 0;
                        int st_tot = 0;
                        for (int p = 0; p < listdata.size(); p++) {
                            if (p != position)
                                s_tot = s_tot + listdata.get(p).getStock();
                        }
                        long total = s_tot + StringToPrimitives.getInt(getText);
                        if(listdata.get(position).getSubVariation().size() >0 ) {
                            for (int t = 0; t < listdata.get(position).getSubVariation().get(0).getVariations().size(); t++) {
                                st_tot = st_tot + listdata.get(position).getSubVariation().get(0).getVariations().get(t).getStock();
                            }
                        }
                        listdata.get(position).setStock(StringToPrimitives.getInt(getText));
                        ((StockManagementActivity) mContext).setRemaining_stock_edt(String.valueOf(total));
                        if(st_tot> StringToPrimitives.getInt(getText)){
                            Utils.showToast(mContext, mContext.getString(R.string.Stock_Error));
                        }
                    }
                }
            });
        }
        // Set after the alert watcher is attached, so the watcher runs once here and writes the
        // shown value back: a null or empty alert becomes "0" in the item as well as in the view.
        holder.alert_txt.setText(TextUtils.isEmpty(myListData.getLowStockAlert()) ? "0" : myListData.getLowStockAlert());
        // Nests only when a first sub-variation group exists. The nested adapter receives this
        // row's stock as parentStock and the opposite isVeriation1 flag. A row without one shows
        // its own fields and no nested list.
        if (listdata.get(position).getSubVariation().size() > 0) {
            holder.view_ll.setVisibility(View.GONE);
            managmentAdapter = new StockManagementAdapter(mContext, listdata.get(position).getSubVariation().get(0).getVariations(), listdata.get(position).getStock(), listener);
            managmentAdapter.setVeriation1(!isVeriation1);
            holder.sub_stock_rv.setVisibility(View.VISIBLE);
            holder.sub_stock_rv.setHasFixedSize(true);
            holder.sub_stock_rv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.sub_stock_rv.setAdapter(managmentAdapter);
        } else {
            holder.view_ll.setVisibility(View.VISIBLE);
            holder.sub_stock_rv.setVisibility(View.GONE);
        }

        // Reports the row's item id and this level's isVeriation1, so the listener can tell which
        // list was tapped. With a null listener the tap does nothing.
        holder.var_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStockManagementItemClickListner(holder.var_ll, listdata.get(position).getId(), isVeriation1);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Returns the live list, including the edits the watchers have written, not a copy.
     */
    public ArrayList<FinalVariations> getListdata() {
        return listdata;
    }

    /**
     * Read at bind time, so it must be set before rows are bound. Rows already on screen keep
     * their watchers until they are rebound.
     */
    public void setVeriation1(boolean veriation1) {
        isVeriation1 = veriation1;
    }

    /**
     * Also read at bind time; this setter does not notify the adapter.
     */
    public void setSectionText(String section) {
        this.SectionText = section;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name_txt, sold_txt, total_txt;
        public EditText remaining_txt, alert_txt;
        public LinearLayout view_ll, var_ll;
        public RecyclerView sub_stock_rv;
        // The watchers of the latest bind, removed at the next one
        TextWatcher alertWatcher, stockWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            this.name_txt = itemView.findViewById(R.id.name_txt);
            this.remaining_txt = itemView.findViewById(R.id.remaining_txt);
            this.sold_txt = itemView.findViewById(R.id.sold_txt);
            this.total_txt = itemView.findViewById(R.id.total_txt);
            this.alert_txt = itemView.findViewById(R.id.alert_txt);
            this.view_ll = itemView.findViewById(R.id.view_ll);
            this.var_ll = itemView.findViewById(R.id.var_ll);
            this.sub_stock_rv = itemView.findViewById(R.id.sub_stock_rv);
        }
    }
}
