/*
 * Shows a full-width dialog anchored at the bottom with two picker columns, and reports the
 * confirmed choice as text such as "8.5" (when the columns show "8" and "5"), or "无". The
 * constructor builds the dialog and binds its views. show then loads both item lists, attaches the
 * column listeners, restores the positions from an initial text and displays the dialog, in that
 * order. The column listeners, restoreSelection and the confirm handler share one StringBuffer and
 * edit it by character position. The confirm handler completes or collapses that text before
 * passing it to SelectListener.
 */
package com.torderel.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.R;

import java.util.List;

/**
 * 选择器 封装类
 */
public class DiscountPicker {
    private Context context;
    private Dialog dialog; // 弹出dialog
    private TextView firstLabel, secondLabel, cancelView, confirmView;
    private DatePickerView firstPicker, secondPicker;
    private List firstItems;// 第一列数据
    private List secondItems;// 第二列数据

    private SelectListener listener;
    private int scrollUnits = ScrollUnit.HOUR.value + ScrollUnit.MINUTE.value;

    /**
     * Holds the first-column item at index 0, "." at index 1 and the second-column item at index
     * 2, or only "无". Because every edit works by these positions, each item is taken as a single
     * character.
     */
    private StringBuffer selectedText = new StringBuffer();

    /**
     * Only the dialog and its views are set up here; the item lists and listeners are applied
     * later, by show.
     */
    public DiscountPicker(Context context, SelectListener listener,List<String> firstData,List<String> secondData) {
        this.firstItems = firstData;
        this.secondItems = secondData;
        this.context = context;
        this.listener = listener;
        initDialog();
        bindViews();
    }

    /**
     * 初始化弹出框
     */
    private void initDialog() {
        if (dialog == null) {
            // The dialog is built once per instance. Its window is stretched to the display width
            // and placed at the bottom.
            dialog = new Dialog(context, R.style.core_customMenuDialog);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_discount_picker);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = dm.widthPixels;
            window.setAttributes(p);
        }
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        firstPicker = (DatePickerView) dialog.findViewById(R.id.pv_first);
        secondPicker = (DatePickerView) dialog.findViewById(R.id.pv_second);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
        confirmView = (TextView) dialog.findViewById(R.id.tv_select);
        firstLabel = (TextView) dialog.findViewById(R.id.tv_first);
        secondLabel = (TextView) dialog.findViewById(R.id.tv_second);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A lone first-column value is completed with a zero decimal, so "8" is sent as
                // "8.0".
                if (selectedText.length() ==  1 && !TextUtils.equals("无",selectedText.substring(0,1))){
                    selectedText.append(".").append("0");
                }
                // Picking "无" after "8.5" leaves "无.5", and restoring an unknown first character
                // leaves "无.0". Both reach the listener as just "无".
                if (selectedText.length() == 3 && TextUtils.equals("无",selectedText.substring(0,1))){
                    selectedText.setLength(0);
                    selectedText.append("无");
                }
                listener.onSelected(selectedText.toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setupData() {
        // 设置数据
        firstPicker.setData(firstItems);
        secondPicker.setData(secondItems);

        firstPicker.setIsLoop(false);
        secondPicker.setIsLoop(false);

        updateScrollState();
    }

    /**
     * 监听改变
     */
    private void setupListeners() {
        firstPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {

            @Override
            public void onItemSelected(String text) {
                // A real value unlocks and shows the second column. "无" locks that column, but its
                // character stays in the buffer until confirm collapses it.
                if (!TextUtils.equals(text,"无")){
                    secondPicker.setCanScroll(true);
                    secondPicker.setVisibility(View.VISIBLE);
                    firstLabel.setVisibility(View.VISIBLE);
                }else{
                    secondPicker.setCanScroll(false);
                }
                // replace(0,1,…) on an empty buffer inserts the text, so this works even before
                // any other pick.
                selectedText.replace(0,1,text);
            }
        });

        secondPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {

            @Override
            public void onItemSelected(String text) {
                // A second-column pick before any first-column value takes the item the untouched
                // first column shows (setData starts it at size/4), so the "." and index 2 follow.
                if (selectedText.length() == 0){
                    selectedText.append(firstItems.get(firstItems.size() / 4));
                }
                if (selectedText.length() == 1){
                    selectedText.append(".");
                }
                // The buffer now has at least two characters, so this replaces the character at
                // index 2, or appends it when the buffer holds only two.
                selectedText.replace(2,3,text);
            }
        });

    }

    /**
     * 更新滚动状态
     */
    private void updateScrollState() {
        // A column with zero or one item is not scrollable.
        firstPicker.setCanScroll(firstItems.size() > 1);
        secondPicker.setCanScroll(secondItems.size() > 1);
    }

    /**
     * 显示选择器
     */
    public void show(String initial) {
        // The data must be set before restoreSelection, because setSelected takes indexes into it.
        // show can be called again; each call reapplies the data and listeners and restores the
        // selection from initial.
        setupData();
        setupListeners();
        restoreSelection(initial);
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }
    }

    private void restoreSelection(String initial) {
        // An empty initial leaves the buffer as an earlier show or earlier picks left it.
        if (!TextUtils.isEmpty(initial)) {
            selectedText.delete(0,selectedText.length());
            String firstChar = initial.substring(0, 1);
            int firstIndex = firstItems.indexOf(firstChar);
            // An unknown first character is stored as "无" with the picker at index 0. If that
            // character is not itself "无", the code below still appends ".0", which confirm later
            // collapses.
            selectedText.append( firstIndex > -1 ? firstChar : "无") ;
            firstPicker.setSelected(firstIndex > -1 ? firstIndex : 0);
            if (TextUtils.equals("无",selectedText)) {
                secondPicker.setCanScroll(false);
                secondPicker.setSelected(0);
            }
            if (!TextUtils.equals("无",firstChar)){
                selectedText.append(".");
                // A one-character initial such as "9" restores as "9.0", with the second picker at
                // the item "0", or at index 0 if "0" is absent.
                String secondChar = initial.length() > 2 ? initial.substring(2, 3) : "0";
                int secondIndex = secondItems.indexOf(secondChar);
                selectedText.append(secondIndex > -1 ? secondChar : "0");
                secondPicker.setSelected(secondIndex > -1 ? secondIndex : 0);
            }
        }
    }

    /**
     * The values are distinct bits, so they combine by addition, as scrollUnits does: 1 + 2 = 3.
     */
    public enum ScrollUnit {
        HOUR(0x1), MINUTE(0x2);

        public int value;

        ScrollUnit(int value) {
            this.value = value;
        }
    }

    /**
     * Receives the confirmed text, either a character, ".", and a character, or "无".
     */
    public interface SelectListener {
        void onSelected(String text);
    }
}
