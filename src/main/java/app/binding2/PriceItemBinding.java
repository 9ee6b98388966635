/*
 * Binds a row exposing one ImageView to a PriceBean, which setPrice stores for the layout to use.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.product.PriceBean;

public abstract class PriceItemBinding extends ViewDataBinding {
  public final ImageView icon;

  /**
   * Null until setPrice is called.
   */
  protected PriceBean mPrice;

  protected PriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setPrice(PriceBean price);
}
