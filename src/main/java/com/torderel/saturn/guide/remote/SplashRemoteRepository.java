/*
 * Contract for loading the splash start-page image and count time as an RxJava Observable.
 */
package com.torderel.saturn.guide.remote;

import com.torderel.saturn.io.model.ImageAndCountTimeResponse;

import io.reactivex.Observable;

public interface SplashRemoteRepository {

    //开屏接口
    Observable<ImageAndCountTimeResponse> getImageAndCountTime();
}
