/*
 * Feeds a list of categories to an AdapterView, drawing each Data item as a text row with its
 * category name; it uses the same row layout as the brand list. The list is held by reference, and
 * refreshList swaps it.
 */
package com.welnonex.yespls.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.categoryData.Data;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    private ArrayList<Data> listdata;

    public CategoryAdapter(ArrayList<Data> listdata) {
        this.listdata = listdata;
    }

    public void refreshList(ArrayList<Data> listdata){
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before a list is set.
        return  listdata ==  null ? 0 : listdata.size();
    }

    public ArrayList<Data> getListdata() {
        return listdata;
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so the chosen category has
        // to be read from getListdata() by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;
            // A new row is inflated on each call; convertView is not reused.
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view= layoutInflater.inflate(R.layout.brands_list_item, parent, false);
            holder = new ViewHolder(view);
            final Data data = listdata.get(position);
            holder.brand_name_row_txt.setText(data.getCategoryName());
        return view;
    }

    public static class ViewHolder {
        public TextView brand_name_row_txt;
        public ViewHolder(View view) {
            brand_name_row_txt = view.findViewById(R.id.brand_name_row_txt);
        }
    }
}
