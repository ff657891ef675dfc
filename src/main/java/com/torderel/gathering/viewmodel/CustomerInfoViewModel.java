/*
 * Fetches customer details for a trade result screen through GatheringRequestManager and publishes
 * them as observable fields for data binding. requestCustomerInfo sends the request with
 * customerCallback. On success the callback fills the avatar, nickname and visit count and sets
 * the activity's successObservable to true; network, business and unexpected errors set it to
 * false. attachActivity and detachActivity are forwarded to the callback. The static setters apply
 * an image or a top margin to a given view.
 */
package com.torderel.gathering.viewmodel;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.gathering.TradeResultActivity;
import com.torderel.gathering.io.GatheringRequestManager;
import com.torderel.gathering.io.GatheringUiAction;
import com.torderel.gathering.io.model.CustomerInfoResponse;
import com.torderel.wallet.kits.photo.DensityUtils;

import java.util.Map;

public class CustomerInfoViewModel {

    public ObservableField<Boolean> isReady = new ObservableField<>(false);
    public ObservableField<String> logoText = new ObservableField<>();
    public ObservableField<String> phoneText = new ObservableField<>();
    public ObservableField<String> addressText = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> visitCountText = new ObservableField<>();
    public ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public ObservableField<Boolean> isInfoLoaded = new ObservableField<>(false);
    public ObservableField<String> avatarUrl = new ObservableField<>();
    /**
     * Owner screen, set only by the one-argument constructor. The callback writes its
     * successObservable and reads weixinPay and isFinishing, so it must be set before a request
     * completes.
     */
    public TradeResultActivity activity;
    private GatheringUiAction<CustomerInfoResponse> customerCallback = new GatheringUiAction<CustomerInfoResponse>() {

        @Override
        public void onSuccess(CustomerInfoResponse result) {
            applyCustomerInfo(result);
        }

        @Override
        public void onFailed(HttpException exception) {

        }

        @Override
        public void onNetWorkException(HttpException exception) {
            activity.successObservable.set(false);
        }

        @Override
        public void onBusinessFailed(HttpException exception) {
            activity.successObservable.set(false);
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            activity.successObservable.set(false);
        }

        // Does nothing once the activity is gone or finishing, so a late response never touches a
        // closing screen.
        void applyCustomerInfo(final CustomerInfoResponse response) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.successObservable.set(true);
            avatarUrl.set(response.avatar);
            // An empty or null nickname falls back to one of two fixed labels, chosen by
            // activity.weixinPay.
            if (TextUtils.isEmpty(response.nickName)) {
                nickname.set(activity.weixinPay ? "微信用户" : "支付宝用户");
            } else {
                // Names longer than six characters keep only the first six: an eight-character
                // name is cut to six, and a five-character name is kept whole. Length is counted
                // in UTF-16 units, as String.length counts them.
                String name = response.nickName.length() > 6 ? response.nickName.substring(0, 6) : response.nickName;
                nickname.set(name);
            }
            isInfoLoaded.set(true);
            // A missing or zero trCnt still shows a count of 1; a trCnt of 5 shows 5 after the
            // fixed label.
            if (response.trCnt == null || response.trCnt == 0) {
                visitCountText.set("到店次数：1");
            } else {
                visitCountText.set("到店次数：" + response.trCnt);
            }
        }
    };

    public CustomerInfoViewModel() {
    }

    public CustomerInfoViewModel(TradeResultActivity activity) {
        this.activity = activity;
    }

    public static void setAvatarDrawable(SimpleDraweeView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * An empty or null url leaves whatever image the view already shows.
     */
    public static void setAvatarUrl(SimpleDraweeView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            view.setImageURI(url);
        }
    }

    public static void setTextTopMargin(TextView view, Integer marginTop) {
        // Replaces the view's layout params with new wrap-content RelativeLayout params, so rules
        // or margins set earlier are dropped. The left margin is fixed at 54 dp and the top margin
        // is marginTop dp; both are converted to pixels for the view's density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dpToPx(view.getContext(), 54), DensityUtils.dpToPx(view.getContext(), marginTop),
                DensityUtils.dpToPx(view.getContext(), 0), DensityUtils.dpToPx(view.getContext(), 0));
        view.setLayoutParams(params);
    }

    public void requestCustomerInfo(Map params) {
        GatheringRequestManager.getInstance().getCustomerInfo(params, customerCallback);
    }

    /**
     * Forwarded to the callback's attach; detachActivity undoes it through detatch.
     */
    public void attachActivity(BaseActivity activity) {
        customerCallback.attach(activity);
    }

    public void detachActivity() {
        customerCallback.detatch();
    }
}
