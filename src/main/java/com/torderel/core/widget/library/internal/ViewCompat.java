/*
 * Routes two View calls either to their API 16 forms or to older fallbacks, choosing by
 * Build.VERSION.SDK_INT at run time.
 */
package com.torderel.core.widget.library.internal;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewCompat {

    /**
     * 在下一动画帧执行 runnable，低版本延迟 16ms 执行
     *
     * @param view     调用该方法的视图
     * @param runnable 需要运行的方法
     */
    public static void postOnAnimationCompat(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= 16) {
            ViewApi16.postOnAnimation(view, runnable);
        } else {
            // 16 ms is about one frame at 60 frames per second (1000 / 60 ≈ 16.7).
            view.postDelayed(runnable, 16L);
        }
    }

    /**
     * 设置背景
     *
     * @param view   设置背景的视图
     * @param drawable 需要设置的背景
     */
    public static void setBackgroundCompat(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            ViewApi16.setBackground(view, drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static class ViewApi16 {

        public static void postOnAnimation(View view, Runnable runnable) {
            view.postOnAnimation(runnable);
        }


        public static void setBackground(View view, Drawable drawable) {
            view.setBackground(drawable);
        }

    }
}
