/*
 * Binds one settlement record and a click listener onto a settlement detail screen that includes a
 * toolbar binding. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * fills the record's texts and derives three visibilities from its bill type, while the listener
 * goes straight to the included header. The header binding is invalidated, checked and executed
 * together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementClientBean;

import app.util.DecimalMath;
public class SettlementBinding2 extends SettlementDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots in total: the toolbar include under the root takes slot 10, and id-only views
        // take slots 11 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {10}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.listRV, 12);
        sViewsWithIds.put(R.id.billsTitleTV, 13);
        sViewsWithIds.put(R.id.listBillRV, 14);
    }
    // views
    private final TextView billNoTV;
    private final TextView billDateTV;
    private final LinearLayout clearingLL;
    private final TextView customerNameTV;
    private final View dividerV;
    private final LinearLayout chargeLL;
    private final TextView chargeNameTV;
    private final TextView amountTV;
    private final TextView commentTV;

    public SettlementBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SettlementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (ToolbarBinding) bindings[10]
            );
        this.titleView.setTag(null);
        this.billNoTV = (android.widget.TextView) bindings[1];
        this.billNoTV.setTag(null);
        this.billDateTV = (android.widget.TextView) bindings[2];
        this.billDateTV.setTag(null);
        this.clearingLL = (android.widget.LinearLayout) bindings[3];
        this.clearingLL.setTag(null);
        this.customerNameTV = (android.widget.TextView) bindings[4];
        this.customerNameTV.setTag(null);
        this.dividerV = (android.view.View) bindings[5];
        this.dividerV.setTag(null);
        this.chargeLL = (android.widget.LinearLayout) bindings[6];
        this.chargeLL.setTag(null);
        this.chargeNameTV = (android.widget.TextView) bindings[7];
        this.chargeNameTV.setTag(null);
        this.amountTV = (android.widget.TextView) bindings[8];
        this.amountTV.setTag(null);
        this.commentTV = (android.widget.TextView) bindings[9];
        this.commentTV.setTag(null);
        // Registers headerInclude as a child binding. invalidateAll, hasPendingBindings and
        // executeBindings also cascade to it explicitly.
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every branch, since the masks 0xa and 0xc both contain it.
                mDirtyFlags = 0x8L;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSettlementClient(SettlementClientBean SettlementClient) {
        this.settlementClient = SettlementClient;
        synchronized(this) {
            // Bit 0x2 redoes texts and visibilities only. The listener has its own bit 0x4, so
            // changing one does not redo the other.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientBillDate = null;
        // field clientClearingAmount
        double clientClearingAmount = 0.0;
        java.lang.String amountStringFormat = null;
        java.lang.String amountTVAndroidStringSymbolCashYuan = null;
        // field settlementClient
        SettlementClientBean settlementClient = this.settlementClient;
        java.lang.String clientComment = null;
        java.lang.String clientChargeName = null;
        java.lang.String clientBillNo = null;
        java.lang.String clientCustomerName = null;
        boolean billTypeIsNot60 = false;
        boolean billTypeIs60 = false;
        // Starts true because the type 60 path never assigns it. Only other types overwrite it
        // below.
        boolean billTypeIs60Or61 = true;

        android.view.View.OnClickListener clickListener = this.clickListener;
        int clearingLLVisibility = 0;
        int chargeLLVisibility = 0;
        int dividerVVisibility = 0;
        // field clientBillType
        int clientBillType = 0;

        // 0xa means client or full rebind. A null client leaves the strings null, the amount 0.0
        // and the bill type 0, which behaves like any type other than 60 or 61.
        if ((dirtyFlags & 0xaL) != 0) {
            if(settlementClient != null) {
                // read settlementClient.billDate
                clientBillDate = settlementClient.billDate;
                // read settlementClient.clearingAmount
                clientClearingAmount = settlementClient.clearingAmount;
                // read settlementClient.comment
                clientComment = settlementClient.comment;
                // read settlementClient.chargeName
                clientChargeName = settlementClient.chargeName;
                // read settlementClient.billNo
                clientBillNo = settlementClient.billNo;
                // read settlementClient.customerName
                clientCustomerName = settlementClient.customerName;
                // read settlementClient.billType
                clientBillType = settlementClient.billType;
            }


                // read DecimalMath.formatAmount(settlementClient.clearingAmount)
                amountStringFormat = DecimalMath.formatAmount(clientClearingAmount);
                // Example: type 60 gives clearingLL GONE, chargeLL VISIBLE and divider GONE. Type
                // 61 makes all three VISIBLE. Any other type, including a null client, gives
                // clearingLL VISIBLE with chargeLL and the divider GONE.
                billTypeIsNot60 = (clientBillType != 60);
                billTypeIs60 = (clientBillType == 60);
            if((dirtyFlags & 0xaL) != 0) {
                if(billTypeIsNot60) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Of the two bits set here, only 0x400 is read later, where it gates the type 61
            // check.
            if((dirtyFlags & 0xaL) != 0) {
                if(billTypeIs60) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read "¥" + DecimalMath.formatAmount(settlementClient.clearingAmount)
                amountTVAndroidStringSymbolCashYuan = "¥" + amountStringFormat;
                // clearingLL is hidden only for bill type 60.
                clearingLLVisibility = ((billTypeIsNot60) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x400 is only set above when the bill type is not 60
        boolean billTypeIs61 = ((dirtyFlags & 0x400L) != 0) && (clientBillType == 61);
        // For type 60 billTypeIs60Or61 keeps its initial true. For any other type it becomes the
        // type 61 test.
        if ((dirtyFlags & 0xaL) != 0) {
            if (!billTypeIs60) {
                billTypeIs60Or61 = billTypeIs61;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(billTypeIs60Or61) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }
            chargeLLVisibility = ((billTypeIs60Or61) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // This value goes unused when the client bits are clear, because the divider and view
            // updates below are skipped as well.
            billTypeIs60Or61 = false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // the divider shows only for bill type 61
            boolean showDivider = billTypeIs60Or61 && billTypeIsNot60;
            if((dirtyFlags & 0xaL) != 0) {
                if(showDivider) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            dividerVVisibility = ((showDivider) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.billNoTV, clientBillNo);
            TextViewBindingAdapter.setText(this.billDateTV, clientBillDate);
            this.clearingLL.setVisibility(clearingLLVisibility);
            TextViewBindingAdapter.setText(this.customerNameTV, clientCustomerName);
            this.dividerV.setVisibility(dividerVVisibility);
            this.chargeLL.setVisibility(chargeLLVisibility);
            TextViewBindingAdapter.setText(this.chargeNameTV, clientChargeName);
            // The amount text is the yuan sign followed by DecimalMath.formatAmount of the
            // clearing amount. A null client still shows the sign with the formatted 0.0.
            TextViewBindingAdapter.setText(this.amountTV, amountTVAndroidStringSymbolCashYuan);
            TextViewBindingAdapter.setText(this.commentTV, clientComment);
        }
        // 0xc means listener or full rebind. The header receives the listener object itself, with
        // no delegate in between, so a null listener is passed on as null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.headerInclude.setClickHandler(clickListener);
        }
        // Runs the header's own pending bindings after its click handler was set above, so that
        // handler applies in this pass.
        executeBindingsOn(headerInclude);
    }
    // dirty flag: 0x2 settlementClient, 0x4 click listener, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
