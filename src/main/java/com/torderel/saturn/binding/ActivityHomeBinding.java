/*
 * Binds the home screen's download progress, loading layout and badge to a UserViewModel and a
 * HomeActivity, and routes badge clicks back to the activity. The user model is observed as a
 * whole, and activity.isLoading and activity.isForceUpdate are observed as fields. Each setter or
 * change callback ORs a bit into mDirtyFlags and requests a rebind: 1 and 32 for the user model, 2
 * for isLoading, 8 for isForceUpdate, 16 for the activity and 64 for a full refresh.
 * executeBindings takes and clears those bits under the lock and updates only the views whose mask
 * they hit.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.home.HomeViewModel;
import com.torderel.saturn.user.UserViewModel;
import com.torderel.saturn.view.TabItemView;

public class ActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots 5 to 11 are found by id; slots 0 to 4 are the views updated in executeBindings.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final FrameLayout rootFrame;
   private final RelativeLayout homeLayout;
   public final ContentLoadingProgressBar progressBar;
   private UserViewModel userInfo;
   private HomeViewModel homeViewModel;
   private final TextView progressText;
   private final View.OnClickListener mCallback1;
   private HomeActivity activity;
   public final LinearLayout tabMenu;
   public final RelativeLayout centerLayout;
   public final TabItemView homeTab;
   private final ImageView badgeView;
   public final TextView zeroText;
   public final TabItemView meTab;
   public final ViewPager contentPager;
   public final TabItemView messageTab;
   private long mDirtyFlags;

   // Views that have ids but no binding expressions
   static {
      sViewsWithIds.put(R.id.vp_content, 5);
      sViewsWithIds.put(R.id.rdoGroup_tab_menu, 6);
      sViewsWithIds.put(R.id.tiv_home, 7);
      sViewsWithIds.put(R.id.tiv_message, 8);
      sViewsWithIds.put(R.id.tiv_me, 9);
      sViewsWithIds.put(R.id.rl_center, 10);
      sViewsWithIds.put(R.id.tv_0, 11);
   }

   public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
      // Four observable slots: 0 userInfo, 1 isLoading, 2 homeViewModel and 3 isForceUpdate.
      super(bindingComponent, root, 4);
      this.mDirtyFlags = -1L;
      Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
      this.rootFrame = (FrameLayout)bindings[0];
      this.rootFrame.setTag((Object)null);
      this.homeLayout = (RelativeLayout)bindings[1];
      this.homeLayout.setTag((Object)null);
      this.progressText = (TextView)bindings[3];
      this.progressText.setTag((Object)null);
      this.badgeView = (ImageView)bindings[4];
      this.badgeView.setTag((Object)null);
      this.progressBar = (ContentLoadingProgressBar)bindings[2];
      this.progressBar.setTag((Object)null);
      this.tabMenu = (LinearLayout)bindings[6];
      this.centerLayout = (RelativeLayout)bindings[10];
      this.homeTab = (TabItemView)bindings[7];
      this.meTab = (TabItemView)bindings[9];
      this.messageTab = (TabItemView)bindings[8];
      this.zeroText = (TextView)bindings[11];
      this.contentPager = (ViewPager)bindings[5];
      this.setRootTag(root);
      // The one click callback, with source id 1; its clicks come back through
      // _internalCallbackOnClick.
      this.mCallback1 = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 64 is in every mask executeBindings tests (97, 90, 82, 88 and 64), so it triggers every
         // update, including attaching the badge click listener.
         this.mDirtyFlags = 64L;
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
      // Ids 26, 35 and 40 go to the typed setters; any other id returns false, and a value of the
      // wrong type fails the cast.
      switch(variableId) {
      case 26:
         this.setActivity((HomeActivity)variable);
         break;
      case 35:
         this.setHomeViewModel((HomeViewModel)variable);
         break;
      case 40:
         this.setUserInfo((UserViewModel)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setUserInfo(UserViewModel UserInfo) {
      // Registering the model itself in slot 0 lets its own property notifications reach
      // onChangeUserInfo; passing null clears that registration.
      this.updateRegistration(0, UserInfo);
      this.userInfo = UserInfo;
      synchronized(this) {
         // Bit 1 is in mask 97 only, so just the progress text and bar refresh.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(40);
      super.requestRebind();
   }

   public void setHomeViewModel(HomeViewModel homeViewModel) {
      // Only stores the reference: no bit is set, no rebind is requested, and executeBindings
      // never reads this field.
      this.homeViewModel = homeViewModel;
   }

   public void setActivity(HomeActivity activity) {
      this.activity = activity;
      synchronized(this) {
         // Bit 16 is in masks 82 and 88, so a new activity refreshes the loading layout and badge
         // visibility; badge clicks need no rebind because the callback reads the activity at
         // click time.
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(26);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeUserInfo((UserViewModel)object, fieldId);
      case 1:
         return this.onChangeActivityFlag((ObservableField)object, fieldId);
      case 2:
         return this.onChangeHomeViewModel((HomeViewModel)object, fieldId);
      case 3:
         return this.onChangeBadgeVisible((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * fieldId 0 is a whole-object change and 8 is one property id; both land in mask 97 and redo
    * the progress display, and any other id is ignored.
    */
   private boolean onChangeUserInfo(UserViewModel userInfo, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      case 8:
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      default:
         return false;
      }
   }

   private boolean onChangeActivityFlag(ObservableField<Boolean> activityFlag, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      default:
         return false;
      }
   }

   private boolean onChangeHomeViewModel(HomeViewModel homeViewModel, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      default:
         return false;
      }
   }

   private boolean onChangeBadgeVisible(ObservableField<Boolean> badgeVisible, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 8L;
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

      float rateGet = 0.0F;
      UserViewModel userInfo = this.userInfo;
      HomeActivity activity = this.activity;
      String builderValue;
      float progress;
      // Mask 97 (user model bits and full refresh) scales the model's download progress by 100, or
      // uses 0 with no model; for example, 0.5 gives 50.0, shown with two decimals and a percent
      // sign.
      if((97L & dirtyFlags) != 0L) {
         progress = 100.0F * (userInfo != null ? userInfo.getDownloadProgress() : rateGet);
         builderValue = String.format("%.2f%%", Float.valueOf(progress));
      } else {
         progress = 0.0F;
         builderValue = null;
      }

      int homeLayoutVisibility;
      int badgeVisibility;
      // Mask 90 joins the loading and badge masks, so the activity fields are read only when one
      // of them applies.
      if((90L & dirtyFlags) != 0L) {
         if((82L & dirtyFlags) != 0L) {
            ObservableField<Boolean> loading;
            if(activity != null) {
               loading = activity.isLoading;
            } else {
               loading = null;
            }

            // Slot 1 follows whatever isLoading field the current activity holds, and null clears
            // it.
            this.updateRegistration(1, loading);
            boolean loadingValue = DynamicUtil.safeUnbox(loading != null ? loading.get() : null);
            if((82L & dirtyFlags) != 0L) {
               if(loadingValue) {
                  dirtyFlags |= 256L;
               } else {
                  dirtyFlags |= 128L;
               }
            }

            // homeLayout is VISIBLE (0) while loading is true and INVISIBLE (4) otherwise; a
            // missing activity, field or value counts as false.
            homeLayoutVisibility = loadingValue ? 0 : 4;
         } else {
            homeLayoutVisibility = 0;
         }

         if((88L & dirtyFlags) != 0L) {
            ObservableField<Boolean> badgeHidden;
            if(activity != null) {
               badgeHidden = activity.isForceUpdate;
            } else {
               badgeHidden = null;
            }

            // Slot 3 follows the current activity's isForceUpdate field, and null clears it.
            this.updateRegistration(3, badgeHidden);
            boolean badgeHiddenValue = DynamicUtil.safeUnbox(badgeHidden != null ? badgeHidden.get() : null);
            if((88L & dirtyFlags) != 0L) {
               if(badgeHiddenValue) {
                  dirtyFlags |= 1024L;
               } else {
                  dirtyFlags |= 512L;
               }
            }

            // A true isForceUpdate hides the badge with GONE (8); false, null or no activity
            // leaves it VISIBLE.
            badgeVisibility = badgeHiddenValue ? 8 : 0;
         } else {
            badgeVisibility = 0;
         }
      } else {
         badgeVisibility = 0;
         homeLayoutVisibility = 0;
      }

      if((82L & dirtyFlags) != 0L) {
         this.homeLayout.setVisibility(homeLayoutVisibility);
      }

      if((97L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.progressText, builderValue);
         // HomeActivity.setProgress receives the value already multiplied by 100, not the raw
         // model value.
         HomeActivity.setProgress(this.progressBar, progress);
      }

      if((64L & dirtyFlags) != 0L) {
         // Attached only on a full refresh, since the callback does not depend on any variable.
         this.badgeView.setOnClickListener(this.mCallback1);
      }

      if((88L & dirtyFlags) != 0L) {
         this.badgeView.setVisibility(badgeVisibility);
      }

   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Reads the activity at click time and does nothing when none is set; sourceId is not
      // checked because mCallback1 is the only callback.
      HomeActivity activity = this.activity;
      boolean modelDirty1 = activity != null;
      if(modelDirty1) {
         activity.resetState();
      }

   }

   public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
      // Only a root view carrying this layout's tag is accepted; anything else, including an
      // untagged view, throws.
      if("layout/activity_home_0".equals(view.getTag())) {
         return new ActivityHomeBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      }
   }
}
