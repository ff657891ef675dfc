/*
 * Adapts a list of HomeItem to RecyclerView rows, choosing a layout and holder by each item's view
 * type code, 100 to 105. onCreateViewHolder inflates the layout for the type. onBindViewHolder
 * casts the item at that position to the matching model and hands it to the holder, then wires the
 * holder's own click callback so clicks end in the single OnUriClickListener as a URI string. The
 * list is held by reference, so getItemCount and getItemViewType read whatever it holds at call
 * time.
 */
package com.torderel.saturn.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.saturn.R;
import com.torderel.saturn.home.adapter.holder.AdvertisingViewHolder;
import com.torderel.saturn.home.adapter.holder.DividerViewHolder;
import com.torderel.saturn.home.adapter.holder.FixedViewHolder;
import com.torderel.saturn.home.adapter.holder.FunctionViewHolder;
import com.torderel.saturn.home.adapter.holder.ToolViewHolder;
import com.torderel.saturn.home.adapter.holder.WebViewHolder;
import com.torderel.saturn.home.model.AdvertisingItem;
import com.torderel.saturn.home.model.FixedItem;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.home.model.ToolItem;
import com.torderel.saturn.home.model.WebItem;
import com.torderel.saturn.view.ToolView;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each item's getViewType result picks both the holder and the model cast in onBindViewHolder,
     * so the two must agree for every item.
     */
    private List<HomeItem> items;

    /**
     * Shared target for clicks from every wired row. The callbacks call it directly, so set it
     * before rows can be clicked.
     */
    private OnUriClickListener listener;

    public HomeAdapter(List<HomeItem> items) {
        this.items = items;
    }

    public void setListener(OnUriClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // The codes map to layouts: 100 divider, 101 advertising, 102 tools, 103 fixed, 104
        // function and 105 web.
        switch (viewType) {
            case 100:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_block_divider, parent, false);
                holder = new DividerViewHolder(view);
                break;
            case 101:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_block_advertising, parent, false);
                holder = new AdvertisingViewHolder(view);
                break;
            case 102:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_block_tools, parent, false);
                // The tools layout's root view must be a ToolView, because the inflated view is
                // cast to it.
                holder = new ToolViewHolder((ToolView) view);
                break;
            case 103:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_block_fixed, parent, false);
                holder = new FixedViewHolder(view);
                break;
            case 104:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_function, parent, false);
                holder = new FunctionViewHolder(view);
                break;
            case 105:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_block_web, parent, false);
                holder = new WebViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the item's type code, which RecyclerView also used to create this holder, so
        // each holder cast matches the holder built above. Type 100 has no case here, so divider
        // rows stay as inflated.
        switch (getItemViewType(position)) {
            case 101:
                AdvertisingViewHolder advertisingViewHolder = (AdvertisingViewHolder) holder;
                advertisingViewHolder.bind((AdvertisingItem) items.get(position));
                ((AdvertisingViewHolder) holder).setListener(new AdvertisingViewHolder.OnUriClickListener() {
                    @Override
                    public void onUriClick(String uri) {
                        listener.onUriClick(uri);
                    }
                });
                break;
            case 102:
                ((ToolViewHolder) holder).bind(((ToolItem) items.get(position)).getViewList());
                ((ToolViewHolder) holder).listener = new ToolViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(HomeItem item) {
                        listener.onUriClick(item.getUri());
                    }
                };
                break;
            case 103:
                FixedViewHolder fixedViewHolder = (FixedViewHolder) holder;
                fixedViewHolder.bind(((FixedItem) items.get(position)).getViewList());
                // Fixed and function rows report the clicked HomeItem, and only its URI reaches
                // the adapter listener.
                fixedViewHolder.setListener(new FixedViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(HomeItem item) {
                        String uri = item.getUri();
                        listener.onUriClick(uri);
                    }
                });
                break;
            case 104:
                FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
                // Function rows bind the HomeItem itself rather than a nested view list.
                functionViewHolder.bind(items.get(position));
                functionViewHolder.setListener(new FunctionViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(HomeItem item) {
                        String uri = item.getUri();
                        listener.onUriClick(uri);
                    }
                });
                break;
            case 105:
                WebViewHolder webViewHolder = (WebViewHolder) holder;
                // No click callback is wired here for web rows.
                webViewHolder.bind(((WebItem) items.get(position)).getViewList());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so changes made to it need the matching notify calls.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Single sink for clicks from all wired row kinds, receiving just the target URI.
     */
    public interface OnUriClickListener {
        void onUriClick(String uri);
    }

}
