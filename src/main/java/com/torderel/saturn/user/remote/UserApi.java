package com.torderel.saturn.user.remote;

import b.a.n;

import com.torderel.core.io.Progress;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.model.AppUpdate;

import java.io.File;

public interface UserApi {

    /**
     * 根据用户名密码登录
     */
    n<UserLogin> loginByPassword(String loginName, String password);

    /**
     * 根据token自动登录
     */
    n<UserLogin> loginByToken(String token);


    /**
     * progressListener gets download progress; the result gives the written file.
     */
    n<File> downloadFile(String url, String savePath, String fileName, b.a.d.f<Progress> progressListener);

    n<Object> logout();

    /**
     * The client may return null here instead of a request.
     */
    n<Object> registerDevice(String userId);

    n<AppUpdate> checkUpdate();
}
