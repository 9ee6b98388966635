/*
 * Binds a layout that has only a root ConstraintLayout and no variables, so executeBindings has
 * nothing to set and just clears its flag. hasPendingBindings therefore reports true only between
 * invalidateAll and the next executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleRootBinding extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES_OBJ;

    private static final SparseIntArray VIEWS_WITH_IDS;

    private long dirtyFlags = -1L;

    static
    {
        INCLUDES_OBJ = null;
        // With no includes and no ids, mapBindings fills a single slot: the root at index 0.
        VIEWS_WITH_IDS = null;
    }

    public SimpleRootBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES_OBJ, VIEWS_WITH_IDS));
    }

    private SimpleRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {

            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this)
        {
            // Clearing the flag is all a pass does; without it, hasPendingBindings would stay
            // true.
            this.dirtyFlags = 0;
        }

    }
}
