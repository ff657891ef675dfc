/*
 * Builds one horizontal row from an inflated layout: a title with an optional leading icon, a
 * message text, and a trailing image shown only on request. Every constructor runs init, which
 * inflates the layout into this view, looks up the three child views and applies the styled
 * attributes to them. The public setters then change those same three views one property at a
 * time.
 */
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

import com.torderel.saturn.R;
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
     * Must run before any setter, since the setters use the view fields it fills; the layout needs
     * children with the ids tv1, tv2 and image, or the lookups give null.
     */
    private  void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.horizontal_item_view, this);
        titleView = (TextView) findViewById(R.id.tv1);
        messageView = (TextView) findViewById(R.id.tv2);
        iconView = (ImageView) findViewById(R.id.image);

        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemView);
            Drawable iconSrc = array.getDrawable(R.styleable.HorizontalItemView_iconSrc);
            // Absent attributes fall back to 0 px for the padding and both text sizes, black for
            // both colours, and 110 dp for the title width; getDimensionPixelOffset drops the
            // fraction, so 10.7 px becomes 10.
            float iconPadding = array.getDimensionPixelOffset(R.styleable.HorizontalItemView_iconPadding, 0);
            String titleText = array.getString(R.styleable.HorizontalItemView_titleText);
            float titleTextSize = array.getDimensionPixelOffset(R.styleable.HorizontalItemView_titleSize, 0);
            int titleTextColor = array.getColor(R.styleable.HorizontalItemView_titleColor, getResources().getColor(R.color.black));
            float titleTextWidth = array.getDimensionPixelOffset(R.styleable.HorizontalItemView_titleWidth, DensityUtils.dp2px(context, 110.0F));

            String messageText = array.getString(R.styleable.HorizontalItemView_messageText);
            float messageTextSize = array.getDimensionPixelOffset(R.styleable.HorizontalItemView_messageSize, 0);
            int messageTextColor = array.getColor(R.styleable.HorizontalItemView_messageColor, getResources().getColor(R.color.black));
            boolean messageGravityLeft = array.getBoolean(R.styleable.HorizontalItemView_messageToRight, false);
            boolean showArrow = array.getBoolean(R.styleable.HorizontalItemView_showArrow, false);

            // The icon is drawn left of the title at its intrinsic size, and the padding is
            // applied only together with an icon.
            if(iconSrc != null) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(iconSrc, null, null, null);
                titleView.setCompoundDrawablePadding((int)iconPadding);
            }

            titleView.setText(titleText);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            titleView.setTextColor(titleTextColor);
            // The cast needs the title's layout params to be LinearLayout params, which holds when
            // its parent in the inflated layout is a LinearLayout.
            LinearLayout.LayoutParams layoutParams =  (LayoutParams) titleView.getLayoutParams();
            layoutParams.width = (int) titleTextWidth;
            titleView.setLayoutParams(layoutParams);

            messageView.setText(messageText);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
            messageView.setTextColor(messageTextColor);
            // A true messageToRight value aligns the message to the end side and false to the
            // start side; setMessageGravityRight uses the same mapping.
            messageView.setGravity(messageGravityLeft ? Gravity.END : Gravity.START);

            // GONE rather than INVISIBLE, so a hidden image takes no room in the row.
            iconView.setVisibility(showArrow ? VISIBLE : GONE) ;

        } finally {
            // Recycled in finally, so the array is returned even when reading an attribute throws.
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
        // The padding here is 24 raw pixels, not converted from dp, and it replaces any padding
        // set from attributes.
        titleView.setCompoundDrawablePadding(24);
        titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(res), null, null, null);
    }

    public void setMessageColor(int color){
        messageView.setTextColor(color);
    }

    public void setMessageGravityRight(boolean showRight){
        messageView.setGravity(showRight ? Gravity.END : Gravity.START);
    }

    public void setTitleColor(int color){
        titleView.setTextColor(color);
    }

}
