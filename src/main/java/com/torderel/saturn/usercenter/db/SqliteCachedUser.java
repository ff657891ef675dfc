/*
 * Keeps the logged-in user in a local LiteOrm database named "user" and serves it as a cached
 * in-memory User. getUser lazily loads the preference row at id 0 and then the user row it points
 * to. When nothing usable is found, it falls back to a customer user with id "0" and persists that
 * user. Setters change the cached User or AppPreference in memory, then call notifyUserChaned,
 * which updates both rows. Tokens are XOR-encoded through CipherUtils before storage and decoded
 * on load.
 */
package com.torderel.saturn.usercenter.db;

import com.torderel.core.component.Consts;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.model.User;
import com.torderel.wallet.kits.util.CipherUtils;
import com.torderel.wallet.kits.util.DateUtils;
import com.litesuits.orm.LiteOrm;

import logging.core.api.Logger;

/**
 * 用户状态管理器，从本地缓存中记住登录用户信息
 */

public class SqliteCachedUser implements UserRepository {

    /**
     * Double-checked locking singleton; volatile keeps other threads from seeing a partly
     * constructed instance.
     */
    private static volatile SqliteCachedUser sInstance;

    public static SqliteCachedUser getInstance() {
        if (sInstance == null) {
            synchronized (SqliteCachedUser.class) {
                if (sInstance == null)
                    sInstance = new SqliteCachedUser();
            }
        }
        return sInstance;
    }

    private LiteOrm mUDb;
    private User mUser;
    private AppPreference mAppPreference;

    private SqliteCachedUser() {
        mUDb = LiteOrm.newSingleInstance(SaturnApplication.getInstance(), "user");
        mUDb.setDebugged(Consts.DEBUG); // open the log
    }


    /**
     * 获取当前缓存用户，一定会返回用户信息
     *
     * @return 当前登录用户或 customerUser
     */
    @Override
    public User getUser() {
        // The user is cached after the first load; removeUser clears it so the next call reloads
        // from the database.
        if (mUser != null) {
            return mUser;
        }
        if (mAppPreference == null) {
            // The preference row is always stored and looked up at id 0.
            mAppPreference = mUDb.queryById(0L, AppPreference.class);
        }

        if (mAppPreference != null) {
            String uid = mAppPreference.getCurrentUId();
            UserTableModel ums = mUDb.queryById(uid, UserTableModel.class);
            if (ums != null) {
                mUser = new User(ums.getUserId());
                parseUser(mUser, ums);
            } else {

                // The preference points to a user row that does not exist, so the user table is
                // dropped and recreated, and the customer user is stored in it.
                mUser = createCutomerUser();
                mUDb.dropTable(UserTableModel.class);
                Logger.d("reCreateDatabase");
                mUDb.openOrCreateDatabase();
                mUDb.save(parseUser(mUser));
            }

        } else {
            // First run: with no preference row, a new preference (id 0) is pointed at the
            // customer user and both are saved.
            mUser = createCutomerUser();
            mAppPreference = new AppPreference();
            mAppPreference.setCurrentUId(mUser.getId());
            mUDb.save(mAppPreference);
            mUDb.save(parseUser(mUser));
        }
        return mUser;
    }


    /**
     * 移除当前登录用户
     */
    @Override
    public void removeUser() {
        // Only the memory cache is cleared; the database rows remain, so getUser reloads the same
        // current user.
        mUser = null;
    }

    /**
     * 通知用户状态已经修改
     */
    @Override
    public void notifyUserChaned() {

        // Each cached object is written back only if it has been loaded.
        if (mUser != null) {
            mUDb.update(parseUser(mUser));
        }
        if (mAppPreference != null) {
            mUDb.update(mAppPreference);
        }
    }

    /**
     * 切换用户到uid
     *
     * @param uid 新用户的id
     */
    @Override
    public User changeUser(String uid) {
        // The outgoing user and preference are saved before the cached user is replaced.
        notifyUserChaned();

        mUser = new User(uid);
        UserTableModel ums = mUDb.queryById(uid, UserTableModel.class);
        // For an unknown uid, a row holding only the id is stored so later updates find it; the
        // new User then carries only its id.
        if (ums == null) {
            ums = new UserTableModel();
            ums.setUserId(uid);
            mUDb.save(ums);
        } else {
            parseUser(mUser,ums);
        }
        // Relies on mAppPreference having been loaded earlier, for example by getUser.
        mAppPreference.setCurrentUId(uid);
        mUDb.update(mAppPreference);
        return mUser;
    }

    /**
     * 设置上次成功登录的账户
     */
    @Override
    public void setLastAccount(String acc) {
        mAppPreference.setLoginAccount(acc);
        notifyUserChaned();
    }

    @Override
    public void setNeverShowToolMessage() {
        // Stores the current time formatted by DateUtils; getLastShowToolDate returns this same
        // string.
        mAppPreference.setLastShowToolMessageData(DateUtils.formatDate(System.currentTimeMillis()));
        notifyUserChaned();
    }

    @Override
    public String getLastShowToolDate() {
        return mAppPreference.getLastShowToolMessageData();
    }

    @Override
    public String getRole() {
        return mUser.getRole();
    }

    /**
     * 获取上次成功登录成功的账户
     */
    @Override
    public String getLastAccount() {
        return mAppPreference.getLoginAccount();
    }

    /**
     * Default user for when no stored user exists: id "0" and name "customerUser".
     */
    private User createCutomerUser() {
        User u = new User("0");
        u.setUserName("customerUser");
        return u;
    }


    /**
     * Copies name, mobile and the decoded token from a table row into the User; a null stored
     * token clears the User's token.
     */
    private void parseUser(User user, UserTableModel um) {
        user.setUserName(um.getName());
        user.setMobile(um.getMobile());
        if (um.getDeya() != null) {
            user.setToken(CipherUtils.XorDecode(um.getDeya(), "XOR_KEY_PLACEHOLDER"));
        } else {
            user.setToken(null);
        }
    }

    /**
     * Builds a fresh table row from the User for save or update; the token is encoded with the
     * same key parseUser decodes with, and is left unset when null.
     */
    private UserTableModel parseUser(User user) {
        UserTableModel um = new UserTableModel();
        um.setUserId(user.getId());
        um.setName(user.getUserName());
        um.setMobile(user.getMobile());
        if (user.getToken() != null) {
            String jianpan = CipherUtils.XorEncode(user.getToken(), "XOR_KEY_PLACEHOLDER");
            um.setDeya(jianpan);
        }
        return um;
    }
}
