package com.torderel.saturn.book.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.binding.AppResources;
import com.torderel.wallet.kits.photo.DensityUtils;

/**
 * 水平的ItemView
 */
public class HorizontalItemView extends LinearLayout {
    private TextView titleView;
    private TextView messageView;
    private ImageView iconView;

    public HorizontalItemView(Context context) {
        this(context, null);
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * All constructors call this, so attrs may be null. It inflates the row layout into this view,
     * then applies the HorizontalItemView attributes.
     */
    private  void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(AppResources.LayoutIds.horizontal_item_view, this);
        titleView = (TextView) findViewById(AppResources.ViewIds.tv1);
        messageView = (TextView) findViewById(AppResources.ViewIds.tv2);
        iconView = (ImageView) findViewById(AppResources.ViewIds.image);

        // Recycled in finally, so the TypedArray is released even if applying an attribute throws.
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, AppResources.StyleIds.HorizontalItemView);
            Drawable iconSrc = array.getDrawable(AppResources.StyleIds.HorizontalItemView_iconSrc);
            float iconPadding = array.getDimensionPixelOffset(AppResources.StyleIds.HorizontalItemView_iconPadding, 0);
            String titleText = array.getString(AppResources.StyleIds.HorizontalItemView_titleText);
            // A missing size attribute gives a text size of 0 px.
            float titleTextSize = array.getDimensionPixelOffset(AppResources.StyleIds.HorizontalItemView_titleSize, 0);
            int titleTextColor = array.getColor(AppResources.StyleIds.HorizontalItemView_titleColor, getResources().getColor(AppResources.ColorIds.black));
            // The title width defaults to 110 dp, converted to pixels.
            float titleTextWidth = array.getDimensionPixelOffset(AppResources.StyleIds.HorizontalItemView_titleWidth, DensityUtils.dp2px(context, 110.0F));

            String messageText = array.getString(AppResources.StyleIds.HorizontalItemView_messageText);
            float messageTextSize = array.getDimensionPixelOffset(AppResources.StyleIds.HorizontalItemView_messageSize, 0);
            int messageTextColor = array.getColor(AppResources.StyleIds.HorizontalItemView_messageColor, getResources().getColor(AppResources.ColorIds.black));
            // When messageToRight is true the message gets END gravity; otherwise it gets START.
            boolean messageGravityLeft = array.getBoolean(AppResources.StyleIds.HorizontalItemView_messageToRight, false);
            boolean showArrow = array.getBoolean(AppResources.StyleIds.HorizontalItemView_showArrow, false);

            // The icon is drawn to the left of the title text. iconView only shows the arrow.
            if(iconSrc != null) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(iconSrc, null, null, null);
                titleView.setCompoundDrawablePadding((int)iconPadding);
            }

            titleView.setText(titleText);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            titleView.setTextColor(titleTextColor);
            // The cast requires titleView to sit directly inside a LinearLayout in the inflated
            // layout.
            LinearLayout.LayoutParams layoutParams =  (LayoutParams) titleView.getLayoutParams();
            layoutParams.width = (int) titleTextWidth;
            titleView.setLayoutParams(layoutParams);

            messageView.setText(messageText);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
            messageView.setTextColor(messageTextColor);
            messageView.setGravity(messageGravityLeft ? Gravity.END : Gravity.START);

            iconView.setVisibility(showArrow ? VISIBLE : GONE) ;

        } finally {
            if(array != null) {
                array.recycle();
            }
        }
    }

    public void setTitleText(String title){
        titleView.setText(title);
    }

    public void setMessageText(String message){
        messageView.setText(message);
    }

    public void setIconSrc(int res){
        // This uses a fixed padding of 24 px, not the iconPadding attribute.
        titleView.setCompoundDrawablePadding(24);
        titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(res), null, null, null);
    }

    public void setMessageColor(int color){
        messageView.setTextColor(color);
    }

    public void setMessageGravityRight(boolean showRight){
        // true gives END gravity and false gives START, the same mapping as the messageToRight
        // attribute.
        messageView.setGravity(showRight ? Gravity.END : Gravity.START);
    }

    public void setTitleColor(int color){
        titleView.setTextColor(color);
    }

}
