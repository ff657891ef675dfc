/*
 * Lays out a LinearLayout of tool buttons built from ToolItem entries. Each item's ToolItemView
 * inflates a cell that shows a HomeItem's text and icon. ToolView tags each cell with the item's
 * tag and listens for its touches and clicks. A press dims the icon until release or cancel. A
 * click looks the item up by tag, records it as selected and notifies that item's own listener.
 */
package com.torderel.saturn.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.home.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

public class ToolView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Kept in add order alongside the child views; clearItems empties both together.
     */
    private List<ToolItem> items = new ArrayList<>();
    /**
     * The last item picked by a click. findItem also uses it as the fallback when a tag does not
     * match.
     */
    private ToolItem selectedItem;

    public ToolView(Context context) {
        super(context);
    }

    public ToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view tag is the key that links a touched or clicked child back to its ToolItem. With
     * duplicate tags, findItem returns the first match in add order.
     */
    public void addItem(ToolItem toolItem) {
        View itemView = toolItem.createView(this);
        itemView.setOnClickListener(this);
        itemView.setOnTouchListener(this);
        itemView.setTag(toolItem.tag);
        addView(itemView);
        items.add(toolItem);
    }

    public void clearItems() {
        removeAllViews();
        items.clear();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        String tag = (String) v.getTag();
        if (tag != null) {
            selectItem(tag);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so the click listener still fires after
        // ACTION_UP.
        ToolItem toolItem = findItem((String) view.getTag());
        if (toolItem != null) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    toolItem.holder.iconView.setAlpha(0.5f);
                    break;

                case MotionEvent.ACTION_UP:
                    toolItem.holder.iconView.setAlpha(1f);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    toolItem.holder.iconView.setAlpha(1f);
                    break;
            }
        }
        return false;
    }

    /**
     * Returns the first item whose tag equals the given one. If none matches, it returns the
     * current selection, which is null before any click.
     */
    protected ToolItem findItem(String tag) {
        ToolItem toolItem = selectedItem;
        for (ToolItem item : items) {
            if (item.tag.equals(tag)) {
                toolItem = item;
                break;
            }
        }
        return toolItem;
    }

    /**
     * ToolView keeps no listener of its own; only the selected item's listener is told, and it is
     * told again when the same item is clicked twice.
     */
    protected void selectItem(String tag) {
        selectedItem = findItem(tag);
        selectedItem.notifyListener(selectedItem);
    }

    /**
     * Binds a tag, the holder that builds its cell and an optional listener. A null listener is
     * skipped in notifyListener.
     */
    public static class ToolItem {
        private String tag;
        private ToolItemView holder;
        private ToolItemListener listener;

        public ToolItem(String tag, ToolItemView holder, ToolItemListener listener) {
            this.tag = tag;
            this.holder = holder;
            this.listener = listener;
        }

        public View createView(ViewGroup parent) {
            return holder.createView(parent);
        }

        public void notifyListener(ToolItem item) {
            if (listener != null) {
                listener.onItemSelected(item);
            }
        }

        public ToolItemView getHolder() {
            return holder;
        }
    }

    public interface ToolItemListener {
        void onItemSelected(ToolItem item);
    }

    /**
     * Holds the inflated cell and its icon and title views. ToolView's touch handler reaches
     * iconView directly, which works because addItem calls createView before attaching the
     * listeners.
     */
    public static class ToolItemView {
        private View itemView;
        SimpleDraweeView iconView;
        TextView titleView;
        private HomeItem item;
        private int layoutRes;

        public ToolItemView(HomeItem item) {
            layoutRes = R.layout.item_tool_view;
            this.item = item;
        }

        /**
         * Inflates without attaching, since addItem adds the view itself. Each call replaces the
         * stored views, so one holder should back only one cell.
         */
        public View createView(ViewGroup parent) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_tool_item);
            titleView = (TextView) itemView.findViewById(R.id.tv_tool_item);
            titleView.setText(item.getText());
            iconView.setImageURI(Uri.parse(item.getIcon()));
            return itemView;
        }

        public HomeItem getItem() {
            return item;
        }
    }
}
