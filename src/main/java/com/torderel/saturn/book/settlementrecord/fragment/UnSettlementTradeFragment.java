/*
 * Shows a list of unsettled trades from the records field, and makes no repository request. When
 * the view is created it appends ten SettlementItem objects built with the no-argument constructor
 * and hands the list to an adapter built over that same list. A swipe refresh goes through
 * TradeRefreshListener to refresh, which passes the unchanged list to the adapter again.
 */
package com.torderel.saturn.book.settlementrecord.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.saturn.R;
import com.torderel.databinding.FragmentOrderRecordBinding;
import com.torderel.core.component.BaseFragment;
import com.torderel.saturn.book.BookPlaceholder;
import com.torderel.saturn.book.settlementrecord.adapter.UnSettlementTradeAdapter;
import com.torderel.saturn.book.settlementrecord.item.SettlementItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易未结算的 Fragment
 */
public class UnSettlementTradeFragment extends BaseFragment {
    private FragmentOrderRecordBinding binding;
    private UnSettlementTradeAdapter adapter;
    /**
     * The adapter is built over this list and also receives it again through updateItems, so both
     * refer to the same rows.
     */
    private List<SettlementItem> records = new ArrayList<>();
    private SwipeRefreshLayout.OnRefreshListener refreshListener = TradeRefreshListener.of(this);

    private void loadData() {
        // records is a field, so it survives view recreation, and each onCreateView adds ten more
        // entries to whatever is already there.
        for(int i = 0;i<10;i++){
            records.add(new SettlementItem());
        }
        adapter.updateItems(records, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BookPlaceholder placeholder = new BookPlaceholder();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_record, container, false);
        // The adapter must exist before loadData, which calls adapter.updateItems.
        initAdapter();
        loadData();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    private void initAdapter() {
        this.adapter = new UnSettlementTradeAdapter(records);
    }

    /**
     * Reached from TradeRefreshListener; it fetches nothing and re-sends the same list in replace
     * mode.
     */
    void refresh() {
        adapter.updateItems(records, false);
    }

}
