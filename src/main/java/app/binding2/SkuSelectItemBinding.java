/*
 * Holds a name text, an icon and a container for a selectable SKU row, along with protected fields
 * for a selected flag, a SkuEntity and a callback typed on SkuEntity.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;

public abstract class SkuSelectItemBinding extends ViewDataBinding {
  public final TextView nameText;

  public final ImageView icon;

  public final LinearLayout container;

  protected boolean mSelected;

  protected SkuEntity mSku;

  protected IndexedItemCallback<SkuEntity> mSkuCallback;

  /**
   * Stores each of the three views as a public final field.
   */
  protected SkuSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.icon = icon;
    this.container = container;
  }
}
