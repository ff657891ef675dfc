/*
 * Wraps a data-binding layout in a RecyclerView holder and supplies an abstract adapter that
 * builds rows from a list of typed items. The adapter reads each item's view type twice: once to
 * choose a layout when a holder is created, and again to choose which binding variable receives
 * the item when it is bound, so both steps must agree. The load-more footer is kept as an ordinary
 * item in the same list. footerPosition records where addFooter put it so that removeFooter can
 * still find it later. Subclasses supply the content layout and the content variable id.
 */
package com.torderel.saturn.book.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torderel.saturn.R;
import com.torderel.binding.BindingIds;
import com.torderel.saturn.book.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so that bindItem, and any subclass, can set variables on the holder's binding after
     * the holder is recycled.
     */
    public ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {

        // The binding's root becomes the holder's item view, so the view and its binding are
        // recycled together.
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BindingViewHolder create(ViewGroup root, @LayoutRes int layoutId) {

        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // still passed so that the layout params are resolved against it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(root
                .getContext()), layoutId, root, false);
        return new BindingViewHolder(binding);
    }

    /**
     * Each item's getViewType() is its row view type: -1 is a header, 0 a normal item, 1 the
     * load-more footer.
     */
    public abstract static class BaseBindingAdapter<T extends ViewTypeItem> extends RecyclerView.Adapter {

        /**
         * The caller's list is stored as is, not copied, so updateItems, addFooter and
         * removeFooter change that same list; a null argument is replaced by a new empty list.
         */
        private List<T> items;
        private boolean loadingMore = false;
        /**
         * -1 means no footer position is recorded.
         */
        private int footerPosition = -1;

        public BaseBindingAdapter(List<T> items) {

            this.items = items == null ? new ArrayList<T>() : items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast holds because every holder comes from createItemViewHolder.
            bindItem((BindingViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return createItemViewHolder(parent, viewType);
        }

        public BindingViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

            int layoutId;
            switch (viewType) {
                case ViewType.TYPE_HEADER:
                    layoutId = getHeaderLayoutId();
                    break;
                case ViewType.TYPE_CONTENT:
                    layoutId = getItemLayoutId();
                    break;
                case ViewType.TYPE_FOOTER:
                    layoutId = R.layout.load_more_view;
                    break;
                default:
                    // Any view type outside -1..1 makes holder creation throw.
                    throw new NullPointerException("未指定数据的ViewType");
            }
            return create(parent, layoutId);
        }

        public void bindItem(BindingViewHolder holder, int position) {

            T item = items.get(position);
            // A view type outside -1..1 binds no variable here.
            switch (item.getViewType()) {
                case ViewType.TYPE_HEADER:
                    holder.binding.setVariable(getHeaderVariableId(), item);
                    break;
                case ViewType.TYPE_CONTENT:
                    holder.binding.setVariable(getItemVariableId(), item);
                    break;
                case ViewType.TYPE_FOOTER:
                    holder.binding.setVariable(BindingIds.loadStateVariableId, item);
                    break;
            }
            // Applies the new variable right away instead of on the next frame, so a recycled row
            // never shows its previous item.
            holder.binding.executePendingBindings();
        }


        @Override
        public int getItemCount() {

            return items.size();
        }

        @Override
        public int getItemViewType(int position) {

            // The row's type comes from the item itself, so every item must carry -1, 0 or 1, or
            // onCreateViewHolder throws.
            return items.get(position).getViewType();
        }

        public abstract
        @LayoutRes
        int getItemLayoutId();

        public
        @LayoutRes
        int getHeaderLayoutId() {

            // Subclasses that use header items (view type -1) must override this, since 0 is not a
            // layout id.
            return 0;
        }

        public abstract int getItemVariableId();

        public int getHeaderVariableId() {

            return 0;
        }

        /**
         * Both branches redraw the whole list; on append, a footer that is already present stays
         * where it is, and the new items go after it.
         */
        public void updateItems(List<T> items, boolean append) {

            if (append) {
                this.items.addAll(items);
                notifyDataSetChanged();
            } else {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        public void removeFooter() {

            // Guards against reading index -1 when the list is empty.
            if (getItemCount() > 0) {
                // The common case: the footer is still the last row.
                if (getItemViewType(getItemCount() - 1) == ViewType.TYPE_FOOTER) {
                    items.remove(getItemCount() - 1);
                    // After the removal, getItemCount() equals the old last index; for example,
                    // with 5 items and the footer at 4, the count drops to 4 and
                    // notifyItemRemoved(4) reports the removed row.
                    notifyItemRemoved(getItemCount());
                    footerPosition = -1;
                } else if (footerPosition != -1 && footerPosition < getItemCount() - 1
                        && getItemViewType(footerPosition) == ViewType.TYPE_FOOTER) {
                    items.remove(footerPosition);
                    notifyItemRemoved(footerPosition);
                    footerPosition = -1;
                }
            }
        }

        public void addFooter() {

            // The unchecked cast requires T to accept a LoadMoreItem. The footer captures
            // loadingMore as it is at this moment.
            T item = (T) new LoadMoreItem(loadingMore);
            item.setViewType(ViewType.TYPE_FOOTER);
            items.add(item);
            // Counted after the add; for example, with 10 existing items the footer lands at index
            // 10.
            footerPosition = getItemCount() - 1;
            notifyItemRangeInserted(footerPosition, 1);
        }

        public boolean isLoadingMore() {

            return loadingMore;
        }

        public void setLoadingMore(boolean loadingMore) {

            this.loadingMore = loadingMore;
        }
    }
}
