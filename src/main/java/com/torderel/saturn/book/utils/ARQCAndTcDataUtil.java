/*
 * Copies parsed field-55 TLV data into an Intent as string extras keyed by tag, and adds readable
 * application labels when tag 84 holds one of three known values. Both methods parse the string
 * with SAXUnionFiled55Utils into a tag-to-TLV map, write extras into the given Intent and return
 * that same Intent. parseARQCData copies every tag, while parseTCData copies only a fixed list.
 */
package com.torderel.saturn.book.utils;

import android.content.Intent;

import com.torderel.saturn.book.utils.tlv.SAXUnionFiled55Utils;
import com.torderel.saturn.book.utils.tlv.TLV;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ARQCAndTcDataUtil {

    /**
     * Each entry whose key passes Util.checkString is written as an extra named by its tag,
     * holding the TLV's value. For example, tag 84 with value a000000333010102 matches the second
     * constant ignoring case and also sets appl_name and appl_label to PBOC CREDIT; any other
     * value sets neither.
     */
    public static Intent parseARQCData(String Arqcdata, Intent intent) {
        Map<String, TLV> arqcDataMap = SAXUnionFiled55Utils
                .saxUnionField55_2Map(Arqcdata);
        Set<Map.Entry<String, TLV>> arqcDataSet = arqcDataMap.entrySet();
        Iterator<Map.Entry<String, TLV>> iterator = arqcDataSet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, TLV> arqcMap = iterator.next();
            if (Util.checkString(arqcMap.getKey())) {
                intent.putExtra(arqcMap.getKey(), arqcMap.getValue().getValue());
                if ("84".equals(arqcMap.getKey()) && arqcMap.getValue() != null && Util.checkString(arqcMap.getValue().getValue())) {
                    if ("A000000333010101".equalsIgnoreCase(arqcMap.getValue().getValue())) {
                        intent.putExtra("appl_name", "PBOC DEBIT");
                        intent.putExtra("appl_label", "PBOC DEBIT");
                    } else if ("A000000333010102".equalsIgnoreCase(arqcMap.getValue().getValue())) {
                        intent.putExtra("appl_name", "PBOC CREDIT");
                        intent.putExtra("appl_label", "PBOC CREDIT");
                    } else if ("A000000333010103".equalsIgnoreCase(arqcMap.getValue().getValue())) {
                        intent.putExtra("appl_name", "PBOC QUASICREDIT");
                        intent.putExtra("appl_label", "PBOC QUASICREDIT");
                    }

                }
            }

            // This is set inside the loop, so E800 is added only when the parsed map has at least
            // one entry; later iterations just overwrite the same extra.
            intent.putExtra("E800", "E800");
        }
        return intent;
    }

    /**
     * Unlike parseARQCData, this method always adds E800. Each listed tag is copied only when it
     * is present in the map, so an absent tag leaves no extra rather than a null one.
     */
    public static Intent parseTCData(String TCdata, Intent intent) {
        Map<String, TLV> tcDataMap = SAXUnionFiled55Utils
                .saxUnionField55_2Map(TCdata);
        if (tcDataMap.get("5F34") != null)
            intent.putExtra("5F34", tcDataMap.get("5F34").getValue());

        if (tcDataMap.get("9F34") != null)
            intent.putExtra("9F34", tcDataMap.get("9F34").getValue());

        intent.putExtra("E800", "E800");

        if (tcDataMap.get("95") != null)
            intent.putExtra("95", tcDataMap.get("95").getValue());

        if (tcDataMap.get("9F36") != null)
            intent.putExtra("9F36", tcDataMap.get("9F36").getValue());

        if (tcDataMap.get("9F37") != null)
            intent.putExtra("9F37", tcDataMap.get("9F37").getValue());

        if (tcDataMap.get("82") != null)
            intent.putExtra("82", tcDataMap.get("82").getValue());

        if (tcDataMap.get("9F33") != null)
            intent.putExtra("9F33", tcDataMap.get("9F33").getValue());

        if (tcDataMap.get("9F10") != null)
            intent.putExtra("9F10", tcDataMap.get("9F10").getValue());

        // 9F26 is copied only when its value also passes Util.checkString.
        if (tcDataMap.get("9F26") != null && Util.checkString(tcDataMap.get("9F26").getValue()))
            intent.putExtra("9F26", tcDataMap.get("9F26").getValue());

        // Tag 84 is copied whenever it is present. Its value then selects the appl_name and
        // appl_label pair using the same case-insensitive matches as parseARQCData.
        if (tcDataMap.get("84") != null) {
            intent.putExtra("84", tcDataMap.get("84").getValue());
            if ("A000000333010101".equalsIgnoreCase(tcDataMap.get("84").getValue())) {
                intent.putExtra("appl_name", "PBOC DEBIT");
                intent.putExtra("appl_label", "PBOC DEBIT");
            } else if ("A000000333010102".equalsIgnoreCase(tcDataMap.get("84").getValue())) {
                intent.putExtra("appl_name", "PBOC CREDIT");
                intent.putExtra("appl_label", "PBOC CREDIT");
            } else if ("A000000333010103".equalsIgnoreCase(tcDataMap.get("84").getValue())) {
                intent.putExtra("appl_name", "PBOC QUASICREDIT");
                intent.putExtra("appl_label", "PBOC QUASICREDIT");
            }

        }
        if (tcDataMap.get("9F26") != null && Util.checkString(tcDataMap.get("9F26").getValue()))
            intent.putExtra("9F26", tcDataMap.get("9F26").getValue());
        return intent;
    }

}
