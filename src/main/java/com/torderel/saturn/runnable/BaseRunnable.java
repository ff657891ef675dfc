/*
 * Abstract base for the app's network runnables, built on NetworkCallRunnable. Subclasses build
 * their request through usersHandler() or configHandler(), which turn the shared HttpClient's
 * Retrofit instance into service proxies. execute() is a helper that runs any Call synchronously
 * and returns only its body.
 */
package com.torderel.saturn.runnable;

import com.torderel.core.io.HttpClient;
import com.torderel.core.runnable.NetworkCallRunnable;
import com.torderel.saturn.io.ConfigHandler;
import com.torderel.saturn.usercenter.remote.UsersCenterHandler;

import java.io.IOException;

import retrofit2.Call;

public abstract class BaseRunnable<R> extends NetworkCallRunnable<R> {
    /**
     * Holds whichever instance getHttpClient last fetched; nothing here reads it directly.
     */
    HttpClient mClient;

    protected HttpClient getHttpClient() {
        // Re-fetched on every call, so the field always reflects the current singleton.
        mClient = HttpClient.getInstance();
        return mClient;
    }

    @Override
    public void onPreCall() {
        super.onPreCall();
    }

    @Override
    public void onFinished() {
        super.onFinished();
    }

    protected UsersCenterHandler usersHandler() {
        // Builds a new proxy on each call; callers should not rely on getting the same object
        // back.
        return getHttpClient().getRetrofit().create(UsersCenterHandler.class);
    }

    protected ConfigHandler configHandler() {
        return getHttpClient().getRetrofit().create(ConfigHandler.class);
    }

    protected Object execute(Object call) throws IOException {
        // Throws ClassCastException if the argument is not a Retrofit Call; the body can be null.
        return ((Call) call).execute().body();
    }
}
