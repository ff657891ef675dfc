/*
 * Binds a store-list screen. A title text shows the activity's store name, and a pull-to-refresh
 * list takes its adapter and refresh listener from a StoreListPresenter. Bit 1 of dirtyFlags marks
 * a new activity, bit 2 a new presenter and bit 4 a full rebind. executeBindings clears the mask
 * under the lock and applies only the parts those bits select. Nothing is observed, so a changed
 * store name appears only after setActivity or invalidateAll.
 */
package com.torderel.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.StoreListActivity;
import com.torderel.saturn.book.orderrecord.StoreNameAdapter;
import com.torderel.saturn.book.orderrecord.viewmodel.StoreListPresenter;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityStoreBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private StoreListActivity activity;
  private StoreListPresenter viewModel;
  private final FrameLayout rootLayout;
  private final TextView titleText;
  public final PullToRefreshListView listView;
  public final Titlebar titlebar;
  private long dirtyFlags;

  static
  {
    // The toolbar is found by id into slot 3. It has no binding expression and keeps its tag.
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  public ActivityStoreBinding(android.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Zero observable slots, so onFieldChange has nothing to route and returns false.
    super(bindingComponent, root, 0);
    this.dirtyFlags = -1L;

    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = ((FrameLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.titleText = ((TextView)bindings[1]);
    this.titleText.setTag(null);
    this.listView = ((PullToRefreshListView)bindings[2]);
    this.listView.setTag(null);
    this.titlebar = ((Titlebar)bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  public static ActivityStoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    if (!"layout/activity_store_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityStoreBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String storeName = null;
    StoreListActivity activity = this.activity;
    StoreListPresenter viewModel = this.viewModel;
    int titleVisibility;
    // 0x5 means a new activity or a full rebind. With a null activity the store name stays null.
    if ((dirtyFlags & 0x5) != 0L)
    {
      if (activity != null)
        storeName = activity.getStoreName();
      boolean empty = TextUtils.isEmpty(storeName);
      if ((dirtyFlags & 0x5) != 0L)
      {
        if (empty)
          dirtyFlags |= 0x10;
        else
          dirtyFlags |= 0x8;
      }
      // An empty or null name hides the title. For example, "" makes isEmpty true, so
      // titleVisibility is 8 (GONE); a non-empty name gives 0 (VISIBLE).
      titleVisibility = empty ? 8 : 0;
    }
    else
    {
      storeName = null;
      titleVisibility = 0;
    }
    PullToRefreshBase.OnRefreshListener2 refreshListener;
    StoreNameAdapter adapter;
    // 0x6 means a new presenter or a full rebind. A null presenter leaves both values null, which
    // detaches the list's adapter and refresh listener.
    if (((dirtyFlags & 0x6) != 0L) && (viewModel != null))
    {
      refreshListener = viewModel.refreshListener;
      adapter = viewModel.adapter;
    }
    else
    {
      adapter = null;
      refreshListener = null;
    }
    if ((dirtyFlags & 0x5) != 0L)
    {
      TextViewBindingAdapter.setText(this.titleText, storeName);
      this.titleText.setVisibility(titleVisibility);
    }
    // The adapter and refresh listener are always set together, so both come from the same
    // presenter.
    if ((dirtyFlags & 0x6) != 0L)
    {
      this.listView.setAdapter(adapter);
      this.listView.setOnRefreshListener(refreshListener);
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only bit 4, which lies in both masks, so the next pass refreshes the title and the
      // list.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled = true;
    // Id 2 sets the activity and id 44 sets the presenter; any other id is reported as not
    // handled.
    switch (variableId)
    {
    case 2:
      setActivity((StoreListActivity)variable);
      break;
    case 44:
      setViewModel((StoreListPresenter)variable);
      break;
    default:
      handled = false;
      break;
    }
    return handled;
  }

  /**
   * Bit 1 makes the next pass re-read the store name from the new activity.
   */
  public void setActivity(StoreListActivity activity)
  {
    this.activity = activity;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Bit 2 makes the next pass re-read the presenter's adapter and refresh listener.
   */
  public void setViewModel(StoreListPresenter viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
}
