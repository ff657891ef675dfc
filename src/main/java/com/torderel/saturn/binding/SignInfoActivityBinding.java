/*
 * Styles the sign-info layout's four line items and its horizontal item with fixed labels and
 * colours. The work is done only in a full pass, which the constructor requests. The activity
 * variable is accepted through setVariable and stored, but it does not take part in any pass.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.book.view.HorizontalItemView;
import com.torderel.saturn.my.SignInfoActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class SignInfoActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the toolbar index 6 and the R.id.line view index 7; both are found by id, not by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private SignInfoActivity activity;

    /**
     * Only bit 0x2 (full rebind) is used; -1 marks everything pending until the constructor
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    public final LineItemLinearLayout itemOne;
    public final LineItemLinearLayout itemTwo;
    public final LineItemLinearLayout itemThree;
    public final LineItemLinearLayout itemFour;
    public final View divider;

    private final LinearLayout rootLayout;
    private final HorizontalItemView horizontalItem;

    public final Titlebar toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    public SignInfoActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // The 8 slots cover the 6 tagged views and the 2 id lookups above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.itemOne = (LineItemLinearLayout) bindings[2];
        this.itemOne.setTag(null);

        this.itemTwo = (LineItemLinearLayout) bindings[3];
        this.itemTwo.setTag(null);

        this.itemThree = (LineItemLinearLayout) bindings[4];
        this.itemThree.setTag(null);

        this.itemFour = (LineItemLinearLayout) bindings[5];
        this.itemFour.setTag(null);

        // The view behind R.id.line, found by id, so its tag is left as is.
        this.divider = (View) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.horizontalItem = (HorizontalItemView) bindings[1];
        this.horizontalItem.setTag(null);

        this.toolbar = (Titlebar) bindings[6];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 is the only way executeBindings does any work.
            mDirtyFlags = 0x2L;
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
            case 2:
                // Id 2 is the only variable this layout accepts.
                setActivity((SignInfoActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(SignInfoActivity activity) {
        // Stores the activity without raising a dirty bit or scheduling a rebind.
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, as in the other bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each item gets core_text_main for both its main and right text colour, and the
        // horizontal item gets gray_1 for its message colour.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemOne.setMainText(this.itemOne.getResources().getString(R.string.settle_bankcard));
            this.itemOne.setMainTextColor(getColorFromResource(this.itemOne, R.color.core_text_main));
            this.itemOne.setRightTextColor(getColorFromResource(this.itemOne, R.color.core_text_main));
            this.itemTwo.setMainText(this.itemTwo.getResources().getString(R.string.settle_bankcard));
            this.itemTwo.setMainTextColor(getColorFromResource(this.itemTwo, R.color.core_text_main));
            this.itemTwo.setRightTextColor(getColorFromResource(this.itemTwo, R.color.core_text_main));
            this.itemThree.setMainText(this.itemThree.getResources().getString(R.string.settle_bankcard));
            this.itemThree.setMainTextColor(getColorFromResource(this.itemThree, R.color.core_text_main));
            this.itemThree.setRightTextColor(getColorFromResource(this.itemThree, R.color.core_text_main));
            this.itemFour.setMainText(this.itemFour.getResources().getString(R.string.settle_bankcard));
            this.itemFour.setMainTextColor(getColorFromResource(this.itemFour, R.color.core_text_main));
            this.itemFour.setRightTextColor(getColorFromResource(this.itemFour, R.color.core_text_main));
            this.horizontalItem.setMessageColor(getColorFromResource(this.horizontalItem, R.color.gray_1));
        }
    }

    public static SignInfoActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag.
        if (!"layout/activity_sign_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignInfoActivityBinding(bindingComponent, view);
    }
}
