/*
 * Shows the totals grid. It keeps a HomeViewModel in a retained holder under its own tag and binds
 * itself as the totals listener on every resume, so results come from the view model's cache or a
 * fresh request. The first result builds the adapter and a four-column grid; later ones only
 * refresh it. Tapping an item routes its URI through ModuleRouter, falling back to
 * WaitingForFunctionActivity. Both loading callbacks are left empty.
 */
package com.torderel.saturn.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.ViewModelHolder;
import com.torderel.saturn.binding.ActivityHomeTotalBinding;
import com.torderel.saturn.home.adapter.HomeAdapter;
import com.torderel.saturn.home.interactor.HomeRepository;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.utils.ActivityUtils;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import java.util.ArrayList;
import java.util.List;

public class TotalActivity extends BaseActivity implements HomeAdapter.OnUriClickListener, HomeLoadingView, HomeViewModel.TotalsLoadListener {

    private ActivityHomeTotalBinding binding;
    private HomeViewModel viewModel;
    private HomeAdapter adapter;

    private List<HomeItem> homeItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_total);

        viewModel = obtainViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Binding on each resume retries an earlier empty or failed fetch whenever the screen
        // returns.
        viewModel.bindTotalsListener(this);
    }

    private HomeViewModel obtainViewModel() {
        ViewModelHolder fragment = (ViewModelHolder) getFragmentManager().findFragmentByTag("TOTALACTIVITY_VIEWMODEL_TAG");
        HomeViewModel viewModel;
        if (fragment != null && fragment.getViewmodel() != null) {
            viewModel = (HomeViewModel) fragment.getViewmodel();
            viewModel.attach(this, this);
        } else {
            viewModel = new HomeViewModel(this, HomeRepository.getInstance(), this);
            ActivityUtils.addFragmentToActivity(getFragmentManager(), ViewModelHolder.createContainer(viewModel), "TOTALACTIVITY_VIEWMODEL_TAG");
        }
        return viewModel;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTotalsLoaded(List<HomeItem> totals) {
        // homeItems is the list the adapter was built with, so it is refilled in place as a copy
        // of the view model's totals rather than replaced.
        homeItems.clear();
        homeItems.addAll(totals);

        RecyclerView rcTotal = binding.rcTotal;
        if (adapter == null) {
            adapter = new HomeAdapter(homeItems);
            adapter.setListener(this);
            rcTotal.setAdapter(adapter);
            rcTotal.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Spans out of 4: a view type 104 item takes one column, any other type a full
                    // row, so a full-row item followed by five type 104 items lays out as one full
                    // row, a row of four and a row of one.
                    return adapter.getItemViewType(position) == 104 ? 1 : 4;
                }
            });
            rcTotal.setLayoutManager(gridLayoutManager);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUriClick(String uri) {
        openFunction(uri, null);
    }

    /**
     * Same routing as in HomeActivity; onUriClick passes a null title.
     */
    private void openFunction(String module, String title) {
        if (getActivity() != null) {
            ModuleRequest request = ModuleRequest.createRequest(module, getActivity());
            try {
                ModuleRouter.dispatchIgnoringResult(request);
            } catch (ModuleException e) {
                e.printStackTrace();
                Intent intent = new Intent(getActivity(), WaitingForFunctionActivity.class);
                intent.putExtra("title", title);
                getActivity().startActivity(intent);
            }
        }
    }
}
