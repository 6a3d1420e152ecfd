/*
 * Spinner adapter that shows each country's nickname and phone code, one row per entry in
 * country_names.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.countryData.Data;

import java.util.ArrayList;

/**
 * Custom spinner adapter class
 */
public class CountryAdapter extends BaseAdapter {
    Context context;
    /**
     * Built once from the context given to the constructor and reused for every row.
     */
    LayoutInflater inflter;

    private ArrayList<Data> country_names = new ArrayList<>();

    public CountryAdapter(Context applicationContext, ArrayList<Data> country_names) {
        this.context = applicationContext;
        this.country_names = country_names;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return country_names.size();
    }

    /**
     * getItem and getItemId give no per-row data, so a selected entry can only be found by its
     * position in country_names.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call with no parent, so a recycled view passed in is not
        // reused.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView country_name = view.findViewById(R.id.country_name);
        TextView country_code = view.findViewById(R.id.country_code);
        LinearLayout row_ll = view.findViewById(R.id.country_row_ll);
        country_name.setText(country_names.get(position).getCountry_nickname());
        country_code.setText(country_names.get(position).getCountry_phonecode());
        return view;
    }
}
