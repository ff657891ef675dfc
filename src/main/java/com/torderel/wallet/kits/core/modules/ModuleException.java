/*
 * Dispatch error inside a module, reusing the unsupported-feature message built from the module
 * and feature names.
 */
package com.torderel.wallet.kits.core.modules;

/**
 * 模块内的调度异常
 */
public class ModuleException extends UnsupportedModuleException {

    public ModuleException(String module, String feature) {
        super(module, feature);
    }
}
