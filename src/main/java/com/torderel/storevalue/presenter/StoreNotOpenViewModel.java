/*
 * Asks the data source to open stored value for the store. On success it moves the activity to the
 * store value screen, but only if the activity is still live. opening is changed only through
 * setOpening and not by the request flow.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;
import com.torderel.storevalue.StoreValueNotOpenActivity;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;

public class StoreNotOpenViewModel {
    private StoreValueNotOpenActivity activity;

    public StoreNotOpenViewModel(StoreValueNotOpenActivity activity) {
        this.activity = activity;
    }

    /**
     * openAction is set by a field initializer during construction, so it exists before this can
     * be called, even though it is declared further down.
     */
    public void openStore() {
        StoreValueDataSource.getInstance().open(openAction);
    }

    public final ObservableField<Boolean> opening = new ObservableField<>(false);

    public void setOpening(boolean opening) {
        this.opening.set(opening);
    }

    private final StoreValueUiAction<ResponseModel> openAction = new StoreValueUiAction<ResponseModel>() {
        @Override
        public void onSuccess(ResponseModel responseModel) {
            handleSuccess(responseModel);
        }

        public void handleSuccess(ResponseModel responseModel) {
            // A response that arrives after the screen is closing causes no navigation.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.goToStoreValue();
        }
    };

    public void attach(BaseActivity activity) {
        openAction.attach(activity);
    }

    public void detach() {
        openAction.detatch();
    }
}
