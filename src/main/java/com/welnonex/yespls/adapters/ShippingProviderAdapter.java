/*
 * Lists shipping providers as rows with a name, a fee and an on/off switch, and writes the user's
 * changes straight into the Data items of the list it holds. getListdata hands that same edited
 * list back to the caller. Rows whose provider id is 2 swap the switch for a terms checkbox and
 * show the fee. A fee watcher and a checkbox listener save edits for that row. When the list has
 * exactly one provider, that one is forced active and its switch is locked. The terms link calls
 * getTermsCondition on the hosting activity, so the context must be a ShippingActivity or a
 * QuickAddProductActivity.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.shipping_providers.Data;
import com.welnonex.yespls.dashboard.ui.product.QuickAddProductActivity;
import com.welnonex.yespls.dashboard.ui.product.ShippingActivity;
import com.welnonex.yespls.interfaces.OnItemClickListener;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;

import java.util.ArrayList;

public class ShippingProviderAdapter extends RecyclerView.Adapter<ShippingProviderAdapter.ViewHolder> {
    private ArrayList<Data> listdata;
    private OnItemClickListener listener;
    private Context mContext;

    public ShippingProviderAdapter(Context mContext, ArrayList<Data> listdata, OnItemClickListener listener) {
        this.listdata = listdata;
        this.listener = listener;
        this.mContext = mContext;
    }

    public void refreshList(ArrayList<Data> listdata){
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.shipping_provider_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Data myListData = listdata.get(position);
        // Shown as name and type joined by a dash, for example "A-B".
        holder.name_txt.setText(myListData.getProviderName() + "-" + myListData.getProviderType());
        // Language 1 places the currency label after the amount, other languages before it. The
        // text stays hidden unless the row is provider id 2.
        if(Utils.getLanguage(mContext) == 1){
            holder.price_txt.setText(Utils.getLaoCurrency(myListData.getShippingFee()) + " " + mContext.getString(R.string.currency));
        }
        else {
            holder.price_txt.setText(mContext.getString(R.string.currency) + " " + Utils.getLaoCurrency(myListData.getShippingFee()));
        }
        holder.price_txt.setVisibility(View.GONE);

        // Provider id 2 rows show the checkbox row and the fee text and hide the switch. The fee
        // edit box is hidden in both branches.
        if (myListData.getProviderId() == 2) {
            holder.isActive_iv.setVisibility(View.GONE);
            holder.chk_ll.setVisibility(View.VISIBLE);
            holder.price_txt.setVisibility(View.VISIBLE);
            holder.price_edt.setVisibility(View.GONE);
            // A recycled holder still carries the listener and watcher of the row it showed
            // before; they are taken off before the box and the fee text are set for this row.
            holder.terms_chk.setOnCheckedChangeListener(null);
            holder.price_edt.removeTextChangedListener(holder.feeWatcher);
            // The box starts from the row's stored checked state; any listener from an earlier row
            // has already been removed above, so this does not write anywhere.
            holder.terms_chk.setChecked(myListData.isChecked());
            // Inside a ShippingActivity whose shipping has a non-empty total weight, the box is
            // forced on and saved as checked. The fee text is filled too, before the watcher is
            // attached, so the watcher neither reformats it nor saves it back.
            if (mContext instanceof ShippingActivity && ((ShippingActivity) mContext).getmShipping() != null) {
                if (!TextUtils.isEmpty(((ShippingActivity) mContext).getmShipping().getTotalWeight())) {
                    holder.terms_chk.setChecked(true);
                    listdata.get(position).setChecked(true);
                    holder.price_edt.setText(Utils.getLaoCurrency(myListData.getShippingFee()));
                }
            }
            // The new watcher is kept in feeWatcher so the next bind of this holder can remove
            // exactly this one.
            holder.price_edt.addTextChangedListener(holder.feeWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The watcher takes itself off before calling setText, since setText inside
                    // afterTextChanged would otherwise call it again without end. It is put back
                    // at the end.
                    holder.price_edt.removeTextChangedListener(this);

                    if (editable != null && !editable.toString().isEmpty()) {
                        // Commas and dots are stripped and the digits reformatted. For example
                        // "1,200" becomes "1200", is parsed as 1200.0 and formatted by
                        // getLaoCurrency.
                        String cleanString = holder.price_edt.getText().toString().replace(",", "");
                        cleanString = cleanString.replace(".", "");
                        if (cleanString.equalsIgnoreCase("")) {
                            holder.price_edt.setText(cleanString);
                        } else {
                            holder.price_edt.setText(Utils.getLaoCurrency(Double.parseDouble(cleanString)));
                        }
                        // setText puts the cursor at the start, so it is moved to the end to keep
                        // typing in place.
                        holder.price_edt.setSelection(holder.price_edt.getText().length());
                    }
                    holder.price_edt.addTextChangedListener(this);

                    // The stored fee is read back from the formatted text with separators removed.
                    // Empty text leaves the stored fee unchanged rather than setting it to zero.
                    String text = holder.price_edt.getText().toString().replace(",", "");
                    text = text.replace(".", "");

                    if (!TextUtils.isEmpty(text)) {
                        listdata.get(position).setShippingFee(StringToPrimitives.getDouble(text));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
            });


            // Attached only after the box state is set for this row, so each check change writes
            // just the user's choice into the bind-time item.
            holder.terms_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    listdata.get(position).setChecked(isChecked);
                }
            });
        } else {
            holder.price_edt.setVisibility(View.GONE);
            holder.chk_ll.setVisibility(View.GONE);
            holder.isActive_iv.setVisibility(View.VISIBLE);
        }
        // The switch icon follows the item's active flag. This runs for every row, including those
        // whose switch is hidden.
        if(listdata.get(position).isIsactive()){
            holder.isActive_iv.setImageResource(R.drawable.ic_on_switch);
        }
        else {
            holder.isActive_iv.setImageResource(R.drawable.ic_off_switch);
        }

        // With exactly one provider, it is shown on, disabled and saved as active, so the caller
        // reads it as active even if it was never tapped. Other rows re-enable the switch, because
        // a recycled holder may have been disabled.
        if (listdata.size() == 1) {
            holder.isActive_iv.setImageResource(R.drawable.ic_on_switch);
            holder.isActive_iv.setEnabled(false);
            listdata.get(position).setIsactive(true);
        } else {
            holder.isActive_iv.setEnabled(true);
        }
        // A tap flips the item's flag and the icon directly, without notifying the adapter.
        holder.isActive_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listdata.get(position).isIsactive()){
                    listdata.get(position).setIsactive(false);
                    holder.isActive_iv.setImageResource(R.drawable.ic_off_switch);
                }
                else {
                    listdata.get(position).setIsactive(true);
                    holder.isActive_iv.setImageResource(R.drawable.ic_on_switch);
                }
            }
        });

        holder.terms_page_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any context that is not a ShippingActivity is cast to QuickAddProductActivity,
                // so any other host throws ClassCastException on tap.
                if (mContext instanceof ShippingActivity) {
                    ((ShippingActivity) mContext).getTermsCondition();
                } else {
                    ((QuickAddProductActivity) mContext).getTermsCondition();
                }
            }
        });
    }

    /**
     * Returns the same list the adapter has been editing, so it holds the current checked, active
     * and fee values.
     */
    public ArrayList<Data> getListdata() {
        return listdata;
    }

    @Override
    public int getItemCount() {
        // listdata must not be null; size is called on it directly.
        return listdata.size();
    }

    /**
     * The views are looked up once per holder, and the same holder is reused across rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name_txt, price_txt, terms_page_txt;
        public ImageView isActive_iv;
        public LinearLayout chk_ll;
        public EditText price_edt;
        public CheckBox terms_chk;
        // The fee watcher of the latest bind, removed at the next one
        TextWatcher feeWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            this.name_txt = itemView.findViewById(R.id.name_txt);
            this.price_txt = itemView.findViewById(R.id.price_txt);
            this.price_edt = itemView.findViewById(R.id.price_edt);
            this.isActive_iv = itemView.findViewById(R.id.isActive_iv);
            this.chk_ll = itemView.findViewById(R.id.chk_ll);
            this.terms_chk = itemView.findViewById(R.id.terms_chk);
            this.terms_page_txt = itemView.findViewById(R.id.terms_page_txt);
        }
    }
}
