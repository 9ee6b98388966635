/*
 * Binds an inventory filter screen to an InventoryParams object and a click listener. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then copies the params
 * strings into the date, bill number, comment, handler and warehouse views. It also passes clicks
 * to several layouts through one reused forwarder, while the included toolbar gets the raw
 * listener. Two inverse listeners write edits of the bill number and comment fields back into
 * params, so those two fields bind both ways.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryParams;

public class InventoryFilterBinding2 extends InventoryFilterBinding {

	/**
	 * The root includes the toolbar layout, whose binding lands in slot 13 of the 20-slot array
	 * that mapBindings fills.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(20);
		sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {13}, new int[] {
				R.layout.toolbar});
		// Views with ids but no bound expressions take slots 14 to 19, which the private
		// constructor hands to the superclass.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.inventoryIngCB, 14);
		sViewsWithIds.put(R.id.doneCB, 15);
		sViewsWithIds.put(R.id.upCB, 16);
		sViewsWithIds.put(R.id.downCB, 17);
		sViewsWithIds.put(R.id.evenCB, 18);
		sViewsWithIds.put(R.id.bottomButLL, 19);
	}
	// views
	private final LinearLayout contentLL;
	private final TextView dateBeginTV;
	private final TextView dateEndTV;
	private final EditText billNoET;
	private final EditText commentET;
	private final TextView handlerTV;
	private final TextView warehouseTV;
	// listeners
	private InventoryFilterClickForwarder clickHandler;
	// writes the edited comment back into params
	private InverseBindingListener commentWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads the field's current text; when no params object is bound, the edit is not
			// stored anywhere.
			String comment = TextViewBindings.getTextString(InventoryFilterBinding2.this.commentET);
			InventoryParams params = InventoryFilterBinding2.this.params;
			if (params != null) {
				params.comment = comment;
			}
		}
	};
	// writes the edited bill number back into params
	private InverseBindingListener billNoWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			String billNo = TextViewBindings.getTextString(InventoryFilterBinding2.this.billNoET);
			InventoryParams params = InventoryFilterBinding2.this.params;
			if (params != null) {
				params.billNo = billNo;
			}
		}
	};

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		// Bit 0x2 marks the listener dirty; executeBindings tests it through mask 0xa, together
		// with the initial-bind bit 0x8.
		this.clickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	@Override
	public void setParams(InventoryParams params) {
		// Bit 0x4 marks params dirty and is tested through mask 0xc; the two watchers read
		// this.params at each change, so they write into whichever object is set last.
		this.params = params;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(99);
		super.requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included toolbar counts as pending for this binding too.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	// Construct and initial binding
	public InventoryFilterBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding
				.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	private InventoryFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot indexes cast here must match those set up in the static block and the layout's
		// binding tags.
		super(bindingComponent, root, 1
				, (LinearLayout) bindings[19]
				, (ConstraintLayout) bindings[0]
				, (CheckBox) bindings[15]
				, (CheckBox) bindings[17]
				, (CheckBox) bindings[18]
				, (LinearLayout) bindings[5]
				, (CheckBox) bindings[14]
				, (TextView) bindings[11]
				, (TextView) bindings[12]
				, (LinearLayout) bindings[2]
				, (ToolbarBinding) bindings[13]
				, (CheckBox) bindings[16]
				, (LinearLayout) bindings[7]
		);
		this.billNoET = (EditText) bindings[9];
		this.billNoET.setTag(null);
		this.commentET = (EditText) bindings[10];
		this.commentET.setTag(null);
		this.contentLL = (LinearLayout) bindings[1];
		this.contentLL.setTag(null);
		this.dateBeginTV = (TextView) bindings[3];
		this.dateBeginTV.setTag(null);
		this.dateEndTV = (TextView) bindings[4];
		this.dateEndTV.setTag(null);
		this.endText.setTag(null);
		this.handlerTV = (TextView) bindings[6];
		this.handlerTV.setTag(null);
		this.priceLayout.setTag(null);
		this.rootLayout.setTag(null);
		this.startText.setTag(null);
		this.stockLayout.setTag(null);
		this.warehouseTV = (TextView) bindings[8];
		this.warehouseTV.setTag(null);
		setContainedBinding(toolbar);
		this.batchLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, so pending bits are replaced by 0x8. That bit is part of
			// every mask executeBindings tests (0xa, 0xc, 0x8), so the next pass rebinds
			// everything.
			mDirtyFlags = 0x8L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so a setter running during the pass sets bits for a
		// following pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.view.View.OnClickListener clickListener = this.clickListener;
		InventoryParams params = this.params;
		InventoryFilterClickForwarder clickListenerForwarder = null;
		java.lang.String paramsBillNo = null;
		java.lang.String paramsHandler = null;
		java.lang.String paramsWarehouseName = null;
		java.lang.String paramsDateBegin = null;
		java.lang.String paramsDateEnd = null;
		java.lang.String paramsComment = null;

		// Mask 0xa means the listener changed or this is the initial bind. The forwarder is
		// created once and rewrapped; with a null listener it stays null, which clears the click
		// listeners set below.
		if ((dirtyFlags & 0xaL) != 0 && clickListener != null) {
			clickListenerForwarder = ((clickHandler == null) ? (clickHandler = new InventoryFilterClickForwarder()) : clickHandler).wrap(clickListener);
		}
		// Mask 0xc means params changed or this is the initial bind; with null params every string
		// stays null, so the views are bound to null.
		if ((dirtyFlags & 0xcL) != 0 && params != null) {
			paramsBillNo = params.billNo;
			paramsHandler = params.handler;
			paramsWarehouseName = params.warehouseName;
			paramsDateBegin = params.dateBegin;
			paramsDateEnd = params.dateEnd;
			paramsComment = params.comment;
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.batchLayout.setOnClickListener(clickListenerForwarder);
			this.endText.setOnClickListener(clickListenerForwarder);
			this.priceLayout.setOnClickListener(clickListenerForwarder);
			this.startText.setOnClickListener(clickListenerForwarder);
			this.stockLayout.setOnClickListener(clickListenerForwarder);
			this.toolbar.setClickHandler(clickListener);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			TextViewBindings.setTextIfChanged(this.billNoET, paramsBillNo);
			TextViewBindings.setTextIfChanged(this.commentET, paramsComment);
			TextViewBindings.setTextIfChanged(this.dateBeginTV, paramsDateBegin);
			TextViewBindings.setTextIfChanged(this.dateEndTV, paramsDateEnd);
			TextViewBindings.setTextIfChanged(this.handlerTV, paramsHandler);
			TextViewBindings.setTextIfChanged(this.warehouseTV, paramsWarehouseName);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// Runs only on the initial-bind pass, so the watchers and the toolbar's resource text
			// are applied once per invalidateAll, not on every params change.
			TextViewBindings.bindTextWatcher(this.commentET, null, null, null, this.commentWatcher);
			TextViewBindings.bindTextWatcher(this.billNoET, null, null, null, billNoWatcher);
			this.toolbar.setRightText(getRoot().getResources().getString(R.string.search_filter));
		}
		// Runs the toolbar's own pending bindings after this pass has pushed the listener and text
		// into it.
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}
	// Listener Stub Implementations
	public static class InventoryFilterClickForwarder implements android.view.View.OnClickListener{
		private android.view.View.OnClickListener mClickListener;

		public InventoryFilterClickForwarder wrap(android.view.View.OnClickListener value) {
			this.mClickListener = value;
			// Rewrapping the shared instance redirects clicks for every view already holding it; a
			// null target yields null instead of the forwarder.
			return mClickListener == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			mClickListener.onClick(arg0);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
