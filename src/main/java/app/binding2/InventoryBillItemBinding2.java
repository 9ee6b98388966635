/*
 * Binds one inventory bill row: the bill's handler, quantity and date fill three texts, and its
 * type and status control a status view and a status title. Setters set dirty bits (0x1 bill, 0x2
 * listener) and request a rebind, and executeBindings consumes them. invalidateAll sets 0x4, which
 * also attaches the click callback to the root layout. The callback is a PositionClickListener
 * built once in the constructor with this binding as its OnItemClickListener. As a result,
 * onItemClick reads the listener and the bill at click time, not at bind time.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;

/**
 * Adds the row's text views and click handling to the superclass fields.
 */
public class InventoryBillItemBinding2 extends InventoryBillItemBinding
        implements PositionClickListener.OnItemClickListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final TextView handlerText;
    private final TextView statusView;
    private final TextView quantityText;
    private final TextView billDateText;
    // variables
    private final android.view.View.OnClickListener mClickCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts; row1LL and row2LL have ids but no bound expressions, so
        // they take slots 6 and 7 of 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row1LL, 6);
        sViewsWithIds.put(R.id.row2LL, 7);
    }

    public InventoryBillItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InventoryBillItemBinding2(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.handlerText = (TextView) bindings[1];
        this.handlerText.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.quantityText = (TextView) bindings[3];
        this.quantityText.setTag(null);
        this.billDateText = (TextView) bindings[4];
        this.billDateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is not part of any mask in executeBindings, so a new listener changes no view; it is
     * used on the next click through onItemClick.
     */
    @Override
    public void setListener(IndexedItemCallback<InventoryBillBean> listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setBill(InventoryBillBean bill) {
        this.bill = bill;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Ignores the position and the view and passes R.id.constraint together with the bill held at
     * that moment. A null listener drops the click, while a null bill is passed through.
     */
    @Override
    public final void onItemClick(int position, View view) {
        InventoryBillBean bill = this.bill;
        IndexedItemCallback<InventoryBillBean> listener = this.listener;
        if (listener != null) {
            listener.onIndexedItem(R.id.constraint, bill);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setter that runs during the pass
        // sets a bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final InventoryBillBean bill = this.bill;
        double quantity = 0;
        String handler = null;
        int statusVisibility = 0;
        String billDate = null;
        String formattedQuantity = null;
        String statusString = null;
        int statusColor = 0;
        // dirty bits: 0x1 bill, 0x2 listener, 0x4 invalidate all
        final boolean test4 = (dirtyFlags & 0x5L) != 0;

        // With a null bill, quantity, type and status stay 0, so the row shows the formatted zero,
        // hides the status view and shows the in-progress title.
        if(test4) {
            int type = 0;
            int status = 0;
            if(bill != null) {
                quantity = bill.quantity;
                handler = bill.handler;
                billDate = bill.billDate;
                type = bill.type;
                status = bill.status;
            }
            formattedQuantity = DecimalMath.formatQuantity(quantity);
            // Only type 1 leaves statusView at 0 (VISIBLE); any other type sets it to 8 (GONE).
            final boolean showStatus = type == 1;
            // Status 0 selects the in-progress string and the app_theme color; any other status
            // selects the finished string and the text color.
            final boolean inProgress = status == 0;
            if(showStatus) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (inProgress) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
            }
            if (!showStatus) {
                statusVisibility = 8;
            }
            statusString = this.titleText.getResources().getString(inProgress ? R.string.inventory_ing : R.string.bill_finish);
            statusColor = ViewDataBinding.getColorFromResource(this.titleText, inProgress ? R.color.app_theme : R.color.text);
        }
        // Only the invalidate bit attaches the callback, because mClickCallback is final and never
        // changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mClickCallback);
        }
        if(test4) {
            TextViewBindings.setTextIfChanged(this.handlerText, handler);
            this.statusView.setVisibility(statusVisibility);
            TextViewBindings.setTextIfChanged(this.quantityText, formattedQuantity);
            TextViewBindings.setTextIfChanged(this.billDateText, billDate);
            TextViewBindings.setTextIfChanged(this.titleText, statusString);
            this.titleText.setTextColor(statusColor);
        }
    }

    /**
     * There is no child binding, so only this binding's own flags count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 is included in test4's mask 0x5, so a full invalidate also rebinds every view driven by
     * the bill.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
