package com.torderel.saturn.book.callback2;

/**
 * enabled is fixed at construction; no setter exists to change it later.
 */
public class FlaggedCounter extends Counter {
    private boolean enabled;

    public FlaggedCounter(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
