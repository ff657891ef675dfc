/*
 * Observable bean for the user. Gson fills the public fields by name, reading id from "userId" and
 * mchtName from either "mchtName" or "merchantName". Only setUserName notifies bound views. Every
 * other setter, and any direct write to a public field, changes the value silently, so views
 * showing those values need a rebind.
 */
package com.torderel.saturn.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user (or the guest user "0" when nobody is signed in), as UserStore keeps it and
 * the login answer fills it. Screens bind to it; getUserInfo hands its fields to other modules,
 * which read them back with Gson under the same keys.
 */
public class User extends BaseObservable {

    /** Id of the guest user that stands in when nobody is signed in. */
    public static final String GUEST_ID = "0";

    /**
     * Gson writes this field under "userId" and reads it only from that key.
     */
    @SerializedName("userId")
    public String id;
    public String token;
    public String ucToken;
    public String userName;
    public String loginName;
    public String mobile;
    /**
     * Gson reads either key but writes only "mchtName".
     */
    @SerializedName(value = "mchtName", alternate = {"merchantName"})
    public String mchtName;
    public String mchtNameSingle;
    public String mchtNo;
    public String storeNo;
    public String storeName;
    public String role;
    public String userPrimary;
    public String brandMchtNo;

    /**
     * Only the id is set and every other field starts null; for example, new User(GUEST_ID) is a
     * guest with no token.
     */
    public User(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isGuest() {
        // A null id also counts as a guest, so a User built with null never looks signed in.
        return id == null || GUEST_ID.equals(id);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUcToken(String ucToken) {
        this.ucToken = ucToken;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    /**
     * Writing the public userName field directly skips the notification below.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        // field id 41 refreshes the name line of the bound "me" page
        notifyPropertyChanged(41);
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public void setMchtNameSingle(String mchtNameSingle) {
        this.mchtNameSingle = mchtNameSingle;
    }

    public String getMchtNo() {
        return mchtNo;
    }

    public void setMchtNo(String mchtNo) {
        this.mchtNo = mchtNo;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserPrimary(String userPrimary) {
        this.userPrimary = userPrimary;
    }

    public String getBrandMchtNo() {
        return brandMchtNo;
    }

    public void setBrandMchtNo(String brandMchtNo) {
        this.brandMchtNo = brandMchtNo;
    }
}
