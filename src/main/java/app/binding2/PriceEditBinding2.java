/*
 * Abstract binding for a price editing row with price and cost inputs, a label and a unit text. It
 * holds a PriceBean and a click listener for the layout's expressions, set through abstract
 * setters.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.product.PriceBean;

public abstract class PriceEditBinding2 extends ViewDataBinding {

  public final EditText costEdit;

  public final EditText priceEdit;

  public final TextView priceLabel;

  public final TextView unitText;

  protected PriceBean price;

  protected View.OnClickListener clickListener;

  /**
   * Stores only the two EditTexts, the label and the unit text; the other view arguments are not
   * kept.
   */
  protected PriceEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText priceEdit, TextView priceLabel, View textView, View otherView, EditText costEdit,
      LinearLayout inputLayout, TextView textView4, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceEdit = priceEdit;
    this.priceLabel = priceLabel;
    this.costEdit = costEdit;
    this.unitText = unitText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setPrice(PriceBean price);

  /**
   * Returns the price field as held, null if nothing has assigned it yet.
   */
  public PriceBean getPrice() {
    return this.price;
  }
}
