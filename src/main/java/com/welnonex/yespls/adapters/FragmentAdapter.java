/*
 * Supplies a view pager with exactly two pages: position 0 builds a new SellerAccountFragment and
 * every other position a BusinessInfoFragment. Page titles come from string resources read through
 * the context stored at construction. getCount fixes the count at 2, so the pager only ever asks
 * for positions 0 and 1.
 */
package com.welnonex.yespls.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welnonex.yespls.R;
import com.welnonex.yespls.fragment.BusinessInfoFragment;
import com.welnonex.yespls.fragment.SellerAccountFragment;

/**
 * The general profile's two tabs: seller account and business info.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private Context context;

    public FragmentAdapter(Context context, FragmentManager fm) {
        // With this behavior only the page on screen reaches the resumed state, and pages off
        // screen stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return SellerAccountFragment.newInstance();
        }
        return BusinessInfoFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 reads R.string.seller_account; any other position reads
        // R.string.business_info.
        return context.getString(position == 0 ? R.string.seller_account : R.string.business_info);
    }
}
