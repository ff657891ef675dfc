/*
 * Fetches the web app config list through SplashRepository and, on the main thread, caches each
 * entry's URL in preferences under its resKey. attachView and detachView manage the view
 * reference. loadWebappConfig needs the two-argument constructor, the one that sets both context
 * and repository.
 */
package com.torderel.saturn.guide;

import android.content.Context;

import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.io.model.DefaultReqFailedConsumer;
import com.torderel.saturn.io.model.WebappConfig;

import java.util.List;

public class SplashPresenter {

    private SplashView view;
    private Context context;
    private SplashRepository repository;

    public SplashPresenter(){

    }

    public SplashPresenter(Context context, SplashRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    public void attachView(SplashView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadWebappConfig() {
        repository.getWebappConfigs()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer() {
                    @Override
                    public void success(Object result) {
                        // Unchecked cast; the repository's observable type makes the result a list
                        // of WebappConfig.
                        cacheResources((List<WebappConfig>) result);
                    }

                    public void cacheResources(List<WebappConfig> configList) {
                        for (WebappConfig config : configList) {
                            // A repeated resKey overwrites the earlier URL, so the last entry in
                            // the list wins.
                            PrefsUtil.putString(context, config.resKey, config.resUrl);
                            logging.core.api.Logger.i(config.resUrl);
                        }
                    }
                },
                new DefaultReqFailedConsumer() {});
    }
}
