/*
 * Shows the message list in a pull-to-refresh list view bound to the MessageViewModel owned by the
 * host HomeActivity. onCreateView inflates the binding and takes that shared view model.
 * onActivityCreated then installs a MessageAdapter over an empty list, with the host activity also
 * acting as the item navigator. A property callback on the view model's loading flag ends the
 * refresh animation when loading stops, and switches between the empty view and the list.
 */
package com.torderel.saturn.message;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.BaseFragment;
import com.torderel.saturn.binding.MessageFragmentBinding;
import com.torderel.saturn.home.HomeActivity;
import logging.core.api.Logger;

import java.util.ArrayList;

/**
 * 消息列表展示fragment
 */

public class MessageFragment extends BaseFragment {
    public static final String MESSAGE_VIEWMODEL_TAG = "MESSAGE_VIEWMODEL_TAG";
    private static final String TAG = MessageFragment.class.getSimpleName();
    private MessageFragmentBinding mBinding;
    private MessageAdapter mListAdapter;
    private MessageViewModel mMessageViewModel;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MessageFragmentBinding.inflate(inflater, container, false);
        mBinding.setFragment(this);
        // The host must be a HomeActivity or this cast throws; the view model belongs to the
        // activity, not to this fragment.
        mMessageViewModel = ((HomeActivity) getActivity()).getMessageViewModel();
        mBinding.setViewModel(mMessageViewModel);

        return mBinding.getRoot();
    }

    public void setViewModel(MessageViewModel viewModel) {
        mMessageViewModel = viewModel;

        // Fires on every change of dataLoading and reads mBinding, so the binding must already be
        // inflated by then.
        mMessageViewModel.dataLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean isLoading = mMessageViewModel.dataLoading.get();

                boolean isEmpty = mMessageViewModel.messages.isEmpty();

                // The pull-to-refresh indicator is released only once loading has ended, so a
                // refresh in progress keeps its spinner.
                if (!isLoading) {
                    mBinding.messagesList.onRefreshComplete();
                    Logger.i("current mode: " + mBinding.messagesList.getMode().toString());
                }

                if (isEmpty) {
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                    mBinding.messagesList.setVisibility(View.GONE);
                } else {
                    mBinding.emptyView.setVisibility(View.GONE);
                    mBinding.messagesList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListAdapter();
        setupRefreshLayout();
    }

    private void setupListAdapter() {
        PullToRefreshListView listView = mBinding.messagesList;
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter starts empty, and the host activity must implement MessageItemNavigator for
        // this cast to succeed.
        mListAdapter = new MessageAdapter(new ArrayList<Message>(0), MessageRepository.getInstance(), (MessageItemNavigator) getActivity());
        listView.setAdapter(mListAdapter);
    }

    private void setupRefreshLayout() {
    }
}
