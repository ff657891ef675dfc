/*
 * Parses a hex string of TLV items into a map keyed by tag. parseEntries walks the string with one
 * offset, counted in hex characters at two per byte, and readTag and readHeader each read at that
 * offset. A repeated tag replaces the earlier entry in the HashMap.
 */
package com.torderel.saturn.book.util.tlv;

import java.util.HashMap;
import java.util.Map;

/**
 * TLV 字符串解析，入口 {@link #parse(String)}
 */
public class TlvParser {

    /**
     * 解析TLV字符串
     *
     * @param data 如“950500000000820239009F3303E0F8C8”
     * @return key=tag value=tagValue
     */
    public static Map<String, TlvEntry> parse(String data) {
        if (data == null) {
            throw new IllegalArgumentException("55域的值不能为空!");
        }
        return parseEntries(data);
    }

    private static Map<String, TlvEntry> parseEntries(String data) {
        Map<String, TlvEntry> entryMap = new HashMap<String, TlvEntry>();
        int datalength = 0; //当前循环的长度
        // The loop stops only when the offset lands exactly on the end, and an empty string
        // returns an empty map. Example: "9F3303E0F8C8" yields tag "9F33", length 3 and value
        // "E0F8C8", leaving the offset at 12, which ends the loop.
        while (datalength != data.length()) {
            String tag = readTag(data, datalength);
            datalength += tag.length();
            TlvHeader header = readHeader(data, datalength);
            int len = header.getLength();
            datalength = header.getOffset();
            // The value takes len * 2 characters because each byte is two hex digits.
            String temp = data.substring(datalength, datalength + len * 2);
            datalength += temp.length();
            entryMap.put(tag, new TlvEntry(tag, len, temp));
        }
        return entryMap;
    }

    private static TlvHeader readHeader(String data, int offset) {
        int len = Integer.parseInt(data.substring(offset, offset + 2), 16);
        int ans;
        // With the high bit clear (short form), the byte itself is the value length, and the
        // offset moves past its two characters.
        if (((len >>> 7) & 0x01) == 0) {
            ans = Integer.parseInt(data.substring(offset, offset + 2), 16);
            offset += 2;
        } else {
            // With the high bit set (long form), the low seven bits count the length bytes that
            // follow. For "8181", one byte follows, the length is 0x81 (129), and the offset
            // advances by 4.
            len = 0x7F & len;
            ans = Integer.parseInt(data.substring(offset + 2, offset + 2 + len * 2), 16);
            offset += 2 + len * 2;
        }
        return new TlvHeader(ans, offset);
    }

    private static String readTag(String data, int offset) {
        // When the first byte's low five bits are all set, the tag is two bytes; otherwise it is
        // one. For example, "9F" masks to 0x1F and reads 4 characters, while "95" masks to 0x15
        // and reads 2.
        if ((Integer.parseInt(data.substring(offset, offset + 2), 16) & 0x1F) == 0x1F) {
            return data.substring(offset, offset + 4);
        } else {
            return data.substring(offset, offset + 2);
        }
    }

    /**
     * Carries the value length in bytes and the offset of the value's first hex character.
     */
    static class TlvHeader {
        public TlvHeader(int tagLength, int offset) {
            this.length = tagLength;
            this.offset = offset;
        }

        private int length;
        private int offset;

        public int getLength() {
            return length;
        }

        public int getOffset() {
            return offset;
        }
    }
}
