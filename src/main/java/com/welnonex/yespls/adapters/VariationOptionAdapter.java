/*
 * Supplies a list of variation options to an AdapterView as plain rows. Each getView call inflates
 * a new brands_list_item row, without reusing convertView, and writes the option name into its
 * text view. refreshList replaces the list and notifies observers, and getCount treats a null list
 * as empty.
 */
package com.welnonex.yespls.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.veriationData.getVariations.Variations;

import java.util.ArrayList;

public class VariationOptionAdapter extends BaseAdapter {

    private ArrayList<Variations> listdata;

    public VariationOptionAdapter(ArrayList<Variations> listdata) {
        this.listdata = listdata;
    }
    public void refreshList(ArrayList<Variations> listdata){
        this.listdata = listdata;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return listdata == null ? 0 :listdata.size();
    }
    public ArrayList<Variations> getListdata() {
        return listdata;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.brands_list_item, parent, false);
        final CustomSpinnerAdapter.ViewHolder holder = new CustomSpinnerAdapter.ViewHolder(listItem);
        // getView is only called for positions below getCount, so listdata is not null here.
        Variations myListData = listdata.get(position);
        holder.brand_name_row_txt.setText(myListData.getVariationOptionName());
        return listItem;
    }

    /**
     * Holds a row's option-name text view, found once by id.
     */
    public static class ViewHolder {
        public TextView brand_name_row_txt;
        public ViewHolder(View itemView) {
            this.brand_name_row_txt = itemView.findViewById(R.id.brand_name_row_txt);
        }
    }
}
