/*
 * A single callback that delivers the colours a new card may take.
 */
package com.torderel.membercard.component;

import com.torderel.membercard.io.model.LevelCardFetchColorResponse;

import java.util.List;

/**
 * Create screen: the card colours.
 */
public interface MemberCardComponentC {
    void onColorsFetched(List<LevelCardFetchColorResponse> data);
}
