/*
 * The envelope Gson fills from each gateway response. It holds a result code, an error code and
 * description for failures, and the typed payload in result.
 */
package com.torderel.core.io;

import com.torderel.wallet.kits.photo.SerialMarker;

public class ResponseModel<T> implements SerialMarker {
    public String resultCode;
    public String errorCode;
    public String errorDesc;
    public    T                      result;

    public void setResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        // Only the text "1" counts as success; null or any other resultCode, such as "0", is a
        // failure that the converters turn into an exception.
        return "1".equalsIgnoreCase(resultCode);
    }

    @Override
    public String toString() {
        // Leaves out result, so printing a model never dumps its payload.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("resultCode:").append(resultCode).append(" ,")
                .append("errorCode:").append(errorCode).append(" ,")
                .append("errorDesc:").append(errorDesc);
        return stringBuilder.toString();
    }
}
