/*
 * Screen for editing an existing level member card. It loads the card's detail, the limits for its
 * level and the list of card colors through LevelCardDataSource, and receives them through the
 * three callback interfaces it implements. Discount picks are checked against the level's bounds
 * as soon as they are made. Points and amount are checked one second after their fields lose
 * focus, through a Handler. Saving repeats every check before calling editLevelCard. The discount,
 * focus and save checks all read mPreResponse, which is set only in onPreResponseLoaded.
 */
package com.torderel.membercard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.ActionDialog;
import com.torderel.core.widget.ColorPickerView;
import com.torderel.core.widget.DiscountPicker;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.core.widget.ToastUtils;
import com.torderel.membercard.contract.LevelCardColorCallback;
import com.torderel.membercard.contract.LevelCardDetailCallback;
import com.torderel.membercard.contract.LevelCardSaveCallback;
import com.torderel.membercard.databinding.LevelMemberCardEditBinding;
import com.torderel.membercard.io.LevelCardDataSource;
import com.torderel.membercard.io.model.LevelCardCreateOrEditPreResponse;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.membercard.io.model.LevelCardFetchColorResponse;
import com.torderel.membercard.viewmodel.LevelCardDetailViewModel;
import com.torderel.wallet.kits.photo.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//编辑等级会员卡
public class LevelMemberCardEditActivity extends BaseActivity implements LevelCardDetailCallback, LevelCardColorCallback, LevelCardSaveCallback {

    private LevelMemberCardEditBinding mBinding;
    private LevelCardDataSource mDataSource;
    //添加，修改会员卡预加载信息返回
    private LevelCardCreateOrEditPreResponse mPreResponse;
    /**
     * Color picker dialog, built once in onCreate and reused for every opening so the picker keeps
     * its color list and selection.
     */
    private ActionDialog mColorDialog;
    /**
     * Id of the card being edited, read from the "levelCardId" extra; it defaults to 0 when the
     * extra is absent and is sent with every load, name check and save.
     */
    private long mLevelCardId;
    /**
     * Committed card color; it is seeded from the loaded detail and replaced only when the
     * dialog's finish button is pressed with a pending pick.
     */
    private String mSelectedColor;
    /**
     * Whole and fractional parts offered by DiscountPicker, copied from string-array resources
     * into lists once per creation.
     */
    private ArrayList<String> mIntegerLimits;
    private ArrayList<String> mFractionLimits;

    private LevelCardDetailResponse mLevelCardDetail;
    private ColorPickerView mColorPicker;
    /**
     * Set once colors arrive; until then setCardColor refuses to open the dialog.
     */
    private boolean mIsFetchColor;
    /**
     * Color tapped in the picker but not yet confirmed; it is cleared on cancel so a later confirm
     * falls back to mSelectedColor.
     */
    private String mPendingColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is bound to the layout so that click handlers such as back, save,
        // setCardColor and setDiscount can be reached from XML.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_level_member_card);
        mBinding.setActivity(this);
        mLevelCardId = getIntent().getLongExtra("levelCardId", 0);
        String[] integerLimits = getResources().getStringArray(R.array.discount_limits_integer);
        String[] fractionLimits = getResources().getStringArray(R.array.discount_limits_fraction);
        mIntegerLimits = new ArrayList<>();
        Collections.addAll(mIntegerLimits, integerLimits);
        mFractionLimits = new ArrayList<>();
        Collections.addAll(mFractionLimits, fractionLimits);
        mColorDialog = new ActionDialog(this, R.layout.dialog_card_color);
        mColorPicker = (ColorPickerView) mColorDialog.getView(R.id.color_picker);
        mDataSource = LevelCardDataSource.getInstance();
        // Registers this activity as the receiver of data source callbacks; onDestroy unregisters
        // it, so the fetches below must come after this call.
        mDataSource.onActivityCreate(this);
        //获取等级会员卡详情
        mDataSource.fetchLevelCardDetail(mLevelCardId);
        //初始化公共信息
        mDataSource.initLevelCard(mLevelCardId);
        mDataSource.fetchCardColor();
        // A blank or whitespace-only name disables saving and shows a toast; any other text
        // enables it. Setting the name in onDetailFetched also passes through here.
        mBinding.levelNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && StringUtils.isNotEmpty(s.toString().trim())) {
                    mBinding.setSaveEnabled(true);
                } else {
                    displayToast("等级卡名称不能为空");
                    mBinding.setSaveEnabled(false);
                }
            }
        });
        // The points field drives the binding's selectable flag: it is true while the field has
        // text and false when it is emptied.
        mBinding.integralItem.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mBinding.setSelectable(true);
                } else {
                    mBinding.setSelectable(false);
                }
            }
        });
        // The amount field drives the binding's editable flag in the same way.
        mBinding.accumulatedAmountItem.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mBinding.setEditable(true);
                } else {
                    mBinding.setEditable(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so that it does not outlive its window.
        if (mColorDialog != null && mColorDialog.isShowing()) {
            mColorDialog.dismiss();
        }
        // Pending delayed checks are dropped and the handler is nulled so that no queued message
        // runs against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        mDataSource.onActivityDestroy(this);
    }

    public void back(View view) {
        if (mColorDialog != null && mColorDialog.isShowing()) {
            mColorDialog.dismiss();
        }
        finish();
    }

    /**
     * The dialog listeners are attached on each opening. If colors never loaded, the user gets a
     * toast and must reopen the screen.
     */
    public void setCardColor(View view) {
        if (mIsFetchColor) {
            mColorDialog.setListener(R.id.color_picker, this::setSelectedColor);
            mColorDialog.setListener(R.id.tv_cancel, this::dismissColorDialog);
            mColorDialog.setListener(R.id.tv_finish, this::confirmCardColor);
            mColorDialog.show();
        } else {
            displayToast("获取会员卡颜色失败,请重新进入界面获取");
        }
    }

    void setSelectedColor(String color) {
        mPendingColor = color;
    }

    void dismissColorDialog(View view) {
        // On cancel the picker is reset to the committed color, so the next opening shows the last
        // confirmed choice and not the abandoned tap.
        mColorPicker.setSelectColor(mSelectedColor);
        mPendingColor = null;
        mColorDialog.dismiss();
    }

    void confirmCardColor(View view) {
        if (mPendingColor != null) {
            mSelectedColor = mPendingColor;
        }
        // The pending pick is committed only when one exists; otherwise the cover keeps the
        // committed color. Color.parseColor expects a string such as "#RRGGBB".
        mBinding.coverItem.setColor(Color.parseColor(mSelectedColor));
        mColorDialog.dismiss();
    }

    public void setDiscount(View view) {
        // The picker is opened with the row's current text and reports the chosen discount to
        // applyDiscount. The row view is passed along so that the same row's text can be updated.
        new DiscountPicker(this, discount -> applyDiscount(view, discount), mIntegerLimits, mFractionLimits).show(((LineItemLinearLayout) view).mainTextView.getText().toString());
    }

    /**
     * Validates a picked discount against mPreResponse before showing it. Level 1 has only a
     * floor, level 10 only a ceiling, and the middle levels need the pick to lie strictly between
     * both bounds. A rejected pick leaves the row text unchanged and clears the binding's
     * showDiscount flag.
     */
    void applyDiscount(View view, String discount) {

        //最低折扣
        Double minDiscontDouble = Double.valueOf("" + mPreResponse.minDiscont);
        //最高折扣
        Double maxDiscontDouble = Double.valueOf("" + mPreResponse.maxDiscont);

        //第一级最低折扣设置规则
        if (mPreResponse.levelValue == 1) {
            // "无" is read as 10 by normalizeDiscount. For example, with minDiscont 9.0, a pick of
            // 8.5 is rejected and a pick of 9.0 is accepted, because the floor is inclusive here.
            Double currentDiscont = Double.valueOf(normalizeDiscount(discount));
            if (currentDiscont < minDiscontDouble) {
                showDiscountTooLow(minDiscontDouble);
                mBinding.setShowDiscount(false);
            } else {
                ((LineItemLinearLayout) view).mainTextView.setText(getString(R.string.discount, discount));
                mBinding.setShowDiscount(true);
            }
        }
        //第十级最高折扣设置规则
        else if (mPreResponse.levelValue == 10) {
            Double currentDiscont = Double.valueOf(normalizeDiscount(discount));
            if (currentDiscont > maxDiscontDouble) {
                showDiscountTooHigh(maxDiscontDouble);
                mBinding.setShowDiscount(false);
            } else {
                ((LineItemLinearLayout) view).mainTextView.setText(getString(R.string.discount, discount));
                mBinding.setShowDiscount(true);
            }
        }
        //第二到九级的设置规则
        else {
            Double currentDiscont = Double.valueOf(normalizeDiscount(discount));
            // A middle level whose minDiscont is exactly 1.0 and whose maxConsume is null is
            // checked against the ceiling only, as level 10 is.
            if (minDiscontDouble == 1.0 && mPreResponse.maxConsume == null) {
                if (currentDiscont > maxDiscontDouble) {
                    showDiscountTooHigh(maxDiscontDouble);
                    mBinding.setShowDiscount(false);
                } else {
                    ((LineItemLinearLayout) view).mainTextView.setText(getString(R.string.discount, discount));
                    mBinding.setShowDiscount(true);
                }
            } else if (currentDiscont <= minDiscontDouble || currentDiscont >= maxDiscontDouble) {
                // Here both bounds are exclusive. With min 8.0 and max 9.5, a pick of 9.0 passes,
                // but 8.0 or 9.5 is rejected with a toast naming both limits.
                ToastUtils.showToast(this, getString(R.string.card_discount_tip, minDiscontDouble + "",
                        maxDiscontDouble + "", minDiscontDouble + "", maxDiscontDouble + ""), getResources()
                        .getString(R.string.core_toast_red), 1);
                mBinding.setShowDiscount(false);
            } else {
                ((LineItemLinearLayout) view).mainTextView.setText(getString(R.string.discount, discount));
                mBinding.setShowDiscount(true);
            }
        }
    }

    public void setUserNotice(View view) {
        Intent intent = new Intent(this, UserNoticeEditActivity.class);

        // The stored description is passed on only when it differs from the default notice text,
        // so the editor opens empty when the notice is still the default.
        if (!TextUtils.equals(getString(R.string.use_notice), mLevelCardDetail.description)) {
            intent.putExtra("notice", mLevelCardDetail.description);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 and result code 1 are both required; only the displayed text is updated
        // here, and it is switched to the main text color.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String description = data.getStringExtra("description");
            mBinding.noticeItem.mainTextView.setTextColor(getResources().getColor(R.color.core_text_main));
            mBinding.noticeItem.mainTextView.setText(description);
        }
    }

    /**
     * Runs three checks in order, and stops at the first one that fails: the accumulated amount,
     * then the points, then the discount. Only when all pass does it call editLevelCard. The
     * amount and points checks are skipped for level 1 and for empty fields.
     */
    public void save(View view) {

        String toast = "";
        //保存前输入整体校验
        if (!TextUtils.isEmpty(mBinding.accumulatedAmountItem.editText.getText().toString())&&mPreResponse.levelValue != 1) {
            Long amount = Long.valueOf(mBinding.accumulatedAmountItem.editText.getText().toString());
            // When both limits exist, the amount must lie strictly between them. For example, with
            // minConsume 100 and maxConsume 500, an amount of 100 or 500 gets the range toast and
            // 300 passes. When only one limit exists, the single-sided message is used.
            if (mPreResponse.minConsume != null && mPreResponse.maxConsume != null && (amount <= mPreResponse.minConsume || amount >= mPreResponse.maxConsume)) {
                toast = getString(R.string.card_amount_tip, mPreResponse.minConsume + "", mPreResponse.maxConsume + "");
            } else if (mPreResponse.minConsume != null && amount <= mPreResponse.minConsume) {
                toast = getString(R.string.card_min_amount_tip, mPreResponse.minConsume + "");
            } else if (mPreResponse.maxConsume != null && amount >= mPreResponse.maxConsume) {
                toast = getString(R.string.card_max_amount_tip, mPreResponse.maxConsume + "");
            }
        }

        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.showToast(this, toast, getResources().getString(R.string.core_toast_red), 1);
        }
        else {
            if (!TextUtils.isEmpty(mBinding.integralItem.editText.getText().toString())&&mPreResponse.levelValue != 1) {
                Long integral = Long.valueOf(mBinding.integralItem.editText.getText().toString());
                // Points follow the same rule as the amount, with minBouns and maxBouns. For
                // example, with limits 50 and 200, a value of 50 fails and 120 passes.
                if (mPreResponse.minBouns != null && mPreResponse.maxBouns != null && (integral <= mPreResponse.minBouns || integral >= mPreResponse.maxBouns)) {
                    toast = getString(R.string.card_integral_tip, mPreResponse.minBouns + "", mPreResponse.maxBouns + "");
                } else if (mPreResponse.minBouns != null && integral <= mPreResponse.minBouns) {
                    toast = getString(R.string.card_min_integral_tip, mPreResponse.minBouns + "");
                } else if (mPreResponse.maxBouns != null && integral >= mPreResponse.maxBouns) {
                    toast = getString(R.string.card_max_integral_tip, mPreResponse.maxBouns + "");
                }
            }

            if (!TextUtils.isEmpty(toast)) {
                ToastUtils.showToast(this, toast, getResources().getString(R.string.core_toast_red), 1);
            }
            else {
                // The last character of the displayed discount text is dropped before parsing.
                // normalizeDiscount then turns "无" into 10.
                String discont = mBinding.discountItem.mainTextView.getText().toString().substring(0,mBinding.discountItem.mainTextView.getText().toString().length() - 1);
                Double currentDiscont = Double.valueOf(normalizeDiscount(discont));
                Double minDiscontDouble = Double.valueOf("" + mPreResponse.minDiscont);
                Double maxDiscontDouble = Double.valueOf("" + mPreResponse.maxDiscont);
                //第一级最低折扣设置规则
                if (mPreResponse.levelValue == 1 && currentDiscont < minDiscontDouble) {

                    showDiscountTooLow(minDiscontDouble);
                }
                //第十级最高折扣设置规则
                else if (mPreResponse.levelValue == 10 && currentDiscont > maxDiscontDouble) {

                    showDiscountTooHigh(maxDiscontDouble);

                }
                //第二级到第九级的设置规则
                else if (minDiscontDouble == 1.0 && mPreResponse.maxConsume == null && currentDiscont > maxDiscontDouble) {

                    showDiscountTooHigh(maxDiscontDouble);

                } else if ((currentDiscont <= minDiscontDouble || currentDiscont >= maxDiscontDouble) && mPreResponse.levelValue != 1 && mPreResponse.levelValue != 10
                        && !(minDiscontDouble == 1.0 && mPreResponse.maxConsume == null)) {
                    ToastUtils.showToast(this, getString(R.string.card_discount_tip, minDiscontDouble + "",
                            maxDiscontDouble + "", minDiscontDouble + "", maxDiscontDouble + ""), getResources()
                            .getString(R.string.core_toast_red), 1);

                } else {
                    // An empty points or amount field is carried as "-1" and turned into null in
                    // the editLevelCard call, so the data source receives null for a field that
                    // was left blank.
                    String integral = "-1";
                    String accountAmount = "-1";
                    if (StringUtils.isNotEmpty(mBinding.integralItem.getEditText().getText().toString())) {
                        integral = mBinding.integralItem.getEditText().getText().toString();
                    }
                    if (StringUtils.isNotEmpty(mBinding.accumulatedAmountItem.getEditText().getText().toString())) {
                        accountAmount = mBinding.accumulatedAmountItem.getEditText().getText().toString();
                    }
                    String levelCardName = mBinding.levelNameEdit.getText().toString();
                    if (StringUtils.isNotEmpty(levelCardName.trim()) && (StringUtils.isNotEmpty(integral) || StringUtils.isNotEmpty(accountAmount))) {
                        discont = normalizeDiscount(discont);
                        // The discount is sent as a Double, and the id and the committed color are
                        // sent with it. The result arrives later through onSaveSuccess.
                        mDataSource.editLevelCard(mLevelCardId + "", mSelectedColor, levelCardName, Double.valueOf(discont), Long.valueOf(integral) == -1l ? null : Long.valueOf(integral), Long.valueOf(accountAmount) == -1l ? null : Long.valueOf(accountAmount));
                    } else {
                        displayToast("等级卡名称不能为空白 或 积分和金额两者之一必须内容不能为空");
                    }

                }

            }
        }

    }

    private void showDiscountTooHigh(Double maxDiscontDouble) {
        //折扣高于上一级时提示
        ToastUtils.showToast(this, getString(R.string.card_discount_tip3, mPreResponse.levelValue - 1 + "",
                maxDiscontDouble + "", maxDiscontDouble + ""), getResources()
                .getString(R.string.core_toast_red), 1);
    }

    private void showDiscountTooLow(Double minDiscontDouble) {
        //折扣低于下一级时提示
        ToastUtils.showToast(this, getString(R.string.card_discount_tip2, mPreResponse.levelValue + 1 + "",
                minDiscontDouble + "", minDiscontDouble + ""), getResources()
                .getString(R.string.core_toast_red), 1);
    }

    @Override
    public void onPreResponseLoaded(LevelCardCreateOrEditPreResponse preResponse) {
        // Focus listeners are attached only after the limits are known, because the delayed checks
        // they schedule read mPreResponse.
        this.mPreResponse = preResponse;
        mBinding.levelNameEdit.setOnFocusChangeListener(this::onLevelNameFocusChange);
        mBinding.integralItem.getEditText().setOnFocusChangeListener(this::onIntegralFocusChange);
        mBinding.accumulatedAmountItem.getEditText().setOnFocusChangeListener(this::onAmountFocusChange);
    }

    //失去焦点1秒后校验等级卡名称
    void onLevelNameFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Message code 3 means a name check. Any earlier pending name check is removed, so
            // only the last focus loss within one second is checked.
            Message message = Message.obtain(handler, 3, ((EditText) v)
                    .getText().toString());
            handler.removeMessages(3);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    //失去焦点1秒后校验累计积分
    void onIntegralFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Message code 2 means a points check; an earlier pending one is replaced.
            Message message = Message.obtain(handler, 2, ((EditText) v)
                    .getText().toString());
            handler.removeMessages(2);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    //失去焦点1秒后校验累计金额
    void onAmountFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Message code 1 means an amount check; an earlier pending one is replaced.
            Message message = Message.obtain(handler, 1, ((EditText) v)
                    .getText().toString());
            handler.removeMessages(1);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Handles the delayed checks scheduled on focus loss. Code 3 sends the name and the card id to
     * the data source for a check. Codes 1 and 2 check the amount and the points locally against
     * mPreResponse. Empty content is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            String content = (String) msg.obj;

            if (content.length() >= 1) {
                String toast = "";
                if (msg.what == 3) {
                    mDataSource.checkLevelCardName(content, mLevelCardId);
                } else {
                    //输入为0时提示数字输入错误

                    if (TextUtils.equals("0", content)) {
                        // A value of exactly "0" gets a generic input error in place of the range
                        // messages.
                        toast = "数字输入错误，请重新输入";
                    }
                    //累计金额
                    else if (msg.what == 1) {

                        // The amount uses the same inclusive rejection as save; for example, with
                        // minConsume 100, an amount of 100 shows the minimum message.
                        if ((mPreResponse.maxConsume != null) && (mPreResponse.minConsume != null) && (Long.valueOf(content) <= mPreResponse.minConsume || Long.valueOf(content) >= mPreResponse.maxConsume)) {
                            toast = getString(R.string.card_amount_tip, mPreResponse.minConsume + "", mPreResponse.maxConsume + "");
                        } else if (mPreResponse.minConsume != null && (Long.valueOf(content) <= mPreResponse.minConsume)) {
                            toast = getString(R.string.card_min_amount_tip, mPreResponse.minConsume + "");
                        } else if (mPreResponse.maxConsume != null && (Long.valueOf(content) >= mPreResponse.maxConsume)) {
                            toast = getString(R.string.card_max_amount_tip, mPreResponse.maxConsume + "");
                        }
                    }
                    //累计积分
                    else if (msg.what == 2) {
                        // The points use the same rules as the amount, with minBouns and maxBouns.
                        if ((mPreResponse.maxBouns != null) && (mPreResponse.minBouns != null) && (Long.valueOf(content) <= mPreResponse.minBouns || Long.valueOf(content) >= mPreResponse.maxBouns)) {
                            toast = getString(R.string.card_integral_tip, mPreResponse.minBouns + "", mPreResponse.maxBouns + "");
                        } else if (mPreResponse.minBouns != null && (Long.valueOf(content) <= mPreResponse.minBouns)) {
                            toast = getString(R.string.card_min_integral_tip, mPreResponse.minBouns + "");
                        } else if (mPreResponse.maxBouns != null && (Long.valueOf(content) >= mPreResponse.maxBouns)) {
                            toast = getString(R.string.card_max_integral_tip, mPreResponse.maxBouns + "");
                        }

                    }

                    if (!TextUtils.equals("", toast)) {
                        ToastUtils.showToast(LevelMemberCardEditActivity.this, toast, getResources().getString(R.string.core_toast_red), 1);
                    }
                }
            }
        }
    };

    @Override
    public void onColorsFetched(List<LevelCardFetchColorResponse> fetchColorResponses) {
        // Once this flag is set the color dialog may open. Only the color strings are kept, in the
        // order returned, for the picker.
        mIsFetchColor = true;
        List<String> colors = new ArrayList<>();
        for (LevelCardFetchColorResponse fetchColorResponse : fetchColorResponses) {
            colors.add(fetchColorResponse.color);
        }
        mColorPicker.setColors(colors);
    }

    private String normalizeDiscount(String discount) {
        // "无" stands for a discount of 10, which the range checks then compare like any other
        // number; any other text is returned with the same characters.
        return TextUtils.equals("无", discount) ? "10" : discount.substring(0, discount.length());
    }

    @Override
    public void onDetailFetched(LevelCardDetailResponse levelCardDetailResponse) {
        // All four binding flags are turned on once the stored card is shown, since its stored
        // values are taken as a valid starting state.
        mBinding.setSaveEnabled(true);
        mBinding.setSelectable(true);
        mBinding.setEditable(true);
        mBinding.setShowDiscount(true);

        this.mLevelCardDetail = levelCardDetailResponse;
        //这里预先设置默认颜色，如果用户选择了其他颜色则更新默认颜色
        mSelectedColor = levelCardDetailResponse.color;
        LevelCardDetailViewModel levelCardDetailViewModel = new LevelCardDetailViewModel(this, levelCardDetailResponse);
        mBinding.setViewModel(levelCardDetailViewModel);

        // For level 1, points and amount cannot be edited, which matches save skipping their
        // checks for level 1.
        if (levelCardDetailResponse.levelValue == 1) {
            mBinding.integralItem.setEditTextEnable(false);
            mBinding.accumulatedAmountItem.setEditTextEnable(false);
        }

        mBinding.levelNameEdit.setText(levelCardDetailResponse.levelName);
        // The cursor is placed at the end of the loaded name so that typing appends to it.
        mBinding.levelNameEdit.setSelection(levelCardDetailResponse.levelName.length());
        mColorPicker.setSelectColor(levelCardDetailResponse.color);
    }

    @Override
    public void onSaveSuccess() {
        displayGreenToast("保存成功");
        // Result code 3 tells the caller that the card was saved.
        setResult(3);
        finish();
    }

    /**
     * TextWatcher with empty methods, so the anonymous watchers in onCreate override only
     * afterTextChanged.
     */
    public static class SimpleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
