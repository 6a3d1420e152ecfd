/*
 * Lists commission categories, each showing its name and percentage and, when open, a nested list
 * of subcategories served by CommisionSubAdapter. A tap on a category row flips its expand flag in
 * the data item and rebinds the whole list. Binding reads that flag to show or hide the nested
 * list. Categories without subcategories show neither the toggle icon nor the nested list.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.commisionData.Data;
import com.welnonex.yespls.beans.commisionData.SubCategory;

import java.util.ArrayList;

public class CommisionAdapter extends RecyclerView.Adapter<CommisionAdapter.ViewHolder> {
    private ArrayList<Data> listdata;
    private Context mContext;

    public CommisionAdapter(Context mContext ,ArrayList<Data> listdata) {
        this.listdata = listdata;
        this.mContext=mContext;
    }
    public void refreshList(ArrayList<Data> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.comm_maincat_list_item, parent, false);
        return new ViewHolder(listItem);
    }
    /**
     * Holds only the most recently created sub-adapter, since each bind of an open row makes a new
     * one.
     */
    private CommisionSubAdapter subAdapter;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Data myListData = listdata.get(position);
        holder.main_cat_txt.setText(myListData.getCategoryName());
        // The commission is shown through toString with a percent sign, so a value printing as 5
        // gives "5%"; a null commission throws.
        holder.commision_txt.setText(myListData.getCommision().toString()+"%");
        // These defaults reset a recycled holder before the branches below run.
        holder.main_cat_iv.setBackgroundResource(R.drawable.ic_icn_expand_category);
        holder.cat_rv.setVisibility(View.GONE);
        holder.main_cat_iv.setVisibility(View.VISIBLE);
        // As coded, isExpand true shows the expand icon and hides the nested list, while false
        // shows the close icon and fills the list.
        if(myListData.isExpand()){
            holder.main_cat_iv.setBackgroundResource(R.drawable.ic_icn_expand_category);
            holder.cat_rv.setVisibility(View.GONE);
        }else{
            holder.main_cat_iv.setBackgroundResource(R.drawable.ic_icn_close_category);
            holder.cat_rv.setVisibility(View.VISIBLE);
            // The cast requires getSubCategory to return an ArrayList; otherwise it throws
            // ClassCastException.
            setSubAdapter((ArrayList<SubCategory>) myListData.getSubCategory(),holder.cat_rv);

        }
        // This check runs after the flag branch, so an empty subcategory list always hides both
        // the icon and the nested list, whatever isExpand holds.
        if(myListData.getSubCategory().size()==0){
            holder.main_cat_iv.setVisibility(View.GONE);
            holder.cat_rv.setVisibility(View.GONE);

        }
        holder.main_cat_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows with no subcategories leave the flag unchanged, yet the whole list is still
                // rebound.
                if(myListData.getSubCategory().size()>0) {
                    if (myListData.isExpand()) {
                        listdata.get(position).setExpand(false);
                    } else {
                        listdata.get(position).setExpand(true);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }
    private void setSubAdapter(ArrayList<SubCategory> subCategories, RecyclerView cat_rv) {
        subAdapter=new CommisionSubAdapter(mContext,subCategories);
        // A new layout manager and adapter replace any previous ones on this recycled
        // RecyclerView.
        cat_rv.setHasFixedSize(true);
        cat_rv.setLayoutManager(new LinearLayoutManager(mContext));
        cat_rv.setAdapter(subAdapter);
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_cat_txt)
        TextView main_cat_txt;
        @BindView(R.id.commision_txt)
        TextView commision_txt;
        @BindView(R.id.main_cat_iv)
        ImageView main_cat_iv;
        @BindView(R.id.main_cat_ll)
        LinearLayout main_cat_ll;
        @BindView(R.id.cat_rv)
        RecyclerView cat_rv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
