/*
 * Reply to the payment-method request: the inherited status fields plus a list of offered methods,
 * each with a code, a name and a picture URL.
 */
package com.torderel.payment.io.model;

import java.util.List;

public class PaymentTypeResponse extends BaseResponse {
    public List<payTypeList> list;

    public class payTypeList{
        public String picUrl;
        public String code;
        public String name;
    }
}
