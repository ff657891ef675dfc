/*
 * Shared, stateless Consumer that tells the use-notice edit screen its save succeeded; the
 * argument must be a UserNoticeEditActivity, or the cast throws ClassCastException.
 */
package com.torderel.membercard.io;

import io.reactivex.functions.Consumer;

import com.torderel.membercard.UserNoticeEditActivity;

/**
 * 用户须知编辑页面回调
 */
final class UserNoticeSaveCallback implements Consumer {

    private static final UserNoticeSaveCallback instance = new UserNoticeSaveCallback();

    private UserNoticeSaveCallback() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object object) {
        ((UserNoticeEditActivity) object).onSaveSuccess();
    }
}
