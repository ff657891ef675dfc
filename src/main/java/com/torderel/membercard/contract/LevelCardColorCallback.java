/*
 * A single callback that hands the edit screen the available card colours.
 */
package com.torderel.membercard.contract;

import com.torderel.membercard.io.model.LevelCardFetchColorResponse;

import java.util.List;

/**
 * Edit screen: the card colours.
 */
public interface LevelCardColorCallback {
    void onColorsFetched(List<LevelCardFetchColorResponse> colors);
}
