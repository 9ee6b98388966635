/*
 * Binds one account-check bill to a row of text views and turns a tap on the row into a callback.
 * Each setter stores the bill or the callback, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the bill's fields, and
 * turns the type, the amounts and the statuses into display text through helper classes before
 * writing the views. A tap goes through a PositionClickListener to onItemClick, which reads the
 * current bill and callback when the tap happens, so neither needs a rebind to take effect.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckBillBean;

import app.accountcheck.AccountCheckLabelsKt;
import ui.binding.TextViewBindings;
import app.bill.BillTypes;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

import app.ui.click.PositionClickListener;
public class AccountCheckBillBinding extends AccountCheckBinding3 implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the array that
     * mapBindings fills; the three row layouts take slots 10 to 12 of the 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row1LL, 10);
        sViewsWithIds.put(R.id.row2LL, 11);
        sViewsWithIds.put(R.id.row4LL, 12);
    }

    // views
    private final android.widget.TextView billTypeTV;
    private final android.widget.TextView billNoTV;
    private final android.widget.TextView clearingStatusTV;
    private final android.widget.TextView payableAmountTV;
    private final android.widget.TextView debtAmountTV;
    private final android.widget.TextView billDateTV;
    private final android.widget.TextView handlerTV;
    private final android.widget.TextView verifyStatusTV;
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AccountCheckBillBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AccountCheckBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 10 to 12 are the id-only rows and slot 6 is the container;
        // slots 1 to 5 and 7 to 9 are the text views this class keeps.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
        );
        // Clears the binding tag the layout left on each view once that view has been mapped to
        // its field.
        this.checkRoot.setTag(null);
        this.billTypeTV = (android.widget.TextView) bindings[1];
        this.billTypeTV.setTag(null);
        this.billNoTV = (android.widget.TextView) bindings[2];
        this.billNoTV.setTag(null);
        this.clearingStatusTV = (android.widget.TextView) bindings[3];
        this.clearingStatusTV.setTag(null);
        this.payableAmountTV = (android.widget.TextView) bindings[4];
        this.payableAmountTV.setTag(null);
        this.debtAmountTV = (android.widget.TextView) bindings[5];
        this.debtAmountTV.setTag(null);
        this.billDateTV = (android.widget.TextView) bindings[7];
        this.billDateTV.setTag(null);
        this.handlerTV = (android.widget.TextView) bindings[8];
        this.handlerTV.setTag(null);
        this.verifyStatusTV = (android.widget.TextView) bindings[9];
        this.verifyStatusTV.setTag(null);
        this.checkContainer.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings both attaches the click listener
        // and fills every text view.
        invalidateAll();
    }

    @Override
    public void setAccountCheckObservable(
            IndexedItemCallback<AccountCheckBillBean> AccountCheckObservable) {
        this.accountCheckObservable = AccountCheckObservable;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so this rebind writes no
            // view; the new callback is used because onItemClick reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setAccountCheckBill(AccountCheckBillBean AccountCheckBill) {
        this.accountCheckBill = AccountCheckBill;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes and rewrites all
            // eight text views but leaves the click listener alone, since 0x4 is clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceType, View v) {
        // The values are read at tap time, so a bill or callback set after the last rebind is
        // still used. With no callback the tap does nothing, and a null bill is passed on as it
        // is.
        AccountCheckBillBean arg0 = this.accountCheckBill;
        IndexedItemCallback<AccountCheckBillBean> arg1 = this.accountCheckObservable;
        boolean pointer__ = arg1 != null;
        if (pointer__) {
            arg1.onIndexedItem(R.id.constraint, arg0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the same lock the setters use, so a setter that runs
            // after this point sets its bit again and its change waits for the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountCheckBillBean accountCheckBill = this.accountCheckBill;
        int accountCheckBillClearingStatus = 0;
        java.lang.String accountCheckBillBillNo = null;
        int accountCheckBillBillType = 0;
        java.lang.String accountCheckBillHandler = null;
        java.lang.String accountCheckBillDebtAmount = null;
        java.lang.String accountCheckBillPayableAmount = null;
        int accountCheckBillVerifyStatus = 0;
        java.lang.String accountCheckBillBillDate = null;
        java.lang.String billTypeStringBillType_local = null;
        java.lang.String formatAmountStringDebtAmount_local = null;
        java.lang.String formatAmountStringPayableAmount_local = null;
        java.lang.String verifyStatusTextVerifyStatus_local = null;
        java.lang.String settleStatusTextClearingStatus_local = null;
        // Non-zero after a bill change or a full rebind. For example, flags 0x4 give 0x4 & 0x5 =
        // 4, so the first pass fills all the views.
        long a1x = dirtyFlags & 0x5L;
        if (a1x != 0) {
            // With a null bill the ints stay 0 and the strings stay null, and those defaults still
            // go through the formatters below, so the row shows whatever they return rather than
            // keeping its old text.
            if (accountCheckBill != null) {
                accountCheckBillBillType = accountCheckBill.billType;
                accountCheckBillHandler = accountCheckBill.handler;
                accountCheckBillBillNo = accountCheckBill.billNo;
                accountCheckBillDebtAmount = accountCheckBill.debtAmount;
                accountCheckBillPayableAmount = accountCheckBill.payableAmount;
                accountCheckBillBillDate = accountCheckBill.billDate;
                accountCheckBillVerifyStatus = accountCheckBill.verifyStatus;
                accountCheckBillClearingStatus = accountCheckBill.clearingStatus;
            }
            billTypeStringBillType_local = BillTypes
                    .billTypeShortName(accountCheckBillBillType);
            formatAmountStringDebtAmount_local = DecimalMath
                    .formatAmountString(accountCheckBillDebtAmount);
            formatAmountStringPayableAmount_local = DecimalMath
                    .formatAmountString(accountCheckBillPayableAmount);
            verifyStatusTextVerifyStatus_local = AccountCheckLabelsKt.verifyStatusText(
                    accountCheckBillVerifyStatus);
            settleStatusTextClearingStatus_local = AccountCheckLabelsKt.settleStatusText(
                    accountCheckBillClearingStatus);
        }
        long a2x = dirtyFlags & 0x4L;
        // Only a full rebind attaches the listener; the listener object is created once in the
        // constructor and never replaced.
        if (a2x != 0) {
            this.checkRoot.setOnClickListener(clickListener);
        }
        if (a1x != 0) {
            TextViewBindings.setTextIfChanged(this.billTypeTV, billTypeStringBillType_local);
            TextViewBindings.setTextIfChanged(this.billNoTV, accountCheckBillBillNo);
            TextViewBindings
                    .setTextIfChanged(this.clearingStatusTV, settleStatusTextClearingStatus_local);
            TextViewBindings
                    .setTextIfChanged(this.payableAmountTV, formatAmountStringPayableAmount_local);
            TextViewBindings
                    .setTextIfChanged(this.debtAmountTV, formatAmountStringDebtAmount_local);
            TextViewBindings.setTextIfChanged(this.billDateTV, accountCheckBillBillDate);
            TextViewBindings.setTextIfChanged(this.handlerTV, accountCheckBillHandler);
            TextViewBindings
                    .setTextIfChanged(this.verifyStatusTV, verifyStatusTextVerifyStatus_local);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the callback bit, which writes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits rather than adding to them, dropping a pending 0x1 or
            // 0x2, but 0x4 alone already enables every block in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
