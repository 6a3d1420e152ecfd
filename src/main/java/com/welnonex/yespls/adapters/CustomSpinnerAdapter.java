/*
 * Spinner adapter that lists brand names from a list of brand Data, one row each. refreshList
 * replaces the list and tells the spinner to redraw.
 */
package com.welnonex.yespls.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.brandData.Data;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter {


    private ArrayList<Data> listdata;

    public CustomSpinnerAdapter(ArrayList<Data> listdata) {
        this.listdata = listdata;
    }

    public void refreshList(ArrayList<Data> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no rows instead of failing before a
        // list is set.
        return listdata == null ? 0 : listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns the held list itself, whose order matches the row positions.
     */
    public ArrayList<Data> getListdata() {
        return listdata;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always inflates a fresh row
        convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.brands_list_item, parent, false);
        // The holder is made afresh on each call and not stored on the row; it only looks up the
        // text view.
        ViewHolder viewHolder = new ViewHolder(convertView);


        final Data myListData = listdata.get(position);
        viewHolder.brand_name_row_txt.setText(myListData.getBrand_name());


        // Return the completed view to render on screen
        return convertView;
    }

    public static class ViewHolder {

        public TextView brand_name_row_txt;

        public ViewHolder(View itemView) {

            brand_name_row_txt = itemView.findViewById(R.id.brand_name_row_txt);

        }

    }


}
