/*
 * Binds a business statement fragment layout to three variables. A BizBillFragment supplies the
 * store name, a BizBillDetailResponse supplies row titles through its keyNameMapping, and a
 * BizBillSummary supplies the amounts, an empty state and a period remark. Each setter stores its
 * value, sets its own dirty bit (fragment 1, detail 2, summary 4) and requests a rebind;
 * invalidateAll sets bit 8, which every group also tests. executeBindings snapshots and clears the
 * bits under the lock, computes values only for dirty groups and writes only those groups' views.
 * So setting the summary alone leaves the titles and the store header untouched.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.businessrecord.BizBillFragment;
import com.torderel.saturn.book.businessrecord.BizBillSummary;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;
import com.torderel.saturn.book.orderrecord.viewmodel.RecordFormatter;
import com.torderel.saturn.book.view.EmptyView;
import com.torderel.saturn.book.view.HorizontalItemView;

public class FragmentBusinessStatementBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private final HorizontalItemView actualReceivedItem;
   private final HorizontalItemView bizAmountItem;
   private BizBillFragment fragment;
   private BizBillDetailResponse detailResponse;
   private final HorizontalItemView mchtDiscountItem;
   public final View line1;
   public final View line2;
   private final TextView retainersText;
   private long dirtyFlags = -1L;
   private final HorizontalItemView retainerItem;
   private final HorizontalItemView refundAmountItem;
   private final HorizontalItemView rechargeAmountItem;
   private BizBillSummary summary;
   private final HorizontalItemView givenAmountItem;
   private final TextView titleText;
   private final TextView remarkText;
   private final TextView incomesText;
   private final LinearLayout rootLayout;
   private final EmptyView emptyView;
   private final View divider;
   public final LinearLayout contentLayout;

   static {
      // Only the two separator lines are looked up by id, in slots 15 and 16. Slots 0 to 14 hold
      // the views that the layout tags for binding expressions.
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.line, 15);
      sViewsWithIds.put(R.id.line2, 16);
   }

   public FragmentBusinessStatementBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // 17 slots: 0 to 14 for the bound views, and 15 and 16 for the id-mapped lines.
      Object[] views = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
      this.line1 = (View)views[15];
      this.line2 = (View)views[16];
      this.contentLayout = (LinearLayout)views[2];
      // Each bound view's marker tag is cleared right after its slot is read into a field.
      this.contentLayout.setTag((Object)null);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.emptyView = (EmptyView)views[1];
      this.emptyView.setTag((Object)null);
      this.actualReceivedItem = (HorizontalItemView)views[10];
      this.actualReceivedItem.setTag((Object)null);
      this.retainersText = (TextView)views[11];
      this.retainersText.setTag((Object)null);
      this.rechargeAmountItem = (HorizontalItemView)views[12];
      this.rechargeAmountItem.setTag((Object)null);
      this.givenAmountItem = (HorizontalItemView)views[13];
      this.givenAmountItem.setTag((Object)null);
      this.retainerItem = (HorizontalItemView)views[14];
      this.retainerItem.setTag((Object)null);
      this.titleText = (TextView)views[3];
      this.titleText.setTag((Object)null);
      this.divider = (View)views[4];
      this.divider.setTag((Object)null);
      this.remarkText = (TextView)views[5];
      this.remarkText.setTag((Object)null);
      this.incomesText = (TextView)views[6];
      this.incomesText.setTag((Object)null);
      this.bizAmountItem = (HorizontalItemView)views[7];
      this.bizAmountItem.setTag((Object)null);
      this.refundAmountItem = (HorizontalItemView)views[8];
      this.refundAmountItem.setTag((Object)null);
      this.mchtDiscountItem = (HorizontalItemView)views[9];
      this.mchtDiscountItem.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static FragmentBusinessStatementBinding bind(View view, DataBindingComponent bindingComponent) {
      // Rejects a root whose tag is not this layout's tag, throwing a RuntimeException that shows
      // the tag found.
      if(!"layout/fragment_business_statement_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new FragmentBusinessStatementBinding(bindingComponent, view);
      }
   }

   @Override
   protected void executeBindings() {
      long flags;
      // The snapshot is taken under the same lock the setters use. A setter running at the same
      // time therefore either lands in this pass or leaves a fresh bit for the next one.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Each variable is read once into a local, so the whole pass works on one set of references.
      BizBillFragment fragment = this.fragment;
      String storeName = null;
      String incomesTitle = null;
      BizBillDetailResponse detail = this.detailResponse;
      String rechargeAmountTitle = null;
      String refundAmountTitle = null;
      String retainerTitle = null;
      String actualReceivedTitle = null;
      String givenAmountTitle = null;
      String mchtDiscountTitle = null;
      String retainersTitle = null;
      BizBillSummary summary = this.summary;
      String bizAmountTitle = null;
      int storeNameVisibility;
      // Mask 9 is the fragment bit (1) plus the refresh bit (8). For example, after setFragment
      // alone flags is 1, 1 & 9 is non-zero, and the header is recomputed.
      if((9L & flags) != 0L) {
         if(fragment != null) {
            // A null fragment leaves storeName null, which TextUtils.isEmpty counts as empty, so
            // the header is hidden.
            storeName = fragment.getStoreName();
         }

         boolean storeNameEmpty = TextUtils.isEmpty(storeName);
         if((9L & flags) != 0L) {
            if(storeNameEmpty) {
               flags |= 128L;
            } else {
               flags |= 64L;
            }
         }

         // 8 is View.GONE and 0 is View.VISIBLE. An empty or null store name hides the title text
         // and the divider together.
         storeNameVisibility = storeNameEmpty ? 8 : 0;
      } else {
         // When the group is clean these defaults are never written, because the matching view
         // update below checks the same mask.
         storeNameVisibility = 0;
         storeName = null;
      }

      // Mask 10 is the detail bit (2) plus the refresh bit (8).
      if((10L & flags) != 0L) {
         BizBillDetailResponse.KeyNameMapping keyNameMapping;
         if(detail != null) {
            keyNameMapping = detail.keyNameMapping;
         } else {
            keyNameMapping = null;
         }

         // With no detail or no mapping every title stays null, and those null titles are still
         // passed to the rows and text views below.
         if(keyNameMapping != null) {
            incomesTitle = keyNameMapping.incomes;
            rechargeAmountTitle = keyNameMapping.rechargeAmount;
            refundAmountTitle = keyNameMapping.refundAmount;
            retainerTitle = keyNameMapping.retainer;
            actualReceivedTitle = keyNameMapping.actualReceived;
            givenAmountTitle = keyNameMapping.givenAmount;
            mchtDiscountTitle = keyNameMapping.mchtDiscount;
            retainersTitle = keyNameMapping.retainers;
            bizAmountTitle = keyNameMapping.bizAmount;
         }
      }

      String bizAmount;
      String rechargeAmount;
      String actualReceived;
      String retainer;
      String givenAmount;
      int contentVisibility;
      boolean empty;
      String refundAmount;
      String mchtDiscount;
      int emptyVisibility;
      // Mask 12 is the summary bit (4) plus the refresh bit (8).
      if((12L & flags) != 0L) {
         if(summary != null) {
            rechargeAmount = summary.getRechargeText();
            actualReceived = summary.getActualReceived();
            retainer = summary.getRetainer();
            givenAmount = summary.getGivenText();
            empty = summary.isEmpty();
            refundAmount = summary.getRefundText();
            mchtDiscount = summary.getMchtDiscount();
            bizAmount = summary.getBizAmountText();
         } else {
            bizAmount = null;
            refundAmount = null;
            retainer = null;
            mchtDiscount = null;
            rechargeAmount = null;
            // A null summary counts as not empty. The content layout then shows with null amounts
            // and the empty view is hidden.
            empty = false;
            givenAmount = null;
            actualReceived = null;
         }

         if((12L & flags) != 0L) {
            if(empty) {
               flags = flags | 32L | 512L | 2048L;
            } else {
               flags = flags | 16L | 256L | 1024L;
            }
         }

         // an empty summary hides the content and shows the empty view
         contentVisibility = empty ? 8 : 0;
         // Example: isEmpty true gives contentVisibility 8 (GONE) and emptyVisibility 0 (VISIBLE);
         // false gives 0 and 8.
         emptyVisibility = empty ? 0 : 8;
      } else {
         bizAmount = null;
         emptyVisibility = 0;
         mchtDiscount = null;
         refundAmount = null;
         empty = false;
         contentVisibility = 0;
         givenAmount = null;
         retainer = null;
         actualReceived = null;
         rechargeAmount = null;
      }

      // The period is read only when bit 256 was set above, which happens only for a non-empty
      // summary. An empty summary gets an empty remark instead, and a clean summary group leaves
      // remark null and unwritten.
      String remark = (256L & flags) != 0L && summary != null ? summary.getPeriod() : null;
      if((12L & flags) != 0L) {
         if(empty) {
            remark = "";
         }
      } else {
         remark = null;
      }

      // Visibility and amounts are written only when the summary or refresh bit is set.
      // RecordFormatter.bindItemText receives each amount string, null included.
      if((12L & flags) != 0L) {
         this.contentLayout.setVisibility(contentVisibility);
         this.emptyView.setVisibility(emptyVisibility);
         RecordFormatter.bindItemText(this.actualReceivedItem, actualReceived);
         RecordFormatter.bindItemText(this.rechargeAmountItem, rechargeAmount);
         RecordFormatter.bindItemText(this.givenAmountItem, givenAmount);
         RecordFormatter.bindItemText(this.retainerItem, retainer);
         this.remarkText.setText(remark);
         RecordFormatter.bindItemText(this.bizAmountItem, bizAmount);
         RecordFormatter.bindItemText(this.refundAmountItem, refundAmount);
         RecordFormatter.bindItemText(this.mchtDiscountItem, mchtDiscount);
      }

      // Titles are written only when the detail or refresh bit is set, so a new summary does not
      // overwrite titles written earlier.
      if((10L & flags) != 0L) {
         this.actualReceivedItem.setTitleText(actualReceivedTitle);
         TextViewBindingAdapter.setText(this.retainersText, retainersTitle);
         this.rechargeAmountItem.setTitleText(rechargeAmountTitle);
         this.givenAmountItem.setTitleText(givenAmountTitle);
         this.retainerItem.setTitleText(retainerTitle);
         TextViewBindingAdapter.setText(this.incomesText, incomesTitle);
         this.bizAmountItem.setTitleText(bizAmountTitle);
         this.refundAmountItem.setTitleText(refundAmountTitle);
         this.mchtDiscountItem.setTitleText(mchtDiscountTitle);
      }

      // The header title and the divider share one visibility value, so they appear and disappear
      // together.
      if((flags & 9L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, storeName);
         this.titleText.setVisibility(storeNameVisibility);
         this.divider.setVisibility(storeNameVisibility);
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
         // Bit 8 is part of masks 9, 10 and 12, so a full invalidation recomputes all three groups
         // in one pass.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Stores the detail, marks bit 2, notifies observers of property id 33 and asks for a rebind,
    * which executeBindings handles under mask 10.
    */
   public void setDetail(BizBillDetailResponse detailResponse) {
      this.detailResponse = detailResponse;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(33);
      super.requestRebind();
   }

   public void setFragment(BizBillFragment fragment) {
      this.fragment = fragment;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(20);
      super.requestRebind();
   }

   public void setSummary(BizBillSummary summary) {
      this.summary = summary;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(44);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Ids 20, 33 and 44 route to the fragment, detail and summary setters, each with an
      // unchecked cast; any other id returns false.
      switch(variableId) {
      case 20:
         this.setFragment((BizBillFragment)variable);
         break;
      case 33:
         this.setDetail((BizBillDetailResponse)variable);
         break;
      case 44:
         this.setSummary((BizBillSummary)variable);
         break;
      default:
         handled = false;
      }

      return handled;
   }
}
