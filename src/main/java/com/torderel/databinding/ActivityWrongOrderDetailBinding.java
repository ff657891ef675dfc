/*
 * Binds the order detail activity layout and exposes its views as public final fields: a title
 * bar, a trade status image, an amount text, several HorizontalItemView rows, their enclosing
 * layouts and separator views. bind checks the root's layout tag before constructing. The
 * constructor reads every field from the array that mapBindings fills using the id table in the
 * static block. The layout declares no variables: setVariable rejects every id and executeBindings
 * only clears the dirty flags, so callers fill the views directly through the fields.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.view.HorizontalItemView;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityWrongOrderDetailBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   public final HorizontalItemView actualReceivedItem;
   public final View cashLine;
   public final HorizontalItemView cashActualAmountItem;
   public final HorizontalItemView cashChangeAmountItem;
   public final LinearLayout cashLayout;
   public final LinearLayout amountLayout;
   private long dirtyFlags = -1L;
   public final HorizontalItemView discountAmountItem;
   public final ImageView tradeStatusImage;
   public final View line1;
   public final View line2;
   public final View worryLine;
   private final LinearLayout rootLayout;
   public final Titlebar toolbar;
   public final TextView amountText;

   static {
      // Slot numbers index the array from mapBindings, with slot 0 kept for the root. For example,
      // R.id.line goes to slot 4 and is read into line1, while R.id.line2 goes to slot 13 and is
      // read into line2.
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.iv_trade_status, 2);
      sViewsWithIds.put(R.id.tv_amount, 3);
      sViewsWithIds.put(R.id.line, 4);
      sViewsWithIds.put(R.id.line_worry, 5);
      sViewsWithIds.put(R.id.ll_amount, 6);
      sViewsWithIds.put(R.id.discountAmount, 7);
      sViewsWithIds.put(R.id.actualReceived, 8);
      sViewsWithIds.put(R.id.line_cash, 9);
      sViewsWithIds.put(R.id.ll_cash, 10);
      sViewsWithIds.put(R.id.cashActualAmount, 11);
      sViewsWithIds.put(R.id.cashChangeAmount, 12);
      sViewsWithIds.put(R.id.line2, 13);
   }

   public ActivityWrongOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // 14 slots: the root plus the thirteen ids registered in the static block.
      Object[] views = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
      this.actualReceivedItem = (HorizontalItemView)views[8];
      this.cashActualAmountItem = (HorizontalItemView)views[11];
      this.cashChangeAmountItem = (HorizontalItemView)views[12];
      this.discountAmountItem = (HorizontalItemView)views[7];
      this.tradeStatusImage = (ImageView)views[2];
      this.line1 = (View)views[4];
      this.line2 = (View)views[13];
      this.cashLine = (View)views[9];
      this.worryLine = (View)views[5];
      this.amountLayout = (LinearLayout)views[6];
      this.cashLayout = (LinearLayout)views[10];
      this.rootLayout = (LinearLayout)views[0];
      // Clears the root's marker tag before setRootTag attaches this binding to the root view.
      this.rootLayout.setTag((Object)null);
      this.toolbar = (Titlebar)views[1];
      this.amountText = (TextView)views[3];
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static ActivityWrongOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
      // A root whose tag is not this layout's tag, or is null, fails with a RuntimeException that
      // names the tag found.
      if(!"layout/activity_wrong_order_detail_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityWrongOrderDetailBinding(bindingComponent, view);
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // No expression reads the flags, so clearing them is all a rebind does; afterwards
         // hasPendingBindings returns false.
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
         // Bit 1 is the only dirty flag. Setting it and calling requestRebind schedules a rebind
         // that only clears it again.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never triggers a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for every id because the layout declares no variables.
      return false;
   }
}
