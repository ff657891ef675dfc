/*
 * Generic wrapper for a payment reply that holds a result code, an error code, an error
 * description and a typed payload; isSuccess looks only at the result code.
 */
package com.torderel.payment.http;

import com.torderel.wallet.kits.photo.SerialMarker;

public class PaymentResponseModel<T> implements SerialMarker {

    //成功失败标志
    public String resultCode;
    //错误码
    public String errorCode;
    //错误描述
    public String errorDesc;
    //返回对象
    public T result;

    public void setResult(T result) {
        this.result = result;
    }


    public T getResult() {
        return result;
    }

    public boolean isSuccess(){

        // Only the string "1", in any letter case, counts as success, and a null resultCode gives
        // false because equalsIgnoreCase is called on the literal.
        if("1".equalsIgnoreCase(resultCode)){
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "resultCode:" + resultCode + " ,errorCode:" + errorCode + " ,errorDesc:" + errorDesc;
    }
}
