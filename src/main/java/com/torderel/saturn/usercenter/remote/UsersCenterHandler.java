/*
 * Retrofit interface for the user-center endpoints. Paths are relative to the service base URL,
 * and maps or DeviceIo objects are sent as the request body. Most calls return a ResponseModel
 * envelope inside an RxJava Observable, while downloadApk streams a raw body from an absolute URL.
 */
package com.torderel.saturn.usercenter.remote;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.AppUpdateResonse;
import com.torderel.saturn.io.model.DeviceIo;
import com.torderel.saturn.io.model.UserLogin;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UsersCenterHandler {
    /**
     * Relative path of the user agreement page; a constant, not a Retrofit call.
     */
    String USER_AGREEMENT  = "views/static/service-ua.html";
    //    登录
    @POST("v1/loginByUsername.json")
    Observable<ResponseModel<UserLogin>> loginByUserName(@Body Map params);

    //    注销本用户
    @POST("v1/logout.json")
    Observable<ResponseModel<Object>> logout(@Body Map params);

    //    通过Token登录
    @POST("v1/loginByToken.json")
    Observable<ResponseModel<UserLogin>> loginByToken(@Body Map p);

    //    查询是否有新版本
    @POST("v1/upgradeApp.json")
    Observable<ResponseModel<AppUpdateResonse>> checkNewest(@Body Map params);

    //    下载apk
    @GET
    @Streaming
    Observable<ResponseBody> downloadApk(@Url String url);

    /**
     * Unlike the other methods, this returns a Retrofit Call holding a list of untyped
     * ResponseModel objects.
     */
    @GET("users/info.json")
    Call<List<ResponseModel>> list(@Query("id") String id);

    /**
     * Device registration endpoint used by UserRemoteImpl.submitDeviceInfo.
     */
    @POST("v1/msg.mobile.push.json")
    Observable<ResponseModel<Object>> submitDeviceInfo(@Body DeviceIo deviceInfo);

}
