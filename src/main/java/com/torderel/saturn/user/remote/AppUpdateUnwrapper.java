/*
 * Takes the payload out of the response wrapper for checkUpdate. When the server sends no result,
 * it substitutes a response that means no update.
 */
package com.torderel.saturn.user.remote;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.AppUpdateResonse;

final class AppUpdateUnwrapper implements io.reactivex.functions.Function<ResponseModel<AppUpdateResonse>, AppUpdateResonse> {
    private static final AppUpdateUnwrapper INSTANCE = new AppUpdateUnwrapper();

    private AppUpdateUnwrapper() {

    }

    public static io.reactivex.functions.Function<ResponseModel<AppUpdateResonse>, AppUpdateResonse> getInstance() {
        return INSTANCE;
    }

    @Override
    public AppUpdateResonse apply(ResponseModel<AppUpdateResonse> reponse) throws Exception {
        AppUpdateResonse user = reponse.result != null ? reponse.result :
                new AppUpdateResonse();

        // no result means there is nothing to update
        if (reponse.result == null) {
            // With showUpdate and action both "0", AppUpdateMapper sets isShow and isForceUpdate
            // to false and shows a fixed up-to-date message.
            user.setUpdateLog("已是最新版本");
            user.setShowUpdate("0");
            user.setAction("0");
        }
        return user;
    }
}
