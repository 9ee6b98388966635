/*
 * Binds a picker row for one text option. pickerRoot is kept as a field, and the text, the
 * selected index and a callback typed to String are bindable.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;


import app.listener.IndexedItemCallback;
public abstract class TextPickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout pickerRoot;

  @Bindable
  protected IndexedItemCallback<String> textObservable;

  /**
   * Boxed Integer, so it can be null, which stays distinct from any valid index such as 0.
   */
  @Bindable
  protected Integer selectedIndex;

  @Bindable
  protected String text;

  protected TextPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout pickerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerRoot = pickerRoot;
  }

  public abstract void setTextObservable(@Nullable IndexedItemCallback<String> textObservable);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  public abstract void setText(@Nullable String text);
}
