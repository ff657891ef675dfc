/*
 * Answers the "getUserInfo" module request with the current User from the UserManager singleton,
 * returned as one JSON object through the UriResponse. A field is copied only when it is non-null,
 * so callers see a missing key rather than a JSON null. The request completes synchronously with
 * onSuccess before onReceiveUri returns, and onResponsed does nothing.
 */
package com.torderel.saturn.module;

import android.app.Application;

import com.torderel.saturn.model.User;
import com.torderel.saturn.user.UserManager;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取用户信息
 */
public class UserInfoModule extends UriDispatcherHandler {
    public UserInfoModule(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "getUserInfo";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse response) {
        Map<String, Object> map = new HashMap<>();
        User user = UserManager.getInstance().getUser();
        // getUser() must not return null, or this first getter throws NullPointerException. Key
        // names mostly follow the getters, except getMchtName, which is published as
        // "merchantName".
        if (user.getId() != null) {
            map.put("userId", user.getId());
        }
        if (user.getMchtNo() != null) {
            map.put("mchtNo", user.getMchtNo());
        }
        if (user.getMchtName() != null) {
            map.put("merchantName", user.getMchtName());
        }
        if (user.getUserName() != null) {
            map.put("userName", user.getUserName());
        }
        if (user.getRole() != null) {
            map.put("role", user.getRole());
        }
        if (user.getStoreNo() != null) {
            map.put("storeNo", user.getStoreNo());
        }
        if (user.getToken() != null) {
            map.put("token", user.getToken());
        }
        if (user.getMobile() != null) {
            map.put("mobile", user.getMobile());
        }
        if (user.getStoreName() != null) {
            map.put("storeName", user.getStoreName());
        }
        if (user.getBrandMchtNo() != null) {
            map.put("brandMchtNo", user.getBrandMchtNo());
        }
        // If every field is null, the map is empty and the response is an empty JSON object.
        response.onSuccess(new JSONObject(map));
    }

    @Override
    public void onResponsed() {

    }
}
