/*
 * Binds an order header bean, an integer count and an indexed-item callback onto a header row of
 * text views and a clickable container. Each setter stores its value, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * then rebuilds only the view groups whose masks match. The header drives the bill number,
 * comment, date, amount, lack quantity and a credit or cash status label. The count decides
 * whether the status label is shown, and the callback is read only when the container is clicked.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;

import ui.binding.TextViewBindings;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
/**
 * 订单 Header
 */
public class BillOrderHeaderBinding2 extends BillOrderHeaderBinding implements PositionClickListener.OnItemClickListener {
    // Views
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the id of a view that has no bound expression to slot 7, so mapBindings returns it in
     * bindings[7] for the parent constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.dataLL, 7);
    }
    private final TextView lackQtyTV;
    private final TextView amountTV;
    private final View.OnClickListener clickListener;
    // Values
    private long mDirtyFlags = -1;

    public BillOrderHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into an 8-slot array, which the private
        // constructor then splits into typed view references.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Bit 0x2 marks the count as changed; executeBindings tests it through mask 0xa to recompute
     * the status label's visibility.
     */
    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches no view group in executeBindings, because the callback is read at click
     * time; setting it still makes hasPendingBindings report true until the next pass.
     */
    @Override
    public void setHeaderCallback(IndexedItemCallback<BillOrderHeaderBean> headerCallback) {
        this.mHeaderCallback = headerCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x1 marks the header as changed; mask 0x9 in executeBindings reloads every header-driven
     * text and the status colour.
     */
    @Override
    public void setHeader(BillOrderHeaderBean header) {
        this.mHeader = header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Ignores the position passed in and hands a fixed id plus the current header, which may be
     * null, to the callback; with no callback set the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean flag = false;
        BillOrderHeaderBean header = this.mHeader;
        IndexedItemCallback<BillOrderHeaderBean> headerCallback = this.mHeaderCallback;
        if (headerCallback != null) {
            flag = true;
        }
        if (flag) {
            headerCallback.onIndexedItem(R.id.constraint, header);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting the flags in one locked step means a setter running during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BillOrderHeaderBean header = this.mHeader;
        int count = this.mCount;

        String comment = null;
        String lackQty;
        String orderNo;
        String amount;
        String date;
        String statusString;
        int statusColor;
        int clearingStatus = 0;
        int typeVisibility;
        long dirtyFlags2 = dirtyFlags & 0x9;
        if (dirtyFlags2 != 0) {
            if (header != null) {
                comment = header.getComment();
                lackQty = header.getLackQty();
                orderNo = header.getBillNo();
                amount = header.getAmount();
                date = header.getBillDate();
                clearingStatus = header.getClearingStatus();
            } else {
                lackQty = null;
                orderNo = null;
                amount = null;
                date = null;
            }
            boolean isCommentEmpty = TextUtils.isEmpty(comment);
            lackQty = DecimalMath.normalizeQuantity(lackQty);
            amount = DecimalMath.formatAmountString(amount);

            // A clearingStatus of 0 counts as credit and every other value as cash: 0 shows the
            // credit string in the green text colour, 2 shows the cash string in the theme colour,
            // and a null header leaves the status at 0 and so shows credit.
            boolean isCredit = clearingStatus == 0;
            if (dirtyFlags2 != 0) {
                dirtyFlags |= isCommentEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x9) != 0) {
                dirtyFlags |= isCredit ? 0x20L | 0x800L : 0x10L | 0x400L;
            }
            // A null or empty comment hides its view with GONE, so it takes no layout space.
            typeVisibility = isCommentEmpty ? View.GONE : View.VISIBLE;
            statusString = statusText.getResources().getString(isCredit ? R.string.credit : R.string.cash);
            statusColor = getColorFromResource(statusText, isCredit ? R.color.text_green : R.color.app_theme);
        } else {
            lackQty = null;
            orderNo = null;
            amount = null;
            date = null;
            statusString = null;
            statusColor = 0;
            typeVisibility = 0;
        }
        int rendererVisibility;
        long dirtyFlags3 = dirtyFlags & 0xa;
        if (dirtyFlags3 != 0) {
            // Only a count of exactly 10 shows the status label; a count of 3, for example, gives
            // GONE.
            boolean isBetArrangement = count == 10;
            if (dirtyFlags3 != 0) {
                dirtyFlags |= isBetArrangement ? 0x80L : 0x40L;
            }
            rendererVisibility = isBetArrangement ? View.VISIBLE : View.GONE;
        } else {
            rendererVisibility = 0;
        }
        if ((dirtyFlags & 0x9) != 0) {
            TextViewBindings.setTextIfChanged(orderNoText, orderNo);
            TextViewBindings.setTextIfChanged(dateText, comment);
            dateText.setVisibility(typeVisibility);
            TextViewBindings.setTextIfChanged(amountText, date);
            TextViewBindings.setTextIfChanged(amountTV, amount);
            TextViewBindings.setTextIfChanged(lackQtyTV, lackQty);
            TextViewBindings.setTextIfChanged(statusText, statusString);
            statusText.setTextColor(statusColor);
        }
        // The click listener never changes, so it is attached only on a full refresh through bit
        // 0x8.
        if ((0x8L & dirtyFlags) != 0) {
            container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa) != 0) {
            statusText.setVisibility(rendererVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing 0x8 replaces any earlier bits, which is enough because
            // every mask tested in executeBindings includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Constructor
    private BillOrderHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[2]);
        this.orderNoText.setTag(null);
        this.dateText.setTag(null);
        this.container.setTag(null);
        this.amountText.setTag(null);
        this.amountTV = (TextView) bindings[3];
        this.amountTV.setTag(null);
        this.lackQtyTV = (TextView) bindings[4];
        this.lackQtyTV.setTag(null);
        this.statusText.setTag(null);

        setRootTag(root);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

}
