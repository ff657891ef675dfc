/*
 * Subclasses the ZXing scanner view only to offer the two constructors Android needs: the context
 * one for building it in code, and the context-plus-attributes one the inflater uses when the view
 * comes from XML.
 */
package com.torderel.payment.zxing;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The camera view of the scan screen: the barcode scanner's ZXing view, placed from XML.
 */
public class TordeRelScannerView extends ZXingScannerView {

    public TordeRelScannerView(Context context) {
        super(context);
    }

    public TordeRelScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
