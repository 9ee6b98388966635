/*
 * Abstract binding for a toolbar with back, menu and search icons, title, subtitle and right-hand
 * texts. It holds strings, drawables and a click listener for the layout's expressions. Only the
 * click listener and title have abstract setters declared here.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBinding extends ViewDataBinding {

  public final ImageView backIcon;

  public final ImageView menuIcon;

  public final TextView rightText;

  public final ImageView searchIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final Toolbar toolbarView;

  /**
   * Title shown by the layout; set through setTitle.
   */
  protected String title;

  protected String subtitle;

  protected String hint;

  protected Drawable iconDrawable;

  protected Drawable logoDrawable;

  protected View.OnClickListener clickListener;

  /**
   * Stores each resolved view, including the Toolbar itself.
   */
  protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView menuIcon, ImageView searchIcon, TextView titleText,
      TextView subtitleText, TextView rightText, Toolbar toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.searchIcon = searchIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rightText = rightText;
    this.toolbarView = toolbarView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTitle(String title);
}
