/*
 * Binds a bill row: it copies the bill's number, date and formatted lack quantity into three text
 * views, shows a selected or unselected icon on the arrow view, and routes clicks on four views to
 * one IndexedItemCallback. Each setter stores its value, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * overlaps them. Bit 32 marks the full pass requested by invalidateAll, so it is part of every
 * mask. The bill and listener are read again when a click arrives, so each click reports the
 * values current at that moment.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class BillItemBinding4 extends BillItemBinding3 implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Pending change bits are 1 for selected, 2 for bill, 8 for listener and 32 for the full pass.
     * The field starts at all ones, but the constructor's invalidateAll replaces that with 32
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * There are four click listeners, with source ids 1 to 4. Each forwards its id to onItemClick,
     * which picks the resource id reported to the listener.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;

    public BillItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated row and fills a seven-slot array by binding index. There
        // are no includes and no id-only views, so every slot comes from a tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private BillItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1]);
        this.mCallback11 = new PositionClickListener(this, 1);
        this.mCallback8 = new PositionClickListener(this, 2);
        this.mCallback9 = new PositionClickListener(this, 3);
        this.mCallback10 = new PositionClickListener(this, 4);
        // Clearing each tag drops the binding marker that mapBindings used to find the view.
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.arrowView.setTag(null);
        this.setRootTag(root);
        // Sets bit 32 and schedules the first full pass.
        this.invalidateAll();
    }

    @Override
    public void setListener(@Nullable IndexedItemCallback<BillBean> listener) {
        // The listener matters only when a click arrives: onItemClick reads this field then, and
        // executeBindings tests no mask that contains bit 8.
        this.listener = listener;
        synchronized (this) {
            // The OR runs under the same lock that executeBindings uses to take and clear the
            // flags, so a change made during a pass is kept for the next one.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit 1 feeds mask 33, so this change recomputes only the arrow view's visibility.
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setBill(@Nullable BillBean bill) {
        // Bit 2 feeds mask 34, which rebuilds all three texts and the arrow drawable from the
        // bill; the bill may be null.
        this.bill = bill;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean listenerNNull4;
        IndexedItemCallback<BillBean> listener3;
        BillBean bill2;
        // The source id says which view was clicked: 1 is the arrow view, 2 the name view, 3 the
        // avatar view and 4 the detail layout. Each reports a different resource id together with
        // the current bill, which may be null. Nothing happens when no listener is set.
        switch(sourceId) {
            case 1:
                bill2 = this.bill;
                listener3 = this.listener;
                listenerNNull4 = listener3 != null;
                if (listenerNNull4) {
                    listener3.onIndexedItem(R.id.selectIV, bill2);
                }
                break;
            case 2:
                bill2 = this.bill;
                listener3 = this.listener;
                listenerNNull4 = listener3 != null;
                if (listenerNNull4) {
                    listener3.onIndexedItem(R.id.billNoTV, bill2);
                }
                break;
            case 3:
                bill2 = this.bill;
                listener3 = this.listener;
                listenerNNull4 = listener3 != null;
                if (listenerNNull4) {
                    listener3.onIndexedItem(R.id.detailIV, bill2);
                }
                break;
            case 4:
                bill2 = this.bill;
                listener3 = this.listener;
                listenerNNull4 = listener3 != null;
                if (listenerNNull4) {
                    listener3.onIndexedItem(R.id.dataLL, bill2);
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one synchronized step means that setters called
            // while this pass runs set bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean selected = this.selected;
        BillBean bill = this.bill;
        int selectedViewVISIBLE = 0;
        boolean billIsSelected = false;
        String billLackQty = null;
        String billBillNo = null;
        String billBillDate = null;
        double lackQty = 0.0;
        Drawable nameMRootGetContextGetDrawableBillIsSelectedB = null;
        // Mask 33 is 32 | 1. Example: after setSelected(true) alone the flags are 1, and 1 & 33 is
        // 1, so the visibility becomes VISIBLE. Since 1 & 34 is 0, the texts are left alone.
        long j1 = dirtyFlags & 33L;
        if (j1 != 0L) {
            if (j1 != 0L) {
                if (selected) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            selectedViewVISIBLE = selected ? View.VISIBLE : View.GONE;
        }

        long j3 = dirtyFlags & 34L;
        if (j3 != 0L) {
            // With a null bill the texts are bound as null, the quantity is formatted from 0.0 and
            // the unselected icon is chosen.
            if (bill != null) {
                lackQty = bill.getLackQty();
                billBillNo = bill.getBillNo();
                billIsSelected = bill.isSelected;
                billBillDate = bill.getBillDate();
            }

            if (j3 != 0L) {
                if (billIsSelected) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            billLackQty = DecimalMath.formatQuantity(lackQty);
            int selectIconRes = billIsSelected ? R.drawable.ic_selected : R.drawable.ic_select_box;
            nameMRootGetContextGetDrawableBillIsSelectedB = AppCompatResources.getDrawable(this.arrowView.getContext(), selectIconRes);
        }

        // Click listeners are attached only on a full pass. Only invalidateAll sets bit 32, and
        // the listener objects never change after construction.
        if ((dirtyFlags & 32L) != 0L) {
            nameView.setOnClickListener(mCallback8);
            detailLayout.setOnClickListener(mCallback10);
            avatarView.setOnClickListener(mCallback9);
            arrowView.setOnClickListener(mCallback11);
        }

        if ((dirtyFlags & 34L) != 0L) {
            TextViewBindings.setTextIfChanged(nameView, billBillNo);
            TextViewBindings.setTextIfChanged(mboundView5, billBillDate);
            TextViewBindings.setTextIfChanged(mboundView6, billLackQty);
            // The arrow view's drawable follows the bill's own isSelected field, while its
            // visibility below follows the separate selected setter, so two setters drive this one
            // view.
            ImageViewBindingAdapter.setImageDrawable(arrowView, nameMRootGetContextGetDrawableBillIsSelectedB);
        }

        if ((dirtyFlags & 33L) != 0L) {
            arrowView.setVisibility(selectedViewVISIBLE);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any change bit, including the listener bit, is still waiting for
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. Since 32 lies in masks 32, 33
            // and 34, the next pass recomputes every view whatever other bits were pending.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }
}
