/*
 * Binds the bill settlement screen. Each setter stores a value, sets one bit in dirtyFlags and
 * requests a rebind. executeBindings() later takes and clears those bits under the lock and writes
 * only the views whose masks match. Every mask also contains 0X800, so the full rebind from
 * invalidateAll() at the end of construction refreshes every view and also attaches the remark
 * text watcher and the toolbar title. Remark edits flow back into the bill through
 * etRemarkCallback, clicks from seven views go through one reused ClickDelegate, and the included
 * toolbar binding is invalidated, checked and executed together with this one.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
/**
 * Concrete binding for the bill settlement screen; it tracks which variables changed in dirtyFlags
 * and writes only the affected views in executeBindings().
 */
public class BillSettlementBinding extends BillBackSettlementFragmentBinding  {

    /**
     * The layout has 28 binding slots; the root in slot 0 includes the toolbar layout, whose
     * binding lands in slot 19.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{19}, new int[]{R.layout.toolbar});
        // These views are found by id rather than by a binding tag; slots 20 to 27 are the indices
        // the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 20);
        sViewsWithIds.put(R.id.row1LL, 21);
        sViewsWithIds.put(R.id.infoClientIV, 22);
        sViewsWithIds.put(R.id.creditLimitIV, 23);
        sViewsWithIds.put(R.id.row3LL, 24);
        sViewsWithIds.put(R.id.listRV, 25);
        sViewsWithIds.put(R.id.row4LL, 26);
        sViewsWithIds.put(R.id.bottomLL, 27);
    }

    @NonNull
    private final TextView operatorText;
    @NonNull
    private final ImageView editableIconView;
    @NonNull
    private final TextView warehouseText;
    @NonNull
    private final TextView customerText;
    @NonNull
    private final TextView billTypeText;
    @NonNull
    private final TextView totalMoneyText;
    /**
     * Created on the first bind with a non-null clickListener and reused afterwards, so later
     * listener changes only swap its delegate.
     */
    @Nullable
    private ClickDelegate clickDelegate;
    // Writes edits of the remark field back into the bill's clearing comment
    private InverseBindingListener etRemarkCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each remark edit; while bill is null the text stays only in the EditText and
            // nothing is stored.
            String value = TextViewBindings.getTextString(etRemark);
            BillEntity solidBill = bill;
            if (solidBill != null) {
                solidBill.setClearingComment(value);
            }
        }
    };

    // One bit per variable; 0X800L requests a full rebind
    private long dirtyFlags = -1;

    /**
     * mapBindings() walks root and fills a 28-slot array using sIncludes and sViewsWithIds; the
     * private constructor then casts each slot to its view type.
     */
    public BillSettlementBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BillSettlementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding; each slot index must match the
        // layout, or the cast throws or the wrong view is bound.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (ImageView) bindings[22]
            , (RecyclerView) bindings[25]
            , (NestedScrollView) bindings[20]
            , (EditText) bindings[16]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[18]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ToolbarBinding) bindings[19]
        );
        // Clearing each tag removes the binding marker mapBindings() used to find that view.
        this.tvTitle.setTag(null);
        this.tvAdd.setTag(null);
        this.clContainer.setTag(null);
        this.llMain.setTag(null);
        this.llHeader.setTag(null);
        this.tvWarehouse.setTag(null);
        this.tvCustomer.setTag(null);
        // These six views are held only in private fields of this class, not in the superclass.
        this.operatorText = (TextView) bindings[10];
        this.operatorText.setTag(null);
        this.editableIconView = (ImageView) bindings[13];
        this.editableIconView.setTag(null);
        this.warehouseText = (TextView) bindings[14];
        this.warehouseText.setTag(null);
        this.customerText = (TextView) bindings[15];
        this.customerText.setTag(null);
        this.billTypeText = (TextView) bindings[6];
        this.billTypeText.setTag(null);
        this.totalMoneyText = (TextView) bindings[7];
        this.totalMoneyText.setTag(null);
        this.etRemark.setTag(null);
        this.llBottom.setTag(null);
        this.llItems.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.ivMore.setTag(null);
        this.tvPrinter.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Sets dirtyFlags to 0X800 so the first executeBindings() writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's bits under the lock, then the toolbar outside it; either one
            // pending gives true.
            if (dirtyFlags != 0) {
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
            // Replaces the bits rather than adding to them; no pending change is lost, because
            // every mask in executeBindings() includes 0X800.
            dirtyFlags = 0X800L;
        }
        // The toolbar is invalidated as well, so executeBindingsOn(toolbar) at the end of
        // executeBindings() rebinds it fully.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setRemark(@Nullable String newValue) {
        // Every setter keeps the same order: store the field, set its bit under the lock, notify
        // observers with its property id (4 here), then request a rebind. Bit 0X40 drives tvTitle.
        this.remark = newValue;
        synchronized (this) {
            dirtyFlags |= 0X40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();

    }
    @Override
    public void setBill(@Nullable BillBean newValue) {
        // 0X400 makes executeBindings() reread the bill for tvAdd, llMain, totalMoneyText,
        // etRemark and llItems.
        this.bill = newValue;
        synchronized (this) {
            dirtyFlags |= 0X400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();

    }
    @Override
    public void setBillType(@Nullable String newValue) {
        // 0X2 drives billTypeText.
        this.billType = newValue;
        synchronized (this) {
            dirtyFlags |= 0X2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOperator(@Nullable String newValue) {
        // 0X100 drives operatorText.
        this.operator = newValue;
        synchronized (this) {
            dirtyFlags |= 0X100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener newValue) {
        // 0X80 makes executeBindings() reattach the click listener on seven views and on the
        // toolbar.
        this.clickListener = newValue;
        synchronized (this) {
            dirtyFlags |= 0X80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();

    }
    /**
     * Stores into date and flags 0X4, which drives tvWarehouse.
     */
    @Override
    public void setDate(@Nullable String newValue) {
        this.date = newValue;
        synchronized (this) {
            dirtyFlags |= 0X4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setWarehouse(@Nullable String newValue) {
        // 0X10 drives warehouseText.
        this.warehouse = newValue;
        synchronized (this) {
            dirtyFlags |= 0X10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setShowAdd(boolean newValue) {
        // 0X8 makes executeBindings() switch ivMore between ic_open and ic_close.
        this.showAdd = newValue;
        synchronized (this) {
            dirtyFlags |= 0X8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Stores into customer and flags 0X20, which drives customerText.
     */
    @Override
    public void setCustomer(@Nullable String newValue) {
        this.customer = newValue;
        synchronized (this) {
            dirtyFlags |= 0X20L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter called while the views are
        // being written sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Go by the right-hand side: clientLocationValue holds date, dateValue holds billType,
        // clientLevelValue holds warehouse and warehouseValue holds operator.
        String customerValue = this.customer;
        String clientLocationValue = this.date;
        boolean billTypeValue = this.showAdd;
        String clientLevelValue = this.warehouse;
        String dateValue = this.billType;
        String clientGradeValue = this.remark;
        View.OnClickListener clickListenerValue = this.clickListener;
        String warehouseValue = this.operator;
        boolean editableValue = this.editable;
        BillEntity billValue = this.bill;
        Drawable drawableShowAdd4 = null;
        // For example, setShowAdd(true) leaves 0X8 set, and 0X8 & 0X808 is non-zero, so ivMore
        // gets ic_open; with false it gets ic_close.
        if ((dirtyFlags & 0X808L) != 0) {
            if (billTypeValue) {
                dirtyFlags |= 0X2000L;
            } else {
                dirtyFlags |= 0X1000L;
            }
            drawableShowAdd4 = billTypeValue ? AppCompatResources.getDrawable(ivMore.getContext(), R.drawable.ic_open) : AppCompatResources.getDrawable(ivMore.getContext(), R.drawable.ic_close);
        }
        ClickDelegate drawableShowAdd2 = null;
        // When clickListener is null, drawableShowAdd2 stays null and every one of the seven views
        // is given a null listener.
        if ((dirtyFlags & 0X880L) != 0) {
            if (clickListenerValue != null) {
                if (clickDelegate == null) {
                    clickDelegate = new ClickDelegate();
                }
                drawableShowAdd2 = clickDelegate.setDelegate(clickListenerValue);
            }
        }
        Drawable drawableEditableIconView = null;
        // 0X200 is the editable bit; together with the full-rebind bit it picks ic_open or
        // ic_close for editableIconView.
        if ((dirtyFlags & 0XA00L) != 0) {
            if (editableValue) {
                dirtyFlags |= 0X20000L;
            } else {
                dirtyFlags |= 0X10000L;
            }
            drawableEditableIconView = editableValue ? AppCompatResources.getDrawable(editableIconView.getContext(), R.drawable.ic_open) : AppCompatResources.getDrawable(editableIconView.getContext(), R.drawable.ic_close);
        }
        int customerSummaryPrintVout1ViewVISIBLEViewGONE = 0;
        String customerName = null;
        String totalMoney = null;
        String clearingComment = null;
        // 0XC00 is the bill bit 0X400 plus 0X800. With a null bill, billType stays 0 and the three
        // strings stay null, so the rows get 8 (GONE).
        if ((dirtyFlags & 0XC00L) != 0) {
            int billType = 0;
            boolean billBillTypeEQ21 = false;
            if (billValue != null) {
                billType = billValue.getBillType();
                totalMoney = billValue.totalMoney;
                customerName = billValue.getCustomerName();
                clearingComment = billValue.getClearingComment();
            }

            // The rows are only shown for bill type 21
            billBillTypeEQ21 = (billType) == (21);
            if ((dirtyFlags & 0XC00L) != 0) {
                if (billBillTypeEQ21) {
                    dirtyFlags |= 0X8000L;
                } else {
                    dirtyFlags |= 0X4000L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE: type 21 shows llMain and llItems,
            // any other type hides them.
            customerSummaryPrintVout1ViewVISIBLEViewGONE = billBillTypeEQ21 ? 0 : 8;
        }
        if ((dirtyFlags & 0X840L) != 0) {
            TextViewBindings.setTextIfChanged(tvTitle, clientGradeValue);
        }
        // llItems gets its visibility here and its click listener in the 0X880 block below.
        if ((dirtyFlags & 0XC00L) != 0) {
            TextViewBindings.setTextIfChanged(tvAdd, customerName);
            llMain.setVisibility(customerSummaryPrintVout1ViewVISIBLEViewGONE);
            TextViewBindings.setTextIfChanged(totalMoneyText, totalMoney);
            TextViewBindings.setTextIfChanged(etRemark, clearingComment);
            llItems.setVisibility(customerSummaryPrintVout1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0X880L) != 0) {
            llHeader.setOnClickListener(drawableShowAdd2);
            tvCustomer.setOnClickListener(drawableShowAdd2);
            llBottom.setOnClickListener(drawableShowAdd2);
            llItems.setOnClickListener(drawableShowAdd2);
            tvTotalAmount.setOnClickListener(drawableShowAdd2);
            ivMore.setOnClickListener(drawableShowAdd2);
            tvPrinter.setOnClickListener(drawableShowAdd2);
            // The toolbar receives clickListener itself, not the delegate.
            toolbar.setClickHandler(clickListenerValue);
        }
        if ((dirtyFlags & 0X804L) != 0) {
            TextViewBindings.setTextIfChanged(tvWarehouse, clientLocationValue);
        }
        if ((dirtyFlags & 0X900L) != 0) {
            TextViewBindings.setTextIfChanged(operatorText, warehouseValue);
        }
        if ((dirtyFlags & 0XA00L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(editableIconView, drawableEditableIconView);
        }
        if ((dirtyFlags & 0X810L) != 0) {
            TextViewBindings.setTextIfChanged(warehouseText, clientLevelValue);
        }
        if ((dirtyFlags & 0X820L) != 0) {
            TextViewBindings.setTextIfChanged(customerText, customerValue);
        }
        if ((dirtyFlags & 0X802L) != 0) {
            TextViewBindings.setTextIfChanged(billTypeText, dateValue);
        }
        if ((dirtyFlags & 0X800L) != 0) {
            // Runs only on a full rebind, with etRemarkCallback as the only non-null handler,
            // which links remark edits to the bill.
            TextViewBindings.bindTextWatcher(etRemark, null, null, null, etRemarkCallback);
            // The toolbar's right text comes from the R.string.bill_settlement resource and is set
            // only on a full rebind.
            toolbar.setRightText(getRoot().getResources().getString(R.string.bill_settlement));
        }
        if ((dirtyFlags & 0X808L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(ivMore, drawableShowAdd4);
        }
        // Runs the toolbar's own pending bindings last, after its click handler and right text
        // have been set above.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // Forwards clicks to the current listener; yields null when there is none
    public static class ClickDelegate implements View.OnClickListener{
        private View.OnClickListener delegate;

        /**
         * Returns this for a non-null delegate, so the caller can attach the result directly; a
         * null delegate yields null.
         */
        public ClickDelegate setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Only reached when attached by executeBindings(), which attaches this object only while the
            // delegate is non-null.
            this.delegate.onClick(view);
        }
    }
}
