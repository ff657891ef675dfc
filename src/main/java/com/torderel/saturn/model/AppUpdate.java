/*
 * Public mutable fields describing one app update and its download progress, with no behaviour of
 * their own; callers read and write them directly.
 */
package com.torderel.saturn.model;

public class AppUpdate {

    public boolean isForceUpdate;

    public String version;

    public String title;

    public String description;

    public String size;

    public String url;

    public String md5;

    public boolean isShow;

    public float downLoadProgress;

}
