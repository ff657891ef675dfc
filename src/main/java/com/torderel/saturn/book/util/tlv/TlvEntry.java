/*
 * Holds one parsed TLV item: its tag, the value's length in bytes, and the value as a hex string.
 * Only the value has a getter; toString prints all three.
 */
package com.torderel.saturn.book.util.tlv;

public class TlvEntry {
    /**
     * Value的长度（字节数）
     */
    private int length;
    private String tag;
    private String value;

    public TlvEntry(String tag, int length, String value) {
        this.length = length;
        this.tag = tag;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "tag=[" + tag + "],length=[" + length + "],value=[" + value + "]";
    }
}
