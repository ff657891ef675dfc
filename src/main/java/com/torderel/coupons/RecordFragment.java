/*
 * Shows one paged record list, the issue list or the used list, chosen once from the record_type
 * argument. onCreate reads the arguments, creates the RecordListViewModel and stores the query.
 * onCreateView binds that model, builds the adapter and empty view, and wires pull-to-refresh to
 * the model's loaders. Results arrive through showRecords and finishRefresh, and RecordActivity
 * changes the query through updateSearch.
 */
package com.torderel.coupons;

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
import com.torderel.coupons.databinding.CouponsEmptyViewBinding;
import com.torderel.coupons.databinding.RecordIssueFragmentBinding;
import com.torderel.coupons.model.RecordResponse;
import com.torderel.coupons.viewmodel.RecordListViewModel;

public class RecordFragment extends BaseFragment {

  private RecordAdapter          adapter;
  private RecordListViewModel    presenter;
  private RecordIssueFragmentBinding binding;
  private boolean                isIssueRecord;

  /**
   * Pull-down passes true and pull-up passes false to whichever loader matches the record type.
   */
  private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
      if (isIssueRecord) {
        presenter.loadIssueList(true);
      } else {
        presenter.loadUsedList(true);
      }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
      if (isIssueRecord) {
        presenter.loadIssueList(false);
      } else {
        presenter.loadUsedList(false);
      }
    }
  };

  public static RecordFragment newInstance(String recordType, String startDate, String endDate, String mobile) {
    RecordFragment fragment = new RecordFragment();

    Bundle args = new Bundle();
    args.putString("record_type", recordType);
    args.putString("start_date", startDate);
    args.putString("end_date", endDate);
    args.putString("mobile", mobile);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // newInstance always sets arguments, and this branch is the only place the view model is
    // created, which the listener, onCreateView and onDestroy all use.
    if (getArguments() != null) {
      String recordType = getArguments().getString("record_type");
      String startDate = getArguments().getString("start_date");
      String endDate = getArguments().getString("end_date");
      String mobile = getArguments().getString("mobile");

      isIssueRecord = isIssueRecord(recordType);

      presenter = new RecordListViewModel(this);
      // The host activity is cast to BaseActivity, so the fragment can only live in one.
      presenter.attach((BaseActivity) getActivity());
      presenter.setQuery(startDate, endDate, mobile);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    String tips =
        getString(isIssueRecord ? R.string.issue_record_empty_tips : R.string.cancellation_record_empty_tips);
    // The empty view is inflated without a parent and is handed to setEmptyView below rather than
    // attached here.
    CouponsEmptyViewBinding emptyBinding = DataBindingUtil.inflate(inflater, R.layout.coupons_empty_view, null, false);
    emptyBinding.ivIcon.setImageResource(R.drawable.nolists_tips);
    emptyBinding.tvTips.setText(tips);

    // Not attached to the parent because the fragment manager adds the returned root itself.
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_record_issue, parent, false);
    binding.setViewModel(presenter);

    adapter = new RecordAdapter(getContext(), isIssueRecord);
    binding.refreshListView.setAdapter(adapter);
    binding.refreshListView.setEmptyView(emptyBinding.getRoot());
    binding.refreshListView.setOnRefreshListener(refreshListener);

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // The model is detached before the base class tears the fragment down.
    presenter.detach();

    super.onDestroy();
  }

  /**
   * Called from RecordActivity.onNewIntent; it uses binding, so onCreateView must already have
   * run. After storing the new query it puts the list into its refreshing state.
   */
  public void updateSearch(String startDate, String endDate, String mobile) {
    presenter.setQuery(startDate, endDate, mobile);
    binding.refreshListView.setRefreshing(false);
  }

  public void finishRefresh() {
    binding.refreshListView.onRefreshComplete();
  }

  public void showRecords(RecordResponse.Result result, boolean isPullToRefresh) {
    // The adapter exists only after onCreateView, so results arriving earlier are dropped.
    if (adapter != null) adapter.setResult(result, isPullToRefresh);
  }

  private boolean isIssueRecord(String recordType) {
    // A null or any other type string yields false, which selects the used list.
    return TextUtils.equals(recordType, "issue_record");
  }
}
