/*
 * Runs one trade's payment method picker. onCreate reads the RequestConfig from the
 * "requestConfig" extra, fills the two observable fields, binds itself and a
 * ChoosePaymentViewModel to the layout, and asks the view model for the gateway's pay types. The
 * layout's clicks come back to closeActivity, which cancels the trade, or to startTrading, which
 * forwards the same config to the scan screen. onDestroy detaches the view model, so the picker
 * must not be used after that.
 */
package com.torderel.payment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.core.component.BaseActivity;
import com.torderel.payment.api.PaymentApi;
import com.torderel.payment.api.RequestConfig;
import com.torderel.payment.databinding.ActivityChoosePaymentBinding;
import com.torderel.payment.viewmodel.ChoosePaymentViewModel;
import com.torderel.wallet.kits.photo.StringUtils;

/**
 * Payment method picker opened by PaymentApi.startTrading. It shows the amount to pay and the
 * methods the gateway offers; scanning the buyer's pay code goes on to QrCodeScanActivity with the
 * same "requestConfig". The card, cash, wallet and member card methods belong to the maker's POS
 * terminals and are shown only there.
 */
public class ChoosePaymentActivity extends BaseActivity {

    /**
     * Read by the layout through data binding. tradeAmount holds the formatted paidAmount.
     * isTordeRelDevices starts false and is set in onCreate; it decides whether the terminal-only
     * methods are shown.
     */
    public ObservableField<String> tradeAmount = new ObservableField<>();
    public ObservableField<Boolean> isTordeRelDevices = new ObservableField<>(false);

    private ActivityChoosePaymentBinding mBinding;
    private ChoosePaymentViewModel mViewModel;
    private RequestConfig mRequestConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_payment);
        // The extra is required. Without it mRequestConfig is null, and the next line throws
        // before anything is shown.
        mRequestConfig = getIntent().getParcelableExtra("requestConfig");
        tradeAmount.set(StringUtils.formatAmount(mRequestConfig.paidAmount));
        // The device model is checked once per screen, because it cannot change while the activity
        // runs.
        isTordeRelDevices.set(TordeRelDevices.isTordeRelDevice());
        mViewModel = new ChoosePaymentViewModel(this);
        mBinding.setAct(this);
        mBinding.setViewModel(mViewModel);
        // The pay type lookup is built from the config's four merchant identifiers: appCode,
        // partnerId, iboxMchtNo and partnerUserId.
        mViewModel.getPayTypeList(new Config(mRequestConfig.appCode, mRequestConfig.partnerId,
                mRequestConfig.iboxMchtNo, mRequestConfig.partnerUserId));
    }

    public void closeActivity(View view) {
        // The trade is cancelled through PaymentApi before the screen closes, so backing out of
        // the picker ends the trade instead of leaving it open.
        PaymentApi.getInstance(this).tradeCancel();
        finish();
    }

    public void startTrading(View view) {
        // Only the scan option is handled. Any other view that calls this method gets the
        // unsupported-method toast.
        if (view.getId() == R.id.tv_scan) {
            Intent intent = new Intent(this, QrCodeScanActivity.class);
            intent.putExtra("requestConfig", mRequestConfig);
            startActivity(intent);
            // The picker finishes right after starting the scan screen, so it leaves the back
            // stack and the scan screen carries the trade from here on.
            finish();
        } else {
            // 刷卡、现金、钱包和会员卡收款需要收银终端
            displayToast("当前设备不支持该支付方式");
        }
    }

    @Override
    protected void onDestroy() {
        mViewModel.detatch();
        super.onDestroy();
    }
}
