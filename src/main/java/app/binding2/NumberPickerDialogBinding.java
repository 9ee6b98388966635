/*
 * Binds a dialog layout made of a title, a NumberPicker, and cancel and confirm buttons, with a
 * String title and a click listener as its layout values.
 */
package app.binding2;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerDialogBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final NumberPicker picker;

  public final TextView confirmButton;

  public final TextView titleText;

  protected String mTitle;

  protected View.OnClickListener mClickListener;

  /**
   * divider and verticalDivider are received but not kept, so only four views are exposed.
   */
  protected NumberPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, View divider, View verticalDivider, NumberPicker picker,
      TextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.picker = picker;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTitle(String title);
}
