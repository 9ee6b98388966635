/*
 * Binds a row holding a container and a quantity EditText to an OnlineSkuBean, which is set
 * through setSku.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.product.online.OnlineSkuBean;

public abstract class OnlineSkuItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  /**
   * Exposed directly, so outside code can read or listen to the typed quantity.
   */
  public final EditText quantityInput;

  protected OnlineSkuBean mSku;

  protected OnlineSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, EditText quantityInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.quantityInput = quantityInput;
  }

  public abstract void setSku(OnlineSkuBean sku);
}
