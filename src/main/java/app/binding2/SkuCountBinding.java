/*
 * Binds a SKU row with a count. countText, plusIcon and the row container are kept as fields. The
 * SkuEntity, an int count, a selected flag and a callback typed to Integer are bindable through
 * abstract setters that a concrete subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;
public abstract class SkuCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final LinearLayout rowContainer;

  /**
   * Typed to Integer, like BillBinding's callback, and paired with the int count rather than with
   * the SkuEntity.
   */
  @Bindable
  protected IndexedItemCallback<Integer> countObservable;

  /**
   * count and selected are primitives. They read 0 and false until their setters run, and they
   * cannot be null.
   */
  @Bindable
  protected int count;

  @Bindable
  protected SkuEntity sku;

  @Bindable
  protected boolean selected;

  protected SkuCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, ImageView plusIcon, LinearLayout rowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.plusIcon = plusIcon;
    this.rowContainer = rowContainer;
  }

  public abstract void setCountObservable(@Nullable IndexedItemCallback<Integer> countObservable);

  public abstract void setCount(int count);

  public abstract void setSku(@Nullable SkuEntity sku);

  public abstract void setSelected(boolean selected);
}
