/*
 * Single-row settings record that LiteOrm maps to the app_preference table. It holds the current
 * user id, the last login account, and the date recorded when the tool message was last dismissed.
 * Because the id is assigned by the caller, a new instance keeps the int default 0, which is the
 * id SqliteCachedUser saves and queries.
 */
package com.torderel.saturn.usercenter.db;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("app_preference")
public class AppPreference {
    @PrimaryKey(AssignType.BY_MYSELF)
    private int id;
    /**
     * The column is declared NOT NULL, so a row needs a current user id before it is saved.
     */
    @NotNull
    private String currentUId;
    private String loginAccount;
    private String lastShowToolMessageData;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCurrentUId() {
        return currentUId;
    }

    public void setCurrentUId(String currentUId) {
        this.currentUId = currentUId;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getLastShowToolMessageData() {
        return lastShowToolMessageData;
    }

    public void setLastShowToolMessageData(String lastShowToolMessageData) {
        this.lastShowToolMessageData = lastShowToolMessageData;
    }
}
