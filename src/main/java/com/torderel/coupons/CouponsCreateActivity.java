/*
 * Form for creating or editing one coupon, started with a CouponCreateParam that fills the view
 * model and the color, fixDay and instructions fields. Edits in any text field or picker schedule
 * validateForm through a Handler 200 ms later, and validateForm only tells the view model whether
 * every required field is filled. Fixed days and instructions are edited on separate screens,
 * whose results come back in onActivityResult under request codes 1 and 2. onCommit reads the form
 * into the param, checks the numeric ranges, and only then passes it to viewModel.saveCoupon.
 */
package com.torderel.coupons;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.ActionDialog;
import com.torderel.core.widget.DatePickerDialog;
import com.torderel.core.widget.DiscountPicker;
import com.torderel.coupons.databinding.ActivityCouponsCreateBinding;
import com.torderel.coupons.io.param.CouponCreateParam;
import com.torderel.coupons.viewmodel.CouponCreateViewModel;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.torderel.wallet.kits.photo.StringUtils;

import logging.core.api.Logger;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class CouponsCreateActivity extends BaseActivity {

    private ActivityCouponsCreateBinding binding;

    private CouponCreateViewModel viewModel;

    private ActionDialog colorDialog;
    private DiscountPicker discountDialog;
    private DatePickerDialog datePicker;
    /**
     * Set once, when the date picker is first created, to the current time as yyyy-MM-dd HH:mm;
     * both date buttons open the picker at this value.
     */
    private String dateString;
    /**
     * The date button that opened the picker last; updateDateButton writes the chosen date into
     * it.
     */
    private Button pickedButton;

    /**
     * Color string from the color dialog; it starts from the param and is the value onCommit
     * sends.
     */
    private String color;
    /**
     * Validity length in days for the day-count mode; onCommit sends 0 instead when fixed dates
     * are on.
     */
    private long fixDay;
    private String instructions;


    /**
     * Does nothing when param is null; onCreate reads the extra without a null check, so the
     * activity expects to be launched through this method.
     */
    public static void start(Context context, CouponCreateParam param) {
        if (param != null) {
            Intent intent = new Intent(context, CouponsCreateActivity.class);
            intent.putExtra("coupons_create_param", param);
            context.startActivity(intent);
        }
    }

    public void onColorPicker(View view) {
        getColorDialog().show();
    }

    public void onDiscount(View view) {
        getDiscountDialog().show(getDiscountText());
    }

    public void onStartDate(View view) {
        getDatePicker((Button) view).show(dateString);
    }

    public void onEndDate(View view) {
        getDatePicker((Button) view).show(dateString);
    }

    /**
     * Opens the day-count screen under request code 1; the chosen value comes back in
     * onActivityResult.
     */
    public void onFixDay(View view) {
        CouponsCreateFixedDaysActivity.start(this, fixDay);
    }

    /**
     * Opens the instructions screen under request code 2; the saved text comes back in
     * onActivityResult.
     */
    public void onInstructions(View view) {
        CouponsCreateInstructionsActivity.start(this, instructions);
    }

    /**
     * Fills the view model's param from the form, then checks it; a failed check shows a toast and
     * returns without saving.
     */
    public void onCommit(View view) {
        CouponCreateParam param = viewModel.params.get();
        param.title = binding.etCouponName.getText();
        param.color = color;
        // 1 marks fixed dates and 2 a day count; start and end dates are sent only in fixed-date
        // mode, and fixDay only in day-count mode, with 0 otherwise.
        param.validityType = viewModel.fixedDateEnabled.get() ? "1" : "2";
        param.startDate = viewModel.fixedDateEnabled.get() ? binding.btnValidityStart.getText().toString() : null;
        param.endDate = viewModel.fixedDateEnabled.get() ? binding.btnValidityExpiry.getText().toString() : null;
        param.fixDay = viewModel.fixedDateEnabled.get() ? 0 : fixDay;
        // An empty or non-numeric count fails to parse and shows the same toast as an over-limit
        // inventory below.
        try {
            param.inventory = Integer.parseInt(binding.etAvailableCount.getText());
        } catch (NumberFormatException e) {
            displayToast(R.string.coupons_create_inventory_tips);
            return;
        }
        try {
            param.maxGetCnt = Integer.parseInt(binding.etAvailableTimes.getText());
        } catch (NumberFormatException e) {
            displayToast(R.string.coupons_create_get_count_tips);
            return;
        }
        param.instructions = instructions;

        // couponsType must not be null, because a switch on a null String throws
        // NullPointerException. Only CASH and DISCOUNT set value; other types keep what the param
        // already holds.
        switch (viewModel.params.get().couponsType) {
            case "CASH":
                // The amount text goes through StringUtils.toCents, while minimum spending is
                // parsed with parseAmount and cut down to a long.
                param.value = StringUtils.toCents(binding.etValue.getText());
                param.leastCost = (long) StringUtils.parseAmount(binding.etMinSpending.getText());
                break;
            case "DISCOUNT":
                param.value = binding.liDiscount.mainTextView.getText().toString();
                break;
        }
        // Checked in order, so only the first failure is reported. For example, a 1200-day count
        // fails the 1..1095 range and shows the fix-day toast whatever the other fields hold;
        // inventory may be up to 50,000,000, and maxGetCnt must be 1..10,000,000.
        if (!viewModel.fixedDateEnabled.get() &&
                (param.fixDay > 1095L || param.fixDay < 1L)) {
            displayToast(R.string.coupons_create_fix_day_tips);
        } else if (param.inventory > 50000000) {
            displayToast(R.string.coupons_create_inventory_tips);
        } else if (param.maxGetCnt > 10000000 || param.maxGetCnt < 1) {
            displayToast(R.string.coupons_create_get_count_tips);
        } else {
            Logger.i(param.toString());
            viewModel.saveCoupon(param);
        }
    }

    /**
     * Does nothing until the color dialog exists; getColorDialog calls it once on creation, so the
     * list is filled from ValueListCache and the current color is marked.
     */
    public void updateColorPicker() {
        if (colorDialog != null) {
            colorDialog.setColorList(R.id.color_picker, ValueListCache.getInstance().getValues());
            colorDialog.setSelectedColor(R.id.color_picker, color);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CouponCreateParam param = getIntent().getParcelableExtra("coupons_create_param");
        color = param.color;
        fixDay = param.fixDay;
        instructions = param.instructions;
        viewModel = new CouponCreateViewModel(this);
        viewModel.attachActivity(this);
        viewModel.bindParam(param);
        viewModel.loadColorList();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupons_create);
        binding.setViewModel(viewModel);
        // Must follow setContentView, because binding is null before it.
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the first validation once the form is shown, and again whenever a screen on top
        // closes.
        scheduleValidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from CouponsCreateFixedDaysActivity and 2 from
        // CouponsCreateInstructionsActivity; any other result code leaves the fields as they were.
        // A missing fix_day extra falls back to 30.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                fixDay = data.getLongExtra("fix_day", 30);
                viewModel.setFixDayText(getString(R.string.coupons_create_fix_day, fixDay));
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                instructions = data.getStringExtra("instructions");
                viewModel.setInstructions(instructions);
            }
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.detachActivity();
        if (colorDialog != null) {
            colorDialog.dismiss();
        }
        super.onDestroy();
    }

    private void bindListeners() {
        // rbCash enables fixed dates and rbFixedDay the day count, whatever the names suggest.
        binding.rbCash.setOnClickListener(view -> onValidityYes(view));
        binding.rbFixedDay.setOnClickListener(view -> onValidityNo(view));
        binding.etCouponName.addEditTextWatcher(discountWatcher);
        binding.etValue.addEditTextWatcher(amountWatcher);
        binding.etMinSpending.addEditTextWatcher(amountWatcher);
        binding.etAvailableCount.addEditTextWatcher(amountWatcher);
        binding.etAvailableTimes.addEditTextWatcher(amountWatcher);
    }

    void onValidityYes(View view) {
        viewModel.setFixedDateEnabled(true);
    }

    void onValidityNo(View view) {
        viewModel.setFixedDateEnabled(false);
    }

    /**
     * Static and holding the activity only weakly, so a pending message does not keep a destroyed
     * activity in memory; messages for a gone or finishing activity are dropped, and only what ==
     * 1 triggers validateForm.
     */
    private static class ValidateHandler extends Handler {

        WeakReference<CouponsCreateActivity> activityRef;

        ValidateHandler(CouponsCreateActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null || activityRef.get().isFinishing()) {
                return;
            }
            if (msg.what == 1) {
                activityRef.get().validateForm();
            }
        }
    }

    /**
     * Created once; picking a color only stores it in color. Finish applies it to liPriceType and
     * closes, while Cancel sets color to the fixed default string and closes without applying it,
     * so the color picked earlier is not restored.
     */
    private ActionDialog getColorDialog() {
        if (colorDialog == null) {
            colorDialog = new ActionDialog(this, R.layout.dialog_color_picker);
            colorDialog.setOnColorPickListener(R.id.color_picker, color -> setColor(color));
            colorDialog.setOnClickListener(R.id.tv_finish, view -> onColorConfirm(view));
            colorDialog.setOnClickListener(R.id.tv_cancel, view -> onColorReset(view));
            updateColorPicker();
        }
        return colorDialog;
    }

    void setColor(String color) {
        this.color = color;
    }

    void onColorConfirm(View view) {
        applyColor();
    }

    void onColorReset(View view) {
        color = "#ee903c";
        colorDialog.dismiss();
    }

    /**
     * An empty color skips the tint but still closes the dialog; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private void applyColor() {
        if (!TextUtils.isEmpty(color)) {
            binding.liPriceType.setColor(Color.parseColor(color));
        }
        colorDialog.dismiss();
    }


    /**
     * Built once with the integer and fraction choices from resource arrays; a picked value goes
     * to setDiscountText.
     */
    private DiscountPicker getDiscountDialog() {
        if (discountDialog == null) {
            String[] integerRanges = getResources().getStringArray(R.array.coupons_discount_limits_integer);
            String[] fractionRanges = getResources().getStringArray(R.array.coupons_discount_limits_fraction);
            discountDialog = new DiscountPicker(this, text -> setDiscountText(text),
                    Arrays.asList(integerRanges), Arrays.asList(fractionRanges));
        }
        return discountDialog;
    }

    /**
     * While the item still shows the default placeholder string, the picker opens at 1.0 instead
     * of that text.
     */
    private String getDiscountText() {
        String text = binding.liDiscount.mainTextView.getText().toString();
        if (TextUtils.equals(text, getString(R.string.coupons_create_discount_default)))
            return "1.0";
        return text;
    }

    /**
     * Switches the text to the main text color and revalidates, since a new DISCOUNT coupon counts
     * as filled only once this text differs from the default.
     */
    private void setDiscountText(String text) {
        binding.liDiscount.mainTextView.setTextColor(getResources().getColor(R.color.core_text_main));
        binding.liDiscount.mainTextView.setText(text);
        scheduleValidate();
    }

    /**
     * Records the button on every call, even when the dialog already exists, so a pick lands on
     * whichever button opened the picker last.
     */
    private DatePickerDialog getDatePicker(Button button) {
        pickedButton = button;
        if (datePicker == null) {
            dateString = DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm");
            datePicker = new DatePickerDialog(this, time -> updateDateButton(time),
                    dateString, TextFormatUtils.formatDateOffset(10, false));
            datePicker.setShowTime(false);
            datePicker.setScrollLoop(false);
        }
        return datePicker;
    }

    void updateDateButton(String time) {
        setButtonDate(pickedButton, time);
    }

    /**
     * Keeps the text before the first space, so a value in yyyy-MM-dd HH:mm form is shown as its
     * date part only.
     */
    private void setButtonDate(Button button, String date) {
        String datePart = date.split(" ")[0];
        button.setText(datePart);
    }

    /**
     * Attached to the coupon name field: it strips special characters while the user types and
     * revalidates after each change.
     */
    private TextWatcher discountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String source = s.toString();
            String result = TextFormatUtils.stripSpecialChars(source);
            // The text is written back only when stripping changed it, and the cursor is then put
            // at the end of the new text.
            if (!source.equals(result)) {
                binding.etCouponName.setEditText(result);
                binding.etCouponName.setSelection(result.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            scheduleValidate();
        }
    };

    /**
     * Shared by the value, minimum spending, count and times fields; each change only schedules
     * validation.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            scheduleValidate();
        }
    };

    /**
     * Checks only that required fields are non-empty; numeric ranges are left to onCommit. Besides
     * the type-specific fields, the name, count and times fields are always required.
     */
    private void validateForm() {
        boolean isCouponsTypeFilled = true;
        String discountText = binding.liDiscount.mainTextView.getText().toString();
        String valueText = binding.etValue.getText();
        String leastCostText = binding.etMinSpending.getText();
        String titleText = binding.etCouponName.getText();
        String inventoryText = binding.etAvailableCount.getText();
        String maxCountText = binding.etAvailableTimes.getText();
        switch (viewModel.params.get().couponsType) {
            case "CASH":
                isCouponsTypeFilled = !TextUtils.isEmpty(valueText) && !TextUtils.isEmpty(leastCostText);
                break;
            case "DISCOUNT":
                // && binds tighter than ||, so an existing coupon always counts as filled, and a
                // new one needs discount text that is non-empty and not the default placeholder.
                isCouponsTypeFilled = !viewModel.params.get().isNew || !TextUtils.isEmpty(discountText) && !TextUtils.equals(getString(R.string.coupons_create_discount_default), discountText);
                break;
        }


        // Types other than CASH and DISCOUNT keep isCouponsTypeFilled true, so only the three
        // common fields decide for them.
        boolean isAllFilled = isCouponsTypeFilled && !(TextUtils.isEmpty(titleText) || TextUtils.isEmpty(inventoryText)
                || TextUtils.isEmpty(maxCountText));
        viewModel.setEditing(isAllFilled);
    }

    private Handler validateHandler;

    /**
     * Created lazily on the first call; the no-argument Handler uses the Looper of the calling
     * thread, here the main thread that runs the watchers and lifecycle callbacks.
     */
    private Handler getHandler() {
        if (validateHandler == null) {
            validateHandler = new ValidateHandler(this);
        }
        return validateHandler;
    }

    // 输入变化后延迟 200ms 校验表单，避免频繁校验
    private void scheduleValidate() {
        // Removing pending messages first means a burst of edits validates once: three keystrokes
        // 100 ms apart give one validateForm call, 200 ms after the third.
        getHandler().removeMessages(1);
        getHandler().sendMessageDelayed(getHandler().obtainMessage(1), 200);
    }
}
