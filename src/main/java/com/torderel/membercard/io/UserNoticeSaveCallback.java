package com.torderel.membercard.io;

import b.a.d.f;

import com.torderel.membercard.UserNoticeEditActivity;

/**
 * 用户须知编辑页面回调
 */
final class UserNoticeSaveCallback implements f {

    /**
     * One shared instance. The class holds no state.
     */
    private static final UserNoticeSaveCallback instance = new UserNoticeSaveCallback();

    private UserNoticeSaveCallback() {
    }

    public static f getInstance() {
        return instance;
    }

    /**
     * The argument must be a UserNoticeEditActivity, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object object) {
        ((UserNoticeEditActivity) object).onSaveSuccess();
    }
}
