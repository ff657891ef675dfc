/*
 * Feeds coupons to a list view, drawing each row through a data-binding layout whose view model is
 * rebound to the coupon at that position. setCoupons replaces or appends the backing list and asks
 * the list to redraw. getView inflates a row and attaches a fresh view model only for new rows,
 * and reuses both for recycled rows.
 */
package com.torderel.coupons;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torderel.coupons.databinding.CouponItemBinding;
import com.torderel.coupons.model.CouponsListResponse;
import com.torderel.coupons.viewmodel.CouponListItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Owned by the adapter. setCoupons adds the caller's elements into it, so the list passed in
     * is not itself held.
     */
    private List<CouponsListResponse.Coupon> coupons;

    public CouponAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        coupons = new ArrayList<>();
    }

    /**
     * A null list is ignored entirely, so nothing is cleared or redrawn. With replace false, the
     * new coupons go after the existing ones, as when loading a further page.
     */
    public void setCoupons(List<CouponsListResponse.Coupon> coupons, boolean replace) {
        if (coupons != null) {
            if (replace) this.coupons.clear();
            this.coupons.addAll(coupons);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    public CouponsListResponse.Coupon getCoupon(int position) {
        return coupons.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so a coupon's id changes whenever the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponItemBinding binding;

        if (null == convertView) {
            binding = CouponItemBinding.inflate(inflater,parent,false);
            binding.setCoupon(new CouponListItemViewModel());
        } else {
            // A recycled row already carries the binding and view model set up at inflation, so
            // only the coupon data is rebound below.
            binding = (CouponItemBinding) DataBindingUtil.bind(convertView);
        }

        binding.getCoupon().bindCoupon(getCoupon(position));
        return binding.getRoot();
    }
}
