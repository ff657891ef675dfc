/*
 * Declares an empty UiUtils class with no fields or methods.
 */
package com.torderel.saturn.utils;

public class UiUtils {
}
