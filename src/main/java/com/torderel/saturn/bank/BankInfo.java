/*
 * Represents one selectable bank for the bank picker list, built from BankItem records by
 * fromBankItems.
 */
package com.torderel.saturn.bank;

import com.torderel.saturn.io.model.bank.BankItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankInfo implements Serializable {
    private String bankCode;
    private String bankName;
    private String description;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Copies code and name in list order. description becomes the fixed label "支持S+0" when
     * sZeroFlag equals "1" ignoring case, and an empty string for any other value, null included.
     * A null list throws at items.size().
     */
    public static List<BankInfo> fromBankItems(List<BankItem> items) {
        List<BankInfo> infos = new ArrayList<BankInfo>(items.size());
        for (BankItem item : items) {
            BankInfo info = new BankInfo();
            info.setBankCode(item.bankCode);
            info.setBankName(item.bankName);
            info.setDescription("1".equalsIgnoreCase(item.sZeroFlag) ? "支持S+0" : "");
            infos.add(info);
        }
        return infos;
    }
}
