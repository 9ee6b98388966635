/*
 * Abstract binding for one selectable item showing an icon and a title. It holds a HomeFunction
 * and an IndexedItemCallback typed on HomeFunction, both set through abstract setters that a
 * concrete binding implements.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.HomeFunction;

import app.listener.IndexedItemCallback;
public abstract class SelectItemBinding2 extends ViewDataBinding {

  public final ImageView icon;

  public final ConstraintLayout root;

  public final TextView titleText;

  protected HomeFunction item;

  /**
   * A handler receives the bound HomeFunction; null until set.
   */
  protected IndexedItemCallback<HomeFunction> listener;

  /**
   * Stores the root layout, icon and title views resolved from the inflated layout.
   */
  protected SelectItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
  }

  public abstract void setItem(HomeFunction item);

  public abstract void setListener(IndexedItemCallback<HomeFunction> listener);
}
