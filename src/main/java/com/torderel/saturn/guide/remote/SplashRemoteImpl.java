/*
 * Builds the Retrofit handler through TordeRelRequest and posts an empty parameter map to the
 * start-page endpoint. DataFormatConverterUtil.map then turns the ResponseModel-wrapped observable
 * into one of the plain response. A new handler is created on every call.
 */
package com.torderel.saturn.guide.remote;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.ImageAndCountTimeResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SplashRemoteImpl implements SplashRemoteRepository {

    public SplashRemoteImpl() {
    }

    @Override
    public Observable<ImageAndCountTimeResponse> getImageAndCountTime() {
        // The 6 is passed through to TordeRelRequest.create as given.
        SplashHandler handler = TordeRelRequest.create(SplashHandler.class, 6);
        // Left empty, so the request body carries no parameters.
        Map<String, Object> params = new HashMap<>();
        Observable<ResponseModel<ImageAndCountTimeResponse>> responseModelObservable = handler.getImageAndCountTime(params);
        return DataFormatConverterUtil.map(responseModelObservable);
    }
}
