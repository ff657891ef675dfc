package com.torderel.saturn.book.callback2;

import com.torderel.saturn.R;

public class PaymentMethods {

    /**
     * Maps a two-digit payment code, 00 to 15, to its display name. A null code throws
     * NullPointerException from the string switch.
     */
    public static String getPaymentName(String payMethod){
        String name="";
        switch (payMethod){
            case "00":
                name="刷卡";
                break;
            case "01":
                name="微信";
                break;
            case "02":
                name="微信(慧收银)";
                break;
            case "03":
                name="微信(好哒)";
                break;
            case "04":
                name="微信(特约)";
                break;
            case "05":
                name="支付宝";
                break;
            case "06":
                name="支付宝(慧收银)";
                break;
            case "07":
                name="支付宝(好哒)";
                break;
            case "08":
                name="支付宝(特约)";
                break;
            case "09":
                name="现金";
                break;
            case "10":
                name="钱包信用";
                break;
            case "11":
                name="钱包快捷";
                break;
            case "12":
                name="钱包余额";
                break;
            case "13":
                name="好哒白条";
                break;
            case "14":
                name="代扣";
                break;
            case "15":
                name="会员卡余额";
                break;
            // Codes outside 00 to 15 keep the initial value of name.
            default:
                break;
        }
        return name;
    }

    /**
     * Returns the list icon for the same codes as getPaymentName. WeChat variants 01 to 04 share
     * one icon, and Alipay variants 05 to 08 share another. Code 00 and codes 10 to 14 use the
     * card icon. A null code throws NullPointerException here too.
     */
    public static int getPaymentIcon(String payMethod){
        int iconResId= R.drawable.ic_list_card;
        switch (payMethod){
            case "00":
                iconResId=R.drawable.ic_list_card;
                break;
            case "01":
                iconResId=R.drawable.ic_list_wechat;
                break;
            case "02":
                iconResId=R.drawable.ic_list_wechat;
                break;
            case "03":
                iconResId=R.drawable.ic_list_wechat;
                break;
            case "04":
                iconResId=R.drawable.ic_list_wechat;
                break;
            case "05":
                iconResId=R.drawable.ic_list_alipay2;
                break;
            case "06":
                iconResId=R.drawable.ic_list_alipay2;
                break;
            case "07":
                iconResId=R.drawable.ic_list_alipay2;
                break;
            case "08":
                iconResId=R.drawable.ic_list_alipay2;
                break;
            case "09":
                iconResId=R.drawable.ic_list_cash;
                break;
            case "10":
                iconResId=R.drawable.ic_list_card;
                break;
            case "11":
                iconResId=R.drawable.ic_list_card;
                break;
            case "12":
                iconResId=R.drawable.ic_list_card;
                break;
            case "13":
                iconResId=R.drawable.ic_list_card;
                break;
            case "14":
                iconResId=R.drawable.ic_list_card;
                break;
            case "15":
                iconResId=R.drawable.ic_list_membercard;
                break;
            // Unknown codes fall back to the card icon set at the top.
            default:
                break;
        }
        return iconResId;
    }

}
