/*
 * Stand-in for the POS printer SDK (com.torderel.print, not available): text size and alignment
 * of a printed item.
 */
package com.torderel.print.model;

public class CharacterParams {
    public final int widthScale;
    public final int heightScale;
    /** 0 left, 1 centre, 2 right. */
    public final int align;

    public CharacterParams() {
        this(1, 1, 0);
    }

    public CharacterParams(int widthScale, int heightScale) {
        this(widthScale, heightScale, 0);
    }

    public CharacterParams(int widthScale, int heightScale, int align) {
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        this.align = align;
    }
}
