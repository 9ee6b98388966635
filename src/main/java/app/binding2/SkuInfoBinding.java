/*
 * Binds a small SKU label. A root LinearLayout and one TextView are kept as fields, and the
 * SkuEntity and a click handler are bindable through abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public abstract class SkuInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout skuRoot;

  @NonNull
  public final TextView skuText;

  @Bindable
  protected SkuEntity sku;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected SkuInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout skuRoot, TextView skuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skuRoot = skuRoot;
    this.skuText = skuText;
  }

  /**
   * Uses the same SkuEntity type as SkuCountBinding's sku, so one entity can feed both bindings.
   */
  public abstract void setSku(@Nullable SkuEntity sku);

  public abstract void setClickHandler(View.OnClickListener clickHandler);
}
