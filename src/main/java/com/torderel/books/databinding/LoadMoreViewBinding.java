/*
 * Binds the load-more footer, a progress bar and a text view, to a FooterViewModel.
 * setFooterViewModel stores the model, sets bit 0x1 and requests a rebind. executeBindings then
 * reads isNoMoreRefresh once and uses it to choose both the progress bar's visibility and the
 * footer text. True hides the bar and shows the no_more string; false, or no model, shows the bar
 * with the load_more string.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torderel.books.R;
import com.torderel.saturn.book.viewmodel.FooterViewModel;

public class LoadMoreViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // There is no ID map, so the root, the progress bar and the text view are all found
        // through their layout tags and fill the three slots passed to mapBindings.
        sViewsWithIds = null;
    }

    public final ProgressBar progressView;
    public final TextView tvContent;
    private final LinearLayout mboundView0;
    private FooterViewModel mFooterViewModel;
    /**
     * Pending work bits: 0x1 for a new footer model and 0x2 for invalidate-all. The -1 start is
     * narrowed to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LoadMoreViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root , 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressView = (ProgressBar) bindings[1];
        this.progressView.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by 0x2. That bit is
            // still within the 0x3 mask, so the model is read on the next bind.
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
            // 11 is the only variable ID accepted. Any other ID returns false, and a value that is
            // not a FooterViewModel fails the cast.
            case 11:
                setFooterViewModel((FooterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFooterViewModel(FooterViewModel FooterViewModel) {
        this.mFooterViewModel = FooterViewModel;
        synchronized (this) {
            // ORs 0x1 in so a pending 0x2 survives; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same ID 11 that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public FooterViewModel getFooterViewModel() {
        return mFooterViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torderel.saturn.book.viewmodel.FooterViewModel footerViewModel = mFooterViewModel;
        // Defaults to false, so a null model renders in the loading state.
        boolean footerViewModelIsNoMoreRefresh = false;
        int progressViewAndroidVisibilityVISIBLEProgressViewAndroidVisibilityGONE = 0;
        java.lang.String tvContentAndroidStringLoadMoreTvContentAndroidStringNoMore = null;

        // Both outputs come from one boolean in this block. For example, true gives the no_more
        // string from the text view's resources and GONE for the bar, while false gives load_more
        // and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



            // Only a non-null model is read; with no model, the false default stands.
            if (footerViewModel != null) {
                // read footerViewModel.noMoreRefresh
                footerViewModelIsNoMoreRefresh = footerViewModel.isNoMoreRefresh();
            }
            // Records the chosen branch in the local copy of the flags: 0x8 and 0x20 for no-more,
            // 0x4 and 0x10 otherwise. mDirtyFlags itself is left unchanged.
            if ((dirtyFlags & 0x3L) != 0) {
                if (footerViewModelIsNoMoreRefresh) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read (footerViewModel.noMoreRefresh) ? @string/no_more : @string/load_more
            tvContentAndroidStringLoadMoreTvContentAndroidStringNoMore = ((footerViewModelIsNoMoreRefresh) ? (tvContent.getResources().getString(R.string.no_more)) : (tvContent.getResources().getString(R.string.load_more)));

            // read (footerViewModel.noMoreRefresh) ? View.GONE : View.VISIBLE
            progressViewAndroidVisibilityVISIBLEProgressViewAndroidVisibilityGONE = ((footerViewModelIsNoMoreRefresh) ? (View.GONE) : (View.VISIBLE));
        }
        // Both views are written together whenever 0x1 or 0x2 was pending, so the bar's visibility
        // and the text always come from the same reading.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressView.setVisibility(progressViewAndroidVisibilityVISIBLEProgressViewAndroidVisibilityGONE);
            TextViewBindingAdapter.setText(this.tvContent, tvContentAndroidStringLoadMoreTvContentAndroidStringNoMore);
        }
    }

    public static LoadMoreViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoadMoreViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LoadMoreViewBinding) DataBindingUtil.inflate(inflater, com.torderel.saturn.R.layout.load_more_view, root, attachToRoot, bindingComponent);
    }

    public static LoadMoreViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoadMoreViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.load_more_view, null, false), bindingComponent);
    }

    public static LoadMoreViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoadMoreViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as this layout's marker; any other tag, or none, throws with
        // the tag that was found.
        if (!"layout/load_more_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadMoreViewBinding(bindingComponent, view);
    }
}
