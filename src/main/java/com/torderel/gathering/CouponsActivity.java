/*
 * Lets the payer look up a coupon and bonus by phone number or scanned QR code before paying.
 * Intent extras prefill the view model with the store, the total amount, the non-participating
 * amount, the bonus flag, the mobile number and the QR code. Each change of number, code or bonus
 * checkbox calls presenter.calcPrivilege(mobile, qrCode). onConfirm returns mobile, qrCode and
 * useBonus to the caller as RESULT_OK. The phone field shows 3-4-4 digit groups, so a full
 * 11-digit number is 13 characters long.
 */
package com.torderel.gathering;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.AmountUtils;
import com.torderel.gathering.binding.GatheringCouponsBinding;
import com.torderel.gathering.io.model.StoreResponse;
import com.torderel.gathering.utils.DensityUtils;
import com.torderel.gathering.viewmodel.CouponViewModel;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;

import org.json.JSONObject;

/**
 * 优惠券模块
 */

public class CouponsActivity extends BaseActivity {

    private GatheringCouponsBinding binding;
    private CouponViewModel presenter;
    /**
     * Reused for every formatting pass and created on first use by getFormatBuilder.
     */
    private StringBuilder formatBuilder;
    /**
     * Digits only, with no spaces; "" when the lookup should run without a phone.
     */
    private String mobile;
    private String qrCode;
    /**
     * The caller's bonus choice (default true), applied again before each phone and initial
     * lookup.
     */
    private boolean useBonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gathering_coupons);
        presenter = new CouponViewModel(this);
        binding.setViewModel(presenter);
        presenter.setStore((StoreResponse.Store) getIntent().getParcelableExtra("store"));
        presenter.setTotalAmount(getIntent().getStringExtra("totalAmount"));
        presenter.setPrepayAmount(getIntent().getStringExtra("noParticiAmount"));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        useBonus = getIntent().getBooleanExtra("useBonus", true);
        presenter.useBonus.set(useBonus);

        binding.phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit at position 0 (first digit, or the whole text replaced) is reformatted
                // when it is non-empty. An edit elsewhere is reformatted only for a single
                // inserted character, so deletions in the middle are not reformatted.
                if (start != 0) {
                    if (count == 1) {
                        setInputText(formatPhoneNumber(s.toString()));
                    }
                } else {
                    if (StringUtils.isNotEmpty(s.toString())) {
                        setInputText(formatPhoneNumber(s.toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // Tracks whether the field has text; onScan reads this to choose between clearing
                // the field and scanning.
                presenter.loading.set(!TextUtils.isEmpty(s));
                // 13 = 11 digits plus the two group spaces.
                if (number.length() == 13) {

                    // For example, "138 0000 0000" becomes "13800000000".
                    mobile = number.replace(" ", "").trim();
                    if (AmountUtils.isPhoneNumber(mobile)) {
                        // A phone lookup drops any earlier QR code, which is why the qrCode extra
                        // is read only after the prefill below.
                        qrCode = "";
                        // 检查优惠券
                        presenter.useBonus.set(useBonus);
                        presenter.calcPrivilege(mobile, qrCode);
                    } else {
                        displayToast(R.string.input_right_phone_number);
                    }

                }
            }
        });

        binding.phoneNumberEdit.setOnKeyListener(this::onDeleteKey);

        binding.checkBox.setOnClickListener(this::onBonusClick);

        mobile = getIntent().getStringExtra("mobile");

        if (AmountUtils.isPhoneNumber(mobile)) {
            binding.phoneNumberEdit.setText(mobile);
        }
        // Read after the prefill, whose phone lookup in the watcher empties qrCode.
        qrCode = getIntent().getStringExtra("qrCode");

        // With neither extra, the lookup still runs once with both values empty.
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(qrCode)) {
            qrCode = "";
            mobile = "";
            presenter.useBonus.set(useBonus);
            presenter.calcPrivilege(mobile, qrCode);
        }

        // A QR code wins over the phone. If both arrive, the field shows the number and, after
        // its own lookup, the query uses only the code.
        if (!TextUtils.isEmpty(qrCode)) {
            mobile = "";
            presenter.useBonus.set(useBonus);
            presenter.calcPrivilege(mobile, qrCode);
        }
    }

    void onBackClick(View v) {
        finish();
    }

    boolean onDeleteKey(View v, int keyCode, KeyEvent event) {
        // The listener sees only hardware-style DEL events. A stripped length of 10 means the
        // number is one digit short of complete, so the lookup reruns without a phone and keeps
        // the QR code.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            String number = binding.phoneNumberEdit.getText().toString().replace(" ", "").trim();
            if (number.length() == 10) {
                mobile = "";
                presenter.calcPrivilege(mobile, qrCode);
            }
        }
        // Returning false lets the EditText still perform the deletion.
        return false;
    }

    void onBonusClick(View v) {
        // The checkbox counts only while a coupon is selected; otherwise a click does not change
        // useBonus or rerun the lookup.
        if (presenter.couponSelected.get()) {
            presenter.useBonus.set(binding.checkBox.isChecked());
            presenter.calcPrivilege(mobile, qrCode);
        }
    }

    private void setInputText(CharSequence txt) {
        // setText fires this watcher again: only a changed text is set, or it would never end
        if (!TextUtils.isEmpty(txt) && !TextUtils.equals(txt, binding.phoneNumberEdit.getText())) {
            binding.phoneNumberEdit.setText(txt);
            binding.phoneNumberEdit.setSelection(txt.length());
        }
    }

    /**
     * 格式化手机号码
     *
     * @param phone number
     * @return formatted number like 123 0000 0000
     */
    private String formatPhoneNumber(String phone) {
        // Clears the shared builder, or text from the previous call would be prefixed.
        getFormatBuilder().delete(0, getFormatBuilder().length());
        String trim = phone.replace(" ", "");
        for (int i = 0; i < trim.length(); i++) {
            char c = trim.charAt(i);
            // Adds a space after indices 2 and 6. "13800000000" becomes "138 0000 0000", and "138"
            // becomes "138 " with a trailing space, so the next digit starts the second group.
            getFormatBuilder().append(c).append(i == 2 || i == 6 ? " " : "");
        }
        return getFormatBuilder().toString();
    }

    private StringBuilder getFormatBuilder() {
        if (formatBuilder == null) {
            formatBuilder = new StringBuilder();
        }
        return formatBuilder;
    }

    public void onRightTitleClick(View view) {
        startActivity(new Intent(this, CouponRuleActivity.class));
    }

    public void onScan(View view) {
        // While the field has text, the button clears it and reruns the lookup without a phone
        // instead of scanning.
        if (presenter.loading.get()) {
            binding.phoneNumberEdit.setText(null);
            mobile = "";
            presenter.calcPrivilege(mobile, qrCode);
        } else {
            ModuleRequest request = ModuleRequest.createRequest("torderel://scanQRCode", this);
            request.addQueryParam("title", getString(R.string.scan));
            request.addQueryParam("scanTip", getString(R.string.scan_vip_coupon));
            ModuleRouter.dispatch(request, new ModuleCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    // The scanned text becomes the code, and a scan always turns the bonus on
                    // regardless of the caller's choice.
                    qrCode = result.optString("text");
                    presenter.useBonus.set(true);
                    presenter.calcPrivilege(mobile, qrCode);
                }

                @Override
                public void onFailed(WalletException e) {
                    // On a failed scan, qrCode and the lookup are left as they were.
                    displayToast(R.string.scan_fail);
                }
            });

        }
    }

    public void openScanResult(String result) {
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra("result", result);
        startActivity(intent);
    }

    public void onConfirm(View view) {
        Intent intent = new Intent(this, GatheringActivity.class);
        String number = binding.phoneNumberEdit.getText().toString().replace(" ", "").trim();
        // An empty phone is allowed and is returned as ""; only a non-empty invalid number blocks
        // confirmation.
        if (!TextUtils.isEmpty(number) && !AmountUtils.isPhoneNumber(number)) {
            displayToast(R.string.input_right_phone_number);
        } else {
            intent.putExtra("mobile", !AmountUtils.isPhoneNumber(number) ? "" : number);
            // Spaces are removed from the code, and a null code becomes "".
            intent.putExtra("qrCode", TextUtils.isEmpty(qrCode) ? "" : qrCode.replace(" ", ""));
            intent.putExtra("useBonus", presenter.useBonus.get());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void setBackgroundColor(int color) {
        // The layout background must be a GradientDrawable, or this cast throws
        // ClassCastException; the drawable is changed in place.
        GradientDrawable drawable = (GradientDrawable) binding.discountLayout.getBackground();
        drawable.setStroke(1, color);
        drawable.setColor(color);
        // A 4 dp radius is converted to pixels for the current screen density.
        drawable.setCornerRadius(DensityUtils.dpToPx(this, 4.0F));
        drawable.setShape(GradientDrawable.RECTANGLE);
    }

    public void setStoreLogo(String url) {
        binding.iconImage.setImageURI(Uri.parse(url));
    }

    public void setBonusChecked(boolean isChecked) {
        binding.checkBox.setChecked(isChecked);
    }
}
