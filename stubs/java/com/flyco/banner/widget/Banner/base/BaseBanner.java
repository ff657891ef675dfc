/*
 * Stand-in for FlycoBanner's BaseBanner (not served): a working ViewPager banner. setSource gives
 * the items, onCreateItemView builds each page, startScroll shows them and, with auto scroll on,
 * moves to the next page every 5 s (wrapping to the first); a tap on a page reports its position
 * to the OnItemClickL.
 */
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.banner.widget.LoopViewPager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    /**
     * The period is fixed at 5 s here; FlycoBanner lets the app set the delay and the period.
     */
    private static final long PERIOD_MS = 5000L;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    private final LoopViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScrollEnable = true;
    private OnItemClickL onItemClickL;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count > 1) {
                // From the last page the modulo jumps back to page 0 of a plain pager;
                // FlycoBanner's loop pager carries on forward to the first page instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        viewPager = new LoopViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list != null ? list : new ArrayList<E>();
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAutoScrollEnable(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
        return (T) this;
    }

    public LoopViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    public void startScroll() {
        viewPager.setAdapter(new BannerAdapter());
        onDataChanged();
        pauseScroll();
        if (autoScrollEnable && mDatas.size() > 1) {
            handler.postDelayed(scrollTask, PERIOD_MS);
        }
    }

    public void pauseScroll() {
        handler.removeCallbacks(scrollTask);
    }

    /** Called after the pages are set up; subclasses refresh what depends on the items. */
    protected void onDataChanged() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseScroll();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = onCreateItemView(position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
