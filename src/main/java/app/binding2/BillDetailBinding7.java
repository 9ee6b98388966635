/*
 * Binds a bill detail screen that has an included toolbar. Four setters store showAll, bill,
 * loading and the click listener, each sets its own dirty bit (8, 4, 16, 2) and each requests a
 * rebind. executeBindings() snapshots and clears those bits, then writes only the view groups
 * whose bit, or the full-rebind bit 32, is set: click listeners, panel and footer visibility, the
 * total quantity text and the toolbar's right text. It ends by running the toolbar binding, and
 * hasPendingBindings() and invalidateAll() also forward to the toolbar so the two stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import ui.binding.TextViewBindings;

public class BillDetailBinding7 extends InventoryCreateFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView totalQuantityView;
    private BillDetailClickListener clickListenerCache;
    private long mDirtyFlags;

    static {
        // There are 12 binding slots; slot 0 includes the toolbar layout, which is placed in slot
        // 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{9}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go into slots 10 and 11 of the bindings array without being bound to
        // any data.
        sViewsWithIds.put(R.id.swipeLayout, 10);
        sViewsWithIds.put(R.id.listRV, 11);
    }

    // Reusable wrapper that forwards clicks to the currently bound listener.
    public static class BillDetailClickListener implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * Returns null for a null listener, so callers that pass the result to setOnClickListener
         * clear the click handler instead of installing a wrapper with no target.
         */
        public BillDetailClickListener wrap(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This is only reached through a non-null wrap() result, so value is set whenever a
            // view holds this wrapper.
            this.value.onClick(arg0);
        }
    }

    public BillDetailBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BillDetailBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is handed to the superclass constructor together with the views
        // cast from their binding slots.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[8],
                (RecyclerView) bindings[11], (TextView) bindings[7], (LinearLayout) bindings[5],
                (ImageView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2],
                (RelativeLayout) bindings[1], (SwipeRefreshLayout) bindings[10], (ToolbarBinding) bindings[9]);
        // All bits set so the first pass through executeBindings() writes every view.
        this.mDirtyFlags = -1;
        this.arrowView.setTag(null);
        this.countView.setTag(null);
        this.footerLayout.setTag(null);
        this.iconView.setTag(null);
        this.totalQuantityView = (TextView) bindings[6];
        this.totalQuantityView.setTag(null);
        this.panelLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // Registering the toolbar as a contained binding ties its lifecycle to this one; its own
        // binding pass is driven from executeBindings().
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
        // The screen still counts as pending while the toolbar has unwritten changes, even if this
        // binding's own flags are clear.
        return this.includeBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; executeBindings() treats 32 as part of every mask it checks (34,
            // 36, 40, 48).
            this.mDirtyFlags = 32;
        }
        // The toolbar is invalidated too, so a full rebind here also rewrites every toolbar view.
        this.includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String billTotalQuantity = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BillDetailClickListener androidDatabindingViewDatabindingAdapterOnClickListener = null;
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        View.OnClickListener clickListener = this.clickListener;
        BillEntity localBill = this.bill;
        boolean showAll = this.showAll;
        boolean loading = this.loading;
        // Mask 34 is the click bit 2 plus the full-rebind bit 32. The wrapper is reused across
        // passes and is only re-pointed at the current listener.
        if (!((dirtyFlags & 34) == 0 || clickListener == null)) {
            if (this.clickListenerCache == null) {
                this.clickListenerCache = new BillDetailClickListener();
            }
            androidDatabindingViewDatabindingAdapterOnClickListener = this.clickListenerCache.wrap(clickListener);
        }
        // Mask 36 is the bill bit 4 plus bit 32; with a null bill the quantity text stays null and
        // the view is cleared.
        if (!((dirtyFlags & 36) == 0 || localBill == null)) {
            billTotalQuantity = localBill.totalQuantity;
        }
        int boolOpt2Gone = 0;
        int boolOpt5Gone = 0;
        if ((dirtyFlags & 40) != 0) {
            if ((dirtyFlags & 40) != 0) {
                dirtyFlags |= showAll ? 512 : 256;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, setShowAll(true) sets bit 8, so 8
            // & 40 is nonzero, and the panel, subtitle and title views become GONE.
            boolOpt2Gone = showAll ? 8 : 0;
        }
        if ((dirtyFlags & 48) != 0) {
            if ((dirtyFlags & 48) != 0) {
                dirtyFlags |= loading ? 128 : 64;
            }
            // This mapping is reversed from showAll: loading true gives 0 (VISIBLE) for the
            // footer, and false gives 8 (GONE).
            boolOpt5Gone = loading ? 0 : 8;
        }
        if ((dirtyFlags & 34) != 0) {
            // When the listener is null the local is also null, so these five views lose their
            // click handlers.
            this.arrowView.setOnClickListener(androidDatabindingViewDatabindingAdapterOnClickListener);
            this.countView.setOnClickListener(androidDatabindingViewDatabindingAdapterOnClickListener);
            this.iconView.setOnClickListener(androidDatabindingViewDatabindingAdapterOnClickListener);
            // The toolbar takes the raw listener, not the wrapper.
            this.includeBar.setClickHandler(clickListener);
            this.subtitleView.setOnClickListener(androidDatabindingViewDatabindingAdapterOnClickListener);
            this.titleView.setOnClickListener(androidDatabindingViewDatabindingAdapterOnClickListener);
        }
        if ((dirtyFlags & 40) != 0) {
            this.panelLayout.setVisibility(boolOpt2Gone);
            this.subtitleView.setVisibility(boolOpt2Gone);
            this.titleView.setVisibility(boolOpt2Gone);
        }
        if ((dirtyFlags & 36) != 0) {
            TextViewBindings.setTextIfChanged(this.totalQuantityView, billTotalQuantity);
        }
        if ((dirtyFlags & 48) != 0) {
            this.footerLayout.setVisibility(boolOpt5Gone);
        }
        if ((dirtyFlags & 32) != 0) {
            // The right text is a fixed string resource, so it is only written on a full rebind.
            this.includeBar.setRightText(getRoot().getResources().getString(R.string.inventory_detail));
        }
        // Runs the toolbar's own pending bindings after its setters have been called above.
        ViewDataBinding.executeBindingsOn(this.includeBar);
    }

    @Override
    public void setShowAll(boolean ShowAll) {
        this.showAll = ShowAll;
        synchronized (this) {
            // Bit 8 is part of mask 40, which drives the visibility block for panelLayout,
            // subtitleView and titleView.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setBill(BillBean Bill) {
        this.bill = Bill;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // The argument identifies the changed property to observers; requestRebind() then schedules a rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 2 is part of mask 34, which reinstalls every click listener in the next pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
