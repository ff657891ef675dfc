/*
 * Plain data holder with one public, mutable field that carries a single card colour string.
 */
package com.torderel.membercard.io.model;

/**
 * One card colour of member.levelcard.color, "#rrggbb".
 */
public class LevelCardFetchColorResponse {
    public String color;
}
