/*
 * Binds a label layout exposing one container LinearLayout to a SkuEntity, which setSku stores for
 * the layout's expressions.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public abstract class SkuLabelBinding extends ViewDataBinding {
  public final LinearLayout container;

  /**
   * Null until setSku runs.
   */
  protected SkuEntity mSku;

  protected SkuLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setSku(SkuEntity sku);
}
