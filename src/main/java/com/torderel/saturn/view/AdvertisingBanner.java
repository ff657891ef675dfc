/*
 * Supplies the page views for an image banner whose pages are HomeItem entries. The base banner
 * class owns the data list mDatas and the context mContext, and it calls onCreateItemView for each
 * page position.
 */
package com.torderel.saturn.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.torderel.saturn.R;
import com.torderel.saturn.home.model.HomeItem;

public class AdvertisingBanner extends BaseIndicatorBanner<HomeItem, AdvertisingBanner> {

    public AdvertisingBanner(Context context) {
        super(context);
    }

    public AdvertisingBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertisingBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call inflates a fresh layout, so no page view is reused. An item with a null or empty
     * icon URL gets a fixed local resource URI instead of a remote image.
     */
    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.view_advertising_banner, null);
        SimpleDraweeView drawees = (SimpleDraweeView) inflate.findViewById(R.id.iv_advertising);
        String url = mDatas.get(position).getIcon();
        if (!TextUtils.isEmpty(url)) {
            drawees.setImageURI(Uri.parse(url));
        } else {
            drawees.setImageURI(Uri.parse("res:///2130837815"));
        }
        return inflate;
    }
}
