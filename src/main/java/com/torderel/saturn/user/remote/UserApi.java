/*
 * Declares the remote user operations, each returned as an Observable: login by password or token,
 * logout, device registration for push, update checks and file download with progress.
 */
package com.torderel.saturn.user.remote;

import io.reactivex.Observable;

import com.torderel.core.io.Progress;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.model.AppUpdate;

import java.io.File;

public interface UserApi {

    /**
     * 根据用户名密码登录
     */
    Observable<UserLogin> loginByPassword(String loginName, String password);

    /**
     * 根据token自动登录
     */
    Observable<UserLogin> loginByToken(String token);


    /**
     * progressListener receives Progress items while the body is being transferred.
     */
    Observable<File> downloadFile(String url, String savePath, String fileName, io.reactivex.functions.Consumer<Progress> progressListener);

    Observable<Object> logout();

    Observable<Object> registerDevice(String userId);

    Observable<AppUpdate> checkUpdate();
}
