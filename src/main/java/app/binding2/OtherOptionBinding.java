/*
 * Binds an option screen with an included toolbar. A title string is shown in valueTV, and one
 * click listener serves six layout and text views through a reused forwarder, while the toolbar
 * receives the listener itself. Setters set dirty bits (0x2 title, 0x4 listener) and request a
 * rebind. executeBindings applies only the groups whose bits are set, then runs the toolbar's
 * pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;

public class OtherOptionBinding extends OtherBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// The root includes the toolbar, bound into slot 9 of a 10-slot array; with sViewsWithIds
		// null, every other slot is filled from the views' binding tags.
		sIncludes = new ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {9}, new int[] {
				R.layout.toolbar});
		sViewsWithIds = null;
	}
	// views
	private final LinearLayout contentLL;
	private final TextView valueTV;
	// listeners
	private OtherOptionClickForwarder clickHandler;

	@Override
	public void setClickListener(android.view.View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized(this) {
			// Tested in executeBindings through mask 0xc, which also holds the initial-bind bit
			// 0x8.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	@Override
	public void setTitle(java.lang.String title) {
		this.title = title;
		synchronized(this) {
			// Tested through mask 0xa, together with the initial-bind bit.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending toolbar pass keeps this binding pending as well.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	// Construct and initial binding
	public OtherOptionBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding
				.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private OtherOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (LinearLayout) bindings[5]
				, (LinearLayout) bindings[6]
				, (ConstraintLayout) bindings[0]
				, (LinearLayout) bindings[3]
				, (LinearLayout) bindings[1]
				, (LinearLayout) bindings[4]
				, (TextView) bindings[8]
				, (ToolbarBinding) bindings[9]
		);
		this.bodyLayout.setTag(null);
		this.bottomLayout.setTag(null);
		this.contentLL = (LinearLayout) bindings[2];
		this.contentLL.setTag(null);
		this.headerLayout.setTag(null);
		this.leftLayout.setTag(null);
		this.footerText.setTag(null);
		this.rightLayout.setTag(null);
		this.footerLayout.setTag(null);
		this.valueTV = (TextView) bindings[7];
		this.valueTV.setTag(null);
		setContainedBinding(toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces all pending bits with 0x8, which every mask in executeBindings contains, so
			// the next pass rebinds everything; the toolbar is invalidated too.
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
		java.lang.String title = this.title;
		android.view.View.OnClickListener clickListener = this.clickListener;
		OtherOptionClickForwarder clickListenerForwarder = null;

		// The forwarder is built once and rewrapped; a null listener leaves it null, which clears
		// the click listeners set below.
		if ((dirtyFlags & 0xcL) != 0 && clickListener != null) {
			clickListenerForwarder = ((clickHandler == null) ? (clickHandler = new OtherOptionClickForwarder()) : clickHandler).wrap(clickListener);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			this.bodyLayout.setOnClickListener(clickListenerForwarder);
			this.bottomLayout.setOnClickListener(clickListenerForwarder);
			this.headerLayout.setOnClickListener(clickListenerForwarder);
			this.footerText.setOnClickListener(clickListenerForwarder);
			this.leftLayout.setOnClickListener(clickListenerForwarder);
			this.rightLayout.setOnClickListener(clickListenerForwarder);
			this.toolbar.setClickHandler(clickListener);
		}
		// The title, possibly null, becomes the text of valueTV.
		if ((dirtyFlags & 0xaL) != 0) {
			TextViewBindings.setTextIfChanged(this.valueTV, title);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// The right text comes from a resource and is set only on the initial-bind pass.
			this.toolbar.setRightText(getRoot().getResources().getString(R.string.other));
		}
		// Runs after the toolbar has received its listener and text for this pass.
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}
	// Listener Stub Implementations
	public static class OtherOptionClickForwarder implements android.view.View.OnClickListener{
		private android.view.View.OnClickListener mClickListener;

		/**
		 * Rewrapping the shared instance redirects clicks for every view already holding it; a
		 * null target yields null instead of the forwarder.
		 */
		public OtherOptionClickForwarder wrap(android.view.View.OnClickListener value) {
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
