/*
 * Binds one sku row from a SkuEntity. It shows the sku and stock texts, a price prefixed with the
 * price_symbol string, a formatted quantity, and an order status text that is hidden when
 * BillProductHelper reports no order. setCallback sets bit 1, setSku bit 2 and invalidateAll bit
 * 4. Texts are rebuilt on bit 2 or 4, and the row listener is attached only on bit 4. A tap
 * reports R.id.itemLL and the current sku to the callback.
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
import app.bill.BillProductHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class SkuItemBinding21 extends SkuSummaryBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are found by id alone; all six slots are filled through layout tags.
        sViewsWithIds = null;
    }

    /**
     * skuShowTV (slot 1), statusTV (slot 2) and stockTV (slot 3) are held only here. They receive
     * skuShow, the order text and stockShow.
     */
    private final TextView skuShowTV;
    private final TextView statusTV;
    private final TextView stockTV;
    private final View.OnClickListener itemClickListener;
    private long mDirtyFlags;

    public SkuItemBinding21(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SkuItemBinding21(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        skuShowTV = (TextView) bindings[1];
        skuShowTV.setTag(null);
        statusTV = (TextView) bindings[2];
        statusTV.setTag(null);
        stockTV = (TextView) bindings[3];
        stockTV.setTag(null);
        nameView.setTag(null);
        quantityView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuEntity sku = this.mSku;
        int hasOrderViewVisibility = 0;
        java.lang.String skuShowSku = null;
        java.lang.String statusText = null;
        java.lang.String skuStockShow = null;
        java.lang.String quantityTextSku = null;
        java.lang.String priceTextC = null;

        // skuHasOrder and skuOrderQuantityText are given sku even when it is null, so they decide what a
        // null sku means.
        if ((dirtyFlags & 6) != 0) {
            boolean hasStatus = BillProductHelper.skuHasOrder(sku);
            statusText = BillProductHelper.skuOrderQuantityText(sku);
            dirtyFlags |= hasStatus ? 16 : 8;
            double f_price = 0.0;
            // With a null sku, price and quantity stay 0.0 and are still formatted, so nameView
            // shows the symbol followed by a formatted zero.
            double skuQuantity = 0.0;
            if (sku != null) {
                f_price = sku.getPrice();
                skuShowSku = sku.skuShow;
                skuStockShow = sku.stockShow;
                skuQuantity = sku.getQuantity();
            }

            if (!hasStatus) {
                // 8 is View.GONE, so statusTV disappears when there is no order. Otherwise it
                // keeps the value 0 (VISIBLE).
                hasOrderViewVisibility = 8;
            }

            java.lang.String priceValue = DecimalMath.formatPrice(f_price);
            quantityTextSku = DecimalMath.formatQuantity(skuQuantity);
            // The symbol is read from nameView's resources and placed directly before the
            // formatted price, with no separator.
            priceTextC = nameView.getResources().getString(R.string.price_symbol) + priceValue;
        }
        if ((dirtyFlags & 4) != 0) {
            // Only a full rebind attaches the listener; sku changes leave it in place.
            rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(skuShowTV, skuShowSku);
            TextViewBindingAdapter.setText(statusTV, statusText);
            statusTV.setVisibility(hasOrderViewVisibility);
            TextViewBindingAdapter.setText(stockTV, skuStockShow);
            TextViewBindingAdapter.setText(nameView, priceTextC);
            TextViewBindingAdapter.setText(quantityView, quantityTextSku);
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

    /**
     * Bit 1 is in no executeBindings mask. The callback is read only when a tap arrives.
     */
    @Override
    public void setCallback(IndexedItemCallback<SkuEntity> Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public void setSku(SkuEntity Sku) {
        this.mSku = Sku;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reads the callback and sku at tap time. viewId is not checked because the row has one
     * listener, and with no callback the tap is dropped.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        // callback != null
        boolean callbackJavaLangObjectNull = (mCallback) != (null);
        SkuEntity callbackSku = mSku;

        if (callbackJavaLangObjectNull) {
            mCallback.onIndexedItem(R.id.itemLL, callbackSku);
        }
    }

}
