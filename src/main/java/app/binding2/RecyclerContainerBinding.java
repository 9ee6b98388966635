/*
 * Abstract data binding base holding only a root ConstraintLayout and one RecyclerView, with no
 * bindable variables. The constructor stores both after initialising ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
  @Nullable
  public final ConstraintLayout rootLayout;
  /**
   * The list view may be null, so a caller must check it before attaching an adapter.
   */
  @Nullable
  public final RecyclerView listRecycler;

  protected RecyclerContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView listRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listRecycler = listRecycler;
  }
}
