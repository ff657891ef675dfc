/*
 * Plain public-field holder for a user's token, name, role, mobile number, and merchant and store
 * identifiers.
 */
package com.torderel.storevalue.io.model;

public class User {
    public String token;
    public String userName;
    public String mchtNo;      //商户号
    public String merchantName;
    public String role;
    public String storeName;
    public String userId;
    public String storeNo;
    public String mobile;
    public String brandMchtNo;
}
