/*
 * Shows up to three home items in a fixed grid of one left slot and two right slots, and passes a
 * tapped slot's item to a listener. Each slot has a badge image, content image, title and
 * description. The constructor looks up every view and registers the holder as click listener on
 * the three slot layouts. setModel stores the list and fills slots by index: 0 left, 1 right top,
 * 2 right bottom. onClick reads that same stored list, so setModel and setClickListener must both
 * run before the first tap.
 */
package com.torderel.saturn.home.adapter.holders;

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

public class FixedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    RelativeLayout mLeftLayout;
    RelativeLayout mRightTopLayout;
    RelativeLayout mRightBottomLayout;

    SimpleDraweeView mFixedBadgeView;
    SimpleDraweeView mFixedContentView;
    TextView mTitleView;
    TextView mDescView;

    SimpleDraweeView mRightTopBadgeView;
    SimpleDraweeView mRightTopContentView;
    TextView mRightTopTitleView;
    TextView mRightTopDescView;

    SimpleDraweeView mRightBottomBadgeView;
    SimpleDraweeView mRightBottomContentView;
    TextView mRightBottomTitleView;
    TextView mRightBottomDescView;

    /**
     * onClick calls this without a null check, so it must be set before any slot can be tapped.
     */
    public OnItemClickListener mClickListener;

    /**
     * List from the latest setModel call; onClick maps the tapped slot back to an item by its
     * index here.
     */
    private List<HomeItem> mFixedItems;

    public FixedViewHolder(View itemView) {
        super(itemView);
        // bindView must come first, because the three layouts are null until it assigns them.
        bindView(itemView);
        mLeftLayout.setOnClickListener(this);
        mRightTopLayout.setOnClickListener(this);
        mRightBottomLayout.setOnClickListener(this);
    }

    /**
     * Every view is looked up by id and cast, so the inflated layout must contain each of these
     * ids with a matching view type, or the cast fails.
     */
    private void bindView(View itemView) {
        mLeftLayout = (RelativeLayout) itemView.findViewById(R.id.layout_fixed_left);
        mRightTopLayout = (RelativeLayout) itemView.findViewById(R.id.layout_fixed_right_top);
        mRightBottomLayout = (RelativeLayout) itemView.findViewById(R.id.layout_fixed_right_bottom);

        mFixedBadgeView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fix_vertical_badge);
        mFixedContentView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fix_vertical_image);
        mTitleView = (TextView) itemView.findViewById(R.id.tv_fix_vertical_title);
        mDescView = (TextView) itemView.findViewById(R.id.tv_fix_vertical_description);

        mRightTopBadgeView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fix_badge);
        mRightTopContentView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fix_image);
        mRightTopTitleView = (TextView) itemView.findViewById(R.id.tv_fix_title);
        mRightTopDescView = (TextView) itemView.findViewById(R.id.tv_fix_description);

        mRightBottomBadgeView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fix_bottom_badge);
        mRightBottomContentView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fix_bottom_image);
        mRightBottomTitleView = (TextView) itemView.findViewById(R.id.tv_fix_bottom_title);
        mRightBottomDescView = (TextView) itemView.findViewById(R.id.tv_fix_bottom_description);

    }

    public void setClickListener(OnItemClickListener clickListener){
        mClickListener = clickListener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the instrumentation agent before it is dispatched to the listener.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Each slot reads its own index from the list given to setModel; a click on a right
            // slot with no item in the list is ignored.
            case R.id.layout_fixed_left:
                // The left slot reads index 0 with no size check, so a non-empty list is assumed
                // whenever the left slot can be tapped.
                mClickListener.onClick(mFixedItems.get(0));
                break;
            case R.id.layout_fixed_right_top:
                if (mFixedItems.size() > 1) {
                    mClickListener.onClick(mFixedItems.get(1));
                }
                break;
            case R.id.layout_fixed_right_bottom:
                if (mFixedItems.size() > 2) {
                    mClickListener.onClick(mFixedItems.get(2));
                }
                break;
        }
    }

    /**
     * Slots without a matching item are not reset here. For example, binding a two-item list after
     * a three-item list leaves the right bottom slot showing its earlier content.
     */
    public void setModel(List<HomeItem> items) {
        mFixedItems = items;
        // Items at index 3 or higher match no case and are not shown.
        for(int i = 0; i < items.size(); i++) {
            switch (i) {
                case 0:
                    setLeftContent(items.get(i));
                    break;
                case 1:
                    setRightTopContent(items.get(i));
                    break;
                case 2:
                    setRightBottomContent(items.get(i));
                    break;
            }
        }
    }

    /**
     * The badge is shown only for a non-empty badge icon. INVISIBLE, unlike GONE, keeps the
     * badge's space, so the slot's layout does not shift. The main icon goes through Uri.parse,
     * which throws on null, so every item needs an icon.
     */
    private void setLeftContent(HomeItem item) {
        if (!TextUtils.isEmpty(item.getBadgeIcon())) {
            mFixedBadgeView.setVisibility(SimpleDraweeView.VISIBLE);
            mFixedBadgeView.setImageURI(Uri.parse(item.getBadgeIcon()));
        } else {
            mFixedBadgeView.setVisibility(SimpleDraweeView.INVISIBLE);
        }
        mFixedContentView.setImageURI(Uri.parse(item.getIcon()));
        mTitleView.setText(item.getText());
        mDescView.setText(item.getDesc());
    }

    /**
     * Same rules as setLeftContent, applied to the right top views.
     */
    private void setRightTopContent(HomeItem item) {
        if (!TextUtils.isEmpty(item.getBadgeIcon())) {
            mRightTopBadgeView.setVisibility(SimpleDraweeView.VISIBLE);
            mRightTopBadgeView.setImageURI(Uri.parse(item.getBadgeIcon()));
        } else {
            mRightTopBadgeView.setVisibility(SimpleDraweeView.INVISIBLE);
        }
        mRightTopContentView.setImageURI(Uri.parse(item.getIcon()));
        mRightTopTitleView.setText(item.getText());
        mRightTopDescView.setText(item.getDesc());
    }

    /**
     * Same rules as setLeftContent, applied to the right bottom views.
     */
    private void setRightBottomContent(HomeItem item) {
        if (!TextUtils.isEmpty(item.getBadgeIcon())) {
            mRightBottomBadgeView.setVisibility(SimpleDraweeView.VISIBLE);
            mRightBottomBadgeView.setImageURI(Uri.parse(item.getBadgeIcon()));
        } else {
            mRightBottomBadgeView.setVisibility(SimpleDraweeView.INVISIBLE);
        }
        mRightBottomContentView.setImageURI(Uri.parse(item.getIcon()));
        mRightBottomTitleView.setText(item.getText());
        mRightBottomDescView.setText(item.getDesc());
    }

    /**
     * Receives the item of the tapped slot, taken from the list given to setModel.
     */
    public interface OnItemClickListener {
        void onClick(HomeItem item);
    }
}
