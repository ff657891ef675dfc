/*
 * Reads the value stored under "key" in the shared FileCache for "_getStorage" requests and
 * returns it as a JSON object. The cache is obtained in the constructor through
 * FileCache.getCache. It is read with get first, to check that a string is stored, and then with
 * getJsonObject to build the reply.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.photo.FileCache;
import com.torderel.wallet.kits.photo.StringUtils;

public class StorageGetHandler extends UriDispatcherHandler {
    FileCache mACache;

    public StorageGetHandler(Application application) {
        super(application);
        mACache = FileCache.getCache(application);
    }

    @Override
    protected String initModuleName() {
        return "_getStorage";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        String key = request.getQueryParam("key");

        if (StringUtils.isEmpty(key)) {
            // An empty key fails without throwing, whereas StorageSetHandler throws for the same
            // case.
            rsResult.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, "", "key is null"));
        } else {
            String value = mACache.get(key);
            if (StringUtils.isEmpty(value)) {
                // A missing or empty entry still counts as success, with a null payload.
                rsResult.onSuccess(null);
            } else {
                rsResult.onSuccess(mACache.getJsonObject(key));
            }
        }
    }

    @Override
    public void onResponsed() {
    }

}
