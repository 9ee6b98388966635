/*
 * Binds a settings screen made of a RecyclerView, a SwipeRefreshLayout and a nested
 * ToolbarBinding; the only bindable value is the click handler. inflate takes the caller's parent
 * and attachToRoot and forwards them along with R.layout.setting_fragment.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class SettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView settingList;

  /**
   * Public so the caller can attach a refresh listener. SwipeRefreshLayout keeps showing its
   * indicator until setRefreshing(false) is called on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView settingList, SwipeRefreshLayout refreshLayout, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingList = settingList;
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Three-argument overload that supplies DataBindingUtil.getDefaultComponent() to the deprecated
   * form.
   */
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
  }
}
