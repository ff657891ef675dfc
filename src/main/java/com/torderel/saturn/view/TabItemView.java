/*
 * Builds a tab cell in code inside a RelativeLayout: an icon centred at the top, a title below it,
 * and a badge image to the right of the icon. The icons and title come from XML attributes read
 * once at construction. setChecked swaps the icon and the title colour. setBadgeVisibility shows
 * or hides the badge, which starts hidden.
 */
package com.torderel.saturn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.saturn.R;

/**
 * Tab CustomView
 *
 */
public class TabItemView extends RelativeLayout {

    private TextView titleView;
    private ImageView iconView;
    private ImageView badgeView;
    /**
     * Both drawables are kept so setChecked can switch between them. Either is null when its
     * attribute is not set in XML.
     */
    private Drawable normalIcon;
    private Drawable selectedIcon;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Attributes are read by index: 0 normal icon, 1 selected icon, 2 title. This order must match
     * R.styleable.TabItemView. The array is recycled straight after and must not be read
     * later.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabItemView, defStyle, 0);
        normalIcon = typedArray.getDrawable(0);
        selectedIcon = typedArray.getDrawable(1);
        String title = typedArray.getString(2);
        typedArray.recycle();

        iconView = new ImageView(context);
        LayoutParams iconLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconView.setLayoutParams(iconLayoutParams);
        iconView.setImageDrawable(normalIcon);
        // The title and badge use BELOW and RIGHT_OF with this id, so the icon must carry it
        // before they are laid out.
        iconView.setId(R.id.tab_item_icon);
        addView(iconView);

        titleView = new TextView(context);
        LayoutParams titleLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.BELOW, R.id.tab_item_icon);
        titleView.setLayoutParams(titleLayoutParams);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextColor(context.getResources().getColor(R.color.tab_selector_tv_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(titleView);

        badgeView = new ImageView(context);
        LayoutParams badgeLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tab_item_icon);
        badgeView.setLayoutParams(badgeLayoutParams);
        badgeView.setImageResource(R.drawable.ic_menu_badge);
        addView(badgeView);

        // The badge is created for every tab but hidden until a caller makes it visible.
        setBadgeVisibility(View.GONE);
    }

    public void setBadgeVisibility(int visibility) {
        badgeView.setVisibility(visibility);
    }

    /**
     * Sets the icon and colour directly rather than through view state. The look therefore
     * reflects only the last call, and callers must uncheck the other tabs themselves.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageDrawable(selectedIcon);
            titleView.setTextColor(getContext().getResources().getColor(R.color.core_origin));
        } else {
            iconView.setImageDrawable(normalIcon);
            titleView.setTextColor(getContext().getResources().getColor(R.color.black_color54));
        }
    }

}
