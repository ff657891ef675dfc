/*
 * Builds display text for the level-card grant screen from a LevelCardGrantResponse: validity, a
 * styled discount, the level and the condition for earning it. Each builder reads the public
 * response field at call time, and formatted text comes from the context's resources.
 */
package com.torderel.membercard.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.membercard.R;
import com.torderel.membercard.io.model.LevelCardGrantResponse;
import com.torderel.wallet.kits.photo.DensityUtils;

/**
 * 会员卡颁发viewmodel.
 */
public class LevelCardGrantViewModel {

    public LevelCardGrantResponse levelCardGrantResponse;
    public Context context;

    public LevelCardGrantViewModel(Context context,
                                   LevelCardGrantResponse levelCardGrantResponse) {
        this.levelCardGrantResponse = levelCardGrantResponse;
        this.context = context;
    }

    /**
     * Hands the URL straight to the drawee view, which does the loading.
     */
    public static void loadImage(SimpleDraweeView view, String imageUrl) {
        view.setImageURI(imageUrl);
    }

    /**
     * For type DATE_TYPE_FIX_TIME_RANGE, the begin and end timestamps are filled into data_info.
     * For any other type, the text is fixed_term followed by "天". Both forms are prefixed with
     * "有效期：".
     */
    public String buildValidity() {
        return TextUtils.equals("DATE_TYPE_FIX_TIME_RANGE", levelCardGrantResponse.dateInfo.type) ?
               "有效期：" + getString(R.string.data_info, levelCardGrantResponse.dateInfo.begin_timestamp, levelCardGrantResponse.dateInfo.end_timestamp) :
               "有效期：" + levelCardGrantResponse.dateInfo.fixed_term + "天";
    }

    /**
     * Same rule as the other view models. Exactly 10.0 shows "无", and only the leading number or
     * "无" is enlarged and bolded, not the trailing " 折".
     */
    public SpannableString buildDiscount() {
        String discount;

        if (levelCardGrantResponse.discont.doubleValue() == 10.0) {
            discount = "无";
        } else {
            discount = levelCardGrantResponse.discont.toString();
        }

        SpannableString spannableString = SpannableString.valueOf(discount + " 折");
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(context, 19)), 0, discount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, discount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public String buildLevelText() {
        return getString(R.string.card_level, levelCardGrantResponse.levelValue + "");
    }

    public String buildConditionText() {

        if (levelCardGrantResponse.ruleTotalBonus != null && levelCardGrantResponse.ruleTotalCost != null) {
            // When both rules are set but both equal zero, a fixed text is returned instead of the
            // two-value format. Nonzero values, such as bonus 100 with cost 0, still go through
            // condition_get_card.
            if (levelCardGrantResponse.ruleTotalBonus.longValue() == 0L && levelCardGrantResponse.ruleTotalCost.longValue() == 0L) {
                return "获得此等级的条件：扫码领卡";
            } else {
                return getString(R.string.condition_get_card, levelCardGrantResponse.ruleTotalBonus, levelCardGrantResponse.ruleTotalCost);
            }
        }

        // With only one rule present, its single-rule string is used. A null bonus falls through
        // to the cost string even when cost is also null.
        return levelCardGrantResponse.ruleTotalBonus != null ?
               getString(R.string.bonus_condition_get_card, levelCardGrantResponse.ruleTotalBonus) :
               getString(R.string.cost_condition_get_card, levelCardGrantResponse.ruleTotalCost);
    }

    private String getString(int stringId, Object... args) {
        return context.getString(stringId, args);
    }
}
