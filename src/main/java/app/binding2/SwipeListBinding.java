/*
 * Binds a screen made of the toolbar include, a SwipeRefreshLayout and a RecyclerView, where the
 * only variable is a click handler passed to the toolbar. setClickHandler sets bit 0x2 and
 * requests a rebind. invalidateAll sets bit 0x4, the full refresh, which also loads the
 * system_config string as the toolbar's right text. executeBindings takes and clears the bits
 * under the lock, applies them to the toolbar binding, then runs the toolbar's own pending
 * bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welbelor.jdxs.R;

public class SwipeListBinding extends SettingFragmentBinding {

    /**
     * Slot 0 is the root ConstraintLayout, slot 1 is the toolbar include, and slots 2 and 3 are
     * the views found by id.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"},
                new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.listRV, 3);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x2 for the click handler, 0x4 for a full refresh. invalidateAll in the constructor
     * replaces -1L with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {

            // Takes and clears the bits under the lock, so a handler set during the pass still
            // triggers a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener theClickHandler = this.clickHandler;
        String charRootGetResourcesGetStringR = null;

        if ((dirtyFlags & 0x4L) != 0) {

            // read root.getResources().getString(R.string.system_config)
            charRootGetResourcesGetStringR = getRoot().getResources().getString(R.string.system_config);
        }

        // 0x6 is 0x4 | 0x2, so the handler is passed on both a full refresh and a handler change;
        // the string is read only on a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbarBinding.setClickHandler(theClickHandler);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            toolbarBinding.setRightText(charRootGetResourcesGetStringR);
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        toolbarBinding.invalidateAll();
        requestRebind();
    }

    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types at slots 3, 2 and 1, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (app.binding2.ToolbarBinding) bindings[1]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        // runs after creation
        invalidateAll();

    }

}
