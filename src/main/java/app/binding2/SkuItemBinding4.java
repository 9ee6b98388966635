/*
 * Binds one SKU row: setSku stores the entity, sets dirty bit 2 and requests a rebind, and
 * executeBindings formats the SKU's price and quantity into text for three text views. Bit 4 marks
 * a full refresh, which also attaches the click listener to llRoot. A click passes the current SKU
 * to the callback with the id R.id.itemLL.
 */
package app.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.OnItemClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

public class SkuItemBinding4 extends SkuItemBinding3 implements OnItemClickListener {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray emptyViewIds = null;
    private final TextView nameView;
    private final TextView priceView;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public SkuItemBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected into slots 0 to 3, and no untagged views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, emptyViewIds));
    }

    private SkuItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the superclass field tvName, while slots 1 and 3 are kept here as
        // nameView and priceView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.llRoot.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.tvName.setTag(null);
        this.setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setSku(@Nullable SkuEntity sku) {
        this.mSku = sku;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored; the callback is read at click time and may receive a null
        // SKU.
        IndexedItemCallback<SkuEntity> callback = this.mCallback;
        SkuEntity sku = this.mSku;
        boolean callbackSku1 = callback != null;
        if (callbackSku1) {
            callback.onIndexedItem(R.id.itemLL, sku);
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SkuEntity sku = this.mSku;
        String skuShow = null;
        String priceText = null;
        String priceString = null;
        // Mask 6 is sku (2) or full refresh (4); a null SKU is shown as a price and a quantity of
        // 0.0, each passed through DecimalMath formatting.
        long l = dirtyFlags & 6L;
        if (l != 0L) {
            double price;
            double quantity;
            if (sku != null) {
                price = sku.getPrice();
                skuShow = sku.skuShow;
                quantity = sku.getQuantity();
            } else {
                price = 0.0D;
                quantity = 0.0D;
            }

            String priceS = DecimalMath.formatPrice(price);
            priceString = DecimalMath.formatQuantity(quantity);
            // The price symbol string comes from priceView's resources and is put before the
            // formatted price; nameView gets skuShow, and tvName gets the formatted quantity, not
            // a name.
            Resources resources = this.priceView.getResources();
            String val1 = resources.getString(R.string.price_symbol);
            priceText = val1 + priceS;
        }

        // Attached only on a full refresh, because the listener object never changes after
        // construction.
        if ((dirtyFlags & 4L) != 0L) {
            this.llRoot.setOnClickListener(this.clickListener);
        }

        if (l != 0L) {
            TextViewBindings.setTextIfChanged(this.nameView, skuShow);
            TextViewBindings.setTextIfChanged(this.priceView, priceText);
            TextViewBindings.setTextIfChanged(this.tvName, priceString);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 instead of ORing into the flags, because that bit alone selects every
            // apply block.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
