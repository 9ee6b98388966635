/*
 * Binds one batch row from a BatchBean. The batch number, customer name, produce date and valid
 * date go to four text views, and isSelected picks a checked or empty box for iconView. setHandler
 * marks 0x1, setItem marks 0x2 and invalidateAll marks 0x4. executeBindings refreshes the texts
 * and icon when 0x2 or 0x4 is set, and attaches the row click listener only on 0x4. The handler is
 * bound to no view; onItemClick reads it at click time together with the current item.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;


import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
public class BatchItemBinding3 extends BatchItemBinding2 implements PositionClickListener.OnItemClickListener {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// variables
	private long mDirtyFlags = -1L;
	// listeners
	private final View.OnClickListener mCallback;

	static {
		// Slots 6 to 10 hold views found by id only. They are handed to the base class but receive
		// no bindings here.
		sViewsWithIds.put(R.id.batchLL, 6);
		sViewsWithIds.put(R.id.batchNoLL, 7);
		sViewsWithIds.put(R.id.customerTitleTV, 8);
		sViewsWithIds.put(R.id.makeDateTitleTV, 9);
		sViewsWithIds.put(R.id.validDateTitleTV, 10);
	}

	/**
	 * Constructor
	 * @param bindingComponent bindingComponent
	 * @param root root
	 */
	public BatchItemBinding3(DataBindingComponent bindingComponent, View root) {
		// The array has eleven slots: 0 to 5 are bound views, and 6 to 10 are the id-only views
		// listed above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private BatchItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[6]
			, (LinearLayout) bindings[7]
			, (TextView) bindings[2]
			, (ConstraintLayout) bindings[0]
			, (TextView) bindings[3]
			, (TextView) bindings[8]
			, (TextView) bindings[4]
			, (TextView) bindings[9]
			, (ImageView) bindings[1]
			, (TextView) bindings[5]
			, (TextView) bindings[10]
		);
		this.titleView.setTag(null);
		this.rootLayout.setTag(null);
		this.priceView.setTag(null);
		this.quantityView.setTag(null);
		this.iconView.setTag(null);
		this.countView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new PositionClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void setItem(BatchBean arg) {
		this.item = arg;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
	/**
	 * Bit 0x1 matches none of the masks in executeBindings, so a new handler changes no view. It
	 * takes effect on the next click.
	 */
	@Override
	public void setHandler(IndexedItemCallback<BatchBean> arg) {
		this.handler = arg;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int type, View view) {
		// localize variables for thread safety
        IndexedItemCallback<BatchBean> handler = this.handler;
		// The item may be null if none was set, and it is still passed along. Without a handler,
		// the click is dropped.
		BatchBean idx = this.item;
        final boolean handlerNull = handler != null;
		if (handlerNull) {
			// The index argument here is the view id R.id.constraint, not a list position.
			handler.onIndexedItem(R.id.constraint, idx);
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
        String idxSelectProjectName = null;
        String idxBatchNo = null;
        String idxValidDate = null;
        String idxProduceDate = null;
        BatchBean idx = this.item;
		boolean idxIsSelected = false;
		Drawable drawableIconViewDrawableStart = null;
		// -- update variables
		if ((dirtyFlags & 0x6L) != 0) {
			if (idx != null) {
			  idxSelectProjectName = idx.getCustomerName();
			  idxValidDate = idx.getValidDate();
				idxIsSelected = idx.isSelected;
				idxBatchNo = idx.getBatchNo();
			  idxProduceDate = idx.getProduceDate();
			}
			if ((dirtyFlags & 0x6L) != 0) {
				if (idxIsSelected) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			// Both drawables are loaded from iconView's context on every pass that matches 0x6.
			drawableIconViewDrawableStart = idxIsSelected
				? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_selected)
				: AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_select_box);
		}
		// -- bindings
		if ((dirtyFlags & 0x6L) != 0) {
			// The mapping is: batch number to titleView, customer name to priceView, produce date
			// to quantityView and valid date to countView.
			TextViewBindings.setTextIfChanged(this.titleView, idxBatchNo);
			TextViewBindings.setTextIfChanged(this.priceView, idxSelectProjectName);
			TextViewBindings.setTextIfChanged(this.quantityView, idxProduceDate);
			ImageViewBindingAdapter.setImageDrawable(iconView, drawableIconViewDrawableStart
			);
			TextViewBindings.setTextIfChanged(this.countView, idxValidDate);
		}

		if ((dirtyFlags & 0x4L) != 0) {
		  // The listener is attached only on a full pass; setItem and setHandler never reattach
		  // it.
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
			// The flags are replaced rather than ORed. This is still enough, because both masks in
			// executeBindings include 0x4.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

}
