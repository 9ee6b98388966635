/*
 * Drives the bill list tab's two radio buttons, its filter bar state and its click wiring from
 * three settable values, and forwards binding work to the included toolbar binding. Each setter
 * stores its value, sets a dirty bit and schedules a rebind. executeBindings clears the bits under
 * a lock, updates the views those bits cover, hands the click listener to the toolbar and then
 * runs the toolbar's own bindings. invalidateAll and hasPendingBindings also cover the toolbar, so
 * both bindings refresh together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

/**
 * Binds the bill list tab (bill_list_fragment): list mode 0 checks the "all" radio and 1 the
 * "pending" radio, the filter bar shows as selected while a filter is applied, and one click
 * listener serves the filter bar, the send action and the included toolbar.
 */
public class BillListFragmentBinding extends BillListBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // There are twelve binding slots, and the toolbar layout included under the view in slot 0
        // is bound into slot 9 as a ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{9}, new int[]{R.layout.toolbar});
    }

    private final TextView sendActionText;
    /**
     * Bits: 0x1 list mode, 0x2 filtered, 0x4 click listener, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public BillListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BillListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (RadioGroup) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (SwipeRefreshLayout) bindings[7]
                , (TextView) bindings[8]
                , (ToolbarBinding) bindings[9]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[11]
        );
        this.headerLayout.setTag(null);
        this.filterLayout.setTag(null);
        // Slot 8 is also handed to the superclass, and this field keeps a reference to it for the
        // click wiring.
        this.sendActionText = (TextView) bindings[8];
        this.sendActionText.setTag(null);
        this.allRadio.setTag(null);
        this.pendingRadio.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebinds run through
        // this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes all three masks in executeBindings (0x9, 0xa, 0xc), so this bit alone
            // forces a full pass.
            mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, since these flags do not cover its state.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here as well.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void setListMode(int ListMode) {
        this.listMode = ListMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setFiltered(boolean Filtered) {
        this.filtered = Filtered;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listMode = this.listMode;
        boolean filtered = this.filtered;
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x9L) != 0) {
            // For example, listMode 1 unchecks allRadio and checks pendingRadio, while a value
            // other than 0 or 1 leaves both unchecked.
            CompoundButtonBindingAdapter.setChecked(this.allRadio, listMode == 0);
            CompoundButtonBindingAdapter.setChecked(this.pendingRadio, listMode == 1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.filterLayout.setSelected(filtered);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One listener serves all three targets, so it gets the clicked View to tell them
            // apart. A null listener is passed on as it is.
            this.filterLayout.setOnClickListener(clickListener);
            this.sendActionText.setOnClickListener(clickListener);
            this.toolbar.setClickHandler(clickListener);
        }
        // This runs after setClickHandler so the toolbar binds the new handler in this same pass.
        executeBindingsOn(this.toolbar);
    }
}
