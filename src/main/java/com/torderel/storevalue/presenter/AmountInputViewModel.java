/*
 * Backs a bound amount entry field. The text watcher limits input to two decimal places, or to six
 * digits when there is no dot, and then publishes the text on the AmountInput bus. The focus
 * listener updates focused and hasContent and publishes the focus state. AmountInput does not
 * implement Event, so its relay only reaches current subscribers, and both publishers skip
 * creating a message when none exist. onSubmit recharges with the value last given to setAmount,
 * not with the field text.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxrelay2.Relay;
import com.torderel.storevalue.StoreValueActivity;
import com.torderel.storevalue.StoreValueContext;
import com.torderel.storevalue.StoreValueRechargeManager;
import com.torderel.storevalue.bus.AmountInput;
import com.torderel.storevalue.bus.BusFactory;
import com.torderel.storevalue.R;

public class AmountInputViewModel {

    public AmountInputViewModel() {
        focusListener = FocusChangeListener.create(this);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String temp = s.toString();
                // 判断小数点后只能输入两位
                if (temp.contains(".")) {
                    // Digits after the dot are length - 1 - dotIndex. For "12.345" that is 6 - 1 -
                    // 2 = 3, so the text is cut to index 2 + 3 = 5, giving "12.34" with the cursor
                    // at the end. setEditText must have been called before any cut can happen.
                    if ((temp.length() - 1 - temp.indexOf(".")) > 2) {
                        CharSequence trimmed = temp.subSequence(0,
                                temp.indexOf(".") + 3);
                        editText.setText(trimmed);
                        editText.setSelection(trimmed.length());
                    }
                } else {
                    // No dot: "1234567" becomes "123456" with the cursor at 6. Once a dot is
                    // present, the number of integer digits is not limited here.
                    if (s.length() > 6) {/*整数长度不超过六位*/
                        editText.setText(s.subSequence(0, 6));
                        editText.setSelection(6);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so it sends the text that remains after any cut.
                Relay<AmountInput> subject = BusFactory.getSubject(AmountInput.class);
                if (subject.hasObservers()) {//有观察者订阅
                    subject.accept(new AmountInput(s.toString()));
                }
            }
        };
    }

    /**
     * True while the field is focused or holds text; onFocusChanged drives it.
     */
    public final ObservableField<Boolean> hasContent = new ObservableField<>(false);

    public void setHasContent(boolean hasContent) {
        this.hasContent.set(hasContent);
    }

    public final ObservableField<Boolean> errorVisible = new ObservableField<>(false);//是否显示ERROR提示

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible.set(errorVisible);
    }

    public final ObservableField<Boolean> focused = new ObservableField<>(false);

    public void setFocused(boolean focused) {
        this.focused.set(focused);
    }

    public final ObservableField<String> amountText = new ObservableField<>();

    private String amount;

    /**
     * Stores the value that onSubmit sends and mirrors it into the bound text.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        this.amountText.set(amount);
    }

    public final ObservableField<String> giveAmountText = new ObservableField<>();

    public void setGiveAmount(String giveAmount) {
        // Inserts the given amount into the rule_give_amount string resource.
        this.giveAmountText.set(StoreValueContext.getInstance().getFormattedString(R.string.rule_give_amount, giveAmount));
    }


    /**
     * Built from FocusChangeListener in the constructor; it routes each focus change to
     * onFocusChanged.
     */
    public final View.OnFocusChangeListener focusListener;

    final void onFocusChanged(View view, boolean hasFocus) {
        boolean isEditText = view instanceof EditText;
        // Stays null for a view that is not an EditText, and TextUtils.isEmpty(null) is true, so
        // hasContent then equals hasFocus.
        String content = null;
        if (isEditText) {
            content = ((EditText) view).getText().toString();
        }
        setFocused(hasFocus);
        setHasContent(hasFocus || !TextUtils.isEmpty(content));
        Relay<AmountInput> subject = BusFactory.getSubject(AmountInput.class);
        if (subject.hasObservers()) {//有观察者订阅
            subject.accept(new AmountInput(hasFocus));
        }
    }


    public final TextWatcher textWatcher;

    private EditText editText;

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void onSubmit(View view) {
        try {
            // If the context is not a StoreValueActivity, the cast failure is caught and printed,
            // and the recharge below still starts.
            StoreValueActivity activity = (StoreValueActivity) view.getContext();
            activity.resetInput();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // amount is null until setAmount has been called.
        StoreValueRechargeManager.getInstance().startRecharge(amount);
    }
}
