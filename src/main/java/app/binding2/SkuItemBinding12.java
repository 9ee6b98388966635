/*
 * Binds one SKU row. Setting the sku marks bit 1, the position bit 2, the count listener bit 4,
 * and invalidateAll sets bit 8. executeBindings writes skuShow to nameTV, the formatted lack
 * quantity to priceTV, the formatted quantity to titleView, and a selected or unselected icon to
 * imageView. On a full refresh it attaches two PositionClickListener instances. A click calls
 * onItemClick, which passes the clicked view's id and the stored row position to countListener.
 * Bits 2 and 4 are in no mask executeBindings checks, because position and listener are read only
 * at click time.
 */
package app.binding2;

import android.content.Context;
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

import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class SkuItemBinding12 extends SkuItemBinding11 implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five views carry binding tags and none is mapped by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView nameTV;
    @NonNull
    private final TextView priceTV;
    @NonNull
    private final View.OnClickListener selectListener;
    @NonNull
    private final View.OnClickListener quantityListener;
    private long dirtyFlags = -1;

    public SkuItemBinding12(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SkuItemBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives titleView (4), imageView (1) and container (0); slots 2 and 3
        // are kept here.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[0]);
        this.nameTV = (TextView) bindings[2];
        this.nameTV.setTag(null);
        this.priceTV = (TextView) bindings[3];
        this.priceTV.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);

        // Ids 1 and 2 come back as the position argument of onItemClick and identify the image
        // view and the title view.
        selectListener = new PositionClickListener(this, 1);
        quantityListener = new PositionClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void setCountListener(@Nullable IndexedItemCallback<Integer> countListener) {
        this.countListener = countListener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSku(@Nullable SkuEntity sku) {
        this.sku = sku;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * The position parameter is the listener id, not the row. Id 1 reports R.id.selectIV and id 2
     * reports R.id.quantityTV, each with the row position stored by setPosition. A null listener
     * ignores the click.
     */
    @Override
    public final void onItemClick(int position, View view) {
        int position2 = this.position;
        IndexedItemCallback<Integer> valueHolder = this.countListener;
        boolean valueHolderNotNull = valueHolder != null;
        if (position != 1) {
            if (position == 2 && valueHolderNotNull) {
                valueHolder.onIndexedItem(R.id.quantityTV, position2);
            }
        } else if (valueHolderNotNull) {
            valueHolder.onIndexedItem(R.id.selectIV, position2);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkuEntity sku = this.sku;
        boolean isSelected = false;
        String skuShow = null;
        // Mask 9 is the sku bit (1) or the full refresh bit (8).
        long skuDirty = dirtyFlags & 9;
        String quantityStr;
        Drawable imageViewImageView;
        String lackQtyStr;
        if (skuDirty != 0) {
            double quantity = 0.0d;
            double lackQty;
            // With no sku, quantity and lack quantity format as zero, the name becomes null and
            // the unselected icon is used.
            if (sku != null) {
                quantity = sku.getQuantity();
                isSelected = sku.isSelected;
                skuShow = sku.skuShow;
                lackQty = sku.getLackQty();
            } else {
                lackQty = 0.0d;
            }
            if (skuDirty != 0) {
                dirtyFlags |= isSelected ? 32 : 16;
            }
            quantityStr = DecimalMath.formatQuantity(quantity);
            Context context;
            int drawableId;
            if (isSelected) {
                context = this.imageView.getContext();
                drawableId = R.drawable.ic_selected;
            } else {
                context = this.imageView.getContext();
                drawableId = R.drawable.ic_select_box;
            }
            imageViewImageView = AppCompatResources.getDrawable(context, drawableId);
            lackQtyStr = DecimalMath.formatQuantity(lackQty);
        } else {
            quantityStr = null;
            imageViewImageView = null;
            lackQtyStr = null;
        }
        // All four views are written together whenever the sku or the full refresh bit is set.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindings.setTextIfChanged(this.nameTV, skuShow);
            TextViewBindings.setTextIfChanged(this.priceTV, lackQtyStr);
            TextViewBindings.setTextIfChanged(this.titleView, quantityStr);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewImageView);
        }
        // The listeners are final and created once, so they are attached only on a full refresh.
        if ((8 & dirtyFlags) != 0) {
            this.titleView.setOnClickListener(this.quantityListener);
            this.imageView.setOnClickListener(this.selectListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 8 is in both masks, so a full refresh rewrites the texts and the icon and
            // reattaches the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

}
