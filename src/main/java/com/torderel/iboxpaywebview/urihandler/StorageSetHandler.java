/*
 * Writes or removes a FileCache entry for "_setStorage" requests, using the same cache that
 * StorageGetHandler reads. The "value" parameter must parse as a JSON object, and a null value
 * deletes the key instead. isRemoveMode lets a subclass turn every call into a delete. Both
 * branches reply with an empty JSON object.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.photo.FileCache;
import com.torderel.wallet.kits.photo.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageSetHandler extends UriDispatcherHandler {
    FileCache mACache;

    public StorageSetHandler(Application application) {
        super(application);
        mACache = FileCache.getCache(application);
    }

    @Override
    protected String initModuleName() {
        return "_setStorage";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        String key = request.getQueryParam("key");
        String value = request.getQueryParam("value");

        if (StringUtils.isEmpty(key)) {
            // An empty key is thrown as "wallet-00" before the cache is touched.
            throw new WalletException(WalletException.ErrorType.BUSINESS, "wallet-00", "key is null");
        }

        JSONObject returnJson = new JSONObject();
        if (isRemoveMode() || value == null) {
            mACache.remove(key);
        } else {
            try {
                // Only objects are accepted: "{"a":1}" is stored, while "[1]" or "5" fails
                // JSONObject parsing and throws "wallet-00".
                JSONObject setValue = new JSONObject(value);
                mACache.put(key, setValue);
            } catch (JSONException e) {
                throw new WalletException(WalletException.ErrorType.BUSINESS, "wallet-00", "value is not a valid JSON object");
            }
        }
        rsResult.onSuccess(returnJson);
    }

    @Override
    public void onResponsed() {
    }

    /**
     * Returns false here, so only a missing value removes the key.
     */
    protected boolean isRemoveMode() {
        return false;
    }
}
