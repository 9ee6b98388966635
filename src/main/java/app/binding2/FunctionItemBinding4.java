/*
 * Binds one function tile from a FunctionBean: its name goes to titleView and its integer image id
 * goes to iconView through ViewBinder. setItem marks 0x1, setHandler marks 0x2 and invalidateAll
 * marks 0x4. executeBindings updates the icon and title on 0x1 or 0x4 and attaches the click
 * listener to the root layout only on 0x4. Clicks reach onItemClick, which hands the item to the
 * handler.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.function.FunctionBean;


import ui.binding.TextViewBindings;
import app.binding.ViewBinder;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
public class FunctionItemBinding4 extends FunctionItemBinding3 implements PositionClickListener.OnItemClickListener {
	private static final IncludedLayouts sIncludes = null;
	/**
	 * No views are looked up by id. The three slots are the root, the icon and the title.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	// variables
	private long mDirtyFlags = -1L;
	// listeners
	private final View.OnClickListener mCallback;

	/**
	 * Constructor
	 * @param bindingComponent bindingComponent
	 * @param root root
	 */
	public FunctionItemBinding4(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FunctionItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (TextView) bindings[2]
		);
		this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new PositionClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void setHandler(IndexedItemCallback<FunctionBean> arg) {
		this.handler = arg;
		synchronized(this) {
			// Bit 0x2 is tested by no mask in executeBindings. The new handler is read only when a
			// click arrives.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}
	@Override
	public void setItem(FunctionBean arg) {
		this.item = arg;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}

	/**
	 * The handler receives 0 as the index, together with the current item, which may be null.
	 * Without a handler, nothing happens.
	 */
	@Override
	public final void onItemClick(int type, View view) {
		// localize variables for thread safety
		FunctionBean position = this.item;
        IndexedItemCallback<FunctionBean> handler = this.handler;
        final boolean handlerNull = handler != null;
		if (handlerNull) {
			handler.onIndexedItem(0, position);
		}
	}

	/**
	 * This field is assigned from slot 0 in the constructor and carries the tile's click listener.
	 */
	private final ConstraintLayout mboundView0;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// -- initialize variables
		FunctionBean item = this.item;
		String itemName = null;
		// The value stays 0 when no item is set, and that 0 is still passed to setImageResourceId.
		int itemImageUrl = 0;
		// -- update variables
		if ((dirtyFlags & 0x5L) != 0) {
			if (item != null) {
				itemName = item.getName();
				itemImageUrl = item.getImageUrl();
			}
		}
		// -- bindings
		if ((dirtyFlags & 0x5L) != 0) {
			ViewBinder.setImageResourceId(this.iconView, itemImageUrl);
			TextViewBindings.setTextIfChanged(this.titleView, itemName);
		}
		if ((dirtyFlags & 0x4L) != 0) {
		  // The listener is attached only on a full pass (0x4); setItem and setHandler never
		  // reattach it.
		  this.mboundView0.setOnClickListener(mCallback);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The flags are replaced rather than ORed. Both masks in executeBindings include 0x4,
			// so pending bits are still covered.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

}
