/*
 * Binds one bill product row. Product fields are formatted into ten text views and also drive the
 * visibility of the SKU scroll area, the divider, a donate footer and quantityView, while the
 * position is shown as text and a row click reports the product to a handler. Setters mark bits in
 * mDirtyFlags: 0x1 is the product, 0x4 the position and 0x10 a full rebind. executeBindings
 * snapshots and clears these bits, then sets local bits from 0x20 upward to record which branch
 * each condition took. Of those local bits, only 0x4000 is read back, to decide whether model
 * needs checking.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;

import app.bill2.SkuAdapter;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.util.DecimalMath;
public class ProductItemBindingImpl extends BillProductBinding5 implements PositionClickListener.OnItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These five views have ids but no binding expressions, so their slots 15 to 19 in the mapped
    // array go to the superclass unbound.
    sViewsWithIds.put(R.id.lineView, 15);
    sViewsWithIds.put(R.id.priceSymbolTV, 16);
    sViewsWithIds.put(R.id.priceSymbol2TV, 17);
    sViewsWithIds.put(R.id.listRV, 18);
    sViewsWithIds.put(R.id.donateIV, 19);
  }

  /**
   * The root (slot 0) and the footer shown for donated products (slot 13) are held here as private
   * fields rather than passed to the superclass.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  private final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  private final View.OnClickListener mCallback6;

  /**
   * The constructor's invalidateAll replaces this with 0x10. That value matches the 0x11, 0x14 and
   * 0x10 masks, so the first pass sets every view, the position text and the click listener.
   */
  private long mDirtyFlags = -1L;

  public ProductItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Maps the inflated tree into 20 slots: indexes 0 to 14 are found by binding tags, and 15 to
    // 19 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives 18 of the 20 slots; bindings[0] and bindings[13] are kept in the
    // private fields assigned below.
    super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[19], (TextView) bindings[14], (TextView) bindings[9], (View) bindings[15], (RecyclerView) bindings[18], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[6], (NestedScrollView) bindings[12], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[7]);
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    this.priceView.setTag(null);
    this.quantityView.setTag(null);
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
    this.bottomLayout.setTag(null);
    this.amountView.setTag(null);
    this.discountView.setTag(null);
    this.taxView.setTag(null);
    this.unitView.setTag(null);
    this.codeView.setTag(null);
    this.scrollView.setTag(null);
    this.nameView.setTag(null);
    this.remarkView.setTag(null);
    this.totalView.setTag(null);
    setRootTag(root);
    mCallback6 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setProductSpec(SkuAdapter ProductSpec) {
    // Stores the adapter without setting a dirty bit, so no rebind follows; nothing in executeBindings() reads
    // it.
    this.productSpec = ProductSpec;
  }

  @Override
  public void setPosition(int Position) {
    // Bit 0x4 reruns only the position text, through the 0x14 masks, and leaves the
    // product-derived views alone.
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setProduct(BillProduct Product) {
    this.product = Product;
    synchronized(this) {
      // Bit 0x1 marks the product as changed; the 0x11 masks in executeBindings() react to it or to a full
      // rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(110);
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
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int position, View clickView) {
    // The product and handler are read at click time. The position argument is ignored, and
    // R.id.constraint is passed as the id.
    BillProduct JavaLangObjectNull = this.product;
    IndexedItemCallback<BillProduct> handlerClass = this.handler;
    // handler != null
    boolean handlerClassJavaLangObjectNull = (handlerClass) != (null);
    if (handlerClassJavaLangObjectNull) {
      handlerClass.onIndexedItem(R.id.constraint, JavaLangObjectNull);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field component.product
    ProductEntity product = this.product;
    // field component.position
    int position = this.position;
    boolean productIsSku = false;
    boolean productIsDonate = false;
    boolean productIsBatch = false;
    java.lang.String model = null;
    java.lang.String standard = null;
    java.lang.String unitName = null;
    java.lang.String productName = null;
    java.lang.String barcode = null;
    java.lang.String lackQtyText = null;
    java.lang.String quantityText = null;
    java.lang.String amountText = null;
    java.lang.String priceAndQtyText = null;
    java.lang.String productCode = null;
    boolean discountStringIsEmpty = false;
    boolean modelIsEmpty = false;
    double price = 0.0d;
    double amount = 0.0d;
    double lackQty = 0.0d;
    double quantity = 0.0d;
    int productIsSkuViewVISIBLEViewGONE = 0;
    int productIsDonateViewVISIBLEViewGONE = 0;
    int productIsBatchViewGONEViewVISIBLE = 0;
    int isEmptyContainerLayoutViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x11L) != 0) {

      // With a null product, every string stays null, every number 0.0 and every flag false. The
      // SKU area, divider and footer are then hidden, quantityView is hidden because standard and
      // model are both empty, and the numeric texts show formatted zeros.
      if((product) != (null)) {
        // read product.price
        price = product.price;
        // read product.amount
        amount = product.amount;
        // read product.model
        model = product.model;
        // read product.isSku
        productIsSku = product.isSku;
        // read product.lackQty
        lackQty = product.getLackQty();
        // read product.unitName
        unitName = product.unitName;
        // read product.barcode
        barcode = product.barcode;
        // read product.quantity
        quantity = product.quantity;
        // read product.name
        productName = product.getName();
        // read product.standard
        standard = product.standard;
        productIsBatch = product.isBatch();
        productIsDonate = product.isDonate();
      }

      if((dirtyFlags & 0x11L) != 0) {
        if(productIsSku) {
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x8000L;
        }
      }
      if((dirtyFlags & 0x11L) != 0) {
        if(productIsBatch) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
      if((dirtyFlags & 0x11L) != 0) {
        if(productIsDonate) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }

      // Formatting runs even for a null product, on the 0.0 defaults.
      java.lang.String priceText = DecimalMath.formatPrice(price);
      amountText = DecimalMath.formatAmount(amount);
      // read productIsSku ? View.VISIBLE : View.GONE
      productIsSkuViewVISIBLEViewGONE = ((productIsSku) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      lackQtyText = DecimalMath.formatQuantity(lackQty);
      quantityText = DecimalMath.formatQuantity(quantity);
      // read TextUtils.isEmpty(standard)
      discountStringIsEmpty = TextUtils.isEmpty(standard);
      // read productIsDonate ? View.VISIBLE : View.GONE
      productIsDonateViewVISIBLEViewGONE = ((productIsDonate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

      // Local bit 0x4000 is set only when standard is empty, and it gates the model check further
      // down.
      if((dirtyFlags & 0x11L) != 0) {
        if(discountStringIsEmpty) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }

      // price symbol, price and the multiplication sign
      priceAndQtyText = (((discountView.getResources().getString(R.string.price_symbol) + priceText) + " ") + discountView.getResources().getString(R.string.x)) + " ";
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The position is shown as plain text; for example, position 3 becomes "3" in priceView.
      productCode = java.lang.String.valueOf(position);
    }
    // model only matters when standard is empty, since only then can both be empty; otherwise
    // modelIsEmpty stays false, which does not change the result. Example: standard "" and model
    // "" hide quantityView, while standard "M" keeps it visible without reading model.
    if ((dirtyFlags & 0x4000L) != 0) {
      // read TextUtils.isEmpty(model)
      modelIsEmpty = TextUtils.isEmpty(model);
    }
    // The divider is shown when the product is a SKU, a batch, or both.
    if ((dirtyFlags & 0x11L) != 0) {
      // read productIsSku || productIsBatch ? View.VISIBLE : View.GONE
      boolean skuOrBatch = productIsSku || productIsBatch;
      if((dirtyFlags & 0x11L) != 0) {
        if(skuOrBatch) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      productIsBatchViewGONEViewVISIBLE = ((skuOrBatch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // hidden only when both standard and model are empty
      boolean bothEmpty = discountStringIsEmpty && modelIsEmpty;
      if((dirtyFlags & 0x11L) != 0) {
        if(bothEmpty) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      isEmptyContainerLayoutViewGONEViewVISIBLE = ((bothEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Views are written only when the product changed or a full rebind is pending; a change to the
    // position alone skips this block.
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, barcode);
      // quantityView's visibility follows the standard and model check, not the quantity; the
      // formatted quantity itself goes to codeView.
      this.quantityView.setVisibility(isEmptyContainerLayoutViewGONEViewVISIBLE);
      this.divider.setVisibility(productIsBatchViewGONEViewVISIBLE);
      bottomLayout.setVisibility(productIsDonateViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.amountView, model);
      // For price 12.5, discountView gets the price_symbol string, then formatPrice(12.5), a
      // space, the x string and a trailing space.
      TextViewBindingAdapter.setText(this.discountView, priceAndQtyText);
      TextViewBindingAdapter.setText(this.taxView, lackQtyText);
      TextViewBindingAdapter.setText(this.unitView, amountText);
      TextViewBindingAdapter.setText(this.codeView, quantityText);
      this.scrollView.setVisibility(productIsSkuViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.nameView, standard);
      TextViewBindingAdapter.setText(this.remarkView, productName);
      TextViewBindingAdapter.setText(this.totalView, unitName);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The listener is attached only on a full rebind, because mCallback6 is created once and
      // never replaced.
      this.rootLayout.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.priceView, productCode);
    }
  }
}
