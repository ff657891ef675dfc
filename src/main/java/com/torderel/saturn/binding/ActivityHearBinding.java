/*
 * Binds the hear screen's status text to a HearTipsViewModel, showing the text only while the
 * model's tipsVisible field holds true. Setting the model (bit 2), a change in tipsVisible (bit 1)
 * or a full refresh (bit 4) ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * clears the bits under the lock and reapplies the visibility, while the other views are exposed
 * by id only.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.hear.HearTipsViewModel;
import com.torderel.saturn.view.BeaconView;

public class ActivityHearBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots 2 to 6 are found by id; slots 0 and 1 hold the root and the status text.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final BeaconView beaconView;
   public final CheckBox voiceCheckBox;
   public final RelativeLayout bottomLayout;
   public final RecyclerView voiceMessageList;
   public final TextView statusText;
   private HearTipsViewModel viewModel;
   private final RelativeLayout rootLayout;
   public final RelativeLayout titleBarLayout;
   private long mDirtyFlags;

   // Views that have ids but no binding expressions
   static {
      sViewsWithIds.put(R.id.rl_title_bar, 2);
      sViewsWithIds.put(R.id.rv_voice_message, 3);
      sViewsWithIds.put(R.id.rv_bottom, 4);
      sViewsWithIds.put(R.id.beacon, 5);
      sViewsWithIds.put(R.id.cb_voice, 6);
   }

   public ActivityHearBinding(DataBindingComponent bindingComponent, View root) {
      // One observable slot, 0, used for tipsVisible.
      super(bindingComponent, root, 1);
      this.mDirtyFlags = -1L;
      Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.beaconView = (BeaconView)bindings[5];
      this.voiceCheckBox = (CheckBox)bindings[6];
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.titleBarLayout = (RelativeLayout)bindings[2];
      this.bottomLayout = (RelativeLayout)bindings[4];
      this.voiceMessageList = (RecyclerView)bindings[3];
      this.statusText = (TextView)bindings[1];
      this.statusText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 4 alone is enough, because mask 7 includes it.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      switch(variableId) {
      // 44 is the only variable id handled; any other id returns false.
      case 44:
         this.setViewModel((HearTipsViewModel)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setViewModel(HearTipsViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
         // Bit 2 makes the next executeBindings read tipsVisible from the new model and move the
         // slot-0 registration onto it.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(44);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         // Slot 0 is registered to viewModel.tipsVisible in executeBindings, so a whole-value
         // change there (fieldId 0) arrives here and sets bit 1.
         return this.onChangeVoiceEnabled((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeVoiceEnabled(ObservableField<Boolean> voiceEnabled, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the bits under the lock keeps changes made during binding for the
         // next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HearTipsViewModel viewModel = this.viewModel;
      int statusTextVisibility;
      // Mask 7 covers the field, model and full-refresh bits, so any pending change recomputes the
      // visibility.
      if((7L & dirtyFlags) != 0L) {
         ObservableField<Boolean> tipsVisible;
         if(viewModel != null) {
            tipsVisible = viewModel.tipsVisible;
         } else {
            tipsVisible = null;
         }

         // Re-registers slot 0 on each pass; with no model, null clears the old registration.
         this.updateRegistration(0, tipsVisible);
         // A null model, field or value unboxes to false, which hides the text.
         boolean tipsVisibleValue = DynamicUtil.safeUnbox(tipsVisible != null ? tipsVisible.get() : null);
         if((7L & dirtyFlags) != 0L) {
            if(tipsVisibleValue) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         // 0 is VISIBLE and 8 is GONE; for example, tipsVisible true gives 0, while bits 16 and 8
         // only record the branch taken.
         statusTextVisibility = tipsVisibleValue ? 0 : 8;
      } else {
         statusTextVisibility = 0;
      }

      if((7L & dirtyFlags) != 0L) {
         this.statusText.setVisibility(statusTextVisibility);
      }

   }

   public static ActivityHearBinding bind(View view, DataBindingComponent bindingComponent) {
      // Only a root view carrying this layout's tag is accepted; anything else, including an
      // untagged view, throws.
      if("layout/activity_hear_0".equals(view.getTag())) {
         return new ActivityHearBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      }
   }
}
