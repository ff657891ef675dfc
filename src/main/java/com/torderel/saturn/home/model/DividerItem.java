/*
 * View type 100 with no data of its own; Home places these between sections.
 */
package com.torderel.saturn.home.model;

public class DividerItem extends HomeItem {
    public static final int TYPE = 100;
}
