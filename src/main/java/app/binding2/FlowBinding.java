/*
 * Binds a layout whose root ConstraintLayout holds a Flow helper. It has no variables, so the
 * binding only locates the two views and tracks a single full-rebind bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class FlowBinding extends FlowLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The Flow with id flowRV is found by that id and put in slot 1; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.flowRV, 1);
    }

    private long mDirtyFlags = -1L;

    public FlowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Flow) bindings[1]
            , (ConstraintLayout) bindings[0]
        );
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. executeBindings has no views to update and just clears it, so
            // hasPendingBindings turns false after one pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
