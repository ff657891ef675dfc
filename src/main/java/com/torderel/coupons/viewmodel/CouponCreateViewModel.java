/*
 * Holds the bindable state of the coupon create and edit screen and sends the save request.
 * bindParam takes one CouponCreateParam and derives every display field from it: heading, cover
 * and title text from the coupon type, the fixed-date flag from validityType, and the edit and
 * modify flags from isNew and startDate. saveCoupon then sends a param to createCoupon or
 * modifyCoupon depending on isNew. Both callbacks must be tied to an activity through
 * attachActivity before requests and released with detachActivity. Their results reach the screen
 * only while the activity given to the constructor exists and is not finishing.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;
import com.torderel.coupons.AppContext;
import com.torderel.coupons.R;
import com.torderel.coupons.CouponsCreateActivity;
import com.torderel.coupons.TextFormatUtils;
import com.torderel.coupons.ValueListCache;
import com.torderel.coupons.io.CouponsDataSource;
import com.torderel.coupons.io.CouponsUiAction;
import com.torderel.coupons.io.param.CouponCreateParam;

import java.util.Map;

public class CouponCreateViewModel {
    public final ObservableField<CouponCreateParam> params = new ObservableField<>();
    public final ObservableField<String> heading = new ObservableField<>();
    public final ObservableField<String> coverText = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<Boolean> editing = new ObservableField<>();
    public final ObservableField<Boolean> fixedDateEnabled = new ObservableField<>();
    public final ObservableField<Boolean> discount = new ObservableField<>();
    public final ObservableField<Boolean> modifiable = new ObservableField<>();
    public final ObservableField<String> fixDayText = new ObservableField<>();
    public final ObservableField<String> instructions = new ObservableField<>();
    public final ObservableField<String> titleHint = new ObservableField<>();
    private CouponsCreateActivity activity;

    public CouponCreateViewModel() {
    }

    public CouponCreateViewModel(CouponsCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * On success, shows a create or modify toast chosen by the bound params field, not the
     * argument of saveCoupon, so bindParam must have run first. It then closes the screen, and
     * does nothing if the activity is gone or finishing.
     */
    private CouponsUiAction<ResponseModel> saveCallback = new CouponsUiAction<ResponseModel>() {
        @Override
        public void onSuccess(ResponseModel responseModel) {
            onSaved(responseModel);
        }

        public void onSaved(ResponseModel result) {
            if (activity != null && !activity.isFinishing()) {
                activity.displayGreenToast(params.get().isNew ? R.string.coupons_create_success_tips
                        : R.string.coupons_modify_success_tips);
                activity.finish();
            }
        }
    };

    /**
     * Stores the fetched color map in the shared ValueListCache before the activity check, so the
     * cache fills even if the screen has closed. It then asks a live activity to refresh its
     * picker.
     */
    private CouponsUiAction<Map<String, String>> colorCallback = new CouponsUiAction<Map<String, String>>() {
        @Override
        public void onSuccess(Map<String, String> stringStringMap) {
            onColorList(stringStringMap);
        }

        public void onColorList(Map<String, String> result) {
            ValueListCache.getInstance().updateValues(result);
            if (activity != null && !activity.isFinishing()) {
                activity.updateColorPicker();
            }
        }
    };

    /**
     * Ties both callbacks to the given activity; toasts, finishing and picker updates still go
     * through the activity reference from the constructor, which is a separate field.
     */
    public void attachActivity(BaseActivity activity) {
        saveCallback.attach(activity);
        colorCallback.attach(activity);
    }

    public void detachActivity() {
        saveCallback.detatch();
        colorCallback.detatch();
    }

    /**
     * isNew selects the request: true creates, false modifies, and both report to saveCallback.
     */
    public void saveCoupon(CouponCreateParam params) {
        boolean isAdding = params.isNew;
        if (isAdding) {
            CouponsDataSource.getInstance().createCoupon(params, saveCallback);
        } else {
            CouponsDataSource.getInstance().modifyCoupon(params, saveCallback);
        }
    }

    /**
     * Requests colors only when the cache is null or empty, so after one successful load, later
     * calls reuse the cached map and send nothing.
     */
    public void loadColorList() {
        if (ValueListCache.getInstance().getValues() == null || ValueListCache.getInstance().getValues().isEmpty()) {
            CouponsDataSource.getInstance().colorList(colorCallback);
        }
    }

    public void setFixedDateEnabled(boolean enabled) {
        fixedDateEnabled.set(enabled);
    }

    public void setDiscount(boolean discount) {
        this.discount.set(discount);
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable.set(modifiable);
    }

    public void setHeading(String s) {
        this.heading.set(s);
    }

    /**
     * Picks the create or edit string by isNew and fills it with the type label; for example,
     * isNew false with type CASH formats coupon_edit with the coupon_cash string.
     */
    private String buildHeading(boolean isNew, String couponsType) {
        int resid = isNew ? R.string.coupon_create : R.string.coupon_edit;
        return AppContext.getInstance().getFormattedString(resid, typeLabel(couponsType));
    }

    public void setCoverText(String text) {
        coverText.set(text);
    }

    private String buildCoverText(String couponsType) {
        return AppContext.getInstance().getFormattedString(R.string.coupons_cover, typeLabel(couponsType));
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    private String buildTitleText(String couponsType) {
        return AppContext.getInstance().getFormattedString(R.string.coupons_title, typeLabel(couponsType));
    }

    public void setEditing(boolean editing) {
        this.editing.set(editing);
    }

    public void setFixDayText(String text) {
        this.fixDayText.set(text);
    }

    /**
     * days is passed as a long format argument to coupons_create_fix_day.
     */
    private String buildFixDayText(long days) {
        return AppContext.getInstance().getFormattedString(R.string.coupons_create_fix_day, days);
    }

    public void setInstructions(String text) {
        this.instructions.set(text);
    }

    /**
     * DISCOUNT and CASH get their own hints; every other type, including GIFT, GENERAL_COUPON and
     * GROUPON, gets the default hint. A null type throws NullPointerException from the String
     * switch.
     */
    public void setTitleHint(String couponsType) {
        String hint;
        switch (couponsType) {
            case "DISCOUNT":
                hint = AppContext.getInstance().getString(R.string.coupon_discount_title_hint);
                break;
            case "CASH":
                hint = AppContext.getInstance().getString(R.string.coupon_cash_title_hint);
                break;
            default:
                hint = AppContext.getInstance().getString(R.string.coupon_default_title_hint);
                break;
        }
        this.titleHint.set(hint);
    }

    /**
     * Fixed-date mode is on only when validityType equals "1", editing is the inverse of isNew,
     * and the discount flag is set only for DISCOUNT.
     */
    public void bindParam(CouponCreateParam params) {
        this.params.set(params);
        setHeading(buildHeading(params.isNew, params.couponsType));
        setCoverText(buildCoverText(params.couponsType));
        setTitleText(buildTitleText(params.couponsType));
        setTitleHint(params.couponsType);
        setFixedDateEnabled(TextUtils.equals("1", params.validityType));
        setFixDayText(buildFixDayText(params.fixDay));
        setEditing(!params.isNew);
        setInstructions(params.instructions);
        setDiscount(TextUtils.equals(params.couponsType, "DISCOUNT"));
        // True only for an existing coupon whose startDate passes TextFormatUtils.isBeforeToday; a
        // new coupon is never modifiable.
        setModifiable(!params.isNew && TextFormatUtils.isBeforeToday(params.startDate));
    }

    /**
     * The click handlers forward to the constructor's activity and need it non-null, so they do
     * not work with the no-argument constructor.
     */
    public void onDiscountClick(View view) {
        activity.onDiscount(view);
    }

    public void onInstructionsClick(View view) {
        activity.onInstructions(view);
    }

    public void onColorPickerClick(View view) {
        activity.onColorPicker(view);
    }

    /**
     * Maps the five known types to labels; any other type yields null, which is then used as the
     * format argument by the build methods. A null type throws NullPointerException.
     */
    private String typeLabel(String couponsType) {
        String label = null;
        switch (couponsType) {
            case "DISCOUNT":
                label = AppContext.getInstance().getString(R.string.coupon_discount);
                break;
            case "GIFT":
                label = AppContext.getInstance().getString(R.string.coupon_gift);
                break;
            case "CASH":
                label = AppContext.getInstance().getString(R.string.coupon_cash);
                break;
            case "GENERAL_COUPON":
                label = AppContext.getInstance().getString(R.string.coupon_general);
                break;
            case "GROUPON":
                label = AppContext.getInstance().getString(R.string.coupon_groupon);
                break;
        }
        return label;
    }

}
