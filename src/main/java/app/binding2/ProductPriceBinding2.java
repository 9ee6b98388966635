/*
 * Binds one product row to its views. Formatted prices and a discount go into six text views and
 * edits, the batch and barcode rows are shown or hidden by the row position, and six clickable
 * views share one forwarding listener. Each setter stores its value in the superclass field, sets
 * one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. invalidateAll sets a bit that
 * every mask in executeBindings includes, so the first bind after construction refreshes every
 * view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;


import ui.binding.TextViewBindings;
import app.util.DecimalMath;
public class ProductPriceBinding2 extends ProductEditItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Views listed here are found by id and stored at the given slot of the 21-entry array that
   * mapBindings builds; here that is slots 15 to 20.
   */
  private static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.line_bottom, 15);
    viewIndexes.put(R.id.historyTitleTV, 16);
    viewIndexes.put(R.id.pictureIV, 17);
    viewIndexes.put(R.id.priceTitleTV, 18);
    viewIndexes.put(R.id.priceLL, 19);
    viewIndexes.put(R.id.line, 20);
  }

  private final ConstraintLayout rootLayout;

  private final TextView weixinPriceText;

  private final TextView referRetailPriceText;

  private final TextView importantPriceText;

  private final TextView generalPriceText;

  private ClickListenerDelegate clickDelegate;

  /**
   * Bits of pending changes: 0x1 product, 0x2 position, 0x4 click listener, 0x8 full refresh. It
   * starts at -1 so that every bit is set, and the constructor then replaces it through
   * invalidateAll.
   */
  private long dirtyFlags = -1;

  public ProductPriceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 21 is the size of the bindings array, and the highest index the private constructor reads is
    // 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIndexes));
  }

  private ProductPriceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[2], (TextView) bindings[1], (EditText) bindings[12], (TextView) bindings[16], (TextView) bindings[13], (View) bindings[20], (View) bindings[15], (ImageView) bindings[17], (EditText) bindings[11], (LinearLayout) bindings[19], (TextView) bindings[18], (LinearLayout) bindings[3], (TextView) bindings[14]
    );
    // The tags were only needed for mapBindings to locate these views, so they are cleared once
    // super has stored the views.
    this.rootLL.setTag(null);
    this.expandLL.setTag(null);
    this.unitLL.setTag(null);
    this.batchLL.setTag(null);
    this.barcodeText.setTag(null);
    this.quantityEdit.setTag(null);
    this.priceText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.weixinPriceText = (TextView) bindings[10];
    this.weixinPriceText.setTag(null);
    this.referRetailPriceText = (TextView) bindings[4];
    this.referRetailPriceText.setTag(null);
    this.importantPriceText = (TextView) bindings[6];
    this.importantPriceText.setTag(null);
    this.generalPriceText = (TextView) bindings[8];
    this.generalPriceText.setTag(null);
    this.discountEdit.setTag(null);
    this.remarkLL.setTag(null);
    this.remarkText.setTag(null);
    // setRootTag links the root view back to this binding, and invalidateAll then schedules the
    // first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because the full-refresh bit alone already falls inside
        // every mask that executeBindings checks.
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public void setPosition(int position) {
    this.position = position;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // The property id is reported to observers of this binding, and requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setProduct(BillProduct product) {
    this.product = product;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(110);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a setter that runs during the bind
      // sets a fresh bit and triggers another pass, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProductEntity product = this.product;
    int position = this.position;
    View.OnClickListener clickListener = this.clickListener;
    String priceStr;
    String generalPriceStr;
    String referRetailPriceStr;
    String weixinPriceStr;
    String importantPriceStr;
    String discountStr;
    // 0x9 is product or full refresh. A null product gives 0.0 for every price, so each price view
    // shows the formatted zero rather than keeping an old value.
    if ((dirtyFlags & 0x9L) != 0) {
        double price = 0.0;
        double referRetailPrice;
        double generalPrice;
        double discount;
        double weixinPrice;
        double importantPrice;
        if (product != null) {
            price = product.price;
            generalPrice = product.getGeneralCustomerPrice();
            referRetailPrice = product.getReferRetailPrice();
            discount = product.discount;
            weixinPrice = product.getWeixinCustomerPrice();
            importantPrice = product.getImportantCustomerPrice();
        } else {
            discount = 0.0;
            referRetailPrice = 0.0;
            generalPrice = 0.0;
            weixinPrice = 0.0;
            importantPrice = 0.0;
        }
        priceStr = DecimalMath.formatPrice(price);
        generalPriceStr = DecimalMath.formatPrice(generalPrice);
        referRetailPriceStr = DecimalMath.formatPrice(referRetailPrice);
        weixinPriceStr = DecimalMath.formatPrice(weixinPrice);
        importantPriceStr = DecimalMath.formatPrice(importantPrice);
        // The cast truncates toward zero: a discount of 9.8 shows as "9" and -2.5 shows as "-2".
        discountStr = String.valueOf((int) discount);
    } else {
        priceStr = null;
        generalPriceStr = null;
        referRetailPriceStr = null;
        discountStr = null;
        weixinPriceStr = null;
        importantPriceStr = null;
    }
    // 0xa is position or full refresh.
    long positionFlags = dirtyFlags & 0xaL;
    int batchVisibility;
    if (positionFlags != 0) {
        // For example, position 3 makes this false, so both rows become GONE.
        boolean isPositionTen = position == 10;
        if (positionFlags != 0) {
            dirtyFlags |= isPositionTen ? 0x20L : 0x10L;
        }
        // batch and barcode views are only shown when position is 10
        batchVisibility = !isPositionTen ? View.GONE : View.VISIBLE;
    } else {
        // This zero is never applied, because it is read only under the same 0xa mask that ran the
        // branch above.
        batchVisibility = 0;
    }
    long clickFlags = 0xcL & dirtyFlags;
    ClickListenerDelegate delegate;
    // 0xc is click listener or full refresh. One delegate is created lazily and then reused, and
    // each new listener replaces its target. A null listener leaves delegate null, which removes
    // the click listeners from the views below.
    if (clickFlags != 0 && clickListener != null) {
        ClickListenerDelegate cached = this.clickDelegate;
        if (cached == null) {
            cached = new ClickListenerDelegate();
            this.clickDelegate = cached;
        }
        delegate = cached.setListener(clickListener);
    } else {
        delegate = null;
    }
    if (clickFlags != 0) {
        this.rootLL.setOnClickListener(delegate);
        this.expandLL.setOnClickListener(delegate);
        this.unitLL.setOnClickListener(delegate);
        this.priceText.setOnClickListener(delegate);
        this.remarkLL.setOnClickListener(delegate);
        this.remarkText.setOnClickListener(delegate);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.batchLL.setVisibility(batchVisibility);
        this.barcodeText.setVisibility(batchVisibility);
    }
    // This shares the 0x9 guard with the computation above, so none of these strings is null here.
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindings.setTextIfChanged(this.quantityEdit, discountStr);
        TextViewBindings.setTextIfChanged(this.weixinPriceText, weixinPriceStr);
        TextViewBindings.setTextIfChanged(this.referRetailPriceText, referRetailPriceStr);
        TextViewBindings.setTextIfChanged(this.importantPriceText, importantPriceStr);
        TextViewBindings.setTextIfChanged(this.generalPriceText, generalPriceStr);
        TextViewBindings.setTextIfChanged(this.discountEdit, priceStr);
    }
  }
  // Listener Stub Implementations
  public static class ClickListenerDelegate implements android.view.View.OnClickListener {
    /**
     * Target of the forwarded clicks; it is replaced in place each time executeBindings passes in
     * a listener.
     */
    private View.OnClickListener listener;

    public ClickListenerDelegate setListener(View.OnClickListener value) {
      this.listener = value;
      // Returning null for a null value lets the caller pass the result straight to
      // setOnClickListener to remove the listener.
      return value == null ? null : this;
    }

    /**
     * Forwards each click to the listener that was set most recently.
     */
    @Override
    public void onClick(android.view.View arg0) { this.listener.onClick(arg0); }
  }
}
