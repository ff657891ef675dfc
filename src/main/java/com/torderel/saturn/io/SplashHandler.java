package com.torderel.saturn.io;

import b.a.n;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.ImageAndCountTimeResponse;
import com.torderel.saturn.io.model.WebappConfig;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SplashHandler {
    /**
     * The leading slash makes this path start at the host root and skip any path in the base URL.
     */
    @POST("/gooda-push-collect/gooda/v1/push.collect.json")
    n<ResponseModel> collectPush(@Body Map params);

    /**
     * This path has no gooda prefix, unlike the other calls.
     */
    @POST("v1/config.startpage.json")
    n<ResponseModel<ImageAndCountTimeResponse>> getImageAndCountTime(@Body Map params);

    @POST("gooda/v1/config.res.json")
    n<ResponseModel<List<WebappConfig>>> getWebappConfig(@Body Map param);
}
