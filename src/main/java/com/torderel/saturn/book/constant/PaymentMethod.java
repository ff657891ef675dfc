/*
 * Maps two-digit payment-method code strings to a Chinese display name and to a list icon
 * drawable. Both getString and getIcon switch on the code string, so a null code throws
 * NullPointerException before any case is tried. For a code with no case, getString returns an
 * empty string and getIcon returns the generic card icon.
 */
package com.torderel.saturn.book.constant;

import com.torderel.books.R;

public class PaymentMethod {

    public static final String SWIP_CARD = "00";

    public static final String WECHAT_PAY = "01";
    public static final String WECHAT_PAY_HUI_POS = "02";
    public static final String WECHAT_PAY_HAO_DA = "03";
    public static final String WECHAT_PAY_APPOINTED = "04";

    public static final String ALI_PAY = "05";
    public static final String ALI_PAY_HUI_POS = "06";
    public static final String ALI_PAY_HAO_DA = "07";
    public static final String ALI_PAY_APPOINTED = "08";

    public static final String CASH = "09";

    public static final String WALLET_CREDIT = "10";
    public static final String WALLET_QUICK = "11";
    public static final String WALLET_BALANCE = "12";
    public static final String HAD_DA_IOU = "13";
    public static final String WITHHOLD = "14";
    public static final String MEMBER_BALANCE = "15";

    /**
     * OTHERS and CARDTRADE have no case in either method, so they get an empty name and the
     * default card icon.
     */
    public static final String OTHERS = "99";
    public static final String CARDTRADE = "cardTrade";

    //交易类型(1、支付；3、撤销支付）
    public static final String TRADE_TYPE_PAYMENT = "1";
    public static final String TRADE_TYPE_REPEAL_PAYMENT = "3";

    /**
     * Starts from an empty string and overwrites it only on a matching case. For example, "05"
     * yields "支付宝" and "99" yields "".
     */
    public static String getString(String payCode) {
        String nameText = "";
        switch (payCode) {
            case CASH:
                nameText = "现金";
                break;
            case ALI_PAY:
                nameText = "支付宝";
                break;
            case ALI_PAY_APPOINTED:
                nameText = "支付宝(特约)";
                break;
            case ALI_PAY_HAO_DA:
                nameText = "支付宝(好哒)";
                break;
            case ALI_PAY_HUI_POS:
                nameText = "支付宝(慧收银)";
                break;
            case SWIP_CARD:
                nameText = "刷卡";
                break;
            case WECHAT_PAY:
                nameText = "微信";
                break;
            case WECHAT_PAY_APPOINTED:
                nameText = "微信(特约)";
                break;
            case WECHAT_PAY_HUI_POS:
                nameText = "微信(慧收银)";
                break;
            case WECHAT_PAY_HAO_DA:
                nameText = "微信(好哒)";
                break;
            case WALLET_CREDIT:
                nameText = "钱包信用";
                break;
            case WALLET_QUICK:
                nameText = "钱包快捷";
                break;
            case WALLET_BALANCE:
                nameText = "钱包余额";
                break;
            case HAD_DA_IOU:
                nameText = "好哒白条";
                break;
            case WITHHOLD:
                nameText = "代扣";
                break;
            case MEMBER_BALANCE:
                nameText = "会员卡余额";
                break;
        }
        return nameText;
    }

    public static int getIcon(String payCode) {
        // The card icon is the fallback for every code not listed below, including unknown ones.
        int iconId = R.drawable.ic_list_card;
        switch (payCode) {
            case CASH:
                iconId = R.drawable.ic_list_cash;
                break;
            // All four Alipay variants share one icon even though getString gives each of them a
            // distinct name. The WeChat group below works the same way.
            case ALI_PAY:
            case ALI_PAY_APPOINTED:
            case ALI_PAY_HAO_DA:
            case ALI_PAY_HUI_POS://支付宝
                iconId = R.drawable.ic_list_alipay2;
                break;
            case WECHAT_PAY:
            case WECHAT_PAY_HUI_POS://微信
            case WECHAT_PAY_APPOINTED://微信(特约)
            case WECHAT_PAY_HAO_DA://微信(好哒)
                iconId = R.drawable.ic_list_wechat;
                break;
            case SWIP_CARD://刷卡
            case WALLET_CREDIT:// 钱包信用
            case WALLET_QUICK:// 钱包快捷
            case WALLET_BALANCE:// 钱包余额
            case HAD_DA_IOU:// 好哒白条
            case WITHHOLD:// 代扣
                iconId = R.drawable.ic_list_card;
                break;
            // Member-card balance is the only code here with its own dedicated icon.
            case MEMBER_BALANCE:
                iconId = R.drawable.ic_list_membercard;
                break;
        }
        return iconId;
    }
}
