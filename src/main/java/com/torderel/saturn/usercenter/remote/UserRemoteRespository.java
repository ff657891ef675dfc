/*
 * Declares the remote user operations, each returned as an RxJava Observable: login by name or
 * token, logout, update checking, file download with progress and checksum, and device
 * registration.
 */
package com.torderel.saturn.usercenter.remote;

import com.torderel.core.io.Progress;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.model.AppUpdate;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 用户远程数据源持久化接口
 */

public interface UserRemoteRespository {


    /**
     * 可执行用户登录功能
     */
    Observable<UserLogin> loginByUserName(String ac, String pwd);


    /**
     * 根据token登录,登录成功返回UserLogin
     */
    Observable<UserLogin> loginByToken(String token);

    /**
     * 执行注销功能
     */
    Observable<Object> logout();


    /**
     * 执行APP自检更新
     */
    Observable<AppUpdate> checkAPPUpdate();


    /**
     * md5 may be empty to skip the checksum; in UserRemoteImpl, progressConsumer receives sampled
     * Progress on the main thread.
     */
    Observable<File> downloadFile(String url, String md5, String filePath, Consumer<Progress> progressConsumer);

    Observable<Object> submitDeviceInfo(String userId);


}
