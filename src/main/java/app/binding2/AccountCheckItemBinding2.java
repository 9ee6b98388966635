/*
 * Shows one account-check record in a list row and passes taps on the row to a callback. Each
 * setter stores its value, sets a bit in dirtyFlags and asks for a rebind. executeBindings later
 * copies and clears those bits under the lock and fills six text views from the record. Bit 0x1
 * marks a new record, 0x2 a new callback, and 0x4 comes from invalidateAll, which the constructor
 * calls last so that the first pass fills every view and attaches the click listener. The callback
 * is read only when a tap arrives.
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
import com.welbelor.jdxs.bean.check.AccountCheckListItem;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

public class AccountCheckItemBinding2 extends AccountCheckItemBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Puts the three row layouts, which are found by id, into slots 8 to 10 of the array that
     * mapBindings returns. The other slots come from the layout's binding tags.
     */
    private static final SparseIntArray viewIdsWithIds;

    static {
        viewIdsWithIds = new SparseIntArray();
        viewIdsWithIds.put(R.id.row1LL, 8);
        viewIdsWithIds.put(R.id.row2LL, 9);
        viewIdsWithIds.put(R.id.row4LL, 10);
    }

    private final View.OnClickListener clickCallback;
    private final TextView billNoView;
    private final TextView customerNameView;
    private final TextView amountView;
    private final TextView billDateView;
    private final TextView handlerView;
    private final TextView statusView;

    private long dirtyFlags = -1L;

    public AccountCheckItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's views into 11 slots, and the private constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsWithIds));
    }

    @Override
    public void setItemSelector(IndexedItemCallback<AccountCheckListItem> itemSelector) {
        this.itemSelector = itemSelector;
        synchronized (this) {
            // The OR runs under the same lock that executeBindings uses to copy and clear the
            // flags, so the bit is either seen by that pass or kept for the next one.
            // executeBindings never tests 0x2.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 18. requestRebind then schedules executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setItem(AccountCheckListItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        AccountCheckListItem item = this.item;
        IndexedItemCallback<AccountCheckListItem> itemSelector = this.itemSelector;

        boolean JavaLangObjectNull = (itemSelector != null);
        if (JavaLangObjectNull) {
            itemSelector.onIndexedItem(R.id.constraint, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a setter that runs during this pass sets a
        // fresh bit and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountCheckListItem item = this.item;

        String AccountCheckListItemCustomerName52 = null;
        String AccountCheckListItemBillDate53 = null;
        String AccountCheckListItemHandler54 = null;
        int AccountCheckListItemVerifyStatusNotCheckItemVERIFIED55 = 0;
        String AccountCheckListItemDebtAmount56 = null;
        String DecimalMathFormatAmountStringAccountCheckListItemDebtAmount56 = null;
        String statusText = null;
        String AccountCheckListItemBillNo58 = null;

        long ItemLayoutAccountCheckListItem11Null = dirtyFlags & 0x5L;
        if (ItemLayoutAccountCheckListItem11Null != 0) {
            boolean JavaLangObjectNull = item != null;
            // With a null record every text stays null and the status stays 0, so the status view
            // shows the confirm_undone string.
            if (JavaLangObjectNull) {
                AccountCheckListItemCustomerName52 = item.customerName;

                AccountCheckListItemBillDate53 = item.billDate;

                AccountCheckListItemHandler54 = item.handler;

                int AccountCheckListItemVerifyStatus55 = item.verifyStatus;

                AccountCheckListItemBillNo58 = item.billNo;

                AccountCheckListItemVerifyStatusNotCheckItemVERIFIED55 = AccountCheckListItemVerifyStatus55;

                AccountCheckListItemDebtAmount56 = item.debtAmount;

            }

            // A status of 0 selects confirm_undone and any other value selects confirmed. For
            // example, verifyStatus 2 shows confirmed.
            boolean ItemVerifyStatusNotCheckItemVERIFIED59 = (AccountCheckListItemVerifyStatusNotCheckItemVERIFIED55 == 0);

            // The raw debtAmount string, which may be null, goes through
            // DecimalMath.formatAmountString before it reaches the amount view.
            DecimalMathFormatAmountStringAccountCheckListItemDebtAmount56 = DecimalMath.formatAmountString(AccountCheckListItemDebtAmount56);

            if (ItemLayoutAccountCheckListItem11Null != 0) {
                if (ItemVerifyStatusNotCheckItemVERIFIED59) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            int statusTextRes;
            if (ItemVerifyStatusNotCheckItemVERIFIED59) {
                statusTextRes = (R.string.confirm_undone);
            } else {
                statusTextRes = (R.string.confirmed);
            }

            statusText = this.statusView.getResources().getString(statusTextRes);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // clickCallback is final, so it is attached only on the pass that invalidateAll marks,
            // not on every record change.
            this.rootLayout.setOnClickListener(clickCallback);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setTextIfChanged(this.billNoView, AccountCheckListItemBillNo58);
            TextViewBindings.setTextIfChanged(this.customerNameView, AccountCheckListItemCustomerName52);
            TextViewBindings.setTextIfChanged(this.amountView, DecimalMathFormatAmountStringAccountCheckListItemDebtAmount56);
            TextViewBindings.setTextIfChanged(this.billDateView, AccountCheckListItemBillDate53);
            TextViewBindings.setTextIfChanged(this.handlerView, AccountCheckListItemHandler54);
            TextViewBindings.setTextIfChanged(this.statusView, statusText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x4 alone is enough because both the 0x5 record mask and
            // the listener check include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private AccountCheckItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 4 is a LinearLayout, and slots 8 to 10 are the
        // rows found by id. The text views sit in slots 1 to 3 and 5 to 7.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
        );
        // Clears the binding tag on each view taken from the array.
        this.rootLayout.setTag(null);
        this.billNoView = (TextView) bindings[1];
        this.billNoView.setTag(null);
        this.customerNameView = (TextView) bindings[2];
        this.customerNameView.setTag(null);
        this.amountView = (TextView) bindings[3];
        this.amountView.setTag(null);
        this.billDateView = (TextView) bindings[5];
        this.billDateView.setTag(null);
        this.handlerView = (TextView) bindings[6];
        this.handlerView.setTag(null);
        this.statusView = (TextView) bindings[7];
        this.statusView.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Taps on the root reach onItemClick through this PositionClickListener.
        this.clickCallback = new PositionClickListener(this, 0x1);
        // Runs last so the first pass starts only after every view field is assigned.
        invalidateAll();
    }

}
