/*
 * Binds a settlement-detail screen in two ways. A loading flag switches between an empty view and
 * a pull-to-refresh list, and a settlement response is handed to
 * SettlementDetailActivity.updateAdapter to fill the list. Bit 1 of dirtyFlags marks a new
 * settlement, bit 2 a new loading value and bit 4 a full rebind. executeBindings clears the mask
 * under the lock and updates only the affected views. No observable fields are registered, so
 * changes arrive only through the two setters.
 */
package com.torderel.databinding;

import android.databinding.DynamicUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.settlementrecord.activity.SettlementDetailActivity;
import com.torderel.saturn.book.view.EmptyView;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivitySettlementBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private SettlementDetailResponse settlement;
  private Boolean loading;
  private final LinearLayout rootLayout;
  private final EmptyView emptyView;
  public final PullToRefreshListView listView;
  public final Titlebar titlebar;
  private long dirtyFlags;

  static
  {
    // Only the toolbar is looked up by id, into slot 3. It has no binding expression, so its tag
    // is left alone.
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  public ActivitySettlementBinding(android.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Zero observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.dirtyFlags = -1L;

    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.emptyView = ((EmptyView)bindings[2]);
    this.emptyView.setTag(null);
    this.listView = ((PullToRefreshListView)bindings[1]);
    this.listView.setTag(null);
    this.titlebar = ((Titlebar)bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  public static ActivitySettlementBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    if (!"layout/activity_settlement_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivitySettlementBinding(bindingComponent, view);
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
    int emptyVisibility = 0;
    int listVisibility = 0;
    SettlementDetailResponse settlement = this.settlement;
    Boolean loading = this.loading;
    // 0x6 means loading changed or a full rebind. A null loading unboxes to false.
    if ((dirtyFlags & 0x6) != 0L)
    {
      boolean showEmpty = DynamicUtil.safeUnbox(loading);
      if ((dirtyFlags & 0x6) != 0L)
      {
        if (showEmpty)
          dirtyFlags = dirtyFlags | 0x10 | 0x40;
        else
          dirtyFlags = dirtyFlags | 0x8 | 0x20;
      }
      // Worked example: loading true gives emptyVisibility 0 (VISIBLE) and listVisibility 8
      // (GONE). loading false or null shows the list and hides the empty view.
      emptyVisibility = showEmpty ? 0 : 8;
      listVisibility = showEmpty ? 8 : 0;
    }
    if ((dirtyFlags & 0x6) != 0L)
    {
      this.emptyView.setVisibility(emptyVisibility);
      this.listView.setVisibility(listVisibility);
    }
    // 0x5 means a new settlement or a full rebind. The value is passed as is, so updateAdapter may
    // receive null before setSettlement is called.
    if ((dirtyFlags & 0x5) != 0L)
      SettlementDetailActivity.updateAdapter(this.listView, settlement);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only bit 4, which lies in both masks, so the next pass refreshes visibility and the
      // adapter.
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
    // Id 31 sets loading and id 33 sets the settlement; any other id is reported as not handled.
    switch (variableId)
    {
    case 31:
      setLoading((Boolean)variable);
      break;
    case 33:
      setSettlement((SettlementDetailResponse)variable);
      break;
    default:
      handled = false;
      break;
    }
    return handled;
  }

  public void setSettlement(SettlementDetailResponse settlement)
  {
    this.settlement = settlement;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  public void setLoading(Boolean loading)
  {
    this.loading = loading;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
}
