/*
 * Holds typed references to the views of the address_fragment layout and the three values that
 * layout binds: a default-selected flag, a ReceivingAddress and a click listener. A caller gets an
 * instance from inflate, which inflates the layout with no parent and the default binding
 * component. Data then goes in through the abstract setters, which a concrete subclass must
 * implement. The view fields are fixed once the constructor runs, while the m-prefixed fields hold
 * the last values passed to the setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;

public abstract class AddressFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final LinearLayout addressLayout;

  public final TextView addressText;

  public final LinearLayout defaultLayout;

  public final TextView defaultText;

  public final NestedScrollView scrollView;

  public final TextView regionText;

  public final EditText detailInput;

  public final LinearLayout regionRow;

  public final ImageView locationIcon;

  public final EditText nameInput;

  /**
   * Nested binding for the included toolbar layout, so the toolbar's own views are reached through
   * this object instead of by lookup.
   */
  public final ToolbarBinding toolbar;

  protected boolean mDefaultSelected;

  protected ReceivingAddress mAddress;

  protected View.OnClickListener mClickListener;

  /**
   * Receives every view the layout exposes but keeps only some of them: areaLayout, divider,
   * nameDivider, phoneDivider, nameRow, phoneRow and detailRow are passed in but not stored, so no
   * field gives access to them.
   */
  protected AddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout addressLayout, LinearLayout areaLayout,
      TextView addressText, LinearLayout defaultLayout, TextView defaultText, View divider,
      View nameDivider, View phoneDivider, NestedScrollView scrollView, TextView regionText,
      EditText detailInput, LinearLayout nameRow, LinearLayout phoneRow, LinearLayout regionRow,
      LinearLayout detailRow, ImageView locationIcon, EditText nameInput, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.defaultLayout = defaultLayout;
    this.defaultText = defaultText;
    this.scrollView = scrollView;
    this.regionText = regionText;
    this.detailInput = detailInput;
    this.regionRow = regionRow;
    this.locationIcon = locationIcon;
    this.nameInput = nameInput;
    this.toolbar = toolbar;
  }

  public abstract void setDefaultSelected(boolean defaultSelected);

  public abstract void setAddress(ReceivingAddress address);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Inflates with no parent view and attachToRoot false, so the returned root is detached and the
   * caller must place it in a view hierarchy.
   */
  public static AddressFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.address_fragment, null, false, component);
  }
}
