/*
 * Binds a titled list item whose only bound value is a click listener. setClickListener marks bit
 * 1 and requests a rebind. executeBindings then puts that listener, wrapped in one reused
 * DelegatingClickListener, on emptyView, or clears emptyView's handler when the listener is null.
 * Bit 2 is the full invalidate set by the constructor, and both bits form the 0x3 mask that gates
 * the work.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class TitleListBinding extends ListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    private DelegatingClickListener listenerCache;

    static {
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.listRV, 3);
        sViewsWithIds.put(R.id.line, 4);
    }

    public TitleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        View.OnClickListener emptyViewClickListener = null;
        DelegatingClickListener delegatingListener = null;
        if ((dirtyFlags & 0x3) != 0) {

            // The wrapper is created on first use and then reused, so emptyView keeps the same
            // listener object across rebinds while its target changes. A null listener leaves
            // delegatingListener null and removes emptyView's click handler.
            if (clickListener != null) {
                DelegatingClickListener cachedListener = listenerCache;
                if (cachedListener == null) {
                    cachedListener = new DelegatingClickListener();
                    listenerCache = cachedListener;
                }
                delegatingListener = cachedListener.withListener(clickListener);
            }
            emptyViewClickListener = delegatingListener;
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.emptyView.setOnClickListener(emptyViewClickListener);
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
            // Replaces pending bits with 0x2, which the 0x3 mask covers, so the next pass rebinds
            // emptyView.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]

        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards each click to whatever listener was last given to withListener.
     */
    public static class DelegatingClickListener implements View.OnClickListener {

        private android.view.View.OnClickListener listener;

        public TitleListBinding.DelegatingClickListener withListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener and so clear the handler.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }

}
