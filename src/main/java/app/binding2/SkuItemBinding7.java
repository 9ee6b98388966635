/*
 * Binds a SKU row with a count. Three text views get the SKU's display text, its formatted lack
 * quantity and its formatted quantity. The image view shows a selected or unselected icon and is
 * visible only when selected is true. Setters OR a bit into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates only the views tied to them, with bit 16
 * as the full pass from invalidateAll. Clicks on the image view and the count text report the
 * stored count, read at click time, to one IndexedItemCallback under two resource ids.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class SkuItemBinding7 extends SkuCountBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Bits are 1 for selected, 2 for sku, 4 for countObservable, 8 for count and 16 for the full
     * pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Source id 1 goes on the image view and source id 2 on the count text.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public SkuItemBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private SkuItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[0]);
        this.mCallback5 = new PositionClickListener(this, 1);
        this.mCallback6 = new PositionClickListener(this, 2);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.countText.setTag(null);
        this.plusIcon.setTag(null);
        this.rowContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setCountObservable(@Nullable IndexedItemCallback<Integer> countObservable) {
        // Only onItemClick reads the callback, so this change needs no view update.
        this.countObservable = countObservable;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        // No view shows this count. It is only the value sent with each click, read when the click
        // happens.
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit 1 feeds mask 17, which only sets the image view's visibility.
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setSku(@Nullable SkuEntity sku) {
        // Bit 2 feeds mask 18, which covers the three texts and the image drawable.
        this.sku = sku;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean countObservableNotNull;
        IndexedItemCallback<Integer> countObservable2;
        int count2;
        // Source id 1 (the image view) reports selectIV and source id 2 (the count text) reports
        // quantityTV. Both send the current count, boxed to an Integer. Without a callback, the
        // click does nothing.
        switch(sourceId) {
            case 1:
                count2 = this.count;
                countObservable2 = this.countObservable;
                countObservableNotNull = countObservable2 != null;
                if (countObservableNotNull) {
                    countObservable2.onIndexedItem(R.id.selectIV, count2);
                }
                break;
            case 2:
                count2 = this.count;
                countObservable2 = this.countObservable;
                countObservableNotNull = countObservable2 != null;
                if (countObservableNotNull) {
                    countObservable2.onIndexedItem(R.id.quantityTV, count2);
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean selected = this.selected;
        SkuEntity sku = this.sku;
        int selectedViewVISIBLE = 0;
        String skuShow = null;
        String quantity = null;
        Drawable plusIconGetContextSelectedIcIfSelectedIcSelectBox = null;
        String skuLackQty = null;
        boolean skuIsSelected = false;
        // Mask 17 is 16 | 1. Example: setSelected(false) alone gives flags 1, and 1 & 17 is 1, so
        // the image view becomes GONE. Since 1 & 18 is 0, the texts stay as they are.
        long j1 = dirtyFlags & 17L;
        if (j1 != 0L) {
            if (j1 != 0L) {
                if (selected) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            selectedViewVISIBLE = selected ? View.VISIBLE : View.GONE;
        }

        long j2 = dirtyFlags & 18L;
        if (j2 != 0L) {
            double skuQuantity = 0.0;
            double skuLackQty2 = 0.0;
            // A null sku leaves the display text null and both quantities at 0.0, which are still
            // formatted, and it selects the unselected icon.
            if (sku != null) {
                skuQuantity = sku.getQuantity();
                skuShow = sku.skuShow;
                skuLackQty2 = sku.getLackQty();
                skuIsSelected = sku.isSelected;
            }

            if (j2 != 0L) {
                if (skuIsSelected) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // The quantity and the lack quantity both go through formatQuantity.
            quantity = DecimalMath.formatQuantity(skuQuantity);
            skuLackQty = DecimalMath.formatQuantity(skuLackQty2);
            int skuIsSelectedTmpIfSelectedIcIfSelectBox = skuIsSelected ? R.drawable.ic_selected : R.drawable.ic_select_box;
            // The icon comes from the sku's own isSelected field, while the visibility below
            // follows the separate selected setter.
            plusIconGetContextSelectedIcIfSelectedIcSelectBox = AppCompatResources.getDrawable(this.plusIcon.getContext(), skuIsSelectedTmpIfSelectedIcIfSelectBox);
        }

        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindings.setTextIfChanged(mboundView2, skuShow);
            TextViewBindings.setTextIfChanged(mboundView3, skuLackQty);
            TextViewBindings.setTextIfChanged(countText, quantity);
            ImageViewBindingAdapter.setImageDrawable(plusIcon, plusIconGetContextSelectedIcIfSelectedIcSelectBox);
        }

        // Listeners are set only on a full pass. No setter sets bit 16, so only invalidateAll
        // triggers this.
        if ((dirtyFlags & 16L) != 0L) {
            this.countText.setOnClickListener(this.mCallback6);
            this.plusIcon.setOnClickListener(this.mCallback5);
        }

        if ((dirtyFlags & 17L) != 0L) {
            this.plusIcon.setVisibility(selectedViewVISIBLE);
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
            // Bit 16 lies in masks 16, 17 and 18, so the next pass rebuilds every view and
            // reattaches both listeners.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
