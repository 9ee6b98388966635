/*
 * Binds a layout that holds only a RecyclerView and has no bound variables. Its binding pass
 * therefore only clears the dirty flags, and the list is reached through the superclass field for
 * slot 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public class SimpleListBinding2 extends RecyclerContainerBinding 
 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // listRV has an id but no expression, so it gets slot 1 here and the root takes slot 0.
        sViewsWithIds.put(R.id.listRV, 1);
    }
    public SimpleListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There are no values to push; clearing the flags is enough to make hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks the binding as pending; bit 0x1 is the only one used.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private SimpleListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the root layout and list to the superclass; clearing the root tag removes the
        // marker that mapBindings used.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
