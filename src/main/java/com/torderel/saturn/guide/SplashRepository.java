/*
 * Wraps the two SplashHandler network calls as RxJava observables for SplashPresenter.
 */
package com.torderel.saturn.guide;

import io.reactivex.Observable;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.SplashHandler;
import com.torderel.saturn.io.model.WebappConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each call builds a fresh SplashHandler request through TordeRelRequest.
 */
public class SplashRepository {
    public Observable<List<WebappConfig>> getWebappConfigs() {
        // The config request is sent with an empty parameter map, and DataFormatConverterUtil.map
        // turns the response into a list of WebappConfig.
        return DataFormatConverterUtil.map(TordeRelRequest.create(SplashHandler.class).getWebappConfig(new HashMap<>()));
    }

    public Observable<ResponseModel> collectPush(Map map) {
        return TordeRelRequest.create(SplashHandler.class).collectPush(map);
    }
}
