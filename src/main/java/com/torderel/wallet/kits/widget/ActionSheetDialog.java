/*
 * Builds a bottom-anchored sheet dialog that holds a list of tappable text rows and a cancel row.
 * The constructor inflates the layout and sets up the dialog window once. addItem only queues
 * SheetItem entries. Each show call clears the content area, inflates one row per queued item and
 * then displays the dialog. A row tap passes the row's 1-based position to that item's listener
 * and then dismisses the dialog. Cancelling through the cancel row, the back key or a touch
 * outside reaches the listener given to setCancelListener.
 */
package com.torderel.wallet.kits.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿ios弹窗
 */
public class ActionSheetDialog {
    /**
     * Held so that initView and buildItems can inflate layouts, read resources and build the
     * Dialog.
     */
    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView cancelView;
    private LinearLayout contentLayout;
    private ScrollView scrollView;
    private boolean dismissed = false;
    private LinearLayout sheetLayout;
    private View.OnClickListener cancelListener;
    /**
     * Default display of the window service, read before initView so the sheet can be given the
     * full screen width and, for long lists, half the screen height.
     */
    private Display display;
    /**
     * Created lazily by addItem and never cleared, so items persist across repeated show calls.
     */
    private List<SheetItem> items;

    /**
     * The display must be set before initView runs, because initView sizes the root view from it.
     */
    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
    }

    /**
     * Wires every view reference and the Dialog exactly once; show and buildItems then only refill
     * contentLayout.
     */
    private ActionSheetDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.kits_view_actionsheet, null);

        //获取自定义布局文件视图
        sheetLayout = (LinearLayout) view.findViewById(R.id.layout_actionsheet);
        //初始化控件宽度
        view.setMinimumWidth(display.getWidth());

        scrollView = (ScrollView) view.findViewById(R.id.scroll_content);

        contentLayout = (LinearLayout) view.findViewById(R.id.layout_content);

        titleView = (TextView) view.findViewById(R.id.tv_title);

        cancelView = (TextView) view.findViewById(R.id.tv_cancel);

        // The dialog is dismissed before the listener runs; dismiss does not fire the dialog's
        // OnCancelListener, so this path calls cancelListener only once.
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

        //defind style
        dialog = new Dialog(context, R.style.kits_ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Left and bottom gravity with x and y at 0 pins the window to the bottom-left corner, and
        // the full-width minimum makes it span the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // Back key and outside touches cancel the dialog, which fires the OnCancelListener
        // registered in setCancelListener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        return this;
    }

    /**
     * Appends in call order and accepts duplicates; returns this so that calls can be chained
     * before show.
     */
    public ActionSheetDialog addItem(String text, SheetItemColor sheetItemColor,
                                     OnSheetItemClickListener listeners) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }

        items.add(new SheetItem(text, sheetItemColor, listeners));
        return this;
    }

    public class SheetItem {
        String text;
        OnSheetItemClickListener listener;
        SheetItemColor color;

        public SheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * item颜色
     */
    public enum SheetItemColor {
        /**
         * Each hex string goes to Color.parseColor; the eight-digit BLACK value is in the
         * alpha-first form that parser accepts.
         */
        Red("#FD4A2E"), Green("#2dbe60"), Orange("#ff6a00"), GRAY("#787878"), BLACK("#FF424242");

        private String hex;

        SheetItemColor(String hex) {
            this.hex = hex;
        }

        public String getHex() {
            return hex;
        }
    }

    /**
     * Returns without changes when nothing was queued, leaving the content area empty and the
     * sheet with just its title and cancel row.
     */
    private void buildItems() {
        if (items == null || items.size() <= 0) {
            return;
        }

        float scaleRate = context.getResources().getDisplayMetrics().density;

        int size = items.size();
        //如果选项不少于7个，将滚动布局的高度设为屏幕高度的一半
        if (size >= 7) {

            // With seven or more items the scroll area is capped at half the display height; for
            // example, on a 1920-pixel-high display its height becomes 960, and shorter lists keep
            // the layout's own height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }

        // The counter runs from 1, so the first queued item reports position 1 and the last
        // reports size.
        for (int i = 1; i <= size; i++) {
            SheetItem item = items.get(i - 1);
            String strItem = item.text;
            SheetItemColor color = item.color;
            final OnSheetItemClickListener listener = item.listener;

            //设置字体颜色
            View sheetItem = LayoutInflater.from(context).inflate(R.layout.kits_sheet_item, null);
            ImageView imgView = (ImageView) sheetItem.findViewById(R.id.iv_sheet_item);
            TextView textView = (TextView) sheetItem.findViewById(R.id.tv_sheet_item);
            textView.setText(strItem);
            // An item added with a null color is drawn in BLACK.
            if (color == null) {
                textView.setTextColor(Color.parseColor(SheetItemColor.BLACK.getHex()));
            } else {
                textView.setTextColor(Color.parseColor(color.getHex()));
            }
            // Copied into a final local so that each click listener captures its own row number.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The item's listener runs before the dialog closes.
                    listener.onItemClick(position);
                    dialog.dismiss();
                }
            });
            contentLayout.addView(sheetItem);
        }
    }

    public void show() {
        // Clearing first stops rows from doubling when show is called again on the same instance
        // with the same queued items.
        contentLayout.removeAllViews();
        buildItems();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Guarded so that calling it before show, or twice, does nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 设置取消按钮事件监听
     *
     * @param listener 设置监听
     */
    public void setCancelListener(final View.OnClickListener listener) {
        // Stored for the cancel row, and also wrapped as an OnCancelListener for back and
        // outside-touch cancels, where the listener receives a null view; calling again replaces
        // both.
        cancelListener = listener;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onClick(null);
            }
        });
    }

    /**
     * which is the 1-based row position set in buildItems.
     */
    public interface OnSheetItemClickListener {
        void onItemClick(int which);
    }


}
