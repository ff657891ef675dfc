/*
 * Acts as the row presenter for the bank picker. Name and selection state come from the inherited
 * BankViewModel state, and a click forwards the item to the listener only when an item is present.
 */
package com.torderel.saturn.bank;

public class BankSelectPresenter extends BankViewModel {
    private final BankSelectListener listener;

    public BankSelectPresenter(BankSelectListener listener) {
        this.listener = listener;
    }

    public String getName() {
        return getSelectedBankName();
    }

    public boolean isSelected() {
        return isLastBankItemSelected();
    }

    public void onItemClick() {
        BankInfo bankInfo = getSelectedBankItem();
        if (bankInfo != null) {
            listener.onBankSelected(bankInfo);
        }
    }
}
