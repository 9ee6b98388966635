/*
 * Binds one account bill row. executeBindings reads the AccountBillBean set through setAccountBill
 * and writes its number, date, short type name and two formatted amounts into text views, then
 * colors the last view with the bean's own color. Each setter records its change as a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * then updates only the views those bits cover. A click on the root layout goes through a
 * PositionClickListener to onItemClick, which hands the current bean to the holder set by
 * setAccountBillHolder.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bill.BillTypes;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.statement.AccountBillBean;
import ui.binding.TextViewBindings;

public class BillItemBinding10 extends AccountBillItemBinding implements PositionClickListener.OnItemClickListener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The dataLL view has no binding expression. This entry puts it in slot 6 of the mapped array
     * so it can still be passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so work shows as pending before the constructor's invalidateAll
     * narrows the flags to bit 4.
     */
    private long mDirtyFlags = -1L;
    private final TextView typeText;
    private final TextView amountText2;
    private final TextView yingshouText;
    private final View.OnClickListener mCallback3;
    
    static {
        sViewsWithIds.put(R.id.dataLL, 6);
    }
    
    public BillItemBinding10(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // mapBindings returns 7 slots, filled from the tagged views plus the sViewsWithIds entry.
        // The private constructor below casts each slot by its index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    
    private BillItemBinding10(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[1], (ConstraintLayout)array[0], (LinearLayout)array[6], (TextView)array[2]);
        // Clears the tag that mapBindings used to locate each view.
        this.dateText.setTag(null);
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.typeText = (TextView)array[3];
        this.typeText.setTag(null);
        this.amountText2 = (TextView)array[4];
        this.amountText2.setTag(null);
        this.yingshouText = (TextView)array[5];
        this.yingshouText.setTag(null);
        this.setRootTag(view);
        // Callback id 1 comes back to onItemClick, which does not look at it because this row has
        // one clickable view.
        this.mCallback3 = new PositionClickListener(this, 1);
        // Sets bit 4, so the first executeBindings writes the text and also attaches the click
        // listener.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets its
        // bit for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AccountBillBean accountBill = this.mAccountBill;
        int billType = 0;
        String billDate = null;
        // Mask 0x5 covers bit 1 (setAccountBill) and bit 4 (invalidateAll). For example, after
        // only setAccountBillHolder the flags are 0x2, and no text is rewritten.
        final long accountBillDirty = dirtyFlags & 0x5L;
        String billNo;
        String billTypeShortName;
        String formatAmount;
        String formatAmount2;
        int notClearingAmountColor;
        if (accountBillDirty != 0L) {
            double amount = 0.0;
            double debtAmount;
            if (accountBill != null) {
                billType = accountBill.billType;
                notClearingAmountColor = accountBill.getNotClearingAmountColor();
                amount = accountBill.amount;
                billDate = accountBill.billDate;
                billNo = accountBill.billNo;
                debtAmount = accountBill.debtAmount;
            }
            else {
                debtAmount = 0.0;
                billNo = null;
                notClearingAmountColor = 0;
            }
            billTypeShortName = BillTypes.billTypeShortName(billType);
            formatAmount = DecimalMath.formatAmount(amount);
            formatAmount2 = DecimalMath.formatAmount(debtAmount);
        }
        else {
            billNo = null;
            billTypeShortName = null;
            formatAmount = null;
            formatAmount2 = null;
            notClearingAmountColor = 0;
        }
        if (accountBillDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.dateText, billNo);
            TextViewBindings.setTextIfChanged(this.amountText, billDate);
            TextViewBindings.setTextIfChanged(this.typeText, billTypeShortName);
            TextViewBindings.setTextIfChanged(this.amountText2, formatAmount);
            TextViewBindings.setTextIfChanged(this.yingshouText, formatAmount2);
            this.yingshouText.setTextColor(notClearingAmountColor);
        }
        // Only invalidateAll sets bit 4, so the listener is attached once per full invalidation
        // and not on each bean change.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback3);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void onItemClick(final int callbackId, final View view) {
        // Reads both fields into locals first, so the null check and the call use the same holder.
        final AccountBillBean bean = this.mAccountBill;
        final IndexedItemCallback<AccountBillBean> accountBillHolder = this.mAccountBillHolder;
        if (accountBillHolder != null) {
            // Reports the constraint id and the current bean, which may be null, rather than the
            // callback id.
            accountBillHolder.onIndexedItem(R.id.constraint, bean);
        }
    }
    
    @Override
    public void setAccountBill(final AccountBillBean accountBill) {
        this.mAccountBill = accountBill;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }
    
    @Override
    public void setAccountBillHolder(final IndexedItemCallback<AccountBillBean> accountBillHolder) {
        this.mAccountBillHolder = accountBillHolder;
        synchronized (this) {
            // Bit 2 falls outside both masks in executeBindings, so a new holder redraws nothing.
            // onItemClick reads the field directly when the row is clicked.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
}
