/*
 * Declares an empty public class in the book package, with no fields or methods.
 */
package com.torderel.saturn.book;

public class BookPlaceholder {

}
