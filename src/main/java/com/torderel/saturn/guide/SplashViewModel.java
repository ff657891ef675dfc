/*
 * Process-wide singleton that fetches the splash image and count time and forwards the result to
 * whichever UI action is registered. The activity registers itself with onActivityCreate and
 * clears it with onActivityDestroy. getImageAndCountTime builds a new data source on each call and
 * moves delivery to the Android main thread. On success it calls getImageSuccess; business,
 * network and unexpected failures all call getImageFailed after the default handling.
 */
package com.torderel.saturn.guide;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.saturn.io.model.ImageAndCountTimeResponse;
import com.torderel.saturn.io.model.DefaultReqFailedConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashViewModel {

    private static SplashViewModel sInstance;
    /**
     * Holds at most one listener; a second onActivityCreate replaces the first without notice.
     */
    private LoadImageUiAction mUiAction;


    public static SplashViewModel getInstance() {
        if (sInstance == null) {
            synchronized (SplashViewModel.class) {
                if (sInstance == null) {
                    sInstance = new SplashViewModel();
                }
            }
        }
        return sInstance;
    }

    private SplashViewModel() {
    }


    public void onActivityCreate(LoadImageUiAction uiAction) {
        mUiAction = uiAction;
    }

    public void onActivityDestroy() {
        // Clearing the reference keeps the singleton from holding a destroyed activity, and makes
        // later results be dropped by the null checks below.
        mUiAction = null;
    }


    public void getImageAndCountTime() {

        SplashDataSource splashDataSource = new SplashDataSource();
        // observeOn moves the callbacks to the main thread, so the UI action methods can touch
        // views directly.
        splashDataSource.getImageAndCountTime().observeOn(AndroidSchedulers.mainThread()).subscribe(new PlainReqSucConsumer<ImageAndCountTimeResponse>() {
            @Override
            public void success(ImageAndCountTimeResponse response) {
                // the activity may already be destroyed when the response arrives
                if (mUiAction != null) {
                    mUiAction.getImageSuccess(response);
                }

            }
        }, new DefaultReqFailedConsumer() {
            @Override
            public void onBusinessFailed(HttpException e) {
                // The default failure handling runs first, then the UI is notified.
                super.onBusinessFailed(e);
                if (mUiAction != null) {
                    mUiAction.getImageFailed();
                }
            }

            @Override
            public void onNetWorkException(HttpException e) {
                super.onNetWorkException(e);
                // Network failures also end in getImageFailed, the same UI callback as business
                // failures.
                if (mUiAction != null) {
                    mUiAction.getImageFailed();
                }
            }

            @Override
            public void onUnExpectedException(Throwable throwable) {
                super.onUnExpectedException(throwable);
                if (mUiAction != null) {
                    mUiAction.getImageFailed();
                }
            }
        });


    }
}
