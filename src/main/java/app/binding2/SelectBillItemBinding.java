/*
 * Binds one selectable bill row from a BillBean. executeBindings shows the bill number, the
 * formatted lack quantity and a total line, picks a selected or unselected drawable for arrowIcon,
 * and shows or hides arrowIcon according to mChecked. Each of four views gets its own
 * PositionClickListener. onItemClick maps the callback id back to a view id and reports it,
 * together with mBillType, to the holder set by setTypeHolder. The setters set bits 1, 2, 4 and 8
 * and invalidateAll sets bit 16; executeBindings clears the flags under the lock and updates only
 * the views their masks cover.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class SelectBillItemBinding extends BillItemBinding9 implements PositionClickListener.OnItemClickListener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is tagged.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final TextView amountText;
    private final TextView costText;
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    
    public SelectBillItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    
    private SelectBillItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 2, 0, 4, 3 and 1 go to the superclass fields. Slots 5 and 6 are kept in this
        // class's own text fields.
        super(bindingComponent, view, 0, (TextView)array[2], (ConstraintLayout)array[0], (LinearLayout)array[4], (ImageView)array[3], (ImageView)array[1]);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.amountText = (TextView)array[5];
        this.amountText.setTag(null);
        this.costText = (TextView)array[6];
        this.costText.setTag(null);
        this.arrowIcon.setTag(null);
        this.setRootTag(view);
        // The ids 1 to 4 are what onItemClick switches on: 3 for statusIcon, 1 for arrowIcon, 4
        // for contentLayout, 2 for titleText.
        this.mCallback0 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 4);
        this.mCallback3 = new PositionClickListener(this, 2);
        // Sets bit 16, which attaches the listeners and also falls inside masks 0x11 and 0x12, so
        // the first pass binds everything.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean checked = this.mChecked;
        final BillBean bill = this.mBill;
        double lackQty = 0.0;
        boolean selected = false;
        // Mask 0x11 covers bit 1 (setChecked) and bit 16 (invalidateAll).
        final long checkedDirty = dirtyFlags & 0x11L;
        int visibility;
        if (checkedDirty != 0L) {
            if (checkedDirty != 0L) {
                dirtyFlags |= checked ? 64L : 32L;
            }
            // Unchecked hides arrowIcon with View.GONE, and checked shows it. For example, after
            // setChecked(false) alone the flags are 0x1, visibility is 8, and the bill text is
            // left as it was.
            if (!checked) {
                visibility = 8;
            }
            else {
                visibility = 0;
            }
        }
        else {
            visibility = 0;
        }
        String billNo = null;
        // Mask 0x12 covers bit 2 (setBill) and bit 16 (invalidateAll).
        final long billDirty = dirtyFlags & 0x12L;
        String formatQuantity;
        Drawable loadDrawable;
        String totalText;
        if (billDirty != 0L) {
            String totalQuantity;
            if (bill != null) {
                totalQuantity = bill.totalQuantity;
                lackQty = bill.getLackQty();
                billNo = bill.getBillNo();
                selected = bill.isSelected;
            }
            else {
                // With a null bill, lackQty stays 0.0, billNo stays null and selected stays false,
                // so the unselected box drawable is shown.
                totalQuantity = null;
            }
            if (billDirty != 0L) {
                dirtyFlags |= selected ? 256L : 128L;
            }
            // The total line is the little_total string, a space, then totalQuantity. For example,
            // a quantity of "12" gives the label followed by " 12".
            totalText = this.costText.getResources().getString(R.string.little_total) + " " + totalQuantity;
            formatQuantity = DecimalMath.formatQuantity(lackQty);
            // ic_selected is used when the bill is selected, otherwise ic_select_box. Either
            // drawable is loaded with arrowIcon's context.
            loadDrawable = AppCompatResources.getDrawable(this.arrowIcon.getContext(), selected ? R.drawable.ic_selected : R.drawable.ic_select_box);
        }
        else {
            billNo = null;
            formatQuantity = null;
            totalText = null;
            loadDrawable = null;
        }
        // Only invalidateAll sets bit 16, so the four listeners are attached once per full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback3);
            this.contentLayout.setOnClickListener(this.mCallback2);
            this.statusIcon.setOnClickListener(this.mCallback0);
            this.arrowIcon.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, billNo);
            TextViewBindings.setTextIfChanged(this.amountText, formatQuantity);
            TextViewBindings.setTextIfChanged(this.costText, totalText);
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, loadDrawable);
        }
        // Visibility is applied on its own mask, so toggling mChecked does not reload the drawable
        // or rewrite any text.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.arrowIcon.setVisibility(visibility);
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
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setBill(final BillBean bill) {
        this.mBill = bill;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }
    
    @Override
    public void setBillType(final int billType) {
        this.mBillType = billType;
        synchronized (this) {
            // Bits 4 and 8 fall outside every mask in executeBindings, so setBillType and
            // setTypeHolder redraw nothing. onItemClick reads both fields when a view is clicked.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
    
    @Override
    public void setChecked(final boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }
    
    @Override
    public void setTypeHolder(final IndexedItemCallback<Integer> typeHolder) {
        this.mTypeHolder = typeHolder;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClick(final int callbackId, final View view) {
        // Id 1 reports selectIV, 2 billNoTV, 3 detailIV and 4 dataLL, and any other id does
        // nothing. Each branch reads mBillType and mTypeHolder at click time and skips the call
        // when there is no holder. For example, tapping contentLayout (id 4) calls onIndexedItem
        // with the dataLL id and mBillType.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId != 3) {
                    if (callbackId == 4) {
                        final int billType = this.mBillType;
                        final IndexedItemCallback<Integer> typeHolder = this.mTypeHolder;
                        if (typeHolder != null) {
                            typeHolder.onIndexedItem(R.id.dataLL, billType);
                        }
                    }
                }
                else {
                    final int billType2 = this.mBillType;
                    final IndexedItemCallback<Integer> typeHolder2 = this.mTypeHolder;
                    if (typeHolder2 != null) {
                        typeHolder2.onIndexedItem(R.id.detailIV, billType2);
                    }
                }
            }
            else {
                final int billType3 = this.mBillType;
                final IndexedItemCallback<Integer> typeHolder3 = this.mTypeHolder;
                if (typeHolder3 != null) {
                    typeHolder3.onIndexedItem(R.id.billNoTV, billType3);
                }
            }
        }
        else {
            final int billType4 = this.mBillType;
            final IndexedItemCallback<Integer> typeHolder4 = this.mTypeHolder;
            if (typeHolder4 != null) {
                typeHolder4.onIndexedItem(R.id.selectIV, billType4);
            }
        }
    }
}
