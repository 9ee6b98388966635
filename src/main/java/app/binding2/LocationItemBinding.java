/*
 * Binds a location list row: the address of the bound LocationBean goes into a text view. A click
 * on the root layout reaches onItemClick through a PositionClickListener, which passes the current
 * location to the select callback. Both the location and the callback are read when the click
 * happens, so a new callback needs no listener reattachment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;

import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.LocationBean;

import app.listener.IndexedItemCallback;

public class LocationItemBinding extends LocationSelectBinding implements PositionClickListener.OnItemClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// iconIV has no bound expression; slot 2 is passed to the superclass as an ImageView.
		sViewsWithIds.put(R.id.iconIV, 2);
	}
	// views
	private final TextView addressTV;
	// listeners
	private final android.view.View.OnClickListener clickHandler;

	@Override
	public void setLocation(LocationBean location) {
		this.location = location;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	@Override
	public void setSelectCallback(IndexedItemCallback<LocationBean> selectCallback) {
		// Bit 0x2 is not part of any mask tested in executeBindings; the new callback takes effect
		// on the next click because onItemClick reads the field.
		this.selectCallback = selectCallback;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	// Passes the bound location to the select callback when the row is clicked.
	@Override
	public final void onItemClick(int sourceId, View view) {
		// sourceId is not used; R.id.constraint is passed as the callback's index argument, and a
		// null location is passed through as is.
		LocationBean location = this.location;
		IndexedItemCallback<LocationBean> selectCallback = this.selectCallback;
		if (selectCallback != null) {
			selectCallback.onIndexedItem(R.id.constraint, location);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// Construct and initial binding
	public LocationItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding
				.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private LocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (ImageView) bindings[2]
		);
		this.addressTV = (TextView) bindings[1];
		this.addressTV.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// listeners
		clickHandler = new PositionClickListener(this, 1);
		// Runs after clickHandler is built, so the first pass can attach it.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 is the initial-bind bit; both masks tested in executeBindings (0x5 and 0x4)
			// include it.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String locationAddress = null;
		com.welbelor.jdxs.bean.client.LocationBean location = this.location;

		// 0x5 means the location changed or this is the initial bind; a null location binds a null
		// address.
		if ((dirtyFlags & 0x5L) != 0) {
			if(location != null) {
				// read location.address
				locationAddress = location.address;
			}
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// The click listener is attached only on the initial-bind pass.
			this.rootLayout.setOnClickListener(this.clickHandler);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindings.setTextIfChanged(this.addressTV, locationAddress);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
