/*
 * Backs the screen for an existing rule. It shows the recharge and present amounts formatted from
 * cents and runs delete or update requests, each of which closes the activity on success. Each
 * request has its own callback with the same success handling; attach and detach always handle
 * both callbacks together.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;
import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.LoadingState;
import com.torderel.storevalue.StoreValueDetailsActivity;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;

public class DetailsViewModel {
    public final ObservableField<String> rechargeAmountText = new ObservableField<>();

    public void setRechargeAmountText(long rechargeCents) {
        // The input is in cents; AmountUtils.formatCents produces the display string.
        this.rechargeAmountText.set(AmountUtils.formatCents(rechargeCents));
    }

    public final ObservableField<String> presentAmountText = new ObservableField<>();

    public void setPresentAmountText(long presentCents) {
        this.presentAmountText.set(AmountUtils.formatCents(presentCents));
    }

    /**
     * Starts false, so the screen opens in the non-editing state.
     */
    public final ObservableField<Boolean> editing = new ObservableField<>(false);

    public void setEditing(boolean editing) {
        this.editing.set(editing);
    }


    private StoreValueDetailsActivity activity;

    public DetailsViewModel(StoreValueDetailsActivity activity) {
        this.activity = activity;
    }

    private final StoreValueUiAction<ResponseModel> deleteAction = new StoreValueUiAction<ResponseModel>() {
        @Override
        public void onSuccess(ResponseModel responseModel) {
            handleSuccess(responseModel);
        }

        public void handleSuccess(ResponseModel responseModel) {
            // Set before the finishing check, so the shared flag changes even when the activity is
            // already closing.
            LoadingState.getInstance().setLoading(true);
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    };

    private final StoreValueUiAction<ResponseModel> updateAction = new StoreValueUiAction<ResponseModel>() {
        @Override
        public void onSuccess(ResponseModel responseModel) {
            handleSuccess(responseModel);
        }

        public void handleSuccess(ResponseModel responseModel) {
            // Same handling as deleteAction: set the shared loading flag, then close the activity
            // if it is still live.
            LoadingState.getInstance().setLoading(true);
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    };

    /**
     * Both callbacks are attached because either delete or update may be issued from this screen.
     */
    public void attach(BaseActivity activity) {
        deleteAction.attach(activity);
        updateAction.attach(activity);
    }

    public void detach() {
        deleteAction.detatch();
        updateAction.detatch();
    }

    public void delete(long id) {
        StoreValueDataSource.getInstance().delete(id, deleteAction);
    }

    /**
     * Sends the whole rule again with new recharge and present amounts in cents, keyed by id.
     */
    public void update(long id, long rechargeCents, long presentCents) {
        StoreValueDataSource.getInstance().update(id, rechargeCents, presentCents, updateAction);
    }
}
