/*
 * Signals completion only; no saved data is passed back.
 */
package com.torderel.membercard.contract;

/**
 * Edit screen: the card was saved.
 */
public interface LevelCardSaveCallback {
    void onSaveSuccess();
}
