/*
 * Binds an order number search fragment layout made of a clear button, a search text view and an
 * edit text. The Boolean searchEnabled sets the search text's color and clickability and the clear
 * button's visibility. An OrderNoSearchFragment receives clicks through two reusable listener
 * objects: FirstClickListener on the clear button and SecondClickListener on the search text.
 * Setters mark dirty bits (searchEnabled 1, fragment 2, refresh 4) and request a rebind.
 * executeBindings then updates each group of views only when its mask matches.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.OrderNoSearchFragment;

public class FragmentOrderNoSearchBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   public final ImageView clearButton;
   private Boolean searchEnabled;
   private FragmentOrderNoSearchBinding.FirstClickListener firstClickListener;
   private FragmentOrderNoSearchBinding.SecondClickListener secondClickListener;
   private OrderNoSearchFragment fragment;
   public final EditText editText;
   private long dirtyFlags = -1L;
   private final LinearLayout rootLayout;
   public final TextView textView;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // Only the edit text is found by id, in slot 3. Slots 1 and 2 hold the clear button and the
      // search text, which the layout tags for binding expressions.
      viewIds.put(R.id.edit_text, 3);
   }

   public FragmentOrderNoSearchBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.clearButton = (ImageView)views[1];
      this.clearButton.setTag((Object)null);
      this.editText = (EditText)views[3];
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.textView = (TextView)views[2];
      this.textView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static FragmentOrderNoSearchBinding bind(View view, DataBindingComponent bindingComponent) {
      if(!"layout/fragment_order_no_search_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new FragmentOrderNoSearchBinding(bindingComponent, view);
      }
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Both variables are read once into locals after the flags snapshot.
      Boolean enabled = this.searchEnabled;
      int textColor = 0;
      boolean clickable = false;
      int clearVisibility = 0;
      OrderNoSearchFragment fragment = this.fragment;
      boolean enabledIsNull;
      FragmentOrderNoSearchBinding.SecondClickListener searchListener;
      FragmentOrderNoSearchBinding.FirstClickListener clearListener;
      // Mask 7 covers all three bits, because the search text's click binding depends on both the
      // fragment and the enabled value.
      if((7L & flags) != 0L) {
         // Bit 32 marks a non-null value and bit 64 a null one; bit 32 triggers the second
         // unboxing below.
         enabledIsNull = enabled == null;

         if((7L & flags) != 0L) {
            if(enabledIsNull) {
               flags |= 64L;
            } else {
               flags |= 32L;
            }
         }

         if(fragment != null) {
            // The listener object is created once and kept, then pointed at the current fragment.
            // Its setFragment returns null for a null fragment, so no listener is attached in that
            // case.
            FragmentOrderNoSearchBinding.SecondClickListener searchClickListener = this.secondClickListener;
            if(searchClickListener == null) {
               searchClickListener = new FragmentOrderNoSearchBinding.SecondClickListener();
               this.secondClickListener = searchClickListener;
            }

            searchListener = searchClickListener.setFragment(fragment);
         } else {
            searchListener = null;
         }

         // Mask 5 is searchEnabled (1) plus refresh (4), because the color and the clear button's
         // visibility depend only on the flag.
         if((5L & flags) != 0L) {
            // safeUnbox turns null into false, so a null flag styles the views as disabled.
            clickable = DynamicUtil.safeUnbox(enabled);
            if((5L & flags) != 0L) {
               if(clickable) {
                  flags = flags | 16L | 256L;
               } else {
                  flags = flags | 8L | 128L;
               }
            }

            if(clickable) {
               textColor = getColorFromResource(this.textView, R.color.core_origin);
            } else {
               textColor = getColorFromResource(this.textView, R.color.core_hint_text_color);
            }

            if(clickable) {
               clearVisibility = 0;
            } else {
               // 4 is View.INVISIBLE, so the hidden clear button keeps its space; 0 is
               // View.VISIBLE.
               clearVisibility = 4;
            }
         }

         // Mask 6 is fragment (2) plus refresh (4). Outside it the clear listener stays null, but
         // it is also not written, because the click update below checks the same mask.
         if((6L & flags) != 0L && fragment != null) {
            FragmentOrderNoSearchBinding.FirstClickListener clearClickListener = this.firstClickListener;
            if(clearClickListener == null) {
               clearClickListener = new FragmentOrderNoSearchBinding.FirstClickListener();
               this.firstClickListener = clearClickListener;
            }

            clearListener = clearClickListener.setFragment(fragment);
         } else {
            clearListener = null;
         }
      } else {
         clearVisibility = 0;
         clickable = false;
         searchListener = null;
         clearListener = null;
         textColor = 0;
         enabledIsNull = false;
      }

      // This step matters when only the fragment changed. With flags 2, mask 5 is clear, so
      // clickable is still false, yet the click binding below runs. For a non-null flag bit 32 is
      // set, so clickable is recomputed from the current value; for example, TRUE gives true.
      if((32L & flags) != 0L) {
         clickable = DynamicUtil.safeUnbox(enabled);
         if((5L & flags) != 0L) {
            if(clickable) {
               flags = flags | 16L | 256L;
            } else {
               flags = flags | 8L | 128L;
            }
         }
      }

      // a missing search state leaves the text not clickable
      if((7L & flags) != 0L) {
         if(enabledIsNull) {
            clickable = false;
         }
      } else {
         clickable = false;
      }

      if((6L & flags) != 0L) {
         this.clearButton.setOnClickListener(clearListener);
      }

      if((5L & flags) != 0L) {
         this.clearButton.setVisibility(clearVisibility);
         this.textView.setTextColor(textColor);
      }

      if((flags & 7L) != 0L) {
         // Sets the search listener and applies clickable to the text view in one call. The call
         // runs whenever either variable changed or a refresh is pending.
         ViewBindingAdapter.setOnClick(this.textView, searchListener, clickable);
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
         // Bit 4 is the refresh bit inside masks 5, 6 and 7.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Stores the fragment, marks bit 2, notifies observers of property id 44 and requests a rebind.
    */
   public void setFragment(OrderNoSearchFragment fragment) {
      this.fragment = fragment;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(44);
      super.requestRebind();
   }

   public void setSearchEnabled(Boolean searchEnabled) {
      this.searchEnabled = searchEnabled;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      switch(variableId) {
      // Id 13 routes to setSearchEnabled and id 44 to setFragment, both through unchecked casts;
      // any other id returns false.
      case 13:
         this.setSearchEnabled((Boolean)variable);
         break;
      case 44:
         this.setFragment((OrderNoSearchFragment)variable);
         break;
      default:
         handled = false;
      }

      return handled;
   }

   /**
    * Click handler for the clear button: it reports the click to VdsAgent, then calls clearInput
    * on the stored fragment. It is attached only when setFragment returned it for a non-null
    * fragment.
    */
   public static class FirstClickListener implements View.OnClickListener {
      private OrderNoSearchFragment fragment;

      @Override
      @Instrumented
      public void onClick(View view) {
         VdsAgent.onClick(this, view);
         this.fragment.clearInput(view);
      }

      public FragmentOrderNoSearchBinding.FirstClickListener setFragment(OrderNoSearchFragment fragment) {
         this.fragment = fragment;
         FragmentOrderNoSearchBinding.FirstClickListener listener;
         if(fragment == null) {
            listener = null;
         } else {
            listener = this;
         }

         return listener;
      }
   }

   /**
    * Click handler for the search text: it reports the click to VdsAgent, then calls searchOrder
    * on the stored fragment. It is passed to the view only when setFragment returned it for a
    * non-null fragment.
    */
   public static class SecondClickListener implements View.OnClickListener {
      private OrderNoSearchFragment fragment;

      @Override
      @Instrumented
      public void onClick(View view) {
         VdsAgent.onClick(this, view);
         this.fragment.searchOrder(view);
      }

      public FragmentOrderNoSearchBinding.SecondClickListener setFragment(OrderNoSearchFragment fragment) {
         this.fragment = fragment;
         FragmentOrderNoSearchBinding.SecondClickListener listener;
         if(fragment == null) {
            listener = null;
         } else {
            listener = this;
         }

         return listener;
      }
   }
}
