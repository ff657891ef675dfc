/*
 * Loads and deletes one coupon for the check screen. loadCheckCoupon fetches the coupon, and
 * checkCallback stores the raw result in the public result field. It then derives the color,
 * validity, value, unit and the receive and use counts, and tells the activity whether editing is
 * allowed. deleteCoupon sends the delete, and deleteCallback closes the screen on success. The
 * admin flag is read from BrandHolder once, in the constructor, so a later role change does not
 * reach an existing instance. Both callbacks must be attached with attachActivity before requests.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;
import com.torderel.coupons.AppContext;
import com.torderel.coupons.R;
import com.torderel.coupons.BrandHolder;
import com.torderel.coupons.CouponsCheckActivity;
import com.torderel.coupons.TextFormatUtils;
import com.torderel.coupons.io.CouponsDataSource;
import com.torderel.coupons.io.CouponsUiAction;
import com.torderel.coupons.model.CouponsCheckResponse;

public class CouponsCheckViewModel {
    public final ObservableField<String> color = new ObservableField<>();
    public final ObservableField<String> logo = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> leastCost = new ObservableField<>();
    public final ObservableField<String> validity = new ObservableField<>();
    public final ObservableField<Boolean> expired = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    public final ObservableField<String> unit = new ObservableField<>();
    public final ObservableField<String> receivedPeople = new ObservableField<>();
    public final ObservableField<String> beReceivedTimes = new ObservableField<>();
    public final ObservableField<String> usedCount = new ObservableField<>();
    public final ObservableField<Boolean> cancellable = new ObservableField<>();
    public final ObservableField<Boolean> admin = new ObservableField<>();
    /**
     * The last successful check result, kept for the activity; it is null until the first load
     * succeeds.
     */
    public CouponsCheckResponse.Result result;
    private CouponsCheckActivity activity;

    public CouponsCheckViewModel(CouponsCheckActivity activity) {
        this.activity = activity;
        admin.set(BrandHolder.getInstance().isBrandAdmin());
    }

    private CouponsUiAction<CouponsCheckResponse.Result> checkCallback = new CouponsUiAction<CouponsCheckResponse.Result>() {
        @Override
        public void onSuccess(CouponsCheckResponse.Result result) {
            onCheckResult(result);
        }

        public void onCheckResult(CouponsCheckResponse.Result result) {
            if (activity != null && !activity.isFinishing()) {
                // Stored before the fields are derived, so the activity can read the whole result
                // alongside the bound values.
                CouponsCheckViewModel.this.result = result;
                // expired goes through isExpiredFlag here and again below, so the color and the
                // expired flag always agree.
                setColor(colorOrDefault(result.color, isExpiredFlag(result.expired)));
                setLogo(result.logo);
                setTitle(result.title);
                setLeastCost(buildUseCondition(result.leastCost, result.couponsType));
                setValidity(buildValidityText(result.validityType, result.startDate, result.endDate, result.fixDay));
                setExpired(isExpiredFlag(result.expired));
                setValue(formatValue(result.couponsType, result.value));
                setUnit(unitName(result.couponsType));
                setReceivedPeople(peopleText(result.receivedPeople));
                setBeReceivedTimes(countText(result.beReceivedTimes));
                setUsedCount(cancellationText(result.usedCnt));
                setCancellable(result.beReceivedTimes, result.expired);
                // Editing is allowed unless expired equals "1"; null or any other value allows it.
                activity.setCanEdit(!TextUtils.equals("1", result.expired));
            }
        }
    };

    private CouponsUiAction<ResponseModel> deleteCallback = new CouponsUiAction<ResponseModel>() {
        @Override
        public void onSuccess(ResponseModel responseModel) {
            onDeleteResult(responseModel);
        }

        // Only a live activity is finished; no message is shown on delete.
        public void onDeleteResult(ResponseModel result) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    };

    public void loadCheckCoupon(String cardId) {
        CouponsDataSource.getInstance().getCheckCoupon(cardId, checkCallback);
    }

    public void deleteCoupon(String cardId) {
        CouponsDataSource.getInstance().deleteCoupon(cardId, deleteCallback);
    }

    public void attachActivity(BaseActivity activity) {
        checkCallback.attach(activity);
        deleteCallback.attach(activity);
    }

    public void detachActivity() {
        checkCallback.detatch();
        deleteCallback.detatch();
    }

    public void setLogo(String logo) {
        this.logo.set(logo);
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setExpired(boolean expired) {
        this.expired.set(expired);
    }

    /**
     * Only the exact string "1" counts as expired.
     */
    private boolean isExpiredFlag(String expired) {
        return TextUtils.equals("1", expired);
    }

    public void setLeastCost(String leastCost) {
        this.leastCost.set(leastCost);
    }

    private String buildUseCondition(long leastCost, String couponsType) {
        String useCondition = null;
        if (TextUtils.equals("CASH", couponsType)) {
            useCondition = AppContext.getInstance()
                    .getFormattedString(R.string.coupons_cash_use_condition, TextFormatUtils.formatAmountFen(leastCost));
        }
        return useCondition;
    }

    public void setColor(String color) {
        this.color.set(color);
    }

    /**
     * An empty color takes the default before the expired check, so expandHexColor always receives
     * a non-empty color.
     */
    private String colorOrDefault(String color, boolean expired) {
        String fixedColor = TextUtils.isEmpty(color) ? "#ee903c" : color;
        return expired ? TextFormatUtils.expandHexColor(fixedColor) : fixedColor;
    }

    public void setValidity(String validity) {
        this.validity.set(validity);
    }

    /**
     * "1" formats the start and end dates, "2" formats fixDay, and other types give null; a null
     * type throws NullPointerException.
     */
    private String buildValidityText(String validityType, String startDate, String endDate, long fixDay) {
        String text = null;
        switch (validityType) {
            case "1":
                text = AppContext.getInstance().getFormattedString(R.string.fixed_date_string, startDate, endDate);
                break;
            case "2":
                text = AppContext.getInstance().getFormattedString(R.string.fixed_days_string, fixDay);
                break;
        }
        return text;
    }

    public void setValue(String value) {
        this.value.set(value);
    }

    /**
     * CASH values pass through trimLastTwoDigits, and all other types keep the raw value.
     */
    private String formatValue(String couponsType, String value) {
        String formatted = value;
        switch (couponsType) {
            case "DISCOUNT":
                break;
            case "CASH":
                formatted = TextFormatUtils.trimLastTwoDigits(value);
                break;
        }
        return formatted;
    }

    public void setUnit(String unit) {
        this.unit.set(unit);
    }

    /**
     * Only DISCOUNT and CASH have a unit; other types get null.
     */
    private String unitName(String couponsType) {
        String name = null;
        switch (couponsType) {
            case "DISCOUNT":
                name = AppContext.getInstance().getString(R.string.unit_discount);
                break;
            case "CASH":
                name = AppContext.getInstance().getString(R.string.unit_amount);
                break;
        }
        return name;
    }

    public void setReceivedPeople(String people) {
        this.receivedPeople.set(people);
    }

    /**
     * This and the next two helpers format counts through the activity's resources, so they need
     * the constructor's activity. For example, count 5 fills number_of_people with "5".
     */
    private String peopleText(int count) {
        return activity.getString(R.string.number_of_people, String.valueOf(count));
    }

    public void setBeReceivedTimes(String times) {
        this.beReceivedTimes.set(times);
    }

    private String countText(int count) {
        return activity.getString(R.string.number_of_count, String.valueOf(count));
    }

    public void setUsedCount(String count) {
        this.usedCount.set(count);
    }

    private String cancellationText(int count) {
        return activity.getString(R.string.number_of_cancellation, String.valueOf(count));
    }

    /**
     * Cancellable only when the coupon is not expired and has been received at least once. For
     * example, 3 receipts with expired "0" gives true, and 0 receipts gives false.
     */
    public void setCancellable(int beReceivedTimes, String expired) {
        boolean isExpired = TextUtils.equals("1", expired);
        this.cancellable.set(!isExpired && beReceivedTimes > 0);
    }
}
