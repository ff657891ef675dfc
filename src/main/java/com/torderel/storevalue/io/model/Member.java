/*
 * Plain public-field holder for a member's identity, contact data and balance.
 */
package com.torderel.storevalue.io.model;

public class Member {
    public String avatar;
    public long balance;
    public long id;
    public String name;
    public String mobile;
}
