/*
 * Binds the shared toolbar that other bindings in this package embed as toolbarBinding. It keeps
 * the back, menu and search icons, the title, action, subtitle and tip text views, and the Toolbar
 * itself. The bindable values are the left and right icons, the title, the left and right text,
 * the tip text and a click handler. Screens set these through the nested binding, and getTipText
 * reads the stored tip string back.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is the view. The bindable string with a similar name is tipText below, and getTipText
   * returns that string, not what this view currently displays.
   */
  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Drawable leftIcon;

  @Bindable
  protected Drawable rightIcon;

  @Bindable
  protected String title;

  @Bindable
  protected String rightText;

  @Bindable
  protected String leftText;

  @Bindable
  protected String tipText;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView menuIcon, TextView titleText, ImageView searchIcon,
      TextView actionText, TextView subtitleText, TextView tipTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.tipTextView = tipTextView;
    this.toolbar = toolbar;
  }

  public abstract void setLeftIcon(@Nullable Drawable leftIcon);

  public abstract void setRightIcon(@Nullable Drawable rightIcon);

  public abstract void setTitle(@Nullable String title);

  public abstract void setRightText(@Nullable String rightText);

  public abstract void setLeftText(@Nullable String leftText);

  public abstract void setTipText(@Nullable String tipText);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  /**
   * Returns the stored tipText field, which is null until setTipText assigns a value.
   */
  @Nullable
  public String getTipText() {
    return tipText;
  }
}
