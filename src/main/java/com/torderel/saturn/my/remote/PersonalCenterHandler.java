/*
 * Retrofit service interface where each method is one POST endpoint and returns an RxJava
 * Observable of the server's ResponseModel. Nothing is sent until that Observable is subscribed
 * to. The two brand-name methods share one multipart URL and differ only in whether a file part
 * goes along. The Retrofit converter in use turns the Map bodies into JSON.
 */
package com.torderel.saturn.my.remote;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.BrandLogoAndNameResponse;
import com.torderel.saturn.io.model.UserLogin;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 个人信息修改相关的数据接口
 */

public interface PersonalCenterHandler {

    /**
     * 校验密码
     */
    @POST("v1/checkPassword.json")
    Observable<ResponseModel> verifyPwd(@Body Map params);

    /**
     * 获取手机验证码
     */
    @POST("v1/sms.send.json")
    Observable<ResponseModel<UserLogin>> getVerifyCode(@Body Map params);

    /**
     * 上传品牌名称和头像
     */
    @Multipart
    @POST("bconsumer/v1/merchant.info.update.json")
    Observable<ResponseModel> uploadLogoAndName(@Part("brandName") RequestBody name, @Part MultipartBody.Part fileBody);

    /**
     * 只修改品牌名称
     */
    @Multipart
    @POST("bconsumer/v1/merchant.info.update.json")
    Observable<ResponseModel> updateName(@Part("brandName") RequestBody namePart);

    /**
     * 修改安全手机
     *
     * @param params 修改安全手机的参数
     */
    @POST("v1/changeMobileNo.json")
    Observable<ResponseModel> updateMobileNo(@Body Map params);


    /**
     * The Map body is sent as given, so the caller chooses the keys for reading back the brand
     * logo and name.
     */
    @POST("bconsumer/v1/merchant.info.view.json")
    Observable<ResponseModel<BrandLogoAndNameResponse>> fetchLogoAndName(@Body Map params);


}
