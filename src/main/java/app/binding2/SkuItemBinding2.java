/*
 * Binds one SKU row. Four text views show the sku's skuShow text, its stock text, its price
 * prefixed with the price symbol resource, and its formatted quantity. A click on the row reports
 * the sku to a callback. setSkuSelection sets bit 1, setSku sets bit 4 and invalidateAll sets bit
 * 8, each under the lock and followed by a rebind request. executeBindings takes and clears the
 * bits, refills the texts for bits 4 or 8, and attaches the row listener only for bit 8.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import ui.binding.TextViewBindings;

import app.util.DecimalMath;
public class SkuItemBinding2 extends SkuItemBinding implements PositionClickListener.OnItemClickListener {
    private final TextView priceTV;
    private long dirtyFlags = -1;

    /**
     * The row's single listener, numbered 1; onItemClick ignores that number.
     */
    private final View.OnClickListener itemClick;

    private final TextView stockTV;


    @Override
    public void setSkuSelection(IndexedItemCallback<SkuEntity> indexedItemCallback) {
        this.skuSelection = indexedItemCallback;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public void setSku(SkuEntity skuEntity) {
        this.sku = skuEntity;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * Reports the sku held when the click happens, which may be null, together with id itemLL.
     * Without a callback nothing happens.
     */
    @Override
    public final void onItemClick(int i, View view) {
        IndexedItemCallback<SkuEntity> indexedItemCallback = this.skuSelection;
        SkuEntity skuEntity = this.sku;
        if (indexedItemCallback != null) {
            indexedItemCallback.onIndexedItem(R.id.itemLL, skuEntity);
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        SkuEntity skuEntity = this.sku;
        String str = null;
        // Mask 12 is the sku bit plus the full-refresh bit, so either one refills all four texts.
        long skuDirty = j & 12;
        String stockShow;
        String formatQuantity;
        String priceText;

        if (skuDirty != 0) {
            double d = 0.0;
            double quantity;
            // A null sku leaves price and quantity at 0.0, so the formatted zeros are still shown,
            // while the skuShow and stock texts become null.
            if (skuEntity != null) {
                d = skuEntity.getPrice();
                str = skuEntity.skuShow;
                stockShow = skuEntity.stockShow;
                quantity = skuEntity.getQuantity();
            } else {
                quantity = 0.0;
                stockShow = null;
            }
            String formatPrice = DecimalMath.formatPrice(d);
            formatQuantity = DecimalMath.formatQuantity(quantity);
            // The price text is the price_symbol string, read from nameView's resources, followed
            // directly by the text from formatPrice.
            priceText = this.nameView.getResources().getString(R.string.price_symbol) + formatPrice;
        } else {
            priceText = null;
            formatQuantity = null;
            stockShow = null;
        }

        if ((j & 8) != 0) {
            rootLayout.setOnClickListener(itemClick);
        }
        if (skuDirty != 0) {
            // priceTV receives the skuShow text, nameView the symbol-prefixed price and priceView
            // the formatted quantity.
            TextViewBindings.setTextIfChanged(priceTV, str);
            TextViewBindings.setTextIfChanged(stockTV, stockShow);
            TextViewBindings.setTextIfChanged(nameView, priceText);
            TextViewBindings.setTextIfChanged(priceView, formatQuantity);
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
            // 8 satisfies both checks (j & 12 and j & 8), so a full refresh refills the texts and
            // attaches the row listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public SkuItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Maps five slots: 0 is the row layout, 1 and 2 are the texts held here, and 3 and 4 are
        // the base binding's text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SkuItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (LinearLayout) objArr[0], (TextView) objArr[4], (TextView) objArr[3]);
        this.rootLayout.setTag(null);
        this.priceTV = (TextView) objArr[1];
        this.priceTV.setTag(null);
        this.stockTV = (TextView) objArr[2];
        this.stockTV.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the requested pass attaches a non-null listener.
        itemClick = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
