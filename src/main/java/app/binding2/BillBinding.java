/*
 * Describes a bill row layout. Five views are exposed as final fields. Three bindable values are
 * set through abstract setters that a concrete subclass implements: the BillBean, an int bill
 * type, and a callback typed to Integer.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.bill.BillBean;

import app.listener.IndexedItemCallback;
public abstract class BillBinding extends ViewDataBinding {
  @NonNull
  public final TextView billNoText;

  @NonNull
  public final ConstraintLayout billRoot;

  @NonNull
  public final LinearLayout billContainer;

  @NonNull
  public final ImageView billIcon;

  @NonNull
  public final ImageView billArrow;

  /**
   * Typed to Integer, matching billType, rather than to BillBean.
   */
  @Bindable
  protected IndexedItemCallback<Integer> billTypeObservable;

  /**
   * Primitive int, so it reads 0 until setBillType runs, and unlike the object-typed properties it
   * cannot be null.
   */
  @Bindable
  protected int billType;

  @Bindable
  protected BillBean bill;

  protected BillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billNoText, ConstraintLayout billRoot, LinearLayout billContainer, ImageView billIcon,
      ImageView billArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billNoText = billNoText;
    this.billRoot = billRoot;
    this.billContainer = billContainer;
    this.billIcon = billIcon;
    this.billArrow = billArrow;
  }

  public abstract void setBillTypeObservable(@Nullable IndexedItemCallback<Integer> billTypeObservable);

  public abstract void setBillType(int billType);

  public abstract void setBill(@Nullable BillBean bill);
}
