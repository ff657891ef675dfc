/*
 * Binds a list of advertising entries into a banner that is also the holder's root view, and turns
 * banner taps into URI callbacks. bind decides from the list size whether auto-scroll, the
 * indicator and paging padding are on, then supplies the list and starts scrolling; onItemClick
 * maps the tapped position back into that same stored list.
 */
package com.torderel.saturn.home.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.torderel.saturn.home.model.AdvertisingItem;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.view.AdvertisingBanner;

import java.util.List;

public class AdvertisingViewHolder extends RecyclerView.ViewHolder implements BaseBanner.OnItemClickL {

    private AdvertisingBanner banner;
    private List<HomeItem> items;
    OnUriClickListener listener;

    public AdvertisingViewHolder(View view) {
        super(view);

        banner = (AdvertisingBanner) view;
    }

    public void setListener(OnUriClickListener listener) {
        this.listener = listener;
    }

    public void bind(AdvertisingItem item) {
        items = item.getItemList();

        // With zero or one entry there is nothing to cycle through, so scrolling, the indicator
        // and paging padding are all switched off.
        if (items.size() <= 1) {
            banner.setAutoScrollEnable(false);
            banner.setIndicatorShow(false);
            banner.getViewPager().setPadingEnabled(false);
        } else {
            banner.setAutoScrollEnable(true);
            banner.setIndicatorShow(true);
            banner.getViewPager().setPadingEnabled(true);
        }

        banner.setSource(items).startScroll();
        banner.setOnItemClickL(this);
    }

    @Override
    public void onItemClick(int position) {
        // Taps on an entry with an empty URI, or made while no listener is set, are dropped
        // silently.
        String uri = items.get(position).getUri();
        if (!TextUtils.isEmpty(uri) && listener != null) {
            listener.onUriClick(uri);
        }
    }

    public interface OnUriClickListener {
        void onUriClick(String uri);
    }
}
