/*
 * Shows the outcome of a trade passed in the launching Intent and offers navigation onward.
 * onCreate binds the layout to this activity and a CustomerInfoViewModel, reads the extras and
 * copies them into the model, so readIntentExtras must run before bindResult. On success with an
 * openId, it asks the router for merchant numbers and has the model request customer info. The
 * model is attached in onCreate and detached in onDestroy.
 */
package com.torderel.gathering;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.gathering.binding.TradeResultBinding;
import com.torderel.gathering.viewmodel.CustomerInfoViewModel;
import com.torderel.payment.api.ResultParcelableMap;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易结果页
 */
public class TradeResultActivity extends BaseActivity {

    /**
     * Set in the user-info callback: true for TYPE_WEIPAY_SCAN, false for TYPE_ALIPAY_SCAN, and
     * left unchanged for any other pay type.
     */
    public boolean weixinPay = false;

    private boolean tradeSuccess;

    private String errorCode;

    private String errorMsg;

    private ResultParcelableMap result;

    private String confirmCode;

    private CustomerInfoViewModel presenter;

    private String mchtNo;

    private String brandMchtNo;

    public ObservableField<Boolean> successObservable = new ObservableField<Boolean>(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TradeResultBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_trade_result);
        dataBinding.setActivity(this);

        presenter = new CustomerInfoViewModel(this);
        presenter.attachActivity(this);

        dataBinding.setViewModel(presenter);

        readIntentExtras();
        bindResult(presenter);

        // The && short-circuits, so result is read only on success; a successful trade therefore
        // needs the result extra present.
        if (tradeSuccess && !TextUtils.isEmpty(result.get("openId"))) {
            ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://getUserInfo", getActivity()), new ModuleCallback() {

                @Override
                public void onSuccess(org.json.JSONObject outValues) {
                    try {
                        // A missing key makes get throw JSONException, which the catch below
                        // prints, and then no customer request is sent.
                        mchtNo = (String) outValues.get("mchtNo");
                        brandMchtNo = (String) outValues.get("brandMchtNo");
                        String payType;
                        Map<String, String> params = new HashMap<String, String>();
                        payType = result.get("payType");

                        if (TextUtils.equals("TYPE_WEIPAY_SCAN", payType)) {
                            weixinPay = true;
                            // The openId is prefixed by pay type, so TYPE_ALIPAY_SCAN with openId
                            // abc gives "2 abc". Other pay types send no openId key.
                            params.put("openId", "1 " + result.get("openId"));
                        }
                        else if (TextUtils.equals("TYPE_ALIPAY_SCAN", payType)) {
                            weixinPay = false;
                            params.put("openId", "2 " + result.get("openId"));
                        }

                        params.put("mchtNo", mchtNo);
                        // An empty or missing brandMchtNo falls back to mchtNo.
                        params.put("brandMchtNo", (TextUtils.isEmpty(brandMchtNo) ? mchtNo : brandMchtNo));
                        presenter.requestCustomerInfo(params);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Failures are ignored, and the page keeps showing only the intent data.
                @Override
                public void onFailed(WalletException e) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachActivity();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        result = intent.getParcelableExtra("result");
        tradeSuccess = intent.getBooleanExtra("tradeSuccess", false);
        errorCode = intent.getStringExtra("errorCode");
        errorMsg = intent.getStringExtra("errorMsg");
        confirmCode = intent.getStringExtra("confirmCode");
    }

    private void bindResult(CustomerInfoViewModel model) {
        // isReady mirrors the trade outcome. On success, the amount and the paid amount are
        // formatted into logoText and phoneText.
        model.isReady.set(tradeSuccess);
        if (tradeSuccess) {
            model.logoText.set(StringUtils.formatAmount(result.get("amount")));
            model.phoneText.set(StringUtils.formatAmount(result.get("paidAmount")));
            if (!TextUtils.isEmpty(result.get("confirmCode"))) {
                model.addressText.set("确认码:" + result.get("confirmCode"));
            }
        }
        else {
            // On failure, the confirmation code comes from the separate confirmCode extra, not
            // from result.
            model.addressText.set("确认码:" + confirmCode);
        }
    }

    public void toHome(View v) {
        // Each navigation handler finishes this page after dispatching, so the page does not stay
        // beneath the next screen.
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://toHome", this));
        finish();
    }

    public void toBooks(View v) {
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://books", this));
        finish();
    }

    public void continueGathering(View v) {
        // Starts a new GatheringActivity for another trade and closes this page.
        Intent intent = new Intent(this, GatheringActivity.class);
        startActivity(intent);
        finish();
    }

    public void sendCoupons(View v) {
        try {
            // This page stays open, and any exception from the dispatch is printed and swallowed.
            ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://coupons", this));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, back also routes home, the same as toHome.
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://toHome", this));
        finish();
    }
}
