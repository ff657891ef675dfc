/*
 * Holds the text and callback of a save-image request until an RxJava stream emits a Boolean, then
 * passes all three to SaveImageModule.onPermissionResult.
 */
package com.torderel.saturn.module;

import io.reactivex.functions.Consumer;

import com.torderel.wallet.kits.core.modules.UriResponse;

final class SaveImageConsumer implements Consumer {
    private final SaveImageModule module;
    /**
     * Captured at creation and passed on unchanged when the Boolean arrives.
     */
    private final String text;
    private final UriResponse callback;

    private SaveImageConsumer(SaveImageModule module, String text, UriResponse callback) {
        this.module = module;
        this.text = text;
        this.callback = callback;
    }

    public static Consumer create(SaveImageModule module, String text, UriResponse callback) {
        return new SaveImageConsumer(module, text, callback);
    }

    @Override
    public void accept(Object value) throws Exception {
        // A non-Boolean value throws ClassCastException, while a null value passes through as
        // null.
        module.onPermissionResult(text, callback, (Boolean) value);
    }
}
