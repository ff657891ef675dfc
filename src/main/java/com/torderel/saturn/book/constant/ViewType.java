/*
 * Integer codes separating header, content and footer rows; the header uses -1.
 */
package com.torderel.saturn.book.constant;

public class ViewType {

    public static final int TYPE_HEADER = -1;

    public static final int TYPE_CONTENT = 0;

    public static final int TYPE_FOOTER = 1;
}
