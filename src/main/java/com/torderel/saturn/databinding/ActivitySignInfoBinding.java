/*
 * Binds the sign-info layout's views to typed fields and fills them with fixed texts and colors.
 * The constructor takes eight view slots from mapBindings, clears their binding tags and calls
 * invalidateAll. The first executeBindings pass then applies the settle_bankcard text and gray
 * colors to the four items and the message view. setAct only stores the activity: it sets no dirty
 * bit and schedules no rebind, and executeBindings never reads it.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.book.view.HorizontalItemView;
import com.torderel.saturn.my.SignInfoActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivitySignInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LineItemLinearLayout item1;
    public final LineItemLinearLayout item2;
    public final LineItemLinearLayout item3;
    public final LineItemLinearLayout item4;
    public final View line;
    public final Titlebar toolbar;
    private SignInfoActivity mAct;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final HorizontalItemView messageItem;

    static {
        sIncludes = null;
        // Only toolbar and line are looked up by id, into slots 6 and 7. The other views are
        // located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    public ActivitySignInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count; indices 0 to 7 are read below, and a cast fails if the layout puts
        // a different view type in a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.item1 = (LineItemLinearLayout) bindings[2];
        // Clears the binding tag that mapBindings used to locate the view. Toolbar and line came
        // from the id map, so their tags are left alone.
        this.item1.setTag(null);
        this.item2 = (LineItemLinearLayout) bindings[3];
        this.item2.setTag(null);
        this.item3 = (LineItemLinearLayout) bindings[4];
        this.item3.setTag(null);
        this.item4 = (LineItemLinearLayout) bindings[5];
        this.item4.setTag(null);
        this.line = (View) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageItem = (HorizontalItemView) bindings[1];
        this.messageItem.setTag(null);
        this.toolbar = (Titlebar) bindings[6];
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since 0x2 is the only bit this binding ever tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means an invalidation has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 routes to setAct. Any other id returns false, telling the caller the variable
            // was not consumed.
            case 2:
                setAct((SignInfoActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAct(@Nullable SignInfoActivity Act) {
        this.mAct = Act;
    }

    @Nullable
    public SignInfoActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidateAll during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll. All four items get the same text and gray_2 for both the
        // main and right text.
        if ((dirtyFlags & 0x2L) != 0) {
            this.item1.setMainText(this.item1.getResources().getString(R.string.settle_bankcard));
            this.item1.setMainTextColor(getColorFromResource(this.item1, R.color.gray_2));
            this.item1.setRightTextColor(getColorFromResource(this.item1, R.color.gray_2));
            this.item2.setMainText(this.item2.getResources().getString(R.string.settle_bankcard));
            this.item2.setMainTextColor(getColorFromResource(this.item2, R.color.gray_2));
            this.item2.setRightTextColor(getColorFromResource(this.item2, R.color.gray_2));
            this.item3.setMainText(this.item3.getResources().getString(R.string.settle_bankcard));
            this.item3.setMainTextColor(getColorFromResource(this.item3, R.color.gray_2));
            this.item3.setRightTextColor(getColorFromResource(this.item3, R.color.gray_2));
            this.item4.setMainText(this.item4.getResources().getString(R.string.settle_bankcard));
            this.item4.setMainTextColor(getColorFromResource(this.item4, R.color.gray_2));
            this.item4.setRightTextColor(getColorFromResource(this.item4, R.color.gray_2));
            // The message view gets only a color, gray_1, and no text.
            this.messageItem.setMessageColor(getColorFromResource(this.messageItem, R.color.gray_1));
        }
    }

    @NonNull
    public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignInfoBinding) DataBindingUtil.<ActivitySignInfoBinding>inflate(inflater, R.layout.activity_sign_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.activity_sign_info, null, false), bindingComponent);
    }

    public static ActivitySignInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from any other layout fails here
        // with a RuntimeException that shows the tag it found.
        if (!"layout/activity_sign_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInfoBinding(bindingComponent, view);
    }
}
