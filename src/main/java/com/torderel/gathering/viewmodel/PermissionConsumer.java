/*
 * Adapts an RxJava Consumer to TradeViewModel, so the Boolean grant result emitted by an
 * RxPermissions request is passed on to handleLocationPermission.
 */
package com.torderel.gathering.viewmodel;

import io.reactivex.functions.Consumer;

final class PermissionConsumer implements Consumer {

    private final TradeViewModel viewModel;

    private PermissionConsumer(TradeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(TradeViewModel viewModel) {
        return new PermissionConsumer(viewModel);
    }

    @Override
    public void accept(Object p1) throws Exception {
        viewModel.handleLocationPermission((Boolean) p1);
    }
}
