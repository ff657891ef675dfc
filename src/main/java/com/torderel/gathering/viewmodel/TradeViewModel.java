/*
 * Drives the collection screen of GatheringActivity. It asks for location permission and captures
 * coordinates, requests a privilege calculation for the entered amount, and starts a signed
 * payment through PaymentApi. buildCalcParams must run before requestPrivilegeDetail, because it
 * stores totalAmount, which the success path subtracts from and the fallback path displays.
 * calcCallback turns the calculation result into observable flags and text and toggles the
 * activity's confirm button. startTrade later reads the stored latitude and longitude, and the
 * trade outcome opens TradeResultActivity or a new GatheringActivity.
 */
package com.torderel.gathering.viewmodel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.AmountUtils;
import com.torderel.core.widget.LocationHelper;
import com.torderel.core.widget.ToastUtils;
import com.torderel.gathering.GatheringActivity;
import com.torderel.gathering.GatheringSigner;
import com.torderel.gathering.TradeResultActivity;
import com.torderel.gathering.io.GatheringRequestManager;
import com.torderel.gathering.io.GatheringUiAction;
import com.torderel.gathering.io.model.CalcPrivilegeDetailResponse;
import com.torderel.gathering.io.model.StoreResponse;
import com.torderel.payment.TordeRelDevices;
import com.torderel.payment.api.PaymentApi;
import com.torderel.payment.api.RequestConfig;
import com.torderel.payment.api.ResultParcelableMap;
import com.torderel.payment.api.TradeCallback;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import logging.core.api.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TradeViewModel {

    public ObservableField<Boolean> isPaymentEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> isSubmitting = new ObservableField<>(false);
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public ObservableField<Boolean> isPrivilegeVisible = new ObservableField<>(false);
    public ObservableField<Boolean> isPrivilegeReady = new ObservableField<>(false);
    /**
     * Which privilege types are in effect. applyPrivilegeDetails keeps types 1 and 2 mutually
     * exclusive, while type 3 can combine with either.
     */
    public ObservableField<Boolean> isType1Selected = new ObservableField<>(false);
    public ObservableField<Boolean> isType2Selected = new ObservableField<>(false);
    public ObservableField<Boolean> isType3Selected = new ObservableField<>(false);
    public ObservableField<Boolean> isAutoPayEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> isStoreSelectorShowing = new ObservableField<>(false);
    public ObservableField<String> storeName = new ObservableField<>();
    public ObservableField<String> discountText = new ObservableField<>();
    public ObservableField<String> totalText = new ObservableField<>();

    /**
     * Last nonzero amounts seen for types 1 and 2. They are never reset, so a later entry with
     * amount 0 keeps the earlier value for the comparison.
     */
    private long type1Amount;
    private long type2Amount;
    /**
     * Undiscounted amount from the latest buildCalcParams call; null until that call.
     */
    private Long totalAmount;
    /**
     * Written as text by the location callback and copied into the trade config; both stay null if
     * no location has been received.
     */
    private String longitude, latitude;
    private StoreResponse.Store store;
    private CalcPrivilegeDetailResponse privilegeDetail;

    private GatheringUiAction<CalcPrivilegeDetailResponse> calcCallback = new GatheringUiAction<CalcPrivilegeDetailResponse>() {
        @Override
        public void onSuccess(CalcPrivilegeDetailResponse response) {
            applyPrivilegeResponse(response);
        }

        @Override
        public void onFailed(HttpException exception) {
            showFallbackAmount();
        }

        // Clears the privilege result and blocks confirm instead of showing a dialog; returning
        // null means no dialog is created here.
        @Override
        public ProgressDialog showProgressDialog(String message) {
            isPrivilegeVisible.set(false);
            activity.setConfirmClickable(false);
            isPrivilegeReady.set(false);
            return null;
        }

        @Override
        public void onNetWorkException(HttpException exception) {
            showFallbackAmount();
        }

        // Unlike the other failures, this leaves confirm unclickable and the privilege result
        // hidden, and shows no fallback amount.
        @Override
        public void onUnExpectedException(Throwable exception) {
            isLoading.set(false);
            isPrivilegeVisible.set(false);
            activity.setConfirmClickable(false);
            isPrivilegeReady.set(false);
        }

        @Override
        public void onBusinessFailed(HttpException exception) {
            // Three specific error codes also call toLogin. Every business failure then falls
            // through to onFailed, which shows the undiscounted amount.
            if (TextUtils.equals("GOODA-1U001", exception.getCode()) ||
                    TextUtils.equals("GOODA-1U002", exception.getCode()) ||
                    TextUtils.equals("GOODA-1U003", exception.getCode())) {
                toLogin();
            }
            onFailed(exception);
        }

        void applyPrivilegeResponse(final CalcPrivilegeDetailResponse response) {
            // Ignores a response that arrives after the activity is gone or finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            isLoading.set(false);
            isPrivilegeVisible.set(true);
            isPrivilegeReady.set(true);
            // The payable amount shown is the server's resultAmount, formatted through
            // AmountUtils.
            totalText.set(AmountUtils.formatAmountText(response.resultAmount + ""));
            if (response.list.size() > 0) {
                applyPrivilegeDetails(response.list);
                if (isType2Selected.get() || isType1Selected.get() || isType3Selected.get()) {
                    // The discount is the stored total minus resultAmount: with totalAmount 1000
                    // and resultAmount 850, the text is a minus sign followed by the formatted
                    // 150. It is written only when some type is selected; otherwise the previous
                    // text stays.
                    discountText.set("- " + AmountUtils.formatAmountText((totalAmount - response.resultAmount) + ""));
                }
            } else {
                // No privilege entries means no discount line.
                discountText.set(null);
            }
            activity.setConfirmClickable(true);
            privilegeDetail = response;
        }
    };
    private GatheringActivity activity;

    public TradeViewModel() {
    }
    public TradeViewModel(GatheringActivity activity) {
        isPrivilegeReady.set(false);
        this.activity = activity;
    }
    public void setStore(StoreResponse.Store store) {
        this.store = store;
    }

    public StoreResponse.Store getStore() {
        return store;
    }

    /**
     * Reached through PermissionConsumer with the RxPermissions result. A grant starts
     * LocationHelper, whose callback stores the coordinates for startTrade; a failed fix is only
     * logged. A denial shows a prompt with confirm and cancel buttons through ModuleRouter.
     */
    void handleLocationPermission(Boolean granted) throws Exception {
        if (granted) {
            LocationHelper locationHelper = new LocationHelper();
            locationHelper.start(activity, new LocationHelper.LocationCallback() {

                @Override
                public void onLocationReceived(double exLatitude, double exLongitude) {
                    Logger.debug("Location:" + exLatitude + "   " + exLongitude);
                    latitude = exLatitude + "";
                    longitude = exLongitude + "";
                }

                @Override
                public void onLocationFailed() {
                    Logger.debug("Location:" + "fail");
                }
            });

        } else {
            try {
                ModuleRequest mr = ModuleRequest.createRequest(
                        "iboxpay://UI.prompt?title=提示&content=收款功能需要定位权限，请先授权&btns={\"ok\":\"去设置\",\"cancel\":\"取消\"}"
                        , activity);
                ModuleRouter.dispatch(mr, new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        String clicked = result.optString("clicked", "");
                        // Only an ok click opens this app's details page in system settings; a
                        // cancel, a missing clicked value or anything else finishes the activity.
                        if ("ok".equals(clicked)) {
                            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivityForResult(localIntent, 0);
                        } else {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFailed(WalletException error) {
                        ToastUtils.showToast(activity, "开启定位权限失败，请重试", null);
                    }
                });
            } catch (ModuleException me) {
                me.printStackTrace();
            }
        }
    }

    public void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                .subscribe(PermissionConsumer.create(this));
    }

    /**
     * 开始交易
     */
    public void startTrade(String transactionAmount, final String mobile, final String paymentCode,
                           boolean useBonus, final String nonPreferentialAmount, final String merchantId,
                           final String paidAmountText, final String userId) {
        // The order number and the transaction id both come from the clock in separate calls, so
        // they can differ by a millisecond.
        final String orderNo = "out_" + System.currentTimeMillis();
        final String transactionId = System.currentTimeMillis() + "";

        final RequestConfig config = new RequestConfig();
        config.appCode = getAppCode();
        config.partnerUserId = userId;
        config.transactionId = transactionId;
        config.iboxMchtNo = merchantId;
        config.outTradeNo = orderNo;
        config.transAmount = StringUtils.normalizeAmount(transactionAmount);
        // While paidAmountText still equals the calculating placeholder, the paid amount falls
        // back to the full transaction amount.
        config.paidAmount = TextUtils.equals("计算中……", paidAmountText) ? config.transAmount :
                StringUtils.normalizeAmount(paidAmountText);
        config.latitude = latitude;
        config.longitude = longitude;
        config.signType = "MD5";
        config.mobile = mobile;
        config.qrCodeData = paymentCode;
        config.useBonus = useBonus ? "1" : "0";
        config.nonPreferentialAmount = StringUtils.normalizeAmount(nonPreferentialAmount);
        config.usePreferences = "1";
        // Extra fields handed to the signer alongside config; they repeat values already placed in
        // config.
        final ResultParcelableMap map = new ResultParcelableMap();
        map.put("transactionId", transactionId);
        map.put("mobile", mobile);
        map.put("qrCodeData", paymentCode);
        map.put("useBonus", useBonus ? "1" : "0");
        map.put("nonPreferentialAmount", StringUtils.normalizeAmount(nonPreferentialAmount));
        map.put("usePreferences", "1");
        // config is an input to the signer, so every field must be set before this call; a field
        // changed afterwards would not be seen by it.
        String signStr = GatheringSigner.sign(config, null, "yLyFgLWSGik=", map.getMap());
        config.sign = signStr;
        PaymentApi.getInstance(activity).startTrading(activity, config, new TradeCallback() {
            @Override
            public void tradeSuccess(ResultParcelableMap result) {
                // Every result entry is logged before the whole result is passed to
                // TradeResultActivity.
                for (String key : result.getMap().keySet()) {
                    Logger.debug(key + ":" + result.get(key));
                }
                Intent intent = new Intent(activity, TradeResultActivity.class);
                intent.putExtra("tradeSuccess", true);
                intent.putExtra("result", result);
                activity.startActivity(intent);
            }

            @Override
            public void tradeFailed(String order, String errorCode, String errorInfo) {
                // These three codes open TradeResultActivity with the order and error details; any
                // other code starts a fresh GatheringActivity instead.
                if (TextUtils.equals("PAYMENT_1000", errorCode)
                        || TextUtils.equals("PAYMENT_1001", errorCode)
                        || TextUtils.equals("PAYMENT_1002", errorCode)) {
                    Intent intent = new Intent(activity, TradeResultActivity.class);
                    intent.putExtra("tradeSuccess", false);
                    intent.putExtra("confirmCode", order);
                    intent.putExtra("errorCode", errorCode);
                    intent.putExtra("errorMsg", errorInfo);
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(new Intent(activity, GatheringActivity.class));
                }
            }

            @Override
            public void tradeCancel() {
            }
        });
    }

    /**
     * Stores transAmount as totalAmount as a side effect, so the later discount and fallback texts
     * use this amount. tradeType is 1 when TordeRelDevices.isTordeRelDevice() is true and 3
     * otherwise.
     */
    public Map buildCalcParams(String storeOpenId, String mobile, String code, String mchtNo, String mchtName, String brandMchtNo, String storeNo,
                               String storeName, String useBonus, Long transAmount, Long noParticiAmount, Integer startPay, Integer maxListCnt, String respType) {
        totalAmount = transAmount;
        Map params = new HashMap();
        params.put("openid", storeOpenId);
        params.put("mobile", mobile);
        params.put("qrCodeData", code);
        params.put("mchtNo", mchtNo);
        params.put("mchtName", mchtName);
        params.put("brandMchtNo", brandMchtNo);
        params.put("storeNo", storeNo);
        params.put("storeName", storeName);
        params.put("useBonus", useBonus);
        params.put("totalAmount", transAmount);
        params.put("noParticiAmount", noParticiAmount);
        params.put("startPay", startPay);
        params.put("maxListCnt", maxListCnt);
        params.put("respType", respType);
        params.put("tradeType", TordeRelDevices.isTordeRelDevice() ? "1" : "3");
        return params;
    }

    /**
     * Call buildCalcParams first; results arrive in calcCallback.
     */
    public void requestPrivilegeDetail(Map params) {
        GatheringRequestManager.getInstance().calcPrivilegeDetail(params, calcCallback);
    }

    /**
     * Entries whose state is not 1 are skipped. Types 1 and 2 record a nonzero amount and are
     * selected; type 3 is only selected. After each entry, if both 1 and 2 are on, the larger
     * stored amount wins and a tie goes to type 2: amounts 300 and 500 leave type 2, and 500 and
     * 500 also leave type 2. No flag is cleared here except by that choice.
     */
    public void applyPrivilegeDetails(List<CalcPrivilegeDetailResponse.PrivilegeDetail> list) {
        for (CalcPrivilegeDetailResponse.PrivilegeDetail detail : list) {
            if (!"1".equals(detail.state)) {
                Logger.debug("不可用 type = " + detail.type);
                continue;
            }
            if (TextUtils.equals("1", detail.type)) {
                if (detail.amount != 0) {
                    type1Amount = detail.amount;
                }
                isType1Selected.set(true);
            }
            if (TextUtils.equals("2", detail.type)) {
                if (detail.amount != 0) {
                    type2Amount = detail.amount;
                }
                isType2Selected.set(true);
            }
            if (TextUtils.equals("3", detail.type)) {
                isType3Selected.set(true);
            }
            if (isType1Selected.get() && isType2Selected.get()) {
                if (type1Amount > type2Amount) {
                    isType2Selected.set(false);
                    isType1Selected.set(true);
                } else {
                    isType2Selected.set(true);
                    isType1Selected.set(false);
                }
            }
        }
    }

    // 优惠计算失败时按原价显示
    private void showFallbackAmount() {
        // Used by onFailed, network errors and business failures. Confirm stays clickable so the
        // trade can go ahead at the full amount, while isPrivilegeReady false marks that no
        // discount was applied.
        isLoading.set(false);
        isPrivilegeReady.set(false);
        activity.setConfirmClickable(true);
        isPrivilegeVisible.set(true);
        totalText.set(AmountUtils.formatAmountText(totalAmount + ""));
    }

    /**
     * Forwarded to calcCallback; detachActivity undoes it.
     */
    public void attachActivity(BaseActivity activity) {
        calcCallback.attach(activity);
    }

    public void detachActivity() {
        calcCallback.detatch();
    }

    public void setLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
    }

    /**
     * Drives the same flag that the calculation callbacks use to show or hide the privilege
     * result.
     */
    public void setResultVisible(boolean isVisible) {
        this.isPrivilegeVisible.set(isVisible);
    }

    public void setType1Selected(boolean isType1Selected) {
        this.isType1Selected.set(isType1Selected);
    }

    public void setType2Selected(boolean isType2Selected) {
        this.isType2Selected.set(isType2Selected);
    }

    public void setType3Selected(boolean isType3Selected) {
        this.isType3Selected.set(isType3Selected);
    }

    private String getAppCode() {
        // Returns one of two app codes, chosen by TordeRelDevices.isTordeRelDevice().
        return TordeRelDevices.isTordeRelDevice() ? "3000001" : "3000002";
    }
}
