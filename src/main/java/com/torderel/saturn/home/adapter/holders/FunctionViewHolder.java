/*
 * Binds one home item to a function cell showing an image, text and an optional badge, and passes
 * the item to a listener when the whole cell is tapped. setModel stores the item that onClick
 * later forwards, so setModel and setClickListener must both run before a tap.
 */
package com.torderel.saturn.home.adapter.holders;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.home.model.HomeItem;

public class FunctionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public SimpleDraweeView image;
    public TextView text;
    public SimpleDraweeView badge;

    private HomeItem mFunctionItem;
    public OnItemClickListener mClickListener;

    public FunctionViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        badge = (SimpleDraweeView) itemView.findViewById(R.id.iv_function_badge);
        text = (TextView) itemView.findViewById(R.id.tv_function_item);
        image = (SimpleDraweeView) itemView.findViewById(R.id.iv_function_item);
    }

    public void setModel(final HomeItem functionItem) {
        mFunctionItem = functionItem;
        image.setImageURI(Uri.parse(mFunctionItem.getIcon()));
        text.setText(functionItem.getText());
        // Badge visibility follows isBadgeVisible, not whether a badge icon exists. INVISIBLE
        // keeps the badge's space in the layout.
        badge.setVisibility(mFunctionItem.isBadgeVisible() ? View.VISIBLE : View.INVISIBLE);
        if (mFunctionItem.isBadgeVisible()) {
            // The badge image loads only when the badge is visible, so a hidden badge keeps
            // whatever image it had before. Unlike the main image, the badge icon string is passed
            // straight to setImageURI without Uri.parse.
            badge.setImageURI(mFunctionItem.getBadgeIcon());
        }
    }

    public void setClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The listener is called without a null check, so it must be set before the cell can be
        // tapped.
        mClickListener.onClick(mFunctionItem);
    }

    public interface OnItemClickListener {
        void onClick(HomeItem item);
    }
}
