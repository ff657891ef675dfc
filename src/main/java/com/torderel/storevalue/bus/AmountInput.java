/*
 * Carries one bus message that holds either a focus flag or the field text; hasText tells which is
 * set.
 */
package com.torderel.storevalue.bus;

public class AmountInput {
    public boolean flag;

    public AmountInput(boolean flag) {
        this.flag = flag;
        hasText = false;
    }

    public AmountInput(String text) {
        this.text = text;
        hasText = true;
    }

    public boolean hasText;
    public String text;
}
