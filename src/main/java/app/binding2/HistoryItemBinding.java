/*
 * Binds a history list row whose only dynamic part is the click listener on labelView.
 * setClickListener sets bit 1 and invalidateAll sets bit 2. executeBindings acts when either bit
 * is set (mask 3): it wraps a non-null listener in one reused ClickForwarder, or clears the
 * listener when it is null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class HistoryItemBinding extends ImageTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title, picture and divider are found by id at slots 2 to 4 and get no bindings. Only
        // labelView (slot 1) is bound.
        sViewsWithIds.put(R.id.historyTitleTV, 2);
        sViewsWithIds.put(R.id.pictureIV, 3);
        sViewsWithIds.put(R.id.line, 4);
    }

    private final ConstraintLayout mRoot;
    /**
     * Created on the first non-null listener and kept, so later rebinds only change its delegate.
     */
    private HistoryItemBinding.ClickForwarder mClickWrapper;
    private long mDirtyFlags;

    public HistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1L;
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a setter that runs during this pass is
        // picked up by the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HistoryItemBinding.ClickForwarder clickListener1 = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;

        if ((dirtyFlags & 3) != 0 && clickListener != null) {
            HistoryItemBinding.ClickForwarder clickWrapper = mClickWrapper;
            if (clickWrapper == null) {
                clickWrapper = new ClickForwarder();
                mClickWrapper = clickWrapper;
            }
            clickListener1 = clickWrapper.bind(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            // Gets null when no listener is set, which removes any listener set earlier.
            labelView.setOnClickListener(clickListener1);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener mDelegate;


        /**
         * A null listener yields null, so labelView ends up with no listener rather than a
         * forwarder holding null.
         */
        public HistoryItemBinding.ClickForwarder bind(View.OnClickListener listener) {
            mDelegate = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mDelegate.onClick(arg0);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with bit 2, which the 3 mask includes, so the listener is
            // reapplied on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
}
