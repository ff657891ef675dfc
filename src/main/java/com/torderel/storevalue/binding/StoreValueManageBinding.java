/*
 * Binds a rule list screen to a RuleListViewModel. The model's loading flag drives the action
 * button's visibility, and its hasRules flag picks the list's background color. Slots 0 and 1 hold
 * those two observable fields; changes to them, or a call to setViewModel, set dirty bits and
 * request a rebind. executeBindings clears the bits under the lock and updates only the views
 * whose mask matches. Nothing flows back from the views to the model.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;
import com.torderel.storevalue.presenter.RuleListViewModel;

public class StoreValueManageBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	// views
	public final PullToRefreshListView listView;
	public final Button actionButton;
	private final LinearLayout rootLayout;
	// variables
	private RuleListViewModel mViewModel;
	// Dirty flags: 0x1 loading, 0x2 empty, 0x4 view model, 0x8 full rebind
	private long orDirtyFlags = -1L;

	public StoreValueManageBinding(DataBindingComponent bindingComponent, View root) {
		// Two observable fields are tracked, and mapBindings returns the three tagged views;
		// invalidateAll then swaps the initial -1 for the full-rebind bit 0x8.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.listView = (PullToRefreshListView) bindings[1];
		this.listView.setTag(null);
		this.actionButton = (Button) bindings[2];
		this.actionButton.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 lies in every mask tested later (0xf, 0xd, 0xe), so it alone redoes all
			// bindings.
			orDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (orDirtyFlags != 0x0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 44 is handled; any other id returns false.
		if (44 == variableId) {
			setViewModel((RuleListViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x4 belongs to both 0xd and 0xe, so a new model rereads loading and hasRules and
	 * re-registers slots 0 and 1.
	 */
	public void setViewModel(RuleListViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			orDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
		case 1:
			return onEmptyChanged((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}

	/**
	 * Sets bit 0x1 only for field id 0; onEmptyChanged does the same for slot 1 with bit 0x2.
	 */
	private boolean onLoadingChanged(ObservableField<Boolean> Loading, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				orDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onEmptyChanged(ObservableField<Boolean> Empty, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				orDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Example: a change to hasRules sets 0x2, which matches 0xe but not 0xd, so only the
		// background is recomputed and actionButton's visibility is left alone.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = orDirtyFlags;
			orDirtyFlags = 0x0L;
		}
		ObservableField<Boolean> viewModelLoadingGet = null;
		RuleListViewModel viewModel = mViewModel;
		int listViewBackgroundColor;
		boolean viewModelLoading;
		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					// read viewModel.loading
					viewModelLoadingGet = viewModel.loading;
				}
				// A null loading field unregisters slot 0 and unboxes to false, which is then
				// passed to setVisible for actionButton.
				updateRegistration(0, viewModelLoadingGet);
				// read viewModel.loading.get()
				viewModelLoading = DynamicUtil.safeUnbox(viewModelLoadingGet != null ? viewModelLoadingGet.get() : null);
			} else {
				viewModelLoading = false;
			}
			// 0xe = full rebind | view model | hasRules 0x2.
			if ((dirtyFlags & 0xeL) != 0) {
				ObservableField<Boolean> viewModelEmptyGet;
				if (viewModel != null) {
					// read viewModel.hasRules
					viewModelEmptyGet = viewModel.hasRules;
				} else {
					viewModelEmptyGet = null;
				}
				// A null hasRules field or value counts as false, which selects the transparent background.
				updateRegistration(1, viewModelEmptyGet);
				// read viewModel.hasRules.get()
				boolean viewModelEmpty = DynamicUtil.safeUnbox(viewModelEmptyGet != null ? viewModelEmptyGet.get() : null);
				if ((dirtyFlags & 0xeL) != 0) {
					if (viewModelEmpty) {
						dirtyFlags = 0x20L | dirtyFlags;
					} else {
						dirtyFlags = 0x10L | dirtyFlags;
					}
				}
				// viewModel.hasRules.get() ? white : transparent
				listViewBackgroundColor = viewModelEmpty ? getColorFromResource(listView, R.color.kits_white)
						: getColorFromResource(listView, R.color.kits_transparent);
			} else {
				listViewBackgroundColor = 0;
			}
		} else {
			viewModelLoading = false;
			listViewBackgroundColor = 0;
		}
		if ((dirtyFlags & 0xdL) != 0) {
			BindingAdapters.setVisible(this.actionButton, viewModelLoading);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// The color int is wrapped as a drawable. When 0xe is not set this block does not run,
			// so the 0 default from the else branches is never applied to the list.
			ViewBindingAdapter.setBackground(this.listView, Converters.convertColorToDrawable(listViewBackgroundColor));
		}
	}

	public static StoreValueManageBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Accepts only a root tagged with this layout name; otherwise it throws with the tag it
		// found.
		if (!"layout/activity_store_value_manage_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new StoreValueManageBinding(bindingComponent, view);
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

}
