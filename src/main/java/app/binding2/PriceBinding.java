/*
 * Binds a PriceBean and a click listener onto a price-editing layout. setPrice sets bit 1 and
 * setClickListener bit 2 under the instance lock before requesting a rebind, while invalidateAll
 * sets bit 4. executeBindings clears the flags, writes the formatted carriage amount and quantity
 * into the two edit fields and puts the listener onto two label views. The listener reaches those
 * views through a lazily created ClickWrapper that later rebinds reuse.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;

import ui.binding.TextViewBindings;

public class PriceBinding extends PriceEditBinding2 {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;

	private ClickWrapper clickWrapper;

	private final ConstraintLayout rootLayout;

	/**
	 * Starts with every bit set; the constructor's invalidateAll sets it to 4.
	 */
	private long dirtyFlags = -1L;

	public PriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Nine slots: tagged views plus the four untagged ids from viewsWithIds at slots 5 to 8.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) 
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public void setPrice(PriceBean price) {
		this.price = price;
		synchronized (this) 
		{
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(108);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) 
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PriceBean price = this.price;
		View.OnClickListener clickListener = this.clickListener;
		String format = null;
		String string1 = null;
		ClickWrapper handler1 = null;
		// Mask 5 is price (1) or full invalidation (4). A null price leaves both amounts at 0.0,
		// which still pass through the formatters and are shown.
		if ((dirtyFlags & 5L) != 0L) 
		{
			double carriage = 0.0;
			double carriageQty = 0.0;
			if (price != null) 
			{
				carriage = price.getCarriage();
				carriageQty = price.getCarriageQty();
			}
			// The carriage amount goes to costEdit through formatAmount, and the carriage quantity
			// goes to priceEdit through formatQuantity.
			string1 = DecimalMath.formatAmount(carriage);
			format = DecimalMath.formatQuantity(carriageQty);
		}
		// Mask 6 is the listener (2) or full invalidation (4). With a null listener handler1 stays
		// null and both views lose their click handler; otherwise the single wrapper is rebound
		// and attached.
		if ((dirtyFlags & 6L) != 0L) 
		{
			if (clickListener != null) 
			{
				ClickWrapper handler2 = this.clickWrapper;
				if (handler2 == null) 
				{
					handler2 = new ClickWrapper();
					this.clickWrapper = handler2;
				}
				handler1 = handler2.bind(clickListener);
			}
		}
		if ((dirtyFlags & 5L) != 0L) 
		{
			TextViewBindings.setTextIfChanged(this.priceEdit, format);
			TextViewBindings.setTextIfChanged(this.costEdit, string1);
		}
		if ((dirtyFlags & 6L) != 0L) 
		{
			this.priceLabel.setOnClickListener(handler1);
			this.unitText.setOnClickListener(handler1);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) 
		{
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.line_bottom, 5);
		viewsWithIds.put(R.id.priceTitleTV, 6);
		viewsWithIds.put(R.id.priceLL, 7);
		viewsWithIds.put(R.id.line, 8);
	}

	private PriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
		super(bindingComponent, root, 0
			,(EditText) objects[2]
			,(TextView) objects[3]
			,(View) objects[8]
			,(View) objects[5]
			,(EditText) objects[1]
			,(LinearLayout) objects[7]
			,(TextView) objects[6]
			,(TextView) objects[4]
		);
		this.priceEdit.setTag(null);
		this.priceLabel.setTag(null);
		this.rootLayout = (ConstraintLayout) objects[0];
		this.rootLayout.setTag(null);
		this.costEdit.setTag(null);
		this.unitText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// Forwards clicks to the currently bound listener so one instance can be reused across rebinds.
	public static class ClickWrapper implements View.OnClickListener
	{
		private View.OnClickListener listener;

		public ClickWrapper bind(View.OnClickListener listener)
		{
			this.listener = listener;
			// Returns null for a null listener, so the result can go straight to
			// setOnClickListener and clear the view's handler.
			return listener == null ? null : this;
		}

		@Override
		public void onClick(View view) 
		{
			// The wrapper is attached to views only after bind returned it, which requires a
			// non-null listener.
			this.listener.onClick(view);
		}
	}
}
