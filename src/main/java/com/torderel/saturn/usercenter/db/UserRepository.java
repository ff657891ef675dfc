/*
 * Declares the local store for the current user and app preferences. It covers reading, switching
 * and clearing the cached user, writing changes back, and keeping the last login account, the
 * tool-message date and the user's role.
 */
package com.torderel.saturn.usercenter.db;

import com.torderel.saturn.model.User;

/**
 * 用户本地数据源持久化持口
 */

public interface UserRepository {
    /**
     * 获取当前用户
     *
     * @return 当前登录用户
     */
    public User getUser();

    /**
     * 移除当前登录用户
     */
    void removeUser();

    /**
     * 通知用户状态已经修改
     */
    void notifyUserChaned();

    /**
     * 切换用户到uid
     *
     * @param uid 新用户的id
     */
    public User changeUser(String uid);


    /**
     * 设置上次成功登录的账户
     */
    void setLastAccount(String acc);

    /**
     * 获取上次成功登录成功的账户
     */
    String getLastAccount();

    void setNeverShowToolMessage();

    String getLastShowToolDate();

    /**
     * 登录成功的角色
     */
    String getRole();
}
