/*
 * Concrete binding for a transfer statistics screen. It writes a TransferStatistic's total,
 * in-transit and input quantities into three text views, sets the list's visibility from the
 * refreshing flag, and configures the included toolbar. Setters store their values in the parent's
 * fields, set a dirty bit, notify a property id and request a rebind. executeBindings handles the
 * bits in separate sections, and the toolbar's icons and right text are set only on a full rebind.
 * The toolbar binding is checked, invalidated and executed along with this one.
 */
package app.binding2;

import android.view.View;

import com.welbelor.jdxs.R;

import app.util.MenuPermissionHolder;

import androidx.appcompat.content.res.AppCompatResources;
public class TransferStatisticBinding extends TransferFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 0 includes the toolbar layout as slot 6. The date radio group, its four
        // buttons, the tips text and the swipe layout come from view ids in slots 7 to 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateRG, 7);
        sViewsWithIds.put(R.id.todayRB, 8);
        sViewsWithIds.put(R.id.yesterdayRB, 9);
        sViewsWithIds.put(R.id.weekRB, 10);
        sViewsWithIds.put(R.id.monthRB, 11);
        sViewsWithIds.put(R.id.tipsTV, 12);
        sViewsWithIds.put(R.id.swipeLayout, 13);
    }
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public TransferStatisticBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 14 slots that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TransferStatisticBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1. Slot positions must match TransferFragmentBinding's constructor
        // order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (app.binding2.ToolbarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            );
        // this.root is the parent's field for the slot 0 layout, distinct from the root View
        // parameter used by setRootTag below.
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.toolbar);
        this.contentLayout.setTag(null);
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
        synchronized(this) {
            // Replaces the bits with the full-rebind bit and invalidates the toolbar before
            // requesting a rebind.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setStatistic(com.welbelor.jdxs.bean.transfer.TransferStatistic Statistic) {
        this.mStatistic = Statistic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under the lock, so a setter called during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbelor.jdxs.bean.transfer.TransferStatistic statistic = mStatistic;
        java.lang.String statisticTotalQty = null;
        java.lang.String statisticInTransitQty = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean refreshing = mRefreshing;
        int refreshingViewVISIBLEViewINVISIBLE = 0;
        java.lang.String statisticInputQty = null;

        // Quantities are read as public fields rather than through getters, and only when the
        // statistic is non-null.
        if ((dirtyFlags & 0x12L) != 0) {


                if (statistic != null) {
                    statisticTotalQty = statistic.totalQty;
                    statisticInTransitQty = statistic.inTransitQty;
                    statisticInputQty = statistic.inputQty;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {


                if (MenuPermissionHolder.getInstance().hasMenu("40034400")) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
            // For example, setRefreshing(false) gives dirty 0x8, which meets mask 0x18, so the
            // list becomes INVISIBLE. true gives VISIBLE. INVISIBLE still keeps the list's layout
            // space.
            if ((dirtyFlags & 0x18L) != 0) {

                if (refreshing) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }

                    refreshingViewVISIBLEViewINVISIBLE = ((!refreshing) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        if ((dirtyFlags & 0x18L) != 0) {
            this.recyclerView.setVisibility(refreshingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ui.binding.TextViewBindings.setTextIfChanged(this.mboundView2, statisticTotalQty);
            ui.binding.TextViewBindings.setTextIfChanged(this.mboundView3, statisticInTransitQty);
            ui.binding.TextViewBindings.setTextIfChanged(this.mboundView4, statisticInputQty);
        }
        // Mask 0x14 sends the listener to the toolbar on a handler change or a full rebind, even
        // when the listener is null.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setClickHandler(clickListener);
        }
        // This block runs only on a full rebind, so a later change in menu permissions reaches the
        // toolbar icon only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_filter));
            // the add icon is only offered with the menu permission
            this.toolbar.setRightIcon(MenuPermissionHolder.getInstance().hasMenu("40034400") ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_big) : null);
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.transfer_manage));
        }
        // The toolbar executes its own pending bindings after this binding has pushed its values,
        // on every pass.
        executeBindingsOn(toolbar);
    }
    // bit 0x2: statistic, 0x4: clickListener, 0x8: refreshing, 0x10: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
