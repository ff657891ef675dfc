/*
 * Handles "getUserInfo" by copying the current user's fields from UserDataRespository into a JSON
 * object and returning it as a synchronous success. Field names are remapped for the caller, e.g.
 * getMchtName becomes "merchantName".
 */
package com.torderel.saturn.urihandler;

import android.app.Application;

import com.torderel.saturn.model.User;
import com.torderel.saturn.usercenter.UserDataRespository;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;

import java.util.HashMap;

import org.json.JSONObject;

public class UserInfoGetHandler extends UriDispatcherHandler {

    public UserInfoGetHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "getUserInfo";
    }


    @Override
    public void onReceiveUri(UriWraper uriWraper, UriResponseCallback uriResponseCallback) {
        HashMap<String, Object> maps = new HashMap<>();
        // The repository is expected to always return a User object; an empty user yields an empty
        // JSON object rather than a failure.
        User user = UserDataRespository.getInstance().getUser();
        // Each field is added only when non-null, so missing values are absent keys instead of
        // JSON nulls; a user with just id and token gives {"userId":…,"token":…}.
        if (user.getId() != null) {
            maps.put("userId", user.getId());
        }
        if (user.getMchtNo() != null) {
            maps.put("mchtNo", user.getMchtNo());
        }
        if (user.getMchtName() != null) {
            maps.put("merchantName", user.getMchtName());
        }
        if (user.getUserName() != null) {
            maps.put("userName", user.getUserName());
        }
        if (user.getRole() != null) {
            maps.put("role", user.getRole());
        }
        if (user.getStoreNo() != null) {
            maps.put("storeNo", user.getStoreNo());
        }
        if (user.getToken() != null) {
            maps.put("token", user.getToken());
        }
        if (user.getMobile() != null) {
            maps.put("mobile", user.getMobile());
        }
        // The reply includes the session token and mobile number when present.
        uriResponseCallback.onSuccess(new JSONObject(maps));
    }

    @Override
    public void onResponsed() {
    }
}
