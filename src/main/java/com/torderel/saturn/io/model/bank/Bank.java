/*
 * Two totals kept as text, along with the list of bank entries.
 */
package com.torderel.saturn.io.model.bank;

import java.util.List;

public class Bank {
    public String totalCount;
    public String totalPage;
    public List<BankItem> result;
}
