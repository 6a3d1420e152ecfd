/*
 * Shows a static layout, which every view creation inflates afresh.
 */
package com.welnonex.yespls.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welnonex.yespls.R;

/**
 * The bottom bar's middle tab. It has no bindings and keeps no state.
 */
public class RecommendationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_recommendation, container, false);
    }
}
