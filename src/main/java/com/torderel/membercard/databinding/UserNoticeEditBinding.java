/*
 * Binds the notice edit layout's save button to a UserNoticeEditActivity whose observable canSave
 * field sets the button's colours and whether it can be clicked. setNotice stores the activity and
 * marks it dirty. executeBindings then registers local field 0 on that activity's canSave, so
 * later value changes come back through onFieldChange and request a fresh bind. A cached
 * NoticeSaveClickListener forwards clicks to the activity's saveNotice.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.membercard.UserNoticeEditActivity;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

/**
 * Binds the notice edit layout to UserNoticeEditActivity. The dirty bits are 0x1 for a change in
 * the activity's canSave field, 0x2 for a replaced activity and 0x4 for a full invalidate.
 */
public class UserNoticeEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button saveButton;
    public final EditText noticeEdit;
    private final LinearLayout rootLayout;
    public final Titlebar toolbar;
    public final TextView countText;

    private UserNoticeEditActivity mNotice;
    private NoticeSaveClickListener mNoticeListener;
    /**
     * The starting -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is notice.canSave, the single observed field declared by the count of
        // 1 in the super call.
        switch (localFieldId) {
            case 0 :
                return onNoticeValueChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the field's value itself changed; returning true tells the base class
     * the binding is dirty and must rebind, while any other fieldId is ignored.
     */
    private boolean onNoticeValueChanged(ObservableField<Boolean> NoticeValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.et_remark_content, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    public UserNoticeEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root and slot 1 the save button, both found by binding tag with their tags
        // cleared; slots 2 to 4 (toolbar, edit text, counter) are found by id through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.saveButton = (Button) bindings[1];
        this.saveButton.setTag(null);
        this.noticeEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Titlebar) bindings[2];
        this.countText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone satisfies the 0x7 mask, so the next bind recomputes the listener, the
            // colours and the clickable state.
            mDirtyFlags = 0x4L;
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
        switch(variableId) {
            // Only variable id 2 belongs to this layout; any other id returns false.
            case 2 :
                setNotice((UserNoticeEditActivity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNotice(UserNoticeEditActivity notice) {
        this.mNotice = notice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int saveTextColor = 0;
        long dirtyFlags;
        // Taking and clearing under one lock means a canSave change during this bind is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final UserNoticeEditActivity notice = mNotice;
        NoticeSaveClickListener noticeSaveListener;
        int saveBackgroundColor;
        boolean canSave;

        // With a single source, any dirty bit (0x7) recomputes all outputs together.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> noticeField;
            if (notice != null) {
                // read notice.canSave
                noticeField = notice.canSave;
                if (mNoticeListener == null) {
                    mNoticeListener = new NoticeSaveClickListener();
                }
                noticeSaveListener = mNoticeListener.setNotice(notice);
            } else {
                noticeSaveListener = null;
                noticeField = null;
            }
            // Points the observation at the current activity's canSave; with no activity the null
            // drops any earlier registration, so a replaced activity's field no longer requests
            // binds.
            updateRegistration(0, noticeField);
            // read notice.canSave.get()
            canSave = DynamicUtil.safeUnbox(noticeField != null ? noticeField.get() : null);
            // Example: canSave.set(true) sets bit 0x1 through onNoticeValueChanged, and the next
            // bind shows white text on core_btn_color with the button clickable; false gives
            // core_text_main_light on core_button_unselect_color and a button that cannot be
            // clicked.
            if ((dirtyFlags & 0x7L) != 0) {
                if (canSave) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // read notice.canSave.get() ? @color/core_btn_color : @color/core_button_unselect_color
            saveBackgroundColor = canSave ? getColorFromResource(this.saveButton, R.color.core_btn_color)
                    : getColorFromResource(this.saveButton, R.color.core_button_unselect_color);
            // read notice.canSave.get() ? @color/kits_white : @color/core_text_main_light
            saveTextColor = canSave ? getColorFromResource(this.saveButton, R.color.kits_white)
                    : getColorFromResource(this.saveButton, R.color.core_text_main_light);
        } else {
            // With no dirty bits the button is left untouched below, so these defaults are never
            // applied.
            canSave = false;
            noticeSaveListener = null;
            saveBackgroundColor = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.saveButton, Converters.convertColorToDrawable(saveBackgroundColor));
            this.saveButton.setTextColor(saveTextColor);
            ViewBindingAdapter.setOnClick(this.saveButton, noticeSaveListener, canSave);
        }
    }
    public static UserNoticeEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails with the tag it
        // actually has in the message.
        if (!"layout/activity_edit_use_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserNoticeEditBinding(bindingComponent, view);
    }
    public static class NoticeSaveClickListener implements android.view.View.OnClickListener{
        private UserNoticeEditActivity mActivity;

        public NoticeSaveClickListener setNotice(UserNoticeEditActivity value) {
            this.mActivity = value;
            // Returns null for a null activity, so the button then gets no listener at all.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this,arg0);
            // The button is made clickable only while canSave was true at the last bind.
            this.mActivity.saveNotice(arg0);
        }
    }
}
