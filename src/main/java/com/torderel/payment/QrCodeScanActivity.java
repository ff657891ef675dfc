/*
 * Drives a QR payment scan screen. onCreate reads the payment config from the launching intent,
 * formats the amount for the bound layout and draws a four-digit confirm code. The scanner view
 * then hands each decoded code to handleResult, which passes it with that code to ScanViewModel
 * when the network is up. showProgressDialog opens a dialog with a countdown, and if the countdown
 * ends first the trade is reported failed and the screen closes. A connectivity receiver,
 * registered in initEvent and removed in onDestroy, shows or hides a full-screen no-network hint.
 */
package com.torderel.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.Result;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.ActivityStack;
import com.torderel.core.widget.AmountUtils;
import com.torderel.core.widget.ToastUtils;
import com.torderel.payment.api.PaymentApi;
import com.torderel.payment.api.RequestConfig;
import com.torderel.payment.databinding.ActivityQrcodeScanBinding;
import com.torderel.payment.io.PaymentRequestManager;
import com.torderel.payment.viewmodel.ScanViewModel;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import com.torderel.wallet.kits.photo.NetworkUtils;
import com.torderel.wallet.kits.photo.StringUtils;
import logging.core.api.Logger;

public class QrCodeScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    public ObservableField<Boolean> isNetWorkAvailable = new ObservableField<Boolean>(true);
    /**
     * Formatted amount read by the layout through setAct; set once in getConfigDate.
     */
    public ObservableField<String> tradeAmount = new ObservableField();

    private ActivityQrcodeScanBinding mBinding;
    private IntentFilter mIntentFilter;
    private QrCodeScanActivity.NetworkChangeReceive mNetworkChangeReceive;
    private TextAnimDialog mAnimDialogBox;
    private Dialog mFullScreenDialog;
    private SoundPool mSoundPool;
    /**
     * Four random digits drawn once per screen and sent both with the scan and with each failure
     * report, so they all refer to the same attempt.
     */
    private String mConfirmCode;
    private String mTransAmount;
    private ScanViewModel mScanViewModel;
    private PaymentRequestManager mRequestManager;
    private int mSoundId;
    /**
     * Used only by showFailedDialog to close every tracked activity at once.
     */
    private ActivityStack mActivityStack;

    public QrCodeScanActivity() {
        // The pool is built here, before onCreate, so that the load of the beep in onCreate
        // already has a pool to use.
        this.mSoundPool = new SoundPool(1, 5, 0);
        this.mActivityStack = new ActivityStack();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(8);
        this.supportRequestWindowFeature(1);
        getWindow().addFlags(128);
        this.mBinding = ((ActivityQrcodeScanBinding) DataBindingUtil.setContentView(this, R.layout.activity_qrcode_scan));
        // Exposes this activity to the layout's bindings, so the observable fields above update
        // the views.
        this.mBinding.setAct(this);
        this.mSoundId = this.mSoundPool.load(this.getApplicationContext(), R.raw.beep, 1);
        // The order matters: getConfigDate fills mTransAmount and mConfirmCode, initView creates
        // the dialog that the countdown writes to, and initEvent registers the receiver that
        // onDestroy unregisters.
        this.getConfigDate();
        this.initView();
        this.initDate();
        this.initEvent();
    }

    public void getConfigDate() {
        // The launching intent must carry a parcelable under "requestConfig"; without it the next
        // line throws.
        RequestConfig requestConfig = this.getIntent().getParcelableExtra("requestConfig");
        this.mTransAmount = requestConfig.paidAmount;
        this.tradeAmount.set(StringUtils.formatAmount(this.mTransAmount));
        this.mConfirmCode = AmountUtils.randomDigits(4);
    }

    private void initView() {
        this.mBinding.toolbar.setTitle("扫一扫");
        this.mBinding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.titlebar_white_back));
        this.mAnimDialogBox = new TextAnimDialog(this);
    }

    private void initDate() {
        this.mScanViewModel = new ScanViewModel(this);
        this.mRequestManager = PaymentRequestManager.getInstance();
    }

    private void initEvent() {
        this.setSupportActionBar(this.mBinding.toolbar);
        this.mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                QrCodeScanActivity.this.finish();
            }
        });
        this.mIntentFilter = new IntentFilter();
        this.mIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.mNetworkChangeReceive = new QrCodeScanActivity.NetworkChangeReceive();
        this.registerReceiver(this.mNetworkChangeReceive, this.mIntentFilter);
    }


    public ProgressDialog showProgressDialog(String message) {
        this.showAnimDialog();
        return null;
    }

    public void dismissProgressDialog() {
        if (!this.isFinishing() && this.mAnimDialogBox != null && this.mAnimDialogBox.isShowing()) {
            this.mAnimDialogBox.dismiss();
        }
        // Stops the countdown and the shared Utils subscription even when no dialog was showing,
        // so onDestroy can call this unconditionally.
        mUploadTimerScan.cancel();
        Utils.cancel();
    }

    private void showAnimDialog() {
        try {
            // The timer starts only when the dialog is not already up, so a second call neither
            // restarts nor doubles the countdown.
            if (!this.isFinishing() && this.mAnimDialogBox != null && !this.mAnimDialogBox.isShowing()) {
                mUploadTimerScan.start();
                this.mAnimDialogBox.setMessage(R.string.paying);
                this.mAnimDialogBox.setCancelable(false);
                this.mAnimDialogBox.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_scan_tip, menu);
        return true;
    }

    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.scan_tips) {
            this.startActivity(new Intent(this, ScanTipActivity.class));
        }

        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    public void onResume() {
        super.onResume();
        // The handler and camera are set up on every resume and the camera is stopped in onPause,
        // so the camera is held only while the screen is in front.
        this.mBinding.scannerview.setResultHandler(this);
        this.mBinding.scannerview.startCamera();
        // Attached on each resume but released only in onDestroy.
        this.mRequestManager.onActivityCreate(this);
        this.mScanViewModel.attach(this);
    }

    public void onPause() {
        super.onPause();
        this.mBinding.scannerview.stopCamera();
    }

    protected void onDestroy() {
        if (this.mNetworkChangeReceive != null) {
            this.unregisterReceiver(this.mNetworkChangeReceive);
        }

        // Also cancels the countdown, so onFinish cannot report a timeout after the screen is
        // gone.
        this.dismissProgressDialog();
        this.mRequestManager.onActivityDestroy(this);
        this.mScanViewModel.detatch();
        // With the pool cleared, handleResult skips the beep for any late result.
        this.mSoundPool = null;
        super.onDestroy();
    }

    public void handleResult(Result rawResult) {
        if (this.mSoundPool != null) {
            this.mSoundPool.play(this.mSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
        }

        Logger.d("okhttp" + rawResult.getText());
        Logger.d("okhttp" + rawResult.getBarcodeFormat().toString());
        // When offline, the code is dropped: a toast is shown and the preview resumed, because the
        // scanner stops delivering results after one until resumeCameraPreview is called.
        if (NetworkUtils.isNetworkConnected(this)) {
            // The view model reads the payment config from the same intent before it builds the
            // request.
            this.mScanViewModel.setConfigDate(this.getIntent());
            this.mScanViewModel.ScanPay(this.mConfirmCode, rawResult.getText());
        } else {
            ToastUtils.showToast(this, "网络异常，请检查网络设置", this.getString(com.torderel.core.R.string.core_toast_red));
            this.mBinding.scannerview.resumeCameraPreview(this);
        }

    }

    /**
     * Runs for Constants.SCAN_TIMEOUT_TIME with a one-second tick; started by showAnimDialog and
     * cancelled by dismissProgressDialog.
     */
    public CountDownTimer mUploadTimerScan = new CountDownTimer((long) Constants.SCAN_TIMEOUT_TIME, 1000L) {
        @SuppressLint("StringFormatMatches")
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: 59,500 ms left gives 59.
            QrCodeScanActivity.this.mAnimDialogBox.setTime(QrCodeScanActivity.this.getString(R.string.second_time, new Object[]{Long.valueOf(QrCodeScanActivity.this.mUploadTimerScan.getCurrentLeftTime() / 1000L)}));
        }

        public void onFinish() {
            // On timeout the failure is reported with the confirm code, the fixed code
            // PAYMENT_1001 and a message, then the dialog closes and the screen finishes.
            PaymentApi.getInstance(QrCodeScanActivity.this).tradeFailed(QrCodeScanActivity.this.mConfirmCode, "PAYMENT_1001", "收款超时");
            QrCodeScanActivity.this.dismissProgressDialog();
            QrCodeScanActivity.this.finish();
        }
    };

    /**
     * Shows the server error as "message(code)". Only the negative callback acts: it reports the
     * failure with the error's own code and message, finishes every activity in mActivityStack,
     * then this one.
     */
    public void showFailedDialog(final HttpException e) {
        this.showAlertDialog("", e.getMessage() + "(" + e.getCode() + ")", (String) null, this.getString(R.string.got), new BaseActivity.DialogCallback() {
            public void onPositiveClicked() {
            }

            public void onNegativeClicked() {
                PaymentApi.getInstance(QrCodeScanActivity.this).tradeFailed(QrCodeScanActivity.this.mConfirmCode, e.getCode(), e.getMessage());
                QrCodeScanActivity.this.mActivityStack.finishAllActivities();
                QrCodeScanActivity.this.finish();
            }
        });
    }

    class NetworkChangeReceive extends BroadcastReceiver {
        NetworkChangeReceive() {
        }

        public void onReceive(Context context, Intent intent) {
            if (!NetworkUtils.isNetworkConnected(context)) {
                // The hint is built only while mFullScreenDialog is still null and the screen is
                // not finishing; dismissHintView hides it but leaves the field set.
                if (!QrCodeScanActivity.this.isFinishing() && QrCodeScanActivity.this.mFullScreenDialog == null) {
                    QrCodeScanActivity.this.setHintView(QrCodeScanActivity.this, R.layout.dialog_useless_network, 0);
                }
            } else {
                QrCodeScanActivity.this.dismissHintView();
            }

        }
    }

    public void setHintView(Activity context, int layoutId, int offsetHeight) {
        // offsetHeight is used as a view id inside the dialog. When it is non-zero, that view
        // dismisses the dialog on click; the receiver passes 0, so no listener is wired.
        this.mFullScreenDialog = new Dialog(context, R.style.FullScreenDialog);
        this.mFullScreenDialog.setCancelable(true);
        this.mFullScreenDialog.setContentView(layoutId);
        // Sizing happens before show, so the window opens at full width and fills the height below
        // the visible frame's top.
        setParams(this.mFullScreenDialog.getWindow().getAttributes(), context);
        if (this.mFullScreenDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) this.mFullScreenDialog);
        } else {
            this.mFullScreenDialog.show();
        }

        if (offsetHeight != 0) {
            this.mFullScreenDialog.findViewById(offsetHeight).setOnClickListener(new View.OnClickListener() {
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    QrCodeScanActivity.this.mFullScreenDialog.dismiss();
                }
            });
        }

    }

    public void dismissHintView() {
        if (!this.isFinishing() && this.mFullScreenDialog != null && this.mFullScreenDialog.isShowing()) {
            this.mFullScreenDialog.dismiss();
        }
    }

    /**
     * Height is the screen height less the top of the visible frame, e.g. 1920 − 72 = 1848 px;
     * width is the full screen width.
     */
    protected static void setParams(WindowManager.LayoutParams params, Activity context) {
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d);
        Rect rect = new Rect();
        View view = context.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        params.height = d.heightPixels - rect.top;
        params.width = d.widthPixels;
    }
}
