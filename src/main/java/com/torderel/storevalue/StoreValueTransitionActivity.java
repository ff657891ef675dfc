/*
 * Loading screen that routes into the store value feature. It fetches user info into UserSession
 * and, at the same time, checks whether the service is opened. It then starts either the
 * not-opened screen or the main screen and finishes itself. If the status check fails, it only
 * finishes.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;
import com.torderel.storevalue.io.model.User;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;

public class StoreValueTransitionActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreValueTransitionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_loading_view);
//      获取用户信息
        loadUserInfo();
//      查询开通状态
        StoreValueDataSource.getInstance().isValid(uiAction);
    }

    /**
     * Status -1 means not opened, and any other value opens the main screen. Routing does not wait
     * for loadUserInfo, so UserSession may still be empty when the next screen starts.
     */
    private StoreValueUiAction<Integer> uiAction = new StoreValueUiAction<Integer>() {
        @Override
        public void onSuccess(Integer status) {
            logging.core.api.Logger.i(status);
            if (status == -1) {
                StoreValueNotOpenActivity.start(StoreValueTransitionActivity.this);
            } else {
                StoreValueActivity.start(StoreValueTransitionActivity.this);
            }
            // Finishes in every outcome, so this screen never stays on the back stack.
            finish();
        }

        @Override
        public void onUnExpectedException(Throwable t) {
            super.onUnExpectedException(t);
            finish();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            finish();
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            finish();
        }
    };

    public void loadUserInfo() {
        // Asks the module router for user info; on success, Gson maps the JSON to a User, which is
        // stored along with its role.
        ModuleRequest moduleRequest = ModuleRequest.createRequest("torderel://getUserInfo", this);
        ModuleRouter.dispatch(moduleRequest, new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    User user = new com.google.gson.Gson().fromJson(result.toString(), User.class);
                    if (user != null) {
                        UserSession.getInstance().setUser(user);
                        // The role is stored on its own so that isBrandAdmin can check it without
                        // going through User.
                        UserSession.getInstance().setRole(user.role);
                    }
                } catch (com.google.gson.JsonParseException e) {
                    // A parse failure leaves any earlier user in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(WalletException e) {

            }
        });
    }
}
