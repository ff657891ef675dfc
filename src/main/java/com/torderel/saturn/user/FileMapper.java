/*
 * Maps each emitted File to the result of UserManager.verifyApkMd5, checked against the path fixed
 * when the mapper was created.
 */
package com.torderel.saturn.user;

import java.io.File;

import io.reactivex.functions.Function;

final class FileMapper implements Function {
    private final String path;

    private FileMapper(String path) {
        this.path = path;
    }

    public static Function of(String path) {
        return new FileMapper(path);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return UserManager.verifyApkMd5(path, (File)o);
    }
}
