/*
 * Base for the app's fragments. It reports each lifecycle and visibility change to the analytics
 * agent after the framework has handled it. It also offers a prompt dialog that goes through the
 * module router. showAlertDialog packs the title, the content and a button map into one request.
 * The router later answers through an OkCancelCallback, which turns the reply into onOk or
 * onCancel.
 */
package com.torderel.saturn;

import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;
import logging.core.api.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

    protected void showAlertDialog(String title, String content, String okBtn, String
            cancelBtn, OkCancelCallback callback) {

        ModuleRequest request = ModuleRequest.createRequest("torderel://UI.prompt", getActivity());
        request.addQueryParam("title", title);
        request.addQueryParam("content", content);

        Map<String, String> resultMap = new HashMap<>();
        // An empty or null okBtn leaves out the ok key and gives a cancel-only prompt. With "OK"
        // and "Cancel", btns holds both keys; with "" and "Cancel", it holds only cancel.
        if (StringUtils.isNotEmpty(okBtn)) {
            resultMap.put("ok", okBtn);
        }
        resultMap.put("cancel", cancelBtn);

        request.addQueryParam("btns", new JSONObject
                (resultMap).toString());

        try {
            ModuleRouter.dispatch(request, callback);
        } catch (ModuleException e) {
            e.printStackTrace();
        }
    }

    /**
     * This class is inner, not static, so each instance needs an enclosing fragment; subclasses
     * supply only the two button handlers.
     */
    public abstract class OkCancelCallback implements ModuleCallback {
        @Override
        public final void onSuccess(JSONObject paramJSONObject) {
            Logger.dump(paramJSONObject);
            String btnClick = paramJSONObject.optString("clicked");
            // Any clicked value other than "ok" counts as cancel, including a missing key, for
            // which optString returns "".
            if ("ok".equals(btnClick)) {
                onOk();
            } else {
                onCancel();
            }
        }

        @Override
        public final void onFailed(WalletException paramWalletException) {
            paramWalletException.printStackTrace();
        }

        public abstract void onOk();

        public abstract void onCancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
