package com.torderel.core.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A view that holds a refreshable view and asks its OnRefreshListener2 for fresh content
 * (pull down, or setRefreshing) and for more content (pull up at the end) until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final FrameLayout wrapper;
    private final T refreshableView;
    private OnRefreshListener2<T> onRefreshListener2;
    private Mode mode = Mode.BOTH;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        wrapper = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(wrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return wrapper;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh from the start, as a pull down does. */
    public void setRefreshing(boolean doScroll) {
        if (!refreshing && mode.permitsPullFromStart()) {
            refreshing = true;
            if (onRefreshListener2 != null) {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    public void setRefreshing() {
        setRefreshing(true);
    }

    /** Asks for more content, as a pull up at the end does. */
    protected void pullFromEnd() {
        if (!refreshing && mode.permitsPullFromEnd()) {
            refreshing = true;
            if (onRefreshListener2 != null) {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
    }
}
