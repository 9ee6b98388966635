/*
 * Binds one bill row and routes its clicks back to a shared callback. The four
 * PositionClickListener instances made in the constructor carry ids 1 to 4 and call onItemClick on
 * this binding. onItemClick then passes a view id and the row's current bill to mBillList.
 * executeBindings sets the bill number, quantities and selection icon from the bill, and shows the
 * select icon only while the selected flag is on. Bit 0x1 stands for the selected flag, 0x2 for
 * the bill and 0x8 for a full refresh.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.util.DecimalMath;
/**
 * Implements the click interface itself, so every row listener reports back here with a small
 * integer instead of keeping its own closure.
 */
public class BillItemBinding8 extends BillItemBinding6 implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no id-only views, so every slot comes
        // from a view tagged for binding.
        sViewsWithIds = null;
    }
    private final android.widget.TextView quantityView;
    private final android.widget.TextView lackQtyView;

    /**
     * Made once in the constructor and bound only on a full refresh, because they never change.
     */
    private final android.view.View.OnClickListener detailClickListener;
    private final android.view.View.OnClickListener selectClickListener;
    private final android.view.View.OnClickListener dataClickListener;
    private final android.view.View.OnClickListener billNoClickListener;
    /**
     * mapBindings collects 7 slots, 0 to 6, which the private constructor casts by index.
     */
    public BillItemBinding8( androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        switch(index) {
            case 1: {
                // bill
                BillBean bill = this.mBill;
                // billList
                app.listener.IndexedItemCallback<BillBean> billList = this.mBillList;

                boolean ifNotNull_0 = false;

                // billList != null
                ifNotNull_0 = billList != null;
                if (ifNotNull_0) {

                    // billList.onIndexedItem(R.id.selectIV, bill)
                    billList.onIndexedItem(R.id.selectIV, bill);
                }
                break;
            }
            case 2: {
                // bill
                BillBean bill1 = this.mBill;
                // billList
                app.listener.IndexedItemCallback<BillBean> billList1 = this.mBillList;

                boolean ifNotNull_1 = false;

                // billList != null
                ifNotNull_1 = billList1 != null;
                if (ifNotNull_1) {

                    // billList.onIndexedItem(R.id.billNoTV, bill)
                    billList1.onIndexedItem(R.id.billNoTV, bill1);
                }
                break;
            }
            case 3: {
                // bill
                BillBean bill2 = this.mBill;
                // billList
                app.listener.IndexedItemCallback<BillBean> billList2 = this.mBillList;

                boolean ifNotNull_2 = false;

                // billList != null
                ifNotNull_2 = billList2 != null;
                if (ifNotNull_2) {

                    // billList.onIndexedItem(R.id.detailIV, bill)
                    billList2.onIndexedItem(R.id.detailIV, bill2);
                }
                break;
            }
            case 4: {
                // bill
                BillBean bill3 = this.mBill;
                // billList
                app.listener.IndexedItemCallback<BillBean> billList3 = this.mBillList;

                boolean ifNotNull_3 = false;

                // billList != null
                ifNotNull_3 = billList3 != null;
                if (ifNotNull_3) {

                    // billList.onIndexedItem(R.id.dataLL, bill)
                    billList3.onIndexedItem(R.id.dataLL, bill3);
                }
                break;
            }
        }
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change made while this method runs is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        BillBean bill = this.mBill;
        // Stays 0.0 when the bill is null, so the lack-quantity text then shows
        // formatQuantity(0.0). billSelected stays false, which gives the unselected box icon.
        double lackQty = 0.0;
        boolean billSelected = false;
        // Mask 0x9 is the selected bit 0x1 together with the full-refresh bit 0x8.
        long selectedFlags = dirtyFlags & 0x9L;
        int selectedBooleanFalseInt0Int8;
        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                if(selected) {
                        // Bits 0x10 to 0x80 only record which branch was taken; nothing later in
                        // this method reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // GONE removes the select icon from the layout entirely when the row is not in
            // selection mode.
            selectedBooleanFalseInt0Int8 = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
            selectedBooleanFalseInt0Int8 = 0;
        }
        java.lang.String totalQuantity = null;
        // Mask 0xa is the bill bit 0x2 together with the full-refresh bit 0x8.
        long billFlags = dirtyFlags & 0xaL;
        java.lang.String billNo;
        Drawable selectDrawable;
        java.lang.String stringFloatFormatBillLackQty;
        if (billFlags != 0) {
            if (bill != null) {
                totalQuantity = bill.totalQuantity;
                lackQty = bill.getLackQty();
                billNo = bill.getBillNo();
                billSelected = bill.isSelected;
            } else {
                billNo = null;
            }
            if (billFlags != 0) {
                if(billSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            stringFloatFormatBillLackQty = DecimalMath.formatQuantity(lackQty);
            // The drawable is resolved through the icon view's context; ic_selected is used when
            // the bill is marked selected and ic_select_box otherwise.
            selectDrawable = AppCompatResources.getDrawable(arrowIcon.getContext(), (billSelected) ? (R.drawable.ic_selected) : (R.drawable.ic_select_box));
        } else {
            billNo = null;
            totalQuantity = null;
            stringFloatFormatBillLackQty = null;
            selectDrawable = null;
        }
        // Only the full-refresh bit attaches the listeners; this happens in the first pass that
        // the constructor triggers and again after any invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dateView.setOnClickListener(billNoClickListener);
            this.statusLayout.setOnClickListener(dataClickListener);
            this.statusIcon.setOnClickListener(detailClickListener);
            this.arrowIcon.setOnClickListener(selectClickListener);
        }
        // A null bill sets null text on all three text views and null as the icon drawable.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.dateView, billNo);
            TextViewBindingAdapter.setText(this.quantityView, totalQuantity);
            TextViewBindingAdapter.setText(this.lackQtyView, stringFloatFormatBillLackQty);
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, selectDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.arrowIcon.setVisibility(selectedBooleanFalseInt0Int8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 falls inside all three masks used in executeBindings, so every view is
            // refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the root layout, 1 and 3 are the two image views, 2 the bill number text, 4 the
     * data row, and 5 and 6 the quantity texts.
     */
    private BillItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1]);
        dateView.setTag(null);
        rootLayout.setTag(null);
        statusLayout.setTag(null);
        statusIcon.setTag(null);
        quantityView = (TextView) bindings[5];
        quantityView.setTag(null);
        lackQtyView = (TextView) bindings[6];
        lackQtyView.setTag(null);
        arrowIcon.setTag(null);
        setRootTag(root);
        // The ids given here must match the switch cases in onItemClick. The listeners are created
        // before invalidateAll, so the first bind already has non-null listeners to attach.
        detailClickListener = new PositionClickListener(this, 3);
        selectClickListener = new PositionClickListener(this, 1);
        dataClickListener = new PositionClickListener(this, 4);
        billNoClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Its initializer runs before the constructor body, whatever its place in the class, so the
     * invalidateAll call in the constructor overwrites it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
