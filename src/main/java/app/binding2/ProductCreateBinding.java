/*
 * Binds a product-editing form. Eight text fields show values read from a ProductBean, and through
 * inverse listeners each user edit is written back into that same bean. It also forwards a text
 * label and an IndexedItemCallback to the included image-picker binding. Setters mark bits in
 * dirtyFlags (1 text, 2 product, 4 handler) and request a rebind; executeBindings takes and clears
 * the bits and updates only the matching views, with bit 8 meaning a full rebind that every mask
 * includes. Text watchers are installed only on a full rebind, so they are attached once when the
 * constructor calls invalidateAll, while a new product only refreshes the field contents.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbelor.jdxs.R;
import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.product.ProductBean;

public class ProductCreateBinding extends ProductCreateExtendFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * ConstraintLayout from slot 1, the parent under which the image item layout is included.
   */
  private final ConstraintLayout rootLayout7;
  /**
   * Each of these editors is filled from the product and has an inverse listener that writes its
   * edits back to it.
   */
  private final EditText highestStockEdit;
  private final EditText lowestStockEdit;
  /**
   * Child binding of the included image item; it receives the label and callback and runs at the
   * end of each pass.
   */
  private final BaseImagePickerBinding imageItemBinding;
  private final EditText standardEdit;
  private final EditText modelEdit;
  private final EditText placeEdit;
  private final EditText brandEdit;
  private final EditText taxRateEdit;
  /**
   * Bits: 1 text, 2 product, 4 handler, 8 full rebind. The -1 start value is replaced when the
   * constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    // 28 slots; the image item layout is included under slot 1 and its binding fills slot 18.
    INCLUDES = new ViewDataBinding.IncludedLayouts(28);
    INCLUDES.setIncludes(1,new String[]{"product_create_image_item"}, new int[]{
        18}, new int[]{R.layout.product_create_image_item});
    VIEWS_WITH_IDS = new SparseIntArray();
    // Views with an id but no expression fill slots 12 to 17 and 19 to 27, around the include's
    // slot 18.
    VIEWS_WITH_IDS.put(R.id.line1,  12);
    VIEWS_WITH_IDS.put(R.id.line2,  13);
    VIEWS_WITH_IDS.put(R.id.line3,  14);
    VIEWS_WITH_IDS.put(R.id.line4,  15);
    VIEWS_WITH_IDS.put(R.id.line5,  16);
    VIEWS_WITH_IDS.put(R.id.line7,  17);
    VIEWS_WITH_IDS.put(R.id.row1LL,  19);
    VIEWS_WITH_IDS.put(R.id.row2LL,  20);
    VIEWS_WITH_IDS.put(R.id.row3LL,  21);
    VIEWS_WITH_IDS.put(R.id.row4LL,  22);
    VIEWS_WITH_IDS.put(R.id.row5LL,  23);
    VIEWS_WITH_IDS.put(R.id.row6LL,  24);
    VIEWS_WITH_IDS.put(R.id.row7LL,  25);
    VIEWS_WITH_IDS.put(R.id.row8LL,  26);
    VIEWS_WITH_IDS.put(R.id.picHintTV,  27);
  }

  public ProductCreateBinding(DataBindingComponent bindingComponent, View root) {
    // Walks the inflated tree once and returns all 28 slots for the private constructor to cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
  }

  private ProductCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0. The slot order must match the superclass constructor's parameters; a
    // wrong index hands a view to the wrong field or fails the cast.
    super(
        bindingComponent,
        root,
        0,
        (ConstraintLayout) bindings[2],
        (View) bindings[12],
        (View) bindings[13],
        (View) bindings[14],
        (View) bindings[15],
        (View) bindings[16],
        (View) bindings[17],
        (NestedScrollView) bindings[0],
        (EditText) bindings[8],
        (TextView) bindings[27],
        (LinearLayout) bindings[19],
        (LinearLayout) bindings[20],
        (LinearLayout) bindings[21],
        (LinearLayout) bindings[22],
        (LinearLayout) bindings[23],
        (LinearLayout) bindings[24],
        (LinearLayout) bindings[25],
        (LinearLayout) bindings[26],
        (ConstraintLayout) bindings[9]);

    this.rootLayout.setTag(null);
    this.rootLayout7 = (ConstraintLayout) bindings[1];
    this.rootLayout7.setTag(null);
    this.highestStockEdit = (EditText) bindings[10];
    this.highestStockEdit.setTag(null);
    this.lowestStockEdit = (EditText) bindings[11];
    this.lowestStockEdit.setTag(null);

    this.imageItemBinding = (BaseImagePickerBinding) bindings[18];
    // Registers the image item binding as a child so it takes part in this binding's rebinds.
    setContainedBinding(imageItemBinding);
    this.standardEdit = (EditText) bindings[3];
    this.standardEdit.setTag(null);
    this.modelEdit = (EditText) bindings[4];
    this.modelEdit.setTag(null);
    this.placeEdit = (EditText) bindings[5];
    this.placeEdit.setTag(null);
    this.brandEdit = (EditText) bindings[6];
    this.brandEdit.setTag(null);
    this.taxRateEdit = (EditText) bindings[7];
    this.taxRateEdit.setTag(null);
    this.scrollView.setTag(null);
    this.editText.setTag(null);
    this.rootLayout2.setTag(null);

    setRootTag(root);
    // Sets bit 8, so the first pass fills the fields, installs the watchers and pushes the label
    // and callback.
    invalidateAll();
  }

  @Override
  public void setHandler(IndexedItemCallback<String> handler) {
    // The handler is only forwarded to the image item, on bit 4 or a full rebind.
    this.handler = handler;
    synchronized (this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setText(String text) {
    // Bit 1 feeds only the image item's label.
    this.text = text;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setProduct(ProductBean product) {
    // The inverse listeners read this field at each edit, so once a new product is set, later
    // edits go to the new bean and the fields refresh from it.
    this.product = product;
    synchronized (this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and reset under the lock, so a setter that runs during this pass marks new work
    // instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String text = this.text;
    java.lang.String productUtilsGetComment = null;
    java.lang.String productTaxRateString = null;
    com.welbelor.jdxs.bean.product.ProductBean product = this.product;
    java.lang.String productUtilsGetPlace = null;
    java.lang.String productUtilsGetModel = null;
    java.lang.String productUtilsGetStandard = null;
    java.lang.String productUtilsGetLowestStock = null;
    java.lang.String productUtilsGetBrand = null;
    app.listener.IndexedItemCallback<java.lang.String> handler = this.handler;
    java.lang.String productUtilsGetHighestStock = null;

    // 0xa is product (2) or full rebind (8). With a null product every string stays null, and the
    // fields below are given null text.
    if ((dirtyFlags & 0xaL) != 0) {


      if (product != null) {
        // read product.getComment()
        productUtilsGetComment = product.getComment();
        // read product.taxRateString
        productTaxRateString = product.taxRateString;
        // read product.getPlace()
        productUtilsGetPlace = product.getPlace();
        // read product.getModel()
        productUtilsGetModel = product.getModel();
        // read product.getStandard()
        productUtilsGetStandard = product.getStandard();
        // read product.getLowestStock()
        productUtilsGetLowestStock = product.getLowestStock();
        // read product.getBrand()
        productUtilsGetBrand = product.getBrand();
        // read product.getHighestStock()
        productUtilsGetHighestStock = product.getHighestStock();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // TextViewBindingAdapter.setText leaves a field alone when its text already equals the new
      // value.
      TextViewBindingAdapter.setText(this.highestStockEdit, productUtilsGetHighestStock);
      TextViewBindingAdapter.setText(this.lowestStockEdit, productUtilsGetLowestStock);
      TextViewBindingAdapter.setText(this.standardEdit, productUtilsGetStandard);
      TextViewBindingAdapter.setText(this.modelEdit, productUtilsGetModel);
      TextViewBindingAdapter.setText(this.placeEdit, productUtilsGetPlace);
      TextViewBindingAdapter.setText(this.brandEdit, productUtilsGetBrand);
      TextViewBindingAdapter.setText(this.taxRateEdit, productTaxRateString);
      TextViewBindingAdapter.setText(this.editText, productUtilsGetComment);
    }
    // Only the full-rebind bit installs the watchers. The before, on and after callbacks are null,
    // and the inverse listener is the one that fires on each text change.
    if ((dirtyFlags & 0x8L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.highestStockEdit, null, null, null, highestStockListener);
      TextViewBindingAdapter.setTextWatcher(this.lowestStockEdit, null, null, null, lowestStockListener);
      TextViewBindingAdapter.setTextWatcher(this.standardEdit, null, null, null, standardListener);
      TextViewBindingAdapter.setTextWatcher(this.modelEdit, null, null, null, modelListener);
      TextViewBindingAdapter.setTextWatcher(this.placeEdit, null, null, null, placeListener);
      TextViewBindingAdapter.setTextWatcher(this.brandEdit, null, null, null, brandListener);
      TextViewBindingAdapter.setTextWatcher(this.taxRateEdit, null, null, null, taxRateListener);
      TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, commentListener);
    }
    // 0xc: handler (4) or full rebind.
    if ((dirtyFlags & 0xcL) != 0) {

      this.imageItemBinding.setCallback(handler);
    }
    // 0x9: text (1) or full rebind; the text becomes the image item's label.
    if ((dirtyFlags & 0x9L) != 0) {

      this.imageItemBinding.setLabel(text);
    }
    // Applies the image item's pending values now, in this same pass.
    executeBindingsOn(imageItemBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // True while this binding or the image item still has work.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (imageItemBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 8 alone suffices because every mask in executeBindings contains it.
      dirtyFlags = 0x8L;
    }
    imageItemBinding.invalidateAll();
    requestRebind();
  }
  /**
   * The listeners are instance field initializers, so they exist before the constructor body runs.
   * Each one reads its editor only when a change fires, which is why it can refer to editors the
   * constructor assigns later.
   */
  private androidx.databinding.InverseBindingListener highestStockListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the editor's current text and stores it in the product; an edit made while product
      // is null is not stored anywhere.
      java.lang.String productSetHighestStock = TextViewBindingAdapter.getTextString(highestStockEdit);
      com.welbelor.jdxs.bean.product.ProductBean product = ProductCreateBinding.this.product;

      if (product != null) {
        product.setHighestStock(productSetHighestStock);
      }
    }
  };
  private androidx.databinding.InverseBindingListener lowestStockListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String productSetLowestStock = TextViewBindingAdapter.getTextString(lowestStockEdit);
      com.welbelor.jdxs.bean.product.ProductBean product = ProductCreateBinding.this.product;

      if (product != null) {
        product.setLowestStock(productSetLowestStock);
      }
    }
  };
  private androidx.databinding.InverseBindingListener standardListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String productSetStandard = TextViewBindingAdapter.getTextString(standardEdit);
      com.welbelor.jdxs.bean.product.ProductBean product = ProductCreateBinding.this.product;

      if (product != null) {
        product.setStandard(productSetStandard);
      }
    }
  };
  private androidx.databinding.InverseBindingListener modelListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String productSetModel = TextViewBindingAdapter.getTextString(modelEdit);
      com.welbelor.jdxs.bean.product.ProductBean product = ProductCreateBinding.this.product;

      if (product != null) {
        product.setModel(productSetModel);
      }
    }
  };
  private androidx.databinding.InverseBindingListener placeListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String productSetPlace = TextViewBindingAdapter.getTextString(placeEdit);
      com.welbelor.jdxs.bean.product.ProductBean product = ProductCreateBinding.this.product;

      if (product != null) {
        product.setPlace(productSetPlace);
      }
    }
  };
  private androidx.databinding.InverseBindingListener brandListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String productSetBrand = TextViewBindingAdapter.getTextString(brandEdit);
      com.welbelor.jdxs.bean.product.ProductBean product = ProductCreateBinding.this.product;

      if (product != null) {
        product.setBrand(productSetBrand);
      }
    }
  };
  private androidx.databinding.InverseBindingListener taxRateListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Tax rate is written straight into the taxRateString field, the same field the forward
      // binding reads, instead of through a setter.
      java.lang.String productTaxRateString = TextViewBindingAdapter.getTextString(taxRateEdit);
      com.welbelor.jdxs.bean.product.ProductBean product = ProductCreateBinding.this.product;

      boolean productJavaLangObjectNull = false;
      productJavaLangObjectNull = (product) != (null);
      if (productJavaLangObjectNull) {

        product.taxRateString = productTaxRateString;

      }
    }
  };
  private androidx.databinding.InverseBindingListener commentListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // editText holds the comment, so its edits go to setComment.
      java.lang.String productSetComment = TextViewBindingAdapter.getTextString(editText);
      com.welbelor.jdxs.bean.product.ProductBean product = ProductCreateBinding.this.product;

      if (product != null) {
        product.setComment(productSetComment);
      }
    }
  };
}
