/*
 * Hosts the wrapped view, made by the subclass, in a vertical LinearLayout and watches touches for
 * a pull. A pull starts once a move passes the touch slop in an allowed direction while the
 * subclass reports the view at that edge. The rest of the gesture is then taken from the child,
 * and the release calls the listener. A refresh flag then blocks new pulls until
 * onRefreshComplete.
 */
package com.torderel.core.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view: pulling down at its start, or up at its end, past the touch slop asks
 * the listener to refresh or to load more, as the mode allows.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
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

    private final T mRefreshableView;
    private final int mTouchSlop;
    /**
     * Pulling from the start only, by default.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    /**
     * Only one of the two listeners is set at a time, because each setter clears the other.
     */
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private float mDownY;
    /**
     * Set once a move crosses the slop, and cleared on release, on cancel or by the next down.
     * Moving back does not undo a pull.
     */
    private boolean mPulling;
    private boolean mPullFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        // Zero height with weight 1 gives the wrapped view all the height the layout has.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first row at the top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view shows its last row at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends the refreshing state, so a new pull can start. */
    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    /** Refreshes from the start as a pull down would. */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Always refreshes as from the start, and does nothing while a refresh is running.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!mRefreshing) {
            startRefresh(true);
        }
    }

    private void startRefresh(boolean fromStart) {
        // Set before the listener runs, so a listener may call onRefreshComplete right away. With
        // OnRefreshListener, both directions end up in onRefresh.
        mRefreshing = true;
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled or refreshing, children keep every touch.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                // Example: slop 16 and a down at y 100. A move to 120 gives dy 20, a pull from the
                // start if the view is at its top. A move to 70 gives dy -30, a pull from the end
                // if the view is at its bottom.
                if ((dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart())
                        || (-dy > mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd())) {
                    mPulling = true;
                    mPullFromStart = dy > 0;
                }
                break;
            default:
                break;
        }
        // Returning true steals the rest of the gesture from the child, so later events come to
        // onTouchEvent.
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mPulling) {
            // A touch no child takes (an empty list is hidden behind its empty view) starts a
            // pull here, as long as the content is at its start or end.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // When enabled and idle, going through onInterceptTouchEvent also records mDownY
                // for this touch, which later moves measure from.
                return onInterceptTouchEvent(event) || mMode != Mode.DISABLED && !mRefreshing
                        && (isReadyForPullStart() || isReadyForPullEnd());
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE && onInterceptTouchEvent(event)) {
                return true;
            }
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mPulling = false;
            // The direction is the one fixed when the slop was crossed.
            startRefresh(mPullFromStart);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            mPulling = false;
        }
        return true;
    }
}
