/*
 * Binds one product row of a bill list. Setters store the product, its count and a click listener,
 * mark a bit in mDirtyFlags under the object lock and request a rebind. executeBindings() later
 * snapshots those bits and writes only the views whose mask is hit. Product fields are turned into
 * texts and visibilities for the batch, sku, comment and gift sections through DecimalMath and
 * string resources. Two PositionClickListener instances, tagged 0x1 and 0x2, route taps on the
 * name and batch areas into onItemClick, which hands the current product and a view id to the
 * stored IndexedItemCallback.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.IndexedItemCallback;
import settings.BillSettings;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;

public class ProductItemBinding extends BillProductBinding6
        implements PositionClickListener.OnItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that carry no binding expression to slots 23 to 30 of the bindings array, so
   * mapBindings finds them alongside the tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final ConstraintLayout rootLayout;
  private final TextView mboundView15;
  private final TextView inputQtyText;
  private final LinearLayout commentLL;
  private final TextView commentText;
  private final ConstraintLayout giftLayout;
  private final TextView changeText;

  /**
   * Both listeners are created once in the constructor and attached only on a full rebind (0x100).
   * Each carries the id that onItemClick switches on.
   */
  private final android.view.View.OnClickListener nameClickListener;
  private final android.view.View.OnClickListener batchClickListener;
  /**
   * -1 marks everything dirty for the first pass. 0x1 is a new product, 0x8 a new listener, 0x10 a
   * new count and 0x100 the full rebind; the other bits only record branches inside executeBindings().
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.lineView, 23);
    sViewsWithIds.put(R.id.priceSymbol2TV, 24);
    sViewsWithIds.put(R.id.batchNoLL, 25);
    sViewsWithIds.put(R.id.customerTitleTV, 26);
    sViewsWithIds.put(R.id.makeDateTitleTV, 27);
    sViewsWithIds.put(R.id.validDateTitleTV, 28);
    sViewsWithIds.put(R.id.listRV, 29);
    sViewsWithIds.put(R.id.donateIV, 30);
  }

  /**
   * mapBindings walks the inflated tree and fills a 31-slot array: slots 0 to 22 are unpacked in
   * the private constructor, and 23 to 30 come from sViewsWithIds.
   */
  public ProductItemBinding(final DataBindingComponent binding, final View root) {
    this(binding, root, ViewDataBinding.mapBindings(binding, root, 31, sIncludes,
            sViewsWithIds));
  }

  @Override
  public void setCount(final int count) {
    // The count is kept in the position field and shown as text in taxText. Bit 0x10 on its own
    // triggers only that one text update in executeBindings().
    this.position = count;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    // notifyPropertyChanged takes the BR field id of this variable, so property observers are told
    // before the rebind is queued.
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setProduct(final BillProduct product) {
    // Bit 0x1, together with 0x100, makes up the 0x101 mask that guards every product-derived view
    // write.
    this.product = product;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(110);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceViewId, final View v) {
    // sourceViewId is the tag given to a PositionClickListener, not a view id: 0x2 is the batch
    // area and 0x1 the name area. Arrow cases never fall through.
    switch (sourceViewId) {
      case 0x2 -> {
        // The product and listener are read at tap time, so a tap reports whatever was bound last.
        // Without a listener the tap is ignored, and a null product is passed on as it is.
        final BillProduct product = this.product;
        final IndexedItemCallback<BillProduct> productClickListener = this.productClickListener;
        final boolean productProductClickListener = (productClickListener) != (null);
        if (productProductClickListener) {
          productClickListener.onIndexedItem(R.id.batchLL, product);
        }
      }
      case 0x1 -> {
        final BillProduct product = this.product;
        final IndexedItemCallback<BillProduct> productClickListener = this.productClickListener;
        final boolean productProductClickListener = (productClickListener) != (null);
        if (productProductClickListener) {
          productClickListener.onIndexedItem(R.id.constraint, product);
        }
      }
    }
  }

  @Override
  public void setPosition(final int position) {

  }

  @Override
  public void setSelectedState(final boolean selectedState) {

  }

  @Override
  public void setProductClickListener(final IndexedItemCallback<BillProduct> productClickListener) {
    this.productClickListener = productClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    // No block in executeBindings() is guarded by 0x8 alone, because the listener is used only
    // inside onItemClick. The bit still makes hasPendingBindings() report true until the next
    // pass.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setEditable(final boolean editable) {

  }

  @Override
  public void setDonate(final boolean checked) {

  }

  @Override
  public void setSettings(final BillSettings settings) {
    // Only stores the settings. No flag is set, no rebind is requested, and executeBindings() does
    // not read this field.
    this.settings = settings;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The bits are copied and zeroed under the same lock the setters take. A setter that runs
    // during the pass therefore sets its bit again for the following pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals hold the product reference and the count, so every view in this pass is written from
    // the same values even if a setter runs meanwhile.
    final ProductEntity product = this.product;
    final int position = this.position;

    boolean productIsSku = false;
    boolean productIsBatch = false;
    boolean productIsDonate = false;
    String quantityTextStr = null;
    String productComment = null;
    String barcodeTextStr = null;
    String productProductName = null;
    String batchNoTextStr = null;
    String amountTextStr = null;
    int skuVisibility = 0;
    String customerTextStr = null;
    String inputQtyTextStr = null;
    String productGetStandardModel = null;
    String productValidDate = null;
    String productProduceDate = null;
    String changeTextStr = null;
    int nonSkuVisibility = 0;
    int batchLayoutVisibility = 0;
    String priceTextStr = null;
    String quantityUnitTextStr = null;
    int commentLLVisibility = 0;

    // 0x101 is hit by a new product (0x1) or a full rebind (0x100), and every product-derived text
    // and visibility is then recomputed.
    if ((dirtyFlags & 0x101L) != 0) {
      double productInputQty = 0.0;
      double productDiscountPrice = 0.0;
      double productQuantity = 0.0;
      double productAmount = 0.0;
      String productUnitName = null;
      // With a null product the defaults stand. Numbers format from 0.0, strings stay null and the
      // sku, batch and donate flags are false. Sku and batch views are hidden, non-sku views
      // shown, the comment hidden, and the gift layout visible because quantityHidden becomes
      // true.
      if (product != null) {
        productAmount = product.amount;
        customerTextStr = product.customerName;
        productInputQty = product.inputQty;
        productIsSku = product.isSku;
        productGetStandardModel = product.getStandardModel();
        productDiscountPrice = product.discountPrice;
        productProduceDate = product.produceDate;
        productUnitName = product.unitName;
        productComment = product.comment;
        barcodeTextStr = product.barcode;
        productQuantity = product.quantity;
        batchNoTextStr = product.batchNo;
        productProductName = product.getName();
        productIsBatch = product.isBatch();
        productValidDate = product.validDate;
        productIsDonate = product.isDonate();
      }

      // These writes only record which branch was taken. Apart from 0x8000, which quantityHidden
      // tests, no view write reads the branch bits set here and below.
      if ((dirtyFlags & 0x101L) != 0) {
        if (productIsSku) {
          dirtyFlags |= 0x100000L | 0x1000000L;
        } else {
          dirtyFlags |= 0x80000L | 0x800000L;
        }
      }
      if ((dirtyFlags & 0x101L) != 0) {
        if (productIsBatch) {
          dirtyFlags |= 0x400L | 0x40000L;
        } else {
          dirtyFlags |= 0x200L | 0x20000L;
        }
      }
      if ((dirtyFlags & 0x101L) != 0) {
        if (productIsDonate) {
          dirtyFlags |= 0x10000L | 0x4000000L;
        } else {
          dirtyFlags |= 0x8000L | 0x2000000L;
        }
      }

      // read DecimalMath.formatAmount(product.amount)
      amountTextStr = DecimalMath.formatAmount(productAmount);
      // read DecimalMath.formatQuantity(product.inputQty)
      inputQtyTextStr = DecimalMath.formatQuantity(productInputQty);
      // Sku rows swap layouts. footerLayout and bottomLayout use nonSkuVisibility while scrollView
      // uses skuVisibility, so exactly one of the two groups is shown.
      nonSkuVisibility = productIsSku ? View.GONE : View.VISIBLE;
      skuVisibility = productIsSku ? View.VISIBLE : View.GONE;
      // read DecimalMath.formatPrice(product.discountPrice)
      final String discountPriceStr = DecimalMath.formatPrice(productDiscountPrice);
      // Both a null comment and a zero-length comment count as empty, and either one hides
      // commentLL.
      final boolean productCommentIsEmpty = TextUtils.isEmpty(productComment);
      // read DecimalMath.formatQuantity(product.quantity)
      quantityTextStr = DecimalMath.formatQuantity(productQuantity);
      batchLayoutVisibility = productIsBatch ? View.VISIBLE : View.GONE;
      // Donated products show the gift_only string in changeText; all other products show the
      // change string.
      changeTextStr = productIsDonate ? (changeText.getResources().getString(R.string.gift_only)) :
              (changeText.getResources().getString(R.string.change));

      if ((dirtyFlags & 0x101L) != 0) {
        if (productCommentIsEmpty) {
          dirtyFlags |= 0x400000L;
        } else {
          dirtyFlags |= 0x200000L;
        }
      }

      // Example: a discountPrice of 12.5 becomes the price_symbol string followed directly by
      // DecimalMath.formatPrice(12.5).
      priceTextStr = (priceText.getResources().getString(R.string.price_symbol)) + (discountPriceStr);
      commentLLVisibility = productCommentIsEmpty ? View.GONE : View.VISIBLE;
      // The text is the x string, then the formatted quantity, then unitName, with no separators.
      // It goes to totalText, while the bare quantity goes to mboundView15.
      quantityUnitTextStr = ((totalText.getResources().getString(R.string.x)) + (quantityTextStr))
              + (productUnitName);
    }

    String positionTextStr = null;
    // A new count (0x10) or a full rebind recomputes only the position text. A product change
    // alone leaves it untouched.
    if ((dirtyFlags & 0x110L) != 0) {
      // read String.valueOf(position)
      positionTextStr = String.valueOf(position);
    }

    // the check layout is shown for sku or batch products
    int checkLayoutVisibility = 0;
    if ((dirtyFlags & 0x101L) != 0) {
      // divider is shown when the product is sku or batch. For example, an sku product that is not
      // batch still shows it.
      final boolean productIsSkuOrBatch = productIsSku || productIsBatch;
      if ((dirtyFlags & 0x101L) != 0) {
        if (productIsSkuOrBatch) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      checkLayoutVisibility = productIsSkuOrBatch ? View.VISIBLE : View.GONE;
    }

    // 0x8000 is set only for products that are not donated
    final boolean quantityHidden = (dirtyFlags & 0x8000L) != 0
            ? !(product != null ? product.isQuantityShow : false) : false;

    // Worked cases: a donated product gives VISIBLE. A product that is not donated and has
    // isQuantityShow false gives VISIBLE through quantityHidden. A product that is not donated and
    // has isQuantityShow true gives GONE.
    int giftLayoutVisibility = 0;
    if ((dirtyFlags & 0x101L) != 0) {
      boolean showGiftLayout = true;
      if (!productIsDonate) {
        showGiftLayout = quantityHidden;
      }
      if ((dirtyFlags & 0x101L) != 0) {
        if (showGiftLayout) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      giftLayoutVisibility = showGiftLayout ? View.VISIBLE : View.GONE;
    }

    // Views are written only after every value has been computed, and only on a product change or
    // a full rebind.
    if ((dirtyFlags & 0x101L) != 0) {
      TextViewBindings.setTextIfChanged(this.titleView, barcodeTextStr);
      this.summaryLayout.setVisibility(batchLayoutVisibility);
      TextViewBindings.setTextIfChanged(this.quantityText, batchNoTextStr);
      TextViewBindings.setTextIfChanged(this.unitText, customerTextStr);
      this.footerLayout.setVisibility(nonSkuVisibility);
      this.divider.setVisibility(checkLayoutVisibility);
      TextViewBindings.setTextIfChanged(this.stockText, productProduceDate);
      TextViewBindings.setTextIfChanged(this.mboundView15, quantityTextStr);
      TextViewBindings.setTextIfChanged(this.inputQtyText, inputQtyTextStr);
      this.commentLL.setVisibility(commentLLVisibility);
      TextViewBindings.setTextIfChanged(this.commentText, productComment);
      this.giftLayout.setVisibility(giftLayoutVisibility);
      TextViewBindings.setTextIfChanged(this.changeText, changeTextStr);
      TextViewBindings.setTextIfChanged(this.priceText, priceTextStr);
      TextViewBindings.setTextIfChanged(this.amountText, amountTextStr);
      TextViewBindings.setTextIfChanged(this.totalText, quantityUnitTextStr);
      this.bottomLayout.setVisibility(nonSkuVisibility);
      this.scrollView.setVisibility(skuVisibility);
      TextViewBindings.setTextIfChanged(this.subtitleText, productGetStandardModel);
      TextViewBindings.setTextIfChanged(this.labelText, productProductName);
      TextViewBindings.setTextIfChanged(this.hintText, productValidDate);
    }
    // Click listeners are attached only during a full rebind, because the two listener objects
    // never change after construction.
    if ((dirtyFlags & 0x100L) != 0) {
      this.summaryLayout.setOnClickListener(this.batchClickListener);
      this.contentLayout.setOnClickListener(this.nameClickListener);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      TextViewBindings.setTextIfChanged(this.taxText, positionTextStr);
    }
  }

  /**
   * @return true if the binding has pending updates
   */
  @Override
  public boolean hasPendingBindings() {
    // Reports true while any bit from a setter or from invalidateAll() is still waiting for
    // executeBindings().
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Replaces the flags instead of ORing them. 0x100 intersects the 0x101, 0x110 and 0x100 masks,
    // so the next pass rewrites every view and reattaches the listeners.
    synchronized (this) {
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  private ProductItemBinding(final DataBindingComponent bindingComponent, final View root,
                             Object[] bindings) {
    // Slot indices are fixed by the layout mapping. The superclass receives the shared views in
    // its own parameter order, and this class keeps slots 0, 15, 16, 18, 19, 21 and 22 itself.
    super(bindingComponent, root, 0

            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[26]
            , (ImageView) bindings[30]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[14]
            , (View) bindings[23]
            , (RecyclerView) bindings[29]

            , (TextView) bindings[11]
            , (TextView) bindings[27]
            , (TextView) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[13]
            , (NestedScrollView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[28]);
    // Clearing each tag removes the layout marker that mapBindings used to find the view, so the
    // view's tag is free for ordinary use afterwards.
    this.titleView.setTag(null);
    this.summaryLayout.setTag(null);
    this.quantityText.setTag(null);
    this.contentLayout.setTag(null);
    this.unitText.setTag(null);
    this.taxText.setTag(null);
    this.footerLayout.setTag(null);
    this.stockText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.inputQtyText = (TextView) bindings[16];
    this.inputQtyText.setTag(null);
    this.commentLL = (LinearLayout) bindings[18];
    this.commentLL.setTag(null);
    this.commentText = (TextView) bindings[19];
    this.commentText.setTag(null);
    this.giftLayout = (ConstraintLayout) bindings[21];
    this.giftLayout.setTag(null);
    this.changeText = (TextView) bindings[22];
    this.changeText.setTag(null);
    this.priceText.setTag(null);
    this.amountText.setTag(null);
    this.totalText.setTag(null);
    this.bottomLayout.setTag(null);
    this.scrollView.setTag(null);
    this.subtitleText.setTag(null);
    this.labelText.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    // The ids 0x1 and 0x2 must match the cases in onItemClick. executeBindings() puts 0x1 on
    // contentLayout and 0x2 on summaryLayout.
    this.nameClickListener = new PositionClickListener(this, 0x1);
    this.batchClickListener = new PositionClickListener(this, 0x2);

    // Runs last so that every field is set before the first pass. It replaces the initial -1 with
    // 0x100.
    invalidateAll();
  }
}
