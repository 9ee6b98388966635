/*
 * Abstract data-binding base for a bill product item. It holds the typed view references that a
 * generated subclass hands to the constructor, and it declares setters for a click listener,
 * settings, product, position and several flags, which a concrete subclass must implement.
 * getSettings reads back the settings field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.bill.product.BillProduct;

import app.listener.IndexedItemCallback;
import settings.BillSettings;

public abstract class BillProductBinding6 extends ViewDataBinding {
  public final TextView titleView;

  public final LinearLayout summaryLayout;

  public final TextView quantityText;

  public final ConstraintLayout contentLayout;

  public final TextView amountText;

  public final TextView taxText;

  public final LinearLayout footerLayout;

  public final View divider;

  public final RecyclerView productList;

  public final TextView unitText;

  public final TextView totalText;

  public final TextView stockText;

  public final TextView priceText;

  public final LinearLayout bottomLayout;

  public final NestedScrollView scrollView;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextView hintText;

  /**
   * These four protected fields match four of the abstract setters by name. setSelectedState,
   * setCount, setEditable and setDonate have no field here.
   */
  protected IndexedItemCallback<BillProduct> productClickListener;

  protected BillSettings settings;

  protected BillProduct product;

  protected int position;

  /**
   * Only 18 of the 24 views passed in are kept. summaryBaseLayout, imageView, barcodeText,
   * standardText and noteView are accepted but not stored, and neither is the taxText parameter.
   */
  protected BillProductBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout summaryLayout, LinearLayout summaryBaseLayout,
      TextView quantityText, ConstraintLayout contentLayout, TextView amountText, TextView taxText,
      ImageView imageView, TextView priceText, LinearLayout footerLayout, View divider,
      RecyclerView productList, TextView unitText, TextView barcodeText, TextView standardText,
      TextView totalText, TextView stockText, TextView priceText2, LinearLayout bottomLayout,
      NestedScrollView scrollView, TextView subtitleText, TextView labelText, TextView hintText,
      TextView noteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.summaryLayout = summaryLayout;
    this.quantityText = quantityText;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    // The taxText field takes the parameter named priceText, and the priceText field takes
    // priceText2, so field names do not line up one-to-one with parameter names.
    this.taxText = priceText;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.productList = productList;
    this.unitText = unitText;
    this.totalText = totalText;
    this.stockText = stockText;
    this.priceText = priceText2;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.hintText = hintText;
  }

  public abstract void setProductClickListener(
      IndexedItemCallback<BillProduct> productClickListener);

  public abstract void setSelectedState(boolean selectedState);

  public abstract void setSettings(BillSettings settings);

  public abstract void setCount(int count);

  public abstract void setEditable(boolean editable);

  public abstract void setDonate(boolean donate);

  public abstract void setProduct(BillProduct product);

  public abstract void setPosition(int position);

  /**
   * Returns the settings field as last assigned. setSettings is abstract, so when the field gets
   * filled depends on the implementing class.
   */
  public BillSettings getSettings() {
    return settings;
  }
}
