/*
 * Binds the activity_account_book layout: the constructor collects the root LinearLayout, toolbar,
 * tab layout and view pager into public fields, and bind() builds a binding only for a view
 * carrying the matching layout tag. The account book variable arrives through setVariable with id
 * 44 and is held in a field. Dirty state lives in pendingFlags, guarded by synchronizing on the
 * binding; invalidateAll marks it and requestRebind schedules executeBindings, which clears it
 * without writing to any view.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.saturn.R;
import com.torderel.saturn.book.BookPlaceholder;
import com.torderel.wallet.kits.widget.Titlebar;

public class AccountBookActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private BookPlaceholder accountBook;
    private long pendingFlags;
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final Titlebar toolbar;
    public final ViewPager viewPager;

    static {
        includes = null;
        // Maps resource ids of untagged views to their slot in the bindings array; slot 0 is the
        // root, found through its binding tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tabs, 2);
        viewIdMap.put(R.id.vp_content, 3);
    }

    public AccountBookActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pendingFlags = -1;
        // mapBindings walks the view tree once and fills a four-slot array, so the casts below
        // depend on these slot numbers matching viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.toolbar = (Titlebar) bindings[1];
        this.viewPager = (ViewPager) bindings[3];
        // Records this binding on the root view after its layout tag has been cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.pendingFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 44:
                setAccountBook((BookPlaceholder) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setAccountBook(BookPlaceholder accountBook) {
        // Stores the book only: no dirty bit is set and no rebind is requested.
        this.accountBook = accountBook;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
    }

    public static AccountBookActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_account_book_0".equals(view.getTag())) {
            return new AccountBookActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
