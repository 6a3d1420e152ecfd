/*
 * Shows a tree of sub-categories with their commission percentages, nesting a new
 * CommisionSubAdapter inside each open row for that row's children. Binding reads the row's
 * isExpand flag: when false the child list is shown and given its own adapter, and when true it is
 * hidden. Tapping a row that has children flips its flag and rebinds every row, so opening and
 * closing happen through onBindViewHolder and not by changing views directly.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.commisionData.SubCategory;

import java.util.ArrayList;

public class CommisionSubAdapter extends RecyclerView.Adapter<CommisionSubAdapter.ViewHolder> {
    /**
     * Holds only the most recently created nested adapter; each bind of an open row replaces it.
     */
    private CommisionSubAdapter subAdapter;
    private ArrayList<SubCategory> listdata;
    private Context mContext;


    public CommisionSubAdapter(Context context, ArrayList<SubCategory> listdata) {
        this.listdata = listdata;
        this.mContext = context;
    }

    /**
     * Swaps in the new list by reference and redraws all rows.
     */
    public void refreshList(ArrayList<SubCategory> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommisionSubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.comm_subcat_list_item, parent, false);
        return new CommisionSubAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull CommisionSubAdapter.ViewHolder holder, final int position) {
        final SubCategory myListData = listdata.get(position);
        holder.sub_cat_txt.setText(myListData.getSubCategoryName());
        // Appends a percent sign to the commission's string form, so a value printing as 12.5
        // shows as "12.5%".
        holder.commision_txt.setText(myListData.getCommision().toString() + "%");
        holder.sub_cat_iv.setVisibility(View.VISIBLE);
        holder.sub_cat_iv.setBackgroundResource(R.drawable.ic_icn_expand_category);
        // isExpand true hides the children and shows the expand icon; false shows them with the
        // close icon.
        if (myListData.isExpand()) {
            holder.sub_cat_iv.setBackgroundResource(R.drawable.ic_icn_expand_category);
            holder.cat_rv.setVisibility(View.GONE);

        } else {
            holder.sub_cat_iv.setBackgroundResource(R.drawable.ic_icn_close_category);
            holder.cat_rv.setVisibility(View.VISIBLE);
            // The cast needs getSubCategory to hold an ArrayList at runtime; the nested adapter
            // gets that same list, so its own taps change flags on these child objects.
            setSubAdapter((ArrayList<SubCategory>) myListData.getSubCategory(), holder.cat_rv);
        }
        // Leaf rows override the branch above: no icon, no child list, a white background and a
        // visible divider.
        if (myListData.getSubCategory().size() == 0) {
            holder.sub_cat_iv.setVisibility(View.GONE);
            holder.cat_rv.setVisibility(View.GONE);
            holder.sub_cat_ll.setBackgroundColor(Color.WHITE);
            holder.line_v.setVisibility(View.VISIBLE);
        }


        holder.sub_cat_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on leaf rows change no flag but still rebind all rows.
                if (myListData.getSubCategory().size() > 0) {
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

    /**
     * Each call builds a fresh adapter and layout manager for the row's child list, so rebinding
     * an open row rebuilds its whole subtree.
     */
    private void setSubAdapter(ArrayList<SubCategory> listdata, RecyclerView recyclerView) {
        subAdapter = new CommisionSubAdapter(mContext, listdata);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(subAdapter);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sub_cat_txt)
        TextView sub_cat_txt;
        @BindView(R.id.commision_txt)
        TextView commision_txt;
        @BindView(R.id.sub_cat_iv)
        ImageView sub_cat_iv;
        @BindView(R.id.sub_cat_ll)
        LinearLayout sub_cat_ll;
        @BindView(R.id.cat_rv)
        RecyclerView cat_rv;
        @BindView(R.id.line_v)
        View line_v;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
