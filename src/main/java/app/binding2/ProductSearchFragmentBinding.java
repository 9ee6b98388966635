/*
 * Binds a product search screen that includes a toolbar layout. setEnabled switches between the
 * title and the result list, and setOnClickListener routes clicks from two image views and the
 * toolbar to one listener. executeBindings applies whichever of these changed. The dirty bits are
 * 0x2 for enabled, 0x10 for the listener and 0x20 for a full refresh, and they are read and
 * cleared under the object's lock. The toolbar binding is invalidated, executed and checked for
 * pending work together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SubRefreshLayout;

public class ProductSearchFragmentBinding extends BillBackProductFragmentBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first bind that has a listener and reused afterward, so later binds only swap
     * its delegate.
     */
    private ClickListenerWrapper searchListener;
    private long dirtyFlags = -1L;

    static {
        // Declares the toolbar include at slot 5 under the root at slot 0, out of nine slots;
        // viewIds adds three untagged views at slots 6 to 8.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{5}
                , new int[]{R.layout.toolbar});
        viewIds.put(R.id.searchLL, 6);
        viewIds.put(R.id.searchET, 7);
        viewIds.put(R.id.refreshLayout, 8);
    }

    public ProductSearchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ProductSearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[3], (RecyclerView) bindings[4], (SubRefreshLayout) bindings[8], (ImageView) bindings[2], (EditText) bindings[7], (ImageView) bindings[1], (RelativeLayout) bindings[6], (ToolbarBinding) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.rvList.setTag(null);
        this.ivAction.setTag(null);
        this.ivScan.setTag(null);
        // Registers the toolbar as a contained binding, so its rebinds are driven through this
        // one.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        this.mClickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int titleVisibleCount = 0;
        ClickListenerWrapper clickListener1 = null;
        boolean enabled = this.mEnabled;
        View.OnClickListener clickListener = this.mClickListener;
        int enabledListCount = 0;
        long enabledFlags;
        // Mask 0x22 is enabled or full refresh. For example, enabled true gives tvTitle GONE and
        // rvList visible (0), while false gives tvTitle VISIBLE and rvList gone (8).
        boolean enabledDirty = (dirtyFlags & 0x22L) != 0L;
        if (enabledDirty) {
            if (enabledDirty) {
                if (enabled) {
                    dirtyFlags |= 128L;
                    enabledFlags = 512L;
                } else {
                    dirtyFlags |= 64L;
                    enabledFlags = 256L;
                }
                dirtyFlags |= enabledFlags;
            }

            titleVisibleCount = enabled ? View.GONE : View.VISIBLE;
            enabledListCount = enabled ? 0 : 8;
        }

        long listenerDirty = dirtyFlags & 0x30L;
        // With a null listener, clickListener1 stays null, so the image views lose their listener
        // while the toolbar receives the null directly.
        if (listenerDirty != 0L && clickListener != null) {
            ClickListenerWrapper clickListenerWrapper = this.searchListener;
            if (clickListenerWrapper == null) {
                clickListenerWrapper = new ClickListenerWrapper();
                this.searchListener = clickListenerWrapper;
            }

            clickListener1 = clickListenerWrapper.setDelegate(clickListener);
        }

        if ((0x22L & dirtyFlags) != 0L) {
            this.tvTitle.setVisibility(titleVisibleCount);
            this.rvList.setVisibility(enabledListCount);
        }

        if (listenerDirty != 0L) {
            // The image views get the wrapper, which forwards to the listener, and the toolbar
            // gets the listener itself.
            this.ivAction.setOnClickListener(clickListener1);
            this.ivScan.setOnClickListener(clickListener1);
            this.toolbar.setClickHandler(clickListener);
        }

        // The toolbar texts are fixed strings, so they are set only on a full refresh.
        if ((0x20L & dirtyFlags) != 0L) {
            this.toolbar.setRightText(this.getRoot().getResources().getString(R.string.select_product));
            this.toolbar.setLeftText(this.getRoot().getResources().getString(R.string.select_more));
        }

        // Runs the toolbar's own pending bindings after its properties were set above.
        executeBindingsOn(this.toolbar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar counts as pending here too.
        return this.toolbar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }

        // The toolbar is invalidated as well, so a full refresh also rebinds its views.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Holds a replaceable delegate, so one OnClickListener object can stay attached while the
     * listener behind it changes.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickListenerWrapper setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets callers clear a view's listener instead of
            // attaching a wrapper with nothing to forward to.
            return delegate == null ? null : this;
        }

        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}
