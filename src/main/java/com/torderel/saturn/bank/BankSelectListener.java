package com.torderel.saturn.bank;

/**
 * Receives the bank the user picked. onItemClick only calls it with a non-null BankInfo.
 */
public interface BankSelectListener {
    void onBankSelected(BankInfo bankInfo);
}
