/*
 * Bank account record. acctId is a long that reads 0 until set, and every other field is a public
 * String.
 */
package com.torderel.saturn.io.model.bank;

public class CardNo {
    public long acctId;
    public String bankCode;
    public String bankName;
    public String cardNo;
    public String acctName;
    public String auditStatus;
    public String auditDesc; 
    public String editFlag; //是否可以编辑银行卡信息
    public String acctType;
}
