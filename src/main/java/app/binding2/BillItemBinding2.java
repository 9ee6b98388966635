/*
 * Binds one bill row: the bill number, total quantity and formatted lack-quantity texts, a select
 * badge whose icon follows the bill's selection and whose visibility follows the loading flag, and
 * four click targets. Each setter stores its value, sets its bit under the lock (1 loading, 2
 * bill, 4 callback, 8 position) and requests a rebind, while invalidateAll sets bit 16.
 * executeBindings takes and clears the bits and updates only the views whose masks match. Each
 * click listener carries a number from 1 to 4, and onItemClick turns that number into a view id,
 * which it passes with the row position to the countSelection callback.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.DecimalMath;
public class BillItemBinding2 extends BillSummaryBinding implements PositionClickListener.OnItemClickListener {

    @Override
    public void setLoading(boolean selected) {
        this.loading = selected;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setBill(BillBean billBean) {
        this.bill = billBean;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * The callback and the position are read only when a click arrives. So their bits, 4 and 8,
     * appear in no mask in executeBindings, and setting them changes no view.
     */
    @Override
    public void setCountSelection(IndexedItemCallback<Integer> indexedItemCallback) {
        this.countSelection = indexedItemCallback;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPosition(int i) {
        this.position = i;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.loading;
        BillBean bill = this.bill;
        double lackQty = 0.0;
        boolean billSelected = false;
        // Mask 0x11 is the loading bit plus the full-refresh bit. Example: loading true gives
        // badgeVisibility 0 (View.VISIBLE), and false gives 8 (View.GONE).
        long selectedDirty = flags & 0x11L;
        int badgeVisibility;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                flags |= selected ? 64L : 32L;
            }
            if (!selected) {
                badgeVisibility = 8;
            } else {
                badgeVisibility = 0;
            }
        } else {
            badgeVisibility = 0;
        }
        String totalQuantity = null;
        long billDirty = flags & 0x12L;
        String billNo;
        Drawable selectDrawable;
        String lackQtyText;
        // With a null bill, billNo and totalQuantity stay null, lackQty stays 0.0 and billSelected
        // stays false. The row then shows empty texts, the formatted zero and the ic_select_box
        // icon.
        if (billDirty != 0L) {
            if (bill != null) {
                totalQuantity = bill.totalQuantity;
                lackQty = bill.getLackQty();
                billNo = bill.getBillNo();
                billSelected = bill.isSelected;
            } else {
                billNo = null;
            }
            if (billDirty != 0L) {
                flags |= billSelected ? 256L : 128L;
            }
            lackQtyText = DecimalMath.formatQuantity(lackQty);
            // Loads the drawable through the badge view's own context: ic_selected when the bill
            // is selected, ic_select_box otherwise.
            selectDrawable = AppCompatResources.getDrawable(this.badgeIcon.getContext(),
                    billSelected ? R.drawable.ic_selected : R.drawable.ic_select_box);
        } else {
            billNo = null;
            totalQuantity = null;
            lackQtyText = null;
            selectDrawable = null;
        }
        // Bit 16 comes only from invalidateAll, so the four final listeners are attached on the
        // first full pass and again only on later full refreshes.
        if ((0x10L & flags) != 0L) {
            this.titleView.setOnClickListener(billNoClick);
            this.actionLayout.setOnClickListener(dataClick);
            this.iconView.setOnClickListener(detailClick);
            this.badgeIcon.setOnClickListener(selectClick);
        }
        // Mask 0x12 is the bill bit plus the full-refresh bit, so a new bill refreshes all three
        // texts and the badge icon together.
        if ((0x12L & flags) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleView, billNo);
            TextViewBindings.setTextIfChanged(this.countTV, totalQuantity);
            TextViewBindings.setTextIfChanged(this.priceTV, lackQtyText);
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, selectDrawable);
        }
        if ((flags & 0x11L) != 0L) {
            this.badgeIcon.setVisibility(badgeVisibility);
        }
    }

    /**
     * Chooses by the number each listener was built with: 1 (badge) reports selectIV, 2 (title)
     * billNoTV, 3 (icon) detailIV and 4 (action layout) dataLL. Each is sent with the position
     * current at click time. Any other number, or a null callback, does nothing.
     */
    @Override
    public final void onItemClick(int i, View view) {
        if (i == 1) {
            int i2 = this.position;
            IndexedItemCallback<Integer> indexedItemCallback = this.countSelection;
            if (indexedItemCallback != null) {
                indexedItemCallback.onIndexedItem(R.id.selectIV, i2);
            }
        } else if (i == 2) {
            int i3 = this.position;
            IndexedItemCallback<Integer> indexedItemCallback2 = this.countSelection;
            if (indexedItemCallback2 != null) {
                indexedItemCallback2.onIndexedItem(R.id.billNoTV, i3);
            }
        } else if (i == 3) {
            int i4 = this.position;
            IndexedItemCallback<Integer> indexedItemCallback3 = this.countSelection;
            if (indexedItemCallback3 != null) {
                indexedItemCallback3.onIndexedItem(R.id.detailIV, i4);
            }
        } else if (i == 4) {
            int i5 = this.position;
            IndexedItemCallback<Integer> indexedItemCallback4 = this.countSelection;
            if (indexedItemCallback4 != null) {
                indexedItemCallback4.onIndexedItem(R.id.dataLL, i5);
            }
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit remains, including bits 4 and 8, which the next pass clears
        // without using.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies inside masks 0x11 and 0x12 and is the only bit of 0x10, so one full refresh
            // redraws every view and reattaches the listeners.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView countTV;
    private long dirtyFlags = -1;

    private final View.OnClickListener detailClick;
    private final View.OnClickListener selectClick;
    private final View.OnClickListener dataClick;
    private final View.OnClickListener billNoClick;

    private final TextView priceTV;

    /**
     * Maps seven slots. No view is found by id and none is included, so both tables are null.
     */
    public BillItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private BillItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[2], (ConstraintLayout) objArr[0],
                (LinearLayout) objArr[4], (ImageView) objArr[3], (ImageView) objArr[1]);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.iconView.setTag(null);
        // countTV and priceTV are held in this class, not passed to the base constructor; they are
        // filled from slots 5 and 6.
        this.countTV = (TextView) objArr[5];
        this.countTV.setTag(null);
        this.priceTV = (TextView) objArr[6];
        this.priceTV.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll, so the pass it requests finds them
        // non-null.
        detailClick = new PositionClickListener(this, 3);
        selectClick = new PositionClickListener(this, 1);
        dataClick = new PositionClickListener(this, 4);
        billNoClick = new PositionClickListener(this, 2);
        invalidateAll();
    }
}
