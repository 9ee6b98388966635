/*
 * Binds a pickable SKU row that exposes delete and icon images, a container and a quantity input.
 * Its layout values are a checked flag, a SkuEntity and a callback typed on SkuEntity. All four
 * constructor views are stored, and values arrive only through the three abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;

public abstract class SkuPickItemBinding extends ViewDataBinding {
  public final ImageView deleteButton;

  public final ImageView icon;

  public final LinearLayout container;

  public final EditText quantityInput;

  /**
   * False until setChecked is called, the Java default for a boolean field.
   */
  protected boolean mChecked;

  protected SkuEntity mSku;

  protected IndexedItemCallback<SkuEntity> mSkuCallback;

  protected SkuPickItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, ImageView icon, LinearLayout container, EditText quantityInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.icon = icon;
    this.container = container;
    this.quantityInput = quantityInput;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setSku(SkuEntity sku);

  public abstract void setSkuCallback(IndexedItemCallback<SkuEntity> skuCallback);
}
