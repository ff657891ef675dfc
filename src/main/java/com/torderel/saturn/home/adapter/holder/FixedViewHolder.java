/*
 * Lays out up to three home items in a fixed block: a tall left slot and two stacked right slots,
 * each with a badge, image, title and description. The constructor looks up every view and makes
 * the holder the click listener of the three slot layouts. bind stores the list and fills the
 * slots by index, and onClick maps the clicked slot's id back to the same index in the stored
 * list. A listener must be set and bind must have run before any slot is clicked, since onClick
 * reads both.
 */
package com.torderel.saturn.home.adapter.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.home.model.HomeItem;

import java.util.List;

public class FixedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Slot containers that receive the clicks; their ids are the keys onClick switches on.
     */
    RelativeLayout leftLayout;
    RelativeLayout rightTopLayout;
    RelativeLayout rightBottomLayout;

    /**
     * Views of the left slot, filled from list index 0.
     */
    SimpleDraweeView fixVerticalBadge;
    SimpleDraweeView fixVerticalImage;
    TextView fixVerticalTitle;
    TextView fixVerticalDescription;

    /**
     * Views of the top right slot, filled from list index 1.
     */
    SimpleDraweeView fixBadge;
    SimpleDraweeView fixImage;
    TextView fixTitle;
    TextView fixDescription;

    /**
     * Views of the bottom right slot, filled from list index 2.
     */
    SimpleDraweeView fixBottomBadge;
    SimpleDraweeView fixBottomImage;
    TextView fixBottomTitle;
    TextView fixBottomDescription;

    /**
     * Kept from the last bind so a later click can be resolved to its item.
     */
    private List<HomeItem> items;

    public OnItemClickListener listener;

    public FixedViewHolder(View view) {
        super(view);

        // The views must be looked up first, because the three layouts stay null until bindViews
        // assigns them.
        bindViews(view);

        leftLayout.setOnClickListener(this);
        rightTopLayout.setOnClickListener(this);
        rightBottomLayout.setOnClickListener(this);
    }

    private void bindViews(View view) {
        leftLayout = (RelativeLayout) view.findViewById(R.id.layout_fixed_left);
        rightTopLayout = (RelativeLayout) view.findViewById(R.id.layout_fixed_right_top);
        rightBottomLayout = (RelativeLayout) view.findViewById(R.id.layout_fixed_right_bottom);
        fixVerticalBadge = (SimpleDraweeView) view.findViewById(R.id.iv_fix_vertical_badge);
        fixVerticalImage = (SimpleDraweeView) view.findViewById(R.id.iv_fix_vertical_image);
        fixVerticalTitle = (TextView) view.findViewById(R.id.tv_fix_vertical_title);
        fixVerticalDescription = (TextView) view.findViewById(R.id.tv_fix_vertical_description);
        fixBadge = (SimpleDraweeView) view.findViewById(R.id.iv_fix_badge);
        fixImage = (SimpleDraweeView) view.findViewById(R.id.iv_fix_image);
        fixTitle = (TextView) view.findViewById(R.id.tv_fix_title);
        fixDescription = (TextView) view.findViewById(R.id.tv_fix_description);
        fixBottomBadge = (SimpleDraweeView) view.findViewById(R.id.iv_fix_bottom_badge);
        fixBottomImage = (SimpleDraweeView) view.findViewById(R.id.iv_fix_bottom_image);
        fixBottomTitle = (TextView) view.findViewById(R.id.tv_fix_bottom_title);
        fixBottomDescription = (TextView) view.findViewById(R.id.tv_fix_bottom_description);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Index 0 is read without a size check, so this case relies on bind having received at
            // least one item.
            case R.id.layout_fixed_left:
                listener.onItemClick(items.get(0));
                break;

            case R.id.layout_fixed_right_top:
                // The right slots check the size first; with only one bound item, taps on them do
                // nothing.
                if (items.size() > 1) {
                    listener.onItemClick(items.get(1));
                }
                break;

            case R.id.layout_fixed_right_bottom:
                if (items.size() > 2) {
                    listener.onItemClick(items.get(2));
                }
                break;

            default:
                break;
        }
    }

    public void bind(List<HomeItem> items) {
        this.items = items;
        // Entries past index 2 are ignored, and a slot with no matching entry is not touched here;
        // for example, a two-item list fills the left and top right slots only.
        for (int i = 0; i < items.size(); i++) {
            switch (i) {
                case 0:
                    bindVerticalItem(items.get(i));
                    break;

                case 1:
                    bindTopRightItem(items.get(i));
                    break;

                case 2:
                    bindBottomRightItem(items.get(i));
                    break;

                default:
                    break;
            }
        }
    }

    private void bindVerticalItem(HomeItem item) {
        // The badge shows only when the item has a badge icon; otherwise it is made INVISIBLE,
        // which keeps its space in the layout so the slot's contents do not shift.
        if (!TextUtils.isEmpty(item.getBadgeIcon())) {
            fixVerticalBadge.setVisibility(View.VISIBLE);
            fixVerticalBadge.setImageURI(Uri.parse(item.getBadgeIcon()));
        } else {
            fixVerticalBadge.setVisibility(View.INVISIBLE);
        }

        // The icon is parsed without the emptiness check the badge gets.
        fixVerticalImage.setImageURI(Uri.parse(item.getIcon()));
        fixVerticalTitle.setText(item.getText());
        fixVerticalDescription.setText(item.getDesc());
    }

    /**
     * Same steps as bindVerticalItem, aimed at the top right views.
     */
    private void bindTopRightItem(HomeItem item) {
        if (!TextUtils.isEmpty(item.getBadgeIcon())) {
            fixBadge.setVisibility(View.VISIBLE);
            fixBadge.setImageURI(Uri.parse(item.getBadgeIcon()));
        } else {
            fixBadge.setVisibility(View.INVISIBLE);
        }

        fixImage.setImageURI(Uri.parse(item.getIcon()));
        fixTitle.setText(item.getText());
        fixDescription.setText(item.getDesc());
    }

    /**
     * Same steps as bindVerticalItem, aimed at the bottom right views.
     */
    private void bindBottomRightItem(HomeItem item) {
        if (!TextUtils.isEmpty(item.getBadgeIcon())) {
            fixBottomBadge.setVisibility(View.VISIBLE);
            fixBottomBadge.setImageURI(Uri.parse(item.getBadgeIcon()));
        } else {
            fixBottomBadge.setVisibility(View.INVISIBLE);
        }

        fixBottomImage.setImageURI(Uri.parse(item.getIcon()));
        fixBottomTitle.setText(item.getText());
        fixBottomDescription.setText(item.getDesc());
    }

    public interface OnItemClickListener {
        void onItemClick(HomeItem item);
    }
}
