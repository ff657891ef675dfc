package com.torderel.saturn.book.callback2;

/**
 * Holds no fields or methods; nothing in this class does any work.
 */
public class BookPlaceholder {

}
