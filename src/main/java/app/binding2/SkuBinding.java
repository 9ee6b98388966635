/*
 * Abstract data-binding base for a SKU row. It keeps the root LinearLayout and declares setters
 * for the selected flag and the SKU entity, while the clickListener field has no setter declared
 * here.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public abstract class SkuBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected View.OnClickListener clickListener;

  protected boolean selected;

  protected SkuEntity sku;

  protected SkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setSku(SkuEntity sku);
}
