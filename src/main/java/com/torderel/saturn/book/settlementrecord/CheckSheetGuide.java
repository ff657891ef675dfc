/*
 * Supplies a guide overlay for the statement screen: the view inflated from check_sheet_guide,
 * plus four fixed margins that a GuideViewProvider consumer reads to place it.
 */
package com.torderel.saturn.book.settlementrecord;

import android.view.LayoutInflater;
import android.view.View;

import com.torderel.saturn.R;
import com.torderel.core.widget.guideview.GuideViewProvider;

/**
 * 对账单引导布局
 */
public class CheckSheetGuide implements GuideViewProvider {
    @Override
    public View createView(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so its root gets no layout params from a
        // container.
        return inflater.inflate(R.layout.check_sheet_guide, null);
    }

    @Override
    public int getLeftMargin() {
        return 3;
    }

    @Override
    public int getTopMargin() {
        return 48;
    }

    @Override
    public int getRightMargin() {
        return -230;
    }

    @Override
    public int getBottomMargin() {
        return 180;
    }
}
