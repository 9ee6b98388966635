/*
 * Declares the views and inputs for a SKU item: a container, a name text, the SKU itself and a
 * callback for selecting it. The setters are left to a subclass, and setChecked has no backing
 * field in this class.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;


import app.listener.IndexedItemCallback;
public abstract class SkuItemBinding19 extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView nameText;

  protected IndexedItemCallback<SkuEntity> skuSelection;

  protected SkuEntity sku;

  protected SkuItemBinding19(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
  }

  public abstract void setSkuSelection(IndexedItemCallback<SkuEntity> skuSelection);

  public abstract void setChecked(boolean checked);

  public abstract void setSku(SkuEntity sku);
}
