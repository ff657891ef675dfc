/*
 * A list adapter that shows rules, with each row built through data binding around a
 * RuleItemViewModel. Callers supply rules through replaceRules, which either replaces or appends
 * them and then refreshes the list. getView reuses a recycled row's binding and rebinds it to the
 * rule at its position.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.storevalue.binding.StoreValueManageItemBinding;
import com.torderel.storevalue.io.model.Rule;
import com.torderel.storevalue.presenter.RuleItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class RuleListAdapter extends BaseAdapter {
    private List<Rule> rules;
    private LayoutInflater inflater;

    public RuleListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.rules = new ArrayList<>();
    }

    public void replaceRules(List<Rule> rules, boolean replace) {
        if (rules != null) {
            // With replace false the new rules are appended, so 3 loaded rules plus 2 more give 5
            // rows. A null list changes nothing and triggers no refresh.
            if (replace) this.rules.clear();
            this.rules.addAll(rules);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.rules.size();
    }

    @Override
    public Object getItem(int position) {
        return getRule(position);
    }

    public Rule getRule(int position) {
        return this.rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StoreValueManageItemBinding binding;
        if (convertView == null) {
            binding = StoreValueManageItemBinding.inflate(inflater, parent, false);
            binding.setViewModel(new RuleItemViewModel());
        } else {
            // A recycled row still carries the binding made when it was inflated, so its view
            // model is reused rather than created again.
            binding = (StoreValueManageItemBinding) DataBindingUtil.getBinding(convertView);
        }
        // Only the final row is marked selected. With 4 rules, position 3 gets true and positions
        // 0 to 2 get false.
        binding.getViewModel().setSelected(position == getCount() - 1);
        binding.getViewModel().bindRule(getRule(position));

        return binding.getRoot();
    }
}
