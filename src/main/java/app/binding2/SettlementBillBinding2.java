/*
 * Data binding for one settlement bill row. It fills in the bill's amount, date, number, customer,
 * account, settlement and clearing text, shows a paid or waiting status, and sets whether the
 * content block is visible; a click on the row goes to a callback. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock
 * and updates only the views those bits cover. Bit 1 marks the bill, bit 2 the callback, and bit 4
 * a full invalidate, which is the only case that attaches the click listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;

import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
public class SettlementBillBinding2 extends SettlementBillItemBinding2 implements PositionClickListener.OnItemClickListener {

    private final static IncludedLayouts includes = null;
    /**
     * Maps the six row layouts to slots 11 to 16 of the array that mapBindings builds.
     */
    private final static SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.row1LL, 11);
        viewsWithIds.put(R.id.row2LL, 12);
        viewsWithIds.put(R.id.row3LL, 13);
        viewsWithIds.put(R.id.row4LL, 14);
        viewsWithIds.put(R.id.row5LL, 15);
        viewsWithIds.put(R.id.row6LL, 16);
    }

    private final TextView amountText;
    private final TextView commentText;
    private final TextView dateText;
    private final TextView billNoText;
    private final TextView statusText;
    private final TextView customerText;
    private final TextView accountText;
    private final TextView settlementText;
    private final TextView clearingText;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    public SettlementBillBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 17 views into an array, and the private constructor splits it
        // between the superclass fields and this class's text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private SettlementBillBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) objects[0]
                , (LinearLayout) objects[11]
                , (LinearLayout) objects[12]
                , (LinearLayout) objects[13]
                , (LinearLayout) objects[14]
                , (LinearLayout) objects[8]
                , (LinearLayout) objects[15]
                , (LinearLayout) objects[16]
        );
        this.rootLayout.setTag(null);
        this.amountText = (TextView) objects[1];
        this.amountText.setTag(null);
        this.commentText = (TextView) objects[10];
        this.commentText.setTag(null);
        this.dateText = (TextView) objects[2];
        this.dateText.setTag(null);
        this.billNoText = (TextView) objects[3];
        this.billNoText.setTag(null);
        this.statusText = (TextView) objects[4];
        this.statusText.setTag(null);
        this.customerText = (TextView) objects[5];
        this.customerText.setTag(null);
        this.accountText = (TextView) objects[6];
        this.accountText.setTag(null);
        this.settlementText = (TextView) objects[7];
        this.settlementText.setTag(null);
        this.clearingText = (TextView) objects[9];
        this.clearingText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // One listener for the row root; the 1 is the id it passes to onItemClick, which does not
        // use it.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets bit 4, so the first pass attaches the click listener and fills the texts from
        // whatever bill is set.
        invalidateAll();
    }

    @Override
    public void setCallback(IndexedItemCallback<SettlementBillBean> callback) {
        // Only bit 2 is set, and no view depends on it, because onItemClick reads mCallback at the
        // moment of the click.
        this.mCallback = callback;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setBill(SettlementBillBean bill) {
        // Bit 1 makes the next pass rebind every text and the status from the new bill.
        this.mBill = bill;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int itemId, View v) {
        // A null bill is passed on unchanged; only a missing callback stops the call. The index
        // argument is the view id R.id.constraint, not a list position.
        SettlementBillBean bill = this.mBill;
        IndexedItemCallback<SettlementBillBean> callback = this.mCallback;

        boolean callbackNonNull = (callback != null);
        if (callbackNonNull) {
            callback.onIndexedItem(R.id.constraint, bill);
        }
    }

    @Override
    protected void executeBindings() {
        String billDate = null;
        String accountName = null;
        int statusRes = 0;
        long dirtyFlags;
        String outputSettlement;
        String clearingInfo = null;
        String customerName = null;
        String comment = null;
        String billNo = null;
        int clearingStatus;
        String outputAmount = null;

        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // marks a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettlementBillBean bill = this.mBill;
        int contentVisible = 0;
        int color = 0;
        boolean outputStatus = false;
        outputSettlement = null;

        // Mask 5 means the bill changed or everything was invalidated. With a null bill every text
        // stays null and the clearing status is 0.
        if ((dirtyFlags & 5L) != 0L) {
            boolean isShowClearing=false;

            if (bill != null) {
                customerName = bill.customerName;
                isShowClearing = bill.isShowClearingName();
                accountName = bill.getAccountName();
                comment = bill.comment;
                clearingInfo = bill.getClearingInfo();
                billNo = bill.billNo;
                outputSettlement = bill.getSettlementName();
                outputAmount = bill.amount;
                billDate = bill.billDate;
                clearingStatus = bill.clearingStatus;

            } else {
                clearingStatus = 0;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (isShowClearing) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // Status 2 counts as paid and shows the payed string in the text color. Any other
            // value, such as 0 for a null bill, shows pay_waiting in the theme color.
            outputStatus = (clearingStatus == 2);
            if ((dirtyFlags & 5L) != 0L) {

                if (outputStatus) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;

                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;

                }
            }

            // The content block is visible (0 is View.VISIBLE) only when the bill says to show the
            // clearing name; otherwise it is View.GONE.
            contentVisible = isShowClearing ? 0 : 8;
            outputAmount = DecimalMath.formatAmountString(outputAmount);

            if (outputStatus) {
                color = getColorFromResource(this.statusText, R.color.text);
                statusRes = R.string.payed;
            } else {
                color = getColorFromResource(this.statusText, R.color.app_theme);
                statusRes = R.string.pay_waiting;
            }
        }
        // Only a full invalidate attaches the row click listener again; changes to the bill or the
        // callback leave it as it is.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindings.setTextIfChanged(this.amountText, outputAmount);
            TextViewBindings.setTextIfChanged(this.commentText, comment);
            TextViewBindings.setTextIfChanged(this.dateText, billDate);
            TextViewBindings.setTextIfChanged(this.billNoText, billNo);
            // The chosen string resource is looked up through the status view's own resources.
            TextViewBindings.setTextIfChanged(this.statusText, this.statusText.getResources().getString(statusRes));

            this.statusText.setTextColor(color);

            TextViewBindings.setTextIfChanged(this.customerText, customerName);
            TextViewBindings.setTextIfChanged(this.accountText, accountName);
            TextViewBindings.setTextIfChanged(this.settlementText, outputSettlement);
            TextViewBindings.setTextIfChanged(this.clearingText, clearingInfo);

            this.contentLayout.setVisibility(contentVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending bill or callback bit, but the bill is still rebound
            // because mask 5 includes bit 4.
            dirtyFlags = 4;
        }
        requestRebind();
    }

}
