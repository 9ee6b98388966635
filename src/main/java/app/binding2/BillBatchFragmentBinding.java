/*
 * Declares the abstract data-binding type for the bill_batch_fragment layout. It keeps final
 * references to the toolbar include, the list, and the hint and subtitle views. Protected fields
 * hold the click listener, batch flag, title and product, and each has an abstract setter beside
 * it. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout id, so a
 * caller gets the view tree and its binding in one step.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

public abstract class BillBatchFragmentBinding extends ViewDataBinding {
  public final TextView hintText;
  public final TextView subtitleText;

  protected View.OnClickListener clickListener;
  protected boolean showBatch;
  protected String title;
  protected BillProduct product;
  public final ConstraintLayout rootLayout;
  public final RecyclerView listView;
  public final ToolbarBinding toolbar;

  /**
   * The view arguments arrive in the order fixed by the layout mapping, and only five of them are
   * kept as fields. super receives the binding component, the root view and the local field count.
   */
  protected BillBatchFragmentBinding(final Object _bindingComponent, final View _root,
                                     final int _localFieldCount, final ConstraintLayout rootLayout,
                                     final ConstraintLayout constraint, final RecyclerView listView,
                                     final TextView hintText, final LinearLayout listBottomLL,
                                     final TextView subtitleText, final ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;

    this.listView = listView;
    this.hintText = hintText;

    this.subtitleText = subtitleText;

    this.toolbar = toolbar;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent() and goes through the deprecated overload below.
   */
  public static BillBatchFragmentBinding inflate(final LayoutInflater inflater,
                                                 final ViewGroup root,
                                                 final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setClickListener(final View.OnClickListener clickListener);

  @Deprecated
  public static BillBatchFragmentBinding inflate(final LayoutInflater inflater,
                                                 final ViewGroup root,
                                                 final boolean attachToRoot,
                                                 final Object component) {
    // inflateInternal returns a plain ViewDataBinding that is cast to this type. A layout mapped
    // to another binding class would fail here with ClassCastException.
    return (BillBatchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bill_batch_fragment,
            root, attachToRoot, component);
  }

  public abstract void setShowBatch(final boolean showBatch);

  /**
   * Returns the title as it stands in the protected field, which is null until something stores a
   * value there.
   */
  public String getTitle() {
    return this.title;
  }

  public abstract void setProduct(final BillProduct product);

  public abstract void setTitle(final String title);
}
