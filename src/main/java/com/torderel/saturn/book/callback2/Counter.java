package com.torderel.saturn.book.callback2;

/**
 * count is public, so callers may bypass the getter and setter.
 */
public class Counter {
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
