/*
 * Screen view model that holds a ViewPager reference. It also registers a data-binding conversion
 * that turns color strings into ColorDrawables.
 */
package com.torderel.saturn.book.viewmodel;

import android.content.Context;
import android.databinding.BindingConversion;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;

public class AccountBookViewModel {


    private ViewPager mViewPager;

    public AccountBookViewModel() {
    }

    public AccountBookViewModel(Context context, ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @BindingConversion
    public static Drawable colorToDrawable(String color) {
        return new ColorDrawable(Color.parseColor(color));
    }


}
