/*
 * Binds the bank-name list layout: seven LineItemLinearLayout rows under a root LinearLayout, plus
 * a toolbar. Every row gets the card_holder string as its main text and the same main text color.
 * The first six rows show a bottom line; the last hides it and shows the support string on the
 * right. None of these values depend on the act variable, so the only dirty bit is 0x2, raised by
 * invalidateAll, and the constructor's call to it schedules the pass that fills the rows.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.my.BankNameActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBankNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is located by id into slot 8, after the eight tagged views in slots 0 to 7.
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    /**
     * Held only for getAct; no binding expression reads it.
     */
    private BankNameActivity mAct;
    /**
     * Replaced with 0x2 by the constructor; no other bit is ever set by this class.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * Row views are private; of the bound views, only the toolbar is reachable from outside.
     */
    private final LineItemLinearLayout mboundView1;
    private final LineItemLinearLayout mboundView2;
    private final LineItemLinearLayout mboundView3;
    private final LineItemLinearLayout mboundView4;
    private final LineItemLinearLayout mboundView5;
    private final LineItemLinearLayout mboundView6;
    private final LineItemLinearLayout mboundView7;
    public final Titlebar toolbar;

    public ActivityBankNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 bound views in total: the root, the seven rows and the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LineItemLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LineItemLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LineItemLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LineItemLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LineItemLinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LineItemLinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LineItemLinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar = (Titlebar) bindings[8];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Forces the one static block in executeBindings to run again on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is accepted and stored even though no view reads it; other ids return false.
            case 2:
                setAct((BankNameActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAct(BankNameActivity Act) {
        // Sets no dirty bit and schedules no rebind, since no view depends on act.
        this.mAct = Act;
    }

    public BankNameActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the constructor passes 0, so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps a concurrent invalidateAll from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // True after the constructor and after any later invalidateAll; otherwise the flags are 0
        // and the pass writes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

                // Rows 1 to 6 get a bottom line; row 7 does not.
                this.mboundView1.setBottomLine(true);
                // read @string/card_holder
                this.mboundView1.setMainText(this.mboundView1.getResources().getString(R.string.card_holder));
                // The color is resolved through the view's resources and is the same for every
                // row.
                this.mboundView1.setMainTextColor(getColorFromResource(this.mboundView1, R.color.core_text_main_light));
                this.mboundView2.setBottomLine(true);
                // read @string/card_holder
                this.mboundView2.setMainText(this.mboundView2.getResources().getString(R.string.card_holder));
                this.mboundView2.setMainTextColor(getColorFromResource(this.mboundView2, R.color.core_text_main_light));
                this.mboundView3.setBottomLine(true);
                // read @string/card_holder
                this.mboundView3.setMainText(this.mboundView3.getResources().getString(R.string.card_holder));
                this.mboundView3.setMainTextColor(getColorFromResource(this.mboundView3, R.color.core_text_main_light));
                this.mboundView4.setBottomLine(true);
                // read @string/card_holder
                this.mboundView4.setMainText(this.mboundView4.getResources().getString(R.string.card_holder));
                this.mboundView4.setMainTextColor(getColorFromResource(this.mboundView4, R.color.core_text_main_light));
                this.mboundView5.setBottomLine(true);
                // read @string/card_holder
                this.mboundView5.setMainText(this.mboundView5.getResources().getString(R.string.card_holder));
                this.mboundView5.setMainTextColor(getColorFromResource(this.mboundView5, R.color.core_text_main_light));
                this.mboundView6.setBottomLine(true);
                // read @string/card_holder
                this.mboundView6.setMainText(this.mboundView6.getResources().getString(R.string.card_holder));
                this.mboundView6.setMainTextColor(getColorFromResource(this.mboundView6, R.color.core_text_main_light));
                // The last row differs from the others: no bottom line, plus a right-hand text.
                this.mboundView7.setBottomLine(false);
                // read @string/card_holder
                this.mboundView7.setMainText(this.mboundView7.getResources().getString(R.string.card_holder));
            this.mboundView7.setMainTextColor(getColorFromResource(this.mboundView7,R.color.core_text_main_light));
                // read @string/support
                this.mboundView7.setRightText(this.mboundView7.getResources().getString(R.string.support));
        }
    }

    public static ActivityBankNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through the framework with the given parent and attach flag.
        return (ActivityBankNameBinding) DataBindingUtil.<ActivityBankNameBinding>inflate(inflater, R.layout.activity_bank_name, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then validates the tag in bind.
        return bind(inflater.inflate(R.layout.activity_bank_name, null, false), bindingComponent);
    }

    public static ActivityBankNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if (!"layout/activity_bank_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankNameBinding(bindingComponent, view);
    }
}
