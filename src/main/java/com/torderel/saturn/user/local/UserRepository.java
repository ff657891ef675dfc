/*
 * Defines the locally persisted current user: login by id, logout, a last-update time, the last
 * login account and a user that is always available.
 */
package com.torderel.saturn.user.local;

import com.torderel.saturn.model.User;

public interface UserRepository {
    User login(String userId);

    void logout();

    void refreshLastUpdate();

    String getLastUpdate();

    void setLastLoginAccount(String account);

    /**
     * 获取上次登录的账号
     *
     * @return 上次登录的账号
     */
    String getLastLoginAccount();

    /**
     * 当前使用的用户的信息
     *
     * @return 用户的信息，在没有用户登录的时候，返回一个事先设定好的用户信息
     */
    User getUser();
}
