/*
 * Binds a details screen to a DetailsViewModel: two editable amount inputs, an editing panel whose
 * visibility follows the model's editing flag, and delete and save buttons that are looked up but
 * not bound. Field notifications and setViewModel OR bits into orDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose mask
 * matches. Typed text flows back into presentAmountText and rechargeAmountText through two
 * InverseBindingListeners that read mViewModel at each change. Slots 0, 1 and 2 hold editing,
 * presentAmountText and rechargeAmountText.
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

import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;
import com.torderel.storevalue.presenter.DetailsViewModel;

public class StoreValueDetailsBinding extends ViewDataBinding {

	/**
	 * sIncludes stays null, while the static block fills sViewsWithIds with the two buttons'
	 * resource ids at indices 4 and 5.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Copies giveAmountInput text into viewModel.presentAmountText. Skipped when the view model or that
	 * field is null.
	 */
	private InverseBindingListener firstTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.presentAmountText
			String presentAmountTextValue = TextViewBindingAdapter.getTextString(giveAmountInput);
			DetailsViewModel viewModelPresentAmountText = mViewModel;
			// viewModel != null
			boolean viewModelPresentAmountTextJavaLangObjectNull = (viewModelPresentAmountText != null);
			if (viewModelPresentAmountTextJavaLangObjectNull) {
				ObservableField<String> presentAmountText = viewModelPresentAmountText.presentAmountText;
				// viewModel.presentAmountText != null
				if (presentAmountText != null) {
					// Through slot 1 this sets bit 0x2, so the next pass writes the text back into
					// giveAmountInput.
					presentAmountText.set(presentAmountTextValue);
				}
			}
		}
	};
	/**
	 * Copies rechargeAmountInput text into viewModel.rechargeAmountText, under the same null checks.
	 */
	private InverseBindingListener secondTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.rechargeAmountText
			String rechargeAmountTextValue = TextViewBindingAdapter.getTextString(rechargeAmountInput);
			DetailsViewModel viewModelRechargeAmountText = mViewModel;
			// viewModel != null
			boolean viewModelRechargeAmountTextJavaLangObjectNull = (viewModelRechargeAmountText != null);
			if (viewModelRechargeAmountTextJavaLangObjectNull) {
				ObservableField<String> rechargeAmountText = viewModelRechargeAmountText.rechargeAmountText;
				// viewModel.rechargeAmountText != null
				if (rechargeAmountText != null) {
					// Through slot 2 this sets bit 0x4, and rechargeAmountInput is rewritten on
					// the next pass.
					rechargeAmountText.set(rechargeAmountTextValue);
				}
			}
		}
	};
	// views
	public final Button deleteButton;
	public final Button saveButton;
	private final LinearLayout rootLayout;
	/**
	 * Shown or hidden from viewModel.editing through BindingAdapters.setVisible.
	 */
	private final LinearLayout editingPanel;
	public final EditText giveAmountInput;
	public final EditText rechargeAmountInput;
	// variables
	private DetailsViewModel mViewModel;
	// Dirty flags: 0x1 editing, 0x2 presentAmountText, 0x4 rechargeAmountText, 0x8 view model, 0x10 full rebind
	private long orDirtyFlags = -1L;

	/**
	 * The base class tracks 3 observable fields. mapBindings fills six slots: indices 0 to 3 are
	 * tagged views whose tags are cleared here, while 4 and 5 come from the id map in
	 * sViewsWithIds, which is why the buttons get no setTag(null). invalidateAll then replaces the
	 * initial -1 with 0x10, so the first pass binds everything.
	 */
	public StoreValueDetailsBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 3);
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.deleteButton = (Button) bindings[4];
		this.saveButton = (Button) bindings[5];
		this.giveAmountInput = (EditText) bindings[2];
		this.giveAmountInput.setTag(null);
		this.rechargeAmountInput = (EditText) bindings[1];
		this.rechargeAmountInput.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.editingPanel = (LinearLayout) bindings[3];
		this.editingPanel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 is inside every mask that executeBindings tests (0x1f, 0x19, 0x1a, 0x1c, 0x10),
			// so assigning it alone redoes the whole binding.
			orDirtyFlags = 0x10L;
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
		// Only id 44 sets the model; any other id returns false and changes nothing.
		if (44 == variableId) {
			setViewModel((DetailsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x8 is in 0x19, 0x1a and 0x1c, so swapping the model rereads all three fields and moves
	 * their registrations. The watchers stay as they are, because the listeners look up mViewModel
	 * on each change.
	 */
	public void setViewModel(DetailsViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			orDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers match the updateRegistration calls: 0 is editing, 1 is presentAmountText
		// and 2 is rechargeAmountText; any other slot is ignored.
		switch (localFieldId) {
		case 0:
			return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
		case 1:
			return onFirstTextChanged((ObservableField<String>) object, fieldId);
		case 2:
			return onSecondTextChanged((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	/**
	 * Sets bit 0x1 and reports the change handled only for field id 0; other ids return false.
	 */
	private boolean onCheckedChanged(ObservableField<Boolean> Checked, int fieldId) {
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
	 * Same pattern for slot 1 with bit 0x2.
	 */
	private boolean onFirstTextChanged(ObservableField<String> FirstText, int fieldId) {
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
	 * Same pattern for slot 2 with bit 0x4.
	 */
	private boolean onSecondTextChanged(ObservableField<String> SecondText, int fieldId) {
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
		// Snapshots and clears the flags together under the lock, so bits set while the views are
		// updating survive for the next pass. For example, toggling editing sets 0x1, which
		// matches only 0x19, so only editingPanel's visibility is recomputed and both inputs are
		// left alone.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = orDirtyFlags;
			orDirtyFlags = 0x0L;
		}
		ObservableField<Boolean> viewModelEditingGet = null;
		DetailsViewModel viewModel = mViewModel;
		boolean viewModelEditing;
		String viewModelRechargeAmountTextGet;
		String viewModelPresentAmountTextGet;
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {
				if (viewModel != null) {
					// read viewModel.editing
					viewModelEditingGet = viewModel.editing;
				}
				// With no model the field stays null, which unregisters slot 0, and safeUnbox then
				// yields false for setVisible.
				updateRegistration(0, viewModelEditingGet);
				// read viewModel.editing.get()
				viewModelEditing = DynamicUtil.safeUnbox(viewModelEditingGet != null ? viewModelEditingGet.get() : null);
			} else {
				viewModelEditing = false;
			}
			// 0x1a = full rebind | view model | presentAmountText 0x2, which giveAmountInput shows.
			if ((dirtyFlags & 0x1aL) != 0) {
				ObservableField<String> viewModelPresentAmountText;
				if (viewModel != null) {
					// read viewModel.presentAmountText
					viewModelPresentAmountText = viewModel.presentAmountText;
				} else {
					viewModelPresentAmountText = null;
				}
				updateRegistration(1, viewModelPresentAmountText);
				if (viewModelPresentAmountText != null) {
					// read viewModel.presentAmountText.get()
					viewModelPresentAmountTextGet = viewModelPresentAmountText.get();
				} else {
					viewModelPresentAmountTextGet = null;
				}
			} else {
				viewModelPresentAmountTextGet = null;
			}
			// 0x1c = full rebind | view model | rechargeAmountText 0x4, which rechargeAmountInput shows.
			if ((dirtyFlags & 0x1cL) != 0) {
				ObservableField<String> viewModelRechargeAmountText;
				if (viewModel != null) {
					// read viewModel.rechargeAmountText
					viewModelRechargeAmountText = viewModel.rechargeAmountText;
				} else {
					viewModelRechargeAmountText = null;
				}
				updateRegistration(2, viewModelRechargeAmountText);
				if (viewModelRechargeAmountText != null) {
					// read viewModel.rechargeAmountText.get()
					viewModelRechargeAmountTextGet = viewModelRechargeAmountText.get();
				} else {
					viewModelRechargeAmountTextGet = null;
				}
			} else {
				viewModelRechargeAmountTextGet = null;
			}
		} else {
			viewModelEditing = false;
			viewModelPresentAmountTextGet = null;
			viewModelRechargeAmountTextGet = null;
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			TextViewBindingAdapter.setText(this.giveAmountInput, viewModelPresentAmountTextGet);
			BindingAdapters.setCursorToEnd(this.giveAmountInput, viewModelPresentAmountTextGet);
		}
		// Runs only on a full rebind, attaching each input's inverse listener once per
		// invalidateAll.
		if ((dirtyFlags & 0x10L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.giveAmountInput, (TextViewBindingAdapter.BeforeTextChanged) null,
					(TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
					firstTextListener);
			TextViewBindingAdapter.setTextWatcher(this.rechargeAmountInput, (TextViewBindingAdapter.BeforeTextChanged) null,
					(TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
					secondTextListener);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			TextViewBindingAdapter.setText(this.rechargeAmountInput, viewModelRechargeAmountTextGet);
			BindingAdapters.setCursorToEnd(this.rechargeAmountInput, viewModelRechargeAmountTextGet);
		}
		// Uses the same mask under which viewModelEditing was read, so the panel is never updated
		// with the false default.
		if ((dirtyFlags & 0x19L) != 0) {
			BindingAdapters.setVisible(this.editingPanel, viewModelEditing);
		}
	}

	public static StoreValueDetailsBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Accepts only a root tagged with this layout name; otherwise it throws with the tag it
		// found.
		if (!"layout/activity_store_value_details_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new StoreValueDetailsBinding(bindingComponent, view);
	}

	static {
		sIncludes = null;
		// The buttons have ids in the layout, so they are located through this map rather than by
		// binding tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btn_delete, 4);
		sViewsWithIds.put(R.id.btn_save, 5);
	}

}
