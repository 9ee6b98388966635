/*
 * Binds a RenveMexEntity and a click listener onto a print settings screen that includes a toolbar
 * layout. The setters mark bit 2 (entity) or bit 4 (listener) under the instance lock, and
 * invalidateAll sets bit 8 and also invalidates the nested toolbar binding. executeBindings writes
 * the printer ip and port text and the file name, attaches a shared ClickWrapper to the root and
 * print button, and hands the raw listener to the toolbar. It then runs the toolbar's own pending
 * bindings, so both update in one pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.RenveMexEntity;

import ui.binding.TextViewBindings;

public class RenveMexSettingBinding extends RenveMexPreviewBinding {
	/**
	 * Declares the toolbar include at slot 5 of the root layout; the static block sets it.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;

	private ClickWrapper clickWrapper;

	private final LinearLayout root2;
	private final TextView printerInfoTV;
	private final TextView fileNameTV;

	private long dirtyFlags = -1L;

	public RenveMexSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Six slots: tagged views plus the included toolbar binding at slot 5, with no untagged
		// ids mapped.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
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
	public void setEntity(RenveMexEntity entity) {
		this.entity = entity;
		synchronized (this) 
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(23);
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
		RenveMexEntity entity = this.entity;
		View.OnClickListener clickListener = this.clickListener;
		String string1 = null;
		String printerAddress = null;
		ClickWrapper handler1 = null;
		String printerIP = null;
		// Mask 10 is entity (2) or full invalidation (8).
		if ((dirtyFlags & 10L) != 0L) 
		{
			String printerAddress_ = null;
			String printerPort = null;
			String printerIP_ = null;
			String fileName = null;
			if (entity != null) 
			{
				fileName = entity.getFileName();
				printerAddress_ = entity.getPrinterPort();
				printerIP_ = entity.getPrinterIp();
			}
			// Builds "ip:port" from printerIp and the port read into printerAddress_; values
			// "host" and "9100" give "host:9100". With a null entity both parts are null, and
			// string concatenation yields "null:null".
			printerIP = printerIP_ + ":";
			printerPort = printerIP + printerAddress_;
			printerAddress = printerPort;
			string1 = fileName;
		}
		// Mask 12 is the listener (4) or full invalidation (8); a null listener leaves handler1
		// null, which clears the root and print button handlers.
		if ((dirtyFlags & 12L) != 0L) 
		{
			if (clickListener != null) {
				ClickWrapper handler2 = this.clickWrapper;
				if (handler2 == null) 
				{
					handler2 = new ClickWrapper();
					this.clickWrapper = handler2;
				}
				handler1 = handler2.bind(clickListener);
			}
		}
		if ((dirtyFlags & 10L) != 0L) 
		{
			TextViewBindings.setTextIfChanged(this.printerInfoTV, printerAddress);
			TextViewBindings.setTextIfChanged(this.fileNameTV, string1);
		}
		if ((dirtyFlags & 12L) != 0L) 
		{
			this.root.setOnClickListener(handler1);
			this.printButton.setOnClickListener(handler1);
			// The toolbar receives the listener itself, not the wrapper, so a null listener is
			// passed through to it unchanged.
			this.toolbar.setClickHandler(clickListener);
		}
		if ((dirtyFlags & 8L) != 0L) 
		{
			// The right-hand text comes from a fixed resource, so it is set only on full
			// invalidation.
			this.toolbar.setRightText(getRoot().getResources().getString(R.string.print_cloud_setting));
		}
		// Runs after this binding's own updates so the toolbar applies the click handler and right
		// text set just above in the same pass.
		ViewDataBinding.executeBindingsOn(this.toolbar);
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
		// Pending work in the nested toolbar also counts, since executeBindings drives it.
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
		// Invalidates the toolbar too, so its views are refreshed on the next pass as well.
		this.toolbar.invalidateAll();
		requestRebind();
	}

	static {
		includes = new ViewDataBinding.IncludedLayouts(6);
		includes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {R.layout.toolbar});
		viewsWithIds = null;
	}

	private RenveMexSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
		// localFieldCount 1, with the toolbar binding from slot 5 passed up; slots 0, 1 and 3 stay
		// in this class as private views.
		super(bindingComponent, root, 1
			, (LinearLayout) objects[2]
			,(Button) objects[4]
			,(ToolbarBinding) objects[5]
		);
		this.root2 = (LinearLayout) objects[0];
		this.root2.setTag(null);
		this.printerInfoTV = (TextView) objects[1];
		this.printerInfoTV.setTag(null);
		this.fileNameTV = (TextView) objects[3];
		this.fileNameTV.setTag(null);
		this.root.setTag(null);
		this.printButton.setTag(null);
		// Registers the included toolbar as a child of this binding.
		setContainedBinding(this.toolbar);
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
			// A null listener yields null, clearing the handler of every view it is applied to.
			return listener == null ? null : this;
		}

		@Override
		public void onClick(View view) 
		{
			// Reached only through views that got the wrapper from bind with a non-null listener.
			this.listener.onClick(view);
		}
	}
}
