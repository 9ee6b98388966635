/*
 * Binds a bill product summary screen. It fills in the product name, the order labels and lack
 * quantity, a title, a list that a batch flag shows or hides, and an included toolbar whose click
 * handler and button texts are set here. Setters store a value, set a bit in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and refreshes only the views tied
 * to the changed inputs. The toolbar is a nested binding, so invalidation, the pending check and
 * execution are each passed on to it as well.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;


import ui.binding.TextViewBindings;
import app.util.DecimalMath;
public class ProductSummaryBinding extends BillBatchFragmentBinding {
  /**
   * The root layout includes the toolbar layout, whose binding is placed in slot 8 of the 11-entry
   * bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);

  private static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    includedLayouts.setIncludes(0, new String[] {"toolbar"}, new int[]{8}, new int[]{R.layout.toolbar});
    // headerCL and quantityLL are found by id and stored at slots 9 and 10.
    viewIndexes.put(R.id.headerCL, 9);
    viewIndexes.put(R.id.quantityLL, 10);
  }

  private final TextView orderIdLabel;

  private final TextView remarkText;

  private final TextView lackLabel;

  private final TextView lackQtyText;

  /**
   * Bits of pending changes: 0x2 product, 0x4 click listener, 0x8 showBatch, 0x10 title, 0x20 full
   * refresh. It starts fully set until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public ProductSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexes));
  }

  private ProductSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9], (RecyclerView) bindings[7], (TextView) bindings[1], (LinearLayout) bindings[10], (TextView) bindings[6], (ToolbarBinding) bindings[8]
    );
    this.rootLayout.setTag(null);
    this.listView.setTag(null);
    this.orderIdLabel = (TextView) bindings[2];
    this.orderIdLabel.setTag(null);
    this.remarkText = (TextView) bindings[3];
    this.remarkText.setTag(null);
    this.lackLabel = (TextView) bindings[4];
    this.lackLabel.setTag(null);
    this.lackQtyText = (TextView) bindings[5];
    this.lackQtyText.setTag(null);
    this.hintText.setTag(null);
    this.subtitleText.setTag(null);
    // Registers the included toolbar binding with this one; this can only run after super has
    // stored toolbar.
    setContainedBinding(toolbar);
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
    // Pending work in the included toolbar also counts as pending here, since executeBindings runs
    // it too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 32;
    }
    // Invalidating the toolbar as well keeps the nested binding in step on a full refresh.
    toolbar.invalidateAll();
    requestRebind();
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
  public void setShowBatch(boolean showBatch) {
    this.showBatch = showBatch;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void setProduct(BillProduct product) {
    this.product = product;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProductEntity product = this.product;
    View.OnClickListener clickListener = this.clickListener;
    boolean showBatch = this.showBatch;
    String title = this.title;
    double lackQty = 0.0;
    String orderId = null;
    // 0x22 is product or full refresh. With a null product, orderId stays null and lackQty stays
    // 0.0, so the order views become GONE and the quantity shows the formatted zero.
    long productFlags = dirtyFlags & 0x22L;
    int orderVisibility;
    String lackQtyStr;
    String productName;
    if (productFlags != 0) {
        if (product != null) {
            productName = product.getName();
            orderId = product.getOrderId();
            lackQty = product.getLackQty();
        } else {
            productName = null;
        }
        boolean isOrderIdEmpty = TextUtils.isEmpty(orderId);
        lackQtyStr = DecimalMath.formatQuantity(lackQty);
        if (productFlags != 0) {
            dirtyFlags |= isOrderIdEmpty ? 0x800L : 0x400L;
        }
        // order related views are hidden when the product has no order id
        orderVisibility = isOrderIdEmpty ? View.GONE : View.VISIBLE;
    } else {
        productName = null;
        lackQtyStr = null;
        orderVisibility = 0;
    }
    // 0x28 is showBatch or full refresh. The list and the subtitle swap places: true gives the
    // list VISIBLE and the subtitle INVISIBLE, false gives the reverse. INVISIBLE keeps each
    // view's space in the layout.
    long batchFlags = dirtyFlags & 0x28L;
    int listVisibility;
    int subtitleVisibility;
    if (batchFlags != 0) {
        if (batchFlags != 0) {
            dirtyFlags |= showBatch ? 0x200L : 0x100L;
        }
        boolean hideBatch = !showBatch;
        listVisibility = showBatch ? View.VISIBLE : View.INVISIBLE;
        if ((dirtyFlags & 0x28L) != 0) {
            dirtyFlags |= hideBatch ? 0x80L : 0x40L;
        }
        subtitleVisibility = !hideBatch ? View.INVISIBLE : View.VISIBLE;
    } else {
        // These zeros are never applied, because they are read only under the same masks that ran
        // the branches above.
        listVisibility = 0;
        subtitleVisibility = 0;
    }
    long titleFlags = dirtyFlags & 0x30L;

    if ((dirtyFlags & 0x28L) != 0) {
        this.listView.setVisibility(listVisibility);
        this.subtitleText.setVisibility(subtitleVisibility);
    }
    // This is guarded by the same 0x22 mask as the computation, so the text and visibility come
    // from this pass.
    if ((dirtyFlags & 0x22L) != 0) {
        this.orderIdLabel.setVisibility(orderVisibility);
        this.lackLabel.setVisibility(orderVisibility);
        TextViewBindings.setTextIfChanged(this.lackQtyText, lackQtyStr);
        this.lackQtyText.setVisibility(orderVisibility);
        TextViewBindings.setTextIfChanged(this.hintText, productName);
    }
    if (titleFlags != 0) {
        TextViewBindings.setTextIfChanged(this.remarkText, title);
    }
    // 0x24 is click listener or full refresh. The listener is handed to the toolbar binding rather
    // than set on views here.
    if ((dirtyFlags & 0x24L) != 0) {
        this.toolbar.setClickHandler(clickListener);
    }
    // Only the full-refresh bit reaches this, so the toolbar button texts are set on the first
    // bind and after invalidateAll, but not when an ordinary setter runs.
    if ((dirtyFlags & 0x20L) != 0) {
        this.toolbar.setRightText(getRoot().getResources().getString(R.string.batch_select));
        this.toolbar.setLeftText(getRoot().getResources().getString(R.string.sure));
    }
    // Runs the toolbar's own pending bindings on every pass, after its inputs above have been set.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
