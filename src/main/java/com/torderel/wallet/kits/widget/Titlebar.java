/*
 * Wraps a Toolbar in an AppBarLayout, set up from XML attributes. When the context is an
 * AppCompatActivity, the toolbar becomes its support action bar, with an up arrow that calls
 * onBackPressed. The android:title attribute sets the first title, and kits_showLeftArrow can turn
 * the arrow off. On API 21 and above the shadow comes from a state-list animator; below that, a
 * separate bottom layout is inflated as the shadow.
 */
package com.torderel.wallet.kits.widget;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.R;
import com.torderel.wallet.kits.photo.StringUtils;

/**
 * 自定义的标题栏
 */

public class Titlebar extends AppBarLayout {
    private Toolbar toolbar;
    /**
     * Stays null when the context is not an AppCompatActivity; initView then skips the arrow
     * settings.
     */
    private ActionBar actionBar;
    /**
     * Mirrors the last title set here; getTitle returns this field, not the toolbar's own title.
     */
    private String title;

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 设置标题
     *
     * @param title 往标题栏设置字符串
     */
    public void setTitle(String title) {
        toolbar.setTitle(title);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 往标题栏设置title
     *
     * @param resId 字符串的id,从strings文件里拿
     */
    public void setTitle(int resId) {
        // Resolves the string and goes through the String overload, so getTitle stays in step.
        setTitle(getContext().getString(resId));
    }

    /**
     * 获取toolbar
     *
     * @return 标题栏
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * setupToolbar must run before the attributes are read, because it decides whether actionBar
     * exists.
     */
    private void initView(Context context, AttributeSet attrs) {
        //添加widegt layout的导航栏
        View view = LayoutInflater.from(context).inflate(R.layout.kits_layout_titlebar, this);
        toolbar = (Toolbar) view.findViewById(R.id.kits_toolbar);
        //替换相应的toolbar
        setupToolbar(context, toolbar);

        // 添加widget layout的标题栏阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation is zeroed and the animator sets it instead, so the shadow does not depend
            // on scroll state.
            setElevation(0);
            setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.kits_appbar_always_elevated));
        } else {
            // Older platforms have no elevation, so a bottom view is inflated in its place.
            LayoutInflater.from(context).inflate(R.layout.kits_titlebar_bottom, this);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.kits_TitleBar);
        //初始化标题栏标题
        title = typedArray.getString(R.styleable.kits_TitleBar_android_title);
        // A missing or empty attribute gives an empty title rather than none, which keeps the
        // activity label from appearing.
        if (StringUtils.isEmpty(title)) {
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(title);
        }

        // The typed array is still recycled on this early return.
        if (actionBar == null) {
            typedArray.recycle();
            return;
        }

        //初始化标题栏返回按钮的是否显示
        boolean showLeftArrow = typedArray.getBoolean(R.styleable.kits_TitleBar_kits_showLeftArrow, true);
        // Defaults to true, matching setupToolbar; false removes both the arrow and its click
        // handling.
        actionBar.setDisplayHomeAsUpEnabled(showLeftArrow);//左上角is显示<-显示代表有触摸的动作
        actionBar.setHomeButtonEnabled(showLeftArrow);
        typedArray.recycle();
    }

    private void setupToolbar(final Context context, final Toolbar toolbar) {
        if (context instanceof AppCompatActivity) {
            // A toolbar handed over with no title takes the window title (the activity label) at
            // onPostCreate, over any title set in onCreate; an empty one keeps the titles set here.
            toolbar.setTitle("");
            ((AppCompatActivity) context).setSupportActionBar(toolbar);
            actionBar = ((AppCompatActivity) context).getSupportActionBar();
            // These defaults may be overridden by the kits_showLeftArrow attribute in initView.
            actionBar.setDisplayHomeAsUpEnabled(true);//左上角is显示<-显示代表有触摸的动作
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ((AppCompatActivity) context).onBackPressed();
                }
            });
        } else {
            // The layout editor passes a non-activity context, so the error log is skipped there.
            if (!isInEditMode()) {
                logging.core.api.Logger.e("couldn't inject this class:" + context.toString());
            }
        }
    }
}
