/*
 * Abstract binding for a simple list screen made of a toolbar, a RecyclerView and a root
 * ConstraintLayout, plus a click listener for the layout's expressions. Instances come from the
 * static inflate methods, which hand the layout resource to ViewDataBinding.inflateInternal. The
 * listener is set through the abstract setter.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public abstract class ListTestBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final ConstraintLayout root;

  public final ToolbarBinding toolbar;

  /**
   * Null until a concrete setClickListener stores one.
   */
  protected View.OnClickListener clickListener;

  protected ListTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout root, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.root = root;
    this.toolbar = toolbar;
  }

  public static ListTestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers without their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListTestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Creates the concrete binding for the list test layout; with attachToRoot true the new view
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_test_fragment, root, attachToRoot, component);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
