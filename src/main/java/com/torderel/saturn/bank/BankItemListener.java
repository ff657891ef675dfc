/*
 * Callback through which a bank list row reports the chosen SubOption.
 */
package com.torderel.saturn.bank;

public interface BankItemListener {
    void onItemSelected(SubOption item);
}
