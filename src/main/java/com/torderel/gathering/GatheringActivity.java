/*
 * Runs a payment-collection screen where a cashier keys in an order amount, and an amount that
 * takes no part in discounts, on an on-screen keypad, gets a discount calculation back, and starts
 * a trade. Keypad presses edit two raw StringBuffers, and updateAmountText formats them with
 * thousand separators into the two fields. Each field's TextWatcher then calls submitPayment,
 * which converts both amounts to cents and, after a 500 ms Utils.timer, asks TradeViewModel for
 * privilege details. The calculation parameters come from the user and merchant data loaded in
 * onCreate, the chosen store, and the mobile, qrCode and useBonus values returned by
 * CouponsActivity. When the store or coupon values change, refreshPayment reruns the calculation
 * without the delay. A store-picker popup exists only when isAutoPayEnabled is set, which the
 * user-info callback does for the BrandAdmin role.
 */
package com.torderel.gathering;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.NumInputView;
import com.torderel.core.widget.ToastUtils;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.gathering.binding.ActivityGatheringBinding;
import com.torderel.gathering.binding.PopMainStoreBinding;
import com.torderel.gathering.io.model.StoreResponse;
import com.torderel.gathering.viewmodel.StoreListViewModel;
import com.torderel.gathering.viewmodel.TradeViewModel;
import com.torderel.gathering.widget.StorePopup;
import com.torderel.payment.Utils;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GatheringActivity extends BaseActivity {

    private ActivityGatheringBinding binding;
    private TradeViewModel viewModel;
    private StorePopup storePopup;
    /**
     * Raw keypad input for the order amount: digits and at most one dot, with no separators. The
     * field shows a formatted copy of it. getTotalAmountBuffer creates it lazily.
     */
    private StringBuffer totalAmountBuffer;
    /**
     * The same kind of raw buffer for the amount excluded from discounts, which is shown in
     * etInputAmount.
     */
    private StringBuffer discountAmountBuffer;
    /**
     * When true, keypad input and the delete keys go to the order field; otherwise they go to the
     * excluded field. It starts true because the order field gets focus first.
     */
    private boolean isTotalAmountFocused = true;
    private String userId;
    private String storeNo;
    private String storeName;
    private String brandMchtNo;
    private String merchantName;

    private PopMainStoreBinding storeListBinding;
    private StoreListViewModel storeListViewModel;
    private StoreListAdapter storeAdapter;

    /**
     * Bonus flag, sent to the calculation as "1" or "0" and passed to startTrade. It starts true,
     * is overwritten by the result from CouponsActivity, and is set back to true in onNewIntent.
     */
    private boolean useBonus = true;
    /**
     * Merchant number from getUserInfo. It is sent with every calculation and trade, and copied
     * onto any store picked from the list.
     */
    private String mchtNo;
    /**
     * mobile and qrCode stay null until CouponsActivity returns them, and onNewIntent clears them
     * again.
     */
    private String mobile;
    private String qrCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gathering);
        viewModel = new TradeViewModel(this);
        viewModel.attachActivity(this);
        viewModel.requestLocationPermission();
        binding.setViewModel(viewModel);
        // Loads the signed-in user's ids, store and merchant data through the module router, and
        // the callback fills the fields used by every later calculation. If onFailed is called,
        // those fields stay null. If a key is missing, get throws JSONException and every field
        // after it stays unset.
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://getUserInfo", getActivity()), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    userId = (String) response.get("userId");

                    storeName = (String) response.get("storeName");
                    viewModel.storeName.set(storeName);
                    String role = (String) response.get("role");
                    // Only the BrandAdmin role turns on isAutoPayEnabled. setupStoreSelector and
                    // onTitleStoreClick test this flag before building or showing the store
                    // picker.
                    if (TextUtils.equals("BrandAdmin", role)) {
                        viewModel.isAutoPayEnabled.set(true);
                    }

                    mchtNo = (String) response.get("mchtNo");
                    brandMchtNo = (String) response.get("brandMchtNo");
                    merchantName = (String) response.get("merchantName");
                    storeNo = (String) response.get("storeNo");

                    // Gson maps the whole user-info JSON onto a Store. mchtName is then
                    // overwritten with the merchantName read above, before the store reaches the
                    // view model.
                    StoreResponse.Store store = new com.google.gson.Gson().fromJson(response.toString(), StoreResponse.Store.class);
                    store.mchtName = merchantName;
                    viewModel.setStore(store);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(WalletException exception) {
            }
        });

        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationOnClickListener(this::onCloseClick);
        setupAmountInputs();
        setupNumInput();
        // setupStoreSelector reads isAutoPayEnabled at this point, so the store picker is built
        // only if the flag is already true when onCreate reaches this line.
        setupStoreSelector();
    }

    void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets the screen for a new collection. Setting the order text to "0" fires its
        // TextWatcher, which cancels any pending timer and turns the privilege and payment flags
        // off. Both raw buffers are emptied so the next keypress starts fresh.
        binding.etOrderAmount.setText("0");
        getTotalAmountBuffer().delete(0, getTotalAmountBuffer().length());
        binding.etInputAmount.setText("");
        getDiscountAmountBuffer().delete(0, getDiscountAmountBuffer().length());
        binding.etInputAmount.setHint(getResources().getString(R.string.drinks_tea_amount));
        disableConfirm();
        viewModel.setLoading(false);
        viewModel.setResultVisible(false);
        binding.numInput.setConfirmClickable(false);

        // Coupon choices from the previous order are dropped, so the next calculation starts
        // without them.
        mobile = null;
        qrCode = null;
        useBonus = true;
    }

    private void setupAmountInputs() {
        // The order field starts as the focused one, matching the initial true value of
        // isTotalAmountFocused.
        binding.etOrderAmount.setHaveFocus(true);
        binding.etOrderAmount.setOnClickListener(this::onTotalAmountClick);
        binding.etOrderAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every change to the order text first clears the selections through disableConfirm.
            // If the text is empty or a zero form such as "0", ".", "0." or "0.0", the pending
            // request is cancelled and privilege, payment, loading and confirm are turned off. Any
            // other text, for example "12" or "0.5", enables payment and recalculates.
            @Override
            public void afterTextChanged(Editable s) {
                disableConfirm();
                if (s.length() <= 0 || TextUtils.equals("0", s.toString()) || TextUtils.equals(".", s.toString())
                        || TextUtils.equals("0.", s.toString()) || TextUtils.equals("00.", s.toString())
                        || TextUtils.equals("0.0", s.toString())) {
                    Utils.cancel();
                    viewModel.isPrivilegeReady.set(false);
                    viewModel.isPaymentEnabled.set(false);
                    viewModel.isLoading.set(false);
                    viewModel.isPrivilegeVisible.set(false);
                    setConfirmClickable(false);
                } else {
                    viewModel.isPaymentEnabled.set(true);

                    submitPayment();
                }
            }
        });

        binding.etInputAmount.setOnClickListener(this::onDiscountAmountClick);
        binding.etInputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // For the excluded amount, empty or incomplete text (".", "0.", "00.") clears
            // isSubmitting and recalculates. Any other value is checked against the order amount
            // first. Only a value no larger than the order amount sets isSubmitting and
            // recalculates, because isDiscountExceedingTotal has already reset the screen when it
            // is larger.
            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() <= 0 || TextUtils.equals(".", s.toString())
                        || TextUtils.equals("0.", s.toString()) || TextUtils.equals("00.", s.toString())) {

                    Utils.cancel();
                    viewModel.isSubmitting.set(false);
                    submitPayment();
                } else {

                    if (!isDiscountExceedingTotal(s.toString().replace(",", ""))) {
                        viewModel.isSubmitting.set(true);
                        submitPayment();
                    }
                }
            }
        });
        binding.etInputAmount.setOnFocusChangeListener(this::onDiscountFocusChange);
    }

    /**
     * Setting the field to its own text fires its TextWatcher, so tapping the order field reruns
     * the calculation or the zero reset. It then moves keypad input to this field.
     */
    void onTotalAmountClick(View view) {
        binding.etOrderAmount.setText(binding.etOrderAmount.getText());
        binding.etOrderAmount.setHaveFocus(true);
        binding.etInputAmount.setHaveFocus(false);
        isTotalAmountFocused = true;
    }

    /**
     * Works like onTotalAmountClick for the excluded field: its watcher runs again and keypad
     * input moves to it.
     */
    void onDiscountAmountClick(View view) {
        binding.etInputAmount.setText(binding.etInputAmount.getText());
        binding.etOrderAmount.setHaveFocus(false);
        binding.etInputAmount.setHaveFocus(true);
        isTotalAmountFocused = false;
    }

    /**
     * When the excluded field gains focus, the keypad is routed there and its hint is hidden. When
     * it loses focus, input goes back to the order field, and the hint returns only if nothing was
     * typed.
     */
    void onDiscountFocusChange(View v, boolean hasFocus) {
        isTotalAmountFocused = !hasFocus;
        if (hasFocus) {
            binding.etInputAmount.setHint("");
        } else {
            if (getDiscountAmountBuffer().length() <= 0) {
                binding.etInputAmount.setHint(getResources().getString(R.string.drinks_tea_amount));
            }
        }
    }

    /**
     * Returns true when the excluded amount is larger than the order amount. In that case it first
     * cancels the pending request, shows a toast, and resets confirm, the discount text, loading
     * and the result. d2 must already be comma-free; the order text is stripped here, and an empty
     * d2 gives false. For example, order "100" and d2 "150.5" compare 100.0 with 150.5, which
     * gives a negative result, so the method returns true.
     */
    private Boolean isDiscountExceedingTotal(String d2) {
        Boolean result = false;
        if (!TextUtils.isEmpty(d2)) {
            Double val2 = Double.valueOf(d2);
            Double val1 = Double.valueOf(binding.etOrderAmount.getText().toString().replace(",", ""));
            if (val1.compareTo(val2) < 0) {
                Utils.cancel();
                ToastUtils.showToast(this, "不参与优惠金额不得大于订单金额", null);

                setConfirmClickable(false);
                disableConfirm();
                viewModel.discountText.set(null);
                viewModel.setLoading(false);
                viewModel.setResultVisible(false);

                result = true;
            }
        }
        return result;
    }

    /**
     * Reruns the discount calculation after an amount change. It turns off confirm, the selections
     * and the result, and turns loading on. If the excluded amount is valid, both amounts are
     * converted to cents, packed by buildCalcParams with the user, store, coupon and bonus values,
     * and sent to requestPrivilegeDetail from a 500 ms Utils.timer callback. An empty excluded
     * amount counts as 0 cents.
     */
    private void submitPayment() {
        disableConfirm();
        viewModel.setLoading(true);
        viewModel.setResultVisible(false);
        binding.numInput.setConfirmClickable(false);
        String totalAmount = binding.etOrderAmount.getText().toString().replace(",", "");
        String noParticiAmount = binding.etInputAmount.getText().toString().replace(",", "");
        if (!isDiscountExceedingTotal(noParticiAmount)) {
            Long totalCents = Long.valueOf(StringUtils.toCents(totalAmount));
            Long discountCents = TextUtils.isEmpty(noParticiAmount) ? Long.valueOf("0")
                    : Long.valueOf(StringUtils.toCents(noParticiAmount));

            final Map<String, Object> params = viewModel.buildCalcParams(null,
                    mobile,
                    qrCode,
                    mchtNo,
                    merchantName,
                    TextUtils.equals(mchtNo, brandMchtNo) ? mchtNo : brandMchtNo,
                    storeNo,
                    storeName,
                    useBonus ? "1" : "0",
                    totalCents, discountCents, 0, 10, "1");

            // A zero order total sends nothing and only stops the loading state, so confirm stays
            // disabled.
            if (totalCents != 0) {
                Utils.cancel();
                Utils.timer(500, new Utils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        viewModel.requestPrivilegeDetail(params);
                    }
                });
            } else {
                viewModel.setLoading(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending delayed calculation. storeListViewModel exists only when the store
        // picker was built, hence the null check.
        Utils.cancel();
        viewModel.detachActivity();
        if (storeListViewModel != null) {
            storeListViewModel.detachActivity();
        }
    }

    /**
     * Created lazily so the reset, keypad and delete paths can all use the buffer without a null
     * check.
     */
    private StringBuffer getTotalAmountBuffer() {
        if (totalAmountBuffer == null) {
            totalAmountBuffer = new StringBuffer();
        }
        return totalAmountBuffer;
    }

    private StringBuffer getDiscountAmountBuffer() {
        if (discountAmountBuffer == null) {
            discountAmountBuffer = new StringBuffer();
        }
        return discountAmountBuffer;
    }

    /**
     * Formats a raw buffer for display: the integer part gets thousand separators, and any dot and
     * decimals are appended unchanged. For example, "1234567.5" splits into "1234567" and ".5" and
     * shows "1,234,567.5". "1234." keeps its trailing dot because the dot is the last character,
     * so it shows "1,234.".
     */
    private void updateAmountText(TextView amountInput, StringBuffer append) {
        logging.core.api.Logger.dump(append);
        String amountStr = append.toString();
        logging.core.api.Logger.d("append.toString().split" + append.toString().split("\\.").length);
        if (append.toString().contains(".") && append.toString().split("\\.").length > 0) {
            String amountWithoutNum = append.toString().split("\\.")[0];
            String dot = (append.toString().indexOf(".") < append.length() - 1) ? "." + append.toString().split("\\.")[1] : ".";
            amountStr = addThousandSeparators(amountWithoutNum) + dot;
            amountInput.setText(amountStr);
            logging.core.api.Logger.d(amountStr);
        } else {
            amountStr = addThousandSeparators(amountStr);
            amountInput.setText(amountStr);
            logging.core.api.Logger.d(amountStr);
        }
    }


    /**
     * Keypad handler with three paths. onDigitInput appends to the focused field's buffer after
     * length and format checks. onFunctionKey deletes one character for command 0 and starts the
     * trade for any other command. onConfirm clears the focused field.
     */
    private void setupNumInput() {
        binding.numInput.setOnNumSelectedListener(new NumInputView.OnNumSelectedListener() {
            @Override
            public void onDigitInput(String num) {
                logging.core.api.Logger.i("num:" + num);
                if (isTotalAmountFocused) {
                    // Rejects a second dot, and rejects a zero typed onto "0" or "0.0".
                    if ((TextUtils.equals(".", num) && binding.etOrderAmount.getText().toString().contains("."))
                            || (TextUtils.equals("0", num) && TextUtils.equals("0", binding.etOrderAmount.getText()))
                            || (TextUtils.equals("0", num) && TextUtils.equals("0.0", binding.etOrderAmount.getText()))) {
                        return;
                    }
                    // The limits use the displayed text, commas included. 12 characters is a hard
                    // cap, and after a dot at most two decimals may follow. Without a dot, digits
                    // stop at 9 characters, which is "1,234,567" (seven integer digits), though a
                    // dot is still accepted at that point.
                    if (binding.etOrderAmount.length() == 12) {
                        return;
                    }
                    if (binding.etOrderAmount.getText().toString().contains(".")) {
                        // (length minus dot index) greater than 2 means two decimals are already
                        // present. "12.34" gives 5 - 2 = 3, so a third decimal is refused. "12.3"
                        // gives 2, so one more decimal is accepted.
                        if (binding.etOrderAmount.getText().length() >= 12 ||
                                (binding.etOrderAmount.getText().length() - binding.etOrderAmount.getText().toString().indexOf(".")) > 2) {
                            return;
                        }
                    } else {
                        if (binding.etOrderAmount.getText().length() >= 9 && !TextUtils.equals(".", num)) {
                            return;
                        }
                    }
                    StringBuffer append;
                    // A dot on an empty field, or on the "0" shown while the buffer is empty, is
                    // stored as "0.", so the buffer never starts with a dot. A digit typed on that
                    // "0" simply starts the buffer, because the "0" was never in it.
                    if (TextUtils.equals(".", num) && TextUtils.isEmpty(binding.etOrderAmount.getText().toString())) {
                        getTotalAmountBuffer().append("0");
                        append = getTotalAmountBuffer().append(num);
                    } else if (TextUtils.equals(".", num) && TextUtils.isEmpty(getTotalAmountBuffer())
                            && TextUtils.equals("0", binding.etOrderAmount.getText().toString())) {
                        getTotalAmountBuffer().append("0");
                        append = getTotalAmountBuffer().append(num);
                    } else {
                        append = getTotalAmountBuffer().append(num);
                    }

                    updateAmountText(binding.etOrderAmount, append);
                } else {
                    // Unlike the order field, the excluded field refuses a leading dot outright
                    // instead of turning it into "0.".
                    if ((TextUtils.equals(".", num) && TextUtils.isEmpty(binding.etInputAmount.getText().toString()))
                            || (TextUtils.equals(".", num) && binding.etInputAmount.getText().toString().contains("."))
                            || (TextUtils.equals("0", num) && TextUtils.equals("0", binding.etInputAmount.getText()))
                            || (TextUtils.equals("0", num) && TextUtils.equals("0.0", binding.etInputAmount.getText()))) {
                        return;
                    }
                    if (binding.etInputAmount.length() == 12) {
                        return;
                    }
                    if (binding.etInputAmount.getText().toString().contains(".")) {
                        if (binding.etInputAmount.getText().length() >= 12 ||
                                (binding.etInputAmount.getText().length() - binding.etInputAmount.getText().toString().indexOf(".")) > 2) {
                            return;
                        }
                    } else {
                        if (binding.etInputAmount.getText().length() >= 9 && !TextUtils.equals(".", num)) {
                            return;
                        }
                    }

                    // When the field shows "0", a following digit replaces it: "0" plus "7"
                    // becomes "7". A dot keeps the zero and gives "0.".
                    if (TextUtils.equals("0", binding.etInputAmount.getText().toString()) && !TextUtils.equals(".", num)) {
                        getDiscountAmountBuffer().deleteCharAt(getDiscountAmountBuffer()
                                .length() - 1);
                    }
                    StringBuffer append = getDiscountAmountBuffer().append(num);
                    updateAmountText(binding.etInputAmount, append);
                }
            }

            @Override
            public void onFunctionKey(int command) {
                // Command 0 is delete. isPrivilegeReady is cleared first, and the order buffer
                // loses its last character. When the buffer becomes empty the field shows "0",
                // which fires the watcher's zero reset.
                if (command == 0) {
                    if (isTotalAmountFocused) {
                        viewModel.isPrivilegeReady.set(false);
                        logging.core.api.Logger.d(getTotalAmountBuffer().toString());
                        if (!TextUtils.isEmpty(getTotalAmountBuffer().toString())) {
                            StringBuffer append = getTotalAmountBuffer().deleteCharAt(getTotalAmountBuffer()
                                    .length() - 1);
                            if (getTotalAmountBuffer().length() <= 0) {
                                binding.etOrderAmount.setText("0");
                            } else {
                                updateAmountText(binding.etOrderAmount, append);
                            }
                        }
                    } else {
                        logging.core.api.Logger.d(getDiscountAmountBuffer().toString());
                        // Deleting from the excluded buffer displays the shorter text. When the
                        // buffer empties, the field becomes empty and the hint comes back.
                        if (!TextUtils.isEmpty(getDiscountAmountBuffer().toString())) {
                            StringBuffer append = getDiscountAmountBuffer().deleteCharAt(getDiscountAmountBuffer()
                                    .length() - 1);
                            updateAmountText(binding.etInputAmount, append);
                            if (getDiscountAmountBuffer().length() <= 0) {
                                binding.etInputAmount.setHint(getResources().getString(R.string.drinks_tea_amount));
                            }
                        }
                    }
                } else {
                    // Any other command starts the trade with the comma-free order and excluded
                    // amounts, the coupon and bonus choices, the merchant number, the amount shown
                    // in tvCalculating, and the user id.
                    logging.core.api.Logger.i("ACTION_CONFIRM:确认");
                    viewModel.startTrade(
                            binding.etOrderAmount.getText().toString().replace(",", ""),
                            mobile,
                            qrCode,
                            useBonus,
                            binding.etInputAmount.getText().toString().replace(",", ""),
                            mchtNo,
                            binding.tvCalculating.getText().toString().replace(",", ""),
                            userId);
                }
            }

            // Clears the focused field entirely, after cancelling any pending delayed request. The
            // order field is reset to "0" and its buffer is emptied. The excluded field is set to
            // its emptied buffer, or, if the buffer is already empty, only its hint is restored.
            @Override
            public void onConfirm() {
                logging.core.api.Logger.d("onDeleteAll 双击");
                Utils.cancel();
                if (isTotalAmountFocused) {
                    binding.etOrderAmount.setText("0");
                    if (getTotalAmountBuffer().length() > 0) {
                        logging.core.api.Logger.d("delete   +" + getTotalAmountBuffer()
                                .delete(0, getTotalAmountBuffer().length()));// 删除从 0 到 字符串末尾的所有字符串并返回
                    }
                } else {
                    if (getDiscountAmountBuffer().length() <= 0) {
                        binding.etInputAmount.setHint(getResources().getString(R.string.drinks_tea_amount));
                    } else {
                        StringBuffer append = getDiscountAmountBuffer().delete(0, getDiscountAmountBuffer().length());
                        binding.etInputAmount.setText(append);
                    }
                }
            }
        });
    }


    /**
     * Clears the three type selections held by the view model. It is called before every
     * recalculation and whenever an amount becomes invalid.
     */
    private void disableConfirm() {
        viewModel.setType3Selected(false);
        viewModel.setType1Selected(false);
        viewModel.setType2Selected(false);
    }

    /**
     * Builds the store picker only when auto pay is enabled: its content view, its own
     * StoreListViewModel and the pull-to-refresh list. Both the overlay and the empty view dismiss
     * the popup.
     */
    private void setupStoreSelector() {
        if (viewModel.isAutoPayEnabled.get()) {
            storeListBinding = PopMainStoreBinding.inflate(getLayoutInflater(), null, false);
            storeListViewModel = new StoreListViewModel(this);
            storeListViewModel.attachActivity(this);
            storeListBinding.setViewModel(storeListViewModel);
            storeListBinding.rlBottom.setOnClickListener(this::onPopupOverlayClick);
            storeListBinding.rlEmpty.setOnClickListener(this::onPopupCloseClick);
            setupStoreList();
        }
    }

    void onPopupOverlayClick(View view) {
        storePopup.dismiss();
    }

    void onPopupCloseClick(View view) {
        storePopup.dismiss();
    }

    private void setupStoreList() {
        PullToRefreshListView storeList = storeListBinding.storeList;
        // Both pull directions are enabled, and storeRefreshListener maps each one to a loadStores
        // call.
        storeList.setMode(PullToRefreshBase.Mode.BOTH);
        storeAdapter = new StoreListAdapter(GatheringActivity.this);
        storeList.setAdapter(storeAdapter);
        storeListBinding.storeList.setOnRefreshListener(storeRefreshListener);
        storeList.setOnItemClickListener(this::onStoreItemClick);
        storeListBinding.storeList.setRefreshing(false);
    }

    void onStoreItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list positions are offset by one from the adapter's stores
        StoreResponse.Store store = storeAdapter.getStore(position - 1);
        if (store != null) {
            viewModel.storeName.set(store.storeName);
            storeAdapter.setSelectedStoreName(store.storeName);
            storeAdapter.notifyDataSetChanged();
            // The merchant fields from user info are copied onto the chosen store before it
            // becomes the view model's store. storeNo and storeName are updated because the
            // calculation parameters read these fields, and refreshPayment then recalculates at
            // once.
            store.mchtName = merchantName;
            store.mchtNo = mchtNo;
            store.brandMchtNo = brandMchtNo;
            viewModel.setStore(store);

            storeNo = store.storeNo;
            storeName = store.storeName;

            refreshPayment();
        }
        // The popup closes even when no store is found at that position.
        storePopup.dismiss();
    }

    /**
     * The first tap creates the popup and showAsDropDown already shows it, so the isShowing check
     * below prevents a second show. isStoreSelectorShowing follows its visibility and is reset by
     * the dismiss listener.
     */
    public void onTitleStoreClick(View view) {
        if (viewModel.isAutoPayEnabled.get()) {
            if (storePopup == null) {
                storePopup = new StorePopup.Builder(this)
                        .setContentView(storeListBinding.getRoot())
                        .setSize(-1, -1)
                        .build()
                        .showAsDropDown(view, 0, 20);
                storePopup.getPopupWindow().setOnDismissListener(this::hideStoreSelector);
            }
            // On each tap, the adapter's current count decides whether the list or the empty view
            // is shown.
            if (storeAdapter.getCount() > 0) {
                storeListBinding.storeList.setVisibility(View.VISIBLE);
                storeListBinding.rlEmpty.setVisibility(View.GONE);
            } else {
                storeListBinding.storeList.setVisibility(View.GONE);
                storeListBinding.rlEmpty.setVisibility(View.VISIBLE);
            }
            if (!storePopup.getPopupWindow().isShowing()) {
                storePopup.showAsDropDown(view, 0, 20);
            }

            viewModel.isStoreSelectorShowing.set(storePopup.isShowing());
        }
    }

    void hideStoreSelector() {
        viewModel.isStoreSelectorShowing.set(false);
    }

    /**
     * Hands a loaded page of stores to the adapter, together with the current store name and the
     * done flag. Nothing happens when the picker was not built.
     */
    public void updateStoreList(List<StoreResponse.Store> stores, boolean done) {
        if (storeAdapter != null) {
            storeAdapter.setStores(stores, viewModel.storeName.get(), done);
        }
    }

    /**
     * Ends the list's pull-to-refresh state. It uses storeListBinding, which exists only after
     * setupStoreSelector has built the picker.
     */
    public void finishStoreListRefresh() {
        storeListBinding.storeList.onRefreshComplete();
    }


    /**
     * Opens CouponsActivity only while payment is enabled and privileges are visible. It passes
     * the store, the current coupon and bonus choices, and the comma-free amounts; an empty
     * excluded amount is sent as "0". Request code 0 is the one onActivityResult accepts.
     */
    public void onCouponDetailClick(View view) {
        if (viewModel.isPaymentEnabled.get()&&viewModel.isPrivilegeVisible.get()) {
            Intent intent = new Intent(this, CouponsActivity.class);
            intent.putExtra("store", viewModel.getStore());
            intent.putExtra("mobile", mobile);
            intent.putExtra("qrCode", qrCode);
            intent.putExtra("useBonus", useBonus);
            intent.putExtra("totalAmount", binding.etOrderAmount.getText().toString().replace(",", ""));
            String param = binding.etInputAmount.getText().toString().replace(",", "");
            intent.putExtra("noParticiAmount", TextUtils.isEmpty(param) ? "0" : param);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 is used. It replaces mobile, qrCode and useBonus
        // (useBonus defaults to true when absent) and recalculates immediately.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mobile = data.getStringExtra("mobile");
            qrCode = data.getStringExtra("qrCode");
            useBonus = data.getBooleanExtra("useBonus", true);
            refreshPayment();
        }
    }

    /**
     * Runs the same calculation as submitPayment, but sends it at once instead of from the 500 ms
     * timer. It is used after a store pick or a coupon result.
     */
    private void refreshPayment() {
        disableConfirm();
        viewModel.setLoading(true);
        viewModel.setResultVisible(false);
        binding.numInput.setConfirmClickable(false);
        String totalAmount = binding.etOrderAmount.getText().toString().replace(",", "");
        String noParticiAmount = binding.etInputAmount.getText().toString().replace(",", "");
        if (!isDiscountExceedingTotal(noParticiAmount)) {
            Long totalCents = Long.valueOf(StringUtils.toCents(totalAmount));
            Long discountCents = TextUtils.isEmpty(noParticiAmount) ? Long.valueOf("0")
                    : Long.valueOf(StringUtils.toCents(noParticiAmount));

            final Map<String, Object> params = viewModel.buildCalcParams(null,
                    mobile,
                    qrCode,
                    mchtNo,
                    merchantName,
                    TextUtils.equals(mchtNo, brandMchtNo) ? mchtNo : brandMchtNo,
                    storeNo,
                    storeName,
                    useBonus ? "1" : "0",
                    totalCents, discountCents, 0, 10, "1");

            if (totalCents != 0) {
                Utils.cancel();
                viewModel.requestPrivilegeDetail(params);
            } else {
                viewModel.setLoading(false);
            }
        }
    }

    /**
     * Inserts a comma every three digits, counting from the right, by reversing the string,
     * cutting it into three-character groups, and reversing back. For "1234567", the reversed
     * "7654321" becomes "765,432,1" and then "1,234,567". For "123456", the last group is empty,
     * leaving "654,321,"; the trailing comma is removed before the final reverse, giving
     * "123,456". An empty string returns empty.
     */
    public static String addThousandSeparators(String str) {
        // 先将字符串颠倒顺序
        str = new StringBuilder(str).reverse().toString();
        String str2 = "";
        for (int i = 0; i < str.length(); i++) {
            if (i * 3 + 3 > str.length()) {
                str2 += str.substring(i * 3, str.length());
                break;
            }
            str2 += str.substring(i * 3, i * 3 + 3) + ",";
            logging.core.api.Logger.d(str2);
        }
        if (str2.endsWith(",")) {
            str2 = str2.substring(0, str2.length() - 1);
            logging.core.api.Logger.d(str2);
        }
        // 最后再将顺序反转过来
        return new StringBuilder(str2).reverse().toString();
    }

    public void setConfirmClickable(Boolean isConfirmClickable) {
        binding.numInput.setConfirmClickable(isConfirmClickable);
    }

    /**
     * Pulling down calls loadStores(true) and pulling up calls loadStores(false) on the picker's
     * own view model.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> storeRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            storeListViewModel.loadStores(true);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            storeListViewModel.loadStores(false);
        }
    };

}
