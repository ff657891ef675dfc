/*
 * Collects a six-character payment password from a keyboard view, showing a mask in one table cell
 * per entered character, and returns it only in encrypted form. Key clicks append to or delete
 * from a buffer. Reaching six characters calls onFinished with getText(), and dropping back to
 * five calls changeToUnFinish. getText encodes the raw characters with CipherUtils, encrypts them
 * with RSACoder using a key built from the two constants, and hex-encodes the result.
 */
package com.torderel.wallet.kits.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.R;
import com.torderel.wallet.kits.util.ByteUtils;
import com.torderel.wallet.kits.util.CipherUtils;
import com.torderel.wallet.kits.util.RSACoder;
import com.torderel.wallet.kits.util.StringUtils;

import logging.core.api.Logger;

public class PasswordTextView extends TableLayout {

    /**
     * getText builds the key bytes by hex-decoding PK_1 followed by PK_2 reversed, so editing
     * either constant changes the key.
     */
    public static final String PK_1 = "30819F300D06092A864886F70D010101050003818D0030818902818100F90CF8ACD7031D737D24FEBD263904426114A18B7E784BBADDDC8B9F1322C84FCB8D8EA41248BAE8ACB94C980BD947CE369D45DDC7296AB021739D84A662B31675622C09BA12DF1DDECEBEEFC473B9BC126E3857C4AE383E40F7";
    public static final String PK_2 = "1000103020D3E069543F3B2E80CCB6AFDF7933D108944543E90CC243CF2E5C11403ECF2542B0F58EE75BFC";

    /**
     * Holds the raw characters typed so far, from zero to six of them.
     */
    private final StringBuffer mStringBuffer = new StringBuffer();
    /**
     * Keys are child indexes in the row, but the code reaches cells with valueAt, so cells are
     * addressed in order even if non-TextView children leave gaps in the keys.
     */
    private SparseArray<TextView> mPwdTextViews = new SparseArray<>();
    /**
     * 虚拟键盘
     */
    private PasswordKeyboardView mPayPassordInputKeyboardView;
    private com.torderel.wallet.kits.widget.PasswordTextView.OnFinishPassword mOnFinishPassword;


    public PasswordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.kits_layout_password_table, this);
        // The built-in keyboard is created here but is attached to the activity only by
        // showKeyboard or by a tap on the table.
        mPayPassordInputKeyboardView = new PasswordKeyboardView(context);

        root.setOnClickListener(mLineOnclickListener);
        mPayPassordInputKeyboardView.setKeyClickListener(mKeyboarListener);

        // 绑定view
        TableRow tableRow = (TableRow) root.findViewById(R.id.row_password);
        // Virtual child count and virtual children are used so the lookup follows the row's own
        // TableRow indexing.
        for (int i = 0, count = tableRow.getVirtualChildCount(); i < count; i++) {
            View v = tableRow.getVirtualChildAt(i);
            if (v instanceof TextView) mPwdTextViews.put(i, (TextView) v);
        }

    }

    /**
     * 清除view及里面的字符
     */
    public void clear() {
        // Resets the buffer and blanks every cell without calling OnFinishPassword.
        mStringBuffer.setLength(0);
        for (int i = 0; i < mPwdTextViews.size(); i++) {
            mPwdTextViews.valueAt(i).setText("");
        }
    }

    public String getText() {
        String originPassword = mStringBuffer.toString();
        String passwordMd5 = CipherUtils.encode(originPassword);
        // Example path: raw "123456" is encoded by CipherUtils, its bytes are encrypted with the
        // combined key, and the cipher bytes are returned as a hex string.
        byte[] encryptData = RSACoder.encryptByPublicKey(passwordMd5.getBytes(), ByteUtils.hexString2ByteArray(PK_1 + StringUtils.reverse(PK_2)));
        String result = ByteUtils.byteArray2HexString(encryptData);
        return result;
    }

    public void setPayPassordInputKeyboardView(PasswordKeyboardView payPassordInputKeyboardView) {
        // This view is the root of the inflated table, so clearing its listener stops taps from
        // toggling the built-in keyboard. The passed keyboard is not stored.
        setOnClickListener(null);
        payPassordInputKeyboardView.setKeyClickListener(mKeyboarListener);
    }

    public void setOnFinishPassword(com.torderel.wallet.kits.widget.PasswordTextView.OnFinishPassword onFinishPassword) {
        this.mOnFinishPassword = onFinishPassword;
    }

    public void showKeyboard(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        // The index check keeps the keyboard from being added to the content view twice.
        if (parent.indexOfChild(mPayPassordInputKeyboardView) == -1) {
            parent.addView(mPayPassordInputKeyboardView);
        }
    }

    public void hideKeyboard(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        if (parent.indexOfChild(mPayPassordInputKeyboardView) != -1) {
            parent.removeView(mPayPassordInputKeyboardView);
        }
    }

    /**
     * 键盘监听
     */
    private OnClickListener mKeyboarListener = new OnClickListener() {

        @Override
        @Instrumented
        public synchronized void onClick(View view) {
            VdsAgent.onClick(this, view);
            Logger.d("" + mPwdTextViews.size());
            // Delete removes the last character and blanks the cell at the new length. For
            // example, going from 6 to 5 clears the sixth cell and calls changeToUnFinish.
            if (view.getId() == R.id.iv_delete) {
                if (mStringBuffer.length() > 0) {
                    mStringBuffer.deleteCharAt(mStringBuffer.length() - 1);
                    mPwdTextViews.valueAt(mStringBuffer.length()).setText("");
                    if ((mStringBuffer.length() == 5) && (mOnFinishPassword != null)) {
                        mOnFinishPassword.changeToUnFinish();
                    }
                }
            }
            // Digit keys are TextViews, and their displayed text is the character that gets
            // appended.
            if (view instanceof TextView) {
                final String pwd = ((TextView) view).getText().toString();
                // The cell at the current length is masked before appending. For example, at
                // length 2 the third cell is masked and the length becomes 3. At six, further keys
                // add nothing.
                if (mStringBuffer.length() < 6) {
                    mPwdTextViews.valueAt(mStringBuffer.length()).setText(R.string.kits_password_cycle);
                    mStringBuffer.append(pwd);
                }
                // The callback fires on every TextView key click while six characters are held,
                // not only on the click that reached six.
                if ((mStringBuffer.length() == 6) && (mOnFinishPassword != null)) {
                    mOnFinishPassword.onFinished(getText());
                }
            }
        }
    };

    public interface OnFinishPassword {
        void onFinished(String password);

        void changeToUnFinish();
    }

    /**
     * 点击密码框时切换键盘的显示与隐藏
     */
    private OnClickListener mLineOnclickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            Context context = getContext();
            // The toggle works only when the view's context is an Activity; otherwise a tap does
            // nothing.
            if (context instanceof Activity) {
                ViewGroup parent = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                if (parent.indexOfChild(mPayPassordInputKeyboardView) == -1) {
                    parent.addView(mPayPassordInputKeyboardView);
                } else {
                    parent.removeView(mPayPassordInputKeyboardView);
                }
            }
        }
    };
}
