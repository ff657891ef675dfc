/*
 * Builds a reusable row by inflating a layout into a vertical LinearLayout and applying XML
 * attributes to its main text, right-side hint, bottom divider, optional left icon and optional
 * right arrow. Callers can later change the right text and its color.
 */
package com.torderel.wallet.kits.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.wallet.kits.R;

/**
 * 通用的列表项
 */
public class LineItemView extends LinearLayout {

    private TextView mMaintTv;
    private TextView mRightTv;
    private View bottomLine;
    private ImageView mLeftIcon;
    private ImageView mRightIcon;

    public LineItemView(Context context) {
        this(context, null);
    }

    public LineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as the parent attaches the layout's children straight to this view,
        // so the lookups below find them.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.kits_layout_line_item, this);
        mMaintTv = ((TextView) root.findViewById(R.id.tv_main));
        mRightTv = ((TextView) root.findViewById(R.id.tv_right));
        bottomLine = root.findViewById(R.id.v_bottom_line);
        mLeftIcon = ((ImageView) root.findViewById(R.id.iv_left_icon));
        mRightIcon = ((ImageView) root.findViewById(R.id.iv_right_icon));

        // Every attribute is read before the recycle at the end, because the TypedArray must not
        // be used after recycling.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.kits_LineItemView);
        mMaintTv.setText(t.getString(R.styleable.kits_LineItemView_kits_mainText));
        // The rightText attribute becomes a hint, not text, so it shows only until setRightText
        // supplies a value.
        mRightTv.setHint(t.getText(R.styleable.kits_LineItemView_kits_rightText));
        // The divider stays visible unless showBottomLine is explicitly false.
        bottomLine.setVisibility(t.getBoolean(R.styleable.kits_LineItemView_kits_showBottomLine, true) ? VISIBLE : GONE);

        // 设置左侧图片
        int imgId = t.getResourceId(R.styleable.kits_LineItemView_kits_leftIcon, -1);
        // -1 is the default returned when leftIcon is absent; for example, no attribute gives -1,
        // so the icon is hidden.
        if (imgId != -1) {
            mLeftIcon.setVisibility(VISIBLE);
            mLeftIcon.setImageResource(imgId);
        } else {
            mLeftIcon.setVisibility(GONE);
        }
        // 是否显示右侧箭头，显示时隐藏右侧文字

        boolean isShowRihgtArrow = t.getBoolean(R.styleable.kits_LineItemView_kits_showRightArrow, false);
        // When the arrow attribute is false, neither view is changed here, so the right icon and
        // the text keep the visibility they have in the layout.
        if (isShowRihgtArrow) {
            mRightIcon.setVisibility(VISIBLE);
            mRightTv.setVisibility(GONE);
        }

        t.recycle();
    }


    public void setMaintTv() {

    }

    /**
     * Replaces the attribute hint with real text; it is not shown while the arrow has hidden the
     * right text view.
     */
    public void setRightText(String text) {
        mRightTv.setText(text);
    }

    public void setRightTextColor(int textColor) {
        mRightTv.setTextColor(textColor);
    }
}
