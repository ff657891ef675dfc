/*
 * Drives a screen that creates a level member card from a name, an integral value, an accumulated
 * amount, a discount, a cover color and a notice, and sends them through LevelCardDataSource.
 * Results arrive later through the component callbacks. onPreResponse stores the bounds object
 * that every range check reads, onColorsFetched fills the color picker, and onCardCreated closes
 * the screen. Typing flips boolean flags on the binding, and leaving a field posts a delayed
 * message to handler, which either range-checks the value or asks the data source to check the
 * name. createCard checks the amount, then the integral, then the discount, stops at the first
 * failure, and only then calls createLevelCard.
 */
package com.torderel.membercard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.ResponseModel;
import com.torderel.core.widget.ActionDialog;
import com.torderel.core.widget.ColorPickerView;
import com.torderel.core.widget.DiscountPicker;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.core.widget.ToastUtils;
import com.torderel.membercard.component.MemberCardComponentB;
import com.torderel.membercard.component.MemberCardComponentC;
import com.torderel.membercard.databinding.CreateLevelMemberCardBinding;
import com.torderel.membercard.io.LevelCardDataSource;
import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;
import com.torderel.membercard.io.model.LevelCardFetchColorResponse;
import com.torderel.membercard.viewmodel.LevelCardCreateViewModel;
import com.torderel.wallet.kits.photo.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the data source's listener through the two component interfaces, and as the target of
 * the layout's click bindings (setCardColor, setDiscount, setUserNotice, createCard).
 */
public class LevelMemberCardCreateActivity extends BaseActivity implements MemberCardComponentB, MemberCardComponentC {

    /**
     * Choices for the two columns of DiscountPicker, copied from string-array resources in
     * onCreate.
     */
    private ArrayList<String> discountIntegers;
    private ArrayList<String> discountFractions;

    private CreateLevelMemberCardBinding binding;
    private ActionDialog colorDialog;
    private ColorPickerView colorPicker;
    /**
     * Set only by onColorsFetched, and setCardColor refuses to open the dialog until it is true.
     */
    private boolean colorsLoaded;
    /**
     * The confirmed cover color as a hex string, parsed by Color.parseColor and finally sent to
     * createLevelCard.
     */
    private String colorValue;
    /**
     * A color picked in the dialog but not yet confirmed; null when there is none.
     */
    private String pendingColor;
    private LevelCardDataSource dataSource;
    /**
     * Null until onPreResponse runs. applyDiscount, createCard and handler's amount and integral
     * checks all dereference it.
     */
    private LevelCardCreateOrEditPreResponse levelCardPreResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested before any content is set, which is why this block
        // runs before DataBindingUtil.setContentView.
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
        }
        /**
         * 使用ViewDataBinding
         * 1.提供Activity实现Component接口。
         * 2.提供Activity中用于Button onClick的方法。
         * 3.使用DataBindingUtils对数据的初始化，会已经渲染布局，不需要调用setContentView
         */
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creat_level_member_card);
        binding.setActivity(this);
        // All four flags start false, so the binding sees an empty form until the watchers below
        // report input.
        binding.setNameValid(false);
        binding.setIntegralFilled(false);
        binding.setConsumeFilled(false);
        binding.setDiscountValid(false);

        String[] discountIntegerArrays = getResources().getStringArray(R.array.discount_limits_integer);
        String[] discountFractionArrays = getResources().getStringArray(R.array.discount_limits_fraction);
        // Copied into ArrayLists because DiscountPicker takes lists, not arrays.
        discountIntegers = new ArrayList<>();
        Collections.addAll(discountIntegers, discountIntegerArrays);
        discountFractions = new ArrayList<>();
        Collections.addAll(discountFractions, discountFractionArrays);
        colorDialog = new ActionDialog(this, R.layout.dialog_card_color);
        colorPicker = (ColorPickerView) colorDialog.getView(R.id.color_picker);
        // Default cover color, used both as the picker's first selection and when no other color
        // is confirmed.
        colorValue = "#ee903c";

        dataSource = LevelCardDataSource.getInstance();
        // Registers this activity for callbacks before the two requests below, and is paired with
        // onActivityDestroy in onDestroy. The same -1L id is later passed to checkLevelCardName.
        dataSource.onActivityCreate(this);
        dataSource.initLevelCard(-1L);
        dataSource.fetchCardColor();
        binding.cardNameEdit.setOnFocusChangeListener(this::onNameFocusChanged);

        binding.cardNameEdit.addTextChangedListener(new LevelMemberCardEditActivity.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty. Each such edit, including deleting the
                // last character, shows the toast.
                if (editable.length() > 0 && StringUtils.isNotEmpty(editable.toString().trim())) {
                    binding.setNameValid(true);
                } else {
                    displayToast("等级卡名称不能为空");
                    binding.setNameValid(false);
                }
            }
        });
        // The integral and amount watchers only record whether the field has text; their range
        // checks happen on focus loss through handler.
        binding.integralItem.getEditText().addTextChangedListener(new LevelMemberCardEditActivity.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.setIntegralFilled(true);
                } else {
                    binding.setIntegralFilled(false);
                }
            }
        });
        binding.accumulatedAmountItem.getEditText().addTextChangedListener(new LevelMemberCardEditActivity.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.setConsumeFilled(true);
                } else {
                    binding.setConsumeFilled(false);
                }
            }
        });
    }

    /**
     * Removing earlier what=3 messages before the 1000 ms send means rapid focus changes produce a
     * single name check with the latest text.
     */
    void onNameFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            Message message = Message.obtain(handler, 3, ((EditText) view).getText().toString());
            handler.removeMessages(3);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog before the window goes away keeps Android from leaking the
        // dialog window.
        if (colorDialog != null && colorDialog.isShowing()) {
            colorDialog.dismiss();
        }
        if (handler != null) {
            // Clears pending delayed checks so none of them run against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        dataSource.onActivityDestroy(this);
    }

    /**
     * The three listeners are set again on every open, so they always point at this activity's
     * methods.
     */
    public void setCardColor(View view) {
        if (colorsLoaded) {
            colorDialog.setColorListener(R.id.color_picker, this::setColorValue);
            colorDialog.setClickListener(R.id.tv_cancel, this::dismissColorDialog);
            colorDialog.setClickListener(R.id.tv_finish, this::confirmColor);
            colorDialog.show();
        } else {
            displayToast("获取会员卡颜色失败,请重新进入界面获取");
        }
    }

    /**
     * The picked color waits in pendingColor; confirmColor makes it colorValue and updates the
     * cover preview, and cancel drops it.
     */
    void setColorValue(String colorValueValue) {
        pendingColor = colorValueValue;
    }

    void dismissColorDialog(View view) {
        // Puts the picker back on the last confirmed color, so a cancelled pick does not show the
        // next time the dialog opens.
        colorPicker.setSelectColor(colorValue);
        pendingColor = null;
        colorDialog.dismiss();
    }

    void confirmColor(View view) {
        // Confirming without picking keeps colorValue, but still redraws the cover with it.
        if (pendingColor != null) {
            colorValue = pendingColor;
        }
        binding.coverItem.setColor(Color.parseColor(colorValue));
        colorDialog.dismiss();
    }

    /**
     * 设置折扣
     */
    public void setDiscount(View view) {
        // Opens the picker on the discount currently shown and sends the chosen value to
        // applyDiscount with the same row view.
        new DiscountPicker(this, value -> applyDiscount(view, value), discountIntegers, discountFractions).show(((LineItemLinearLayout) view).mainTextView.getText().toString());
    }

    /**
     * Accepts or rejects a picked discount against the bounds in levelCardPreResponse. Valid
     * values are written to the row and set discountValid true; invalid ones only toast and set it
     * false.
     */
    void applyDiscount(View view, String discountValue) {

        // Concatenating with "" turns whatever numeric type minDiscont has into text that
        // Double.valueOf can parse.
        Double minDiscountValue = Double.valueOf(levelCardPreResponse.minDiscont + "");
        Double maxDiscountValue = Double.valueOf(levelCardPreResponse.maxDiscont + "");

        String newDiscountValue = parseDiscount(discountValue);
        Double discountValueInput = Double.valueOf(newDiscountValue);

        //折扣输入警告
        if (levelCardPreResponse.levelValue == 1) {
            if (discountValueInput < minDiscountValue) {
                showUpperDiscountTip(minDiscountValue);
                binding.setDiscountValid(false);
            } else {
                ((LineItemLinearLayout) view).mainTextView.setTextColor(getResources().getColor(R.color.core_text_main));
                ((LineItemLinearLayout) view).mainTextView.setText(getString(R.string.discount, newDiscountValue));
                binding.setDiscountValid(true);
            }
        } else if (levelCardPreResponse.levelValue == 10) {
            if (discountValueInput > maxDiscountValue) {
                showLowerDiscountTip(maxDiscountValue);
                binding.setDiscountValid(false);
            } else {
                ((LineItemLinearLayout) view).mainTextView.setTextColor(getResources().getColor(R.color.core_text_main));
                ((LineItemLinearLayout) view).mainTextView.setText(getString(R.string.discount, newDiscountValue));
                binding.setDiscountValid(true);
            }
        } else {
            // A minimum of exactly 1.0 together with a null maxConsume also gets an
            // upper-bound-only check.
            if (minDiscountValue == 1.0 && levelCardPreResponse.maxConsume == null) {
                if (discountValueInput > maxDiscountValue) {
                    showLowerDiscountTip(maxDiscountValue);
                    binding.setDiscountValid(false);
                } else {
                    ((LineItemLinearLayout) view).mainTextView.setTextColor(getResources().getColor(R.color.core_text_main));
                    ((LineItemLinearLayout) view).mainTextView.setText(getString(R.string.discount, newDiscountValue));
                    binding.setDiscountValid(true);
                }
            } else {
                // Otherwise the range is half-open: with min 8.0 and max 9.5, the value 8.0 passes
                // and 9.5 fails.
                if (discountValueInput < minDiscountValue || discountValueInput >= maxDiscountValue) {
                    ToastUtils.showToast(this, getString(R.string.card_discount_tip, minDiscountValue + "", maxDiscountValue + "", minDiscountValue + "", maxDiscountValue + ""), getResources().getString(R.string.core_toast_red), Toast.LENGTH_LONG);
                    binding.setDiscountValid(false);
                } else {
                    ((LineItemLinearLayout) view).mainTextView.setTextColor(getResources().getColor(R.color.core_text_main));
                    ((LineItemLinearLayout) view).mainTextView.setText(getString(R.string.discount, newDiscountValue));
                    binding.setDiscountValid(true);
                }
            }
        }
    }

    /**
     * Maps the picker's "无" choice to "10". Any other text is returned with the same characters,
     * because the substring covers the whole string.
     */
    private String parseDiscount(String discountValue) {
        String newDiscountValue = "";
        if (TextUtils.equals("无", discountValue)) {
            newDiscountValue = "10";
        } else {
            newDiscountValue = discountValue.substring(0, discountValue.length());
        }
        return newDiscountValue;
    }

    @Override
    public void onPreResponse(LevelCardCreateOrEditPreResponse response) {

        // Layout values come from a view model built on the response, and the response itself is
        // kept for the range checks.
        LevelCardCreateViewModel viewModel = new LevelCardCreateViewModel(this, response);
        binding.setViewModel(viewModel);

        this.levelCardPreResponse = response;
        // The integral and amount focus listeners are attached only here, so their delayed checks
        // cannot run before the bounds exist.
        binding.integralItem.getEditText().setOnFocusChangeListener(this::onIntegralFocusChanged);
        binding.accumulatedAmountItem.getEditText().setOnFocusChangeListener(this::onConsumeFocusChanged);
    }

    /**
     * Same debounce as the name field, using what=2 for the integral check.
     */
    void onIntegralFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            Message message = Message.obtain(handler, 2, ((EditText) view).getText().toString());
            handler.removeMessages(2);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Same debounce, using what=1 for the accumulated amount check.
     */
    void onConsumeFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            Message message = Message.obtain(handler, 1, ((EditText) view).getText().toString());
            handler.removeMessages(1);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    public void onColorsFetched(List<LevelCardFetchColorResponse> data) {
        // Marks colors as available even if the list is empty. The picker then selects the current
        // colorValue.
        colorsLoaded = true;
        List<String> colorList = new ArrayList<>();
        for (LevelCardFetchColorResponse info : data) {
            colorList.add(info.color);
        }
        colorPicker.setColors(colorList);
        colorPicker.setSelectColor(colorValue);
    }

    public void setUserNotice(View view) {
        Intent intent = new Intent(this, UserNoticeEditActivity.class);
        // The current notice is passed on only when the row shows something other than the
        // placeholder text use_notice.
        if (!TextUtils.equals(getString(R.string.use_notice), binding.noticeItem.mainTextView.getText())) {
            intent.putExtra("notice", binding.noticeItem.mainTextView.getText());
        }
        // Request code 1 is what onActivityResult matches on.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The notice is replaced only when the editor returns result code 1 with data, and it is
        // read from the "description" extra.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String description = data.getStringExtra("description");
                binding.noticeItem.mainTextView.setTextColor(getResources().getColor(R.color.core_text_main));
                binding.noticeItem.mainTextView.setText(description);
            }
        }
    }

    // Delayed input checks: what 1 = consume amount, 2 = integral, 3 = card name
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Holds the field text captured when focus was lost. Empty text is ignored, so
            // clearing a field triggers no check.
            String levelValue = (String) msg.obj;
            if (levelValue.length() >= 1) {
                if (msg.what == 3) {
                    dataSource.checkLevelCardName(levelValue, -1L);
                } else {
                    String toastContent = "";
                    // A literal "0" gets its own error toast before any bound is consulted, so
                    // "00" goes on to the range checks instead.
                    if (TextUtils.equals("0", levelValue)) {
                        toastContent = "数字输入错误，请重新输入";
                    } else {
                        if (msg.what == 1) {
                            // The bounds are exclusive on both ends. With minConsume 100 and
                            // maxConsume 500, both 100 and 500 give the two-sided tip and 300
                            // passes. When one bound is null, only the other is checked, each with
                            // its own tip.
                            if (levelCardPreResponse.minConsume != null && levelCardPreResponse.maxConsume != null && (Long.valueOf(levelValue) <= levelCardPreResponse.minConsume || Long.valueOf(levelValue) >= levelCardPreResponse.maxConsume)) {
                                toastContent = getString(R.string.card_amount_tip, levelCardPreResponse.minConsume + "", levelCardPreResponse.maxConsume + "");
                            } else if ((levelCardPreResponse.minConsume != null && Long.valueOf(levelValue) <= levelCardPreResponse.minConsume)) {
                                toastContent = getString(R.string.card_min_amount_tip, levelCardPreResponse.minConsume + "");
                            } else if ((levelCardPreResponse.maxConsume != null && Long.valueOf(levelValue) >= levelCardPreResponse.maxConsume)) {
                                toastContent = getString(R.string.card_max_amount_tip, levelCardPreResponse.maxConsume + "");
                            }
                        } else if (msg.what == 2) {
                            // Same exclusive-range logic for the integral field, using minBouns
                            // and maxBouns.
                            if (levelCardPreResponse.minBouns != null && levelCardPreResponse.maxBouns != null && (Long.valueOf(levelValue) <= levelCardPreResponse.minBouns || Long.valueOf(levelValue) >= levelCardPreResponse.maxBouns)) {
                                toastContent = getString(R.string.card_integral_tip, levelCardPreResponse.minBouns + "", levelCardPreResponse.maxBouns + "");
                            } else if ((levelCardPreResponse.minBouns != null && Long.valueOf(levelValue) <= levelCardPreResponse.minBouns)) {
                                toastContent = getString(R.string.card_min_integral_tip, levelCardPreResponse.minBouns + "");
                            } else if ((levelCardPreResponse.maxBouns != null && Long.valueOf(levelValue) >= levelCardPreResponse.maxBouns)) {
                                toastContent = getString(R.string.card_max_integral_tip, levelCardPreResponse.maxBouns + "");
                            }
                        }
                    }
                    // An empty string means every check passed, so no toast appears.
                    if (!TextUtils.equals("", toastContent)) {
                        ToastUtils.showToast(LevelMemberCardCreateActivity.this, toastContent,
                                getResources().getString(R.string.core_toast_red), Toast.LENGTH_LONG);
                    }
                }
            }
        }
    };

    /**
     * Submits the form. Amount and integral are checked the same way as in handler, but only when
     * filled. The discount is checked with the rules of applyDiscount, and the name is checked
     * last.
     */
    public void createCard(View view) {
        //检测：限额
        String toastString = "";
        // An empty amount skips the check and is later sent as null.
        if (!TextUtils.isEmpty(binding.accumulatedAmountItem.editText.getText().toString())) {
            Long startAccumulatedAmount = Long.valueOf(binding.accumulatedAmountItem.editText.getText().toString());
            if (levelCardPreResponse.minConsume != null && levelCardPreResponse.maxConsume != null && (startAccumulatedAmount <= levelCardPreResponse.minConsume || startAccumulatedAmount >= levelCardPreResponse.maxConsume)) {
                toastString = getString(R.string.card_amount_tip, levelCardPreResponse.minConsume + "", levelCardPreResponse.maxConsume + "");
            } else if ((levelCardPreResponse.minConsume != null && startAccumulatedAmount <= levelCardPreResponse.minConsume)) {
                toastString = getString(R.string.card_min_amount_tip, levelCardPreResponse.minConsume + "");
            } else if ((levelCardPreResponse.maxConsume != null && startAccumulatedAmount >= levelCardPreResponse.maxConsume)) {
                toastString = getString(R.string.card_max_amount_tip, levelCardPreResponse.maxConsume + "");
            }
        }

        if (!TextUtils.isEmpty(toastString)) {
            ToastUtils.showToast(LevelMemberCardCreateActivity.this, toastString,
                    getResources().getString(R.string.core_toast_red), Toast.LENGTH_LONG);
        } else {
            //检测：积分
            if (!TextUtils.isEmpty(binding.integralItem.editText.getText().toString())) {
                Long startIntegral = Long.valueOf(binding.integralItem.editText.getText().toString());
                if (levelCardPreResponse.minBouns != null && levelCardPreResponse.maxBouns != null && (startIntegral <= levelCardPreResponse.minBouns || startIntegral >= levelCardPreResponse.maxBouns)) {
                    toastString = getString(R.string.card_integral_tip, levelCardPreResponse.minBouns + "", levelCardPreResponse.maxBouns + "");
                } else if ((levelCardPreResponse.minBouns != null && startIntegral <= levelCardPreResponse.minBouns)) {
                    toastString = getString(R.string.card_min_integral_tip, levelCardPreResponse.minBouns + "");
                } else if ((levelCardPreResponse.maxBouns != null && startIntegral >= levelCardPreResponse.maxBouns)) {
                    toastString = getString(R.string.card_max_integral_tip, levelCardPreResponse.maxBouns + "");
                }
            }
            if (!TextUtils.isEmpty(toastString)) {
                ToastUtils.showToast(LevelMemberCardCreateActivity.this, toastString,
                        getResources().getString(R.string.core_toast_red), Toast.LENGTH_LONG);
            } else {
                //检测：折扣
                Double discount = Double.valueOf(parseDiscount(binding.discountItem.mainTextView.getText().toString().substring(0, binding.discountItem.mainTextView.getText().toString().length() - 1)));
                Double minLevelDiscount = Double.valueOf(levelCardPreResponse.minDiscont + "");
                Double maxLevelDiscount = Double.valueOf(levelCardPreResponse.maxDiscont + "");
                // These three branches repeat the one-sided discount rules of applyDiscount for
                // level 1, level 10 and the open-ended case.
                if (levelCardPreResponse.levelValue == 1 && discount < minLevelDiscount) {
                    showUpperDiscountTip(minLevelDiscount);
                } else if (levelCardPreResponse.levelValue == 10 && discount > maxLevelDiscount) {
                    showLowerDiscountTip(maxLevelDiscount);
                } else if (minLevelDiscount == 1.0 && levelCardPreResponse.maxConsume == null && discount > maxLevelDiscount) {
                    showLowerDiscountTip(maxLevelDiscount);
                } else if ((!(discount < minLevelDiscount) && !(discount >= maxLevelDiscount)) || levelCardPreResponse.levelValue == 10 || levelCardPreResponse.levelValue == 1 || (minLevelDiscount == 1.0 && levelCardPreResponse.maxConsume == null)) {
                    String cardName = binding.cardNameEdit.getText().toString();
                    String integral = "";
                    String consume = "";
                    if (StringUtils.isNotEmpty(binding.integralItem.getEditText().getText().toString())) {
                        integral = binding.integralItem.getEditText().getText().toString();
                    } else {
                        // Empty integral and amount fields become "-1", which the createLevelCard
                        // call below turns back into null.
                        integral = "-1";
                    }
                    if (StringUtils.isNotEmpty(binding.accumulatedAmountItem.getEditText().getText().toString())) {
                        consume = binding.accumulatedAmountItem.getEditText().getText().toString();
                    } else {
                        consume = "-1";
                    }
                    // A blank name, including one of spaces only, stops the submit with a toast.
                    if (!StringUtils.isNotEmpty(cardName.trim()) || (!StringUtils.isNotEmpty(integral) && !StringUtils.isNotEmpty(consume))) {
                        displayToast("等级卡名称不能为空白 或 积分和金额两者之一必须内容不能为空");
                    } else {
                        String discountTrans = binding.discountItem.mainTextView.getText().toString();
                        discountTrans = parseDiscount(discountTrans).substring(0, discountTrans.length() - 1);
                        // The discount passes through parseDiscount and is cut to one character
                        // shorter than the displayed text. A -1 integral or amount is sent as
                        // null.
                        dataSource.createLevelCard(colorValue, cardName, Double.valueOf(discountTrans), Long.valueOf(integral) == -1 ? null : Long.valueOf(integral), Long.valueOf(consume) == -1 ? null : Long.valueOf(consume));
                    }
                } else {
                    ToastUtils.showToast(this, getString(R.string.card_discount_tip, minLevelDiscount + "", maxLevelDiscount + "", minLevelDiscount + "", maxLevelDiscount + ""), getResources().getString(R.string.core_toast_red), Toast.LENGTH_LONG);
                }
            }
        }

    }

    private void showLowerDiscountTip(Double upperDiscount) {
        // The level number is computed before the string concatenation, so levelValue 5 shows 4.
        // The bound fills two slots of card_discount_tip3.
        ToastUtils.showToast(this, getString(R.string.card_discount_tip3, levelCardPreResponse.levelValue - 1 + "", upperDiscount + "", upperDiscount + ""), getResources().getString(R.string.core_toast_red), Toast.LENGTH_LONG);
    }

    private void showUpperDiscountTip(Double lowerDiscount) {
        // Here levelValue 5 gives 6, and the bound fills two slots of card_discount_tip2.
        ToastUtils.showToast(this, getString(R.string.card_discount_tip2, levelCardPreResponse.levelValue + 1 + "", lowerDiscount + "", lowerDiscount + ""), getResources().getString(R.string.core_toast_red), Toast.LENGTH_LONG);
    }

    @Override
    public void onCardCreated(ResponseModel data) {
        // The success toast is shown before finish closes the screen.
        displayGreenToast("创建成功");
        finish();
    }
}
