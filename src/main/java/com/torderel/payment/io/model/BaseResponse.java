/*
 * Status fields that the payment response models inherit: a result code, an error code and an
 * error description.
 */
package com.torderel.payment.io.model;

public class BaseResponse {
    public String resultCode;
    public String errorCode;
    public String errorDesc;
}
