/*
 * Holds one cached profile per user id in user_tbl, which UserStore converts to and from the
 * in-memory User.
 */
package com.torderel.saturn.user.local;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("user_tbl")
public class UserRecord {
    @PrimaryKey(AssignType.BY_MYSELF)
    private String userId;
    private String userName;
    private String mobile;
    /**
     * Holds the token XOR-encoded by UserStore.toRecord. applyRecord decodes it with the same key,
     * so the two methods must change together.
     */
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
