/*
 * Answers "scanQRCode" module requests by opening QrCodeScannerActivity and reporting the scanned
 * text. onReceiveUri first asks for the camera permission. When it is granted, the scanner is
 * launched through TransferActivity with a tip and title taken from the request, and its result
 * becomes a JSON success or a "canceled" failure. When it is refused, a prompt is dispatched whose
 * "ok" button opens this app's system settings page; cancel or a prompt error is reported as a
 * failure on the same response.
 */
package com.torderel.android.qrcodescanner.urihandler;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.torderel.android.qrcodescanner.QrCodeScannerActivity;
import com.torderel.android.qrcodescanner.R;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.widget.ActivityResultHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * Package : com.torderel.android.qrcodescanner.urihandler<br>
 * Description : 跳转
 */
public class QrCodeScanHandler extends UriDispatcherHandler
{
    /**
     * Error code sent with every "canceled" failure from this handler.
     */
    private static final String ERROR_CODE_CANCELED = "torderel-100";
    private RxPermissions mRxPermissions;

    public QrCodeScanHandler(Application application)
    {
        super(application);
    }

    @Override
    protected String initModuleName()
    {
        // Name this handler answers to; requests for the "scanQRCode" module are routed here.
        return "scanQRCode";
    }

    @Override
    public void onReceiveUri(final ModuleRequest request, final UriResponse response)
    {
        checkContext(request);
        // A new RxPermissions is bound to the requesting activity on each call; the request is
        // asynchronous and the rest runs in the subscriber.
        mRxPermissions = new RxPermissions(request.getActivity());
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                // For a single-permission request RxPermissions emits a Boolean, true when the
                // permission is granted.
                handlePermissionResult((Boolean) o);
            }

            public void handlePermissionResult(Boolean granted) throws Exception
            {
                if (granted)
                {
                    // TransferActivity runs the startActivityForResult call and hands the outcome
                    // to the ActivityResultHandler below.
                    TransferActivity.launch(request.getActivity(), new ActivityResultHandler.ActivityStarter()
                    {

                        @Override
                        public void startActivityForResult(Activity parent)
                        {
                            Intent intent = new Intent(request.getActivity(), QrCodeScannerActivity.class);
                            // "scanTip" becomes the activity's scan_text; when it is empty, the
                            // activity falls back to its own tip string.
                            intent.putExtra("scan_text", request.getQueryParam("scanTip"));
                            // The title defaults to the scan_receipt_qrcode string when the
                            // request has no "title" parameter.
                            intent.putExtra("scan_title", (String) request.getTypedQueryParam("title", request.getActivity().getString(R.string.scan_receipt_qrcode)));
                            // Request code 100 is not checked in onActivityResult, which looks
                            // only at resultCode and the extras.
                            parent.startActivityForResult(intent, 100);
                        }
                    }, new ActivityResultHandler()
                    {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data)
                        {
                            // Any result other than RESULT_OK with extras is reported as a cancel
                            // with code torderel-100.
                            if (resultCode == Activity.RESULT_OK && data.getExtras() != null)
                            {
                                JSONObject json = new JSONObject();
                                try
                                {
                                    // Reads the "text" extra that
                                    // QrCodeScannerActivity.handleResult set; a JSONException is
                                    // only printed and onSuccess is still called.
                                    json.put("text", data.getExtras().getString("text"));
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                response.onSuccess(json);
                            } else
                            {
                                response.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, ERROR_CODE_CANCELED, "canceled"));
                            }
                        }
                    });

                } else
                {
                    try
                    {
                        // The prompt request carries a title, a message asking for camera access,
                        // and "ok" and "cancel" buttons; the reply's "clicked" field names the
                        // pressed button.
                        ModuleRouter.dispatch(ModuleRequest.createRequest("iboxpay://UI.prompt?title=提示&content=二维码扫描需要相机访问权限，请先授权&btns={\"ok\":\"去设置\",\"cancel\":\"取消\"}", request.getActivity()), new ModuleCallback()
                        {
                            @Override
                            public void onSuccess(JSONObject obj)
                            {
                                // Only the "ok" button opens this app's details page in system
                                // settings. Cancel and prompt failures are reported as failures.
                                if ("ok".equals(obj.optString("clicked")))
                                {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The "package:" URI opens the settings screen on this
                                    // application's own details page.
                                    intent.setData(Uri.parse("package:" + mApplication.getPackageName()));
                                    request.getActivity().startActivityForResult(intent, 0);

                                } else
                                {
                                    response.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, ERROR_CODE_CANCELED, "canceled"));
                                }
                            }

                            @Override
                            public void onFailed(WalletException exp)
                            {
                                // Prompt errors are forwarded unchanged, so the caller sees the
                                // router's own failure.
                                response.onFailed(exp);
                            }
                        });
                    } catch (ModuleException e)
                    {
                        // A ModuleException from dispatch is only printed.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public void onResponsed()
    {

    }
}
