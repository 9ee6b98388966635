/*
 * Binds a category screen with two RecyclerViews, an empty-state icon and a nested toolbar. Its
 * bindable values are a click handler, a callback typed to ClassifyBean, an editing flag and the
 * current ClassifyBean. inflate builds it from R.layout.classify_fragment without a parent. After
 * that the caller sets the bindable values, and getClassify returns the stored ClassifyBean.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;

import app.listener.IndexedItemCallback;
public abstract class ClassifyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classifyList;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Bindable
  protected View.OnClickListener clickHandler;

  @Bindable
  protected IndexedItemCallback<ClassifyBean> classifyObservable;

  /**
   * Boxed Boolean, so it has three states. It is null until setEditing is called (or after null is
   * passed), and true or false otherwise.
   */
  @Bindable
  protected Boolean editing;

  @Bindable
  protected ClassifyBean classify;

  protected ClassifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classifyList, RecyclerView childList, ImageView emptyIcon, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyList = classifyList;
    this.childList = childList;
    this.emptyIcon = emptyIcon;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setClassifyObservable(@Nullable IndexedItemCallback<ClassifyBean> classifyObservable);

  public abstract void setEditing(@Nullable Boolean editing);

  public abstract void setClassify(@Nullable ClassifyBean classify);

  /**
   * Returns the stored bean, which is null until one is assigned.
   */
  public ClassifyBean getClassify() {
    return classify;
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same detached inflation as the other parentless inflate methods here: null root and
    // attachToRoot false.
    return inflateInternal(inflater, R.layout.classify_fragment, null, false, component);
  }
}
