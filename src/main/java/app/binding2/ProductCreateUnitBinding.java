/*
 * Binds a product unit creation screen. The constructor stores many rows, inputs, icons and text
 * views, four ConstraintLayout sections, a nested TextItemBinding header and a ToolbarBinding.
 * Seven bindable values are set through abstract setters: the unit index, the ProductBean, a click
 * handler, and four PriceBean values for the purchase, retail, wholesale and VIP prices. inflate
 * creates it from R.layout.product_create_unit_fragment with no parent. The caller then fills in
 * the bindable values and reads what the user entered from the EditText fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;

public abstract class ProductCreateUnitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout baseUnitContainer;

  @NonNull
  public final LinearLayout unitContainer;

  @NonNull
  public final LinearLayout packageContainer;

  /**
   * A nested binding of type TextItemBinding. Its own values are set through that binding, not
   * through this class.
   */
  @NonNull
  public final TextItemBinding headerBinding;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * nameInput, codeInput and barcodeInput are public, so the caller can read or set their text
   * directly.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText barcodeInput;

  @NonNull
  public final LinearLayout purchaseRow;

  @NonNull
  public final RelativeLayout purchasePriceRow;

  @NonNull
  public final LinearLayout retailRow;

  @NonNull
  public final RelativeLayout wholesaleRow;

  @NonNull
  public final LinearLayout memberRow;

  @NonNull
  public final RelativeLayout vipRow;

  @NonNull
  public final LinearLayout stockRow;

  @NonNull
  public final ImageView addUnitIcon;

  @NonNull
  public final ImageView deleteUnitIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView helpIcon;

  /**
   * Same nested toolbar binding used by the other screens in this package; the title and click
   * handler go through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView unitNameText;

  @NonNull
  public final TextView baseUnitText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView stockText;

  /**
   * unitSection, priceSection, packageSection and stockSection are separate public
   * ConstraintLayouts, so the caller can work with each section on its own.
   */
  @NonNull
  public final ConstraintLayout unitSection;

  @NonNull
  public final ConstraintLayout priceSection;

  @NonNull
  public final ConstraintLayout packageSection;

  @NonNull
  public final ConstraintLayout stockSection;

  /**
   * Boxed Integer, so null is possible and distinct from 0, and setUnitIndex accepts null.
   */
  @Bindable
  protected Integer unitIndex;

  @Bindable
  protected ProductBean product;

  /**
   * Four separate PriceBean properties (purchase, retail, wholesale and VIP) rather than one
   * collection. Each is set through its own setter and can be null on its own.
   */
  @Bindable
  protected PriceBean purchasePrice;

  @Bindable
  protected View.OnClickListener clickHandler;

  @Bindable
  protected PriceBean retailPrice;

  @Bindable
  protected PriceBean wholesalePrice;

  @Bindable
  protected PriceBean vipPrice;

  protected ProductCreateUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout slot, LinearLayout rootContainer, LinearLayout baseUnitContainer,
      LinearLayout unitContainer, LinearLayout packageContainer, View dividerName, View dividerPrice,
      View dividerPackage, View dividerStock, TextItemBinding headerBinding, NestedScrollView scrollView,
      EditText nameInput, EditText codeInput, EditText barcodeInput, RelativeLayout salesLayout,
      LinearLayout purchaseRow, RelativeLayout retailLayout, RelativeLayout purchasePriceRow,
      LinearLayout retailRow, RelativeLayout memberLayout, RelativeLayout wholesaleRow,
      LinearLayout memberRow, RelativeLayout aloneLayout, RelativeLayout vipRow,
      LinearLayout stockRow, ImageView addUnitIcon, ImageView deleteUnitIcon, ImageView scanIcon,
      ImageView helpIcon, ToolbarBinding toolbarBinding, TextView unitNameText, TextView baseUnitText,
      TextView rateText, TextView stockText, ConstraintLayout unitSection, ConstraintLayout priceSection,
      ConstraintLayout packageSection, ConstraintLayout stockSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.baseUnitContainer = baseUnitContainer;
    this.unitContainer = unitContainer;
    this.packageContainer = packageContainer;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.barcodeInput = barcodeInput;
    this.purchaseRow = purchaseRow;
    this.purchasePriceRow = purchasePriceRow;
    this.retailRow = retailRow;
    this.wholesaleRow = wholesaleRow;
    this.memberRow = memberRow;
    this.vipRow = vipRow;
    this.stockRow = stockRow;
    this.addUnitIcon = addUnitIcon;
    this.deleteUnitIcon = deleteUnitIcon;
    this.scanIcon = scanIcon;
    this.helpIcon = helpIcon;
    this.toolbarBinding = toolbarBinding;
    this.unitNameText = unitNameText;
    this.baseUnitText = baseUnitText;
    this.rateText = rateText;
    this.stockText = stockText;
    this.unitSection = unitSection;
    this.priceSection = priceSection;
    this.packageSection = packageSection;
    this.stockSection = stockSection;
  }

  public abstract void setUnitIndex(@Nullable Integer unitIndex);

  public abstract void setProduct(@Nullable ProductBean product);

  public abstract void setPurchasePrice(@Nullable PriceBean purchasePrice);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setRetailPrice(@Nullable PriceBean retailPrice);

  public abstract void setWholesalePrice(@Nullable PriceBean wholesalePrice);

  public abstract void setVipPrice(@Nullable PriceBean vipPrice);

  /**
   * Inflates with no parent and attachToRoot false, through the deprecated overload with the
   * default component.
   */
  @NonNull
  public static ProductCreateUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductCreateUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.product_create_unit_fragment, null, false, component);
  }
}
