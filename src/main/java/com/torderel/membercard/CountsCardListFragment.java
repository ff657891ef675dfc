/*
 * Fragment whose view is the data-binding inflation of fragment_counts_card, with no further
 * setup.
 */
package com.torderel.membercard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.core.component.BaseFragment;

public class CountsCardListFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_counts_card, container, false).getRoot();
    }


}
