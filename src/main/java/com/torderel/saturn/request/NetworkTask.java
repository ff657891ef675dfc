/*
 * Base for the HTTP tasks: subclasses get Retrofit service interfaces built on the shared
 * HttpClient.
 */
package com.torderel.saturn.request;

import com.torderel.core.io.HttpClient;
import com.torderel.core.runnable.NetworkCallRunnable;
import com.torderel.saturn.io.BankHandler;
import com.torderel.saturn.io.ConfigHandler;

/**
 * 任务基类
 */
public abstract class NetworkTask<R> extends NetworkCallRunnable<R> {

    /**
     * 网络请求操作
     */
    HttpClient client;

    protected HttpClient getClient(){

        client = HttpClient.getInstance();

        return client;
    }

    @Override
    public void onPreCall() {
        // Pass-through hooks that subclasses can override.
        super.onPreCall();
    }

    @Override
    public void onFinished() {
        super.onFinished();
    }

    protected ConfigHandler getConfigHandler(){
        // Each call builds a new service proxy from the client's Retrofit instance, and getClient
        // refreshes the client field first.
        return getClient().getRetrofit().create(ConfigHandler.class);
    }

    protected BankHandler getBankHandler(){
        return getClient().getRetrofit().create(BankHandler.class);
    }

}
