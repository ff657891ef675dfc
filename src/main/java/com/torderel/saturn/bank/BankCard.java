/*
 * Holds the display and account data for one bank card row, built from CardNo records by
 * fromCardNos. For each record, the bank code picks a background drawable and an icon URI from two
 * static tables filled once at class load. When a code is absent, the "0" entry is used. The
 * status strings in the record are mapped to small ints and a boolean. Only the two private
 * resolve methods read the tables, and nothing writes to them after the static block.
 */
package com.torderel.saturn.bank;

import android.text.TextUtils;

import com.torderel.saturn.R;
import com.torderel.saturn.io.model.bank.CardNo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankCard {
    private String iconUri;
    private int bgResId;
    private String bankName;
    /**
     * Set to 1 when the record's acctType equals "1" ignoring case, otherwise 0, as done in
     * fromCardNos.
     */
    private int cardType;
    private String holderName;
    private long acctId;
    /**
     * Always 1, 2 or 3 when set by fromCardNos; 3 covers every auditStatus other than "1" or "2",
     * null included.
     */
    private int auditStatus;
    private String auditDesc;
    private String cardNo;
    private boolean isEditable;

    /**
     * Both maps hold the same sixteen keys, so any code that has a background also has an icon.
     */
    private static final HashMap<String, Integer> bgResByBankCode = new HashMap<>();
    private static final HashMap<String, String> iconUriByBankCode = new HashMap<>();

    // Card background and bank icon by bank code; "0" is the fallback entry.
    static {
        bgResByBankCode.put("307584007998", R.drawable.bg_bank_card_pa);
        bgResByBankCode.put("303100000006", R.drawable.bg_bank_card_ceb);

        bgResByBankCode.put("103100000026", R.drawable.bg_bank_card_abc);
        bgResByBankCode.put("403100000004", R.drawable.bg_bank_card_abc);
        bgResByBankCode.put("305100000013", R.drawable.bg_bank_card_abc);

        bgResByBankCode.put("102100099996", R.drawable.bg_bank_card_icbc);
        bgResByBankCode.put("104100000004", R.drawable.bg_bank_card_icbc);
        bgResByBankCode.put("304100040000", R.drawable.bg_bank_card_icbc);
        bgResByBankCode.put("308584000013", R.drawable.bg_bank_card_icbc);
        bgResByBankCode.put("306581000003", R.drawable.bg_bank_card_icbc);
        bgResByBankCode.put("302100011000", R.drawable.bg_bank_card_icbc);

        bgResByBankCode.put("105100000017", R.drawable.bg_bank_card_ccb);
        bgResByBankCode.put("309391000011", R.drawable.bg_bank_card_ccb);
        bgResByBankCode.put("301290000007", R.drawable.bg_bank_card_ccb);
        bgResByBankCode.put("310290000013", R.drawable.bg_bank_card_ccb);

        bgResByBankCode.put("0", R.drawable.bg_bank_card_default);

        iconUriByBankCode.put("307584007998", "res:/2130837723");
        iconUriByBankCode.put("303100000006", "res:/2130837704");

        iconUriByBankCode.put("103100000026", "res:/2130837700");
        iconUriByBankCode.put("403100000004", "res:/2130837725");
        iconUriByBankCode.put("305100000013", "res:/2130837707");

        iconUriByBankCode.put("102100099996", "res:/2130837717");
        iconUriByBankCode.put("104100000004", "res:/2130837701");
        iconUriByBankCode.put("304100040000", "res:/2130837716");
        iconUriByBankCode.put("308584000013", "res:/2130837706");
        iconUriByBankCode.put("306581000003", "res:/2130837712");
        iconUriByBankCode.put("302100011000", "res:/2130837710");

        iconUriByBankCode.put("105100000017", "res:/2130837703");
        iconUriByBankCode.put("309391000011", "res:/2130837705");
        iconUriByBankCode.put("301290000007", "res:/2130837708");
        iconUriByBankCode.put("310290000013", "res:/2130837726");

        iconUriByBankCode.put("0", "res:/2130837709");
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public long getAcctId() {
        return acctId;
    }

    public void setAcctId(long acctId) {
        this.acctId = acctId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * Converts each CardNo into a BankCard in list order, presizing the result to the input. A
     * null list throws at cardNos.size(), and an empty list gives an empty result. Example: a
     * record with acctType "1", auditStatus "X" and editFlag "1" becomes cardType 1, auditStatus
     * 3, editable true.
     */
    public static List<BankCard> fromCardNos(List<CardNo> cardNos) {
        List<BankCard> bankCards = new ArrayList<BankCard>(cardNos.size());
        for (CardNo cardNo : cardNos) {
            BankCard card = new BankCard();
            card.setIconUri(resolveIconUri(cardNo.bankCode));
            card.setBgResId(resolveBgRes(cardNo.bankCode));
            card.setBankName(cardNo.bankName);
            card.setCardNo(cardNo.cardNo);
            card.setCardType("1".equalsIgnoreCase(cardNo.acctType) ? 1 : 0);
            card.setHolderName(cardNo.acctName);
            card.setAcctId(cardNo.acctId);

            if ("1".equalsIgnoreCase(cardNo.auditStatus)) {
                card.setAuditStatus(1);
            } else if ("2".equalsIgnoreCase(cardNo.auditStatus)) {
                card.setAuditStatus(2);
            } else {
                card.setAuditStatus(3);
            }

            card.setAuditDesc(cardNo.auditDesc);
            // Compared case-sensitively, unlike the other flags; for the digit "1" the outcome is
            // the same either way.
            if ("1".equals(cardNo.editFlag)) {
                card.setEditable(true);
            } else {
                card.setEditable(false);
            }
            bankCards.add(card);
        }

        return bankCards;
    }

    /**
     * Falls back to the "0" entry when the lookup gives null or an empty string. That covers
     * unknown codes and a null code, because HashMap accepts a null key and none is stored.
     */
    private static String resolveIconUri(String bankCode) {
        String iconUri = iconUriByBankCode.get(bankCode);
        if (TextUtils.isEmpty(iconUri)) {
            iconUri = iconUriByBankCode.get("0");
        }
        return iconUri;
    }

    /**
     * Unboxing the map's Integer throws NullPointerException when the code is missing or null. The
     * catch prints the stack trace, res stays 0, and the check below swaps in the "0" entry.
     * Example: code "999" gives null, so the result is R.drawable.bg_bank_card_default.
     */
    private static int resolveBgRes(String bankCode) {
        int res = 0;
        try {
            res = bgResByBankCode.get(bankCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0 is not a valid Android resource id, so it doubles as the not-found marker.
        if (res == 0) {
            res = bgResByBankCode.get("0");
        }
        return res;
    }
}
