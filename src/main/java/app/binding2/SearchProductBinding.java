/*
 * Binds a product search screen: a search field with search and clear icons, filter radio buttons,
 * a refreshable list, an empty view, a loading container and an included toolbar. Setting loading
 * switches which of the loading container and the empty view is shown. Setting the click handler
 * wires the two icons through a reusable wrapper and passes the same handler straight to the
 * toolbar. Pending checks and invalidation cover both this binding and the toolbar, and each pass
 * ends by running the toolbar's bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SubRefreshLayout;

public class SearchProductBinding extends BillProductFragmentBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(16);
    private static final SparseIntArray viewsWithIds;
    private ClickListenerWrapper clickHandlerAndroidViewViewOnClickListener;
    /**
     * Bits: 2 for loading, 8 for the click handler and 32 for the full rebind that invalidateAll
     * requests.
     */
    private long dirtyFlags;
    private final ConstraintLayout toolbar_container;

    // Forwards clicks to the handler it currently holds.
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returns null for a null handler, which leaves both icons with no listener.
         */
        public ClickListenerWrapper setListener(View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        
        long flags;
        int containerVisibility;
        int emptyVisibility;
        
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        View.OnClickListener clickHandler = this.clickHandler;
        ClickListenerWrapper clickListenerWrapper = null;
        // Mask 34 is the loading bit plus the full-rebind bit.
        if ((flags & 34) != 0) {
            if ((flags & 34) != 0) {
                if (loading) {
                    flags |= 128 | 512;
                } else {
                    flags |= 64 | 256;
                }
            }
            // The two views are shown one at a time. Loading shows the container (0) and hides
            // emptyView (8), and not loading does the reverse. For example, setLoading(true) sets
            // bit 2, so this pass shows the container and hides the empty view.
            emptyVisibility = loading ? 8 : 0;
            containerVisibility = loading ? 0 : 8;
        } else {
            containerVisibility = 0;
            emptyVisibility = 0;
        }
        if ((flags & 40) != 0 && clickHandler != null) {
            if (this.clickHandlerAndroidViewViewOnClickListener == null) {
                this.clickHandlerAndroidViewViewOnClickListener = new ClickListenerWrapper();
            }
            clickListenerWrapper = this.clickHandlerAndroidViewViewOnClickListener.setListener(clickHandler);
        }
        // Both toolbar labels are fixed strings, so they are set only on a full rebind.
        if ((flags & 32) != 0) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.select_product));
            this.toolbar.setLeftText(getRoot().getResources().getString(R.string.select_more));
        }
        if ((34 & flags) != 0) {
            this.container.setVisibility(containerVisibility);
            this.emptyView.setVisibility(emptyVisibility);
        }
        if ((flags & 40) != 0) {
            this.searchIcon.setOnClickListener(clickListenerWrapper);
            this.clearIcon.setOnClickListener(clickListenerWrapper);
            // The toolbar gets the raw handler, not the wrapper, so it receives null when no
            // handler is set.
            this.toolbar.setClickHandler(clickHandler);
        }
        // Flushes the toolbar's pending bindings in the same pass, so the labels and handler given
        // above appear together.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    
    public SearchProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private SearchProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the included toolbar binding, and slots 6 to 15 are views found only by id.
        // Slot 0 is kept in toolbar_container.
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (RadioButton) bindings[10], (RadioButton) bindings[9], (RadioButton) bindings[11], (RadioButton) bindings[12], (RadioButton) bindings[13], (RadioGroup) bindings[8], (TextView) bindings[3], (RecyclerView) bindings[15], (SubRefreshLayout) bindings[14], (ImageView) bindings[2], (EditText) bindings[7], (ImageView) bindings[1], (RelativeLayout) bindings[6], (ToolbarBinding) bindings[5]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.toolbar_container = (ConstraintLayout) bindings[0];
        this.toolbar_container.setTag(null);
        this.emptyView.setTag(null);
        this.searchIcon.setTag(null);
        this.clearIcon.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    static {
        
        // The toolbar layout is included under the root, slot 0, and its binding is placed in slot
        // 5.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        // The search layout, search field, filter group and its five buttons, the refresh layout
        // and the list have no expressions, so they are mapped by id into slots 6 to 15.
        viewsWithIds.put(R.id.searchLL, 6);
        viewsWithIds.put(R.id.searchET, 7);
        viewsWithIds.put(R.id.filterRG, 8);
        viewsWithIds.put(R.id.filter1RB, 9);
        viewsWithIds.put(R.id.filter0RB, 10);
        viewsWithIds.put(R.id.filter2RB, 11);
        viewsWithIds.put(R.id.filter3RB, 12);
        viewsWithIds.put(R.id.filter4RB, 13);
        viewsWithIds.put(R.id.refreshLayout, 14);
        viewsWithIds.put(R.id.recyclerView, 15);
    }
}
