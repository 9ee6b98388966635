/*
 * Binds the bill list screen: an included toolbar in slot 1 and a RecyclerView, found by id, in
 * slot 2. The only bound variable is the click listener, which is passed to the toolbar. Dirty
 * bits are 0x2 for the listener and 0x4 for full invalidation. executeBindings reads and clears
 * them under the lock, updates the toolbar and runs its bindings in the same pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public class BillListBinding extends ListTestBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Three slots are used: the root in slot 0, the toolbar include in slot 1 and the
        // RecyclerView in slot 2.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"toolbar"},
                new int[]{1}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.billRV, 2);
    }

    private long dirtyFlags = -1L;

    public BillListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits under the lock keeps any setter call made during this pass for the
            // next one.
            this.dirtyFlags = 0;
        }
        OnClickListener clickListener = this.clickListener;

        // Mask 0x6 covers a listener change or a full invalidation. The raw listener is handed
        // over with no forwarder in between.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This fixed title string is applied only on full invalidation.
            toolbar.setRightText(getRoot().getResources().getString(R.string.bill_list));
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending update inside the toolbar binding also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private BillListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (ConstraintLayout) bindings[0],
                (ToolbarBinding) bindings[1]);
        // The root's tag was used by mapBindings to locate it, so it is cleared now.
        this.root.setTag(null);

        setContainedBinding(toolbar);
        setRootTag(root);

        // This is called after setRootTag so the first bind pass sees a fully built binding.
        invalidateAll();
    }

}
