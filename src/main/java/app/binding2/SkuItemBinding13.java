/*
 * Binds a SKU row with a name text and an icon to four values: a SkuEntity, a selected flag, an
 * int count and a callback. The callback is typed on Integer instead of SkuEntity, unlike the
 * callbacks of the pick and select rows.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;

public abstract class SkuItemBinding13 extends ViewDataBinding {
  public final TextView nameText;

  public final ImageView icon;

  public final LinearLayout container;

  protected boolean mSelected;

  protected SkuEntity mSku;

  /**
   * Kept apart from mSku with its own setter, so the count can change without setting the entity
   * again.
   */
  protected int mCount;

  protected IndexedItemCallback<Integer> mCountCallback;

  protected SkuItemBinding13(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.icon = icon;
    this.container = container;
  }

  public abstract void setCountCallback(IndexedItemCallback<Integer> countCallback);

  public abstract void setCount(int count);

  public abstract void setSelected(boolean selected);

  public abstract void setSku(SkuEntity sku);
}
