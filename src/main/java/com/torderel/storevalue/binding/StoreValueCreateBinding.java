/*
 * Binds a three-view form (two text inputs and a submit button) to a CreateViewModel and keeps
 * both directions in step. Changes to the view model's description, name and created fields, or a
 * new view model, OR bits into orDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose mask matches. Text typed
 * into the inputs flows back through the two InverseBindingListeners, which read mViewModel at the
 * moment of each change. The three observable fields use listener slots 0 to 2, matching the cases
 * in onFieldChange.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torderel.storevalue.BindingAdapters;
import com.torderel.storevalue.presenter.CreateViewModel;

public class StoreValueCreateBinding extends ViewDataBinding {

	/**
	 * Both are set to null in the static block, so mapBindings is given no included layouts and no
	 * id-to-index map.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Pushes text typed into giveAmountInput back into viewModel.description. Does nothing while the
	 * view model or its description field is null.
	 */
	private InverseBindingListener firstTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.description
			String descriptionValue = TextViewBindingAdapter.getTextString(giveAmountInput);
			CreateViewModel viewModelDescription = mViewModel;
			// viewModel != null
			boolean viewModelDescriptionJavaLangObjectNull = (viewModelDescription != null);
			if (viewModelDescriptionJavaLangObjectNull) {
				ObservableField<String> description = viewModelDescription.description;
				// viewModel.description != null
				if (description != null) {
					// Setting the field notifies the binding through slot 0, which marks bit 0x1,
					// so the next pass writes the same text back into giveAmountInput.
					description.set(descriptionValue);
				}
			}
		}
	};
	/**
	 * Same write-back for rechargeAmountInput into viewModel.name, under the same null checks.
	 */
	private InverseBindingListener secondTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.name
			String nameValue = TextViewBindingAdapter.getTextString(rechargeAmountInput);
			CreateViewModel viewModelName = mViewModel;
			// viewModel != null
			boolean viewModelNameJavaLangObjectNull = (viewModelName != null);
			if (viewModelNameJavaLangObjectNull) {
				ObservableField<String> name = viewModelName.name;
				// viewModel.name != null
				if (name != null) {
					// Through slot 1 this marks bit 0x2, so rechargeAmountInput is rewritten with
					// this value on the next pass.
					name.set(nameValue);
				}
			}
		}
	};
	// views
	public final Button submitButton;
	/**
	 * Shows and edits viewModel.description, while rechargeAmountInput shows and edits
	 * viewModel.name.
	 */
	public final EditText giveAmountInput;
	public final EditText rechargeAmountInput;
	private final LinearLayout rootLayout;
	// variables
	private CreateViewModel mViewModel;
	// Dirty flags: 0x1 description, 0x2 name, 0x4 created, 0x8 view model, 0x10 full rebind
	private long orDirtyFlags = -1L;

	/**
	 * Passes 3 as the count of observable fields the base class tracks, one per listener slot used
	 * in executeBindings. mapBindings returns the four views at indices 0 to 3, and each
	 * setTag(null) removes the view's tag after mapping. invalidateAll replaces the initial -1
	 * flags with the full-rebind bit 0x10, so the first pass fills every view.
	 */
	public StoreValueCreateBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 3);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.submitButton = (Button) bindings[3];
		this.submitButton.setTag(null);
		this.giveAmountInput = (EditText) bindings[2];
		this.giveAmountInput.setTag(null);
		this.rechargeAmountInput = (EditText) bindings[1];
		this.rechargeAmountInput.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Assigns rather than ORs: 0x10 alone matches every mask tested in executeBindings (0x1f,
		// 0x19, 0x1a, 0x1c, 0x10), so the earlier bits add nothing.
		synchronized (this) {
			orDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any bit still set, including the initial -1, means executeBindings has work left.
			if (orDirtyFlags != 0x0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 44 is accepted; any other id leaves the binding unchanged and returns
		// false.
		if (44 == variableId) {
			setViewModel((CreateViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the model, then sets bit 0x8 under the lock. 0x8 is part of every field mask (0x19,
	 * 0x1a, 0x1c), so the next pass rereads all three fields and moves the listener registrations
	 * to the new model's fields. The text watchers are not re-added, because the inverse listeners
	 * look up mViewModel on each change.
	 */
	public void setViewModel(CreateViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			orDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration: 0 is description, 1 is name and 2
		// is created; any other slot returns false.
		switch (localFieldId) {
		case 0:
			return onTextOneChanged((ObservableField<String>) object, fieldId);
		case 1:
			return onTextTwoChanged((ObservableField<String>) object, fieldId);
		case 2:
			return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}

	/**
	 * Only a notification with field id 0 sets bit 0x1 and returns true; other ids leave the flags
	 * alone and return false.
	 */
	private boolean onTextOneChanged(ObservableField<String> TextOne, int fieldId) {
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

	/**
	 * Same pattern as above for slot 1, setting bit 0x2.
	 */
	private boolean onTextTwoChanged(ObservableField<String> TextTwo, int fieldId) {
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

	/**
	 * Same pattern for slot 2, setting bit 0x4, which feeds the enabled state of submitButton.
	 */
	private boolean onEnabledChanged(ObservableField<Boolean> Enabled, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				orDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copies and clears the flags in one locked step, so a change that arrives while the views
		// are being updated sets fresh bits that are kept for the next pass. Each mask is the
		// field's own bit plus 0x8 (view model) and 0x10 (full rebind). For example, typing in
		// rechargeAmountInput yields 0x2, which matches only 0x1a, so only the name field is
		// reread and only that input is rewritten.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = orDirtyFlags;
			orDirtyFlags = 0x0L;
		}
		ObservableField<String> viewModelDescription = null;
		String viewModelDescriptionGet = null;
		CreateViewModel viewModel = mViewModel;
		String viewModelNameGet;
		boolean viewModelCreated;
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {
				if (viewModel != null) {
					// read viewModel.description
					viewModelDescription = viewModel.description;
				}
				// Registering even a null field keeps slot 0 pointed at the current model's
				// description and drops the old model's field after a swap.
				updateRegistration(0, viewModelDescription);
				if (viewModelDescription != null) {
					// read viewModel.description.get()
					viewModelDescriptionGet = viewModelDescription.get();
				}
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				ObservableField<String> viewModelName;
				if (viewModel != null) {
					// read viewModel.name
					viewModelName = viewModel.name;
				} else {
					viewModelName = null;
				}
				updateRegistration(1, viewModelName);
				if (viewModelName != null) {
					// read viewModel.name.get()
					viewModelNameGet = viewModelName.get();
				} else {
					viewModelNameGet = null;
				}
			} else {
				viewModelNameGet = null;
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				ObservableField<Boolean> viewModelCreatedGet;
				if (viewModel != null) {
					// read viewModel.created
					viewModelCreatedGet = viewModel.created;
				} else {
					viewModelCreatedGet = null;
				}
				// safeUnbox turns a missing field or a null value into false, which is then passed
				// to setEnabled for submitButton.
				updateRegistration(2, viewModelCreatedGet);
				// read viewModel.created.get()
				viewModelCreated = DynamicUtil.safeUnbox(viewModelCreatedGet != null ? viewModelCreatedGet.get() : null);
			} else {
				viewModelCreated = false;
			}
		} else {
			viewModelNameGet = null;
			viewModelDescriptionGet = null;
			viewModelCreated = false;
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			this.submitButton.setEnabled(viewModelCreated);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			TextViewBindingAdapter.setText(this.giveAmountInput, viewModelDescriptionGet);
			BindingAdapters.setCursorToEnd(this.giveAmountInput, viewModelDescriptionGet);
		}
		// Watchers are attached only on a full rebind, that is after invalidateAll; a later
		// setViewModel (0x8) does not attach them again.
		if ((dirtyFlags & 0x10L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.giveAmountInput, (TextViewBindingAdapter.BeforeTextChanged) null,
					(TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
					firstTextListener);
			TextViewBindingAdapter.setTextWatcher(this.rechargeAmountInput, (TextViewBindingAdapter.BeforeTextChanged) null,
					(TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
					secondTextListener);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			TextViewBindingAdapter.setText(this.rechargeAmountInput, viewModelNameGet);
			BindingAdapters.setCursorToEnd(this.rechargeAmountInput, viewModelNameGet);
		}
	}

	public static StoreValueCreateBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// The root must carry this exact layout tag; any other tag, or none, throws an exception
		// whose message includes the tag found.
		if (!"layout/activity_store_value_create_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new StoreValueCreateBinding(bindingComponent, view);
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

}
