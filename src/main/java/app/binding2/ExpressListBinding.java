/*
 * Binds an express-number list screen that has an included toolbar. setClickListener() stores the
 * listener and sets bit 4, and invalidateAll() sets the full-rebind bit 16 and also invalidates
 * the toolbar. executeBindings() clears the bits and, under mask 20, hands the listener to the
 * toolbar and a reusable wrapper to titleView. Only on a full rebind does it set both toolbar
 * texts, and it finishes by running the toolbar binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public class ExpressListBinding extends LogisticsFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ExpressClickListener clickListenerCache;
    private long mDirtyFlags;

    // Reusable wrapper that forwards clicks to the currently bound listener.
    public static class ExpressClickListener implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * Re-points the shared wrapper at the new listener and returns null for null, so a cleared
         * listener also clears titleView's handler.
         */
        public ExpressClickListener wrap(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    static {
        // 4 binding slots: slot 0 includes the toolbar layout, placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is only located by id, in slot 3, and nothing is bound to it.
        sViewsWithIds.put(R.id.listRV, 3);
    }

    public ExpressListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExpressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is titleView and slot 0 is the root ConstraintLayout, matching the superclass
        // constructor's argument order.
        super(bindingComponent, root, 1, (TextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (ToolbarBinding) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.includeBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar also makes this binding report pending work.
        return this.includeBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit; the masks 20 and 16 below both include it, so every view
            // is written.
            this.mDirtyFlags = 16;
        }
        this.includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a setter running at the same
            // time is either seen now or causes a later pass.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ExpressClickListener androidDatabindingViewDatabindingAdapterOnClickListener = null;
        // A null listener leaves the local null so titleView's listener is cleared.
        if (!((dirtyFlags & 20) == 0 || clickListener == null)) {
            if (this.clickListenerCache == null) {
                this.clickListenerCache = new ExpressClickListener();
            }
            androidDatabindingViewDatabindingAdapterOnClickListener = this.clickListenerCache.wrap(clickListener);
        }
        // Mask 20 is the listener bit 4 plus full-rebind bit 16.
        if ((dirtyFlags & 20) != 0) {
            // The toolbar gets the raw listener while titleView gets the reusable wrapper.
            this.includeBar.setClickHandler(clickListener);
            this.titleView.setOnClickListener(androidDatabindingViewDatabindingAdapterOnClickListener);
        }
        if ((dirtyFlags & 16) != 0) {
            // Both toolbar texts are fixed string resources, so they are only written when bit 16
            // is set.
            this.includeBar.setRightText(getRoot().getResources().getString(R.string.express_number_list));
            this.includeBar.setLeftText(getRoot().getResources().getString(R.string.save));
        }
        // Runs the toolbar's pending bindings after its setters above.
        ViewDataBinding.executeBindingsOn(this.includeBar);
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 4 only affects the click block under mask 20; the toolbar texts are not
            // rewritten.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
