/*
 * Implements the splash repository by delegating to a SplashRemoteImpl created in the constructor.
 * Each instance has its own remote implementation, and getImageAndCountTime returns that call's
 * observable as is.
 */
package com.torderel.saturn.guide;

import com.torderel.saturn.guide.remote.SplashRemoteImpl;
import com.torderel.saturn.guide.remote.SplashRemoteRepository;
import com.torderel.saturn.io.model.ImageAndCountTimeResponse;

import io.reactivex.Observable;

public class SplashDataSource implements SplashRemoteRepository {

    private SplashRemoteRepository mUserRemoteRepository;

    public SplashDataSource() {

        mUserRemoteRepository = new SplashRemoteImpl();

    }

    @Override
    public Observable<ImageAndCountTimeResponse> getImageAndCountTime() {
        return mUserRemoteRepository.getImageAndCountTime();
    }
}
