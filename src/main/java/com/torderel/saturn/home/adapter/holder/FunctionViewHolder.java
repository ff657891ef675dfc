/*
 * Shows one function entry as an icon, a title and an optional badge, with the whole row view as
 * the click target. bind keeps the item so that onClick can hand that same item to the listener
 * set through setListener.
 */
package com.torderel.saturn.home.adapter.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.home.model.HomeItem;

public class FunctionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public SimpleDraweeView badgeImage;
    public TextView titleView;
    public SimpleDraweeView iconImage;

    private HomeItem item;

    public OnItemClickListener listener;

    public FunctionViewHolder(View view) {
        super(view);

        view.setOnClickListener(this);

        badgeImage = (SimpleDraweeView) view.findViewById(R.id.iv_function_badge);
        titleView = (TextView) view.findViewById(R.id.tv_function_item);
        iconImage = (SimpleDraweeView) view.findViewById(R.id.iv_function_item);
    }

    public void bind(HomeItem item) {
        this.item = item;
        // An empty icon skips the image update instead of parsing an empty URI.
        if (!TextUtils.isEmpty(this.item.getIcon())) {
            iconImage.setImageURI(Uri.parse(this.item.getIcon()));
        }

        this.titleView.setText(item.getText());
        // Visibility follows isBadgeVisible, not whether getBadgeIcon is empty, unlike the badge
        // handling in the fixed block.
        badgeImage.setVisibility(this.item.isBadgeVisible() ? View.VISIBLE : View.INVISIBLE);

        if (this.item.isBadgeVisible()) {
            badgeImage.setImageURI(this.item.getBadgeIcon());
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Reports the item from the most recent bind.
        listener.onItemClick(item);
    }

    public interface OnItemClickListener {
        void onItemClick(HomeItem item);
    }
}
