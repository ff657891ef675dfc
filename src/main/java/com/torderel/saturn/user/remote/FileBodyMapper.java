/*
 * Saves a downloaded response body to the file at the path given to create, and returns that File.
 */
package com.torderel.saturn.user.remote;

import java.io.File;

import com.torderel.wallet.kits.photo.FileUtils;

import okhttp3.ResponseBody;

final class FileBodyMapper implements io.reactivex.functions.Function<ResponseBody, File> {
    private final String path;

    private FileBodyMapper(String path) {
        this.path = path;
    }

    public static FileBodyMapper create(String path) {
        return new FileBodyMapper(path);
    }

    @Override
    public File apply(ResponseBody responseBody) throws Exception {
        logging.core.api.Logger.d("prepare map", new Object[0]);
        File file = new File(this.path);
        // The whole stream is written here, on whichever thread emits the body, before the File is
        // passed downstream.
        FileUtils.writeStreamToFile(responseBody.byteStream(), file.getPath());
        return file;
    }

}
