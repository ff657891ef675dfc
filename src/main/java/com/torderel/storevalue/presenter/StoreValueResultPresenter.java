/*
 * Holds the bindable flags and texts of the top-up result screen. Callers fill them through the
 * setters, and the activity reference supplies the string resources.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;
import com.torderel.storevalue.StoreValueResultActivity;
import com.torderel.storevalue.R;
import com.torderel.storevalue.io.StoreValueUiAction;

public class StoreValueResultPresenter {

    public final ObservableField<Boolean> successVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> presenterVisible = new ObservableField<>(false);
    public final ObservableField<String> amountText = new ObservableField<>();
    public final ObservableField<String> messageText = new ObservableField<>();

    private StoreValueResultActivity activity;
    /**
     * Its handler only checks that the activity is still open and changes no field.
     */
    private final StoreValueUiAction<ResponseModel> responseCallback = new StoreValueUiAction<ResponseModel>() {
        @Override
        public void onSuccess(ResponseModel result) {
            handleResponse(result);
        }

        public void handleResponse(ResponseModel responseModel) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
        }
    };

    public StoreValueResultPresenter(StoreValueResultActivity activity) {
        this.activity = activity;
    }

    public void attachActivity(BaseActivity activity) {
    }

    public void setSuccessVisible(boolean value) {
        this.successVisible.set(value);
    }

    public void setAmount(String amount) {
        this.amountText.set(amount);
    }

    public void setPresenterVisible(String presenterAmount) {
        // Visible only when the text is non-empty and parses to a number above 0: "5" gives true
        // and "0.00" gives false. Non-numeric text throws NumberFormatException.
        this.presenterVisible.set(!TextUtils.isEmpty(presenterAmount) && Float.parseFloat(presenterAmount) > 0);
    }

    public void showSuccessMessage(String amount, String chargeAmount) {
        // chargeAmount fills the first placeholder of deal_succeed_info, and amount fills the
        // second.
        messageText.set(activity.getString(R.string.deal_succeed_info, chargeAmount, amount));
    }
}
