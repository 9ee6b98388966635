/*
 * Binds one SKU row. The SKU's display name, stock text, sale price and quantity go into text
 * views, and a back-quantity text is shown only when BillProductHelper reports an order for the
 * SKU; a row click reports the SKU to a handler. Setters mark bits in mDirtyFlags (0x1 handler,
 * 0x2 SKU, 0x4 full rebind) and request a rebind. executeBindings snapshots and clears those bits,
 * refreshes the texts when the 0x6 mask matches and attaches the click listener when 0x4 is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.bill.BillProductHelper;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.util.DecimalMath;
public class SkuItemBindingImpl extends SkuItemBinding17 implements PositionClickListener.OnItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because each of the six mapped views carries a binding tag and is found that way.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Three of the six bound views have no superclass field, so they are kept here.
   */
  private final TextView nameView2;

  private final TextView priceView;

  private final TextView stockView;

  private final View.OnClickListener mCallback2;

  /**
   * The constructor's invalidateAll replaces this with 0x4, which matches both the 0x6 and 0x4
   * masks, so the first pass sets every view and the listener.
   */
  private long mDirtyFlags = -1L;

  public SkuItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkuItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4]);
    this.rootLayout.setTag(null);
    this.nameView2 = (TextView) bindings[1];
    this.nameView2.setTag(null);
    this.priceView = (TextView) bindings[2];
    this.priceView.setTag(null);
    this.stockView = (TextView) bindings[3];
    this.stockView.setTag(null);
    this.nameView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    mCallback2 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setHandler(IndexedItemCallback<SkuEntity> Handler) {
    this.handler = Handler;
    synchronized(this) {
      // The handler is read only at click time, so bit 0x1 is outside every mask in
      // executeBindings and causes no view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setSku(SkuEntity Sku) {
    this.sku = Sku;
    synchronized(this) {
      // Bit 0x2 marks the SKU as changed; the 0x6 mask in executeBindings() picks it up.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int position, View clickView) {
    // Both values are read at click time. The position argument is ignored, and R.id.itemLL is
    // passed as the id.
    IndexedItemCallback<SkuEntity> handlerClass = this.handler;
    SkuEntity sku = this.sku;
    // handler != null
    boolean handlerClassJavaLangObjectNull = (handlerClass) != (null);
    if (handlerClassJavaLangObjectNull) {
      handlerClass.onIndexedItem(R.id.itemLL, sku);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field component.sku
    SkuEntity sku = this.sku;
    // isEmpty holds skuHasOrder(sku) when the SKU changed or a full rebind is pending, and false
    // otherwise. Both it and skuBackQuantityText receive sku without the null check used for the
    // field reads below.
    boolean isEmpty = ((dirtyFlags & 0x6L) != 0) ? BillProductHelper.skuHasOrder(sku) : false;
    java.lang.String skuBackQty = null;
    java.lang.String skuShow = null;
    java.lang.String salePrice = null;
    java.lang.String skuStockShow = null;
    java.lang.String powerBackQuantity = null;
    double price = 0.0d;
    java.lang.String salePriceJavaLangObjectNull = null;
    double quantity = 0.0d;
    int skuHasOrderViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x6L) != 0) {
      skuBackQty = BillProductHelper.skuBackQuantityText(sku);
      if((dirtyFlags & 0x6L) != 0) {
        if(isEmpty) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // With a null sku, price and quantity stay 0.0 and are still formatted, while skuShow and
        // stockShow stay null.
        if((sku) != (null)) {
          // read sku.price
          price = sku.getPrice();
          // read sku.skuShow
          skuShow = sku.skuShow;
          // read sku.stockShow
          skuStockShow = sku.stockShow;
          // read sku.quantity
          quantity = sku.getQuantity();
        }
      // the back quantity is only shown when the sku has an order
      skuHasOrderViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

          // nameView later gets the price_symbol string followed by formatPrice(price), and
          // valueView gets formatQuantity(quantity).
          salePrice = DecimalMath.formatPrice(price);
          powerBackQuantity = DecimalMath.formatQuantity(quantity);
      // read nameView.getResources().getString(R.string.price_symbol)
      salePriceJavaLangObjectNull = nameView.getResources().getString(R.string.price_symbol) + salePrice;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.nameView2, skuShow);
      TextViewBindingAdapter.setText(this.priceView, skuBackQty);
      // priceView carries the back-quantity text, not the price, and its visibility follows
      // skuHasOrder.
      this.priceView.setVisibility(skuHasOrderViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.stockView, skuStockShow);
      TextViewBindingAdapter.setText(this.nameView, salePriceJavaLangObjectNull);
      TextViewBindingAdapter.setText(this.valueView, powerBackQuantity);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is attached only on a full rebind, since mCallback2 never changes.
      this.rootLayout.setOnClickListener(mCallback2);
    }
  }
}
