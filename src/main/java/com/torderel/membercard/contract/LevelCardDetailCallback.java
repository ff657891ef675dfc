/*
 * Two callbacks for the edit screen: one delivers the stored card, the other the level and the
 * consume, bonus and discount bounds to respect.
 */
package com.torderel.membercard.contract;

import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;
import com.torderel.membercard.io.model.LevelCardDetailResponse;

/**
 * Edit screen: the card being edited and its preupdate bounds.
 */
public interface LevelCardDetailCallback {
    void onDetailFetched(LevelCardDetailResponse detail);

    void onPreResponseLoaded(LevelCardCreateOrEditPreResponse preResponse);
}
