/*
 * Binds an activity layout that holds a Titlebar, a TabLayout and a ViewPager, and exposes the
 * three views as public final fields. bind accepts the root only if it carries this layout's tag.
 * The constructor then fills the fields from the array that mapBindings builds using the id table
 * in the static block. executeBindings only consumes the dirty flags, so binding never changes a
 * view, and the presenter received through setVariable is only stored.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.saturn.R;
import com.torderel.saturn.book.BookPlaceholder;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityUnsettlementOrWrongBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private BookPlaceholder presenter;
   private long dirtyFlags = -1L;
   private final LinearLayout rootLayout;
   public final TabLayout tabs;
   public final Titlebar toolbar;
   public final ViewPager viewPager;

   static {
      // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
      // so the toolbar lands in slot 1, the tabs in slot 2 and the pager in slot 3.
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.tabs, 2);
      sViewsWithIds.put(R.id.vp_content, 3);
   }

   public ActivityUnsettlementOrWrongBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // 4 is the slot count: the root plus the three mapped ids.
      Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.rootLayout = (LinearLayout)views[0];
      // Clears the root's layout marker tag so that setRootTag below can attach this binding to
      // the root view.
      this.rootLayout.setTag((Object)null);
      this.tabs = (TabLayout)views[2];
      this.toolbar = (Titlebar)views[1];
      this.viewPager = (ViewPager)views[3];
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static ActivityUnsettlementOrWrongBinding bind(View view, DataBindingComponent bindingComponent) {
      // The root must carry this layout's tag. Any other tag, including null, throws, and the
      // message shows the tag that was found.
      if(!"layout/activity_unsettlement_or_wrong_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityUnsettlementOrWrongBinding(bindingComponent, view);
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         long flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending = false;
         if(this.dirtyFlags != 0L) {
            pending = true;
         }

         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the only dirty flag set here, so hasPendingBindings stays true until the next
         // executeBindings clears it.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public void setPresenter(BookPlaceholder presenter) {
      this.presenter = presenter;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      switch(variableId) {
      // Id 44 is the only variable this layout accepts; any other id returns false so the caller
      // knows it was not handled.
      case 44:
         this.setPresenter((BookPlaceholder)variable);
         handled = true;
         break;
      default:
         handled = false;
      }

      return handled;
   }
}
