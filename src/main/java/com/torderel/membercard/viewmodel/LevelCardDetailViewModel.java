/*
 * Turns a LevelCardDetailResponse into display text for the level-card detail screen: a styled
 * title, a discount line, the condition for earning the level, the card color and plain labels.
 * Every builder reads the public response field when it is called, so replacing that field changes
 * the next result. Formatted strings come from the context's resources through the private
 * getString helper.
 */
package com.torderel.membercard.viewmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.torderel.membercard.R;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.wallet.kits.photo.DensityUtils;

/**
 * 等级卡详情viewmodel.
 */

public class LevelCardDetailViewModel {
    public LevelCardDetailResponse levelCardDetailResponse;
    public Context context;

    public LevelCardDetailViewModel(Context context,
                                    LevelCardDetailResponse levelCardDetailResponse) {
        this.levelCardDetailResponse = levelCardDetailResponse;
        this.context = context;
    }

    /**
     * An empty or null color leaves the view's background tint unchanged. Otherwise the string
     * goes through Color.parseColor and is applied as a single-color tint list.
     */
    public static void setTintColor(View view, String color) {
        if (!TextUtils.isEmpty(color)) {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    /**
     * The result reads levelName + " (等级" + levelValue + ")", and only the name is enlarged and
     * bolded. For example, name "Gold" at level 3 gives "Gold (等级3)", with characters 0 to 4
     * styled.
     */
    public SpannableString buildLevelTitle() {
        SpannableString spannableString = SpannableString.valueOf(levelCardDetailResponse.levelName + " (等级" + levelCardDetailResponse.levelValue + ")");
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(context, 15)),
                0, levelCardDetailResponse.levelName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                0, levelCardDetailResponse.levelName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public SpannableString buildDiscount() {
        String discount;

        // A discount of exactly 10.0 is shown as "无" instead of a number. Any other value uses its
        // toString, so a value printing "8.5" gives "8.5 折", and only the "8.5" part is sized with
        // toPx(19) and bolded.
        if (levelCardDetailResponse.discont.doubleValue() == 10.0) {
            discount = "无";
        } else {
            discount = levelCardDetailResponse.discont.toString();
        }

        SpannableString spannableString = SpannableString.valueOf(discount + " 折");
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(context, 19)), 0, discount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, discount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * When both rules are present, both go into condition_get_card in the order bonus, then cost.
     * When only one is present, the matching single-rule string is used. If bonus is null, the
     * cost string is chosen whether or not cost is set.
     */
    public String buildConditionText() {
        if (levelCardDetailResponse.ruleTotalBonus != null && levelCardDetailResponse.ruleTotalCost != null) {
            return getString(R.string.condition_get_card, levelCardDetailResponse.ruleTotalBonus, levelCardDetailResponse.ruleTotalCost);
        }

        return levelCardDetailResponse.ruleTotalBonus != null ?
               getString(R.string.bonus_condition_get_card, levelCardDetailResponse.ruleTotalBonus) :
               getString(R.string.cost_condition_get_card, levelCardDetailResponse.ruleTotalCost);
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the string cannot be parsed.
     */
    public int getCardColor() {
        return Color.parseColor(levelCardDetailResponse.color);
    }

    public String getLevelLabel() {
        return "等级" + levelCardDetailResponse.levelValue;
    }

    /**
     * Unstyled form of buildDiscount with no space before "折", for example "无折" or "8.5折".
     */
    public String getDiscountLabel() {
        return ((levelCardDetailResponse.discont.doubleValue() == 10.0) ? "无" : levelCardDetailResponse.discont.toString()) + "折";
    }

    public String getDescription() {
        return levelCardDetailResponse.description;
    }

    private String getString(int stringId, Object... args) {
        return context.getString(stringId, args);
    }
}
