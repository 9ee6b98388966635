/*
 * Binds a layout that holds an address field, a search bar, a map view, a result list and an
 * included toolbar, and hangs one click listener on two image buttons and on the toolbar. Setting
 * the listener marks dirty bit 0x2 and asks for a rebind, while invalidateAll marks bit 0x4 and
 * also invalidates the toolbar. executeBindings takes those bits and attaches the listener through
 * one reused wrapper. It sets the toolbar's fixed left and right texts only on a full
 * invalidation, then runs the toolbar's own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.welbelor.jdxs.R;

public class MapSearchBinding extends LocationFragmentBinding {

    /**
     * Describes the included toolbar layout: it sits inside the root view (slot 0) and its binding
     * lands in slot 3 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 4 to 9; slots 1 and 2 hold the tagged image buttons, and
     * mapBindings fills 10 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {3}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressET, 4);
        sViewsWithIds.put(R.id.searchLL, 5);
        sViewsWithIds.put(R.id.searchET, 6);
        sViewsWithIds.put(R.id.mapRL, 7);
        sViewsWithIds.put(R.id.bmapView, 8);
        sViewsWithIds.put(R.id.itemRV, 9);
    }
    private final ConstraintLayout mboundView0;
    /**
     * The one wrapper handed to both buttons, created on the first bind that has a non-null
     * listener and kept for later rebinds.
     */
    private ClickListenerWrapper mOldClickListenerClick;

    public MapSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }
    private MapSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[4]
            , (MapView) bindings[8]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[7]
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[5]
            , (ToolbarBinding) bindings[3]
            );
        // Clears the binding tags the layout placed on these views for mapBindings.
        this.clearButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.locateButton.setTag(null);
        // Registering the toolbar as a contained binding lets it be rebound together with this
        // one.
        setContainedBinding(this.toolbar2);
        setRootTag(root);
        // The field initializer has already set every flag bit, so invalidateAll narrows them to
        // the full-rebind bit 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 replaces any pending 0x2, because executeBindings also rebinds the listener
            // under 0x4 (mask 0x6).
            mDirtyFlags = 0x4L;
        }
        toolbar2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbar2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change made during this bind
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerWrapper clickListenerWrapperBool0ClickListenerOnClickClickListener2 = null;
        View.OnClickListener clickListener = this.mClickListener;

        // With a null listener the wrapper result stays null, so the buttons below have their
        // listener cleared.
        if((dirtyFlags & 0x6L) != 0 && clickListener != null) {
                // reuse one wrapper instance across rebinds
                ClickListenerWrapper clickListenerWrapperBool0ClickListenerOnClickClickListener1 = mOldClickListenerClick;
                if (clickListenerWrapperBool0ClickListenerOnClickClickListener1 == null) {
                    clickListenerWrapperBool0ClickListenerOnClickClickListener1 = new ClickListenerWrapper();
                    mOldClickListenerClick = clickListenerWrapperBool0ClickListenerOnClickClickListener1;
                }
                clickListenerWrapperBool0ClickListenerOnClickClickListener2 = clickListenerWrapperBool0ClickListenerOnClickClickListener1.setValue(clickListener);
        }

        // The toolbar receives the raw listener while the two buttons share the wrapper.
        if ((dirtyFlags & 0x6L) != 0) {
            this.clearButton.setOnClickListener(clickListenerWrapperBool0ClickListenerOnClickClickListener2);
            this.locateButton.setOnClickListener(clickListenerWrapperBool0ClickListenerOnClickClickListener2);
            this.toolbar2.setClickHandler(clickListener);
        }
        // The toolbar texts are fixed resource strings, so they are set only on a full
        // invalidation and not on listener changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar2.setRightText(getRoot().getResources().getString(R.string.address_select));
            this.toolbar2.setLeftText(getRoot().getResources().getString(R.string.sure));
        }
        // Runs after this binding has pushed its values into the toolbar, so the toolbar applies
        // them in the same pass.
        executeBindingsOn(toolbar2);
    }
    /**
     * Forwards clicks to a replaceable listener, so the views can keep the same listener object
     * across rebinds.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener value;
        public ClickListenerWrapper setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
