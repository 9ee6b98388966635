/*
 * Binds a SKU entity, a selected flag, a count and an indexed-item callback onto an item row
 * showing the SKU name, lack quantity, ordered quantity and a selection icon. Setters store a
 * value, OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, then updates the visibility group through mask 0x11 and the SKU group through mask 0x12.
 * On a full invalidation it also attaches the two click listeners. Both listeners report back
 * through onItemClick, which passes the current count to the callback.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
/**
 * 商品Item
 */
public class SkuItemBinding14 extends SkuItemBinding13 implements PositionClickListener.OnItemClickListener {
    // Views
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no includes and no id-only views, mapBindings fills the five slots purely from tagged
     * views.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final TextView skuNameTV;
    private final TextView lackQtyTV;
    // Listener
    private final View.OnClickListener rootClickListener;
    private final View.OnClickListener selectClickListener;
    // Values
    private long mDirtyFlags = -1;

    public SkuItemBinding14(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setCountCallback(IndexedItemCallback<Integer> countCallback) {
        this.mCountCallback = countCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setSku(SkuEntity sku) {
        this.mSku = sku;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Position 1 comes from the listener set on the icon and reports the selectIV id, and position
     * 2 comes from the one on nameText and reports the quantityTV id. Both pass the count held at
     * click time, and nothing happens without a callback or for any other position.
     */
    @Override
    public final void onItemClick(int item, View view) {
        boolean flag = false;
        switch (item) {
            case 1: {
                int count = this.mCount;
                IndexedItemCallback<Integer> countCallback = this.mCountCallback;
                if (countCallback != null) {
                    flag = true;
                }
                if (flag) {
                    countCallback.onIndexedItem(R.id.selectIV, count);
                }
                break;
            }
            case 2: {
                int count = this.mCount;
                IndexedItemCallback<Integer> countCallback = this.mCountCallback;
                if (countCallback != null) {
                    flag = true;
                }
                if (flag) {
                    countCallback.onIndexedItem(R.id.quantityTV, count);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during the pass
        // schedules another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        int selectedGetOrderItemCount = 0;
        boolean skuIsSelected = false;
        double selectedGetOrderItemCount1 = 0;
        double formatQuantity1 = 0;
        String skuName = null;
        Drawable drawable = null;
        String formatQuantity = null;
        String formatLackQty = null;

        SkuEntity sku = this.mSku;
        long dirtyFlags3 = dirtyFlags & 0x11;
        if (dirtyFlags3 != 0) {
            if (dirtyFlags3 != 0) {
                dirtyFlags |= selected ? 0x40L : 0x20L;
            }
            selectedGetOrderItemCount = selected ? View.VISIBLE : View.GONE;
        }

        long dirtyFlags2 = dirtyFlags & 0x12;
        if (dirtyFlags2 != 0) {
            // A null SKU leaves both quantities at 0 and the name null, and with isSelected false
            // the unselected drawable is chosen.
            if (sku != null) {
                selectedGetOrderItemCount1 = sku.getQuantity();
                skuName = sku.skuShow;
                formatQuantity1 = sku.getLackQty();
                skuIsSelected = sku.isSelected;
            }

            if (dirtyFlags2 != 0) {
                dirtyFlags |= skuIsSelected ? 0x100L : 0x80L;
            }
            formatQuantity = DecimalMath.formatQuantity(selectedGetOrderItemCount1);
            formatLackQty = DecimalMath.formatQuantity(formatQuantity1);
            // The drawable follows the entity's own isSelected field, not the selected flag: true
            // picks ic_selected and false picks ic_select_box.
            drawable = AppCompatResources.getDrawable(skuIsSelected ? this.icon.getContext() : this.icon.getContext(), skuIsSelected ? R.drawable.ic_selected : R.drawable.ic_select_box);
        }

        if ((dirtyFlags & 0x12) != 0) {
            TextViewBindings.setTextIfChanged(this.skuNameTV, skuName);
            TextViewBindings.setTextIfChanged(this.lackQtyTV, formatLackQty);
            TextViewBindings.setTextIfChanged(this.nameText, formatQuantity);
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawable);
        }
        // The listeners never change, so they are attached only on a full invalidation through bit
        // 0x10.
        if ((dirtyFlags & 0x10) != 0) {
            this.nameText.setOnClickListener(this.selectClickListener);
            this.icon.setOnClickListener(this.rootClickListener);
        }
        if ((dirtyFlags & 0x11) != 0) {
            this.icon.setVisibility(selectedGetOrderItemCount);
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
            // Assigning 0x10 replaces earlier bits and matches every mask tested in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Constructor
    private SkuItemBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (ImageView) bindings[1],
                (LinearLayout) bindings[0]);
        this.skuNameTV = (TextView) bindings[2];
        this.skuNameTV.setTag(null);
        this.lackQtyTV = (TextView) bindings[3];
        this.lackQtyTV.setTag(null);
        this.nameText.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.rootClickListener = new PositionClickListener(this, 1);
        this.selectClickListener = new PositionClickListener(this, 2);
        // Runs last, after both listeners exist, so the first full pass attaches non-null
        // listeners.
        invalidateAll();
    }

}
