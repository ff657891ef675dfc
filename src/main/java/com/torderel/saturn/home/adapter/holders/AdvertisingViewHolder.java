/*
 * Binds a list of home items to a banner that is the holder's root view, and passes a tapped
 * page's URI to a registered callback. setModel must run before any tap, since onItemClick reads
 * the list it stores. A tap is dropped when no callback is set or the page item's URI is empty.
 */
package com.torderel.saturn.home.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.torderel.saturn.home.model.AdvertisingItem;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.view.AdvertisingBanner;

import java.util.List;

public class AdvertisingViewHolder extends RecyclerView.ViewHolder implements BaseBanner.OnItemClickL {
    private AdvertisingBanner mBanner;
    private List<HomeItem> mAdvertisingList;
    AdvertisingItemClick mCallbacks;

    public AdvertisingViewHolder(View itemView) {
        super(itemView);
        // The item view must itself be an AdvertisingBanner, or this cast throws
        // ClassCastException.
        mBanner = (AdvertisingBanner) itemView;
    }

    public void setADItemClick(AdvertisingItemClick callbacks) {
        mCallbacks = callbacks;
    }

    public void setModel(AdvertisingItem item) {
        mAdvertisingList = item.getItemList();
        // With zero or one item, auto scroll, the indicator and the view pager padding setting are
        // all turned off, so a one-item list shows a single still page; two or more items turn
        // them back on, which matters when a recycled holder is rebound.
        if (mAdvertisingList.size() <= 1) {
            mBanner.setAutoScrollEnable(false);
            mBanner.setIndicatorShow(false);
            mBanner.getViewPager().setPadingEnabled(false);

        } else {
            mBanner.setAutoScrollEnable(true);
            mBanner.setIndicatorShow(true);
            mBanner.getViewPager().setPadingEnabled(true);
        }
        mBanner.setSource(mAdvertisingList).startScroll();
        // The holder sets itself as the banner's click listener on each bind, so taps always
        // resolve against the latest list.
        mBanner.setOnItemClickL(this);
    }

    @Override
    public void onItemClick(int position) {
        // The position is used directly as an index into the list stored by the most recent
        // setModel.
        String uri = mAdvertisingList.get(position).getUri();
        if (!TextUtils.isEmpty(uri) && mCallbacks != null) {
            mCallbacks.onItemClick(uri);
        }
    }

    public interface AdvertisingItemClick {
        void onItemClick(String uri);
    }
}
