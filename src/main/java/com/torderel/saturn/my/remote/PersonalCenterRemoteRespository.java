package com.torderel.saturn.my.remote;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.BrandLogoAndNameResponse;
import com.torderel.saturn.io.model.UserLogin;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 接口代理类
 */

public interface PersonalCenterRemoteRespository {
    /**
     * 校验密码
     *
     * @param pwd 密码
     */
    Observable<ResponseModel> verifyPwd(String pwd);

    /**
     * 获取手机验证码
     *
     * @param terminalId  登录名
     * @param messageType 短信类型
     * @param phoneNumber 手机号
     */
    Observable<UserLogin> getVerifyCode(String terminalId, String messageType, String phoneNumber);

    /**
     * 上传品牌名称和图片
     *
     * @param namePart 品牌名称
     * @param fileBody 图片
     */
    Observable uploadLogoAndName(RequestBody namePart, MultipartBody.Part fileBody);

    /**
     * 修改品牌名称
     *
     * @param nameRequrestBody 品牌名称
     */
    Observable updateName(RequestBody nameRequrestBody);


    /**
     * Unlike uploadLogoAndName and updateName, which return a raw Observable, this declares its
     * ResponseModel type.
     */
    Observable<ResponseModel> updateMobileNo(String password, String mobileNo, String verifyCode);


    /**
     * The map goes straight into the request body. The result is the payload, not the
     * ResponseModel wrapper.
     */
    Observable<BrandLogoAndNameResponse> fetchLogoAndName(Map params);
}
