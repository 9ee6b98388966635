/*
 * Binds the inventory bill detail screen. The handler, bill date and formatted total quantity come
 * from an InventoryBillBean, and a loading flag sets the visibility of the list and of the empty
 * text. The click listener and a fixed title go to the included toolbar. Dirty bits are 0x2 for
 * the bill, 0x4 for the listener, 0x8 for loading and 0x10 for full invalidation. Bits from 0x20
 * upward only record branches taken during executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import ui.binding.TextViewBindings;

public class InventoryBillBinding extends InventoryDoneDetailBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are ten slots. The toolbar include is in slot 6, and three id-only layouts are in
        // slots 7 to 9.
        includes = new IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"toolbar"},
                new int[]{6}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.row1LL, 7);
        viewsWithIds.put(R.id.swipeLayout, 8);
        viewsWithIds.put(R.id.totalLL, 9);
    }

    private long dirtyFlags = -1L;

    private final TextView handlerView;
    private final TextView billDateView;
    private final TextView totalView;

    public InventoryBillBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    public void setBill(InventoryBillBean bill) {
        this.bill = bill;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits under the lock keeps any setter call made during the pass for the
            // next one.
            this.dirtyFlags = 0;
        }
        InventoryBillBean bill = this.bill;
        OnClickListener clickListener = this.clickListener;
        boolean loading = this.loading;

        String billDateValue = null;
        String handlerValue = null;
        double totalValue = 0;
        // Mask 0x12 covers a bill change or a full invalidation. A null bill gives null texts and
        // a quantity of 0, which is still passed to DecimalMath.formatQuantity.
        if ((dirtyFlags & 0x12L) != 0) {
            if (bill != null) {
                billDateValue = bill.billDate;
                handlerValue = bill.handler;
                totalValue = bill.quantity;
            }
        }

        String totalText = null;
        if ((dirtyFlags & 0x12L) != 0) {
            totalText = DecimalMath.formatQuantity(totalValue);
        }

        boolean loaded = false;
        int recyclerVisibility = View.GONE;
        int emptyVisibility = View.GONE;
        // Mask 0x18 covers a loading change or a full invalidation. With loading true, the list
        // becomes VISIBLE and loaded becomes false. With loading false, the list becomes
        // INVISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
            dirtyFlags |= loading ? (0x100L) : (0x80L);
            loaded = !loading;
            recyclerVisibility = loading ? View.VISIBLE : View.INVISIBLE;
        }
        // This step uses loaded from the step above, so the order matters. With loading false, the
        // empty text becomes VISIBLE; with loading true, it becomes INVISIBLE. The GONE defaults
        // are never applied, because setVisibility is skipped whenever these blocks are.
        if ((dirtyFlags & 0x18L) != 0) {
            dirtyFlags |= loaded ? (0x40L) : (0x20L);
            emptyVisibility = loaded ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            recyclerView.setVisibility(recyclerVisibility);
            emptyText.setVisibility(emptyVisibility);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindings.setTextIfChanged(handlerView, handlerValue);
            TextViewBindings.setTextIfChanged(billDateView, billDateValue);
            TextViewBindings.setTextIfChanged(totalView, totalText);
        }
        // Mask 0x14 covers a listener change or a full invalidation. The toolbar receives the raw
        // listener.
        if ((dirtyFlags & 0x14L) != 0) {
            toolbar.setClickHandler(clickListener);
        }
        // The toolbar title is a fixed string resource, so it is set only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            toolbar.setRightText(getRoot().getResources().getString(R.string.inventory_bill_record_detail));
        }
        // This runs the toolbar's own pending bindings in this pass, so the handler and title set
        // above reach its views.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private InventoryBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 is the root, 1 the handler, 2 the date, 3 the empty text, 4 the list, 5
        // the total and 6 the toolbar. Slots 7 to 9 hold the id-only layouts.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (RecyclerView) bindings[4],
                (LinearLayout) bindings[7], (SwipeRefreshLayout) bindings[8], (TextView) bindings[3],
                (ToolbarBinding) bindings[6], (LinearLayout) bindings[9]);
        this.root.setTag(null);
        recyclerView.setTag(null);
        handlerView = (TextView) bindings[1];
        handlerView.setTag(null);
        billDateView = (TextView) bindings[2];
        billDateView.setTag(null);
        totalView = (TextView) bindings[5];
        totalView.setTag(null);
        emptyText.setTag(null);

        // Registering the toolbar as a contained binding ties its rebinds to this one.
        setContainedBinding(toolbar);
        setRootTag(root);

        // This is called last so that every final view field is assigned before the first bind is
        // requested.
        invalidateAll();
    }

}
