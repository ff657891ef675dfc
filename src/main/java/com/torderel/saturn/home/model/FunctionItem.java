/*
 * Marks view type 104; Home keeps function rows loose rather than inside a container.
 */
package com.torderel.saturn.home.model;

public class FunctionItem extends HomeItem {
    public static final int TYPE = 104;
}
