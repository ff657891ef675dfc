package android.databinding;

import android.view.View;

/** TEMPORARY: the gathering and payment layouts only, until DataBinderMapper compiles in main. */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 18;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
                case com.torderel.gathering.R.layout.activity_gathering: {
                    return com.torderel.gathering.binding.ActivityGatheringBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.activity_gathering_coupons: {
                    return com.torderel.gathering.binding.GatheringCouponsBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.activity_scan_result: {
                    return com.torderel.gathering.binding.ActivityScanResultBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.activity_trade_result: {
                    return com.torderel.gathering.binding.TradeResultBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.item_main_store: {
                    return com.torderel.gathering.binding.ItemMainStoreBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.pop_main_store: {
                    return com.torderel.gathering.binding.PopMainStoreBinding.bind(view, bindingComponent);
                }
                case com.torderel.payment.R.layout.activity_choose_payment: {
                    return com.torderel.payment.databinding.ActivityChoosePaymentBinding.bind(view, bindingComponent);
                }
                case com.torderel.payment.R.layout.activity_qrcode_scan: {
                    return com.torderel.payment.databinding.ActivityQrcodeScanBinding.bind(view, bindingComponent);
                }
                case com.torderel.payment.R.layout.activity_scan_tip: {
                    return com.torderel.payment.databinding.ActivityScanTipBinding.bind(view, bindingComponent);
                }
            default:
                return null;
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
