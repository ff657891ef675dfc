/*
 * Copies EMV TLV data into Intent extras keyed by the tag's hex string, with the value's hex
 * string as the extra's value. Both methods parse with TlvParser.parse, which throws
 * IllegalArgumentException for null input, and both return the Intent they were given. putAllTags
 * copies every parsed tag; putCoreTags copies only a fixed list of tags. Both add appl_name and
 * appl_label when tag 84 matches one of the three listed values, plus an E800 marker extra.
 */
package com.torderel.saturn.book.util;

import android.content.Intent;

import com.torderel.saturn.book.util.tlv.TlvEntry;
import com.torderel.saturn.book.util.tlv.TlvParser;

import java.util.Map;

/**
 * <p>
 * EMV 交易的Intent里面需要额外加一些域，把tlv的数据拆分到各个不同的Intent字段
 * </p>
 */

public class EmvIntentBuilder {

    public static Intent putAllTags(String tlvData, Intent intent) {
        Map<String, TlvEntry> map = TlvParser.parse(tlvData);
        for (Map.Entry<String, TlvEntry> entry : map.entrySet()) {
            // Keys are filtered with DateUtils.isValid, which rejects null, the empty string, and
            // the text "null".
            if (DateUtils.isValid(entry.getKey())) {
                intent.putExtra(entry.getKey(), entry.getValue().getValue());
                // Only the three listed values of tag 84 add the name and label extras; any other
                // value adds neither.
                if ("84".equals(entry.getKey())) {
                    if (entry.getValue() != null && DateUtils.isValid(entry.getValue().getValue())) {
                        if ("A000000333010101".equalsIgnoreCase(entry.getValue().getValue())) {
                            intent.putExtra("appl_name", "PBOC DEBIT");
                            intent.putExtra("appl_label", "PBOC DEBIT");
                        } else if ("A000000333010102".equalsIgnoreCase(entry.getValue().getValue())) {
                            intent.putExtra("appl_name", "PBOC CREDIT");
                            intent.putExtra("appl_label", "PBOC CREDIT");
                        } else if ("A000000333010103".equalsIgnoreCase(entry.getValue().getValue())) {
                            intent.putExtra("appl_name", "PBOC QUASICREDIT");
                            intent.putExtra("appl_label", "PBOC QUASICREDIT");
                        }
                    }
                }
            }
            // This sits inside the loop, so E800 is set only when the TLV string has at least one
            // entry. Repeated puts just overwrite the same key.
            intent.putExtra("E800", "E800");
        }
        return intent;
    }

    /**
     * Only the listed tags are copied, and absent ones are skipped rather than put as null. E800
     * is added whatever the input holds.
     */
    public static Intent putCoreTags(String tlvData, Intent intent) {
        Map<String, TlvEntry> map = TlvParser.parse(tlvData);

        if (map.get("5F34") != null) {
            intent.putExtra("5F34", map.get("5F34").getValue());
        }

        if (map.get("9F34") != null) {
            intent.putExtra("9F34", map.get("9F34").getValue());
        }

        intent.putExtra("E800", "E800");

        if (map.get("95") != null) {
            intent.putExtra("95", map.get("95").getValue());
        }

        if (map.get("9F36") != null) {
            intent.putExtra("9F36", map.get("9F36").getValue());
        }

        if (map.get("9F37") != null) {
            intent.putExtra("9F37", map.get("9F37").getValue());
        }

        if (map.get("82") != null) {
            intent.putExtra("82", map.get("82").getValue());
        }

        if (map.get("9F33") != null) {
            intent.putExtra("9F33", map.get("9F33").getValue());
        }

        if (map.get("9F10") != null) {
            intent.putExtra("9F10", map.get("9F10").getValue());
        }

        // 9F26 is copied only when its value is non-empty and not the text "null".
        if (map.get("9F26") != null && DateUtils.isValid(map.get("9F26").getValue())) {
            intent.putExtra("9F26", map.get("9F26").getValue());
        }

        if (map.get("84") != null) {
            intent.putExtra("84", map.get("84").getValue());
            // The comparison ignores case, so lowercase hex values map to the same labels.
            if ("A000000333010101".equalsIgnoreCase(map.get("84").getValue())) {
                intent.putExtra("appl_name", "PBOC DEBIT");
                intent.putExtra("appl_label", "PBOC DEBIT");
            } else if ("A000000333010102".equalsIgnoreCase(map.get("84").getValue())) {
                intent.putExtra("appl_name", "PBOC CREDIT");
                intent.putExtra("appl_label", "PBOC CREDIT");
            } else if ("A000000333010103".equalsIgnoreCase(map.get("84").getValue())) {
                intent.putExtra("appl_name", "PBOC QUASICREDIT");
                intent.putExtra("appl_label", "PBOC QUASICREDIT");
            }
        }
        if (map.get("9F26") != null && DateUtils.isValid(map.get("9F26").getValue())) {
            intent.putExtra("9F26", map.get("9F26").getValue());
        }
        return intent;
    }
}
