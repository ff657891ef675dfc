/*
 * One name and value pair; the resource list call returns a list of these.
 */
package com.torderel.saturn.book.io.model;

public class ResourceListResponse {
    public String resourceName;
    public String resourceValue;
}
