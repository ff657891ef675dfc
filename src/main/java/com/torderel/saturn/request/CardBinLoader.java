/*
 * Reads card BIN records from the card_bin.json asset and passes them to a LoadCallback. runAsync
 * parses the asset into CardBin objects, and postExecute hands the result to deliver. deliver
 * calls the callback only for a non-null list, and every failure gives null, so after a failure
 * the callback is not called at all.
 */
package com.torderel.saturn.request;

import android.content.Context;

import com.torderel.core.runnable.BackgroundCallRunnable;
import com.torderel.saturn.io.model.bank.CardBin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import logging.core.api.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡BIN资源文件加载
 */
public class CardBinLoader extends BackgroundCallRunnable {

    /**
     * Weak, so a loader waiting on the executor does not keep the context alive; if the context
     * has been collected when the load runs, the result is null.
     */
    private final WeakReference<Context> contextRef;
    private LoadCallback callback;

    @Override
    public void postExecute(Object result) {
        deliver((List<CardBin>) result);
    }

    @Override
    public Object runAsync() {
        return loadCardBins();
    }

    public CardBinLoader(WeakReference<Context> context, LoadCallback callback) {
        this.contextRef = context;
        this.callback = callback;
    }

    /**
     * 加载Card Bin.
     */
    public List<CardBin> loadCardBins()  {
        String json;
        try {
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }
            // available() is taken as the size of the whole asset, and the buffer is decoded as
            // UTF-8.
            InputStream inputStream = context.getAssets().open("card_bin.json");
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            Logger.i(e);
            return null;
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            Logger.i(e);
            return null;
        }
        ArrayList<CardBin> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            String binNum;
            String bankName;
            String bankCode;
            // Each element must be an object with the string fields binNum, bankName and bankCode;
            // one bad element fails the whole load with null rather than being skipped.
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                binNum = object.getString("binNum");
                bankName = object.getString("bankName");
                bankCode = object.getString("bankCode");
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.i(e);
                return null;
            }
            CardBin cardBin = new CardBin();
            cardBin.binNum = binNum;
            cardBin.bankName = bankName;
            cardBin.bankCode = bankCode;
            list.add(cardBin);
        }
        // An empty JSON array such as [] gives an empty list and so null, which deliver drops like
        // any failure.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list;
    }

    public void deliver(List<CardBin> cardBins) {
        boolean didCall = (cardBins != null) & (callback != null);
        if (didCall) {
            callback.onLoaded(cardBins);
        }
    }

    public interface LoadCallback {
        void onLoaded(List<CardBin> cardBins);
    }
}
