package com.torderel.core.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A container that refreshes its view when it is pulled down at the top, and loads more when it
 * is pulled up at the end. Which of the two is allowed is set by the Mode.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullToRefresh() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullToLoadMore() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private final int touchSlop;
    private float initialY;
    private boolean dragging;
    private boolean draggingFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first row, so a pull down starts a refresh. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its last row, so a pull up loads more. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Refreshes as if pulled down from the top. */
    public final void setRefreshing() {
        if (mode.permitsPullToRefresh() && !refreshing) {
            refreshing = true;
            callRefreshListener(true);
        }
    }

    /** Same as setRefreshing(); there is no header to scroll into view. */
    public final void setRefreshing(boolean doScroll) {
        setRefreshing();
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    private void loadMore() {
        if (mode.permitsPullToLoadMore() && !refreshing) {
            refreshing = true;
            callRefreshListener(false);
        }
    }

    private void callRefreshListener(boolean fromStart) {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (mode.permitsPullToRefresh() && dy > touchSlop && isReadyForPullStart()) {
                    dragging = true;
                    draggingFromStart = true;
                } else if (mode.permitsPullToLoadMore() && -dy > touchSlop && isReadyForPullEnd()) {
                    dragging = true;
                    draggingFromStart = false;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // A pull of more than a fifth of the view's height refreshes or loads more.
            float distance = draggingFromStart ? event.getY() - initialY : initialY - event.getY();
            if (distance > getHeight() / 5f) {
                if (draggingFromStart) {
                    setRefreshing();
                } else {
                    loadMore();
                }
            }
        }
        return true;
    }
}
