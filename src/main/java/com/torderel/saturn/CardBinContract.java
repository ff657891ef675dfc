/*
 * Observable model whose nested listener receives a list of CardBin results.
 */
package com.torderel.saturn;

import android.databinding.BaseObservable;

import com.torderel.saturn.io.model.bank.CardBin;

import java.util.List;

public class CardBinContract extends BaseObservable {
    public interface CardBinListener {
        void onCardBins(List<CardBin> list);
    }
}
