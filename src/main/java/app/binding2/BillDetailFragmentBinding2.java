/*
 * Binds the bill detail screen to a BillBean and a single click handler, and drives an included
 * toolbar binding. Setters mark a dirty bit and request a rebind. executeBindings clears the bits
 * under the lock, writes the bill texts on a bill or full rebind, and attaches the handler to the
 * title, the footer layouts and the toolbar on a handler or full rebind. It sets the toolbar's
 * fixed text and print icon only on a full rebind, then runs the toolbar's own pending bindings;
 * invalidateAll and hasPendingBindings likewise forward to the toolbar.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.util.DecimalMath;
import ui.binding.TextViewBindings;

/**
 * Binds the bill detail screen (bill_detail_fragment): the bill's number, customer, date,
 * warehouse, handler, amount and comment, and the click handler on the account title, the footer
 * actions and the included toolbar.
 */
public class BillDetailFragmentBinding2 extends BillDetailFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // 23 mapped views; the root (index 0) includes the toolbar layout, whose binding lands in
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{10}, new int[]{R.layout.toolbar});
    }

    private final TextView billNoTV;
    private final TextView customerTV;
    private final TextView dateTV;
    private final TextView warehouseTV;
    private final TextView handlerTV;
    private final TextView amountTV;
    private final TextView commentTV;
    private final LinearLayout recordLL;
    private final LinearLayout copyLL;
    private final LinearLayout returnLL;
    private final LinearLayout sendLL;
    private final LinearLayout doneLL;
    /**
     * Bits: 0x1 bill, 0x2 click handler, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public BillDetailFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private BillDetailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 10 go to the base class; slots 11 to 22 are views only this class uses,
        // assigned below.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (AppBarLayout) bindings[9]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (ToolbarBinding) bindings[10]
        );
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.billNoTV = (TextView) bindings[11];
        this.billNoTV.setTag(null);
        this.customerTV = (TextView) bindings[12];
        this.customerTV.setTag(null);
        this.dateTV = (TextView) bindings[13];
        this.dateTV.setTag(null);
        this.warehouseTV = (TextView) bindings[14];
        this.warehouseTV.setTag(null);
        this.handlerTV = (TextView) bindings[15];
        this.handlerTV.setTag(null);
        this.amountTV = (TextView) bindings[16];
        this.amountTV.setTag(null);
        this.commentTV = (TextView) bindings[17];
        this.commentTV.setTag(null);
        this.recordLL = (LinearLayout) bindings[18];
        this.recordLL.setTag(null);
        this.copyLL = (LinearLayout) bindings[19];
        this.copyLL.setTag(null);
        this.returnLL = (LinearLayout) bindings[20];
        this.returnLL.setTag(null);
        this.sendLL = (LinearLayout) bindings[21];
        this.sendLL.setTag(null);
        this.doneLL = (LinearLayout) bindings[22];
        this.doneLL.setTag(null);
        // Registers the toolbar as a child of this binding before the first invalidateAll forwards
        // to it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which the bill, handler and toolbar-constant branches
            // all test.
            mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its own views refresh when executeBindingsOn runs it.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own bits
        // are clear.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void setBill(BillBean bill) {
        this.bill = bill;
        synchronized (this) {
            // Bit 0x1 refreshes only the seven bill texts; the listeners stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 reattaches the handler; passing null detaches it from every view and hands
            // null to the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillBean bill = this.bill;
        View.OnClickListener clickHandler = this.clickHandler;
        String billNo = null;
        String customerName = null;
        String billDate = null;
        String warehouseName = null;
        String handler = null;
        String amount = null;
        String comment = null;
        // Bit 0x1 or 0x4. A null bill leaves every text null and formats an amount of 0.0.
        if ((dirtyFlags & 0x5L) != 0) {
            double billAmount = 0.0;
            if (bill != null) {
                billNo = bill.getBillNo();
                customerName = bill.getCustomerName();
                billDate = bill.getBillDate();
                warehouseName = bill.getWarehouseName();
                handler = bill.handler;
                billAmount = bill.getAmount();
                comment = bill.getComment();
            }
            amount = DecimalMath.formatAmount(billAmount);
        }
        // One handler serves the title, five footer layouts and the toolbar, and receives the
        // tapped view as its argument.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setOnClickListener(clickHandler);
            this.recordLL.setOnClickListener(clickHandler);
            this.copyLL.setOnClickListener(clickHandler);
            this.returnLL.setOnClickListener(clickHandler);
            this.sendLL.setOnClickListener(clickHandler);
            this.doneLL.setOnClickListener(clickHandler);
            this.toolbar.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setTextIfChanged(this.billNoTV, billNo);
            TextViewBindings.setTextIfChanged(this.customerTV, customerName);
            TextViewBindings.setTextIfChanged(this.dateTV, billDate);
            TextViewBindings.setTextIfChanged(this.warehouseTV, warehouseName);
            TextViewBindings.setTextIfChanged(this.handlerTV, handler);
            TextViewBindings.setTextIfChanged(this.amountTV, amount);
            TextViewBindings.setTextIfChanged(this.commentTV, comment);
        }
        // Constant text and icon, set only on a full rebind; the drawable is loaded through
        // AppCompatResources from the root's context.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.bill_detail));
            // the print menu (right2IV)
            this.toolbar.setRightIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_print));
        }
        // Runs last so the toolbar binds with the handler and texts just pushed into it.
        executeBindingsOn(this.toolbar);
    }
}
