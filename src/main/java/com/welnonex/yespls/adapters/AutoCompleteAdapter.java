package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.warrantyData.WarrantyRequirements;
import com.welnonex.yespls.dashboard.ui.product.AddProductActivity;

import java.util.ArrayList;

/**
 * ArrayAdapter for an autocomplete field that suggests warranty requirements by description. It
 * keeps two copies of the constructor list: data, which the rows show, and unfilteredData, which
 * the filter searches. clear() and add() change the adapter's own list instead.
 */
public class AutoCompleteAdapter extends ArrayAdapter<WarrantyRequirements> {
    final String TAG = "AutocompleteCustomArrayAdapter.java";
    //This is the array adapter we are extending on autocompleteTextView
    Context mContext;
    int layoutResourceId;
    ArrayList<WarrantyRequirements> data = new ArrayList<>();
    // Unfiltered source list the filter searches through
    ArrayList<WarrantyRequirements> unfilteredData = new ArrayList<>();
    public AutoCompleteAdapter(Context context, int layoutResourceId,ArrayList<WarrantyRequirements> objects) {
        super(context, layoutResourceId, objects);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        // Copies are taken so that filtering these fields never changes the caller's list.
        data = new ArrayList<>(objects);
        unfilteredData = new ArrayList<>(objects);
    }

    /**
     * Only the search source is replaced. The shown rows change only when the filter runs again.
     */
    public void refreshData(ArrayList<WarrantyRequirements> data){
        this.unfilteredData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try{
            if(view==null) {
                // The context must be an AddProductActivity. Any other context throws
                // ClassCastException, the catch below logs it, and a null view is returned.
                LayoutInflater inflater = ((AddProductActivity) mContext).getLayoutInflater();
                view = inflater.inflate(layoutResourceId, parent, false);
            }

            // Rows are read from data, which publishResults replaces, so position indexes into
            // the latest published filter result.
            WarrantyRequirements requirements = data.get(position);
            TextView brand_name_row_txt = view.findViewById(R.id.brand_name_row_txt);
            brand_name_row_txt.setText(requirements.getDescription());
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
        return super.getCount();
    }

    /**** Returns the filter that matches requirements by description ****/
    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            WarrantyRequirements warrantyRequirements = (WarrantyRequirements) resultValue;
            return warrantyRequirements.getDescription();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint gives empty results with count 0, which publishResults handles as
            // no match.
            if (constraint != null) {
                // Built in a new list on the filter thread; the rows read data on the UI thread.
                ArrayList<WarrantyRequirements> filtered = new ArrayList<>();
                for (WarrantyRequirements warrantyRequirements : unfilteredData) {
                    // add the data here
                   if(warrantyRequirements.getDescription() != null){
                       // This is a case-insensitive substring match, so "ac" matches "AC Repair".
                       // Empty descriptions never match. An empty constraint matches every
                       // non-empty description.
                       if(!warrantyRequirements.getDescription().equalsIgnoreCase("") && warrantyRequirements.getDescription().toLowerCase().contains(constraint.toString().toLowerCase())){
                           filtered.add(warrantyRequirements);
                       }
                   }
                }
                FilterResults filterResults = new FilterResults();
                // publishResults makes this list the shown rows.
                filterResults.values = filtered;
                filterResults.count = filtered.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<WarrantyRequirements> filteredList = (ArrayList<WarrantyRequirements>) results.values;
            if (results != null && results.count > 0) {
                data = filteredList;
                clear();
                for (WarrantyRequirements c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
