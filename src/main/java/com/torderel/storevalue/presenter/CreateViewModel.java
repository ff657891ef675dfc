/*
 * Sends a new rule's recharge and present amounts, in cents, to the data source and closes the
 * creating activity when the call succeeds. created, name and description are bindable fields that
 * this request flow does not touch.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;
import com.torderel.storevalue.LoadingState;
import com.torderel.storevalue.StoreValueCreateActivity;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;

public class CreateViewModel {
    public final ObservableField<Boolean> created = new ObservableField<>();

    public void setCreated(boolean created) {
        this.created.set(created);
    }

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();

    private StoreValueCreateActivity activity;

    public CreateViewModel(StoreValueCreateActivity activity) {
        this.activity = activity;
    }

    private final StoreValueUiAction<ResponseModel> createAction = new StoreValueUiAction<ResponseModel>() {
        @Override
        public void onSuccess(ResponseModel responseModel) {
            handleSuccess(responseModel);
        }

        public void handleSuccess(ResponseModel responseModel) {
            // Runs before the activity check, so the shared loading flag is set on every success,
            // even when the screen is already gone.
            LoadingState.getInstance().setLoading(true);
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    };

    public void attach(BaseActivity activity) {
        createAction.attach(activity);
    }

    public void detach() {
        createAction.detatch();
    }

    /**
     * Both amounts are in cents. The activity closes only through createAction.onSuccess.
     */
    public void create(long rechargeCents, long presentCents) {
        StoreValueDataSource.getInstance().create(rechargeCents, presentCents, createAction);
    }
}
