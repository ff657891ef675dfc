/*
 * Lazily created singleton that turns plain arguments into request maps and forwards them to the
 * Retrofit service that TordeRelRequest.create builds on every call. Methods whose contract
 * promises a bare payload (getVerifyCode, fetchLogoAndName) route the ResponseModel stream through
 * DataFormatConverterUtil.map. The other methods return the ResponseModel stream to the caller
 * unchanged.
 */
package com.torderel.saturn.my.remote;

import io.reactivex.Observable;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.BrandLogoAndNameResponse;
import com.torderel.saturn.io.model.UserLogin;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息修改
 */

public class PersonalCenterRemoteImpl implements PersonalCenterRemoteRespository {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * instance.
     */
    private static volatile PersonalCenterRemoteImpl sInstance;

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static PersonalCenterRemoteImpl getInstance() {
        if (sInstance == null) {
            synchronized (PersonalCenterRemoteImpl.class) {
                if (sInstance == null) {
                    sInstance = new PersonalCenterRemoteImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Observable<ResponseModel> verifyPwd(String pwd) {
        Map params = new HashMap();
        params.put("password", pwd);
        return TordeRelRequest.create(PersonalCenterHandler.class).verifyPwd(params);
    }

    @Override
    public Observable<UserLogin> getVerifyCode(String terminalId, String messageType, String phoneNumber) {
        Map params = new HashMap();
        params.put("loginName", terminalId);
        params.put("mobileNo", phoneNumber);
        params.put("messageType", messageType);
        // map converts the ResponseModel<UserLogin> stream into the Observable<UserLogin> that the
        // repository interface declares.
        return DataFormatConverterUtil.map(TordeRelRequest.create(PersonalCenterHandler.class).getVerifyCode(params));
    }

    @Override
    public Observable<ResponseModel> uploadLogoAndName(RequestBody namePart, MultipartBody.Part fileBody) {
        return TordeRelRequest.create(PersonalCenterHandler.class).uploadLogoAndName(namePart, fileBody);
    }

    @Override
    public Observable<ResponseModel> updateName(RequestBody namePart) {
        return TordeRelRequest.create(PersonalCenterHandler.class).updateName(namePart);
    }

    @Override
    public Observable<ResponseModel> updateMobileNo(String password, String mobileNo, String verifyCode) {
        Map params = new HashMap();
        params.put("password", password);
        params.put("mobileNo", mobileNo);
        // messageType is fixed here, while getVerifyCode lets the caller pass it; the phone-change
        // request carries the password and SMS code along with the new number.
        params.put("messageType", "1007");
        params.put("verifyCode", verifyCode);
        return TordeRelRequest.create(PersonalCenterHandler.class).updateMobileNo(params);
    }

    @Override
    public Observable<BrandLogoAndNameResponse> fetchLogoAndName(Map params) {
        // Same conversion as getVerifyCode, yielding the BrandLogoAndNameResponse payload instead
        // of the wrapper.
        return DataFormatConverterUtil.map(TordeRelRequest.create(PersonalCenterHandler.class).fetchLogoAndName(params));
    }
}
