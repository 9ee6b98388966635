/*
 * Binds a row with a name text and a status text to a RenveMexEntity, along with a callback typed
 * on that entity. Both values go in through abstract setters and are held in protected fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.RenveMexEntity;

import app.listener.IndexedItemCallback;

public abstract class RenveMexItemBinding2 extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView nameText;

  public final TextView statusText;

  protected RenveMexEntity mPrinter;

  protected IndexedItemCallback<RenveMexEntity> mPrinterCallback;

  /**
   * The icon view is passed in but not kept as a field.
   */
  protected RenveMexItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView nameText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  public abstract void setPrinterCallback(
      IndexedItemCallback<RenveMexEntity> printerCallback);

  public abstract void setPrinter(RenveMexEntity printer);
}
