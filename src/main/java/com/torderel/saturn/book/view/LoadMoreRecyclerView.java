/*
 * A RecyclerView that asks a listener for more items when the user scrolls to the last one.
 * Setting the listener also installs a ScrollListener. On each scroll, that listener reads
 * positions from the LinearLayoutManager, records whether the first item shows, and calls
 * onLoadMore unless the loading-more or refreshing flag is set. The caller owns both flags and
 * must set them around each load. setLoadingMore also adds or removes the adapter's footer, so an
 * adapter must be set before it is called.
 */
package com.torderel.saturn.book.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.torderel.saturn.book.adapter.BindingViewHolder;

public class LoadMoreRecyclerView extends RecyclerView {

    private static final String TAG = LoadMoreRecyclerView.class.getSimpleName();

    /**
     * Held per instance, so each list's scroll listener updates only its own value.
     */
    private boolean firstItemVisible = true;

    private boolean loadingMore = false;
    private boolean refreshing = false;

    private OnLoadMoreListener loadMoreListener;
    private BindingViewHolder.BaseBindingAdapter adapter;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;

        // Each call installs a new ScrollListener in place of the previous one.
        setOnScrollListener(new ScrollListener());
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return loadMoreListener;
    }

    /**
     * 设置是否正在加载更多
     */
    public void setLoadingMore(boolean loadingMore){
        // After the footer is added or removed, the adapter's own isLoadingMore decides whether
        // that step is undone; the field changes last either way.
        if(loadingMore){
            adapter.addFooter();
            if(adapter.isLoadingMore()){
                adapter.removeFooter();
            }
        } else {
            adapter.removeFooter();
            if(adapter.isLoadingMore()){
                adapter.addFooter();
            }
        }

        this.loadingMore = loadingMore;
    }

    public boolean getFirstItemVisible(){
        return firstItemVisible;
    }

    public void setIsFirstItemVisible(boolean isFirstItemVisible){
        firstItemVisible = isFirstItemVisible;
    }

    /**
     * Sets only the flag and leaves the footer alone.
     */
    public void setIsLoadingMore(boolean loadingMore){
        this.loadingMore = loadingMore;
    }

    public boolean getLoadingMore(){
        return loadingMore;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Any adapter passed in must be a BaseBindingAdapter, or the cast throws.
        this.adapter = (BindingViewHolder.BaseBindingAdapter)adapter;
    }

    @Override
    public BindingViewHolder.BaseBindingAdapter getAdapter(){
        return adapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Only LinearLayoutManager and its subclasses are accepted, because ScrollListener casts
        // the manager and reads its visible positions.
        if(!(layout instanceof LinearLayoutManager)){
            throw new IllegalArgumentException("LoadMoreRecyclerView must have a LinearLayoutManager!");
        }
        super.setLayoutManager(layout);
    }

    public interface  OnLoadMoreListener {
        public void onLoadMore();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setIsRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public static class ScrollListener extends OnScrollListener {

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            LoadMoreRecyclerView recyclerview = (LoadMoreRecyclerView) rv;
            LoadMoreRecyclerView.OnLoadMoreListener loadMoreListener = recyclerview.getOnLoadMoreListener();
            LinearLayoutManager lm = (LinearLayoutManager) recyclerview.getLayoutManager();

            int lastVisibleItem = lm.findLastVisibleItemPosition();
            int totalItemCount = lm.getItemCount();
            // With no items, the first and last visible positions are RecyclerView.NO_POSITION
            // (-1), so an empty list counts as showing its first item.
            boolean isFirstVisibleItem = lm.findFirstVisibleItemPosition() <= 0;
            recyclerview.setIsFirstItemVisible(isFirstVisibleItem);
            // Seeing the last item triggers a load: with 20 items, a last visible position of 19
            // meets 19 >= 19, and with no items -1 >= -1 also holds. The listener fires again on
            // every scroll event until loading or refreshing is flagged.
            if (lastVisibleItem >= totalItemCount - 1 && !recyclerview.getLoadingMore()) {
                if(!recyclerview.isRefreshing() && loadMoreListener != null){
                    loadMoreListener.onLoadMore();
                }
            } else{
                super.onScrolled(rv, dx, dy);
            }
        }
    }
}
