/*
 * One page of store-value records shown in a pull-to-refresh list backed by RecordListAdapter.
 * Whether it shows recharge or consume records depends on the "record_type" argument. onCreate
 * reads the type and filter from the arguments and gives the filter to a RecordListViewModel
 * attached to the host activity. onCreateView builds the list, empty placeholder and adapter. A
 * pull-down loads from the start and a pull-up loads more. showRecords, finishRefresh and search
 * are the public hooks through which results come in and new filters are applied.
 */
package com.torderel.storevalue;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.BaseFragment;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.storevalue.binding.RecordListBinding;
import com.torderel.storevalue.binding.StoreValueEmptyViewBinding;
import com.torderel.storevalue.io.model.RecordResponse;
import com.torderel.storevalue.presenter.RecordListViewModel;

public class StoreValueRecordFragment extends BaseFragment {
    private RecordListViewModel viewModel;

    private RecordListAdapter adapter;
    private RecordListBinding binding;
    private boolean isRechargeRecord;

    public static StoreValueRecordFragment newInstance(String recordType, String startDate, String endDate, String mobile) {
        StoreValueRecordFragment fragment = new StoreValueRecordFragment();
        // Keeping the values in the arguments bundle lets the fragment manager hand them back when
        // it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("record_type", recordType);
        args.putString("start_date", startDate);
        args.putString("end_date", endDate);
        args.putString("mobile", mobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        String recordType = getArguments().getString("record_type");
        String startDate = getArguments().getString("start_date");
        String endDate = getArguments().getString("end_date");
        String mobile = getArguments().getString("mobile");
        // Any type other than exactly "recharge_record", including null, makes this a consume
        // page.
        isRechargeRecord = isRechargeRecord(recordType);
        viewModel = new RecordListViewModel(this);
        // The cast requires the host activity to be a BaseActivity.
        viewModel.attach((BaseActivity) getActivity());

        // The filter is set before any view exists, so the first load uses the filter from the
        // launching Intent.
        viewModel.setFilter(startDate, endDate, mobile);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String emptyTips = getString(isRechargeRecord ? R.string.recharge_record_empty_tips : R.string.consume_record_empty_tips);
        // The placeholder is inflated without a parent; the list shows it only when it has no
        // rows.
        StoreValueEmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(inflater, R.layout.store_value_empty_view, null, false);
        emptyViewBinding.iconView.setImageResource(R.drawable.tips_nolists);
        emptyViewBinding.tipsText.setText(emptyTips);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_record, container, false);
        binding.setViewModel(viewModel);

        // The adapter receives the same record type, so rows are laid out for recharge or consume
        // entries to match the loads below.
        adapter = new RecordListAdapter(getContext(), isRechargeRecord);
        binding.listRecords.setAdapter(adapter);
        binding.listRecords.setEmptyView(emptyViewBinding.getRoot());
        binding.listRecords.setOnRefreshListener(refreshListener);
        return binding.getRoot();
    }

    @Override public void onDestroy() {
        // The view model is detached before the base class finishes tearing the fragment down.
        viewModel.detach();
        super.onDestroy();
    }

    public void search(String startDate, String endDate, String mobile) {
        // The new filter is stored before the list enters refreshing state. binding is assigned
        // only in onCreateView, so this needs the fragment's view to exist.
        viewModel.setFilter(startDate, endDate, mobile);
        binding.listRecords.setRefreshing(false);
    }

    public void finishRefresh() {
        binding.listRecords.onRefreshComplete();
    }

    public void showRecords(RecordResponse.Result result, boolean isFirstPage) {
        // The adapter exists only after onCreateView, so results that arrive earlier are dropped.
        if (adapter != null) {
            adapter.updateData(result, isFirstPage);
        }
    }


    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // A pull-down passes true and a pull-up passes false. The type chosen in onCreate
            // decides which of the two loaders runs.
            if (isRechargeRecord) {
                viewModel.loadRecharges(true);
            } else {
                viewModel.loadConsumes(true);
            }
        }

        @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            if (isRechargeRecord) {
                viewModel.loadRecharges(false);
            } else {
                viewModel.loadConsumes(false);
            }

        }
    };

    private boolean isRechargeRecord(String recordType) {
        // TextUtils.equals handles a null type by returning false instead of throwing.
        return TextUtils.equals(recordType, "recharge_record");
    }
}
