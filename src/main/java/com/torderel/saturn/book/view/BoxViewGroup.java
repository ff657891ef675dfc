/*
 * Arranges RadioButton children in wrapped rows: each child gets a fixed height and one of two
 * fixed widths chosen by its text length. Children flow left to right with a fixed gap, and a
 * child that would pass the right edge starts a new row. onMeasure sizes the children and counts
 * the rows, then onLayout places them using those measured widths, so both must wrap by the same
 * rule. The sizes start as dp values and are turned into pixels in the attribute constructor.
 */
package com.torderel.saturn.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torderel.wallet.kits.photo.DensityUtils;

import logging.core.api.Logger;

/**
 * 自定义的 流式布局
 */
public class BoxViewGroup extends RadioGroup {
    private int spacing = 10;
    private int itemHeight = 36;
    private int shortItemWidth = 75;
    private int longItemWidth = 87;

    public BoxViewGroup(Context context) {
        super(context);

    }

    public BoxViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes(context, attrs);
    }

    /**
     * Converts each size from dp to px in place, so it must run only once; a second run would
     * scale the already converted values again.
     */
    private void initSizes(Context context,AttributeSet attrs){
        spacing = DensityUtils.dp2px(context, spacing);
        itemHeight = DensityUtils.dp2px(context, itemHeight);
        shortItemWidth = DensityUtils.dp2px(getContext(), shortItemWidth);
        longItemWidth = DensityUtils.dp2px(getContext(), longItemWidth);
    }

    int rowCount;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getChildCount();
        if (childCount <= 0) {
            setMeasuredDimension(widthSpecSize, 0);
            return;
        }
        //measure children
        int totalWidth = 0;
        for (int i = 0; i < childCount; ++i) {
            // Every child must be a RadioButton, since the cast throws for any other view.
            RadioButton child = (RadioButton) getChildAt(i);
            Logger.d(child.getText());
            // Labels shorter than four characters get the short width: a three-character label is
            // measured at 75 dp and a four-character one at 87 dp, both at exactly the item
            // height.
            if(child.getText().length() < 4){
                child.measure(MeasureSpec.makeMeasureSpec(shortItemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                totalWidth += shortItemWidth;
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(longItemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                totalWidth += longItemWidth;
            }
            Logger.d(totalWidth);
        }
        int realTotalWidth = totalWidth + (childCount - 1) * spacing;
        // Row count follows the same wrapping as onLayout. For example, 75, 75 and 87 px with
        // 10 px spacing over a 200 px width give 2 rows.
        rowCount = 1;
        int rowLeft = 0;
        for (int i = 0; i < childCount; ++i) {
            int childWidth = getChildAt(i).getMeasuredWidth();
            // A child too wide for even an empty row still adds a row here, and onLayout moves
            // down the same way, so the measured height and the placement agree.
            if (rowLeft + childWidth > widthSpecSize) {
                rowLeft = 0;
                rowCount++;
            }
            rowLeft += childWidth + spacing;
        }
        // Rows are stacked with one gap between each pair: at density 1, two rows of 36 px with a
        // 10 px gap give 2 * 36 + 10 = 82 px.
        int realTotalHeight = rowCount * itemHeight + (rowCount - 1) * spacing;
        setMeasuredDimension(widthSpecSize, realTotalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        int childCount = this.getChildCount();
        int left = 0;
        int top = 0;

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            int childWith = child.getMeasuredWidth();
            // Positions are relative to this group's top-left corner with no padding, and each
            // child is exactly itemHeight tall, so each new row starts itemHeight plus spacing
            // lower.
            if (left + childWith > width) {
                left = 0;
                top += itemHeight + spacing;
            }
            child.layout(left, top, left + childWith, top + itemHeight);
            left += childWith + spacing;
        }

    }
}
