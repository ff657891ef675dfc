/*
 * Supplies the content and placement of a guide overlay. createView inflates
 * edit_level_card_guide, and the four margin getters return fixed values (3, 48, -230, 180) under
 * the GuideViewProvider contract.
 */
package com.torderel.membercard;

import android.view.LayoutInflater;
import android.view.View;

import com.torderel.core.widget.guideview.GuideViewProvider;

/**
 * @desc: 编辑卡引导
 */
public class EditLevelCardGuide implements GuideViewProvider {

    @Override
    public View createView(LayoutInflater inflater) {
        // With a null root the inflated view is not attached to any parent, and the layout params
        // of its XML root are ignored.
        return inflater.inflate(R.layout.edit_level_card_guide, null);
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
        // This is the only negative margin; LookLevelCardGuide returns -100 here and the same
        // values for the other three margins.
        return -230;
    }

    @Override
    public int getBottomMargin() {
        return 180;
    }
}
