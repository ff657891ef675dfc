/*
 * Callbacks the card creation flow calls with the level bounds for a new card and with the reply
 * after creating it.
 */
package com.torderel.membercard.component;

import com.torderel.core.io.ResponseModel;
import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;

/**
 * Create screen: the preupdate bounds and the created card.
 */
public interface MemberCardComponentB {
    void onPreResponse(LevelCardCreateOrEditPreResponse response);

    void onCardCreated(ResponseModel data);
}
