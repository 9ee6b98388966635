/*
 * Binds one bill product row. It fills texts, visibilities and a selection icon from a
 * BillProduct, shows or hides that icon by the editable flag, and forwards three clickable views
 * to an IndexedItemCallback together with a view id. Setters store their value, mark a dirty bit
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the views whose inputs changed. Click listeners are PositionClickListener
 * instances that call back into onItemClick with a source number, which reads the product and
 * callback current at click time.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import telvonia.TelvoNiaSkuAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class BillProductItemBinding2 extends BillProductBinding3 implements PositionClickListener.OnItemClickListener {
  /**
   * No included sub-layouts, so mapBindings resolves plain views only.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have an id but no binding expression each get a fixed slot, 13 to 17, in the
   * bindings array that the constructor casts into superclass fields.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.batchNoLL, 13);
    sViewsWithIds.put(R.id.customerTitleTV, 14);
    sViewsWithIds.put(R.id.makeDateTitleTV, 15);
    sViewsWithIds.put(R.id.validDateTitleTV, 16);
    sViewsWithIds.put(R.id.listRV, 17);
  }
  // views
  private final TextView batchNoText;
  // holder fields
  private long mDirtyFlags = -1L;
  // listener instances
  private final View.OnClickListener selectListener;
  /**
   * Listeners are created once in the constructor, so a rebind reattaches the same objects rather
   * than new ones.
   */
  private final View.OnClickListener quantityListener;
  private final View.OnClickListener constraintListener;

  public BillProductItemBinding2(DataBindingComponent bindingComponent,
      View root) {
    // A count of 18 covers slots 0 to 17. Slots 0 to 12 hold views with binding expressions, and
    // 13 to 17 the ids listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private BillProductItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[13], (TextView) bindings[5],
        (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[14],
        (LinearLayout) bindings[4], (RecyclerView) bindings[17], (TextView) bindings[7],
        (TextView) bindings[15], (TextView) bindings[2], (NestedScrollView) bindings[12],
        (LinearLayout) bindings[9], (TextView) bindings[11], (ImageView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[16]);
    // Clears the tags that mapBindings used to find the bound views, returning them to ordinary
    // use; batchNoText sits in slot 10 and is kept in this class rather than the superclass.
    this.nameView.setTag(null);
    this.rootLayout.setTag(null);
    this.priceView.setTag(null);
    this.actionLayout.setTag(null);
    this.quantityView.setTag(null);
    this.batchNoText = (TextView) bindings[10];
    this.batchNoText.setTag(null);
    this.totalView.setTag(null);
    this.scrollView.setTag(null);
    this.footerLayout.setTag(null);
    this.discountView.setTag(null);
    this.imageView.setTag(null);
    this.unitView.setTag(null);
    this.stockView.setTag(null);
    // Associates this binding with the root view so it can later be looked up from that view.
    setRootTag(root);
    // listeners
    selectListener = new PositionClickListener(this, 3);
    // Each listener passes its own source number to onItemClick: 3 for selectListener, 2 for
    // quantityListener, 1 for constraintListener.
    quantityListener = new PositionClickListener(this, 2);
    constraintListener = new PositionClickListener(this, 1);
    // Sets the full-invalidate bit and schedules the first pass, which fills every view and
    // attaches the three click listeners.
    invalidateAll();
  }

  @Override
  public void setPresenter(TelvoNiaSkuAdapter Presenter) {
    // Stored without a dirty bit or rebind, and executeBindings never reads mPresenter, so setting
    // it changes no view.
    this.mPresenter = Presenter;
  }

  @Override
  public void setProductList(IndexedItemCallback<BillProduct> ProductList) {
    this.mProductList = ProductList;
    // Bit 0x2 falls in no mask that executeBindings tests. The callback is read only in
    // onItemClick, so a new callback takes effect on the next click without redrawing.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setEditable(boolean Editable) {
    this.mEditable = Editable;
    synchronized(this) {
      // Bit 0x8 falls only in the 0x18 mask, so the next pass recomputes just imageView's
      // visibility.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public void setProduct(BillProduct Product) {
    this.mProduct = Product;
    synchronized(this) {
      // Bit 0x1 falls in the 0x11 mask, so the next pass recomputes every product-derived text,
      // icon and visibility but does not reattach listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Source numbers follow the listener-to-view assignments in executeBindings: 1 is rootLayout,
    // 2 is imageView and 3 is discountView. Each case reads the current product and callback,
    // passes the product even if null, and drops the click when the callback is null. For example,
    // tapping imageView fires listener 2, which calls onIndexedItem(R.id.selectIV, product).
    switch(sourceId) {
      case 1: {
        // productList
        IndexedItemCallback<BillProduct> productList = this.mProductList;
        // product
        BillProduct product = this.mProduct;
        // productList != null
        boolean productListJavaLangObjectNull = false;

        productListJavaLangObjectNull = (productList) != (null);
        if (productListJavaLangObjectNull) {

          productList.onIndexedItem(R.id.constraint, product);
        }
        break;
      }
      case 3: {
        // productList
        IndexedItemCallback<BillProduct> productList = this.mProductList;
        // product
        BillProduct product = this.mProduct;
        // productList != null
        boolean productListJavaLangObjectNull = false;

        productListJavaLangObjectNull = (productList) != (null);
        if (productListJavaLangObjectNull) {

          productList.onIndexedItem(R.id.quantityTV, product);
        }
        break;
      }
      case 2: {
        // productList
        IndexedItemCallback<BillProduct> productList = this.mProductList;
        // product
        BillProduct product = this.mProduct;
        // productList != null
        boolean productListJavaLangObjectNull = false;

        productListJavaLangObjectNull = (productList) != (null);
        if (productListJavaLangObjectNull) {

          productList.onIndexedItem(R.id.selectIV, product);
        }
        break;
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one a setter marked after the last pass began, means the views are
      // stale.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, because 0x10 lies in both masks 0x11 and 0x18 and so covers
      // every input. It is also the only bit that reattaches listeners.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter running during this pass marks
      // bits for the next pass instead of losing them. Bits added to the local copy below steer
      // only later steps of this pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String productProduceDate = null;
    java.lang.String MoneyFormatterFormatQuantityProductLackQty = null;
    BillProduct product = this.mProduct;
    double productQuantity = 0;
    double productLackQty = 0;
    Drawable productIsSelectedContextDrawableDrawableIcSelectedContextDrawableDrawableIcSelectBox = null;
    java.lang.String MoneyFormatterFormatQuantityProductQuantity = null;
    boolean productIsSelected = false;
    int productIsBatch_GoneProductIsBatch_Visible = 0;
    java.lang.String productValidDate = null;
    java.lang.String productName = null;
    boolean productIsBatch = false;
    List<SkuEntity> productSkus = null;
    java.lang.String productBatchNo = null;
    java.lang.String productCustomerName = null;
    java.lang.String productUnitName = null;
    int productSkusSizeInt0ViewVISIBLEViewGONE = 0;
    int productSkusSizeInt0ViewGONEViewVISIBLE = 0;
    boolean productSkusJavaLangObjectNull = false;
    boolean productSkusSizeInt0 = false;
    int editable_GoneEditable_Visible = 0;
    // Read even when its bit is clear, but used only under the 0x18 mask.
    boolean editable = this.mEditable;

    // Runs when the product changed or on a full invalidate. With a null product every local keeps
    // its default: texts null, actionLayout GONE, quantities formatted from 0, the empty
    // select-box icon, and skus treated as absent.
    if ((dirtyFlags & 0x11L) != 0) {

      if (product != null) {
        // read product.unitName
        productUnitName = product.unitName;
        // read product.isBatch()
        productIsBatch = product.isBatch();
        // read product.getLackQty()
        productLackQty = product.getLackQty();
        // read product.validDate
        productValidDate = product.validDate;
        // read product.isSelected
        productIsSelected = product.isSelected;
        // read product.batchNo
        productBatchNo = product.batchNo;
        // read product.produceDate
        productProduceDate = product.produceDate;
        // read product.customerName
        productCustomerName = product.customerName;
        // read product.skus
        productSkus = product.skus;
        // read product.quantity
        productQuantity = product.quantity;
        // read product.getName()
        productName = product.getName();
      }

      if ((dirtyFlags & 0x11L) != 0) {
        if (productIsBatch) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }

      if ((dirtyFlags & 0x11L) != 0) {
        if (productIsSelected) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
      }
      // read (product.isBatch()) ? (View.VISIBLE) : (View.GONE)
      productIsBatch_GoneProductIsBatch_Visible = ((productIsBatch) ? (View.VISIBLE) : (View.GONE));
      // read DecimalMath.formatQuantity(product.getLackQty())
      MoneyFormatterFormatQuantityProductLackQty = DecimalMath.formatQuantity(productLackQty);

      // The drawable is reloaded from resources on every product pass, using imageView's context.
      if (productIsSelected) {
        // read AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_selected)
        productIsSelectedContextDrawableDrawableIcSelectedContextDrawableDrawableIcSelectBox = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_selected);
      }
      else {
        // read AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_select_box)
        productIsSelectedContextDrawableDrawableIcSelectedContextDrawableDrawableIcSelectBox = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_select_box);
      }
      // read product.skus != null
      productSkusJavaLangObjectNull = (productSkus) != (null);
      // read DecimalMath.formatQuantity(product.quantity)
      MoneyFormatterFormatQuantityProductQuantity = DecimalMath.formatQuantity(productQuantity);

      // Of the bits set in this block, only 0x1000 (skus non-null) is tested again, to guard the
      // size check below.
      if ((dirtyFlags & 0x11L) != 0) {
        if (productSkusJavaLangObjectNull) {
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
      }
    }

    // True when editable changed or on a full invalidate; the visibility computed here is applied
    // to imageView at the end.
    if ((dirtyFlags & 0x18L) != 0) {
      if ((dirtyFlags & 0x18L) != 0) {
        if (editable) {
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x2000L;
        }
      }
      // read editable ? View.VISIBLE : View.GONE
      editable_GoneEditable_Visible = ((editable) ? (View.VISIBLE) : (View.GONE));
    }

    // Evaluated only when skus is non-null, so size() is never called on null.
    if ((dirtyFlags & 0x1000L) != 0) {
        // read product.skus.size() > 0
        productSkusSizeInt0 = ((productSkus != null ? productSkus.size() : 0) > 0);
    }

    // A null skus list forces hasSkus false. A list of 2 entries gives scrollView VISIBLE and
    // footerLayout GONE. An empty or null list gives scrollView GONE and footerLayout VISIBLE, so
    // exactly one of the two shows.
    if ((dirtyFlags & 0x11L) != 0) {

        if (productSkusJavaLangObjectNull) {
        }
        else {

            productSkusSizeInt0 = false;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            if (productSkusSizeInt0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
        }
        // read hasSkus ? View.VISIBLE : View.GONE
        productSkusSizeInt0ViewVISIBLEViewGONE = ((productSkusSizeInt0) ? (View.VISIBLE) : (View.GONE));
        // read hasSkus ? View.GONE : View.VISIBLE
        productSkusSizeInt0ViewGONEViewVISIBLE = ((productSkusSizeInt0) ? (View.GONE) : (View.VISIBLE));
    }

    // TextViewBindingAdapter.setText skips views whose text is unchanged. batchNoText receives the
    // formatted lack quantity and discountView the formatted quantity.
    if ((dirtyFlags & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.nameView, productBatchNo);
      TextViewBindingAdapter.setText(this.priceView, productCustomerName);
      this.actionLayout.setVisibility(productIsBatch_GoneProductIsBatch_Visible);
      TextViewBindingAdapter.setText(this.quantityView, productProduceDate);
      TextViewBindingAdapter.setText(this.batchNoText, MoneyFormatterFormatQuantityProductLackQty);
      TextViewBindingAdapter.setText(this.totalView, productName);
      this.scrollView.setVisibility(productSkusSizeInt0ViewVISIBLEViewGONE);
      this.footerLayout.setVisibility(productSkusSizeInt0ViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.discountView, MoneyFormatterFormatQuantityProductQuantity);
      ImageViewBindingAdapter.setImageDrawable(this.imageView, productIsSelectedContextDrawableDrawableIcSelectedContextDrawableDrawableIcSelectBox);
      TextViewBindingAdapter.setText(this.unitView, productUnitName);
      TextViewBindingAdapter.setText(this.stockView, productValidDate);
    }
    // 0x10 is set only by invalidateAll, so listeners are attached on the first pass and after a
    // full invalidate, never on an ordinary product change.
    if ((dirtyFlags & 0x10L) != 0) {

      this.rootLayout.setOnClickListener(this.constraintListener);
      this.discountView.setOnClickListener(this.selectListener);
      this.imageView.setOnClickListener(this.quantityListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // When not editable, imageView goes GONE, hiding the selection icon and with it listener 2's
      // click target.
      this.imageView.setVisibility(editable_GoneEditable_Visible);
    }
  }
}
