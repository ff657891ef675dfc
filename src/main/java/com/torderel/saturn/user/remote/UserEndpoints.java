/*
 * Declares the Retrofit calls of the user service: POST endpoints that take a request body and
 * return a ResponseModel wrapper, plus a raw GET used for file download.
 */
package com.torderel.saturn.user.remote;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.AppUpdateResonse;
import com.torderel.saturn.io.model.DeviceIo;
import com.torderel.saturn.io.model.UserLogin;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UserEndpoints {

    /**
     * @param params     loginName, password
     */
    @POST("gooda/v1/loginByUsername.json")
    Observable<ResponseModel<UserLogin>> loginByUsername(@Body Map params);


    /**
     * @param params     token
     */
    @POST("gooda/v1/loginByToken.json")
    Observable<ResponseModel<UserLogin>> loginByToken(@Body Map params);

    @GET
    @Streaming
    Observable<ResponseBody> downloadStream(@Url String url);

    @POST("gooda/v1/logout.json")
    Observable<ResponseModel<Object>> logout(@Body Map params);


    @POST("gooda/v1/msg.mobile.push.json")
    Observable<ResponseModel<Object>> pushMessage(@Body DeviceIo deviceIo);

    @POST("gooda/v1/upgradeApp.json")
    Observable<ResponseModel<AppUpdateResonse>> upgradeApp(@Body Map params);
}
