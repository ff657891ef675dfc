/*
 * Compound view that inflates four HorizontalItemView rows for a settlement type, amount, counter
 * fee and free counter fee. Initial texts come from the SettlementView XML attributes, and the
 * public setters replace them later. Only the settlement-type row has its title set; the other
 * rows change just their message text. Every constructor funnels into init, so the rows exist as
 * soon as the view is built.
 */
package com.torderel.saturn.book.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torderel.books.R;

public class SettlementView extends LinearLayout {

    private HorizontalItemView mSettlementType;
    private HorizontalItemView mAmount;
    private HorizontalItemView mCounter_fee;
    private HorizontalItemView mFree_counter_fee;

    public SettlementView(Context context) {
        super(context);
        init(context,null);
    }

    public SettlementView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public SettlementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public SettlementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Inflating with this view as the root attaches the layout's children to this
        // LinearLayout, which is why findViewById on this view can find the rows below.
        LayoutInflater.from(context).inflate(R.layout.settlement_view,this);

        mSettlementType = (HorizontalItemView)findViewById(R.id.settlementType);
        mAmount = (HorizontalItemView)findViewById(R.id.amount);
        mCounter_fee = (HorizontalItemView)findViewById(R.id.counter_fee);
        mFree_counter_fee = (HorizontalItemView)findViewById(R.id.free_counter_fee);

        TypedArray array = null;
        try{
            // The one-argument constructor passes null attrs, which leaves no XML values to read.
            array = context.obtainStyledAttributes(attrs,R.styleable.SettlementView);
            String settlementText = array.getString(R.styleable.SettlementView_settlementText);
            String settlementAmount = array.getString(R.styleable.SettlementView_settlementAmount);
            String amount = array.getString(R.styleable.SettlementView_amount);
            String counterFeeAmount = array.getString(R.styleable.SettlementView_counterFeeAmount);
            String freeCounterFeeAmount = array.getString(R.styleable.SettlementView_freeCounterFeeAmount);

            // settlementText becomes the first row's title and settlementAmount becomes its
            // message. An attribute missing from the XML yields null, which is passed on as is.
            mSettlementType.setTitleText(settlementText);
            mSettlementType.setMessageText(settlementAmount);
            mAmount.setMessageText(amount);
            mCounter_fee.setMessageText(counterFeeAmount);
            mFree_counter_fee.setMessageText(freeCounterFeeAmount);
        }finally {
            // Recycled in finally so the TypedArray is returned even if a row lookup or setter
            // throws. The null check covers the case where obtainStyledAttributes itself fails.
            if (array != null)
                array.recycle();
        }
    }

    public void setSettlementText(String string){
        mSettlementType.setTitleText(string);
    }
    public void setSettlementAmount(String string){
        mSettlementType.setMessageText(string);
    }
    public void setAmount(String string){
        mAmount.setMessageText(string);
    }
    public void setCounterFeeAmount(String string){
        mCounter_fee.setMessageText(string);
    }
    public void setFreeCounterFeeAmount(String string){
        mFree_counter_fee.setMessageText(string);
    }

}
