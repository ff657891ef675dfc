/*
 * Supplies the overlay shown on the first card's check button. createView inflates
 * look_level_card_guide without a parent, and the getters return fixed margins of 3, 48, -100 and
 * 180, which differ from EditLevelCardGuide only in the right margin.
 */
package com.torderel.membercard;

import android.view.LayoutInflater;
import android.view.View;

import com.torderel.core.widget.guideview.GuideViewProvider;

/**
 * @desc: 查看卡引导
 */
public class LookLevelCardGuide implements GuideViewProvider {

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.look_level_card_guide, null);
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
        return -100;
    }

    @Override
    public int getBottomMargin() {
        return 180;
    }
}
