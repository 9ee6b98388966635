/*
 * Abstract binding for the warehouse product filter screen. It exposes the toolbar, the date and
 * type rows, a RadioGroup of type choices and a bottom layout. It holds WarehouseProductParams and
 * a click listener for the layout's expressions. Instances come from the static inflate methods,
 * and state arrives through setParams and setClickListener, which a concrete binding implements.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductParams;

public abstract class WarehouseFilterBinding extends ViewDataBinding {

  public final LinearLayout bottomLayout;

  public final TextView dateText;

  public final LinearLayout dateLayout;

  public final ConstraintLayout filterLayout;

  public final LinearLayout root;

  public final ToolbarBinding toolbar;

  public final TextView typeText;

  /**
   * The individual radio buttons are not kept as fields, so callers reach them through this group.
   */
  public final RadioGroup typeGroup;

  /**
   * Filter values read by the layout's expressions; null until a concrete setParams stores a
   * value.
   */
  protected WarehouseProductParams params;

  protected View.OnClickListener clickListener;

  protected WarehouseFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, LinearLayout root0, ConstraintLayout filterLayout, LinearLayout dateLayout,
      TextView dateText, RadioGroup typeGroup, TextView typeText, RadioButton typeButton0,
      RadioButton typeButton, RadioButton typeButton1, ToolbarBinding toolbar,
      LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // root is taken from the second LinearLayout argument; the first, and the three radio buttons,
    // are passed in but not stored.
    this.root = root0;
    this.filterLayout = filterLayout;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.typeGroup = typeGroup;
    this.typeText = typeText;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
  }

  public static WarehouseFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers without their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WarehouseFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Creates the concrete binding for the warehouse filter layout; with attachToRoot false, root
    // only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.warehouse_filter_fragment, root, attachToRoot, component);
  }

  public abstract void setParams(WarehouseProductParams params);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
