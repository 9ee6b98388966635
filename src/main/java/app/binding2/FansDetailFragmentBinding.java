/*
 * Binds a fans detail screen. The detail container, root, avatar, name view and a nested
 * ToolbarBinding are kept as fields, and a click handler and a FansBean are bindable. Unlike the
 * parentless inflate methods elsewhere in this package, inflate here takes a parent and
 * attachToRoot and forwards both to inflateInternal with R.layout.fans_detail_fragment. getFans
 * returns the stored FansBean.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.fans.FansBean;

public abstract class FansDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final ConstraintLayout detailRoot;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * Nested toolbar binding; its title and click handler are set on it directly.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Bindable
  protected View.OnClickListener clickHandler;

  @Bindable
  protected FansBean fans;

  protected FansDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailContainer, ConstraintLayout detailRoot, LinearLayout profileRow,
      ImageView avatarImage, ConstraintLayout avatarContainer, TextView nameText,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.detailRoot = detailRoot;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setFans(@Nullable FansBean fans);

  /**
   * Null until a FansBean is stored, since object fields start as null.
   */
  public FansBean getFans() {
    return fans;
  }

  /**
   * Three-argument overload that supplies DataBindingUtil.getDefaultComponent(). With attachToRoot
   * false, the parent only provides LayoutParams. With true, the root is added to the parent. A
   * null parent with true has nothing to attach to.
   */
  @NonNull
  public static FansDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FansDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fans_detail_fragment, root, attachToRoot, component);
  }
}
