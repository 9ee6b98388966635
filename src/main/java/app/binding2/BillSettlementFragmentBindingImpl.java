/*
 * Binds a bill settlement screen's views to several amount strings, two boolean flags, a click
 * listener and a bill object, using the androidx data binding ViewDataBinding machinery. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. The bill supplies the customer name, total and comment text, and decides whether the
 * settlement-only views are shown; edits in the comment field flow back into the bill through
 * clearingCommentChanged. An included toolbar binding is invalidated and executed together with
 * this one, and the clickable views share one reusable BillClickForwarder.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
/**
 * Views used as this.amountView, this.inputView and so on, and bound values such as bill and
 * arrearsTotal, come from the superclass; only the six views without a superclass field are held
 * here.
 */
public class BillSettlementFragmentBindingImpl extends BillSettlementFragmentBinding {

    /**
     * Slot 0, the root, includes the toolbar layout, and its binding lands in slot 21 of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id, placed in slots 22 to 27 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Shows payableAmount (bit 0x100), not a status value.
     */
    @NonNull
    private final TextView statusTV;
    /**
     * Shows ic_open or ic_close depending on selected.
     */
    @NonNull
    private final ImageView arrowIV;
    /**
     * Shows clearingAmount (bit 0x10).
     */
    @NonNull
    private final TextView contactTV;
    /**
     * Shows debtAmount (bit 0x20).
     */
    @NonNull
    private final TextView typeTV;
    /**
     * Shows creditBalance (bit 0x2).
     */
    @NonNull
    private final TextView dateTV;
    /**
     * Shows the bill's totalMoney (bit 0x400).
     */
    @NonNull
    private final TextView totalTV;
    /**
     * Reverse side of the comment binding: it reads inputView's text and stores it as the bill's
     * clearing comment. The bill field is read when the callback runs, so after setBill the text
     * goes into the new bill; with no bill the text is dropped.
     */
    private androidx.databinding.InverseBindingListener
            clearingCommentChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(inputView);
            com.welbelor.jdxs.database.entity.bill.BillEntity bill = BillSettlementFragmentBindingImpl.this.bill;
            boolean hasBill = bill != null;
            if (hasBill) {
                bill.setClearingComment(textString);
            }
        }
    };
    /**
     * Created on the first executeBindings that has a non-null click listener and reused
     * afterwards, so a rebind swaps the inner listener instead of allocating a new forwarder.
     */
    private BillClickForwarder mOnClickListener;
    /**
     * One bit per input: 0x2 creditBalance, 0x4 change, 0x8 checked, 0x10 clearingAmount, 0x20
     * debtAmount, 0x40 arrearsTotal, 0x80 clickListener, 0x100 payableAmount, 0x200 selected,
     * 0x400 bill, and 0x800 for a full invalidation. Each view block in executeBindings tests its
     * input bit together with 0x800. Reads and writes are guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // 28 is the total number of view slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{21},
                new int[]{R.layout.toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 22);
        sViewsWithIds.put(R.id.row1LL, 23);
        sViewsWithIds.put(R.id.row3LL, 24);
        sViewsWithIds.put(R.id.listRV, 25);
        sViewsWithIds.put(R.id.row4LL, 26);
        sViewsWithIds.put(R.id.bottomLL, 27);
    }

    public BillSettlementFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns all 28 slots, which the private
        // constructor then distributes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private BillSettlementFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is handed to ViewDataBinding as the local field count. The casts fix which slot
        // feeds each superclass view field, so they must stay in step with the layout.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (androidx.core.widget.NestedScrollView) bindings[22]
                , (android.widget.EditText) bindings[18]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (ToolbarBinding) bindings[21]
        );

        // invalidateAll at the end of the constructor overwrites this with 0x800. Because every
        // view block in executeBindings accepts 0x800, the first pass writes every view.
        this.mDirtyFlags = -1L;

        // Clears the tags that mapBindings used to locate these views.
        this.amountView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.dateView.setTag(null);
        this.remarkView.setTag(null);
        this.headerLayout.setTag(null);
        this.footerText.setTag(null);
        this.hintView.setTag(null);
        this.helpIcon.setTag(null);
        // The six locally held views are final and are assigned here, before invalidateAll
        // schedules the first bind that writes to them.
        statusTV = (TextView) bindings[12];
        statusTV.setTag(null);
        arrowIV = (ImageView) bindings[15];
        arrowIV.setTag(null);
        contactTV = (TextView) bindings[16];
        contactTV.setTag(null);
        typeTV = (TextView) bindings[17];
        typeTV.setTag(null);
        dateTV = (TextView) bindings[8];
        dateTV.setTag(null);
        totalTV = (TextView) bindings[9];
        totalTV.setTag(null);
        this.inputView.setTag(null);
        this.footerLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        // Links the included toolbar binding to this one as its container.
        this.setContainedBinding(this.includeBar);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setArrearsTotal(@Nullable String arrearsTotal) {
        this.arrearsTotal = arrearsTotal;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setBill(@Nullable com.welbelor.jdxs.bean.bill.BillBean bill) {
        this.bill = bill;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setDebtAmount(@Nullable String debtAmount) {
        this.debtAmount = debtAmount;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setClearingAmount(@Nullable String clearingAmount) {
        this.clearingAmount = clearingAmount;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCreditBalance(@Nullable String creditBalance) {
        this.creditBalance = creditBalance;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setChange(@Nullable String change) {
        this.change = change;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checkedFlag = checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setPayableAmount(@Nullable String payableAmount) {
        this.payableAmount = payableAmount;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step; a setter that runs later in this
        // pass sets a fresh bit and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Inputs are copied to locals once, so the whole pass works from one snapshot.
        java.lang.String creditBalance = this.creditBalance;
        java.lang.String change = this.change;
        boolean checkedFlag = this.checkedFlag;
        java.lang.String clearingAmount = this.clearingAmount;
        java.lang.String debtAmount = this.debtAmount;
        java.lang.String arrearsTotal = this.arrearsTotal;
        android.view.View.OnClickListener clickListener_1 = this.clickListener;
        java.lang.String payableAmount = this.payableAmount;
        boolean selected_1 = this.selected;
        com.welbelor.jdxs.database.entity.bill.BillEntity bill = this.bill;
        // 0x808 means checked (0x8) or full invalidation (0x800).
        long checkedDirty = dirtyFlags & 0x808L;
        Drawable statusDrawable;
        if (checkedDirty != 0L) {
            if (checkedDirty != 0L) {
                if (checkedFlag) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            Context context;
            int drawableId;
            // setChecked(true) yields ic_open and false yields ic_close, both loaded with
            // iconView's context.
            if (checkedFlag) {
                context = this.iconView.getContext();
                drawableId = R.drawable.ic_open;
            } else {
                context = this.iconView.getContext();
                drawableId = R.drawable.ic_close;
            }
            statusDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            // This null is never applied, because the iconView block below uses the same 0x808
            // mask.
            statusDrawable = null;
        }
        BillClickForwarder clickForwarder;
        // 0x880 means clickListener or full invalidation. With a null listener this branch is
        // skipped, and the null result clears the click targets below.
        if ((dirtyFlags & 0x880L) != 0L && clickListener_1 != null) {
            BillClickForwarder forwarder = this.mOnClickListener;
            if (forwarder == null) {
                forwarder = new BillClickForwarder();
                this.mOnClickListener = forwarder;
            }
            // setListener returns the forwarder itself for a non-null listener, so the same
            // instance is attached again.
            clickForwarder = forwarder.setListener(clickListener_1);
        } else {
            clickForwarder = null;
        }
        // 0xa00 means selected (0x200) or full invalidation.
        long selectedDirty = dirtyFlags & 0xa00L;
        Drawable arrowDrawable;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                if (selected_1) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            arrowDrawable = selected_1 ? AppCompatResources.getDrawable(this.arrowIV.getContext(), R.drawable.ic_open)
                    : AppCompatResources.getDrawable(this.arrowIV.getContext(), R.drawable.ic_close);
        } else {
            arrowDrawable = null;
        }
        // 0xc00 means bill (0x400) or full invalidation.
        long billDirty = dirtyFlags & 0xc00L;
        int settlementVisibility;
        String customerName;
        String clearingComment;
        String totalMoney;
        if (billDirty != 0L) {
            int billType;
            if (bill != null) {
                billType = bill.getBillType();
                customerName = bill.getCustomerName();
                clearingComment = bill.getClearingComment();
                totalMoney = bill.totalMoney;
            } else {
                // A missing bill counts as bill type 0, so the settlement views become GONE and
                // the texts are passed as null.
                billType = 0;
                customerName = null;
                clearingComment = null;
                totalMoney = null;
            }
            // The settlement views are only shown for bill type 10
            boolean isSettlementType = billType == 10;
            if (billDirty != 0L) {
                if (isSettlementType) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (isSettlementType) {
                settlementVisibility = View.VISIBLE;
            } else {
                settlementVisibility = View.GONE;
            }
        } else {
            // Placeholders only; they are not applied, because the bill block below uses the same
            // 0xc00 mask.
            settlementVisibility = View.VISIBLE;
            clearingComment = null;
            customerName = null;
            totalMoney = null;
        }
        if ((dirtyFlags & 0x840L) != 0L) {
            TextViewBindings.setTextIfChanged(this.amountView, arrearsTotal);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleView, customerName);
            this.remarkView.setVisibility(settlementVisibility);
            this.hintView.setVisibility(settlementVisibility);
            TextViewBindings.setTextIfChanged(this.totalTV, totalMoney);
            // The comment is written into inputView only when the bill or everything is dirty;
            // text flowing back through clearingCommentChanged changes the bill but sets no dirty
            // bit.
            TextViewBindings.setTextIfChanged(this.inputView, clearingComment);
            this.leftLayout.setVisibility(settlementVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            // Nine views share the one forwarder; the toolbar receives the raw listener through
            // its own setter instead.
            this.dateView.setOnClickListener(clickForwarder);
            this.headerLayout.setOnClickListener(clickForwarder);
            this.hintView.setOnClickListener(clickForwarder);
            this.helpIcon.setOnClickListener(clickForwarder);
            this.footerLayout.setOnClickListener(clickForwarder);
            this.leftLayout.setOnClickListener(clickForwarder);
            this.rightLayout.setOnClickListener(clickForwarder);
            this.iconView.setOnClickListener(clickForwarder);
            this.arrowView.setOnClickListener(clickForwarder);
            this.includeBar.setClickHandler(clickListener_1);
        }
        if ((0x804L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.footerText, change);
        }
        if ((0x900L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.statusTV, payableAmount);
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowIV, arrowDrawable);
        }
        if ((0x810L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.contactTV, clearingAmount);
        }
        if ((0x820L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.typeTV, debtAmount);
        }
        if ((0x802L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.dateTV, creditBalance);
        }
        // Only a full invalidation reaches this block. The comment watcher is attached and the
        // toolbar's right text is set once per invalidateAll, not on every setter call.
        if ((0x800L & dirtyFlags) != 0L) {
            TextViewBindings.bindTextWatcher(this.inputView, null, null, null, clearingCommentChanged);
            this.includeBar.setRightText(getRoot().getResources().getString(R.string.bill_settlement));
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, statusDrawable);
        }
        // Runs the toolbar binding's pending work in the same pass, after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(this.includeBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        this.includeBar.invalidateAll();
        super.requestRebind();
    }

    /**
     * A single OnClickListener that delegates to a replaceable inner listener. setListener returns
     * null for a null listener, so the caller can attach the result directly; in this file it is
     * only called with a non-null listener, so onClick has a target to call.
     */
    public static class BillClickForwarder implements View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public BillClickForwarder setListener(@Nullable android.view.View.OnClickListener l) {
            this.listener = l;
            return (l == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
