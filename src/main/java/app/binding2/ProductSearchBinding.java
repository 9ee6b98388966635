/*
 * Binds a click listener and a loading flag onto a search screen with an included toolbar. The
 * listener, wrapped in one reused DelegatingClickListener, goes onto the back and clear icons and
 * is also forwarded to the toolbar; the loading flag drives the list's visibility.
 * setClickListener and setLoading set bits 0x4 and 0x8, and invalidateAll sets 0x10 and
 * invalidates the toolbar as well. Every pass ends by executing the toolbar's own pending
 * bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public class ProductSearchBinding extends BookFragmentBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot 0 includes the toolbar layout, whose binding is stored in slot 4 of the 9-slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLL, 5);
        sViewsWithIds.put(R.id.searchET, 6);
        sViewsWithIds.put(R.id.tipsTV, 7);
        sViewsWithIds.put(R.id.swipeLayout, 8);
    }
    
    private final ConstraintLayout rootLayout;
    /**
     * Created on first use and kept, so later listener changes only swap its delegate.
     */
    private DelegatingClickListener clickWrapper;
    
    /**
     * All ones at first; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    
    public ProductSearchBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9,
                sIncludes, sViewsWithIds));
    }
    
    private ProductSearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1,
                (RecyclerView) bindings[3],
                (ImageView) bindings[2],
                (EditText) bindings[6],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[5],
                (SwipeRefreshLayout) bindings[8],
                (TextView) bindings[7],
                (ToolbarBinding) bindings[4]);
        this.listRV.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIV.setTag(null);
        this.clearIV.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Caught by mask 0x14, which rewires both icons and the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Caught by mask 0x18, which sets only the list visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        DelegatingClickListener wrapper = null;
        final View.OnClickListener clickListener = this.mClickListener;
        final boolean loading = this.mLoading;
        
        // wrapper stays null when the listener is null or 0x14 is not pending; in the first case
        // the icons' listeners are cleared below.
        if ((dirtyFlags & 0x14L) != 0 && clickListener != null) {
            DelegatingClickListener listener = this.clickWrapper;
            if (listener == null) {
                listener = new DelegatingClickListener();
                this.clickWrapper = listener;
            }
            wrapper = listener.withDelegate(clickListener);
        }
        
        // Starts at 0, which is View.VISIBLE: loading true leaves the list visible, loading false
        // makes it INVISIBLE while keeping its space.
        int listVis = 0;
        long loadingDirty = dirtyFlags & 0x18L;
        if (loadingDirty != 0) {
            if (loadingDirty != 0) {
                dirtyFlags |= loading ? 0x40L : 0x20L;
            }
            if (!loading) {
                listVis = View.INVISIBLE;
            }
        }
        
        if ((dirtyFlags & 0x18L) != 0) {
            this.listRV.setVisibility(listVis);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.backIV.setOnClickListener(wrapper);
            this.clearIV.setOnClickListener(wrapper);
            this.toolbar.setClickHandler(clickListener);
        }
        // The toolbar's right text is a fixed string resource, so it is set only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.book_handler));
        }
        // Runs every pass so the forwarded handler and text reach the toolbar's views.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x10L;
        }
        // The toolbar is fully invalidated along with this binding, so the next pass rebinds it as
        // well.
        toolbar.invalidateAll();
        requestRebind();
    }
    
    /** Forwards clicks to the listener given to {@link #withDelegate}. */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;
        
        /**
         * Returns null for a null delegate so setOnClickListener receives null and clears the
         * listener.
         */
        public DelegatingClickListener withDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return delegate == null ? null : this;
        }
        
        @Override
        public void onClick(View view) {
            // Forwards to the latest delegate; the same wrapper instance stays on the views across
            // rebinds.
            this.delegate.onClick(view);
        }
    }
}
