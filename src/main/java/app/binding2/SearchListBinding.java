/*
 * Binds a product search list screen that includes a toolbar. setOnClickListener sets bit 0x2,
 * setLoading sets 0x4 and invalidateAll sets the full-rebind bit 0x8. executeBindings swaps the
 * visibility of the list and the empty text according to the loading flag. It wraps the listener
 * in one reusable ClickDelegate for the scan and filter icons, gives the raw listener to the
 * toolbar, and sets the toolbar title on a full rebind before running the toolbar's bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class SearchListBinding extends InventoryProductFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // The array has 9 slots. The toolbar included under the root goes into slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{5},
                new int[]{R.layout.toolbar});
    }

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The search row, the search field and the swipe layout are located by id into slots 6 to
        // 8.
        viewIdMap.put(R.id.searchLL, 6);
        viewIdMap.put(R.id.searchET, 7);
        viewIdMap.put(R.id.swipeLayout, 8);
    }

    public SearchListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, viewIdMap));
    }

    /**
     * Starts with every bit set, so a binding counts as pending from construction.
     */
    private long dirtyFlags = -1;

    private SearchListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one field slot in the base class, and the views and the toolbar binding
        // go to the superclass.
        super(bindingComponent, view, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.widget.ImageView) bindings[2], (android.widget.EditText) bindings[7],
                (android.widget.ImageView) bindings[1],
                (android.widget.RelativeLayout) bindings[6],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8],
                (android.widget.TextView) bindings[3], (app.binding2.ToolbarBinding) bindings[5]
        );
        this.clRoot.setTag(null);
        this.rvList.setTag(null);
        this.ivScan.setTag(null);
        this.ivFilter.setTag(null);
        this.tvEmpty.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so a full rebind refreshes every view.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // A primitive boolean, so the flag is never null and defaults to false.
        this.mLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickDelegate clickHandler = null;
        android.view.View.OnClickListener onClickListener = mClickListener;
        boolean loading = mLoading;
        // The mask 0xa covers a listener change (0x2) or a full rebind (0x8). The delegate is
        // created once and reused on later passes.
        if ((dirtyFlags & 0xaL) != 0 && onClickListener != null) {
            ClickDelegate delegate = clickDelegate;
            if (delegate == null) {
                delegate = new ClickDelegate();
                clickDelegate = delegate;
            }
            clickHandler = delegate.attach(onClickListener);
        }
        int listVisibility = 0;
        int emptyVisibility = 0;
        // Trace: loading true makes rvList VISIBLE and tvEmpty INVISIBLE, and loading false
        // reverses both. Bits 0x10 to 0x80 only record which branch was taken on the local copy.
        long loadingFlags = dirtyFlags & 0xcL;
        if (loadingFlags != 0) {
            if (loadingFlags != 0) {
                if (loading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            boolean notLoading = !loading;
            listVisibility = loading ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0xcL) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            emptyVisibility = notLoading ? View.VISIBLE : View.INVISIBLE;
        }
        // Both views are written together so that exactly one of them is visible after each pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rvList.setVisibility(listVisibility);
            this.tvEmpty.setVisibility(emptyVisibility);
        }
        // The icons get the delegate, or null when no listener is set, while the toolbar gets the
        // raw listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivScan.setOnClickListener(clickHandler);
            this.ivFilter.setOnClickListener(clickHandler);
            this.toolbar.setClickHandler(onClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setRightText(
                    this.getRoot().getResources().getString(R.string.select_product)
            );
        }
        // Applies the toolbar setters above within this same pass.
        ViewDataBinding
                .executeBindingsOn(this.toolbar);
    }

    /**
     * Created on the first pass that has a listener, then reused.
     */
    private ClickDelegate clickDelegate;

    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickDelegate attach(
                android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so views are not left with a delegate that
            // forwards to null.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
