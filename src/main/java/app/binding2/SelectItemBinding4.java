/*
 * Binds one choice row from a SelectBean. Its text goes to titleView, and isSelected switches
 * titleView between white text on the blue shape and the text color on the grey shape.
 * setSelectItem marks 0x1, setHandler marks 0x2 and invalidateAll marks 0x4. executeBindings
 * restyles the title on 0x1 or 0x4 and attaches the row click listener only on 0x4. onItemClick
 * passes the item's own index to the handler.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.dialog.SelectBean;


import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
public class SelectItemBinding4 extends SelectItemBinding3 implements PositionClickListener.OnItemClickListener {
	private static final IncludedLayouts sIncludes = null;
	/**
	 * No views are looked up by id. The two slots are the root layout and the title.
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
	public SelectItemBinding4(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private SelectItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			, (ConstraintLayout) bindings[0]
		);
		this.titleView.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new PositionClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void setHandler(IndexedItemCallback<SelectBean> arg) {
		this.handler = arg;
		synchronized(this) {
			// Bit 0x2 is tested by no mask in executeBindings. The new handler is read only at
			// click time.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}
	@Override
	public void setSelectItem(SelectBean arg) {
		this.selectItem = arg;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(84);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int type, View view) {
		// localize variables for thread safety
        IndexedItemCallback<SelectBean> handler = this.handler;
		// Both the handler and the item must be present; if either is missing, the click is
		// dropped. The index passed is the item's own index field, so the handler learns which
		// entry was chosen.
		SelectBean position = this.selectItem;
        final boolean handlerNull = handler != null;
        final boolean positionNull = position != null;
		if (handlerNull && positionNull) {
            final int positionIndex = position.index;
			handler.onIndexedItem(positionIndex, position);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// -- initialize variables
		SelectBean selectItem = this.selectItem;
		String titleViewValue = null;
		int titleViewTextColor1 = 0;
		Drawable drawableTitleViewDrawableEnd = null;
		boolean selectItemIsSelected = false;
		// -- update variables
		if ((dirtyFlags & 0x5L) != 0) {
			if (selectItem != null) {
				selectItemIsSelected = selectItem.isSelected;
				titleViewValue = selectItem.text;
			}
			if ((dirtyFlags & 0x5L) != 0) {
				if (selectItemIsSelected) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}
			titleViewTextColor1 = selectItemIsSelected
				? getColorFromResource(titleView, android.R.color.white)
				: getColorFromResource(titleView, R.color.text);
			// Although the name says DrawableEnd, this drawable is applied below as titleView's
			// whole background.
			drawableTitleViewDrawableEnd = selectItemIsSelected
				? AppCompatResources.getDrawable(titleView.getContext(), R.drawable.shape_blue_bg)
				: AppCompatResources.getDrawable(titleView.getContext(), R.drawable.shape_grey_bg);
		}
		// -- bindings
		if ((dirtyFlags & 0x5L) != 0) {
			// Text, background and color are set together, so a row never shows the new text in
			// the old style.
			TextViewBindings.setTextIfChanged(this.titleView, titleViewValue);
			ViewBindingAdapter.setBackground(this.titleView, drawableTitleViewDrawableEnd);
			this.titleView.setTextColor(titleViewTextColor1);
		}
		if ((dirtyFlags & 0x4L) != 0) {
		  // The listener is attached only on a full pass; setSelectItem and setHandler never
		  // reattach it.
		  this.rootLayout.setOnClickListener(mCallback);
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
			// The flags are replaced rather than ORed; both masks in executeBindings include 0x4,
			// so pending bits are still covered.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

}
