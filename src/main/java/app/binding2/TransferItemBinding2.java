/*
 * Concrete binding for one transfer row: it maps the inflated views and keeps a TransferBean and
 * an IndexedItemCallback set through the two setters. In executeBindings it writes the bean's
 * fields into the row's text views. Changes are tracked in mDirtyFlags: setTransferItem sets bit
 * 0x1, setTransferItemHolder sets 0x2 and invalidateAll sets 0x4. Each setter then requests a
 * rebind, and the runtime later calls executeBindings, which clears the flags and applies them.
 * Row clicks go through a PositionClickListener to onItemClick, which reads the callback at the
 * moment of the click.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.transfer.TransferBean;

import bill.BillStatusFormatter;
import ui.binding.TextViewBindings;
import app.listener.IndexedItemCallback;
import app.util.DateUtil;
import app.util.DecimalMath;

import app.ui.click.PositionClickListener;
public class TransferItemBinding2 extends TransferItemBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.row1LL, 8);
        sViewsWithIds.put(R.id.row2LL, 9);
        sViewsWithIds.put(R.id.row3LL, 10);
    }
    // views
    @NonNull
    private final TextView tvWarehouseRoute;
    @NonNull
    private final TextView tvQty;
    @NonNull
    private final TextView tvBillDate;
    @NonNull
    private final TextView tvHandler;
    @NonNull
    private final TextView tvBillNo;
    @NonNull
    private final TextView tvStatus;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public TransferItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indexes 0 to 10, from the view tree using the
        // binding tags and the id map above; the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TransferItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count and hands the text view in slot 7, the root layout in
        // slot 0 and the three row layouts in slots 8 to 10 to the superclass.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            );
        // Clears the tags that mapBindings used so they are not read again. setRootTag below links
        // the root view to this binding.
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvWarehouseRoute = (TextView) bindings[1];
        this.tvWarehouseRoute.setTag(null);
        this.tvQty = (TextView) bindings[2];
        this.tvQty.setTag(null);
        this.tvBillDate = (TextView) bindings[3];
        this.tvBillDate.setTag(null);
        this.tvHandler = (TextView) bindings[4];
        this.tvHandler.setTag(null);
        this.tvBillNo = (TextView) bindings[5];
        this.tvBillNo.setTag(null);
        this.tvStatus = (TextView) bindings[6];
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Sets flag 0x4 and requests a bind, so the listener is attached and the texts are written
        // with whatever item is set at that point, which is null right after construction.
        invalidateAll();
    }

    @Override
    public void setTransferItemHolder(@Nullable IndexedItemCallback<TransferBean> TransferItemHolder) {
        // The callback is read only when a row is clicked, so bit 0x2 matches no mask in
        // executeBindings and causes no view writes; storing the field is enough.
        this.transferItemHolder = TransferItemHolder;
        // Flags are updated under the object lock because executeBindings reads and clears them
        // under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of the change, then schedules the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTransferItem(@Nullable TransferBean TransferItem) {
        // Bit 0x1 falls inside the 0x5 mask, so the next executeBindings rewrites every text view
        // and the title visibility.
        this.transferItem = TransferItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Called for clicks on rootLayout. It passes R.id.constraint and the current item to the
     * callback and does nothing while no callback is set. The item is null if setTransferItem has
     * not run or was given null.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // transferItem
        TransferBean transferItem = this.transferItem;
        // transferItemHolder != null
        boolean transferItemHolderJavaLangObjectNull = false;
        // transferItemHolder
        IndexedItemCallback<TransferBean> transferItemHolder = this.transferItemHolder;



        transferItemHolderJavaLangObjectNull = (transferItemHolder) != (null);
        if (transferItemHolderJavaLangObjectNull) {



            transferItemHolder.onIndexedItem(R.id.constraint, transferItem);
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // transferItem
        TransferBean transferItem = this.transferItem;
        // transferItem.getComment()
        java.lang.String transferItemGetComment = null;
        // android.text.TextUtils.isEmpty(transferItemGetComment)
        boolean transferItemGetCommentAndroidTextTextUtilsIsEmptyTransferItemGetComment = false;
        // transferItemGetCommentAndroidTextTextUtilsIsEmptyTransferItemGetComment? View.GONE:View.VISIBLE
        int androidTextTextUtilsIsEmptyTransferItemGetCommentViewGONEViewVISIBLE = 0;
        // transferItem.getHandler()
        java.lang.String transferItemGetHandler = null;
        // transferItem.getBillNo()
        java.lang.String transferItemGetBillNo = null;
        // (transferItem.getWarehouseName() + " -> ")
        java.lang.String transferItemInputWarehouseNameStringJavaLangObjectTransferItemGetWarehouseName = null;
        // transferItem.getInputWarehouseName()
        java.lang.String transferItemGetInputWarehouseName = null;
        // transferItem.getWarehouseName()
        java.lang.String transferItemGetWarehouseName = null;
        // transferItem.getBillDate()
        java.lang.String transferItemGetBillDate = null;
        // transferItem.getQty()
        java.lang.String transferItemGetQty = null;
        // BillStatusFormatter.format(transferItem.getStatus())
        java.lang.String billStatusFormatterFormatTransferItemGetStatus = null;
        // transferItem.getStatus()
        int transferItemGetStatus = 0;

        // Mask 0x5 covers item changes (0x1) and full invalidation (0x4). With a null item every
        // string stays null and the status is 0, so each view receives null text, and the status
        // helper is given 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // read transferItem != null
                boolean transferItemJavaLangObjectNull = (transferItem) != (null);
                // read transferItem != null? (transferItem.getComment()):(null)
                transferItemGetComment = ((transferItemJavaLangObjectNull) ? (transferItem.getComment()) : (null));
                // read transferItem != null? (transferItem.getHandler()):(null)
                transferItemGetHandler = ((transferItemJavaLangObjectNull) ? (transferItem.getHandler()) : (null));
                // read transferItem != null? (transferItem.getBillNo()):(null)
                transferItemGetBillNo = ((transferItemJavaLangObjectNull) ? (transferItem.getBillNo()) : (null));
                // read transferItem != null? (transferItem.getInputWarehouseName()):(null)
                transferItemGetInputWarehouseName = ((transferItemJavaLangObjectNull) ? (transferItem.getInputWarehouseName()) : (null));
                // read transferItem != null? (transferItem.getWarehouseName()):(null)
                transferItemGetWarehouseName = ((transferItemJavaLangObjectNull) ? (transferItem.getWarehouseName()) : (null));
                // read transferItem != null? (transferItem.getBillDate()):(null)
                transferItemGetBillDate = ((transferItemJavaLangObjectNull) ? (transferItem.getBillDate()) : (null));
                // read transferItem != null? (transferItem.getQty()):(null)
                transferItemGetQty = ((transferItemJavaLangObjectNull) ? (transferItem.getQty()) : (null));
                // read transferItem != null? (transferItem.getStatus()):(0)
                transferItemGetStatus = ((transferItemJavaLangObjectNull) ? (transferItem.getStatus()) : (0));


                // read android.text.TextUtils.isEmpty(transferItemGetComment)
                transferItemGetCommentAndroidTextTextUtilsIsEmptyTransferItemGetComment = android.text.TextUtils.isEmpty(transferItemGetComment);
            if((dirtyFlags & 0x5L) != 0) {
                if(transferItemGetCommentAndroidTextTextUtilsIsEmptyTransferItemGetComment) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(transferItemGetComment)? View.GONE:View.VISIBLE
                androidTextTextUtilsIsEmptyTransferItemGetCommentViewGONEViewVISIBLE = ((transferItemGetCommentAndroidTextTextUtilsIsEmptyTransferItemGetComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (transferItem.getWarehouseName() + " -> ")
                transferItemInputWarehouseNameStringJavaLangObjectTransferItemGetWarehouseName = (transferItemGetWarehouseName) + (" -> ");
                // read DateUtil.truncateToDate(transferItemGetBillDate)
                transferItemGetBillDate = DateUtil.truncateToDate(transferItemGetBillDate);
                // read DecimalMath.normalizeQuantity(transferItemGetQty)
                transferItemGetQty = DecimalMath.normalizeQuantity(transferItemGetQty);
                // read BillStatusFormatter.format(transferItem.getStatus())
                billStatusFormatterFormatTransferItemGetStatus = BillStatusFormatter.format(transferItemGetStatus);


                // read (transferItem.getWarehouseName() + " -> ") + (transferItem.getInputWarehouseName())
                transferItemInputWarehouseNameStringJavaLangObjectTransferItemGetWarehouseName = transferItemInputWarehouseNameStringJavaLangObjectTransferItemGetWarehouseName + transferItemGetInputWarehouseName;
        }
        // Writes all the derived values together, under the same mask that guarded their
        // computation, so a pass never writes values left over from an unread item.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleView, transferItemGetComment);
            // The title is GONE when the comment is null or empty according to TextUtils.isEmpty,
            // and VISIBLE otherwise; an empty comment hides it, while a single space, which has
            // length 1, shows it.
            this.titleView.setVisibility(androidTextTextUtilsIsEmptyTransferItemGetCommentViewGONEViewVISIBLE);

            // The route is the warehouse name, then " -> ", then the input warehouse name; names A
            // and B give "A -> B". Java concatenates a null name as the text null, so a null item
            // gives "null -> null".
            TextViewBindings.setTextIfChanged(this.tvWarehouseRoute, transferItemInputWarehouseNameStringJavaLangObjectTransferItemGetWarehouseName);

            // Quantity, date and status were passed through DecimalMath.normalizeQuantity,
            // DateUtil.truncateToDate and BillStatusFormatter.format above before being written
            // here.
            TextViewBindings.setTextIfChanged(this.tvQty, transferItemGetQty);

            TextViewBindings.setTextIfChanged(this.tvBillDate, transferItemGetBillDate);

            TextViewBindings.setTextIfChanged(this.tvHandler, transferItemGetHandler);

            TextViewBindings.setTextIfChanged(this.tvBillNo, transferItemGetBillNo);

            TextViewBindings.setTextIfChanged(this.tvStatus, billStatusFormatterFormatTransferItemGetStatus);
        }
        // Only full invalidation attaches the listener, so it is set once after construction and
        // again after any invalidateAll, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    /**
     * Reports pending work while any flag bit is set, including 0x2 from a callback change that
     * writes no views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x4 instead of adding to them. 0x4 alone still matches both the 0x5
     * and the 0x4 masks, so a full pass rebinds the texts and the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
