/*
 * Binds warehouse filter parameters and a click listener onto a filter screen with an included
 * toolbar, radio tabs and a bottom button bar. setParams marks bit 2 and setClickListener bit 4
 * under the instance lock, and invalidateAll sets bit 8 and invalidates the toolbar too.
 * executeBindings shows the three ignored warehouse, product and category names and attaches one
 * shared ClickWrapper to five views. It gives the toolbar the raw listener and a fixed right-hand
 * text, then runs the toolbar's pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductParams;

import ui.binding.TextViewBindings;

public class WarehouseFilterBinding2 extends WarehouseFilterBinding {
	/**
	 * Declares the toolbar include at slot 10 of the root layout.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps five untagged ids to slots 11 to 15 of the view array.
	 */
	private static final SparseIntArray viewsWithIds;

	private ClickWrapper clickWrapper;

	private final LinearLayout bottomButLL;
	private final TextView ignoreWarehouseTV;
	private final TextView ignoreProductTV;
	private final TextView ignoreCategoryTV;

	private long dirtyFlags = -1L;

	public WarehouseFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Sixteen slots: tagged views, the toolbar include at 10 and the five id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) 
		{
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public void setParams(WarehouseProductParams params) {
		this.params = params;
		synchronized (this) 
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(99);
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
		WarehouseProductParams params = this.params;
		View.OnClickListener clickListener = this.clickListener;
		String ignoreProductCategoryName = null;
		String ignoreProductName = null;
		ClickWrapper handler1 = null;
		String ignoreWarehouseName = null;
		// Mask 10 is params (2) or full invalidation (8); a null params leaves all three names
		// null before they are written.
		if ((dirtyFlags & 10L) != 0L) 
		{
			if (params != null) 
			{
				ignoreProductCategoryName = params.ignoreProductCategoryName;
				ignoreProductName = params.ignoreProductName;
				ignoreWarehouseName = params.ignoreWarehouseName;
			}
		}
		// Mask 12 is the listener (4) or full invalidation (8); a null listener leaves handler1
		// null, which clears the five views' handlers below.
		if ((dirtyFlags & 12L) != 0L) 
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
		if ((dirtyFlags & 12L) != 0L) 
		{
			this.root.setOnClickListener(handler1);
			this.dateLayout.setOnClickListener(handler1);
			this.dateText.setOnClickListener(handler1);
			this.typeText.setOnClickListener(handler1);
			// The toolbar takes the listener directly rather than the wrapper.
			this.toolbar.setClickHandler(clickListener);
			this.bottomLayout.setOnClickListener(handler1);
		}
		if ((dirtyFlags & 10L) != 0L) 
		{
			TextViewBindings.setTextIfChanged(this.ignoreWarehouseTV, ignoreWarehouseName);
			TextViewBindings.setTextIfChanged(this.ignoreProductTV, ignoreProductName);
			TextViewBindings.setTextIfChanged(this.ignoreCategoryTV, ignoreProductCategoryName);
		}
		if ((dirtyFlags & 8L) != 0L) 
		{
			// Fixed resource text, so it is applied only on full invalidation.
			this.toolbar.setRightText(getRoot().getResources().getString(R.string.search_filter));
		}
		// Runs the included toolbar's bindings after this class has handed it the click handler
		// and text.
		executeBindingsOn(this.toolbar);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) 
		{
			if (this.dirtyFlags != 0L) 
			{
				return true;
			}
		}
		// A toolbar with pending work also makes this binding pending.
		if (this.toolbar.hasPendingBindings()) 
		{
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				this.dirtyFlags = 8L;
		}
		// Keeps the toolbar in step with a full refresh of this binding.
		this.toolbar.invalidateAll();
		requestRebind();
	}

	static {
		includes = new ViewDataBinding.IncludedLayouts(16);
		includes.setIncludes(0, new String[] {"toolbar"}, new int[] {10}, new int[] {R.layout.toolbar});
		viewsWithIds = new android.util.SparseIntArray();
		viewsWithIds.put(R.id.stateRG, 11);
		viewsWithIds.put(R.id.tab1RB, 12);
		viewsWithIds.put(R.id.tab2RB, 13);
		viewsWithIds.put(R.id.tab3RB, 14);
		viewsWithIds.put(R.id.bottomButLL, 15);
	}

	private WarehouseFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
		// localFieldCount 1, with the toolbar binding from slot 10 and the id-mapped views passed
		// up to the superclass.
		super(bindingComponent, root, 1
			,(LinearLayout) objects[15]
			,(LinearLayout) objects[6]
			,(ConstraintLayout) objects[0]
			,(LinearLayout) objects[4]
			,(TextView) objects[8]
			,(RadioGroup) objects[11]
			,(TextView) objects[9]
			,(RadioButton) objects[12]
			,(RadioButton) objects[13]
			,(RadioButton) objects[14]
			,(ToolbarBinding) objects[10]
			,(LinearLayout) objects[2]
		);
		this.root.setTag(null);
		this.filterLayout.setTag(null);
		this.bottomButLL = (LinearLayout) objects[1];
		this.bottomButLL.setTag(null);
		this.ignoreWarehouseTV = (TextView) objects[3];
		this.ignoreWarehouseTV.setTag(null);
		this.ignoreProductTV = (TextView) objects[5];
		this.ignoreProductTV.setTag(null);
		this.ignoreCategoryTV = (TextView) objects[7];
		this.ignoreCategoryTV.setTag(null);
		this.dateLayout.setTag(null);
		this.dateText.setTag(null);
		this.typeText.setTag(null);
		// Registers the included toolbar as a child binding of this one.
		setContainedBinding(this.toolbar);
		this.bottomLayout.setTag(null);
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
			// Null in, null out, so callers can clear handlers with the result.
			return listener == null ? null : this;
		}

		@Override
		public void onClick(View view) 
		{
			// Only views that received the wrapper from bind with a non-null listener call this.
			this.listener.onClick(view);
		}
	}
}
