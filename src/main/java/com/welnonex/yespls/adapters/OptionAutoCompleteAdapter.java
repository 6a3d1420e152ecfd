/*
 * Supplies variation options to an autocomplete field and narrows them by typed text. Typing runs
 * myFilter: performFiltering picks from unfilteredData each option whose name contains the text,
 * ignoring case, and publishResults loads those matches into the adapter's own list so the count
 * and rows follow it. refreshData changes only the source list, so new options appear after the
 * next filtering.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.veriationData.getVariations.Variations;
import com.welnonex.yespls.dashboard.ui.product.VeriationsActivity;

import java.util.ArrayList;

/**
 * Autocomplete adapter for variation options. unfilteredData holds the full option list, and
 * each filter result that is published becomes data.
 */
public class OptionAutoCompleteAdapter extends ArrayAdapter<Variations> {
    final String TAG = "AutocompleteCustomArrayAdapter.java";
    Context mContext;
    int layoutResourceId;
    ArrayList<Variations> data = new ArrayList<Variations>();
    ArrayList<Variations> unfilteredData = new ArrayList<Variations>();

    public OptionAutoCompleteAdapter(Context mContext, int layoutResourceId, ArrayList<Variations> data) {

        // The superclass keeps this list as its row store; getCount reports its size, and clear
        // and add in publishResults act on it.
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        // Both lists are separate copies, so the caller's list is never changed through them.
        this.data = new ArrayList<Variations>(data);
        this.unfilteredData = new ArrayList<Variations>(data);
    }
    /**
     * Only unfilteredData changes; the shown rows keep their old values until a filter runs again.
     */
    public void refreshData(ArrayList<Variations> data) {
        this.unfilteredData = new ArrayList<Variations>(data);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        try {
            if (convertView == null) {
                // The inflater comes from mContext cast to VeriationsActivity, and a recycled row
                // is reused as it is.
                LayoutInflater inflater = ((VeriationsActivity) mContext).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
            }
            // Text comes from data, which publishResults sets to the same matches it loads into
            // the superclass list, so positions line up with getCount.
            Variations variations = data.get(position);
            TextView textViewItem = row.findViewById(R.id.brand_name_row_txt);
            textViewItem.setText(variations.getVariationOptionName());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }


    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        // The chosen option is written into the field as its option name.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (((Variations) resultValue).getVariationOptionName());
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                // Built in a new list on the filter thread; the rows read data on the UI thread.
                ArrayList<Variations> filtered = new ArrayList<Variations>();

                for (Variations variations : unfilteredData) {
                    // Both sides are lower-cased, so typing "re" matches "Red" and "Green" alike.
                    if (variations.getVariationOptionName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filtered.add(variations );
                    }
                }

                // publishResults makes this list the shown rows.
                filterResults.values = filtered;
                filterResults.count = filtered.size();
            }


            // A null constraint leaves values unset and count at 0, which publishResults treats as
            // no match.
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Variations> filterList = (ArrayList<Variations>) results.values;
            // With matches, data points to the new list and the superclass list is rebuilt from
            // it; with none, only the superclass list is emptied, so getCount gives 0 and no rows
            // show.
            if (results != null && results.count > 0) {
                data = filterList;
                clear();
                for (Variations variations : filterList) {
                   add(variations);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
