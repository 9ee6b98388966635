/*
 * Binds a list screen's hint text, status text and included toolbar to a single variable, a click
 * listener. setClickListener sets bit 0x2 and requests a rebind. executeBindings then wraps the
 * listener in a reused ClickForwarder for the two texts and gives the listener itself to the
 * toolbar. It sets the toolbar's right-hand label from a string resource only on a full invalidate
 * (0x4). The toolbar is a contained binding: it is invalidated together with this one, counts
 * toward hasPendingBindings, and has its bindings executed at the end of every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

/**
 * Adds the root layout and click wiring to the fields of the Bluetooth printer fragment's binding.
 */
public class ListToolbarBinding extends PrinterBluetoothFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Created on the first non-null listener and reused on later passes.
     */
    private ClickForwarder mClickForwarder;

    static {
        // Seven slots; slot 3 holds the included toolbar, and slots 4 to 6 hold views that have
        // ids but no bound expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 3 }, new int[] { R.layout.toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.listRV, 5);
        sViewsWithIds.put(R.id.bottomLL, 6);
    }

    public ListToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListToolbarBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (SwipeRefreshLayout) bindings[4]
            , (ToolbarBinding) bindings[3]
        );
        // The root layout is held in a private field here and only has its tag cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.statusText.setTag(null);
        // Registers the toolbar as a child, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 and requests a rebind; 0x2 is the only variable bit this binding has.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a bit set during the pass is kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickForwarder clickListener1 = null;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        // dirty bits: 0x2 click listener, 0x4 invalidate all
        final boolean test2 = (dirtyFlags & 0x6L) != 0;
        // test2 includes the invalidate bit, so the listeners are reapplied on every full
        // invalidate; test4 is the invalidate bit alone.
        final boolean test4 = (dirtyFlags & 0x4L) != 0;

        // A null listener leaves clickListener1 null, which clears the click listeners on both
        // texts.
        if(test2 && clickListener != null) {
            clickListener1 = (mClickForwarder == null) ? (mClickForwarder = new ClickForwarder()) : mClickForwarder;
            clickListener1 = clickListener1.setListener(clickListener);
        }
        if(test2) {
            this.hintText.setOnClickListener(clickListener1);
            this.statusText.setOnClickListener(clickListener1);
            this.toolbar.setClickHandler(clickListener);
        }
        if(test4) {
            // The label comes from a fixed resource, so it is set only on a full invalidate.
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.print_bluetooth_setting_title));
        }
        // Runs the toolbar's pending bindings after the setters above have changed it.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Reports pending work when this binding or its toolbar is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return (this.toolbar.hasPendingBindings());
    }

    /**
     * Replaces the flags with 0x4 and also invalidates the toolbar, so its labels and handler are
     * rebound as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * setListener returns null for a null listener, so views get a null listener rather than a
     * forwarder with no target.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
