/*
 * Binds one order product row. The product variable fills a name text, a lack-quantity text and a
 * checked or empty selection box, and a click on the row reports the product to a handler. Each
 * setter records which input changed as a bit in mDirtyFlags and requests a rebind: 0x1 is the
 * product, 0x2 the handler and 0x4 a full rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views that the set bits cover.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductBean;

import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
public class OrderProductItemBindingImpl extends BillOrderProductBinding implements PositionClickListener.OnItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // oweTV has an id but no binding expression. Its slot, index 4 in the mapped array, is handed
    // to the superclass without being bound.
    sViewsWithIds.put(R.id.oweTV, 4);
  }

  private final View.OnClickListener mCallback2;

  /**
   * The constructor's invalidateAll replaces this -1 with 0x4 alone. Both the 0x5 and 0x4 masks in
   * executeBindings match it, so the first pass sets every view and the click listener.
   */
  private long mDirtyFlags = -1L;

  public OrderProductItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the inflated tree into an array of 5 views: four are found by their
    // binding tags and oweTV through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OrderProductItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1]);
    // These tags were used only so mapBindings could find the views; they are cleared now that the
    // references are held in fields.
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    this.priceView.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    // Wraps this binding as the click target under id 1; the listener is built once and reused on
    // every bind.
    mCallback2 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setHandler(IndexedItemCallback<BillOrderProductBean> Handler) {
    // The handler is read only at click time, so bit 0x2 is outside every mask in executeBindings
    // and triggers no view update.
    this.handler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setProduct(BillOrderProductBean Product) {
    this.product = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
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
    // Both values are read when the click happens, so a product or handler set after the last bind
    // is still the one reported. The position argument is ignored, and R.id.constraint is passed
    // as the id.
    BillOrderProductBean product = this.product;
    IndexedItemCallback<BillOrderProductBean> handlerClass = this.handler;
    // handler != null
    boolean handlerClassJavaLangObjectNull = (handlerClass) != (null);
    if (handlerClassJavaLangObjectNull) {
      handlerClass.onIndexedItem(R.id.constraint, product);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // fresh bits and gets its own later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field component.product
    BillOrderProductBean product = this.product;
    Drawable selectedDrawable = null;
    boolean productIsSelected = false;
    java.lang.String lackQtyStr = null;
    java.lang.String productName = null;

    if ((dirtyFlags & 0x5L) != 0) {

      // With a null product, productName and lackQtyStr stay null and productIsSelected stays
      // false, so the texts are cleared and the empty box drawable is shown.
      if((product) != (null)) {
        // read product.isSelected
        productIsSelected = product.isSelected;
        // read product.productName
        productName = product.productName;
        // read product.lackQty
        lackQtyStr = product.lackQty;
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(productIsSelected) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // checked box for a selected product, empty box otherwise
      Context context;
      if (productIsSelected) {
            context = imageView.getContext();
            selectedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_selected);
          } else {
            context = imageView.getContext();
            selectedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_select_box);
          }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, productName);
      TextViewBindingAdapter.setText(this.priceView, lackQtyStr);
      ImageViewBindingAdapter.setImageDrawable(this.imageView, selectedDrawable);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is attached only on a full rebind, because mCallback2 never changes after
      // construction.
      this.rootLayout.setOnClickListener(mCallback2);
    }
  }
}
