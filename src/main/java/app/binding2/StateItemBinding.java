/*
 * Binds one row of a state list: a ConstraintLayout root with a text view showing a StateBean's
 * name. setState and setStateSelector store their values and mark dirty bits, and executeBindings
 * writes the name. On a full invalidation it also attaches a PositionClickListener built in the
 * constructor. A click comes back through onItemClick, which hands the current state to the stored
 * selector callback.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.bean.client.address.StateBean;

public class StateItemBinding extends StateSelectBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 stateSelector, 0x2 state, 0x4 full invalidation. No mask in executeBindings tests
     * 0x1, because the selector is read at click time rather than bound to a view.
     */
    private long mDirtyFlags = -1L;
    private final TextView tvStateName;
    /**
     * This listener is final and built in the constructor; it routes clicks on tvStateName back to
     * onItemClick.
     */
    private final View.OnClickListener mClickListener;

    public StateItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setStateSelector(@Nullable IndexedItemCallback<StateBean> StateSelector) {
        this.stateSelector = StateSelector;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable StateBean State) {
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The fields are read when the click happens, so the latest setState and setStateSelector
        // values are used; with no selector set, the click does nothing.
        IndexedItemCallback<StateBean> stateSelectorState = this.stateSelector;
        StateBean stateState = this.state;
        if (stateSelectorState != null) {
            stateSelectorState.onIndexedItem(0, stateState);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bind Data
        StateBean STATE = this.state;
        String stateName = null;
        // stateName stays null when state is null, and that null is still passed to setText below.
        if ((dirtyFlags & 0x6L) != 0 && STATE != null) {
            stateName = STATE.getName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // invalidation.
            this.tvStateName.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvStateName, stateName);
        }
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
                // This replaces the bits with 0x4, which both masks in executeBindings contain.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private StateItemBinding(
            @androidx.annotation.NonNull DataBindingComponent bindingComponent,
             @androidx.annotation.NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0
                 , (ConstraintLayout) bindings[0]
                );
        this.rootLayout.setTag(null);
        this.tvStateName = (TextView) bindings[1];
        this.tvStateName.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll, so the first pass has a listener to
        // attach.
        mClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
