/*
 * Binds a product SKU editing screen. The constructor stores its views, inputs and lists, plus a
 * nested ToolbarBinding. Eight bindable values are written through abstract setters: the selection
 * flag, the product, the position, the stock and price flags, the SKU name and code, and the click
 * handler. The static inflate methods create an instance from R.layout.bill_product_sku_fragment
 * with no parent, so callers must add the returned root to a container themselves. getSelected and
 * getShowStock read two of the stored booleans back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

public abstract class BillProductSkuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final LinearLayout skuContainer;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final ConstraintLayout skuRoot;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final RecyclerView unitList;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final LinearLayout stockContainer;

  @NonNull
  public final EditText stockInput;

  @NonNull
  public final EditText costInput;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * The toolbar has its own nested binding. Its title, icons and click handler are set through the
   * ToolbarBinding setters, not through this class.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout emptyContainer;

  /**
   * Primitive boolean flags such as this one, showStock and showPrice read false until their
   * setters run.
   */
  @Bindable
  protected boolean selected;

  @Bindable
  protected BillProduct product;

  /**
   * An int that starts at 0, which looks the same as a real first position until setPosition is
   * called.
   */
  @Bindable
  protected int position;

  @Bindable
  protected boolean showStock;

  @Bindable
  protected String skuName;

  @Bindable
  protected String skuCode;

  @Bindable
  protected View.OnClickListener clickHandler;

  @Bindable
  protected boolean showPrice;

  protected BillProductSkuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView addIcon, LinearLayout skuContainer, LinearLayout skuFooter,
      RecyclerView skuList, LinearLayout textContainer, ConstraintLayout skuRoot, ImageView deleteIcon,
      ImageView editIcon, EditText nameInput, ImageView scanIcon, RecyclerView unitList,
      ImageView clearIcon, LinearLayout priceContainer, EditText priceInput, TextView priceLabel,
      LinearLayout stockContainer, LinearLayout stockContent, EditText stockInput, EditText costInput,
      ImageView helpIcon, TextView totalLabel, LinearLayout footerContainer, ToolbarBinding toolbarBinding,
      RecyclerView itemList, LinearLayout emptyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.addIcon = addIcon;
    this.skuContainer = skuContainer;
    this.skuList = skuList;
    this.skuRoot = skuRoot;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.nameInput = nameInput;
    this.scanIcon = scanIcon;
    this.unitList = unitList;
    this.clearIcon = clearIcon;
    this.priceContainer = priceContainer;
    this.priceInput = priceInput;
    this.priceLabel = priceLabel;
    this.stockContainer = stockContainer;
    this.stockInput = stockInput;
    this.costInput = costInput;
    this.helpIcon = helpIcon;
    this.totalLabel = totalLabel;
    this.footerContainer = footerContainer;
    this.toolbarBinding = toolbarBinding;
    this.itemList = itemList;
    this.emptyContainer = emptyContainer;
  }

  /**
   * Only selected and showStock have getters here; the other bindable values are write-only from
   * outside.
   */
  public abstract void setSelected(boolean selected);

  /**
   * Returns the stored flag. Boolean fields default to false, so this is false before any
   * assignment.
   */
  public boolean getSelected() {
    return selected;
  }

  /**
   * Same pattern as getSelected: the stored showStock flag, false until assigned.
   */
  public boolean getShowStock() {
    return showStock;
  }

  public abstract void setProduct(@Nullable BillProduct product);

  public abstract void setPosition(int position);

  public abstract void setShowStock(boolean showStock);

  public abstract void setSkuName(String skuName);

  public abstract void setSkuCode(String skuCode);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setShowPrice(boolean showPrice);

  /**
   * Convenience overload that fills in DataBindingUtil.getDefaultComponent(). That default is null
   * if none was registered, and the overload it calls accepts a null component.
   */
  @NonNull
  public static BillProductSkuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the inflated root comes back detached. With
   * no parent, LayoutInflater does not turn the root's layout_ attributes into LayoutParams, so
   * the caller must supply params when adding the view.
   */
  @Deprecated
  @NonNull
  public static BillProductSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.bill_product_sku_fragment, null, false, component);
  }
}
