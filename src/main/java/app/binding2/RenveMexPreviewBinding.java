/*
 * Abstract binding for a print preview screen with a toolbar, a print button and a root
 * LinearLayout. It holds a RenveMexEntity and a click listener for the layout's expressions.
 * Instances come from the static inflate methods, and the entity is read back through getEntity.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.RenveMexEntity;

public abstract class RenveMexPreviewBinding extends ViewDataBinding {

  public final Button printButton;

  public final LinearLayout root;

  public final ToolbarBinding toolbar;

  protected RenveMexEntity entity;

  protected View.OnClickListener clickListener;

  protected RenveMexPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, Button printButton, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.printButton = printButton;
    this.toolbar = toolbar;
  }

  public static RenveMexPreviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers without their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenveMexPreviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Creates the concrete binding for the print cloud preview layout; with attachToRoot true the
    // new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.print_cloud_preview_fragment, root, attachToRoot, component);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setEntity(RenveMexEntity entity);

  /**
   * Returns the entity field as held, null if nothing has assigned it yet.
   */
  public RenveMexEntity getEntity() {
    return this.entity;
  }
}
