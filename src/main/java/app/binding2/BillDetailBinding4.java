/*
 * Binds a bill's detail screen through the data binding library. Six setters each store a value in
 * a superclass field, set one bit of mDirtyFlags under the instance lock, notify observers of a
 * property id and request a rebind. executeBindings later takes and clears those bits, recomputes
 * only the view groups whose masks match, and applies them: texts come from the BillBean, and
 * visibilities come from its status combined with the boolean flags. Bit 0x80, set by
 * invalidateAll, is part of every mask, so a full invalidation rebinds everything, including the
 * toolbar's constant icon and text. The included toolbar binding is updated in the same pass and
 * checked by hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.bean.bill.BillBean;
import app.util.DecimalMath;

import androidx.appcompat.content.res.AppCompatResources;
public class BillDetailBinding4 extends BillOrderDetailBinding {
    /**
     * Include table that places the toolbar layout under the root at binding slot 23; the static
     * block fills it before any constructor runs.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps ids of views that carry no binding expression to their slots (appBar 24, productRV 25),
     * so mapBindings still collects them for the superclass.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Reused across rebinds; created lazily the first time a non-null click listener is bound.
     */
    private ClickForwarder mClickHandler;
    /**
     * Pending-change bits: 0x2 showDiscount, 0x4 setReadOnly, 0x8 setEnabled, 0x10 click listener,
     * 0x20 bill, 0x40 setSelectable, 0x80 full invalidation. It starts with every bit set, and the
     * constructor's invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout llSummary;
    private final TextView tvPayable;
    private final LinearLayout llRemark;
    private final TextView tvChange;
    private final TextView tvPaid;
    private final TextView tvDiscount;
    private final TextView tvReceived;
    private final TextView tvComment;
    private final TextView tvBillNo;
    private final TextView tvCustomerName;
    private final ImageView ivStatus;
    private final LinearLayout llDetail;
    private final TextView tvQuantity;
    private final TextView tvTotal;

    public BillDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // Collects the 26 views of the inflated layout into an array indexed by binding slot and
        // passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setBill(BillBean bill) {
        this.bill = bill;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        // Notifies observers that this property id changed, then schedules executeBindings instead
        // of binding immediately.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 0x10 appears only in mask 0x90, so a new listener rebinds the click targets and
        // nothing else.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Writes superclass field selectable; executeBindings reads it into its local enabled,
        // which gates paymentLayout.
        this.selectable = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setReadOnly(boolean enabled) {
        // Writes field enabled, which executeBindings reads as its local readOnly and uses for
        // remarkLayout under mask 0xa4.
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSelectable(boolean readOnly) {
        // Writes field readOnly, which executeBindings reads as its local selectable to show
        // actionLayout under mask 0xe0.
        this.readOnly = readOnly;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setShowDiscount(boolean showDiscount) {
        // Bit 0x2 reaches only mask 0xa2, so this rebinds the bottom bar visibility without
        // reformatting any bill text.
        this.showDiscount = showDiscount;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a setter called during this
        // pass raises fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The locals cross over: local readOnly holds field enabled, local enabled holds field
        // selectable, and local selectable holds field readOnly.
        boolean showDiscount = this.showDiscount;
        boolean readOnly = this.enabled;
        boolean enabled = this.selectable;
        View.OnClickListener clickListener = this.clickListener;
        BillBean bill = this.bill;
        boolean selectable = this.readOnly;
        ClickForwarder mClickHandler = null;
        // Mask 0x90 means a listener change or full invalidation. With a null listener, the local
        // mClickHandler stays null, so the views below are given a null listener.
        if ((dirtyFlags & 0x90L) != 0L && clickListener != null) {
            if (this.mClickHandler == null) {
                this.mClickHandler = new ClickForwarder();
            }

            // setListener returns the forwarder itself when the listener is non-null.
            mClickHandler = this.mClickHandler.setListener(clickListener);
        }

        boolean isStatus2;
        String formatAmount;
        boolean deleted;
        String billNo;
        String totalQuantity;
        boolean isStatus0;
        int status;
        String carriage;
        String comment;
        String saleOrderMoneyTitle;
        int statusIconVisibility;
        String change;
        String formatPayableAmount;
        boolean isStatus1;
        boolean isStatus3;
        String customerName;
        // Mask 0xee covers every bit except the click listener; all bill- and status-derived
        // values are computed inside it, and otherwise they default to null, false or zero.
        if ((dirtyFlags & 0xeeL) != 0L) {
            if ((dirtyFlags & 0xa0L) != 0L) {
                double payableAmount = 0.0;
                double changeAmount;
                String rawCarriage;
                String rawQuantity;
                double amount;
                // A null bill yields zero amounts, null texts and, below, status 0, so the
                // formatters receive zeros and the views receive nulls.
                if (bill != null) {
                    payableAmount = bill.getPayableAmount();
                    comment = bill.getComment();
                    changeAmount = bill.getChange();
                    rawCarriage = bill.carriage;
                    rawQuantity = bill.totalQuantity;
                    billNo = bill.getBillNo();
                    customerName = bill.getCustomerName();
                    deleted = bill.deleted;
                    amount = bill.getAmount();
                    saleOrderMoneyTitle = bill.getSaleOrderMoneyTitle();
                } else {
                    changeAmount = 0.0;
                    amount = 0.0;
                    rawQuantity = null;
                    billNo = null;
                    deleted = false;
                    rawCarriage = null;
                    comment = null;
                    customerName = null;
                    saleOrderMoneyTitle = null;
                }

                if ((dirtyFlags & 0xa0L) != 0L) {
                    dirtyFlags |= deleted ? 131072L : 65536L;
                }

                // Amounts are formatted only on bill or full changes; carriage and quantity arrive
                // as strings and are normalized rather than parsed here.
                formatPayableAmount = DecimalMath.formatAmount(payableAmount);
                change = DecimalMath.formatAmount(changeAmount);
                carriage = DecimalMath.normalizePriceString(rawCarriage);
                totalQuantity = DecimalMath.normalizeQuantity(rawQuantity);
                // The status icon is shown only for a deleted bill.
                statusIconVisibility = deleted ? View.VISIBLE : View.GONE;
                formatAmount = DecimalMath.formatAmount(amount);
            } else {
                totalQuantity = null;
                billNo = null;
                deleted = false;
                carriage = null;
                formatPayableAmount = null;
                change = null;
                statusIconVisibility = 0;
                comment = null;
                formatAmount = null;
                customerName = null;
                saleOrderMoneyTitle = null;
            }

            // Status is read under any bit of 0xee because, besides the bill texts, it feeds the
            // payment, remark, action and bottom bar visibilities.
            if (bill != null) {
                status = bill.status;
            } else {
                status = 0;
            }

            // Each status test runs only under the mask of the views it affects; otherwise it
            // stays false.
            if ((dirtyFlags & 0xa0L) != 0L) {
                isStatus3 = status == 3;
                if ((dirtyFlags & 0xa0L) != 0L) {
                    dirtyFlags |= isStatus3 ? 0x80000L : 0x40000L;
                }
            } else {
                isStatus3 = false;
            }

            if ((dirtyFlags & 0xa2L) != 0L) {
                isStatus2 = status == 2;
                if ((dirtyFlags & 0xa2L) != 0L) {
                    dirtyFlags |= isStatus2 ? 134217728L : 67108864L;
                }
            } else {
                isStatus2 = false;
            }

            if ((dirtyFlags & 0xa8L) != 0L) {
                isStatus1 = status == 1;
                if ((dirtyFlags & 0xa8L) != 0L) {
                    dirtyFlags |= isStatus1 ? 0x80000000L : 0x40000000L;
                }
            } else {
                isStatus1 = false;
            }

            // Mask 0xe4 covers the inputs of both the action and remark visibilities, which depend
            // on status 0.
            if ((dirtyFlags & 0xe4L) != 0L) {
                isStatus0 = status == 0;
                if ((dirtyFlags & 0xa0L) != 0L) {
                    dirtyFlags |= isStatus0 ? 0x800000L : 0x400000L;
                }

                if ((dirtyFlags & 0xe4L) != 0L) {
                    dirtyFlags |= isStatus0 ? 0x2000000L : 0x1000000L;
                }
            } else {
                isStatus0 = false;
            }
        } else {
            isStatus3 = false;
            carriage = null;
            status = 0;
            formatPayableAmount = null;
            change = null;
            saleOrderMoneyTitle = null;
            isStatus0 = false;
            customerName = null;
            billNo = null;
            comment = null;
            isStatus1 = false;
            deleted = false;
            totalQuantity = null;
            statusIconVisibility = 0;
            isStatus2 = false;
            formatAmount = null;
        }

        // Bit 0x400000 was raised above only when status is not 0, so any nonzero status gets the
        // formatted receivedPaidAmount; for status 0 the zero string resource replaces it below.
        String strReceived = (dirtyFlags & 0x400000L) != 0L
                ? DecimalMath.formatAmountString(bill != null ? bill.receivedPaidAmount : null) : null;
        // Bit 0x1000000 marks a nonzero status under 0xe4. Status 1 is tested again because the
        // earlier test ran only under 0xa8. Example: status 1 with only setSelectable(true)
        // pending gives dirty 0x40, so isStatus1 was left false, and this recheck makes it true so
        // actionLayout can show.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            isStatus1 = status == 1;
            if ((dirtyFlags & 0xa8L) != 0L) {
                dirtyFlags |= isStatus1 ? 0x80000000L : 0x40000000L;
            }
        }

        // status 3 or 4 hides the summary layout
        boolean isStatus3Or4 = (dirtyFlags & 0x40000L) != 0L && status == 4;
        // Under 0xa0 the flag ends up meaning status 3 or 4: status 4 is caught by the initializer
        // above (bit 0x40000 means status is not 3), and status 3 is caught here.
        if ((dirtyFlags & 0xa0L) != 0L) {
            if (isStatus3) {
                isStatus3Or4 = true;
            }

            if (isStatus0) {
                // Status 0 shows the fixed zero string instead of the stored received amount.
                strReceived = tvReceived.getResources().getString(com.welbelor.jdxs.R.string.zero);
            }

            if ((dirtyFlags & 0xa0L) != 0L) {
                dirtyFlags |= isStatus3Or4 ? 2048L : 1024L;
            }
        } else {
            // Without bill or full changes the received text is null, and it is not applied, since
            // tvReceived is set only under 0xa0.
            isStatus3Or4 = false;
            strReceived = null;
        }

        boolean isStatus0Or1;
        if ((dirtyFlags & 0xe4L) != 0L) {
            // True for status 0 or 1. Example: status 1 with field readOnly true shows
            // actionLayout, while status 2 hides it whatever the flag.
            isStatus0Or1 = isStatus0 || isStatus1;
            if ((dirtyFlags & 0xe0L) != 0L) {
                dirtyFlags |= isStatus0Or1 ? 32768L : 16384L;
            }

            if ((dirtyFlags & 0xa4L) != 0L) {
                dirtyFlags |= isStatus0Or1 ? 2097152L : 1048576L;
            }
        } else {
            isStatus0Or1 = false;
        }

        int visOpBar;
        if ((dirtyFlags & 0xa2L) != 0L) {
            // The bottom bar shows only when showDiscount is true and status is 2; only the local
            // is overwritten, not the field. Example: status 2 with showDiscount true gives
            // VISIBLE, and status 1 gives GONE.
            if (!isStatus2) {
                showDiscount = false;
            }

            if ((dirtyFlags & 0xa2L) != 0L) {
                dirtyFlags |= showDiscount ? 536870912L : 268435456L;
            }

            visOpBar = showDiscount ? View.VISIBLE : View.GONE;
        } else {
            visOpBar = 0;
        }

        int visSummary;
        if ((dirtyFlags & 0xa0L) != 0L) {
            // A bill that is deleted or has status 3 or 4 hides summaryLayout; every other bill
            // shows it.
            if (isStatus3Or4) {
                deleted = true;
            }

            if ((dirtyFlags & 0xa0L) != 0L) {
                dirtyFlags |= deleted ? 34359738368L : 17179869184L;
            }

            visSummary = deleted ? View.GONE : View.VISIBLE;
        } else {
            visSummary = 0;
        }

        int visAction;
        if ((dirtyFlags & 0xe0L) != 0L) {
            // actionLayout needs status 0 or 1 plus field readOnly, which setSelectable sets.
            if (!isStatus0Or1) {
                selectable = false;
            }

            if ((dirtyFlags & 0xe0L) != 0L) {
                dirtyFlags |= selectable ? 512L : 256L;
            }

            visAction = selectable ? View.VISIBLE : View.GONE;
        } else {
            visAction = 0;
        }

        int visRemark;
        if ((dirtyFlags & 0xa4L) != 0L) {
            // remarkLayout needs status 0 or 1 plus field enabled, which setReadOnly sets.
            if (!isStatus0Or1) {
                readOnly = false;
            }

            if ((dirtyFlags & 0xa4L) != 0L) {
                dirtyFlags |= readOnly ? 8192L : 4096L;
            }

            visRemark = readOnly ? View.VISIBLE : View.GONE;
        } else {
            visRemark = 0;
        }

        int visPayment;
        if ((dirtyFlags & 0xa8L) != 0L) {
            // paymentLayout needs status 1 plus field selectable, which setEnabled sets.
            if (!isStatus1) {
                enabled = false;
            }

            if ((dirtyFlags & 0xa8L) != 0L) {
                dirtyFlags |= enabled ? 8589934592L : 4294967296L;
            }

            visPayment = enabled ? View.VISIBLE : View.GONE;
        } else {
            visPayment = 0;
        }

        if ((dirtyFlags & 0x90L) != 0L) {
            // Seven views share the one forwarder; the toolbar receives the raw listener through
            // its own binding.
            this.totalText.setOnClickListener(mClickHandler);
            this.productLayout.setOnClickListener(mClickHandler);
            this.paymentLayout.setOnClickListener(mClickHandler);
            this.remarkLayout.setOnClickListener(mClickHandler);
            this.actionLayout.setOnClickListener(mClickHandler);
            this.extraLayout.setOnClickListener(mClickHandler);
            this.toolbar.setClickHandler(clickListener);
            this.bottomLayout.setOnClickListener(mClickHandler);
        }

        if ((dirtyFlags & 0xa0L) != 0L) {
            this.summaryLayout.setVisibility(visSummary);
            // tvPayable receives the normalized carriage string, tvPaid the formatted payable
            // amount and tvDiscount the sale order money title.
            TextViewBindings.setTextIfChanged(this.tvPayable, carriage);
            TextViewBindings.setTextIfChanged(this.tvChange, change);
            TextViewBindings.setTextIfChanged(this.tvPaid, formatPayableAmount);
            TextViewBindings.setTextIfChanged(this.tvDiscount, saleOrderMoneyTitle);
            TextViewBindings.setTextIfChanged(this.tvReceived, strReceived);
            TextViewBindings.setTextIfChanged(this.tvComment, comment);
            TextViewBindings.setTextIfChanged(this.tvBillNo, billNo);
            TextViewBindings.setTextIfChanged(this.tvCustomerName, customerName);
            this.ivStatus.setVisibility(statusIconVisibility);
            TextViewBindings.setTextIfChanged(this.tvQuantity, totalQuantity);
            TextViewBindings.setTextIfChanged(this.tvTotal, formatAmount);
        }

        if ((dirtyFlags & 0xa8L) != 0L) {
            this.paymentLayout.setVisibility(visPayment);
        }

        if ((dirtyFlags & 0xa4L) != 0L) {
            this.remarkLayout.setVisibility(visRemark);
        }

        if ((dirtyFlags & 0xe0L) != 0L) {
            this.actionLayout.setVisibility(visAction);
        }

        // The toolbar icon and title are constant, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.toolbar.setRightIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), com.welbelor.jdxs.R.drawable.ic_print));
            this.toolbar.setRightText(this.getRoot().getResources().getString(com.welbelor.jdxs.R.string.bill_detail));
        }

        if ((dirtyFlags & 0xa2L) != 0L) {
            this.bottomLayout.setVisibility(visOpBar);
        }

        // Runs the included toolbar binding's pending work in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Bindings are also pending when the included toolbar has its own pending work.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so this
            // single bit reruns each section.
            this.mDirtyFlags = 128L;
        }

        this.toolbar.invalidateAll();
        requestRebind();
    }

    private BillDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views it exposes, picked by slot: slot 0 is the root
        // ConstraintLayout and slot 23 is the toolbar binding.
        super(bindingComponent, root, 1, (TextView) bindings[16], (AppBarLayout) bindings[24], (LinearLayout) bindings[18], (LinearLayout) bindings[6], (LinearLayout) bindings[22], (ConstraintLayout) bindings[0], (LinearLayout) bindings[20], (LinearLayout) bindings[21], (RecyclerView) bindings[25], (LinearLayout) bindings[2], (ToolbarBinding) bindings[23], (LinearLayout) bindings[19]);
        // Each bound view's tag is cleared once mapBindings has located the view through it.
        totalText.setTag(null);
        summaryLayout.setTag(null);
        productLayout.setTag(null);
        paymentLayout.setTag(null);
        contentLayout.setTag(null);
        remarkLayout.setTag(null);
        actionLayout.setTag(null);
        llSummary = (LinearLayout) bindings[1];
        llSummary.setTag(null);
        tvPayable = (TextView) bindings[10];
        tvPayable.setTag(null);
        llRemark = (LinearLayout) bindings[11];
        llRemark.setTag(null);
        tvChange = (TextView) bindings[12];
        tvChange.setTag(null);
        tvPaid = (TextView) bindings[13];
        tvPaid.setTag(null);
        tvDiscount = (TextView) bindings[14];
        tvDiscount.setTag(null);
        tvReceived = (TextView) bindings[15];
        tvReceived.setTag(null);
        tvComment = (TextView) bindings[17];
        tvComment.setTag(null);
        tvBillNo = (TextView) bindings[3];
        tvBillNo.setTag(null);
        tvCustomerName = (TextView) bindings[4];
        tvCustomerName.setTag(null);
        ivStatus = (ImageView) bindings[5];
        ivStatus.setTag(null);
        llDetail = (LinearLayout) bindings[7];
        llDetail.setTag(null);
        tvQuantity = (TextView) bindings[8];
        tvQuantity.setTag(null);
        tvTotal = (TextView) bindings[9];
        tvTotal.setTag(null);
        extraLayout.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(toolbar);
        bottomLayout.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets bit 0x80 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Wraps the current listener so that one object can stay set on the views while the listener
     * behind it changes.
     */
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickForwarder setListener(View.OnClickListener value) {
            this.listener = value;
            // Returns null for a null listener, so onClick is reachable only while a listener is
            // set.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards each click to the listener that was set last.
            this.listener.onClick(view);
        }
    }

    static {
        // Sized for the 26 binding slots.
        INCLUDES = new IncludedLayouts(26);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{23}, new int[]{com.welbelor.jdxs.R.layout.toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.welbelor.jdxs.R.id.appBar, 24);
        VIEWS_WITH_IDS.put(com.welbelor.jdxs.R.id.productRV, 25);
    }
}
