/*
 * Holds the single settings row of the user store: which userId is current, the last login account
 * (kept in sessionToken) and a last-update timestamp, all read and written by UserStore through
 * LiteOrm.
 */
package com.torderel.saturn.user.local;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 缓存登录时生成的token和userId
 */
@Table("app_preference")
public class AppPreference {
    /**
     * The key is assigned by the app, not the database. UserStore never sets it, so a new row
     * keeps id 0, which is the id getUser reads back.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int rowId;

    @NotNull
    private String userId;
    private String sessionToken;
    private String lastUpdate;

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
