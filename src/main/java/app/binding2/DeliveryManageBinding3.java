/*
 * Binds a delivery management screen made of a toolbar include, two check boxes, a list and a
 * title view. Three setters store the selectable flag, showChecked and the click listener; each
 * marks one dirty bit and requests a rebind. executeBindings then sets the check boxes as a
 * complementary pair and toggles list and title visibility. It passes the click listener to the
 * check boxes through a reusable wrapper and hands it unwrapped to the toolbar binding. The
 * toolbar's icon and text are set only on a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public class DeliveryManageBinding3 extends DeliveryManageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar layout is included directly in the root view at slot 0, and its binding sits
        // at slot 6; the swipe layout is found by id at slot 7.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{6}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welbelor.jdxs.R.id.swipeLayout, 7);
    }

    /**
     * Bits: 0x2 selectable, 0x4 clickListener, 0x8 showChecked, 0x10 full invalidation. Each mask
     * in executeBindings combines one property bit with 0x10.
     */
    private long mDirtyFlags = -1L;

    public DeliveryManageBinding3(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSelectable(boolean Selectable) {
        this.selectable = Selectable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setShowChecked(boolean ShowChecked) {
        this.showChecked = ShowChecked;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bind Data
        DeliveryClickListener clickWrapper = null;
        boolean SELECTABLE = this.selectable;
        View.OnClickListener CLICK_LISTENER = this.clickListener;
        boolean SHOW_CHECKED = this.showChecked;
        int listVisibility = 0;
        int titleVisibility;
        // This is computed only when selectable is dirty; the false on the other path is never
        // applied, because the setChecked calls use the same 0x12 mask.
        boolean notSelectable = (dirtyFlags & 0x12L) != 0 ? !SELECTABLE : false;
        // A null listener leaves clickWrapper null, so both check boxes lose their click listener;
        // otherwise the single cached wrapper is created once and then only retargeted.
        if ((dirtyFlags & 0x14L) != 0 && CLICK_LISTENER != null) {
            DeliveryClickListener wrapper = mClickWrapper;
            if (wrapper == null) {
                wrapper = new DeliveryClickListener();
                mClickWrapper = wrapper;
            }
            clickWrapper = wrapper.setListener(CLICK_LISTENER);
        }
        // After the visibility calls below exactly one view is visible: showChecked true shows the
        // list and hides the title with INVISIBLE, and false does the reverse.
        if ((dirtyFlags & 0x18L) != 0) {
            dirtyFlags |= SHOW_CHECKED ? 0x100L : 0x80L;
            boolean notShowChecked = !SHOW_CHECKED;
            listVisibility = SHOW_CHECKED ? View.VISIBLE : View.INVISIBLE;
            dirtyFlags |= notShowChecked ? 0x40L : 0x20L;
            titleVisibility = notShowChecked ? View.VISIBLE : View.INVISIBLE;
        } else {
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // firstCheck mirrors selectable and secondCheck its negation. For example, selectable
            // false leaves firstCheck unchecked and secondCheck checked.
            CompoundButtonBindingAdapter.setChecked(this.firstCheck, SELECTABLE);
            CompoundButtonBindingAdapter.setChecked(this.secondCheck, notSelectable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.firstCheck.setOnClickListener(clickWrapper);
            this.secondCheck.setOnClickListener(clickWrapper);
            // The toolbar gets the listener itself rather than the wrapper, so a null listener
            // reaches it as null.
            this.includeBar.setClickHandler(CLICK_LISTENER);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.listView.setVisibility(listVisibility);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This is fixed toolbar content, loaded through the root view's context and resources.
            this.includeBar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_filter));
            this.includeBar.setRightText(getRoot().getResources().getString(R.string.delivery_management));
        }
        // The toolbar binding is flushed in this pass, so the values set above reach its views
        // now.
        executeBindingsOn(includeBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending means this binding or the toolbar binding still has unapplied changes.
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assignment replaces all bits with 0x10, which every mask in executeBindings
                // contains, so the next pass rebinds every view and the toolbar content.
                mDirtyFlags = 0x10L;
        }
        includeBar.invalidateAll();
        requestRebind();
    }

    private DeliveryManageBinding3(
            @androidx.annotation.NonNull DataBindingComponent bindingComponent,
             @androidx.annotation.NonNull View view, Object[] bindings) {
        // The 1 is the observable local field count handed to the superclass; the casts follow the
        // slot layout that mapBindings builds.
        super(bindingComponent, view, 1
                 , (ConstraintLayout) bindings[0]
                 , (CheckBox) bindings[2]
                 , (CheckBox) bindings[3]
                 , (RecyclerView) bindings[5]
                 , (SwipeRefreshLayout) bindings[7]
                 , (TextView) bindings[4]
                 , (ToolbarBinding) bindings[6]
                 , (LinearLayout) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.firstCheck.setTag(null);
        this.secondCheck.setTag(null);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        // Records this binding as the toolbar binding's parent.
        setContainedBinding(this.includeBar);
        this.bottomLayout.setTag(null);
        setRootTag(view);
        // invalidateAll comes after every field is set, so the first pass finds all views in
        // place.
        invalidateAll();
    }
    /**
     * A reusable click forwarder: setListener swaps the target and returns null for a null target,
     * so callers can pass the result straight to setOnClickListener.
     */
    public static class DeliveryClickListener implements android.view.View.OnClickListener {
            private android.view.View.OnClickListener listener;
            public DeliveryClickListener setListener(android.view.View.OnClickListener listener) {
                this.listener = listener;
                return (listener == null) ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.listener.onClick(arg0);
            }
    }
    // Instance Fields
    private DeliveryClickListener mClickWrapper;
}
