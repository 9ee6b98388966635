/*
 * Binds a titled list layout whose one variable is a click listener. The listener reaches the
 * emptyText and dialogTitleText views through a reused forwarder, while the RecyclerView and
 * id-only views are only mapped for the superclass. Bit 0x1 marks the listener and bit 0x2 the
 * initial bind, and executeBindings tests both through mask 0x3.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public class TitledListBinding extends SimpleListBinding3 {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Id-only views take slots 3 to 6 of the 7-slot array; slots 1 and 2 come from tagged
		// views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.line_bottom, 3);
		sViewsWithIds.put(R.id.titleTV, 4);
		sViewsWithIds.put(R.id.listRV, 5);
		sViewsWithIds.put(R.id.line, 6);
	}
	// views
	private final ConstraintLayout rootLayout;
	// listeners
	private TitledListClickForwarder clickHandler;

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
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
	public TitledListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding
				.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private TitledListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0, the root layout, is kept in this class; the cast order must match the superclass
		// constructor's parameters.
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (View) bindings[6]
				, (View) bindings[3]
				, (RecyclerView) bindings[5]
				, (TextView) bindings[2]
				, (TextView) bindings[4]
		);
		this.emptyText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.dialogTitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces pending bits with 0x2, which lies in mask 0x3, so the next pass reattaches
			// both click listeners.
			mDirtyFlags = 0x2L;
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
		android.view.View.OnClickListener clickListener = this.clickListener;
		TitledListClickForwarder clickListenerForwarder = null;

		// The forwarder is built once and rewrapped on each change; a null listener leaves it
		// null, so both views lose their click listener.
		if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
			clickListenerForwarder = ((clickHandler == null) ? (clickHandler = new TitledListClickForwarder()) : clickHandler).wrap(clickListener);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.emptyText.setOnClickListener(clickListenerForwarder);
			this.dialogTitleText.setOnClickListener(clickListenerForwarder);
		}
	}
	// Listener Stub Implementations
	public static class TitledListClickForwarder implements android.view.View.OnClickListener{
		private android.view.View.OnClickListener mClickListener;

		public TitledListClickForwarder wrap(android.view.View.OnClickListener value) {
			this.mClickListener = value;
			// Rewrapping the shared instance redirects clicks for views already holding it; a null
			// target returns null.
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
