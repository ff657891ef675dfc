/*
 * Endpoints that post a push report, fetch a start-page image with its display time, and fetch
 * web-app config. They return RxJava Observables, so each request runs only when subscribed. The
 * path of collectPush starts with a slash, so it resolves from the host root and skips any path in
 * the base URL.
 */
package com.torderel.saturn.io;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.ImageAndCountTimeResponse;
import com.torderel.saturn.io.model.WebappConfig;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SplashHandler {
    @POST("/gooda-push-collect/gooda/v1/push.collect.json")
    Observable<ResponseModel> collectPush(@Body Map params);

    @POST("v1/config.startpage.json")
    Observable<ResponseModel<ImageAndCountTimeResponse>> getImageAndCountTime(@Body Map params);

    @POST("gooda/v1/config.res.json")
    Observable<ResponseModel<List<WebappConfig>>> getWebappConfig(@Body Map param);
}
