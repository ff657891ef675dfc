/*
 * Process-wide holder for the signed-in user and role; it is filled by the user-info lookup and
 * read when a trade starts.
 */
package com.torderel.storevalue;

import android.text.TextUtils;

import com.torderel.storevalue.io.model.User;

public class UserSession {
    private static UserSession INSTANCE = new UserSession();
    private String role;
    private User user;

    public static synchronized UserSession getInstance() {
        return INSTANCE;
    }

    private UserSession() {
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isBrandAdmin() {
        // An exact, case-sensitive match, so a null role is never brand admin.
        return TextUtils.equals("BrandAdmin", role);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
