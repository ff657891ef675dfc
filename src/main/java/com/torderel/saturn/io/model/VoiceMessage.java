/*
 * Describes one payment notification: the payment channel, amount, time, message text and a
 * confirm code. The channel is set from an int code but read back as a PAY_TYPE value, and the
 * other fields pass through plain String accessors.
 */
package com.torderel.saturn.io.model;

import com.torderel.wallet.kits.photo.SerialMarker;

public class VoiceMessage implements SerialMarker
{

    public enum PAY_TYPE {
        WEIPAY, ALIPAY, OTHER
    }

    /**
     * Starts as OTHER, so getPayType never returns null, even before setPayType is called.
     */
    private PAY_TYPE mPayType = PAY_TYPE.OTHER;
    private String mTradeMoney;
    private String mTradeTime;
    private String mVoiceMessage;
    private String mConfirmCode;


    public PAY_TYPE getPayType()
    {
        return mPayType;
    }

    /**
     * Maps the code so that 4 gives ALIPAY, 5 gives WEIPAY and any other value, such as 0 or 7,
     * gives OTHER. The raw int is not kept, so it cannot be read back.
     */
    public void setPayType(int type)
    {
        switch (type)
        {
            case 4:
                mPayType = PAY_TYPE.ALIPAY;
                break;
            case 5:
                mPayType = PAY_TYPE.WEIPAY;
                break;
            default:
                mPayType = PAY_TYPE.OTHER;
                break;
        }
    }

    public String getConfirmCode()
    {
        return mConfirmCode;
    }

    public void setConfirmCode(String confirmCode)
    {
        mConfirmCode = confirmCode;
    }

    public String getTradeMoney()
    {
        return mTradeMoney;
    }

    public void setTradeMoney(String tradeMoney)
    {
        mTradeMoney = tradeMoney;
    }

    public String getTradeTime()
    {
        return mTradeTime;
    }

    public void setTradeTime(String tradeTime)
    {
        mTradeTime = tradeTime;
    }

    public String getVoiceMessage()
    {
        return mVoiceMessage;
    }

    public void setVoiceMessage(String voiceMessage)
    {
        mVoiceMessage = voiceMessage;
    }

}
