/*
 * A recycler adapter that shows a list of rules followed by one input row for entering a new
 * amount. Each entry is a ListItem tagged with its view type. The input entry is one shared
 * object, placed last by the constructor and again after each setRules call. Both row types bind
 * an AmountInputViewModel. setEditing marks every entry selected, which shows each row's error
 * state on the next bind.
 */
package com.torderel.storevalue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torderel.storevalue.binding.StoreValueInputBinding;
import com.torderel.storevalue.binding.StoreValueItemBinding;
import com.torderel.storevalue.io.model.Rule;
import com.torderel.storevalue.presenter.AmountInputViewModel;

import java.util.ArrayList;
import java.util.List;

public class RuleRecyclerAdapter extends android.support.v7.widget.RecyclerView.Adapter {

    private static final int TYPE_RULE = 0;

    private static final int TYPE_EMPTY = 1;
    
    /**
     * The single input entry. It is reused across setRules calls and never gets a rule, so its
     * rule field stays null.
     */
    private ListItem<Rule> addItem = new ListItem<>();

    private List<ListItem<Rule>> items;

    /**
     * setEditing only touches the entries when this value actually changes.
     */
    private boolean editing;

    private class ListItem<T> {
        public int type;
        public T rule;
        public boolean selected;
    }

    public RuleRecyclerAdapter() {
        addItem.type = TYPE_EMPTY;
        items = new ArrayList<>(10);
        // The adapter starts with just the input entry, so with no rules it still shows one row.
        items.add(addItem);
    }

    /**
     * A null list is ignored. Otherwise the previous rule entries are discarded; for example, 3
     * rules produce 4 entries, with the input entry at index 3.
     */
    public void setRules(List<Rule> rules) {
        if (rules != null) {
            List<ListItem<Rule>> listItems = new ArrayList<>(10);
            for (Rule rule : rules) {
                ListItem<Rule> listItem = new ListItem<>();
                listItem.type = TYPE_RULE;
                listItem.rule = rule;
                listItems.add(listItem);
            }
            this.items.clear();
            this.items.addAll(listItems);
            // The input item always stays at the end of the list.
            this.items.add(addItem);
            this.notifyDataSetChanged();
        }
    }

    public void refreshLastItem() {
        // Rebinding the input row clears its text and resets hasContent, so this empties any
        // amount the user has typed.
        this.notifyItemChanged(getItemCount() - 1);
    }

    public void setEditing(boolean editing) {
        if (this.editing != editing) {
            this.editing = editing;
            // Every entry, including the input entry, gets the same flag, and the full refresh
            // lets each bound row show it as error visibility.
            for (ListItem<Rule>item : this.items) {
                item.selected = editing;
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on each entry is used as the view type, so TYPE_RULE and TYPE_EMPTY
        // choose the layout in createBindingViewHolder.
        return this.items.get(position).type;
    }

    public BindingViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder holder;
        switch (viewType) {
            case TYPE_EMPTY:
                StoreValueInputBinding storeValueInputBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_store_value_input, parent, false);
                AmountInputViewModel viewModel = new AmountInputViewModel();

                storeValueInputBinding.setViewModel(viewModel);
                holder = new BindingViewHolder(storeValueInputBinding);

                break;
            case TYPE_RULE:
            // Any type other than TYPE_EMPTY falls through to the rule layout.
            default:
                StoreValueItemBinding storeValueItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_store_value, parent, false);
                AmountInputViewModel amountInputViewModel = new AmountInputViewModel();

                storeValueItemBinding.setViewModel(amountInputViewModel);
                holder = new BindingViewHolder(storeValueItemBinding);
        }

        return holder;
    }

    public void bindViewHolder(BindingViewHolder holder, int position) {
        ListItem item = this.items.get(position);
        boolean selected = item.selected;

        switch (getItemViewType(position)) {
            case TYPE_EMPTY:
                StoreValueInputBinding binding = (StoreValueInputBinding) holder.binding;
                binding.getViewModel().setErrorVisible(selected);
                // The field is cleared before being handed to the view model, which then starts
                // with hasContent false.
                binding.amountInput.setText(null);
                binding.getViewModel().setEditText(binding.amountInput);
                binding.getViewModel().setHasContent(false);
                break;
            case TYPE_RULE:
            default:
                StoreValueItemBinding storeValueItemBinding = (StoreValueItemBinding) holder.binding;
                storeValueItemBinding.getViewModel().setErrorVisible(selected);
                // Amounts are held in cents and shown in whole units, so 5000 shows as "50". The
                // casts are needed because item is declared without a type argument.
                storeValueItemBinding.getViewModel().setAmount(StoreValueUtils.formatCents(((Rule) item.rule).rechargeAmount));
                storeValueItemBinding.getViewModel().setGiveAmount(StoreValueUtils.formatCents(((Rule) item.rule).presenterAmount));
                break;
        }
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the binding made at creation, so bindViewHolder can cast it back to the layout's own
     * binding type.
     */
    static class BindingViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
