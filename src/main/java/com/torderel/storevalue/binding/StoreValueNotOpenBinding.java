/*
 * Binds a screen to a StoreNotOpenViewModel so that an opening button and its text are shown or
 * hidden together from the model's opening flag. The single observable field sits in slot 0. Its
 * changes set bit 0x1 and setViewModel sets 0x2, each requesting a rebind. executeBindings clears
 * the bits under the lock, and because its mask 0x7 covers every bit, any change rereads the field
 * and updates both views.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.storevalue.BindingAdapters;
import com.torderel.storevalue.presenter.StoreNotOpenViewModel;

public class StoreValueNotOpenBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	// views
	private final LinearLayout rootLayout;
	private final Button openingButton;
	private final TextView openingText;
	// variables
	private StoreNotOpenViewModel mViewModel;
	// Dirty flags: 0x1 opening, 0x2 view model, 0x4 full rebind
	private long orDirtyFlags = -1L;

	public StoreValueNotOpenBinding(DataBindingComponent bindingComponent, View root) {
		// One observable field is tracked, and mapBindings returns three tagged views;
		// invalidateAll replaces the initial -1 with bit 0x4.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.openingButton = (Button) bindings[1];
		this.openingButton.setTag(null);
		this.openingText = (TextView) bindings[2];
		this.openingText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 falls inside the 0x7 mask, so this alone makes the next pass update both views.
			orDirtyFlags = 0x4L;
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
		// Only id 44 is handled; any other id returns false.
		if (44 == variableId) {
			setViewModel((StoreNotOpenViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Setting 0x2 makes the next pass move slot 0's registration to the new model's opening field.
	 */
	public void setViewModel(StoreNotOpenViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			orDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onOpenChanged((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}

	/**
	 * Sets 0x1 only for field id 0; other ids return false.
	 */
	private boolean onOpenChanged(ObservableField<Boolean> Open, int fieldId) {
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

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = orDirtyFlags;
			orDirtyFlags = 0x0L;
		}
		StoreNotOpenViewModel viewModel = mViewModel;
		boolean viewModelOpening;
		if ((dirtyFlags & 0x7L) != 0) {
			ObservableField<Boolean> viewModelOpeningGet;
			if (viewModel != null) {
				// read viewModel.opening
				viewModelOpeningGet = viewModel.opening;
			} else {
				viewModelOpeningGet = null;
			}
			// With no model or no field, slot 0 is unregistered and safeUnbox yields false, so
			// false is passed to setVisible for both views.
			updateRegistration(0, viewModelOpeningGet);
			// read viewModel.opening.get()
			viewModelOpening = DynamicUtil.safeUnbox(viewModelOpeningGet != null ? viewModelOpeningGet.get() : null);
		} else {
			viewModelOpening = false;
		}
		// Uses the same mask as above, so the two views are updated in exactly the passes that
		// recompute viewModelOpening.
		if ((dirtyFlags & 0x7L) != 0) {
			BindingAdapters.setVisible(this.openingButton, viewModelOpening);
			BindingAdapters.setVisible(this.openingText, viewModelOpening);
		}
	}

	public static StoreValueNotOpenBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Accepts only a root tagged with this layout name; otherwise it throws with the tag it
		// found.
		if (!"layout/activity_store_value_not_open_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new StoreValueNotOpenBinding(bindingComponent, view);
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

}
