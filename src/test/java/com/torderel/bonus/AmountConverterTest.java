/*
 * Checks AmountConverter. Cents become whole yuan by truncation, amounts below one yuan give null,
 * and yuan text becomes cents, with empty text giving "0".
 */
package com.torderel.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule amounts travel in cents and show in whole yuan. */
@RunWith(RobolectricTestRunner.class)
public class AmountConverterTest {

    @Test
    public void centsShowAsWholeYuanWithoutRounding() {
        // 12345 cents is 123.45 yuan, shown as "123"; likewise 199 cents shows "1", not "2".
        assertEquals("123", AmountConverter.toYuan(12345L));
        assertEquals("1", AmountConverter.toYuan("199"));
        assertEquals("0", AmountConverter.toYuan("0"));
        // under one yuan there is nothing to show
        assertNull(AmountConverter.toYuan("50"));
        assertNull(AmountConverter.toYuan((String) null));
    }

    @Test
    public void yuanTravelsAsCents() {
        assertEquals("1200", AmountConverter.toCents("12"));
        assertEquals("0", AmountConverter.toCents(""));
    }
}
