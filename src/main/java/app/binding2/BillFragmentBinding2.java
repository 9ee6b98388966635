/*
 * Binds the bill editing screen to a BillBean, one click listener and the editable, select-all and
 * show-detail flags, and drives an included toolbar binding. Those setters mark a dirty bit and
 * request a rebind. executeBindings clears the bits under the lock and updates only the matching
 * views before running the toolbar's bindings. Other setters act at once or only store:
 * setBillType switches row visibility directly, setRightTip writes a view found by id, and
 * setDoneVisible routes through setEditable. Pending state and invalidation are forwarded to the
 * toolbar.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.util.DecimalMath;
import ui.binding.TextViewBindings;

/**
 * Binds the bill editing screen (bill_fragment): customer, warehouse, in-warehouse, date and
 * totals of the bill, the totals shown only while the bill has products, the footer shown only
 * while editable, the select-all icon, and one click listener for the header views and the
 * included toolbar.
 */
public class BillFragmentBinding2 extends BillFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // 35 mapped views; the root includes the toolbar layout, whose binding is slot 28 and
        // serves as headerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{28}, new int[]{R.layout.toolbar});
    }

    /**
     * Held in this class and read only by executeBindings, which attaches it on bit 0x2 or a full
     * rebind.
     */
    private View.OnClickListener clickListener;
    /**
     * Bits: 0x1 bill, 0x2 click listener, 0x4 editable, 0x8 select all, 0x10 show detail, 0x20
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public BillFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private BillFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1; all 35 slots go to the base class, with slot 0 the root
        // ConstraintLayout.
        super(bindingComponent, root, 1
                , (RadioButton) bindings[1]
                , (AppBarLayout) bindings[2]
                , (RadioButton) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RadioButton) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (EditText) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (EditText) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[11]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[15]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[17]
                , (TextView) bindings[18]
                , (ImageView) bindings[19]
                , (RelativeLayout) bindings[20]
                , (RadioGroup) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (ImageView) bindings[24]
                , (LinearLayout) bindings[25]
                , (ImageView) bindings[26]
                , (TextView) bindings[27]
                , (ToolbarBinding) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (LinearLayout) bindings[33]
                , (RadioButton) bindings[34]
        );
        this.contentLayout.setTag(null);
        this.addIcon.setTag(null);
        this.titleView.setTag(null);
        this.searchEdit.setTag(null);
        this.summaryLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.clearIcon.setTag(null);
        this.totalView.setTag(null);
        this.scanIcon.setTag(null);
        this.dateView.setTag(null);
        this.customerView.setTag(null);
        this.pickIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.warehouseView.setTag(null);
        this.amountView.setTag(null);
        // Registers the toolbar as a child binding before invalidateAll forwards to it.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment replaces any pending bits; the toolbar is invalidated too, so both bind on
        // the next pass.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work still pending makes this binding report pending too.
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void setBill(BillBean bill) {
        this.bill = bill;
        // Bit 0x1 refreshes the six header texts; footer, select-icon and summary visibility are
        // untouched.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the bill property id before the rebind is scheduled; the rebind
        // itself runs later, not inside this call.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The handler, status and number reach no view here; the bill type shows the in-warehouse row
     * (filterLayout), the draft (priceView) and the save (taxView) only on a transfer (44), which
     * has no client row and no settlement (searchLayout).
     */
    @Override
    public void setBillType(int billType) {
        // Applied at once without a dirty bit, and executeBindings never sets these six
        // visibilities, so a rebind or invalidateAll leaves them as set here. Example: 44 shows
        // filterLayout, priceView and taxView and hides searchLayout, addIcon and customerView;
        // any other type does the reverse.
        this.filterLayout.setVisibility(billType == 44 ? View.VISIBLE : View.GONE);
        this.priceView.setVisibility(billType == 44 ? View.VISIBLE : View.GONE);
        this.searchLayout.setVisibility(billType == 44 ? View.GONE : View.VISIBLE);
        this.taxView.setVisibility(billType == 44 ? View.VISIBLE : View.GONE);
        this.addIcon.setVisibility(billType == 44 ? View.GONE : View.VISIBLE);
        this.customerView.setVisibility(billType == 44 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHandler(String handler) {
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setBillNo(String billNo) {
    }

    /**
     * Gift permission and the select, done and add flags are kept for the fragment; the tip is
     * the text of the select-mode confirm button.
     */
    @Override
    public void setCanDonate(boolean canDonate) {
        this.canDonate = canDonate;
    }

    @Override
    public void setSelectVisible(boolean selectVisible) {
        this.selectVisible = selectVisible;
    }

    @Override
    public void setDoneVisible(boolean doneVisible) {
        this.doneVisible = doneVisible;
        // the select mode's footer, with its confirm button, shows with it
        setEditable(doneVisible);
    }

    @Override
    public void setAddVisible(boolean addVisible) {
        this.addVisible = addVisible;
    }

    @Override
    public void setRightTip(String rightTip) {
        this.rightTip = rightTip;
        // Looked up on every call; when the layout has no such view the text is only stored, and
        // nothing here reapplies it later.
        TextView tip = getRoot().findViewById(R.id.selectDoneButTV);
        if (tip != null) {
            tip.setText(rightTip);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Stores the listener in this class's own field and sets bit 0x2; null detaches it from
        // every bound view.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            // Bit 0x4 only affects footerLayout visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        synchronized (this) {
            // Example: setSelectAll(true) sets 0x8; only the 0x28 branch matches, so pickIcon
            // shows ic_selected and no text or listener is rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
        synchronized (this) {
            // Bit 0x10 reaches only the summary layout branch.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setter called during the pass schedules a
            // fresh one.
            mDirtyFlags = 0;
        }
        BillBean bill = this.bill;
        View.OnClickListener clickListener = this.clickListener;
        String customerName = null;
        String warehouseName = null;
        String inputWarehouseName = null;
        String billDate = null;
        String totalQuantity = null;
        String amount = null;
        // Bit 0x1 or 0x20. totalMoney is a string parsed to a double before formatting; with a
        // null bill the amount formats 0.0 and every text stays null.
        if ((dirtyFlags & 0x21L) != 0) {
            double billAmount = 0.0;
            String quantity = null;
            if (bill != null) {
                customerName = bill.getCustomerName();
                warehouseName = bill.getWarehouseName();
                inputWarehouseName = bill.getInputWarehouseName();
                billDate = bill.getBillDate();
                quantity = bill.totalQuantity;
                billAmount = DecimalMath.parseDecimal(bill.totalMoney);
            }
            // A missing quantity stays null rather than going through normalizeQuantity.
            totalQuantity = quantity == null ? null : DecimalMath.normalizeQuantity(quantity);
            amount = DecimalMath.formatAmount(billAmount);
        }
        // Bit 0x2 or 0x20: one listener is attached to every tappable header, footer and filter
        // view and handed to the toolbar.
        if ((dirtyFlags & 0x22L) != 0) {
            this.addIcon.setOnClickListener(clickListener);
            this.titleView.setOnClickListener(clickListener);
            this.searchEdit.setOnClickListener(clickListener);
            this.clearIcon.setOnClickListener(clickListener);
            this.scanIcon.setOnClickListener(clickListener);
            this.dateView.setOnClickListener(clickListener);
            this.customerView.setOnClickListener(clickListener);
            this.pickIcon.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
            this.warehouseView.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
            this.searchLayout.setOnClickListener(clickListener);
            this.filterLayout.setOnClickListener(clickListener);
            this.summaryLayout.setOnClickListener(clickListener);
            this.priceView.setOnClickListener(clickListener);
            this.taxView.setOnClickListener(clickListener);
            this.headerBinding.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindings.setTextIfChanged(this.customerView, customerName);
            TextViewBindings.setTextIfChanged(this.warehouseView, warehouseName);
            TextViewBindings.setTextIfChanged(this.discountView, inputWarehouseName);
            TextViewBindings.setTextIfChanged(this.dateView, billDate);
            TextViewBindings.setTextIfChanged(this.totalView, totalQuantity);
            TextViewBindings.setTextIfChanged(this.amountView, amount);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Bit 0x4 or 0x20; driven by editable, which setDoneVisible also sets.
            this.footerLayout.setVisibility(this.editable ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Bit 0x8 or 0x20; the drawable is loaded through AppCompatResources from the icon's
            // own context.
            ImageViewBindingAdapter.setImageDrawable(this.pickIcon, AppCompatResources.getDrawable(
                    this.pickIcon.getContext(), this.selectAll ? R.drawable.ic_selected : R.drawable.ic_select_box));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The totals show only while the bill has products.
            this.summaryLayout.setVisibility(this.showDetail ? View.VISIBLE : View.GONE);
        }
        // Runs last, so the toolbar binds after this pass has handed it the listener.
        executeBindingsOn(this.headerBinding);
    }
}
