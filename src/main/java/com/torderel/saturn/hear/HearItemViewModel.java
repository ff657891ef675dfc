/*
 * Holds the observable texts for one row of the hear list, filled by bind from a message's
 * messageContent. Some setters reshape the raw values: the confirm code is wrapped in a string
 * resource, the total amount is kept only when it differs from the discounted amount, and the
 * newest row gets the hear_now text instead of its pay time. The public fields are what the row
 * binding reads.
 */
package com.torderel.saturn.hear;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.saturn.R;
import com.torderel.saturn.SaturnApplication;

public class HearItemViewModel {

    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> headImage = new ObservableField<>();
    public final ObservableField<String> paymentMethod = new ObservableField<>();
    public final ObservableField<String> payTime = new ObservableField<>();
    public final ObservableField<String> confirmCode = new ObservableField<>();
    public final ObservableField<String> afterDiscountAmount = new ObservableField<>();
    public final ObservableField<String> discountAmount = new ObservableField<>();
    public final ObservableField<Boolean> isPaid = new ObservableField<>();

    public void setNickname(String nickname) {
        this.nickname.set(nickname);
    }

    public void setHeadImage(String headImage) {
        this.headImage.set(headImage);
    }

    public void setPaymentMethod(String desc) {
        paymentMethod.set(desc);
    }

    public void setPayTime(String payTime) {
        this.payTime.set(payTime);
    }

    public void setConfirmCode(String code) {
        // Formats through the string resource hear_confirm_code with code as its argument.
        confirmCode.set(SaturnApplication.getInstance().getString(R.string.hear_confirm_code, code));
    }

    public void setAfterDiscountAmount(String amount) {
        this.afterDiscountAmount.set(amount);
    }

    /**
     * Strings are compared as text, not as numbers. Example: afterAmount 90.00 and total 100.00
     * sets 100.00; equal strings, or both null, set null.
     */
    public void setDiscountAmount(String afterAmount, String totalAmount) {
        if (TextUtils.equals(afterAmount, totalAmount)) {
            discountAmount.set(null);
        } else {
            discountAmount.set(totalAmount);
        }
    }

    public void setPaymentStatus(String status) {
        // True only when the value is exactly the string "4"; bind passes
        // messageContent.paymentMethod here.
        isPaid.set(TextUtils.equals("4", status));
    }

    /**
     * Requires message.messageContent to be non-null; HearAdapter only stores messages that have
     * it.
     */
    public void bind(HearMessage message, boolean isNewest) {
        setNickname(message.messageContent.nickname);
        setHeadImage(message.messageContent.headimgurl);
        setDiscountAmount(message.messageContent.afterMchtDiscountAmount,
                message.messageContent.totalAmount);
        setAfterDiscountAmount(message.messageContent.afterMchtDiscountAmount);
        setPayTime(isNewest ? SaturnApplication.getInstance().getString(R.string.hear_now)
                : message.messageContent.payTime);
        setConfirmCode(message.messageContent.confirmCode);
        setPaymentMethod(message.messageContent.paymentMethodDesc);
        setPaymentStatus(message.messageContent.paymentMethod);
    }
}
