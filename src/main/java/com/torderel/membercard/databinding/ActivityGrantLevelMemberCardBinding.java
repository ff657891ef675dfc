/*
 * Binds the member-card grant screen to a LevelCardGrantViewModel. The constructor finds the
 * layout's twelve views, and setViewModel stores the model and marks it dirty. executeBindings
 * later writes the model's built texts, plus the grant response's QR code, logo, color and level
 * name, into those views. A single long of dirty bits, guarded by synchronizing on the binding,
 * links the setter and invalidateAll to the deferred rebind. The views reached only by id
 * (toolbar, bottom layout, prompt) are exposed but never written by the binding.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.membercard.io.model.LevelCardGrantResponse;
import com.torderel.membercard.viewmodel.LevelCardDetailViewModel;
import com.torderel.membercard.viewmodel.LevelCardGrantViewModel;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityGrantLevelMemberCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array for views that carry no binding expression
     * and are found by id instead of by tag. Their slots 9–11 follow the tagged slots 0–8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final LinearLayout colorLayout;
    private final TextView subtitleView;
    private final SimpleDraweeView logoImage;
    private final TextView titleView;
    public final SimpleDraweeView qrCodeImage;
    public final LinearLayout layoutBottom;
    public final TextView descriptionView;
    public final TextView levelNameView;
    public final TextView amountView;
    public final TextView receiveMemberPromptView;
    public final Titlebar toolbar;
    private com.torderel.membercard.viewmodel.LevelCardGrantViewModel viewModel;
    /**
     * Bit value 1 marks a new view model and bit value 2 marks a full invalidation. Starting at -1
     * sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.layout_bottom, 10);
        sViewsWithIds.put(R.id.receive_member_prompt, 11);
    }

    public ActivityGrantLevelMemberCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree and fills a 12-slot array, indexing tagged views by their tag
        // number and the views listed in sViewsWithIds by their id slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.qrCodeImage = (SimpleDraweeView) bindings[6];
        // Binding tags are only needed for mapping, so each tagged view's tag is reset once it has
        // been captured. Views found by id have no binding tag and are left alone.
        this.qrCodeImage.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[10];
        this.colorLayout = (LinearLayout) bindings[1];
        this.colorLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (SimpleDraweeView) bindings[4];
        this.logoImage.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        this.levelNameView = (TextView) bindings[2];
        this.levelNameView.setTag(null);
        this.receiveMemberPromptView = (TextView) bindings[11];
        this.toolbar = (Titlebar) bindings[9];
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.amountView = (TextView) bindings[8];
        this.amountView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending view-model bit is dropped. Value 2 still
            // passes the mask-3 check in executeBindings, so every view is rewritten anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit, including the view-model bit, means a rebind is still
            // pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Variable id 44 is the only one this layout accepts. Any other id returns false so
            // the caller knows the variable was not set.
            case 44:
                setViewModel((LevelCardGrantViewModel) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setViewModel(LevelCardGrantViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs in bit 1 instead of assigning, so a pending invalidate bit is kept; for example,
            // after the constructor (2) this yields 3.
            this.dirtyFlags |= 1;
        }
        // Observers of this binding are told that variable 44 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String levelCardGrantResponseQrCode = null;
        long dirtyFlags = 0;
        // Takes a snapshot and resets under the lock, so a setter that runs after this point sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LevelCardGrantResponse levelCardGrantResponse = null;
        String titleViewJavaLangStringConditionTextViewModel = null;
        String amountViewJavaLangStringValidityViewModel = null;
        SpannableString descriptionViewJavaLangStringDiscountViewModel = null;
        LevelCardGrantViewModel viewModel = this.viewModel;
        String levelCardGrantResponseLogoUrl = null;
        String levelCardGrantResponseColor = null;
        String levelCardGrantResponseLevelName = null;
        String subtitleViewJavaLangStringLevelTextViewModel = null;
        // Either dirty bit (mask 3 = 1 | 2) triggers a full refresh; there is no per-view
        // dirtiness here.
        if ((dirtyFlags & 3) != 0) {
            // With a null view model every local stays null, so each view below is given null text
            // or a null image or color argument.
            if (viewModel != null) {
                titleViewJavaLangStringConditionTextViewModel = viewModel.buildConditionText();
                amountViewJavaLangStringValidityViewModel = viewModel.buildValidity();
                descriptionViewJavaLangStringDiscountViewModel = viewModel.buildDiscount();
                subtitleViewJavaLangStringLevelTextViewModel = viewModel.buildLevelText();
                levelCardGrantResponse = viewModel.levelCardGrantResponse;
            }
            // The response can be null even when the view model is not, and its four fields are
            // then passed on as null.
            if (levelCardGrantResponse != null) {
                levelCardGrantResponseQrCode = levelCardGrantResponse.qrCode;
                levelCardGrantResponseColor = levelCardGrantResponse.color;
                levelCardGrantResponseLogoUrl = levelCardGrantResponse.logoUrl;
                levelCardGrantResponseLevelName = levelCardGrantResponse.levelName;
            }
        }
        // This uses the same mask as the block above, so values computed there are applied here in
        // the same pass.
        if ((dirtyFlags & 3) != 0) {
            // The QR code and logo go through the same static loader, while the color layout is
            // tinted through the detail screen's view-model helper.
            LevelCardGrantViewModel.loadImage(this.qrCodeImage, levelCardGrantResponseQrCode);
            LevelCardDetailViewModel.setTintColor(this.colorLayout, levelCardGrantResponseColor);
            LevelCardGrantViewModel.loadImage(this.logoImage, levelCardGrantResponseLogoUrl);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewJavaLangStringLevelTextViewModel);
            TextViewBindingAdapter.setText(this.titleView, titleViewJavaLangStringConditionTextViewModel);
            TextViewBindingAdapter.setText(this.levelNameView, levelCardGrantResponseLevelName);
            TextViewBindingAdapter.setText(this.descriptionView, descriptionViewJavaLangStringDiscountViewModel);
            TextViewBindingAdapter.setText(this.amountView, amountViewJavaLangStringValidityViewModel);
        }
    }

    public static ActivityGrantLevelMemberCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted. Any other view,
        // including one with a null tag, throws with the tag it actually had.
        if ("layout/activity_grant_level_member_card_0".equals(view.getTag())) {
            return new ActivityGrantLevelMemberCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
