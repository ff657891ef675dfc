/*
 * Formats the level line for the level-card create or edit screen from the pre-response, using the
 * given context's string resources.
 */
package com.torderel.membercard.viewmodel;

import android.content.Context;

import com.torderel.membercard.R;
import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;

/**
 * 创建等级卡预处理.
 */

public class LevelCardCreateViewModel {
    private Context context;

    private LevelCardCreateOrEditPreResponse levelCardText;

    public LevelCardCreateViewModel(Context context, LevelCardCreateOrEditPreResponse levelCardText) {
        this.levelCardText = levelCardText;
        this.context = context;
    }

    public String getLevelCardText() {
        // A null levelValue yields an empty string. Otherwise the value is turned into a string
        // and passed to the card_level format, so level 3 becomes card_level filled with "3".
        return levelCardText.levelValue != null ? getString(R.string.card_level, levelCardText.levelValue + "") : "";
    }

    private String getString(int stringID, Object... args) {
        return context.getString(stringID, args);
    }

}
