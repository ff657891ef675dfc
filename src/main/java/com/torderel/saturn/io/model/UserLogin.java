/*
 * Login result whose fields are all public with no accessors, so any holder can read or change
 * them directly. Unset fields read null.
 */
package com.torderel.saturn.io.model;

public class UserLogin {

    public String userId;
    public String brandMchtNo;
    public String brandMchtName;
    public String mchtName;
    //单首字母
    public String mchtNameSingle;
    public String storeNo;
    public String storeName;
    public String mchtNo;

    /**
     * loginName and username are independent fields, and nothing here keeps them equal.
     */
    public String loginName;

    public String username;

	public String userPrimary;

    public String mobileNo;

    public String role;

    public String storeId;

    /**
     * 登陆token
     */
    public String token;

    /**
     * 登陆token
     */
    public String ucToken;
}
