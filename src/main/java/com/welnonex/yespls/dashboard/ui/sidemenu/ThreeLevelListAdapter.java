/*
 * The outer adapter maps groups to firstLevel and rows to secondLevel. A row whose label keys a
 * third-level array is drawn as a SecondLevelListView run by its own SecondLevelAdapter, with the
 * label as its single group and the array as its children. Arrays are found by label text, so two
 * rows with the same label in one group get the same third-level array. count is shared state read
 * at bind time, so a new value appears only after the list rebinds.
 */
package com.welnonex.yespls.dashboard.ui.sidemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnonex.yespls.R;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Side menu: groups (firstLevel), their rows (secondLevel, null for none) and each row's
 * third-level rows (thirdLevel, null or a null entry for none). A row with third-level rows is a
 * nested ExpandableListView. Group clicks are left to the list's group click listener; a row
 * without children and every third-level row report their label to the MenuClickListner.
 */
public class ThreeLevelListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final MenuClickListner listener;
    private final String[] firstLevel;
    private final List<String[]> secondLevel;
    private final List<LinkedHashMap<String, String[]>> thirdLevel;
    /**
     * Read in getChildView on every bind; it starts at 0, so no badge shows until setCount is
     * called.
     */
    private int count;

    public ThreeLevelListAdapter(Context context, MenuClickListner listener, String[] firstLevel,
                                 List<String[]> secondLevel, List<LinkedHashMap<String, String[]>> thirdLevel) {
        this.context = context;
        this.listener = listener;
        this.firstLevel = firstLevel;
        this.secondLevel = secondLevel;
        this.thirdLevel = thirdLevel;
    }

    /**
     * Unread chat count shown on the Message row; 0 hides it. Call notifyDataSetChanged after.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Looks the row up by its label, not its position; it returns null when the group has no map
     * or the label has no entry, and both cases mean a plain row.
     */
    private String[] getThirdLevel(int groupPosition, int childPosition) {
        LinkedHashMap<String, String[]> map = thirdLevel.get(groupPosition);
        return map == null ? null : map.get(getChild(groupPosition, childPosition));
    }

    @Override
    public int getGroupCount() {
        return firstLevel.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null row array gives 0, so such a group draws no indicator and never expands to
        // anything.
        return secondLevel.get(groupPosition) == null ? 0 : secondLevel.get(groupPosition).length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firstLevel[groupPosition];
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return secondLevel.get(groupPosition)[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.row_first, parent, false);
        ((TextView) convertView.findViewById(R.id.rowParentText)).setText(firstLevel[groupPosition]);
        setIndicator((ImageView) convertView.findViewById(R.id.rowParentIndicator), getChildrenCount(groupPosition) > 0, isExpanded);
        return convertView;
    }

    @Override
    public int getChildTypeCount() {
        // Two view types keep the list from handing a nested list to a plain row, or the reverse,
        // when it recycles views.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Type 1 marks a row that has a third-level array and matches the nested list returned by
        // getChildView; type 0 is a plain row_second row.
        return getThirdLevel(groupPosition, childPosition) == null ? 0 : 1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String label = getChild(groupPosition, childPosition);
        String[] third = getThirdLevel(groupPosition, childPosition);
        if (third != null) {
            SecondLevelListView listView = convertView instanceof SecondLevelListView ? (SecondLevelListView) convertView : new SecondLevelListView(context);
            listView.setGroupIndicator(null);
            // A new adapter is set on every bind, so a reused nested list shows this row's label
            // and array instead of the ones it last showed.
            listView.setAdapter(new SecondLevelAdapter(label, third));
            return listView;
        }
        // A nested list has no row_second views, so it can't be rebound as a plain row, and a
        // fresh row is inflated instead.
        if (convertView == null || convertView instanceof SecondLevelListView)
            convertView = LayoutInflater.from(context).inflate(R.layout.row_second, parent, false);
        bindRow(convertView, label, false, false);
        TextView countText = convertView.findViewById(R.id.rowCountText);
        // The badge goes only on the row whose label equals the message_menu string, ignoring
        // case; for example, count 3 shows 3 there, and count 0 hides it on every row.
        if (count > 0 && label.equalsIgnoreCase(context.getString(R.string.message_menu))) {
            countText.setText(String.valueOf(count));
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.GONE);
        }
        // The listener is set on the row view itself, so the tap is reported here with flow type
        // 2; a new listener replaces the one a recycled row had.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuClick(label, 2);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void bindRow(View row, String label, boolean hasChildren, boolean isExpanded) {
        ((TextView) row.findViewById(R.id.rowSecondText)).setText(label);
        setIndicator((ImageView) row.findViewById(R.id.rowSecondIndicator), hasChildren, isExpanded);
    }

    private void setIndicator(ImageView indicator, boolean hasChildren, boolean isExpanded) {
        indicator.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
        // The icon is set even while the indicator is hidden, so a recycled indicator matches the
        // current expanded state once it shows.
        indicator.setImageResource(isExpanded ? R.drawable.ic_icn_close_category : R.drawable.ic_icn_expand_category);
    }

    /**
     * A nested list measured at its full height, so the outer list shows all of its rows.
     */
    static class SecondLevelListView extends ExpandableListView {
        SecondLevelListView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits can hold;
            // with AT_MOST, the nested list measures itself at the full height of its rows up to
            // that bound, whatever height spec the outer list passed.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    /**
     * One row (the group) and its third-level rows (the children).
     */
    private class SecondLevelAdapter extends BaseExpandableListAdapter {
        private final String label;
        private final String[] items;

        SecondLevelAdapter(String label, String[] items) {
            this.label = label;
            this.items = items;
        }

        @Override
        public int getGroupCount() {
            return 1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return items.length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return label;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return items[childPosition];
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.row_second, parent, false);
            // Passes true for hasChildren, so the header always shows the expand or close icon,
            // even for an empty array.
            bindRow(convertView, label, true, isExpanded);
            // row_second carries a count badge, but the header of a nested list never shows it,
            // even when its label is the message row.
            convertView.findViewById(R.id.rowCountText).setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.row_third, parent, false);
            final String item = items[childPosition];
            ((TextView) convertView.findViewById(R.id.rowThirdText)).setText(item);
            // Each third-level tap reports its own text with flow type 3; the header's label is
            // not passed along.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMenuClick(item, 3);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
