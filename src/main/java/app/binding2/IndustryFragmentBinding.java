/*
 * Binds an industry selection screen. Empty-state text, a container, an icon, a list, a title and
 * a nested ToolbarBinding are kept as fields, and the only bindable value is the click handler.
 * The two inflate methods mirror those of FansDetailFragmentBinding, using
 * R.layout.industry_fragment with the caller's parent and attachToRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public abstract class IndustryFragmentBinding extends ViewDataBinding {
  /**
   * emptyText and industryList are both public, so the caller can reach the empty message and the
   * list itself.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout industryContainer;

  @NonNull
  public final ImageView industryIcon;

  @NonNull
  public final RecyclerView industryList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected IndustryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, LinearLayout industryContainer, ImageView industryIcon,
      RecyclerView industryList, NestedScrollView nsv, TextView titleText,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.industryContainer = industryContainer;
    this.industryIcon = industryIcon;
    this.industryList = industryList;
    this.titleText = titleText;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Setter for the sole bindable property. Everything else in the layout is reached through the
   * public view fields or the nested toolbar binding.
   */
  public abstract void setClickHandler(View.OnClickListener clickHandler);

  @NonNull
  public static IndustryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. The three-argument form forwards here with
   * the default component.
   */
  @Deprecated
  @NonNull
  public static IndustryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.industry_fragment, root, attachToRoot, component);
  }
}
