/*
 * Binds the brand-info screen's views to a BrandInfoActivity and a Boolean entity flag. The
 * activity's nameHint text and editFlag value set the brand name text and its color, whether the
 * logo row and name input accept input, the arrow's visibility, and the save button's look and
 * click handling. Setters and observable-field callbacks only OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and reapplies
 * only the views whose mask they hit. Bits 1, 2, 4, 8 and 16 stand for nameHint, editFlag, entity,
 * activity and a full refresh.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemEditTextLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.my.BrandInfoActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBrandInfoBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to their slots in the array from mapBindings; slots 5 and 6 are found by id,
    * and the other slots through layout tags, which the constructor clears with setTag(null).
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final LinearLayout containerLayout;
   public final LineItemEditTextLinearLayout brandNameInput;
   public final Button saveButton;
   public final SimpleDraweeView cardLogo;
   private Boolean entity;
   private BrandInfoActivity activity;
   private final LinearLayout rootLayout;
   private final ImageView imageArrow;
   private ActivityBrandInfoBinding.ChooseImageListener chooseImageListener;
   private ActivityBrandInfoBinding.SaveInfoListener saveInfoListener;
   public final Titlebar titlebar;
   /**
    * Guarded by this object's lock; executeBindings swaps it for 0 and works on a local copy,
    * where it also adds bits from 32 upward to record which branch of each condition was taken.
    */
   private long mDirtyFlags;

   // Views that have ids but no binding expressions
   static {
      sViewsWithIds.put(R.id.toolbar, 5);
      sViewsWithIds.put(R.id.card_logo, 6);
   }

   public ActivityBrandInfoBinding(DataBindingComponent bindingComponent, View root) {
      // The 2 is the count of observable slots: 0 for nameHint and 1 for editFlag, matching the
      // ids handled in onFieldChange.
      super(bindingComponent, root, 2);
      this.mDirtyFlags = -1L;
      // 7 is the number of view slots, with the root at slot 0.
      Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.containerLayout = (LinearLayout)bindings[1];
      this.containerLayout.setTag((Object)null);
      this.brandNameInput = (LineItemEditTextLinearLayout)bindings[3];
      this.brandNameInput.setTag((Object)null);
      this.saveButton = (Button)bindings[4];
      this.saveButton.setTag((Object)null);
      this.cardLogo = (SimpleDraweeView)bindings[6];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.imageArrow = (ImageView)bindings[2];
      this.imageArrow.setTag((Object)null);
      this.titlebar = (Titlebar)bindings[5];
      // Stores this binding on the root view so the binding can be found from the view later.
      this.setRootTag(root);
      // Schedules the first executeBindings with only the full-refresh bit, which every
      // pending-change mask below (30, 31, 26, 25, 27 and 16) includes.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, because 16 alone already selects every view update.
         this.mDirtyFlags = 16L;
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
      // Ids 2 and 23 go to the typed setters; an unknown id returns false so the caller knows
      // nothing was set, and a value of the wrong type fails the cast with ClassCastException.
      switch(variableId) {
      case 2:
         this.setActivity((BrandInfoActivity)variable);
         break;
      case 23:
         this.setEntity((Boolean)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setEntity(Boolean Entity) {
      // A null entity unboxes to false in executeBindings, which leaves the save button disabled.
      this.entity = Entity;
      synchronized(this) {
         // Bit 4 falls only in masks 30 and 31, so a new entity refreshes just the save button's
         // colors, listener and clickable state.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(23);
      super.requestRebind();
   }

   public void setActivity(BrandInfoActivity Activity) {
      // Bit 8 is in every mask from 25 to 31, so a new activity refreshes all bound views except
      // the one-time input setup under bit 16.
      this.activity = Activity;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateRegistration, 0 for activity.nameHint and 1 for
      // activity.editFlag; a true return means a change bit was set and a rebind is due.
      switch(localFieldId) {
      case 0:
         return this.onChangeBrandName((ObservableField)object, fieldId);
      case 1:
         return this.onChangeEditable((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeBrandName(ObservableField<CharSequence> brandName, int fieldId) {
      switch(fieldId) {
      // fieldId 0 is the whole-value change an ObservableField reports; bit 1 reaches masks 25, 27
      // and 31, so only the name text and its color are redone.
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      default:
         return false;
      }
   }

   private boolean onChangeEditable(ObservableField<Integer> editable, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            // Bit 2 reaches masks 26, 27, 30 and 31, so an editFlag change redoes the click
            // states, arrow, name color and save button.
            this.mDirtyFlags |= 2L;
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
         // Taking and clearing the bits under the lock means a change that arrives during binding
         // starts a fresh set instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ObservableField<CharSequence> brandName = null;
      boolean editableIsOne = false;
      Boolean entity = this.entity;
      BrandInfoActivity activity = this.activity;
      boolean entityValue;
      // Mask 30 covers editFlag, entity, activity and full refresh, which are all inputs to the
      // save button; a true entity sets 16384 so editFlag is read further down even when mask 27
      // did not trigger the read here.
      if((30L & dirtyFlags) != 0L) {
         entityValue = DynamicUtil.safeUnbox(entity);
         if((30L & dirtyFlags) != 0L) {
            if(entityValue) {
               dirtyFlags |= 16384L;
            } else {
               dirtyFlags |= 8192L;
            }
         }
      } else {
         entityValue = false;
      }

      Integer editableValue;
      ActivityBrandInfoBinding.ChooseImageListener chooseImageListener;
      int arrowVisibility;
      ActivityBrandInfoBinding.SaveInfoListener saveInfoListener;
      ObservableField<Integer> editable;
      CharSequence brandNameValue;
      if((31L & dirtyFlags) != 0L) {
         // Mask 26 (editFlag, activity, full refresh) drives the logo row's listener; one instance
         // is reused and repointed at the current activity, and with no activity the listener
         // stays null.
         if((26L & dirtyFlags) != 0L && activity != null) {
            ActivityBrandInfoBinding.ChooseImageListener listener;
            if(this.chooseImageListener == null) {
               listener = new ActivityBrandInfoBinding.ChooseImageListener();
               this.chooseImageListener = listener;
            } else {
               listener = this.chooseImageListener;
            }

            chooseImageListener = listener.setActivity(activity);
         } else {
            chooseImageListener = null;
         }

         // Mask 25 (nameHint, activity, full refresh) re-reads nameHint and re-registers slot 0 so
         // later set calls on it mark bit 1; registering null when there is no activity clears the
         // old registration.
         if((25L & dirtyFlags) != 0L) {
            if(activity != null) {
               brandName = activity.nameHint;
            }

            this.updateRegistration(0, brandName);
            if(brandName != null) {
               brandNameValue = brandName.get();
            } else {
               brandNameValue = null;
            }
         } else {
            brandNameValue = null;
            brandName = null;
         }

         // Mask 27 adds nameHint to mask 26 because the name color depends on both; a null field
         // or value unboxes to 0, so editing counts as enabled only when editFlag holds exactly 1.
         if((27L & dirtyFlags) != 0L) {
            if(activity != null) {
               editable = activity.editFlag;
            } else {
               editable = null;
            }

            this.updateRegistration(1, editable);
            if(editable != null) {
               editableValue = editable.get();
            } else {
               editableValue = null;
            }

            editableIsOne = DynamicUtil.safeUnbox(editableValue) == 1;
            if((27L & dirtyFlags) != 0L) {
               // 4096 marks the editable branch so the brand name emptiness check below runs; 2048
               // and the 65536/32768 pair record outcomes that this method does not read again.
               if(editableIsOne) {
                  dirtyFlags |= 4096L;
               } else {
                  dirtyFlags |= 2048L;
               }
            }

            if((26L & dirtyFlags) != 0L) {
               if(editableIsOne) {
                  dirtyFlags |= 65536L;
               } else {
                  dirtyFlags |= 32768L;
               }
            }

            // The arrow is VISIBLE (0) when editable and GONE (8) otherwise; for example, editFlag
            // 2 gives 8.
            if((26L & dirtyFlags) != 0L) {
               if(editableIsOne) {
                  arrowVisibility = 0;
               } else {
                  arrowVisibility = 8;
               }
            } else {
               arrowVisibility = 0;
            }
         } else {
            editableValue = null;
            editable = null;
            arrowVisibility = 0;
         }

         // The save listener follows mask 30 like the button's other state, and stays null without
         // an activity.
         if((30L & dirtyFlags) != 0L && activity != null) {
            ActivityBrandInfoBinding.SaveInfoListener listener;
            if(this.saveInfoListener == null) {
               listener = new ActivityBrandInfoBinding.SaveInfoListener();
               this.saveInfoListener = listener;
            } else {
               listener = this.saveInfoListener;
            }

            saveInfoListener = listener.setActivity(activity);
         } else {
            saveInfoListener = null;
         }
      } else {
         // No change bit at all: every value takes its default, and none of the view updates below
         // runs, since each needs a bit from mask 31.
         saveInfoListener = null;
         arrowVisibility = 0;
         chooseImageListener = null;
         editable = null;
         brandName = null;
         editableValue = null;
         brandNameValue = null;
      }

      // Runs when entity is true. For example, setEntity(true) alone leaves the bits at 4, mask 27
      // misses, and editableIsOne stays false above; this block reads editFlag 1 and makes it
      // true.
      if((16384L & dirtyFlags) != 0L) {
         if(activity != null) {
            editable = activity.editFlag;
         }

         this.updateRegistration(1, editable);
         // Falls back to the value read earlier when the field is null.
         editableIsOne = DynamicUtil.safeUnbox(editable != null ? editable.get() : editableValue) == 1;
         if((27L & dirtyFlags) != 0L) {
            if(editableIsOne) {
               dirtyFlags |= 4096L;
            } else {
               dirtyFlags |= 2048L;
            }
         }

         if((26L & dirtyFlags) != 0L) {
            if(editableIsOne) {
               dirtyFlags |= 65536L;
            } else {
               dirtyFlags |= 32768L;
            }
         }
      }

      int btnTextColor;
      boolean btnEnable;
      int btnColor;
      // The save button is enabled only when entity is true and editFlag is 1, giving white text
      // on core_btn_color; otherwise the text uses the hint color on the unselected color.
      if((30L & dirtyFlags) != 0L) {
         if(entityValue) {
            btnEnable = editableIsOne;
         } else {
            btnEnable = false;
         }

         if((30L & dirtyFlags) != 0L) {
            if(btnEnable) {
               dirtyFlags |= 64L;
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 32L;
               dirtyFlags |= 512L;
            }
         }

         btnTextColor = btnEnable ? getColorFromResource(this.saveButton, R.color.kits_white)
               : getColorFromResource(this.saveButton, R.color.core_hint_text_color);
         btnColor = btnEnable ? getColorFromResource(this.saveButton, R.color.core_btn_color)
               : getColorFromResource(this.saveButton, R.color.core_button_unselect_color);
      } else {
         btnColor = 0;
         btnTextColor = 0;
         btnEnable = false;
      }

      boolean brandNameNotEmpty;
      // Runs only on the editable branch marked by 4096, so a read-only screen never checks the
      // name text; TextUtils.isEmpty treats null and zero-length text as empty.
      if((4096L & dirtyFlags) != 0L) {
         if(activity != null) {
            brandName = activity.nameHint;
         }

         this.updateRegistration(0, brandName);
         if(brandName != null) {
            brandNameValue = brandName.get();
         }

         brandNameNotEmpty = !TextUtils.isEmpty(brandNameValue);
      } else {
         brandNameNotEmpty = false;
      }

      int brandNameColor;
      // The name text uses core_text_main only when editable and non-empty, and
      // core_text_main_light otherwise; for example, editFlag 1 with an empty nameHint gives the
      // light color.
      if((27L & dirtyFlags) != 0L) {
         if(!editableIsOne) {
            brandNameNotEmpty = false;
         }

         if((27L & dirtyFlags) != 0L) {
            if(brandNameNotEmpty) {
               dirtyFlags |= 256L;
            } else {
               dirtyFlags |= 128L;
            }
         }

         brandNameColor = brandNameNotEmpty ? getColorFromResource(this.brandNameInput, R.color.core_text_main)
               : getColorFromResource(this.brandNameInput, R.color.core_text_main_light);
      } else {
         brandNameColor = 0;
      }

      if((26L & dirtyFlags) != 0L) {
         // setOnClick also sets clickable, so the logo row ignores taps while editFlag is not 1.
         ViewBindingAdapter.setOnClick(this.containerLayout, chooseImageListener, editableIsOne);
         this.brandNameInput.setEditTextEnable(editableIsOne);
         this.imageArrow.setVisibility(arrowVisibility);
      }

      // The fixed label, text sizes, 12-character limit and hint depend on no variable or field,
      // so they are applied only on a full refresh.
      if((16L & dirtyFlags) != 0L) {
         this.brandNameInput.setBottomLine(false);
         this.brandNameInput.setMainText(this.brandNameInput.getResources().getString(R.string.brand_name));
         this.brandNameInput.setMainTextColor(getColorFromResource(this.brandNameInput, R.color.core_text_main_light));
         this.brandNameInput.setMainTextSize(13);
         this.brandNameInput.setMaxLength(12);
         this.brandNameInput.setRightHintText(this.brandNameInput.getResources().getString(R.string.input_brand_name));
         this.brandNameInput.setRightTextSize(15);
      }

      if((25L & dirtyFlags) != 0L) {
         // Null when there is no activity or no nameHint value.
         this.brandNameInput.setRightText(brandNameValue);
      }

      if((27L & dirtyFlags) != 0L) {
         this.brandNameInput.setRightTextColor(brandNameColor);
      }

      if((30L & dirtyFlags) != 0L) {
         // Background, text color, listener and clickable state all follow btnEnable together.
         ViewBindingAdapter.setBackground(this.saveButton, Converters.convertColorToDrawable(btnColor));
         this.saveButton.setTextColor(btnTextColor);
         ViewBindingAdapter.setOnClick(this.saveButton, saveInfoListener, btnEnable);
      }

   }

   /**
    * Accepts only a root view carrying this layout's tag; any other view, including one with no
    * tag, throws.
    */
   public static ActivityBrandInfoBinding bind(View view, DataBindingComponent bindingComponent) {
      if("layout/activity_brand_info_0".equals(view.getTag())) {
         return new ActivityBrandInfoBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      }
   }

   /**
    * Forwards clicks to saveInfo on the activity it was last pointed at. setActivity returns null
    * for a null activity so no listener gets attached, and the binding calls it only with a
    * non-null activity.
    */
   public static class SaveInfoListener implements View.OnClickListener {
      private BrandInfoActivity value;

      public ActivityBrandInfoBinding.SaveInfoListener setActivity(BrandInfoActivity value) {
         this.value = value;
         return value == null?null:this;
      }

      @Override
      @Instrumented
      public void onClick(View arg0) {
         // VdsAgent.onClick receives each click before the activity does.
         VdsAgent.onClick(this, arg0);
         this.value.saveInfo(arg0);
      }
   }

   /**
    * Same pattern as SaveInfoListener, but forwards clicks to chooseImage; the binding attaches it
    * to the logo row.
    */
   public static class ChooseImageListener implements View.OnClickListener {
      private BrandInfoActivity value;

      public ActivityBrandInfoBinding.ChooseImageListener setActivity(BrandInfoActivity value) {
         this.value = value;
         return value == null?null:this;
      }

      @Override
      @Instrumented
      public void onClick(View arg0) {
         VdsAgent.onClick(this, arg0);
         this.value.chooseImage(arg0);
      }
   }
}
