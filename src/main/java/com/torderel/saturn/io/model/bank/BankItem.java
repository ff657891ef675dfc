/*
 * One bank entry. All three values are public strings, null until set.
 */
package com.torderel.saturn.io.model.bank;

public class BankItem {
    public String bankName;  //银行名称
    public String sZeroFlag; //是否开通SZero业务
    public String bankCode;  //银行编号
}
