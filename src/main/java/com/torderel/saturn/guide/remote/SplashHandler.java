/*
 * Retrofit service that POSTs a parameter map as the request body to the start-page config
 * endpoint and returns an Observable of the wrapped response.
 */
package com.torderel.saturn.guide.remote;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.ImageAndCountTimeResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SplashHandler {
    //开机启动页信息查询
    @POST("v1/config.startpage.json")
    Observable<ResponseModel<ImageAndCountTimeResponse>> getImageAndCountTime(@Body Map params);
}
