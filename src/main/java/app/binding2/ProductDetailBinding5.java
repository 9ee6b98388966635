/*
 * Binds a product detail screen with an included toolbar and a RecyclerView slot. From the bound
 * InventoryProductDetail it shows name and barcode, and it builds one spec line from standard and
 * model, hiding that line when both are empty. A click listener reaches the title view through a
 * reused forwarder and reaches the toolbar directly. executeBindings first sets extra branch bits
 * on its local copy of the dirty flags, then builds only the strings those branches need.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;


import androidx.appcompat.content.res.AppCompatResources;
public class ProductDetailBinding5 extends InventoryBatchBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// The toolbar include occupies slot 5; the rows, list and save layout are id-only views in
		// slots 6 to 9.
		sIncludes = new ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {
				R.layout.toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.row1LL, 6);
		sViewsWithIds.put(R.id.row2LL, 7);
		sViewsWithIds.put(R.id.listRV, 8);
		sViewsWithIds.put(R.id.saveLL, 9);
	}
	// views
	private final TextView barcodeTV;
	private final TextView nameTV;
	private final TextView specTV;
	// listeners
	private ProductDetailClickForwarder clickHandler;

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	@Override
	public void setProduct(InventoryProductDetail product) {
		// Bit 0x2 drives every product-derived value through mask 0xa; the listener's bit 0x4 uses
		// mask 0xc instead.
		this.product = product;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(84);
		super.requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	// Construct and initial binding
	public ProductDetailBinding5(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding
				.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private ProductDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (ConstraintLayout) bindings[0]
				, (TextView) bindings[4]
				, (RecyclerView) bindings[8]
				, (LinearLayout) bindings[6]
				, (LinearLayout) bindings[7]
				, (LinearLayout) bindings[9]
				, (ToolbarBinding) bindings[5]
		);
		this.barcodeTV = (TextView) bindings[2];
		this.barcodeTV.setTag(null);
		this.nameTV = (TextView) bindings[1];
		this.nameTV.setTag(null);
		this.rootLayout.setTag(null);
		this.specTV = (TextView) bindings[3];
		this.specTV.setTag(null);
		this.titleText.setTag(null);
		setContainedBinding(toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		InventoryProductDetail product = this.product;
		android.view.View.OnClickListener clickListener = this.clickListener;
		java.lang.String productBarcode = null;
		java.lang.String productStandard = null;
		java.lang.String productName = null;
		java.lang.String productModel = null;
		boolean productStandardIsEmpty = false;
		boolean productStandardNotEmpty = false;
		boolean productModelIsEmpty = false;
		boolean productModelNotEmpty = false;
		boolean standardOrModelEmpty = false;
		boolean standardOrModelNotEmpty = false;
		int specTVVisibility = 0;
		ProductDetailClickForwarder clickListenerForwarder = null;
		java.lang.String standardWithSlash = null;
		java.lang.String standardSlashModel = null;
		java.lang.String standardModel = null;
		java.lang.String specText = null;

		// Mask 0xa means the product changed or this is the initial bind. A null product leaves
		// every field null, so standard and model count as empty.
		if ((dirtyFlags & 0xaL) != 0) {
			if (product != null) {
				productBarcode = product.barcode;
				productStandard = product.standard;
				productName = product.name;
			}
			productStandardIsEmpty = TextUtils.isEmpty(productStandard);
			if ((dirtyFlags & 0xaL) != 0) {
				if (productStandardIsEmpty) {
					// Local branch bits only: 0x20/0x10 record whether standard is empty, and
					// 0x40/0x80 record the inverted test; they choose which strings get built
					// below.
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			productStandardNotEmpty = !productStandardIsEmpty;
			if ((dirtyFlags & 0xaL) != 0) {
				if (productStandardNotEmpty) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
		}
		if ((dirtyFlags & 0xcL) != 0 && clickListener != null) {
			clickListenerForwarder = ((clickHandler == null) ? (clickHandler = new ProductDetailClickForwarder()) : clickHandler).wrap(clickListener);
		}
		// 0x50 means 0x10 or 0x40, and exactly one of them is set whenever product work runs, so
		// the model is always read then.
		if ((dirtyFlags & 0x50L) != 0) {
			if (product != null) {
				productModel = product.model;
			}
			productModelIsEmpty = TextUtils.isEmpty(productModel);
			// Computed only when standard is empty; otherwise it stays false, which cannot change
			// the OR below, since standard then has text.
			if ((dirtyFlags & 0x40L) != 0) {
				productModelNotEmpty = !productModelIsEmpty;
			}
		}

		if ((dirtyFlags & 0xaL) != 0) {
			// Branch bits 0x200/0x100 record whether either part is empty, and 0x800/0x400 whether
			// either part has text.
			standardOrModelEmpty = productStandardIsEmpty || productModelIsEmpty;
			standardOrModelNotEmpty = productStandardNotEmpty || productModelNotEmpty;
			if ((dirtyFlags & 0xaL) != 0) {
				if (standardOrModelEmpty) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			if ((dirtyFlags & 0xaL) != 0) {
				if (standardOrModelNotEmpty) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}
			// The spec line is visible when standard or model has text, and GONE when both are
			// empty.
			specTVVisibility = standardOrModelNotEmpty ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x100L) != 0) {
			// Reached only when both parts have text; e.g. standard "500ml" and model "A1" give
			// "500ml/A1".
			standardWithSlash = productStandard + "/";
		}
		if ((dirtyFlags & 0x300L) != 0) {
			if (product != null) {
				productModel = product.model;
			}
			if ((dirtyFlags & 0x100L) != 0) {
				standardSlashModel = standardWithSlash + productModel;
			}
			if ((dirtyFlags & 0x200L) != 0) {
				// When either part is empty, nulls become empty strings and no separator is added.
				// Standard "500ml" with a null model gives "500ml", and two empty parts give "" on
				// a hidden view.
				standardModel = (productStandard == null ? "" : productStandard) + (productModel == null ? "" : productModel);
			}
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// without a separator when standard or model is empty
			specText = standardOrModelEmpty ? standardModel : standardSlashModel;
		}
		// Listener changed or initial bind; a null listener leaves the forwarder null and clears
		// the title's click listener.
		if ((dirtyFlags & 0xcL) != 0) {
			this.titleText.setOnClickListener(clickListenerForwarder);
			this.toolbar.setClickHandler(clickListener);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			TextViewBindings.setTextIfChanged(this.barcodeTV, productBarcode);
			TextViewBindings.setTextIfChanged(this.nameTV, productName);
			TextViewBindings.setTextIfChanged(this.specTV, specText);
			this.specTV.setVisibility(specTVVisibility);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// The toolbar icon and right text come from resources and are set only on the
			// initial-bind pass.
			this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_big));
			this.toolbar.setRightText(getRoot().getResources().getString(R.string.batch_select));
		}
		// Runs the toolbar's pending bindings after this pass has updated it.
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}
	// Listener Stub Implementations
	public static class ProductDetailClickForwarder implements android.view.View.OnClickListener{
		private android.view.View.OnClickListener mClickListener;

		/**
		 * Reused across listener changes; returns null rather than the forwarder when there is no
		 * target.
		 */
		public ProductDetailClickForwarder wrap(android.view.View.OnClickListener value) {
			this.mClickListener = value;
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
