/*
 * Keeps one bill list row in step with a BillBean and passes taps on four of its views to a
 * callback. Setters store a value, set a dirty bit under the lock and request a rebind.
 * executeBindings() then takes and clears the bits in one step, so a bit set while it runs waits
 * for the next pass. Only the bill and the one-time wiring bit change views. billType and the
 * callback are read afresh in onItemClick, so changing them needs no view work.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import androidx.databinding.DataBindingComponent;
import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.DecimalMath;
/**
 * Binds one bill row: each setter marks a dirty bit and requests a rebind, and executeBindings() pushes only the
 * parts whose bits are set onto the views.
 */
public class BillItemBinding5 extends BillBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView billDateTV;
    @NonNull
    private final TextView lackQtyTV;
    /**
     * One listener per clickable view, each a PositionClickListener carrying the number
     * onItemClick switches on: select 1, bill number 2, detail 3, data row 4.
     */
    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener detailClickListener;
    private final View.OnClickListener billNoClickListener;
    private final View.OnClickListener dataClickListener;

    /**
     * Bits: 1 bill, 2 billTypeObservable, 4 billType, 8 one-time listener wiring; 16 and 32 are
     * set inside executeBindings() to record the selected state. Starts at -1 so every bit is dirty before the
     * first bind.
     */
    private long dirtyFlags = -1L;

    public BillItemBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array; the private constructor reads slots 0 through 6
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBillTypeObservable(@Nullable IndexedItemCallback<Integer> billTypeObservable) {
        // Bit 2 changes no view in executeBindings(); onItemClick reads this field when a tap
        // arrives, so a new callback applies from the next tap.
        this.billTypeObservable = billTypeObservable;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setBillType(int billType) {
        // Like the callback, bit 4 changes no view; billType is only handed to the callback when a
        // row view is tapped.
        this.billType = billType;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setBill(@Nullable BillBean bill) {
        // Bit 1 makes the next executeBindings() refill the texts and select icon from this bean.
        // With null, the texts are bound from nulls and a zero quantity, and the unselected icon
        // is shown.
        this.bill = bill;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Each case sends the tapped view's id and the current billType to the callback. Any other
        // number, or a null callback, does nothing. Example: a tap on the select icon arrives as 1
        // and becomes onIndexedItem(R.id.selectIV, billType).
        switch (viewId) {
            case 1 -> {
                final var billTypeValue = this.billType;
                final var billTypeObservableValue = this.billTypeObservable;

                final var billTypeObservableNotNull = billTypeObservableValue != null;
                if (billTypeObservableNotNull) {
                    billTypeObservableValue.onIndexedItem(R.id.selectIV, billTypeValue);
                }
            }
            case 2 -> {
                final var billTypeValue = this.billType;
                final var billTypeObservableValue = this.billTypeObservable;

                final var billTypeObservableNotNull = billTypeObservableValue != null;
                if (billTypeObservableNotNull) {
                    billTypeObservableValue.onIndexedItem(R.id.billNoTV, billTypeValue);
                }
            }
            case 3 -> {
                final var billTypeValue = this.billType;
                final var billTypeObservableValue = this.billTypeObservable;

                final var billTypeObservableNotNull = billTypeObservableValue != null;
                if (billTypeObservableNotNull) {
                    billTypeObservableValue.onIndexedItem(R.id.detailIV, billTypeValue);
                }
            }
            case 4 -> {
                final var billTypeValue = this.billType;
                final var billTypeObservableValue = this.billTypeObservable;

                final var billTypeObservableNotNull = billTypeObservableValue != null;
                if (billTypeObservableNotNull) {
                    billTypeObservableValue.onIndexedItem(R.id.dataLL, billTypeValue);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the same lock the setters use, so a setter running during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String billNoValue = null;
        String billDateValue = null;
        String formatLackQty = null;
        Drawable selectIcon = null;
        int selectIconId = 0;

        final var billValue = this.bill;

        // True when the bill changed (bit 1) or on the first bind after invalidateAll() (bit 8).
        // After the constructor the flags are 8, and 8 & 9 = 8, so row data is bound even if no
        // bill was set.
        final var dirtyFlagsIsZero = (dirtyFlags & 9L) != 0;
        if (dirtyFlagsIsZero) {

            double lackQty = 0d;
            boolean isSelected = false;

            if (billValue != null) {
                lackQty = billValue.getLackQty();
                billNoValue = billValue.getBillNo();
                isSelected = billValue.isSelected;
                billDateValue = billValue.getBillDate();
            }

            if (dirtyFlagsIsZero) {
                if (isSelected) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            formatLackQty = DecimalMath.formatQuantity(lackQty);

            // The icon follows isSelected on each bill rebind and is loaded through billArrow's
            // context.
            selectIconId = isSelected ? R.drawable.ic_selected : R.drawable.ic_select_box;
            selectIcon = AppCompatResources.getDrawable(billArrow.getContext(), selectIconId);
        }

        final var dirtyFlagsIsEight = (dirtyFlags & 8L) != 0;
        // Bit 8 is set only by invalidateAll(), so listeners are attached once on the initial bind and not on
        // every data change.
        if (dirtyFlagsIsEight) {
            this.billNoText.setOnClickListener(this.billNoClickListener);

            this.billContainer.setOnClickListener(this.dataClickListener);

            this.billIcon.setOnClickListener(this.detailClickListener);

            this.billArrow.setOnClickListener(this.selectClickListener);
        }

        // Same mask as the block above, so the views are written exactly when their values were
        // computed; otherwise the locals would still be null.
        final var dirtyFlagsIsNineStageTwo = (dirtyFlags & 9L) != 0;
        if (dirtyFlagsIsNineStageTwo) {
            TextViewBindings.setTextIfChanged(this.billNoText, billNoValue);

            TextViewBindings.setTextIfChanged(this.billDateTV, billDateValue);

            TextViewBindings.setTextIfChanged(this.lackQtyTV, formatLackQty);

            ImageViewBindingAdapter.setImageDrawable(this.billArrow, selectIcon);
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
            // Assigns rather than ORs, so bits from earlier setters are dropped. Bit 8 alone still
            // rebinds bill data through the 9 mask and reattaches the listeners. Because the
            // constructor calls this, the first bind sees 8, not -1.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    private BillItemBinding5(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root and slots 1 to 4 are the other views the parent
        // keeps; slots 5 and 6 are the date and lack-quantity TextViews held here.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.billNoText.setTag(null);
        this.billRoot.setTag(null);
        this.billContainer.setTag(null);
        this.billIcon.setTag(null);
        this.billDateTV = (TextView) bindings[5];
        this.billDateTV.setTag(null);
        this.lackQtyTV = (TextView) bindings[6];
        this.lackQtyTV.setTag(null);
        this.billArrow.setTag(null);
        setRootTag(root);
        // These must exist before invalidateAll() schedules the first executeBindings(), which
        // attaches them to their views.
        this.selectClickListener = new PositionClickListener(this, 1);
        this.detailClickListener = new PositionClickListener(this, 3);
        this.billNoClickListener = new PositionClickListener(this, 2);
        this.dataClickListener = new PositionClickListener(this, 4);
        invalidateAll();
    }

}
