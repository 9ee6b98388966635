/*
 * Abstract binding for a configuration switch row. It exposes the row's icons, texts and layouts,
 * and holds a ConfigBean, a checked state and an IndexedItemCallback that the layout's expressions
 * use. All three are set through abstract setters supplied by a concrete binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.system.ConfigBean;


import app.listener.IndexedItemCallback;
public abstract class ConfigSwitchBinding extends ViewDataBinding {

  public final ImageView arrowIcon;

  public final ImageView icon;

  public final ConstraintLayout root;

  public final ConstraintLayout switchLayout;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Callback typed on ConfigBean, so a handler receives the row's config object; null until set.
   */
  protected IndexedItemCallback<ConfigBean> listener;

  protected ConfigBean config;

  protected boolean checked;

  /**
   * Only stores the already-resolved views; the LinearLayout argument is not kept as a field.
   */
  protected ConfigSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout root0, ImageView icon, ConstraintLayout switchLayout,
      ImageView arrowIcon, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.switchLayout = switchLayout;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setListener(IndexedItemCallback<ConfigBean> listener);

  public abstract void setConfig(ConfigBean config);

  /**
   * The checked flag is kept apart from the ConfigBean, so the switch state can be set without
   * replacing the config.
   */
  public abstract void setChecked(boolean checked);
}
