/*
 * Binds a detail screen with an included toolbar to three variables: a totals bean, a click
 * listener and a visible flag. Each setter sets one bit in mDirtyFlags. executeBindings copies the
 * totals into three text views, switches the list and the total view between visible and
 * invisible, and hands the listener to the toolbar. It then runs the toolbar's own pass. The
 * toolbar is included in hasPendingBindings and invalidateAll, which keeps the pair in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailTotalBean;

public class WarehouseBillDetailBinding extends WarehouseBillDetailFragmentBinding {
    /**
     * Eleven slots. Slot 9 holds the included toolbar from R.layout.toolbar, and slot 10 holds the
     * swipe layout, found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    // views
    private final TextView mPreviousView;
    private final TextView mPeriodView;
    /**
     * The bits are 0x2 total, 0x4 click listener, 0x8 visible and 0x10 full rebind; the starting
     * value -1 sets them all.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{9}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 10);
    }

    public WarehouseBillDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WarehouseBillDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are not passed up; this class keeps them as mPreviousView and mPeriodView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (ToolbarBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
        );
        // rootLayout is set by the base constructor from slot 0, not by this class.
        this.rootLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.mPreviousView = (android.widget.TextView) bindings[5];
        this.mPreviousView.setTag(null);
        this.mPeriodView = (android.widget.TextView) bindings[6];
        this.mPeriodView.setTag(null);
        this.titleView.setTag(null);
        this.totalView.setTag(null);
        setContainedBinding(this.toolbar);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which every mask below includes, so this one assignment refreshes every
            // view.
            mDirtyFlags = 16L;
        }
        // The toolbar is invalidated together with this binding so its bindings are redone too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setTotal(WarehouseBillDetailTotalBean total) {
        this.total = total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WarehouseBillDetailTotalBean total = this.total;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean visible = this.visible;
        java.lang.String totalPreviousTotal = null;
        java.lang.String totalPeriodTotal = null;
        java.lang.String totalProductName = null;
        if ((dirtyFlags & 0x12L) != 0) {

            // With a null bean, normalizeQuantity receives null for both quantities and the
            // product name stays null.
            if (total != null) {
                // read total.previousTotal
                totalPreviousTotal = total.previousTotal;
                // read total.periodTotal
                totalPeriodTotal = total.periodTotal;
                // read total.productName
                totalProductName = total.productName;
            }


            // Only the two quantity strings are normalized; productName is shown as stored.
            totalPreviousTotal = DecimalMath.normalizeQuantity(totalPreviousTotal);
            totalPeriodTotal = DecimalMath.normalizeQuantity(totalPeriodTotal);
        }
        long dirtyFlagsVisible = dirtyFlags & 0x18L;
        int listVisibility = 0;
        boolean visibleRead = false;
        int totalVisibility = 0;
        if (dirtyFlagsVisible != 0) {

            if (dirtyFlagsVisible != 0) {
                if(visible) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The two visibilities are complementary. With visible true the list shows and
            // totalView is INVISIBLE; with visible false the list is INVISIBLE with its space
            // kept, and totalView shows.
            visibleRead = (visible) ? (false) : (true);
            listVisibility = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            dirtyFlags |= (visibleRead) ? (0x40L) : (0x20L);
            totalVisibility = ((visibleRead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerView.setVisibility(listVisibility);
            this.totalView.setVisibility(totalVisibility);
        }
        // 0x12 means the totals bean changed or a full pass runs, and all three texts are written
        // together.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPreviousView, totalPreviousTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPeriodView, totalPeriodTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, totalProductName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The raw listener goes to the toolbar; no view of this layout receives it.
            this.toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The right text is read from resources on each full pass.
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.warehouse_bill_detail));
        }
        // Called last so the toolbar binds with the handler and text set earlier in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
