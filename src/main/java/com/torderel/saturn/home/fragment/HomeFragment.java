/*
 * Shows the home screen, a tool strip above a four-column grid list, filled from the activity's
 * HomeViewModel through the HomesLoadListener callbacks. onCreateView binds the layout, registers
 * this fragment as the view model's listener and starts a refresh. Results arrive in
 * onHomesLoaded, which copies the items, removes the item of view type 102 to build the tool
 * strip, and gives the rest to the adapter. Taps in the strip or the list go through openModule to
 * the module router. While resumed, the fragment turns off push notifications and passes incoming
 * HearMessage events to the VoiceNotifier; onPause reverses both.
 */
package com.torderel.saturn.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshRecyclerView;
import com.torderel.saturn.BaseFragment;
import com.torderel.saturn.PushIntentService;
import com.torderel.saturn.R;
import com.torderel.saturn.TypeConverterRegistry;
import com.torderel.saturn.binding.FragmentIndexBinding;
import com.torderel.saturn.hear.HearMessage;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.home.HomeViewModel;
import com.torderel.saturn.home.VoiceNotifier;
import com.torderel.saturn.home.WaitingForFunctionActivity;
import com.torderel.saturn.home.adapter.HomeAdapter;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.home.model.ToolItem;
import com.torderel.saturn.setting.VoiceNotifyHelper;
import com.torderel.saturn.view.ToolView;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import logging.core.api.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeAdapter.OnUriClickListener, HomeViewModel.HomesLoadListener, ToolView.ToolItemListener {
    private static final String logTag = HomeFragment.class.getSimpleName();
    private HomeViewModel viewModel;

    /**
     * The adapter holds this list instance, so onHomesLoaded clears and refills it instead of
     * replacing it; the adapter made on the first load then shows later data after
     * notifyDataSetChanged.
     */
    private List<HomeItem> itemList = new ArrayList<>();
    private HomeAdapter adapter;

    private VoiceNotifier hearNotifier = new VoiceNotifier();
    private VoiceNotifyHelper voiceNotifyHelper = VoiceNotifyHelper.getInstance();
    /**
     * Replaced on each onResume and disposed on onPause, so events are handled only while the
     * fragment is resumed.
     */
    private Disposable hearSubscription;

    private FragmentIndexBinding binding;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * onCreateView later replaces this view model with the host activity's one and registers the
     * listener again.
     */
    public void setViewModel(HomeViewModel viewModel) {
        Logger.i(logTag, "setViewModel");
        this.viewModel = Preconditions.checkNotNull(viewModel);
        this.viewModel.setHomesListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i(logTag, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(logTag, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        if (binding == null) {
            binding = FragmentIndexBinding.bind(view);
        }
        // Assumes the host is a HomeActivity; any other activity makes this cast throw.
        // Registering here lets a recreated view receive load results.
        viewModel = ((HomeActivity) getActivity()).getViewModel();
        viewModel.setHomesListener(this);
        binding.setViewModel(viewModel);

        if (viewModel != null) {
            viewModel.refresh();
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerHearMessage();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterRxBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void registerHearMessage() {
        // Push notifications stay off while this screen is resumed, so an incoming HearMessage is
        // not also shown as a push; unregisterRxBus turns them back on.
        PushIntentService.setNotificationEnabled(false);
        // Delivery is moved to the main thread because handling calls getActivity and shows a
        // notification.
        hearSubscription = TypeConverterRegistry.get(HearMessage.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<HearMessage>() {
                    @Override
                    public void accept(HearMessage hearMessage) throws Exception {
                        handleHearMessage(hearMessage);
                    }

                    public void handleHearMessage(HearMessage message) throws Exception {
                        // Notifies only when the fragment is visible to the user and the voice
                        // helper's text-play setting is on; anything else is just logged.
                        if (getUserVisibleHint() && voiceNotifyHelper.isTextPlay()) {
                            hearNotifier.showNotify(getActivity(), message);
                        } else {
                            Logger.d("needn't show voice notification");
                        }
                    }
                });
    }

    private void unregisterRxBus() {
        Logger.i(logTag, "unregisterRxBus");
        PushIntentService.setNotificationEnabled(true);
        // Guards onPause running before any subscription was made.
        if (hearSubscription != null) {
            hearSubscription.dispose();
        }
    }

    /**
     * Rebuilds the strip on every load: all old entries are cleared, then one entry per HomeItem
     * is added, keyed by its URI string and with this fragment as listener, so a tap reaches
     * onItemSelected.
     */
    private void showTools(List<HomeItem> tools) {
        ToolView toolView = binding.toolView;
        toolView.clearItems();
        for (HomeItem tool : tools) {
            ToolView.ToolItemView toolItemView = new ToolView.ToolItemView(tool);
            ToolView.ToolItem item = new ToolView.ToolItem(String.valueOf(tool.getUri()), toolItemView, this);
            toolView.addItem(item);
        }
    }

    /**
     * @param itemViews 从列表中获取功能区数据, 并返回功能区列表
     * @return 功能区列表
     */
    private List<HomeItem> extractToolList(List<HomeItem> itemViews) {
        // Stops at the first item of view type 102, removes it from the given list (itemList
        // itself) and returns its nested list. Example: [A(101), T(102), B(104)] leaves [A, B] and
        // returns T's list. With no such item it returns null and the strip keeps its old entries.
        List<HomeItem> itemViewList = null;
        for (int i = 0; i < itemViews.size(); i++) {
            if (102 == itemViews.get(i).getViewType()) {
                ToolItem tool = (ToolItem) itemViews.get(i);
                itemViews.remove(i);
                itemViewList = tool.getViewList();
                break;
            }
        }
        return itemViewList;
    }

    public void loadData() {
        viewModel.setStoreName("");
    }

    @Override
    public void onHomesLoaded(List<HomeItem> items) {
        Logger.i(logTag, "setItemList");
        // The indicator is stopped first, so every successful load ends a pull-down refresh.
        finishRefresh();
        itemList.clear();
        itemList.addAll(items);

        // Must run before the adapter is created or notified, so the tool item never appears as a
        // list row.
        List<HomeItem> tools = extractToolList(itemList);
        if (tools != null) {
            showTools(tools);
        }

        final PullToRefreshRecyclerView pullToRefreshRecyclerView = binding.recyclerView;

        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);

        // Created only on the first load; later loads reuse the adapter and grid set up here.
        if (adapter == null) {
            adapter = new HomeAdapter(itemList);
            adapter.setListener(this);

            pullToRefreshRecyclerView.setAdapter(adapter);
            pullToRefreshRecyclerView.setHasFixedSize(true);
            // Four spans per row: with the lookup below, eight items of type 104 fill two rows,
            // while any other item fills a row alone.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // items of view type 104 take one of the four columns, all others the full row
                    if (adapter.getItemViewType(position) == 104)
                        return 1;
                    return 4;
                }
            });
            pullToRefreshRecyclerView.setLayoutManager(manager);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadFailed() {
        finishRefresh();
    }

    @Override
    public void onItemSelected(ToolView.ToolItem item) {
        // Tool taps pass an empty title and list taps pass null; the title is only shown by the
        // fallback screen in openModule.
        openModule(item.getHolder().getItem().getUri(), "");
    }

    @Override
    public void onUriClick(String route) {
        openModule(route, null);

    }

    /**
     * Does nothing once the fragment is detached. When the router throws ModuleException for the
     * route, the exception is printed and WaitingForFunctionActivity opens with the given title as
     * its "title" extra.
     */
    private void openModule(String route, String title) {
        if (null == getActivity()) {
            return;
        }
        ModuleRequest request = ModuleRequest.createRequest(route, getActivity());
        try {
            ModuleRouter.dispatchIgnoringResult(request);
        } catch (ModuleException e) {
            e.printStackTrace();
            Intent intent = new Intent(getActivity(), WaitingForFunctionActivity.class);
            intent.putExtra("title", title);
            getActivity().startActivity(intent);
        }
    }

    private final PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            // The result arrives through onHomesLoaded or onLoadFailed, and both stop the refresh
            // indicator.
            viewModel.loadHomes();
        }

        // Pull-up has no action.
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        }
    };

    /**
     * Uses binding, so it must only be called after onCreateView has created it.
     */
    public void finishRefresh() {
        binding.recyclerView.onRefreshComplete();
    }
}
