/*
 * Binds the store list popup layout to a StoreListViewModel and passes the model's hasMore flag to
 * the list's setBottom. The model setter and the hasMore change callback set bits in dirtyFlags
 * and request a rebind, and executeBindings consumes those bits under the lock. The empty-state
 * and bottom layouts are only exposed as fields for outside code; nothing here binds them.
 */
package com.torderel.gathering.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.gathering.viewmodel.StoreListViewModel;
import com.torderel.saturn.R;

public class PopMainStoreBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Gives rl_empty_stores slot 2 and rl_bottom slot 3 in the bindings array, since these two
	 * views carry no binding tag.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_empty_stores, 2);
		sViewsWithIds.put(R.id.rl_bottom, 3);
	}

	private StoreListViewModel viewModel;
	public final PullToRefreshListView storeList;
	public final RelativeLayout rlBottom;
	public final RelativeLayout rlEmpty;
	private final RelativeLayout rlRoot;
	/**
	 * Bits: 1 hasMore changed, 2 view model replaced, 4 full invalidation.
	 */
	private long dirtyFlags = -1L;

	public PopMainStoreBinding(DataBindingComponent bindingComponent, View root) {
		// Only one observable field, hasMore, is registered, at local id 0.
		super(bindingComponent, root, 1);
		Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.rlRoot = (RelativeLayout) bindings[0];
		this.rlRoot.setTag(null);
		this.storeList = (PullToRefreshListView) bindings[1];
		this.storeList.setTag(null);
		this.rlBottom = (RelativeLayout) bindings[3];
		this.rlEmpty = (RelativeLayout) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 falls inside the 0x7 mask, so the next pass re-reads hasMore and calls
			// setBottom.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean result = true;
		switch (variableId) {
		case 44:
			setViewModel((StoreListViewModel) variable);
			break;
		default:
			result = false;
		}
		return result;
	}

	public void setViewModel(StoreListViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 2 makes the next pass register on the new model's hasMore field.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeBottom((ObservableField<Boolean>) field, fieldId);
		default:
			return false;
		}
	}

	private boolean onChangeBottom(ObservableField<Boolean> field, int fieldId) {
		switch (fieldId) {
		// ObservableField.set notifies with id 0; only that id marks hasMore dirty.
		case 0:
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Reading and clearing the flags together under the lock keeps any change made during
			// the update for a later pass.
			this.dirtyFlags = 0;
		}
		StoreListViewModel viewModel = this.viewModel;
		boolean bottom = false;

		// Every flag bit lies in 0x7, so any pending change re-reads hasMore.
		if ((dirtyFlags & 0x7L) != 0) {

			ObservableField<Boolean> bottom1 = null;
			if (viewModel != null) {
				bottom1 = viewModel.hasMore;
			}
			// Re-registering moves the change listener to the current model's hasMore, or removes
			// it when there is none.
			updateRegistration(0, bottom1);

			// A null model or null value gives false, so setBottom receives false.
			bottom = DynamicUtil.safeUnbox(bottom1 != null ? bottom1.get() : null);
		}
		if ((dirtyFlags & 0x7L) != 0) {

			this.storeList.setBottom(bottom);
		}
	}

	public static PopMainStoreBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static PopMainStoreBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (PopMainStoreBinding) DataBindingUtil.inflate(inflater, R.layout.pop_main_store, root, attachToRoot, bindingComponent);
	}

	public static PopMainStoreBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root inflated from pop_main_store carries this tag; any other view raises an
		// exception.
		if (!"layout/pop_main_store_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PopMainStoreBinding(bindingComponent, view);
	}
}
