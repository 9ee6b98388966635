/*
 * Binds one sku row. setSelected and setSku store their values, set bits in mDirtyFlags and
 * request a rebind. executeBindings() then writes the check-mark visibility, the sku text, a
 * stock-over-openable-stock line, and a lack quantity coloured by whether it is zero. The
 * inherited clickListener reaches the row through a reusable OnClickWrapper, which is refreshed
 * only when the 0xa mask is hit. Bits 0x1, 0x4 and 0x8 mean a selection change, a new sku and a
 * full rebind, and 0x2 pairs with the click listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public class SkuItemBinding18 extends SkuBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are mapped by id, so every slot comes from tagged views.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout skuLL;
  private final LinearLayout checkLL;
  private final TextView nameText;
  private final TextView codeText;
  private final TextView stockText;

  private long mDirtyFlags = -1L;
  private OnClickWrapper listenerWrapper;

  public SkuItemBinding18(final DataBindingComponent binding, final View root) {
    // mapBindings fills a 6-slot array, which the private constructor then unpacks.
    this(binding, root, ViewDataBinding.mapBindings(binding, root, 6, sIncludes,
            sViewsWithIds));
  }

  @Override
  public void setSelected(final boolean selected) {
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  public void setSku(final SkuEntity sku) {
    this.sku = sku;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The selection flag, listener and sku are copied to locals once, so every write in the pass
    // uses the same values.
    final boolean selected = this.selected;
    final View.OnClickListener clickListener = this.clickListener;
    final SkuEntity sku = this.sku;

    int stockTextColor = 0;
    int checkLLVisibility = 0;
    // 0x9 is hit by a selection change or a full rebind. checkLL is shown only for a selected row.
    if ((dirtyFlags & 0x9L) != 0) {
      if ((dirtyFlags & 0x9L) != 0) {
        if (selected) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      checkLLVisibility = selected ? View.VISIBLE : View.GONE;
    }

    String nameTextStr = null;
    OnClickWrapper listenerWrapperJavaLangObjectNullClickListener = null;
    // With a null listener the wrapper is left untouched and null is passed on below, which clears
    // the row's click listener.
    if ((dirtyFlags & 0xaL) != 0 && clickListener != null) {
      // the wrapper is created once and reused
      OnClickWrapper listenerWrapperLocalListenerWrapper = this.listenerWrapper;
      if (listenerWrapperLocalListenerWrapper == null) {
        listenerWrapperLocalListenerWrapper = new OnClickWrapper();
        this.listenerWrapper = listenerWrapperLocalListenerWrapper;
      }
      listenerWrapperJavaLangObjectNullClickListener =
              listenerWrapperLocalListenerWrapper.setListener(clickListener);
    }

    String codeTextStr = null;
    String stockTextStr = null;
    // 0xc is hit by a new sku or a full rebind. A null sku formats every number from 0.0 and
    // leaves the name null.
    if ((dirtyFlags & 0xcL) != 0) {
      double skuStock = 0.0;
      double skuLackQty = 0.0;
      double skuOpenableStock = 0.0;
      if (sku != null) {
        // read sku.getStock()
        skuStock = sku.getStock();
        // read sku.getLackQty()
        skuLackQty = sku.getLackQty();
        // read sku.skuShow
        nameTextStr = sku.skuShow;
        // read sku.getOpenableStock()
        skuOpenableStock = sku.getOpenableStock();
      }

      // read DecimalMath.formatQuantity(sku.getStock())
      final String stockTextStrSkuStock = DecimalMath.formatQuantity(skuStock);
      // read DecimalMath.formatQuantity(sku.getLackQty())
      stockTextStr = DecimalMath.formatQuantity(skuLackQty);
      // The comparison is exact, so a lack quantity of 0.0 or -0.0 counts as none and picks
      // text_hint. Any other value, for example 0.5, picks text_red.
      final boolean skuLackQtyEq0 = skuLackQty == 0.0;
      // read DecimalMath.formatQuantity(sku.getOpenableStock())
      final String openableStockStr = DecimalMath.formatQuantity(skuOpenableStock);
      if ((dirtyFlags & 0xcL) != 0) {
        if (skuLackQtyEq0) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // read sku.getLackQty() == 0 ? @color/text_hint : @color/text_red
      stockTextColor = skuLackQtyEq0 ? ViewDataBinding.getColorFromResource(stockText, R.color.text_hint) :
              ViewDataBinding.getColorFromResource(stockText, R.color.text_red);
      // Example: a stock of 10 and an openable stock of 8 give formatQuantity(10) + "/" +
      // formatQuantity(8) in codeText. stockText shows the lack quantity instead.
      codeTextStr = (stockTextStrSkuStock + "/") + (openableStockStr);
    }

    // Runs on bit 0x2 or 0x8 and sets either the wrapper or null.
    if ((0xaL & dirtyFlags) != 0) {
      rootLayout.setOnClickListener(listenerWrapperJavaLangObjectNullClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.checkLL.setVisibility(checkLLVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindings.setTextIfChanged(this.nameText, nameTextStr);
      TextViewBindings.setTextIfChanged(this.codeText, codeTextStr);
      TextViewBindings.setTextIfChanged(this.stockText, stockTextStr);
      // The colour is set on every sku pass along with the text, so it always matches the current
      // lack quantity.
      this.stockText.setTextColor(stockTextColor);
    }
  }

  /**
   * @return true if the binding has pending updates
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 hits the 0x9, 0xa and 0xc masks, so the next pass rewrites every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  private SkuItemBinding18(final DataBindingComponent bindingComponent, final View root,
                           Object[] bindings) {
    // Slot 2 goes to the superclass as rootLayout, which receives the click listener. The outer
    // skuLL in slot 0 is kept here.
    super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]);
    this.rootLayout.setTag(null);

    this.skuLL = (LinearLayout) bindings[0];
    this.skuLL.setTag(null);
    this.checkLL = (LinearLayout) bindings[1];
    this.checkLL.setTag(null);
    this.nameText = (TextView) bindings[3];
    this.nameText.setTag(null);
    this.codeText = (TextView) bindings[4];
    this.codeText.setTag(null);
    this.stockText = (TextView) bindings[5];
    this.stockText.setTag(null);
    setRootTag(root);

    // Runs last and replaces the initial -1 with 0x8 for the first pass.
    invalidateAll();
  }

  /**
   * Forwards each click to the listener set most recently, so one instance follows listener
   * changes without a new View.OnClickListener on every pass.
   */
  public static class OnClickWrapper implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener listener;

    /**
     * Returns this for a non-null listener, ready to pass to setOnClickListener. A null listener
     * returns null, which clears the view's listener in executeBindings().
     */
    public OnClickWrapper setListener(final android.view.View.OnClickListener listener) {
      this.listener = listener;
      if (listener == null) {
        return null;
      }
      return this;
    }

    @Override
    public void onClick(final android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }
}
