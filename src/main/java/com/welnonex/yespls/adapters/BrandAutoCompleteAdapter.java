/*
 * Supplies brand suggestions to an autocomplete field. The filter scans unfilteredData for brand
 * names containing the typed text, ignoring case, and publishResults loads the matches into both
 * data and the adapter's own list; getView draws rows from data. refreshData changes only the
 * searched list, so the shown suggestions change on the next filter pass. getView needs the
 * context to be an AddProductActivity to get its inflater.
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
import com.welnonex.yespls.beans.brandData.Data;
import com.welnonex.yespls.dashboard.ui.product.AddProductActivity;

import java.util.ArrayList;

/**
 * Autocomplete adapter that suggests brands by brand_name. data holds the shown rows and
 * unfilteredData the searchable source, both copied from the constructor list.
 */
public class BrandAutoCompleteAdapter extends ArrayAdapter<Data> {
    final String TAG = "AutocompleteCustomArrayAdapter.java";
    //This is the array adapter we are extending on autocompleteTextView
    Context mContext;
    int layoutResourceId;
    ArrayList<Data> data = new ArrayList<>();
    // Unfiltered source list the filter searches through
    ArrayList<Data> unfilteredData = new ArrayList<>();
    public BrandAutoCompleteAdapter(Context context, int layoutResourceId,ArrayList<Data> objects) {
        super(context, layoutResourceId, objects);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        data = new ArrayList<>(objects);
        unfilteredData = new ArrayList<>(objects);
    }

    /**
     * Copies the new list into unfilteredData only; data and the adapter's own list keep the
     * current suggestions until performFiltering runs again.
     */
    public void refreshData(ArrayList<Data> data){
        this.unfilteredData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try{
            if(view==null) {
                // The cast requires mContext to be an AddProductActivity; any exception in this
                // block is printed, and the view is returned as it stands.
                LayoutInflater inflater = ((AddProductActivity) mContext).getLayoutInflater();
                view = inflater.inflate(layoutResourceId, parent, false);
            }

            // Rows come from this.data, which publishResults replaces, so position follows the
            // latest published filter result.
            Data brand = this.data.get(position);
            TextView brand_name_row_txt = view.findViewById(R.id.brand_name_row_txt);
            brand_name_row_txt.setText(brand.getBrand_name());
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getCount() {
        // Counts the ArrayAdapter's own list, the one that clear() and add() in publishResults
        // fill, not data.
        return super.getCount();
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes are seen by getView.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public ArrayList<Data> getUnfilteredData() {
        return unfilteredData;
    }

    /**** Returns the filter that matches brands by name ****/
    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The field shows the brand name when a suggestion is picked, not the object's
            // toString().
            Data brand = (Data) resultValue;
            return brand.getBrand_name();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns an empty FilterResults, with count 0 and values null,
            // which publishResults treats as no match and so clears the suggestions.
            if (constraint != null) {
                // Built in a new list on the filter thread; the rows read data on the UI thread.
                ArrayList<Data> filtered = new ArrayList<>();
                for (Data brand : unfilteredData) {
                    // add the data here
                    if(brand.getBrand_name() != null){
                        // Both sides are lowercased, so typing "ad" matches "Adidas" and "Nomad".
                        // An empty constraint matches every non-empty name, since contains("") is
                        // true, while null or empty names are never suggested.
                        if(!brand.getBrand_name().equalsIgnoreCase("") && brand.getBrand_name().toLowerCase().contains(constraint.toString().toLowerCase())){
                            filtered.add(brand);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                filterResults.count = filtered.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Data> filteredList = (ArrayList<Data>) results.values;

            // The else branch clears the list, so a query with no matches shows no suggestions
            // rather than leaving the previous ones.
            if (results != null && results.count > 0 && filteredList.size() > 0) {
                data = filteredList;
                clear();
                for (int i=0; i<filteredList.size(); i++) {
                    // Entries with a null brand name are skipped when the adapter's list is
                    // filled.
                    if (filteredList.get(i)!=null && filteredList.get(i).getBrand_name()!=null){
                        add(filteredList.get(i));
                        notifyDataSetChanged();
                    }
                }

            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
